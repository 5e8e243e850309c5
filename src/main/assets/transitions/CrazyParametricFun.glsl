uniform float a;
uniform float b;
uniform float amplitude;
uniform float smoothness;

vec4 transition(vec2 uv) {
    float bb = max(abs(b), 0.001);
    float t = progress * 2.0 * PI;
    vec2 c = vec2((a - bb) * cos(t) + bb * cos((a / bb - 1.0) * t),
                  (a - bb) * sin(t) - bb * sin((a / bb - 1.0) * t)) * 0.05;
    vec2 off = c * sin(progress * PI) * amplitude;
    float m = smoothstep(0.0, 1.0, progress + smoothness * (progress - 0.5));
    return mix(getFromColor(fract(uv + off)), getToColor(uv), clamp(m, 0.0, 1.0));
}
