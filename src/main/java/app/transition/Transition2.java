/*
 * Base class for the transitions: name and type are fixed by the constructor, while progress,
 * renderer and program are public mutable state. Subclasses fill program in createProgram, which
 * must run before their applyUniforms.
 */
package app.transition;

import app.render.ProgramHolder;
import app.video.SlideItem;

public abstract class Transition2 {
    public final String name;
    public final int type;
    public float progress;
    public SlideItem renderer;
    public ProgramHolder program;

    public abstract void createProgram();

    public Transition2(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public boolean isValid() {
        return true;
    }

    public void applyUniforms() {

    }

    @Override
    public final String toString() {
        return "AbstractTransition{" +
                "mName='" + name + '\'' +
                ", mType=" + type +
                '}';
    }
}
