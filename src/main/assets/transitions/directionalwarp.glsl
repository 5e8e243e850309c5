uniform vec2 direction;

vec2 dirv() {
    vec2 v = length(direction) > 0.0 ? normalize(direction) : vec2(0.70710678, -0.70710678);
    return v / (abs(v.x) + abs(v.y));
}

float front(vec2 uv, float s) {
    vec2 v = dirv();
    float d = v.x * 0.5 + v.y * 0.5;
    return smoothstep(-s, 0.0, v.x * uv.x + v.y * uv.y - (d - 0.5 + progress * (1.0 + s)));
}

vec4 transition(vec2 uv) {
    float m = 1.0 - front(uv, 0.5);
    return mix(getFromColor((uv - 0.5) * (1.0 - m) + 0.5), getToColor((uv - 0.5) * m + 0.5), m);
}
