/*
 * Contract for an animatable value: it exposes its keyframes, reports whether it is static, and
 * builds a keyframe animation.
 */
package animation;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import java.util.List;

public interface AnimatableValue {

    public List getKeyframes();

    public BaseKeyframeAnimation createValue();

    public boolean isStatic();
}
