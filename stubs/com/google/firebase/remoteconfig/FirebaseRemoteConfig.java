// Stand-in for Firebase Remote Config (not served here): serves the JSON file named by -Dremote.config.file.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private volatile Map<String, String> values = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /**
     * The settings are ignored, so the minimum fetch interval has no effect here; the SDK applies
     * them to later fetches.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return done(null);
    }

    /** Loads the flat JSON object {key: value} of the file named by the system property remote.config.file. */
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        String path = System.getProperty("remote.config.file");
        if (path == null) {
            source.setException(new IOException("remote.config.file is not set"));
            return source.getTask();
        }
        try (Reader reader = Files.newBufferedReader(Paths.get(path))) {
            Map<String, String> loaded = new HashMap<>();
            for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                loaded.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
            values = loaded;
            // This stub always gives true on success, whereas the SDK gives false when the fetched
            // values were already active.
            source.setResult(true);
        } catch (Exception e) {
            source.setException(e);
        }
        return source.getTask();
    }

    public String getString(String key) {
        String v = values.get(key);
        return v == null ? "" : v;
    }

    // The SDK's success continuations: each step ends in a completed task.
    public static Task<Void> a(ConfigFetchHandler.FetchResponse response) {
        return done(null);
    }

    public static Task<Void> c(ConfigFetchHandler.FetchResponse response) {
        return done(null);
    }

    public static Task<Void> e(ConfigContainer container) {
        return done(null);
    }

    private static <T> Task<T> done(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }
}
