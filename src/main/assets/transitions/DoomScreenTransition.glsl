uniform float bars;
uniform float amplitude;
uniform float noise;
uniform float frequency;
uniform float dripScale;
float rand(vec2 co) { return fract(sin(dot(co, vec2(12.9898, 78.233))) * 43758.5453); }

// The old image runs down in columns, each with its own delay.
vec4 transition(vec2 uv) {
    float n = max(bars, 1.0);
    float bar = floor(uv.x * n) / n;
    float wave = 0.5 + 0.5 * sin(bar * frequency * PI);
    float d = (noise * rand(vec2(bar, 0.0)) + (1.0 - noise) * wave) * amplitude;
    float s = clamp(progress * (1.0 + amplitude) - d, 0.0, 1.0);
    float drip = dripScale * s * 0.1 * sin(fract(uv.x * n) * PI);
    float y = uv.y + s + drip;
    return y > 1.0 ? getToColor(uv) : getFromColor(vec2(uv.x, y));
}
