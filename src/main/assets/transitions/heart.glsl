bool inHeart(vec2 p, vec2 c, float s) {
    if (s <= 0.0) return false;
    vec2 o = (p - c) / (1.6 * s);
    float a = o.x * o.x + o.y * o.y - 0.3;
    return a * a * a < o.x * o.x * o.y * o.y * o.y;
}

vec4 transition(vec2 uv) {
    float m = inHeart(uv, vec2(0.5, 0.4), progress) ? 1.0 : 0.0;
    return mix(mix(getFromColor(uv), getToColor(uv), m), getToColor(uv), smoothstep(0.9, 1.0, progress));
}
