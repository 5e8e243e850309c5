package appset;

import persistence.Repository;

/**
 * Keeps the device's app set id once play services give it; repository stores it as a cookie.
 */
public final class AppSetIdProvider {
    public String appSetId;
    public final Repository repository;

    public AppSetIdProvider(Repository repository) {
        this.repository = repository;
    }
}
