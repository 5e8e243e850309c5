package config;

import com.bumptech.glide.request.transition.Transition;

/** The transition Glide delivers with a loaded resource (may be a no-op transition). */
public final class ConfigResult {
    public final Transition transition;

    public ConfigResult(Transition transition) {
        this.transition = transition;
    }
}
