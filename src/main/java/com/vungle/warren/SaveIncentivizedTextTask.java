/*
 * Saves publisher-supplied text for incentivized ads in the repository as the cookie with id
 * incentivizedTextSetByPub. The text covers the title, body, continue and close labels, and user
 * id. When the SDK is not initialized the task only logs and returns. Otherwise it reuses any
 * stored cookie, so one record is overwritten in place. Each null or empty field becomes an empty
 * string before the save.
 */
package com.vungle.warren;

import android.text.TextUtils;
import android.util.Log;

import com.vungle.warren.model.Cookie;

import persistence.DatabaseException;
import persistence.Repository;

public final class SaveIncentivizedTextTask implements Runnable {
    public final ServiceLocator serviceLocator;
    public final String title;
    public final String body;
    public final String continueButton;
    public final String closeButton;
    public final String userId;

    public SaveIncentivizedTextTask(ServiceLocator serviceLocator, String title, String body, String continueButton, String closeButton, String userId) {
        this.serviceLocator = serviceLocator;
        this.title = title;
        this.body = body;
        this.continueButton = continueButton;
        this.closeButton = closeButton;
        this.userId = userId;
    }

    @Override
    public final void run() {
        if (!Vungle.isInitialized()) {
            Log.e(Vungle.TAG, "Vungle is not initialized");
            return;
        }
        Repository repository = (Repository) this.serviceLocator.getService(Repository.class);
        // A new cookie is made only when none is stored under this id.
        Cookie cookie = (Cookie) repository.load(Cookie.class, "incentivizedTextSetByPub").get();
        if (cookie == null) {
            cookie = new Cookie("incentivizedTextSetByPub");
        }
        String title = this.title;
        // TextUtils.isEmpty is true for both null and length zero, so a missing value is stored as
        // an empty string, never as null.
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        String body = this.body;
        if (TextUtils.isEmpty(body)) {
            body = "";
        }
        String continueButton = this.continueButton;
        if (TextUtils.isEmpty(continueButton)) {
            continueButton = "";
        }
        String closeButton = this.closeButton;
        if (TextUtils.isEmpty(closeButton)) {
            closeButton = "";
        }
        String userId = this.userId;
        if (TextUtils.isEmpty(userId)) {
            userId = "";
        }
        // All five fields are written on every run, so text omitted now clears any value saved
        // earlier.
        cookie.put(title, "title");
        cookie.put(body, "body");
        cookie.put(continueButton, "continue");
        cookie.put(closeButton, "close");
        cookie.put(userId, "userID");
        // A failed save is only logged; the task neither retries nor reports the failure to its
        // caller.
        try {
            repository.save(cookie);
        } catch (DatabaseException e) {
            Log.e(Vungle.TAG, "Cannot save incentivized cookie", e);
        }
    }
}
