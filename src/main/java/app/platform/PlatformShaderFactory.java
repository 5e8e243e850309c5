/*
 * Picks the random-number provider by platform SDK level.
 */
package app.platform;

import platform.PlatformImplementations;
import app.random.RandomBase;
import app.random.ThreadLocalPlatformRandom;
import app.random2.ThreadLocalRandomProvider;

public class PlatformShaderFactory extends PlatformImplementations {
    @Override
    public final RandomBase defaultRandom() {
        // An unknown version counts as 34 or later.
        Integer sdkVersion = SdkVersion.value;
        // SdkVersion.value 33 gives 0 and a ThreadLocalPlatformRandom, while 34 or above gives 1
        // and a ThreadLocalRandomProvider.
        return ((sdkVersion != null && sdkVersion.intValue() < 34) ? 0 : 1) != 0 ? new ThreadLocalRandomProvider() : new ThreadLocalPlatformRandom();
    }
}
