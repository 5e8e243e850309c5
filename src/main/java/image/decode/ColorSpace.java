package image.decode;

/**
 * SRGB is declared first, so its ordinal is 0.
 */
public enum ColorSpace {

    SRGB,
    DISPLAY_P3
    
}
