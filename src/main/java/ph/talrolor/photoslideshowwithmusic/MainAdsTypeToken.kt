/*
 * Captures the MainAds type so Gson can deserialize JSON into it.
 */
package ph.talrolor.photoslideshowwithmusic

import com.google.gson.reflect.TypeToken
import ph.talrolor.photoslideshowwithmusic.model.MainAds

internal class MainAdsTypeToken : TypeToken<MainAds>() {
}
