package request;

import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.request.target.Target;

/** Glide's blocking future target, loading at the image's own size. */
public final class FutureImageTarget extends RequestFutureTarget<Object> {
    public FutureImageTarget() {
        super(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }
}
