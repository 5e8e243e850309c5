/*
 * Shared ad configuration: a serialized ad size, a settings bit field, and a changed flag set by
 * local edits.
 */
package com.vungle.warren;

import com.vungle.warren.AdConfig.AdSize;

import com.google.gson.annotations.SerializedName;

public abstract class AdConfigBase {
    public boolean changed;
    @SerializedName("adSize")
    private AdSize mAdSize;
    @SerializedName("settings")
    protected int mSettings;

    public AdConfigBase() {
    }

    /**
     * Copying through getAdSize means a null source size becomes VUNGLE_DEFAULT in the copy.
     */
    public AdConfigBase(AdConfigBase adConfigBase) {
        this.mAdSize = adConfigBase.getAdSize();
        this.mSettings = adConfigBase.mSettings;
    }

    public final AdSize getAdSize() {
        // An unset size reads as VUNGLE_DEFAULT, so this getter never returns null.
        return this.mAdSize != null ? this.mAdSize : AdSize.VUNGLE_DEFAULT;
    }

    public final void setAdSize(AdSize adSize) {
        this.mAdSize = adSize;
    }

    public final int getSettings() {
        return this.mSettings;
    }

    public final void setEnabled(boolean enabled) {
        if (!enabled) {
            // -2 has every bit set except bit 0, so this clears only the enabled bit; settings 3
            // becomes 2.
            this.mSettings &= -2;
        } else {
            this.mSettings |= 1;
        }
        this.changed = true;
    }
}
