uniform float size;
uniform float zoom;
uniform float colorSeparation;

vec4 transition(vec2 uv) {
    float inv = 1.0 - progress;
    vec2 disp = size * vec2(cos(zoom * uv.x), sin(zoom * uv.y));
    vec4 to = getToColor(uv + inv * disp);
    vec4 from = vec4(getFromColor(uv + progress * disp * (1.0 - colorSeparation)).r,
                     getFromColor(uv + progress * disp).g,
                     getFromColor(uv + progress * disp * (1.0 + colorSeparation)).b, 1.0);
    return to * progress + from * inv;
}
