uniform vec3 color;

vec4 transition(vec2 uv) {
    vec4 a = getFromColor(uv) + vec4(progress * color, 0.0);
    vec4 b = getToColor(uv) + vec4((1.0 - progress) * color, 0.0);
    return clamp(mix(a, b, progress), 0.0, 1.0);
}
