package ph.talrolor.photoslideshowwithmusic;

/**
 * Switch read by AdsConfigLoader to choose fixed ad unit ids over the remote ones.
 */
public abstract class AdsTestFlags {


   /*
    1. True = Always Load Test Ads
    2. False = Load Real ADs
    */
   public  static final Boolean testMode = false;

}
