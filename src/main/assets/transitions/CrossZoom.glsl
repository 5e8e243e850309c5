uniform float strength;

vec4 transition(vec2 uv) {
    vec2 center = vec2(mix(0.25, 0.75, progress), 0.5);
    float s = strength * sin(progress * PI);
    float k = smoothstep(0.0, 1.0, progress);
    vec4 c = vec4(0.0);
    for (int i = 0; i < 12; i++) {
        vec2 p = uv + (center - uv) * (float(i) / 12.0) * s;
        c += mix(getFromColor(p), getToColor(p), k);
    }
    return c / 12.0;
}
