/*
 * Holds a music string and a duration string with no behaviour.
 */
package ph.talrolor.photoslideshowwithmusic.model;

public class Music {
    public String music;
    public String duration;

    public Music() {
    }
}
