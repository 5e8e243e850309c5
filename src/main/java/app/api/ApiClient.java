package app.api;

import app.slideshow.data.AppState;
import app.util.AppUtils;
import retrofit2.Retrofit;

/**
 * One Retrofit client for the app's REST API, rebuilt when the base URL in AppState.exportName
 * changes.
 */
public final class ApiClient {
    private static Retrofit retrofit;
    private static String baseUrl;

    private ApiClient() {
    }

    public static synchronized Retrofit getInstance() {
        String url = AppState.exportName;
        if (retrofit == null || !url.equals(baseUrl)) {
            retrofit = AppUtils.buildRetrofit();
            baseUrl = url;
        }
        return retrofit;
    }
}
