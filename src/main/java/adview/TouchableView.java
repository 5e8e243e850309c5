package adview;

import touch.TouchHandler;

/**
 * An ad view whose touches go to touchHandler, when one is set.
 */
public class TouchableView {
    public TouchHandler touchHandler;
}
