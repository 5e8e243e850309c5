/*
 * Keyframe list factory whose createValue always builds a float keyframe animation over its list;
 * AnimatableTransform uses it for rotation, skew and opacity.
 */
package animation;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;

import java.util.ArrayList;
import java.util.List;

import common.BaseKeyframeFactory;

public final class ShapeKeyframes extends BaseKeyframeFactory {
    public ShapeKeyframes(ArrayList keyframes) {
        super(keyframes, 1);
    }

    @Override
    public final BaseKeyframeAnimation createValue() {
        return new FloatKeyframeAnimation((List) this.keyframes);
    }
}
