uniform float intensity;

vec4 grey(vec4 c) { return vec4(vec3(dot(c.rgb, vec3(0.299, 0.587, 0.114))), c.a); }

vec4 transition(vec2 uv) {
    float k = clamp(intensity, 0.0, 1.0);
    vec4 f = getFromColor(uv);
    vec4 t = getToColor(uv);
    vec4 a = mix(f, grey(f), k * smoothstep(0.0, 0.5, progress));
    vec4 b = mix(grey(t), t, 1.0 - k * (1.0 - smoothstep(0.5, 1.0, progress)));
    return mix(a, b, progress);
}
