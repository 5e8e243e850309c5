/*
 * Exposes one float transform field of an AudioTranscodeConfig as a named property, picked by
 * index.
 */
package app.progress.drawable;

import app.progress.property.DrawableProperty;

public final class FloatDrawableProperty extends DrawableProperty {
    /**
     * Index 0 is scale, 1 scaleX, 2 scaleY and 3 pivotX; any other value means pivotY.
     */
    public final int index;

    @Override
    public final void setValue(Object obj, float v) {
        // Every branch makes the same call, and setFloat does the actual choice by index.
        switch (index) {
            case 0:
                this.setFloat((AudioTranscodeConfig) obj, v);
                break;
            case 1:
                this.setFloat((AudioTranscodeConfig) obj, v);
                break;
            case 2:
                this.setFloat((AudioTranscodeConfig) obj, v);
                break;
            case 3:
                this.setFloat((AudioTranscodeConfig) obj, v);
                break;
            default:
                this.setFloat((AudioTranscodeConfig) obj, v);
                break;
        }
    }

    public FloatDrawableProperty(String name,int index) {
        super(name, 0);
        this.index = index;
    }

    public final Float getFloat(AudioTranscodeConfig object) {
        switch (index) {
            case 0:
                return object.scale;
            case 1:
                return object.scaleX;
            case 2:
                return object.scaleY;
            case 3:
                return object.pivotX;
        }
        // The fall-through return covers every index outside 0 to 3.
        return object.pivotY;
    }

    public final void setFloat(AudioTranscodeConfig object,float v) {
        switch (index) {
            case 0:
                // Only scale goes through its setter; the other fields are assigned directly.
                object.setScale(v);
                break;
            case 1:
                object.scaleX = v;
                break;
            case 2:
                object.scaleY = v;
                break;
            case 3:
                object.pivotX = v;
                break;
            default:
                object.pivotY = v;
                break;
        }
    }

    @Override
    public final Object get(Object obj) {
        // All branches return the same boxed Float from getFloat.
        switch (index) {
            case 0:
                return getFloat(((AudioTranscodeConfig) obj));
            case 1:
                return getFloat(((AudioTranscodeConfig) obj));
            case 2:
                return getFloat(((AudioTranscodeConfig) obj));
            case 3:
                return getFloat(((AudioTranscodeConfig) obj));
            default:
                return getFloat(((AudioTranscodeConfig) obj));
        }
    }
}
