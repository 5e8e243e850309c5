package app.presenter;

import persistence.Repository;

/**
 * The ad presenter that asks for consent before an ad plays: the answer goes into repository, then
 * start() is called; it is empty, as this presenter holds no ad to resume.
 */
public class ConsentPresenter {
    public Repository repository;

    public void start() {
    }
}
