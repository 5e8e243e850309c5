/*
 * Position value built from two separate float keyframe lists, one per dimension, which it
 * combines into one split-dimension path animation.
 */
package animation;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;

import java.util.List;

public final class SplitDimensionAnimatableValue implements AnimatableValue {
    public final ShapeKeyframes first;
    public final ShapeKeyframes second;

    public SplitDimensionAnimatableValue(ShapeKeyframes first, ShapeKeyframes second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final List getKeyframes() {
        // The value has no single keyframe list; callers must read first and second instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isStatic() {
        // The value is static only when both dimensions are static.
        return this.first.isStatic() && this.second.isStatic();
    }

    @Override
    public final BaseKeyframeAnimation createValue() {
        BaseKeyframeAnimation createKeyframes = this.first.createValue();
        BaseKeyframeAnimation createKeyframes2 = this.second.createValue();
        // The casts hold because ShapeKeyframes.createValue returns a FloatKeyframeAnimation. The
        // two animations are built fresh on each call.
        return new SplitDimensionPathKeyframeAnimation(FloatKeyframeAnimation.class.cast(createKeyframes), FloatKeyframeAnimation.class.cast(createKeyframes2));
    }
}
