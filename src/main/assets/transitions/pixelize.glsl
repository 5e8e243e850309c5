uniform vec2 squaresMin;
uniform float step; // number of size steps; 0 for a smooth change

vec4 transition(vec2 uv) {
    float d = min(progress, 1.0 - progress);
    float dist = step > 0.0 ? ceil(d * step) / step : d;
    vec2 sq = 2.0 * dist / max(squaresMin, vec2(1.0));
    vec2 p = dist > 0.0 ? (floor(uv / sq) + 0.5) * sq : uv;
    return mix(getFromColor(p), getToColor(p), progress);
}
