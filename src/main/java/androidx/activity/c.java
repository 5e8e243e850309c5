/*
 * Listener that passes the available context to a static ComponentActivity method when a is 0, and
 * otherwise to a static FragmentActivity method.
 */
package androidx.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;

public final class c implements OnContextAvailableListener {
  public final int a;
  public final ComponentActivity b;

  public c(ComponentActivity activity, int kind) {
    this.a = kind;
    this.b = activity;
  }

  @Override
  public final void onContextAvailable(Context it) {
    // a selects whether b is handled as a ComponentActivity or a FragmentActivity.
    switch (this.a) {
      case 0: {
        ComponentActivity activity = this.b;
        ComponentActivity.l(activity, it);
        return;
      }
    }
    // Any kind other than 0 ends here, and the cast throws ClassCastException unless b is really a
    // FragmentActivity.
    FragmentActivity fragmentActivity = (FragmentActivity) this.b;
    FragmentActivity.p(fragmentActivity, it);
  }
}
