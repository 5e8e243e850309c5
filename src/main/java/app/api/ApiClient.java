package app.api;

import app.util.AppUtils;
import retrofit2.Retrofit;

/**
 * The Retrofit client of the app's REST API, at the base URL in AppState.apiBaseUrl.
 */
public final class ApiClient {
    private ApiClient() {
    }

    public static Retrofit getInstance() {
        return AppUtils.buildRetrofit();
    }
}
