uniform float intensity;
uniform float passes;

vec4 transition(vec2 uv) {
    float disp = intensity * (0.5 - abs(0.5 - progress));
    float n = clamp(passes, 1.0, 8.0);
    vec4 a = vec4(0.0);
    vec4 b = vec4(0.0);
    for (int i = 0; i < 8; i++) {
        if (float(i) >= n) break;
        vec2 o = vec2((float(i) / n - 0.5) * disp);
        a += getFromColor(uv + o);
        b += getToColor(uv + o);
    }
    return mix(a, b, progress) / n;
}
