vec4 transition(vec2 uv) {
    vec2 local = fract(uv * 4.0);
    float m = distance(local, vec2(0.5)) < progress * 0.75 ? 1.0 : 0.0;
    vec2 zoomed = (uv - 0.5) * (1.0 - 0.3 * progress) + 0.5;
    return mix(getFromColor(zoomed), getToColor(uv), m);
}
