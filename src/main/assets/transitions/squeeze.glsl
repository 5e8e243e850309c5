uniform float colorSeparation;

vec4 transition(vec2 uv) {
    float y = 0.5 + (uv.y - 0.5) / max(1.0 - progress, 0.0001);
    if (y < 0.0 || y > 1.0) return getToColor(uv);
    vec2 fp = vec2(uv.x, y);
    vec2 off = progress * vec2(0.0, colorSeparation);
    vec4 c = getFromColor(fp);
    return vec4(getFromColor(fp - off).r, c.g, getFromColor(fp + off).b, c.a);
}
