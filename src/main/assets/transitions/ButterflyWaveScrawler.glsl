uniform float amplitude;
uniform float waves;
uniform float colorSeparation;

vec4 transition(vec2 uv) {
    float o = amplitude * 0.05 * sin(progress * PI) * sin(uv.y * waves * PI + progress * 10.0);
    vec2 d = vec2(o, 0.0);
    vec4 from = vec4(getFromColor(uv + d * (1.0 + colorSeparation)).r, getFromColor(uv + d).g,
                     getFromColor(uv + d * (1.0 - colorSeparation)).b, 1.0);
    return mix(from, getToColor(uv), progress);
}
