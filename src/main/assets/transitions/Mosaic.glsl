uniform float endx;
uniform float endy;

// The old image tiles out while the grid slides, and the new one tiles back in.
vec4 transition(vec2 uv) {
    float s = 1.0 + 2.0 * sin(progress * PI);
    vec2 q = fract((uv - 0.5) * s + 0.5 + vec2(endx, endy) * progress);
    return mix(getFromColor(q), getToColor(q), smoothstep(0.4, 0.6, progress));
}
