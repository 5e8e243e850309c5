vec4 transition(vec2 uv) {
    float m = fract(uv.y * 10.0) < progress ? 1.0 : 0.0;
    return mix(getFromColor(uv), getToColor(uv), m);
}
