// Shared part of every transition; the effect file that defines transition() is appended to it.
precision mediump float;

varying vec2 v_TextureCoordinates;
uniform sampler2D u_InputTexture;
uniform sampler2D u_InputTexture2;
uniform float progress;
uniform float ratio;
uniform float ratio2;

const float PI = 3.141592653589793;

vec4 getFromColor(vec2 uv) { return texture2D(u_InputTexture, uv); }
vec4 getToColor(vec2 uv) { return texture2D(u_InputTexture2, uv); }

vec4 transition(vec2 uv);

void main() {
    gl_FragColor = transition(v_TextureCoordinates);
}
