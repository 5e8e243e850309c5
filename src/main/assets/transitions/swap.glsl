uniform float reflection;
uniform float perspective;
uniform float depth;
bool inside(vec2 p) { return p.x >= 0.0 && p.x <= 1.0 && p.y >= 0.0 && p.y <= 1.0; }

// The two images swap places like cards, the old one going back on the left.
vec2 card(vec2 uv, float cx, float sc, float tilt) {
    vec2 q = (uv - vec2(0.5 + cx, 0.5)) / sc + 0.5;
    q.y = (q.y - 0.5) / max(1.0 + perspective * tilt * (q.x - 0.5), 0.05) + 0.5;
    return q;
}

vec4 transition(vec2 uv) {
    float t = sin(progress * PI);
    float back = 1.0 / max(depth, 1.0);
    vec2 qf = card(uv, -0.5 * t, mix(1.0, back, progress), t);
    vec2 qt = card(uv, 0.5 * t, mix(back, 1.0, progress), -t);
    bool fromFirst = progress < 0.5;
    if (fromFirst && inside(qf)) return getFromColor(qf);
    if (inside(qt)) return getToColor(qt);
    if (!fromFirst && inside(qf)) return getFromColor(qf);
    if (qt.x >= 0.0 && qt.x <= 1.0 && qt.y < 0.0 && qt.y > -1.0) return getToColor(vec2(qt.x, -qt.y)) * reflection;
    if (qf.x >= 0.0 && qf.x <= 1.0 && qf.y < 0.0 && qf.y > -1.0) return getFromColor(vec2(qf.x, -qf.y)) * reflection;
    return vec4(0.0, 0.0, 0.0, 1.0);
}
