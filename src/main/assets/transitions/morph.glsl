uniform float strength;

vec4 transition(vec2 uv) {
    vec4 a = getFromColor(uv);
    vec4 b = getToColor(uv);
    vec2 oa = (a.rg + a.b) * 0.5 * 2.0 - 1.0;
    vec2 ob = (b.rg + b.b) * 0.5 * 2.0 - 1.0;
    vec2 oc = mix(oa, ob, 0.5) * strength;
    return mix(getFromColor(uv + oc * progress), getToColor(uv - oc * (1.0 - progress)), progress);
}
