package animation;

import keyframe.KeyframeAnimation;

import java.util.List;

/**
 * getKeyframes may throw UnsupportedOperationException, as the split-dimension implementation
 * does.
 */
public interface AnimatableValue {

    public List getKeyframes();

    public KeyframeAnimation createValue();

    public boolean isStatic();
}
