/*
 * Pairs a handle that starts at -1 with a flag every constructor call sets true.
 */
package app.transition.shaders;

public final class ShaderState {
    public int handle = -1;
    public final boolean initialized;

    public ShaderState() {
        initialized = true;
    }
}
