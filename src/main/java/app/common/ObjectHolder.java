package app.common;

/**
 * The pieces of a slide preview: the render target (renderer), the GL thread that owns its
 * context (config) and the slides (items).
 */
public final class ObjectHolder {
    public Object renderer;
    public Object config;
    public Object items;
}
