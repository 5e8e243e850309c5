uniform float amplitude;
uniform float speed;

vec4 transition(vec2 uv) {
    vec2 dir = uv - 0.5;
    float dist = length(dir);
    if (dist > progress) return mix(getFromColor(uv), getToColor(uv), progress);
    vec2 offset = dir * sin(dist * amplitude - progress * speed);
    return mix(getFromColor(uv + offset), getToColor(uv), progress);
}
