uniform vec3 color;
uniform float colorPhase; // share of the time spent on the plain colour

vec4 transition(vec2 uv) {
    float h = (1.0 - clamp(colorPhase, 0.0, 0.98)) / 2.0;
    vec4 c = vec4(color, 1.0);
    if (progress < 0.5) return mix(getFromColor(uv), c, smoothstep(0.0, h, progress));
    return mix(c, getToColor(uv), smoothstep(1.0 - h, 1.0, progress));
}
