package com.vungle.warren.model;

import com.google.gson.JsonObject;
import com.vungle.warren.AdConfig;

/**
 * An advertisement read from the server's JSON (obfuscated name). The JSON must carry an "id".
 */
public class c extends Advertisement {
    public final JsonObject json;
    private final String id;

    public c(JsonObject json) {
        if (json == null || !json.has("id") || json.get("id").isJsonNull()) {
            throw new IllegalArgumentException("Advertisement has no id");
        }
        this.json = json;
        this.id = json.get("id").getAsString();
    }

    /** Applies the play's configuration. */
    public void a(AdConfig config) {
        if (config != null) {
            adConfig = config;
        }
    }

    /** The advertisement id. */
    public String f() {
        return id;
    }
}
