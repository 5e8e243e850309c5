vec4 transition(vec2 uv) {
    vec2 p = uv - 0.5;
    float dist = length(p);
    if (dist < 1.0) {
        float pct = 1.0 - dist;
        float amount = progress <= 0.5 ? progress * 2.0 : (1.0 - progress) * 2.0;
        float theta = pct * pct * amount * 8.0 * PI;
        float s = sin(theta);
        float c = cos(theta);
        p = vec2(dot(p, vec2(c, -s)), dot(p, vec2(s, c)));
    }
    p += 0.5;
    return mix(getFromColor(p), getToColor(p), progress);
}
