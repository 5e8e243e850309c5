float rand(vec2 co) { return fract(sin(dot(co, vec2(12.9898, 78.233))) * 43758.5453); }

vec4 transition(vec2 uv) {
    float r = rand(vec2(floor(uv.y * 20.0), floor(progress * 20.0)));
    float amt = sin(progress * PI) * 0.2 * (r - 0.5);
    vec2 q = vec2(fract(uv.x + amt), uv.y);
    return mix(getFromColor(q), getToColor(q), smoothstep(0.4, 0.6, progress));
}
