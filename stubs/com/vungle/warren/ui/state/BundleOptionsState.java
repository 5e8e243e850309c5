// Stand-in for the Vungle SDK's public API (com.vungle.warren), not served here: com.vungle.warren.ui.state.BundleOptionsState.
package com.vungle.warren.ui.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class BundleOptionsState implements Parcelable {
    private final Bundle bundle;

    public BundleOptionsState(Parcel in) {
        bundle = in.readBundle(BundleOptionsState.class.getClassLoader());
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(bundle);
    }
}
