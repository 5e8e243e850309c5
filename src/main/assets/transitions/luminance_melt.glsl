uniform bool direction; // true: melt downwards
uniform float l_threshold;
uniform bool above;
float rand(vec2 co) { return fract(sin(dot(co, vec2(12.9898, 78.233))) * 43758.5453); }

// Pixels past the luminance threshold run off first; the rest follow.
vec4 transition(vec2 uv) {
    float lum = dot(getFromColor(uv).rgb, vec3(0.299, 0.587, 0.114));
    bool melts = above ? lum > l_threshold : lum < l_threshold;
    float speed = (melts ? 1.5 : 0.8) + 0.5 * rand(vec2(uv.x, 0.0));
    float y = uv.y + (direction ? 1.0 : -1.0) * progress * speed;
    vec4 c = (y < 0.0 || y > 1.0) ? getToColor(uv) : getFromColor(vec2(uv.x, y));
    return mix(c, getToColor(uv), smoothstep(0.8, 1.0, progress));
}
