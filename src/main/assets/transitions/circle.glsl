uniform vec2 center;
uniform vec3 backColor;

// The old image closes into a circle over a background colour, then the new one opens.
vec4 transition(vec2 uv) {
    float d = distance(uv, center);
    if (progress < 0.5) return d < (1.0 - 2.0 * progress) * 1.5 ? getFromColor(uv) : vec4(backColor, 1.0);
    return d < (2.0 * progress - 1.0) * 1.5 ? getToColor(uv) : vec4(backColor, 1.0);
}
