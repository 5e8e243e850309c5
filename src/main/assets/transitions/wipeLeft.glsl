vec4 transition(vec2 uv) {
    return 1.0 - uv.x < progress ? getToColor(uv) : getFromColor(uv);
}
