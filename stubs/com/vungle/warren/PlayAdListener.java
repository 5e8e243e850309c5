// Stand-in for the Vungle SDK's public API (com.vungle.warren) (its InitCallback, under the name the code uses), not served here: com.vungle.warren.PlayAdListener.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface PlayAdListener {
    void onSuccess();

    void onError(VungleException exception);
}
