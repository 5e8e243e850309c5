/*
 * Draws one 2D texture as a quad that fills a given viewport rectangle, with optional scaling and
 * a vertical flip. The constructor links a single GL program from the transform vertex source and
 * the texture fragment source, looks up its locations and fills fixed vertex buffers. Each draw
 * call reuses that program, rebuilds the matrices, binds the texture to unit 0 and issues one
 * strip draw. Both the constructor and draw make GL calls, so the calling thread needs a current
 * GL context.
 */
package app.render;

import android.opengl.GLES20;
import android.opengl.Matrix;

import app.gl.GlRenderBase;
import app.transition.shaders.TextureProgram;
import app.transition.shaders.TransformProgram;

import java.nio.FloatBuffer;

public final class TextureQuadRenderer extends GlRenderBase {

    public final TransformProgram transformProgram;
    public final TextureProgram textureProgram;
    public final FloatBuffer positionBuffer;
    public final FloatBuffer texCoordBuffer;
    public final FloatBuffer flippedTexCoordBuffer;

    public final float[] modelMatrix;
    public final float[] viewMatrix;
    public final float[] projectionMatrix;

    public TextureQuadRenderer() {
        super(2, 0);
        transformProgram = new TransformProgram();
        textureProgram = new TextureProgram();
        // The locations below are read from programId, so they are valid only after this build
        // step.
        buildProgram(transformProgram.vertexSource, textureProgram.fragmentSource);
        transformProgram.positionLocation = GLES20.glGetAttribLocation(programId, "a_Position");
        transformProgram.texCoordLocation = GLES20.glGetAttribLocation(programId, "a_TextureCoordinates");
        transformProgram.modelMatrixLocation = GLES20.glGetUniformLocation(programId, "u_ModelMatrix");
        transformProgram.viewMatrixLocation = GLES20.glGetUniformLocation(programId, "u_ViewMatrix");
        transformProgram.projectionMatrixLocation = GLES20.glGetUniformLocation(programId, "u_ProjectionMatrix");
        textureProgram.inputTextureLocation = GLES20.glGetUniformLocation(programId, "u_InputTexture");
        // These are clip-space corners in strip order: top-left, bottom-left, top-right,
        // bottom-right. With identity view and projection they cover the whole viewport.
        positionBuffer = createFloatBuffer(new float[]{
                -1.0f, 1.0f,
                -1.0f, -1.0f,
                1.0f, 1.0f,
                1.0f, -1.0f,
        });

        // Each texture coordinate pairs with the position at the same index, so the top-left
        // corner samples v=1.
        texCoordBuffer = createFloatBuffer(new float[]{
                0.0f, 1.0f,
                0.0f, 0.0f,
                1.0f, 1.0f,
                1.0f, 0.0f,
        });

        // These are the same corners with v swapped, so the image is drawn upside down compared
        // with texCoordBuffer.
        flippedTexCoordBuffer = createFloatBuffer(new float[]{
                0.0f, 0.0f,
                0.0f, 1.0f,
                1.0f, 0.0f,
                1.0f, 1.0f,
        });
        modelMatrix = new float[16];
        viewMatrix = new float[16];
        projectionMatrix = new float[16];

    }

    /**
     * Zoom scales the quad about the viewport centre. For example, zoomX 0.5 shrinks the x span
     * from -1..1 to -0.5..0.5, which is the middle half of width w.
     */
    public final void draw(int textureId, int x, int y, int w, int h, boolean flippedTexture, float zoomX, float zoomY) {
        GLES20.glUseProgram(programId);
        GLES20.glViewport(x, y, w, h);

        // The matrices are reset on every call so that scaling from an earlier zoom does not build
        // up.
        Matrix.setIdentityM(modelMatrix, 0);
        Matrix.setIdentityM(viewMatrix, 0);
        Matrix.setIdentityM(projectionMatrix, 0);

        Matrix.scaleM(modelMatrix, 0, zoomX, zoomY, 1f);
        // A zero translation leaves the view matrix as identity, and projection also stays
        // identity.
        Matrix.translateM(viewMatrix, 0, 0, 0, 0);

        if (modelMatrix != null && modelMatrix.length == 16) {
            GLES20.glUniformMatrix4fv(transformProgram.modelMatrixLocation, 1, false, modelMatrix, 0);
        }
        if (viewMatrix != null && viewMatrix.length == 16) {
            GLES20.glUniformMatrix4fv(transformProgram.viewMatrixLocation, 1, false, viewMatrix, 0);
        }
        if (projectionMatrix != null && projectionMatrix.length == 16) {
            GLES20.glUniformMatrix4fv(transformProgram.projectionMatrixLocation, 1, false, projectionMatrix, 0);
        }

        GLES20.glEnableVertexAttribArray(transformProgram.positionLocation);
        positionBuffer.position(0);
        GLES20.glVertexAttribPointer(transformProgram.positionLocation, 2, GLES20.GL_FLOAT, false, 0, positionBuffer);

        if (!flippedTexture) {
            GLES20.glEnableVertexAttribArray(transformProgram.texCoordLocation);
            texCoordBuffer.position(0);
            GLES20.glVertexAttribPointer(transformProgram.texCoordLocation, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
        } else {
            GLES20.glEnableVertexAttribArray(transformProgram.texCoordLocation);
            flippedTexCoordBuffer.position(0);
            GLES20.glVertexAttribPointer(transformProgram.texCoordLocation, 2, GLES20.GL_FLOAT, false, 0, flippedTexCoordBuffer);
        }

        // The sampler uniform is set to 0 to match texture unit 0, which is activated here.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(textureProgram.inputTextureLocation, 0);
        // The four strip vertices form two triangles that cover the scaled quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(transformProgram.positionLocation);
        GLES20.glDisableVertexAttribArray(transformProgram.texCoordLocation);
    }
}
