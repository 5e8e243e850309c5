// The old image is turned over like a page from the top right corner.
vec4 transition(vec2 uv) {
    float e = mix(1.1, -0.1, progress);
    float t = (uv.x + uv.y) / 2.0;
    if (t <= e) {
        float shade = 1.0 - 0.3 * (1.0 - smoothstep(0.0, 0.08, e - t)) * step(0.0, progress);
        vec4 c = getFromColor(uv);
        return vec4(c.rgb * shade, c.a);
    }
    vec2 q = uv - (uv.x + uv.y - 2.0 * e) * vec2(1.0);
    if (q.x >= 0.0 && q.y >= 0.0 && t - e < 0.15) return mix(getFromColor(q), vec4(1.0), 0.6);
    return getToColor(uv);
}
