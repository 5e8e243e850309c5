uniform float startingAngle; // degrees

vec4 transition(vec2 uv) {
    float angle = atan(uv.y - 0.5, uv.x - 0.5) + radians(startingAngle);
    float a = fract((angle + PI) / (2.0 * PI));
    return mix(getFromColor(uv), getToColor(uv), step(a, progress));
}
