uniform float size;
float rand(vec2 co) { return fract(sin(dot(co, vec2(12.9898, 78.233))) * 43758.5453); }

vec4 transition(vec2 uv) {
    float s = max(size, 0.001);
    float r = rand(vec2(0.0, uv.y));
    float m = 1.0 - smoothstep(-s, 0.0, uv.x * (1.0 - s) + s * r - progress * (1.0 + s));
    return mix(getFromColor(uv), getToColor(uv), m);
}
