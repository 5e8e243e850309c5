uniform float steps;
uniform float horizontalHexagons;

// Centre of the hexagon that holds p, on a grid of hexagons one unit across.
vec2 hexCenter(vec2 p) {
    vec2 s = vec2(1.0, 1.7320508);
    vec4 c = floor(vec4(p, p - vec2(0.5, 1.0)) / s.xyxy) + 0.5;
    vec2 a = p - c.xy * s;
    vec2 b = p - (c.zw + 0.5) * s;
    return dot(a, a) < dot(b, b) ? c.xy * s : (c.zw + 0.5) * s;
}

vec4 transition(vec2 uv) {
    float d = sin(progress * PI);
    if (steps > 0.0) d = ceil(d * steps) / steps;
    if (d <= 0.0) return mix(getFromColor(uv), getToColor(uv), progress);
    float cell = d * 0.5 / max(horizontalHexagons, 1.0);
    vec2 r = vec2(ratio > 0.0 ? ratio : 1.0, 1.0);
    vec2 p = hexCenter((uv - 0.5) * r / cell) * cell / r + 0.5;
    return mix(getFromColor(p), getToColor(p), progress);
}
