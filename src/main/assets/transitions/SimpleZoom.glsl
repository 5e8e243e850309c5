uniform float zoom_quickness;

vec2 zoom(vec2 uv, float amount) { return 0.5 + (uv - 0.5) * (1.0 - amount); }

vec4 transition(vec2 uv) {
    float q = clamp(zoom_quickness, 0.2, 1.0);
    return mix(getFromColor(zoom(uv, smoothstep(0.0, q, progress))), getToColor(uv),
               smoothstep(q - 0.2, 1.0, progress));
}
