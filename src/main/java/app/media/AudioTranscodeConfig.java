/*
 * Base of the GL shader stages (also named extractor.AudioTranscodeConfig): the GLSL source read
 * from assets, and the uniforms registered by name with their locations in a linked program.
 */
package app.media;

import android.content.Context;
import android.opengl.GLES20;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import app.transition.shaders.ShaderState;
import app.video.GlHolder;

public abstract class AudioTranscodeConfig {
    public String vertexSource;
    public String fragmentSource;
    /**
     * Uniform name to its location holder; a handle stays -1 until locateUniforms finds it.
     */
    public final Map<String, ShaderState> uniforms = new LinkedHashMap<>();

    /**
     * Reads the asset files in order and joins them into one source of the given stage
     * (GL_VERTEX_SHADER or GL_FRAGMENT_SHADER). The assets come from the engine's app context.
     */
    public final void loadShaders(String[] fileNames, int shaderType) {
        Context context = GlHolder.shared.context;
        StringBuilder source = new StringBuilder();
        for (String fileName : fileNames) {
            try (InputStream in = context.getAssets().open(fileName)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                source.append(new String(out.toByteArray(), StandardCharsets.UTF_8)).append('\n');
            } catch (IOException | RuntimeException e) {
                Log.e("Shader", "Can not read shader " + fileName, e);
            }
        }
        if (shaderType == GLES20.GL_VERTEX_SHADER) {
            vertexSource = source.toString();
        } else {
            fragmentSource = source.toString();
        }
    }

    /**
     * Hook for the program's uniforms, called once the program is linked.
     */
    public void registerUniforms(int program) {
    }

    public final void addUniform(String name) {
        if (!uniforms.containsKey(name)) {
            uniforms.put(name, new ShaderState());
        }
    }

    // The effect shaders' name for addUniform.
    public final void registerUniform(String name) {
        addUniform(name);
    }

    public final void locateUniforms(int program) {
        for (Map.Entry<String, ShaderState> entry : uniforms.entrySet()) {
            entry.getValue().handle = GLES20.glGetUniformLocation(program, entry.getKey());
        }
    }

    /**
     * Locates the registered uniforms, then asks GL to validate the program and logs a failure.
     */
    public final void validateProgram(int program) {
        locateUniforms(program);
        GLES20.glValidateProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_VALIDATE_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            Log.w("Shader", "Program " + program + " not valid: " + GLES20.glGetProgramInfoLog(program));
        }
    }

    /**
     * -1 for a name that was never registered or that the program lacks; GL ignores writes to -1.
     */
    public final int location(String name) {
        ShaderState state = uniforms.get(name);
        return state != null ? state.handle : -1;
    }

    // The setters write to the program in use, so glUseProgram must come first.
    public final void setFloat(String name, float value) {
        GLES20.glUniform1f(location(name), value);
    }

    public final void setInt(String name, int value) {
        GLES20.glUniform1i(location(name), value);
    }

    public final void setVec2(String name, float x, float y) {
        GLES20.glUniform2f(location(name), x, y);
    }

    public final void setIVec2(String name, int x, int y) {
        GLES20.glUniform2i(location(name), x, y);
    }

    public final void setColor(float red, float green, float blue, String name) {
        GLES20.glUniform3f(location(name), red, green, blue);
    }

    public final void setVec4(String name, float x, float y, float z, float w) {
        GLES20.glUniform4f(location(name), x, y, z, w);
    }
}
