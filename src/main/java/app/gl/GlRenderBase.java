/*
 * Base of the GL drawers: one linked program and the vertex layout its attributes use.
 */
package app.gl;

import android.opengl.GLES20;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public abstract class GlRenderBase {
    /**
     * Floats per vertex and the byte stride between vertices (0 means tightly packed).
     */
    public final int coordsPerVertex;
    public final int stride;
    /**
     * 0 until buildProgram links a program.
     */
    public int programId;

    public GlRenderBase(int coordsPerVertex, int stride) {
        this.coordsPerVertex = coordsPerVertex;
        this.stride = stride;
    }

    /**
     * Compiles both stages and links them into programId. A stage that fails is logged and the
     * program stays 0.
     */
    public final void buildProgram(String vertexSource, String fragmentSource) {
        int vertexShader = compileShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragmentShader = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (vertexShader == 0 || fragmentShader == 0) {
            // Deleting shader 0 is silently ignored, so only the compiled stage is freed.
            GLES20.glDeleteShader(vertexShader);
            GLES20.glDeleteShader(fragmentShader);
            return;
        }
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        // The linked program keeps the stages; the shader objects are no longer needed.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            Log.e("GlRenderBase", "Could not link program: " + GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            return;
        }
        programId = program;
    }

    public static int compileShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source != null ? source : "");
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            Log.e("GlRenderBase", "Could not compile shader " + type + ": " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    public static FloatBuffer createFloatBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    /**
     * Feeds one vertex attribute from the buffer's start with this drawer's layout.
     */
    public final void bindAttribute(int location, FloatBuffer values) {
        GLES20.glEnableVertexAttribArray(location);
        values.position(0);
        GLES20.glVertexAttribPointer(location, coordsPerVertex, GLES20.GL_FLOAT, false, stride, values);
    }

    public void release() {
        if (programId != 0) {
            GLES20.glDeleteProgram(programId);
            programId = 0;
        }
    }
}
