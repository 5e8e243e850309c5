package app.presenter;

import persistence.Repository;

/**
 * The ad presenter that asks for consent before an ad plays: the answer goes into repository, then
 * start() goes on with the ad. No ad network runs in this app's build, so there is no ad to resume.
 */
public class ConsentPresenter {
    public Repository repository;

    public void start() {
    }
}
