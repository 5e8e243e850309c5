/*
 * Groups the animatable properties of a layer transform: the anchor path, the position value, the
 * scale and opacity factories, and float keyframe lists for rotation, skew, skew angle and start
 * and end opacity.
 */
package animation;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

import com.airbnb.lottie.model.content.ContentModel;

import com.airbnb.lottie.model.layer.BaseLayer;

import com.airbnb.lottie.model.animatable.AnimatablePathValue;
import com.airbnb.lottie.animation.content.Content;

public final class AnimatableTransform implements ContentModel {
    public final KeyframeListFactory opacity;
    public final ShapeKeyframes skew;
    public final ShapeKeyframes skewAngle;
    public final ShapeKeyframes startOpacity;
    public final ShapeKeyframes endOpacity;
    public final AnimatablePathValue anchor;
    public final AnimatableValue position;
    public final KeyframeListFactory scale;
    public final ShapeKeyframes rotation;

    /**
     * Arguments come in the order anchor, position, scale, rotation, opacity, skew, skew angle,
     * start opacity, end opacity, which differs from the field order, so callers must follow the
     * parameter order. Mixing up two ShapeKeyframes arguments would compile and silently swap
     * properties.
     */
    public AnimatableTransform(AnimatablePathValue anchorValue, AnimatableValue animatableValue, KeyframeListFactory keyframeListFactory, ShapeKeyframes shapeKeyframes, KeyframeListFactory keyframeListFactory1, ShapeKeyframes shapeKeyframes1, ShapeKeyframes shapeKeyframes2, ShapeKeyframes shapeKeyframes3, ShapeKeyframes shapeKeyframes4) {
        this.anchor = anchorValue;
        this.position = animatableValue;
        this.scale = keyframeListFactory;
        this.rotation = shapeKeyframes;
        this.opacity = keyframeListFactory1;
        this.skew = shapeKeyframes1;
        this.skewAngle = shapeKeyframes2;
        this.startOpacity = shapeKeyframes3;
        this.endOpacity = shapeKeyframes4;
    }

    @Override
    public final Content toContent(LottieDrawable callback, LottieComposition composition, BaseLayer baseLayer) {
        return null;
    }
}
