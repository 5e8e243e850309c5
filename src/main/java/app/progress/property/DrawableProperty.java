package app.progress.property;

import android.util.Property;

/**
 * An animatable property of a progress drawable; kind 0 holds a Float, kind 1 an Integer. A
 * subclass overrides the setValue of its kind.
 */
public abstract class DrawableProperty extends Property<Object, Object> {
    public final int kind;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public DrawableProperty(String name, int kind) {
        super((Class) (kind == 0 ? Float.class : Integer.class), name);
        this.kind = kind;
    }

    public void setValue(Object object, float value) {
    }

    public void setValue(int value, Object object) {
    }

    @Override
    public void set(Object object, Object value) {
        if (kind == 0) {
            setValue(object, ((Float) value).floatValue());
        } else {
            setValue(((Integer) value).intValue(), object);
        }
    }
}
