uniform float persp;
uniform float unzoom;
uniform float reflection;
uniform float floating;
bool inside(vec2 p) { return p.x >= 0.0 && p.x <= 1.0 && p.y >= 0.0 && p.y <= 1.0; }

// The two images sit on the faces of a cube that turns to the left.
vec4 face(vec2 uv) {
    float w = 1.0 - progress;
    if (uv.x < w) {
        vec2 q = vec2(uv.x / max(w, 0.0001), uv.y);
        float sc = max(1.0 - persp * progress * q.x, 0.05);
        q.y = (q.y - 0.5) / sc + 0.5;
        if (inside(q)) return getFromColor(q);
        if (q.y < 0.0 && q.y > -1.0) return getFromColor(vec2(q.x, -q.y)) * reflection;
    } else {
        vec2 q = vec2((uv.x - w) / max(progress, 0.0001), uv.y);
        float sc = max(1.0 - persp * (1.0 - progress) * (1.0 - q.x), 0.05);
        q.y = (q.y - 0.5) / sc + 0.5;
        if (inside(q)) return getToColor(q);
        if (q.y < 0.0 && q.y > -1.0) return getToColor(vec2(q.x, -q.y)) * reflection;
    }
    return vec4(0.0, 0.0, 0.0, 1.0);
}

vec4 transition(vec2 uv) {
    float lift = sin(progress * PI);
    vec2 p = (uv - 0.5) * (1.0 + unzoom * lift) + 0.5;
    p.y -= floating * 0.01 * lift;
    vec4 c = face(p);
    return vec4(c.rgb, 1.0);
}
