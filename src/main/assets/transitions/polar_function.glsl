uniform float segments;

vec4 transition(vec2 uv) {
    float angle = atan(uv.y - 0.5, uv.x - 0.5) - PI / 2.0;
    float radius = (cos(max(segments, 1.0) * angle) + 4.0) / 4.0;
    return length(uv - 0.5) > radius * progress ? getFromColor(uv) : getToColor(uv);
}
