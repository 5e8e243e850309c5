package image.decode;

import java.io.File;

public interface DataEncoder {

    /**
     * The boolean result reports the outcome of writing data to file under options.
     */
    boolean encode(Object data, File file, Options options);

}
