vec4 transition(vec2 uv) {
    vec2 leaf = (uv - vec2(0.5, 0.3)) / max(progress * progress * 6.0, 0.0001);
    float o = atan(leaf.y, leaf.x);
    float r = (1.0 + 0.9 * cos(8.0 * o)) * (1.0 + 0.1 * cos(24.0 * o)) * (0.9 + 0.1 * cos(200.0 * o)) * (1.0 + sin(o));
    float m = 1.0 - step(r * 0.18, length(leaf));
    return mix(mix(getFromColor(uv), getToColor(uv), m), getToColor(uv), smoothstep(0.8, 1.0, progress));
}
