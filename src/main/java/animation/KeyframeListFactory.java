/*
 * Holds a keyframe list and picks the animation class to build from it by an integer mode. The
 * list-only constructor serves gradient keyframes: before storing the list, it rewrites each
 * keyframe so that its start and end gradients share one stop-position array. createValue then
 * wraps the stored list in the animation chosen by mode.
 */
package animation;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.GradientColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ScaleKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import common.BaseKeyframeFactory;

import com.airbnb.lottie.model.content.GradientColor;

import com.airbnb.lottie.value.Keyframe;

public final class KeyframeListFactory extends BaseKeyframeFactory {
    /**
     * Fixed at construction; createValue reads it on each call, so every call builds the same kind
     * of animation.
     */
    public final int mode;

    public KeyframeListFactory(List keyframes, int mode) {
        super(keyframes, 1);
        this.mode = mode;
    }

    @Override
    public final BaseKeyframeAnimation createValue() {
        // Modes 1, 3 and 4 give the gradient, point and scale animations. Any mode
        // outside 0 to 5 gives a text animation.
        switch (mode) {
            case 0:
                return new ColorKeyframeAnimation((List) this.keyframes);
            case 1:
                return new GradientColorKeyframeAnimation((List) this.keyframes);
            case 2:
                return new IntegerKeyframeAnimation((List) this.keyframes);
            case 3:
                return new PointKeyframeAnimation((List) this.keyframes);
            case 4:
                return new ScaleKeyframeAnimation((List) this.keyframes);
            case 5:
                return new ShapeKeyframeAnimation((List) this.keyframes);
            default:
                return new TextKeyframeAnimation((List) this.keyframes);
        }
    }

    /**
     * Always gradient mode, and the list is normalised before the superclass stores it.
     */
    public KeyframeListFactory(ArrayList keyframes) {
        super(mergeStopPositions(keyframes), 1);
        this.mode = 1;
    }

    // Gives the start and end gradient of each keyframe the same set of stop positions
    private static ArrayList mergeStopPositions(ArrayList keyframes) {
        // The list is changed in place, and the same list object is returned to the constructor.
        for (int index = 0; index < keyframes.size(); index++) {
            Keyframe keyframe = (Keyframe) keyframes.get(index);
            GradientColor start = (GradientColor) keyframe.startValue;
            GradientColor end = (GradientColor) keyframe.endValue;
            // Keyframes with a null start or end gradient are written back unchanged.
            if (start != null && end != null) {
                float[] startPositions = start.getPositions();
                int length = startPositions.length;
                float[] endPositions = end.getPositions();
                // Merging happens only when the stop counts differ; equal-length arrays with
                // different values are kept as they are.
                if (length != endPositions.length) {
                    int total = startPositions.length + endPositions.length;
                    float[] merged = new float[total];
                    System.arraycopy(startPositions, 0, merged, 0, startPositions.length);
                    System.arraycopy(endPositions, 0, merged, startPositions.length, endPositions.length);
                    // Example: start stops [0, 0.5, 1] and end stops [0, 1] give the sorted array
                    // [0, 0, 0.5, 1, 1], which the loop below reduces to [0, 0.5, 1] with count 3.
                    Arrays.sort(merged);
                    // NaN never compares equal to anything, so the first value is always kept. The
                    // compaction writes in place because count never exceeds i.
                    float last = Float.NaN;
                    int count = 0;
                    for (int i = 0; i < total; i++) {
                        float value = merged[i];
                        if (value != last) {
                            merged[count] = value;
                            count++;
                            last = merged[i];
                        }
                    }
                    float[] positions = Arrays.copyOfRange(merged, 0, count);
                    // Both gradients get the same positions array, so their stop counts match.
                    GradientColor newStart = start.copyWithPositions(positions);
                    GradientColor newEnd = end.copyWithPositions(positions);
                    keyframe = keyframe.copyWith(newStart, newEnd);
                }
            }
            keyframes.set(index, keyframe);
        }
        return keyframes;
    }
}
