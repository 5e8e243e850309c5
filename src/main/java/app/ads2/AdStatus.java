/*
 * The load states an ad holder's status field can take, from initial to loaded, failed or
 * rendered.
 */
package app.ads2;

public enum AdStatus {
    AD_INIT,
    AD_LOADING,
    AD_LOADED,
    AD_LOAD_FAIL,
    AD_RENDER_SUCCESS;

    AdStatus() {
    }
}
