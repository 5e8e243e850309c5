/*
 * Applies a fixed, non-empty sequence of Transformations in order, each taking the previous
 * output, and recycles intermediate resources; the cache key and equality follow the same order.
 */
package image.decode;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import com.bumptech.glide.load.engine.Resource;

public final class MultiTransformation implements Transformation {

    public final List transformations;

    public MultiTransformation(Transformation... transformationArray) {
        if (transformationArray.length == 0) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        // Arrays.asList keeps the caller's order, which decides both the chain and the key.
        transformations = (List) Arrays.asList(transformationArray);
    }

    @Override
    public final Resource transform(com.bumptech.glide.g_2 requestManager, Resource resource, int outWidth, int outHeight) {
        Iterator iterator = transformations.iterator();
        Resource current = resource;
        while (iterator.hasNext()) {
            Transformation transformation = (Transformation) iterator.next();
            Resource transformed = transformation.transform(requestManager, current, outWidth, outHeight);
            // intermediate results are recycled; the original input and the newest result are kept
            if (current != null) {
                // Example: input R, A gives R1, B gives R2, C returns R2; R is kept as the input,
                // R1 is recycled after B, and R2 survives because C returned it.
                if ((!current.equals(resource)) && (!current.equals(transformed))) {
                    current.recycle();
                }
            }
            current = transformed;
        }
        return current;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        Iterator iterator = transformations.iterator();
        while (iterator.hasNext()) {
            Transformation transformation = (Transformation) iterator.next();
            // Each transformation writes into the same digest in list order, so reordering the
            // list changes the key.
            transformation.updateDiskCacheKey(messageDigest);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if ((o instanceof MultiTransformation)) {
            MultiTransformation other = (MultiTransformation) o;
            return transformations.equals(other.transformations);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return transformations.hashCode();
    }
}
