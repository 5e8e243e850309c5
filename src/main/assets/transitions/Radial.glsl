uniform float smoothness;

vec4 transition(vec2 uv) {
    vec2 rp = uv * 2.0 - 1.0;
    float a = atan(rp.x, rp.y);
    float pa = progress * PI * 2.5 - PI * 1.25;
    return mix(getToColor(uv), getFromColor(uv), smoothstep(0.0, max(smoothness, 0.001), a - pa));
}
