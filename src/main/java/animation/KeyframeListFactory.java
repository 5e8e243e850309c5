package animation;

import keyframe.ColorKeyframeAnimation;
import keyframe.IntegerKeyframeAnimation;
import keyframe.KeyframeAnimation;
import keyframe.MultiTypeKeyframeAnimation;
import keyframe.ShapeKeyframeAnimation;
import keyframe.TextKeyframeAnimation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import common.BaseKeyframeFactory;

import content.GradientColor;

import model.Keyframe;

public final class KeyframeListFactory extends BaseKeyframeFactory {
    public final int mode;

    public KeyframeListFactory(List keyframes, int mode) {
        super(keyframes, 1);
        this.mode = mode;
    }

    @Override
    public final KeyframeAnimation createValue() {
        // Modes 1, 3 and 4 share one animation class with a different variant argument. Any mode
        // outside 0 to 5 gives a text animation.
        switch (mode) {
            case 0:
                return new ColorKeyframeAnimation((List) this.keyframes);
            case 1:
                return new MultiTypeKeyframeAnimation((List) this.keyframes, 0);
            case 2:
                return new IntegerKeyframeAnimation((List) this.keyframes);
            case 3:
                return new MultiTypeKeyframeAnimation((List) this.keyframes, 1);
            case 4:
                return new MultiTypeKeyframeAnimation((List) this.keyframes, 2);
            case 5:
                return new ShapeKeyframeAnimation((List) this.keyframes);
            default:
                return new TextKeyframeAnimation((List) this.keyframes);
        }
    }

    public KeyframeListFactory(ArrayList keyframes) {
        // Gradient keyframes are normalised before the base class stores them, and mode is fixed
        // to 1.
        super(mergeStopPositions(keyframes), 1);
        this.mode = 1;
    }

    // Gives the start and end gradient of each keyframe the same set of stop positions
    private static ArrayList mergeStopPositions(ArrayList keyframes) {
        for (int index = 0; index < keyframes.size(); index++) {
            Keyframe keyframe = (Keyframe) keyframes.get(index);
            GradientColor start = (GradientColor) keyframe.startValue;
            GradientColor end = (GradientColor) keyframe.endValue;
            // A keyframe missing either gradient is stored back unchanged.
            if (start != null && end != null) {
                float[] startPositions = start.positions;
                int length = startPositions.length;
                float[] endPositions = end.positions;
                // Only differing stop counts are merged; arrays of equal length are kept even if
                // their positions differ.
                if (length != endPositions.length) {
                    int total = startPositions.length + endPositions.length;
                    float[] merged = new float[total];
                    System.arraycopy(startPositions, 0, merged, 0, startPositions.length);
                    System.arraycopy(endPositions, 0, merged, startPositions.length, endPositions.length);
                    // Sorting first lets the loop below drop duplicates in one pass. For example,
                    // {0, 0.5, 1} and {0, 1} merge to {0, 0, 0.5, 1, 1}, which becomes {0, 0.5,
                    // 1}.
                    Arrays.sort(merged);
                    // NaN equals nothing, so the first value is always kept.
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
                    GradientColor newStart = start.withPositions(positions);
                    GradientColor newEnd = end.withPositions(positions);
                    keyframe = new Keyframe(newStart, newEnd);
                }
            }
            keyframes.set(index, keyframe);
        }
        return keyframes;
    }
}
