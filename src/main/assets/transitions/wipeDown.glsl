vec4 transition(vec2 uv) {
    return 1.0 - uv.y < progress ? getToColor(uv) : getFromColor(uv);
}
