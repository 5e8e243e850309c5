uniform float smoothness;
uniform vec2 center;
uniform vec3 color;

vec4 transition(vec2 uv) {
    float s = max(smoothness, 0.001);
    vec2 d = uv - center;
    float dist = length(d);
    float r = progress * 1.6 + 0.03 * sin(atan(d.y, d.x) * 8.0 + progress * 20.0) * sin(progress * PI);
    float m = smoothstep(r - s, r, dist);
    float glow = clamp(1.0 - abs(dist - r) / s, 0.0, 1.0) * sin(progress * PI);
    vec4 c = mix(getToColor(uv), getFromColor(uv), m);
    return vec4(clamp(c.rgb + color * glow, 0.0, 1.0), c.a);
}
