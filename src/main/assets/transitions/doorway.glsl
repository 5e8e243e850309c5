uniform float reflection;
uniform float perspective;
uniform float depth;
bool inside(vec2 p) { return p.x >= 0.0 && p.x <= 1.0 && p.y >= 0.0 && p.y <= 1.0; }

// The old image opens like two doors; the new one comes forward behind them.
vec4 transition(vec2 uv) {
    float hw = 0.5 * progress;
    if (abs(uv.x - 0.5) > hw) {
        vec2 q = vec2(uv.x < 0.5 ? uv.x + hw : uv.x - hw, uv.y);
        float edge = uv.x < 0.5 ? q.x / 0.5 : (1.0 - q.x) / 0.5;
        float sc = 1.0 + perspective * progress * (1.0 - edge);
        q.y = (q.y - 0.5) / sc + 0.5;
        if (inside(q)) return getFromColor(q);
    }
    float z = max(depth, 1.0);
    vec2 p = (uv - 0.5) * mix(z, 1.0, progress) + 0.5;
    if (inside(p)) return getToColor(p);
    if (p.x >= 0.0 && p.x <= 1.0 && p.y < 0.0 && p.y > -1.0) return getToColor(vec2(p.x, -p.y)) * reflection;
    return vec4(0.0, 0.0, 0.0, 1.0);
}
