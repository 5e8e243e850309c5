uniform float smoothness;
uniform bool opening;

vec4 transition(vec2 uv) {
    float s = max(smoothness, 0.001);
    float d = distance(uv, vec2(0.5));
    if (opening) {
        float r = progress * (0.75 + s);
        return mix(getToColor(uv), getFromColor(uv), smoothstep(r - s, r, d));
    }
    float r = (1.0 - progress) * (0.75 + s);
    return mix(getFromColor(uv), getToColor(uv), smoothstep(r - s, r, d));
}
