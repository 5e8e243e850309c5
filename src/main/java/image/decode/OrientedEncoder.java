/*
 * Encoder that also reports an orientation worked out from the given options.
 */
package image.decode;

public interface OrientedEncoder extends DataEncoder {
    int getOrientation(Options options);

}
