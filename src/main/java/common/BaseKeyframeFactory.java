package common;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

import animation.AnimatableValue;

/**
 * An animatable value given by its keyframes; subclasses build the matching animation.
 */
public abstract class BaseKeyframeFactory implements AnimatableValue {
    public final List keyframes;

    /** variant is ignored: only the keyframes are kept. */
    public BaseKeyframeFactory(List keyframes, int variant) {
        this.keyframes = keyframes;
    }

    @Override
    public List getKeyframes() {
        return keyframes;
    }

    /** Static when there is no keyframe or a single static one. */
    @Override
    public boolean isStatic() {
        return keyframes.isEmpty() || (keyframes.size() == 1 && ((Keyframe) keyframes.get(0)).isStatic());
    }
}
