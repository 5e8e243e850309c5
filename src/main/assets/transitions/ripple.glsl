uniform float amplitude;
uniform float speed;

vec4 transition(vec2 uv) {
    vec2 dir = uv - 0.5;
    float dist = length(dir);
    vec2 offset = dir * (sin(progress * dist * amplitude - progress * speed) + 0.5) / 30.0;
    return mix(getFromColor(uv + offset), getToColor(uv), smoothstep(0.2, 1.0, progress));
}
