/*
 * Implements a saved-state provider whose saveState call goes to a static method picked by a. Kind
 * 0 treats b as a ComponentActivity, kind 1 as a FragmentActivity, and any other kind as a
 * FragmentManager.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.savedstate.SavedStateRegistry;

public final class b_2 implements SavedStateRegistry.SavedStateProvider {
  public final int a;
  public final Object b;

  public b_2(Object target, int kind) {
    this.a = kind;
    this.b = target;
  }

  @Override
  public final Bundle saveState() {
    // a selects which kind of owner b is.
    switch (this.a) {
      case 0: {
        ComponentActivity activity = (ComponentActivity) this.b;
        return ComponentActivity.m(activity);
      }

      case 1: {
        FragmentActivity fragmentActivity = (FragmentActivity) this.b;
        return FragmentActivity.q(fragmentActivity);
      }
    }
    // Every kind other than 0 or 1 reaches this cast, so b must then be a FragmentManager or a
    // ClassCastException is thrown.
    FragmentManager fragmentManager = (FragmentManager) this.b;
    return FragmentManager.e(fragmentManager);
  }
}
