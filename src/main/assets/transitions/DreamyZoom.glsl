uniform float rotation; // degrees
uniform float scale;

vec4 transition(vec2 uv) {
    float t = sin(progress * PI);
    float ang = radians(rotation) * t * (progress < 0.5 ? 1.0 : -1.0);
    float sc = 1.0 + (max(scale, 1.0) - 1.0) * t;
    vec2 r = vec2(ratio > 0.0 ? ratio : 1.0, 1.0);
    vec2 p = mat2(cos(ang), sin(ang), -sin(ang), cos(ang)) * ((uv - 0.5) * r) / sc;
    vec2 q = p / r + 0.5;
    return mix(getFromColor(q), getToColor(q), smoothstep(0.3, 0.7, progress));
}
