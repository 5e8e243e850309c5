uniform vec2 size;
uniform float smoothness;
float rand(vec2 co) { return fract(sin(dot(co, vec2(12.9898, 78.233))) * 43758.5453); }

vec4 transition(vec2 uv) {
    float s = max(smoothness, 0.001);
    float r = rand(floor(max(size, vec2(1.0)) * uv));
    float m = 1.0 - smoothstep(-s, 0.0, r - progress * (1.0 + s));
    return mix(getFromColor(uv), getToColor(uv), m);
}
