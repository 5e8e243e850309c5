vec4 transition(vec2 uv) {
    vec4 a = getFromColor(uv);
    vec4 b = getToColor(uv);
    vec4 m = a * b;
    return progress < 0.5 ? mix(a, m, progress * 2.0) : mix(m, b, progress * 2.0 - 1.0);
}
