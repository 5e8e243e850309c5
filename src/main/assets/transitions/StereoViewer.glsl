uniform float zoom;
uniform float corner_radius;

// The picture splits into two rounded viewer halves that close up and open on the new one.
vec4 transition(vec2 uv) {
    float z = 1.0 - clamp(zoom, 0.0, 0.9) * sin(progress * PI);
    float side = floor(uv.x * 2.0);
    vec2 local = vec2(fract(uv.x * 2.0), uv.y);
    vec2 q = (local - 0.5) / z + 0.5;
    float r = clamp(corner_radius, 0.0, 0.5) * sin(progress * PI);
    vec2 dd = max(abs(q - 0.5) - (0.5 - r), 0.0);
    if (q.x < 0.0 || q.x > 1.0 || q.y < 0.0 || q.y > 1.0 || length(dd) > r) return vec4(0.0, 0.0, 0.0, 1.0);
    vec2 p = vec2((side + q.x) / 2.0, q.y);
    return progress < 0.5 ? getFromColor(p) : getToColor(p);
}
