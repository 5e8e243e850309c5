uniform float speed;
uniform float angle;
uniform float power;

vec4 transition(vec2 uv) {
    float m = pow(max(sin(progress * PI), 0.0), max(power, 0.01));
    vec2 p = uv - 0.5;
    for (int i = 0; i < 3; i++) {
        float a = angle * m + progress * speed;
        p = abs(mat2(cos(a), sin(a), -sin(a), cos(a)) * p);
        p -= 0.15 * m;
    }
    vec2 q = mix(uv, fract(p + 0.5), m);
    return mix(getFromColor(q), getToColor(q), progress);
}
