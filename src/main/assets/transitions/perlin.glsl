uniform float scale;
uniform float smoothness;
uniform float seed;

float rnd(vec2 co) { return fract(sin(dot(co + seed, vec2(12.9898, 78.233))) * 43758.5453); }

float noise(vec2 st) {
    vec2 i = floor(st);
    vec2 f = fract(st);
    vec2 u = f * f * (3.0 - 2.0 * f);
    float a = rnd(i);
    float b = rnd(i + vec2(1.0, 0.0));
    float c = rnd(i + vec2(0.0, 1.0));
    float d = rnd(i + vec2(1.0, 1.0));
    return mix(a, b, u.x) + (c - a) * u.y * (1.0 - u.x) + (d - b) * u.x * u.y;
}

vec4 transition(vec2 uv) {
    float s = max(smoothness, 0.001);
    float p = mix(-s, 1.0 + s, progress);
    float q = smoothstep(p - s, p + s, noise(uv * max(scale, 0.1)));
    return mix(getFromColor(uv), getToColor(uv), 1.0 - q);
}
