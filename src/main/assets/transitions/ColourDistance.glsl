uniform float power;

vec4 transition(vec2 uv) {
    vec4 a = getFromColor(uv);
    vec4 b = getToColor(uv);
    float m = step(distance(a, b), progress);
    return mix(mix(a, b, m), b, pow(progress, max(power, 0.01)));
}
