uniform float dots;
uniform vec2 center;

vec4 transition(vec2 uv) {
    bool next = distance(fract(uv * max(dots, 1.0)), vec2(0.5)) < progress / max(distance(uv, center), 0.0001);
    return next ? getToColor(uv) : getFromColor(uv);
}
