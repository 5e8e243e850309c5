package factories;

import render.Renderer;

public final class RendererFactory {
    /** 0 is the flower wheel, any other type the plain circle wheel. */
    public static Renderer create(int type) {
        return new Renderer(type == 0);
    }
}
