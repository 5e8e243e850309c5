vec4 transition(vec2 uv) {
    float w = 0.03 * sin(progress * PI);
    vec2 off = vec2(0.0, sin(uv.x * 10.0 + progress * 10.0) * w);
    return mix(getFromColor(uv + off), getToColor(uv - off), progress);
}
