uniform vec4 fromStep;
uniform vec4 toStep;

vec4 transition(vec2 uv) {
    vec4 k = clamp((vec4(progress) - fromStep) / max(toStep - fromStep, vec4(0.0001)), 0.0, 1.0);
    return mix(getFromColor(uv), getToColor(uv), k * k * (3.0 - 2.0 * k));
}
