uniform vec4 shadow_colour;
uniform float shadow_height;
uniform float bounces;

// The new image drops in from the top and bounces until it rests.
vec4 transition(vec2 uv) {
    float y = abs(cos(progress * PI * max(bounces, 1.0))) * (1.0 - sin(progress * PI / 2.0));
    if (uv.y >= y) return getToColor(vec2(uv.x, uv.y - y));
    float shade = clamp((y - uv.y) / max(shadow_height, 0.001), 0.0, 1.0);
    vec4 from = getFromColor(uv);
    return mix(mix(from, shadow_colour, shadow_colour.a), from, shade);
}
