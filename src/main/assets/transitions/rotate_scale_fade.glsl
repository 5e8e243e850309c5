uniform vec2 center;
uniform float rotations;
uniform float scale;
uniform vec4 backColor;

vec4 transition(vec2 uv) {
    vec2 diff = uv - center;
    float dist = length(diff);
    vec2 dir = dist > 0.0 ? diff / dist : vec2(0.0);
    float angle = 2.0 * PI * rotations * progress;
    float c = cos(angle);
    float s = sin(angle);
    float sc = max(mix(scale, 1.0, 2.0 * abs(progress - 0.5)), 0.01);
    vec2 p = center + vec2(dir.x * c - dir.y * s, dir.x * s + dir.y * c) * dist / sc;
    if (p.x < 0.0 || p.x > 1.0 || p.y < 0.0 || p.y > 1.0) return backColor;
    return mix(getFromColor(p), getToColor(p), progress);
}
