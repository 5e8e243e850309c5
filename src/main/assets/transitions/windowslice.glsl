uniform float count;
uniform float smoothness;

vec4 transition(vec2 uv) {
    float s = max(smoothness, 0.001);
    float pr = smoothstep(-s, 0.0, uv.x - progress * (1.0 + s));
    float m = fract(max(count, 1.0) * uv.x) >= pr ? 1.0 : 0.0;
    return mix(getFromColor(uv), getToColor(uv), m);
}
