vec4 transition(vec2 uv) {
    float m = step(abs(uv.x - 0.5), progress * (0.5 + abs(uv.y - 0.5)));
    return mix(getFromColor(uv), getToColor(uv), m);
}
