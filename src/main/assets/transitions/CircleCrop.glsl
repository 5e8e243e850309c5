uniform vec4 bgcolor;

vec4 transition(vec2 uv) {
    float d = length((uv - 0.5) * vec2(ratio, 1.0));
    float r = abs(2.0 * progress - 1.0) * max(ratio, 1.0);
    if (d >= r) return bgcolor;
    return progress < 0.5 ? getFromColor(uv) : getToColor(uv);
}
