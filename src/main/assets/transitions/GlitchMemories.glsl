float rand(vec2 co) { return fract(sin(dot(co, vec2(12.9898, 78.233))) * 43758.5453); }

vec4 transition(vec2 uv) {
    vec2 block = floor(uv * 16.0);
    vec2 off = (vec2(rand(block), rand(block + 7.0)) - 0.5) * 0.1 * sin(progress * PI);
    vec4 a = vec4(getFromColor(uv + off).r, getFromColor(uv).g, getFromColor(uv - off).b, 1.0);
    vec4 b = vec4(getToColor(uv + off).r, getToColor(uv).g, getToColor(uv - off).b, 1.0);
    return mix(a, b, progress);
}
