uniform float speed;

vec4 transition(vec2 uv) {
    float blade = PI / 4.0;
    float a = mod(atan(uv.y - 0.5, uv.x - 0.5) + progress * speed, blade) / blade;
    return mix(getFromColor(uv), getToColor(uv), step(a, progress));
}
