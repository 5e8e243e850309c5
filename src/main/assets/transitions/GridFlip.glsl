uniform vec2 size;
uniform float pause;
uniform float dividerWidth;
uniform vec4 bgcolor;
uniform float randomness;
float rand(vec2 co) { return fract(sin(dot(co, vec2(12.9898, 78.233))) * 43758.5453); }

// Every cell of a grid flips over, each a little later than the one before.
vec4 transition(vec2 uv) {
    vec2 n = max(size, vec2(1.0));
    vec2 cell = floor(uv * n);
    vec2 local = fract(uv * n);
    float spread = 0.5 * clamp(randomness, 0.0, 1.0);
    float cp = clamp((progress - rand(cell) * spread) / (1.0 - spread), 0.0, 1.0);
    float w = abs(cos(cp * PI));
    float x = (local.x - 0.5) / max(w, 0.001) + 0.5;
    if (x < 0.0 || x > 1.0) return bgcolor;
    vec2 p = (cell + vec2(x, local.y)) / n;
    float border = step(local.x, dividerWidth) + step(1.0 - dividerWidth, local.x)
                 + step(local.y, dividerWidth) + step(1.0 - dividerWidth, local.y);
    if (border > 0.0 && progress > pause && progress < 1.0 - pause) return bgcolor;
    return cp < 0.5 ? getFromColor(p) : getToColor(p);
}
