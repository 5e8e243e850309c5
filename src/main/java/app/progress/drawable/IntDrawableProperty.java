/*
 * Exposes one int transform or alpha field of an AudioTranscodeConfig as a named property, picked
 * by index, so an animator can read and write it.
 */
package app.progress.drawable;

import app.progress.property.DrawableProperty;

public final class IntDrawableProperty extends DrawableProperty {
    /**
     * Index 0 is alpha, 1 rotateX, 2 rotate, 3 translateX and 4 translateY; any other value means
     * rotateY.
     */
    public final int index;

    @Override
    public final void setValue(int v, Object obj) {
        // The switch repeats the same call in each case, and setInt does the dispatch.
        switch (index) {
            case 0:
                this.setInt(((AudioTranscodeConfig) obj), v);
                break;
            case 1:
                this.setInt(((AudioTranscodeConfig) obj) , v);
                break;
            case 2:
                this.setInt(((AudioTranscodeConfig) obj), v);
                break;
            case 3:
                this.setInt(((AudioTranscodeConfig) obj), v);
                break;
            case 4:
                this.setInt(((AudioTranscodeConfig) obj), v);
                break;
            default:
                this.setInt(((AudioTranscodeConfig) obj), v);
                break;
        }
    }
    /**
     * The second argument passed to the superclass is 1 here, while the float property passes 0.
     */
    public IntDrawableProperty(String name,int index) {
        super(name, 1);
        this.index = index;
    }
    public final Integer getInt(AudioTranscodeConfig object) {
        switch (index) {
            case 0:
                return object.alpha;
            case 1:
                return object.rotateX;
            case 2:
                return object.rotate;
            case 3:
                return object.translateX;
            case 4:
                return object.translateY;
        }
        // The fall-through return covers every index outside 0 to 4, matching the default branch
        // of setInt.
        return object.rotateY;
    }
    public final void setInt(AudioTranscodeConfig object,int v) {
        switch (index) {
            case 0:
                // Alpha goes through setAlpha, so a ColoredDrawable recomputes its effective
                // color. The rotation and translation fields are assigned directly.
                object.setAlpha(v);
                break;
            case 1:
                object.rotateX = v;
                break;
            case 2:
                object.rotate = v;
                break;
            case 3:
                object.translateX = v;
                break;
            case 4:
                object.translateY = v;
                break;
            default:
                object.rotateY = v;
                break;
        }
    }

    @Override
    public final Object get(Object obj) {
        // All branches return the same boxed Integer from getInt.
        switch (index) {
            case 0:
                return getInt((AudioTranscodeConfig) obj);
            case 1:
                return getInt((AudioTranscodeConfig) obj);
            case 2:
                return getInt((AudioTranscodeConfig) obj);
            case 3:
                return getInt((AudioTranscodeConfig) obj);
            case 4:
                return getInt((AudioTranscodeConfig) obj);
            default:
                return getInt((AudioTranscodeConfig) obj);
        }
    }


}
