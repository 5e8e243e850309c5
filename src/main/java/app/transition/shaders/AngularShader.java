/*
 * Builds the angular transition from the shared main fragment shader and its effect file.
 * registerUniforms keeps the startingAngle location in a field, then validates the program.
 */
package app.transition.shaders;

import android.opengl.GLES20;

public final class AngularShader extends ShaderTransition {
    public int startingAngleLocation;

    public AngularShader() {
        String[] strArr = {"transitions/TransitionMainFragmentShader.glsl", "transitions/angular.glsl"};
        loadShaders(strArr, 35632);
    }

    @Override
    public void registerUniforms(int i) {
        super.registerUniforms(i);
        this.startingAngleLocation = GLES20.glGetUniformLocation(i, "startingAngle");
        validateProgram(i);
    }
}
