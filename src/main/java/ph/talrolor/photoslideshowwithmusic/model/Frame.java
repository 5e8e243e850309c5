/*
 * Holds one public id string with no behaviour.
 */
package ph.talrolor.photoslideshowwithmusic.model;

public class Frame
{
    public String id;
}
