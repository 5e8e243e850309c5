/*
 * Handles full-screen events for app open ads on an AppOpenManager, with kind choosing one slot
 * field: kind 0 is tied to f, 1 to e, 2 to d and any other value to c. On show each kind sets the
 * static A true and nulls its field. On dismissal A goes back to false and the manager's a() or
 * b(true) runs; failed shows do the same with b(false), except for kind 0, which ignores them.
 * Clicks go to AdClickRouter with an id field matched to the kind.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.ads.control.admob.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import coroutines.AdClickRouter;

public final class AppOpenAdCallback extends FullScreenContentCallback {
    // Selects which of the manager's app open ad slots this callback serves.
    public final int kind;
    public final AppOpenManager manager;

    /**
     * Kinds other than 0 also log which slot showed: High Floor for 1, Medium for 2, Normal for
     * the rest.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        switch (kind) {
            case 0:
                AppOpenManager manager = this.manager;
                // getClass() only dereferences manager, so a null manager throws here before A or
                // any field changes.
                manager.getClass();
                AppOpenManager.A = true;
                manager.f = null;
                return;
            case 1:
                AppOpenManager manager2 = this.manager;
                manager2.getClass();
                AppOpenManager.A = true;
                manager2.e = null;
                Log.d("AppOpenManager", "onAdShowedFullScreenContent: High Floor");
                return;
            case 2:
                AppOpenManager manager3 = this.manager;
                manager3.getClass();
                AppOpenManager.A = true;
                manager3.d = null;
                Log.d("AppOpenManager", "onAdShowedFullScreenContent: Medium");
                return;
            default:
                AppOpenManager manager4 = this.manager;
                manager4.getClass();
                AppOpenManager.A = true;
                manager4.c = null;
                Log.d("AppOpenManager", "onAdShowedFullScreenContent: Normal");
                return;
        }
    }

    /**
     * Kind 0 clears c, d and e (its own f was nulled on show) and calls b(true); the other kinds
     * clear only their own field and call a(). Every branch resets A before the manager call.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0:
                AppOpenManager manager = this.manager;
                manager.c = null;
                manager.d = null;
                manager.e = null;
                AppOpenManager.A = false;
                manager.b(true);
                return;
            case 1:
                this.manager.e = null;
                AppOpenManager.A = false;
                this.manager.a();
                return;
            case 2:
                this.manager.d = null;
                AppOpenManager.A = false;
                this.manager.a();
                return;
            default:
                this.manager.c = null;
                AppOpenManager.A = false;
                this.manager.a();
                return;
        }
    }

    /**
     * Kind 0 changes nothing. The others log the SDK message and dismiss dialog y only when
     * activity l_3 is set and not destroyed and y is showing, then clear their field, reset A and
     * call b(false).
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (kind) {
            case 0:
                AppOpenManager manager = this.manager;
                manager.getClass();
                return;
            case 1:
                Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                AppOpenManager manager2 = this.manager;
                manager2.getClass();
                Activity activity = manager2.l_3;
                if (activity != null && !activity.isDestroyed()) {
                    Dialog dialog = manager2.y;
                    if (dialog != null && dialog.isShowing()) {
                        Log.d("AppOpenManager", "dismiss dialog loading ad open: ");
                        // An exception from dismiss is printed and swallowed, so the field is
                        // still cleared and b(false) still runs.
                        try {
                            manager2.y.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                manager2.e = null;
                AppOpenManager.A = false;
                manager2.b(false);
                return;
            case 2:
                Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                AppOpenManager manager3 = this.manager;
                manager3.getClass();
                Activity activity2 = manager3.l_3;
                if (activity2 != null && !activity2.isDestroyed()) {
                    Dialog dialog2 = manager3.y;
                    if (dialog2 != null && dialog2.isShowing()) {
                        Log.d("AppOpenManager", "dismiss dialog loading ad open: ");
                        try {
                            manager3.y.dismiss();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
                manager3.d = null;
                AppOpenManager.A = false;
                manager3.b(false);
                return;
            default:
                Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                AppOpenManager manager4 = this.manager;
                manager4.getClass();
                Activity activity3 = manager4.l_3;
                if (activity3 != null && !activity3.isDestroyed()) {
                    Dialog dialog3 = manager4.y;
                    if (dialog3 != null && dialog3.isShowing()) {
                        Log.d("AppOpenManager", "dismiss dialog loading ad open: ");
                        try {
                            manager4.y.dismiss();
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                    }
                }
                manager4.c = null;
                AppOpenManager.A = false;
                manager4.b(false);
                return;
        }
    }

    /**
     * Every kind calls super, then logs the click only when l_3 is non-null, using id field k for
     * kind 0, j for 1, i for 2 and h for the rest.
     */
    @Override
    public final void onAdClicked() {
        switch (kind) {
            case 0:
                super.onAdClicked();
                AppOpenManager manager = this.manager;
                Activity activity = manager.l_3;
                if (activity != null) {
                    AdClickRouter.logAdClick(activity, manager.k);
                    return;
                }
                return;
            case 1:
                super.onAdClicked();
                AppOpenManager manager2 = this.manager;
                Activity activity2 = manager2.l_3;
                if (activity2 != null) {
                    AdClickRouter.logAdClick(activity2, manager2.j);
                    return;
                }
                return;
            case 2:
                super.onAdClicked();
                AppOpenManager manager3 = this.manager;
                Activity activity3 = manager3.l_3;
                if (activity3 != null) {
                    AdClickRouter.logAdClick(activity3, manager3.i);
                    return;
                }
                return;
            default:
                super.onAdClicked();
                AppOpenManager manager4 = this.manager;
                Activity activity4 = manager4.l_3;
                if (activity4 != null) {
                    AdClickRouter.logAdClick(activity4, manager4.h);
                    return;
                }
                return;
        }
    }

    /**
     * Each branch only calls super, so an impression changes no manager state.
     */
    @Override
    public final void onAdImpression() {
        int i = kind;
        if (i == 1) {
            super.onAdImpression();
            Activity activity = manager.l_3;
        } else if (i == 2) {
            super.onAdImpression();
            Activity activity2 = manager.l_3;
        } else if (i != 3) {
            super.onAdImpression();
        } else {
            super.onAdImpression();
            Activity activity3 = manager.l_3;
        }
    }

    /**
     * Any int is accepted; values other than 0, 1 and 2 all use the c slot.
     */
    public AppOpenAdCallback(AppOpenManager manager2, int i) {
        this.kind = i;
        this.manager = manager2;
    }
}
