uniform vec2 center;
uniform float threshold;
uniform float fadeEdge;
float rand(vec2 co) { return fract(sin(dot(co, vec2(12.9898, 78.233))) * 43758.5453); }

vec4 transition(vec2 uv) {
    float fe = max(fadeEdge, 0.01);
    float dist = distance(center, uv) / max(threshold, 0.001);
    float r = progress - min(rand(vec2(uv.y, 0.0)), rand(vec2(0.0, uv.x)));
    float m = max(step(dist, r), smoothstep(1.0 - fe, 1.0, progress)) * smoothstep(0.0, fe, progress);
    return mix(getFromColor(uv), getToColor(uv), m);
}
