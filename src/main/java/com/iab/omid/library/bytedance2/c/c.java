/*
 * Collects the distinct root views of every registered ad session whose view passes f_2.c, ordered
 * ascending by f_2.a. Each root is then handed to a callback together with the wrapped processor
 * in a. The root list is rebuilt on every call.
 */
package com.iab.omid.library.bytedance2.c;

import android.view.View;

import androidx.annotation.NonNull;

import com.iab.omid.library.bytedance2.d.f_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class c implements a_2 {
    private final a_2 a;

    @NonNull
    public ArrayList<View> a() {
        ArrayList<View> arrayList = new ArrayList<>();
        com.iab.omid.library.bytedance2.b.a_2 registry = com.iab.omid.library.bytedance2.b.a_2.a();
        if (registry != null) {
            Collection<com.iab.omid.library.bytedance2.adsession.a_2> sessions = registry.c();
            // The identity map removes duplicate roots by reference rather than by equals(); its
            // capacity is twice the session count plus three.
            IdentityHashMap identityHashMap = new IdentityHashMap((sessions.size() * 2) + 3);
            for (com.iab.omid.library.bytedance2.adsession.a_2 session : sessions) {
                View view = session.e();
                if (view != null && f_2.c(view)) {
                    View rootView = view.getRootView();
                    if (rootView != null && !identityHashMap.containsKey(rootView)) {
                        identityHashMap.put(rootView, rootView);
                        float rootZ = f_2.a(rootView);
                        int size = arrayList.size();
                        // Insertion sort that walks left only past strictly larger values, so
                        // equal values keep discovery order; values 1, 3, then 2 yield [1, 2, 3].
                        while (size > 0 && f_2.a(arrayList.get(size - 1)) > rootZ) {
                            size--;
                        }
                        arrayList.add(size, rootView);
                    }
                }
            }
        }
        return arrayList;
    }

    @Override // com.iab.omid.library.bytedance2.c.a_2
    public JSONObject a(View view) {
        return com.iab.omid.library.bytedance2.d.b_2.a(0, 0, 0, 0);
    }

    @Override // com.iab.omid.library.bytedance2.c.a_2
    public void a(View view, JSONObject jSONObject, a_2.a_3 callback, boolean flag, boolean forwardedFlag) {
        Iterator<View> it = a().iterator();
        while (it.hasNext()) {
            callback.a(it.next(), this.a, jSONObject, forwardedFlag);
        }
    }

    public c(a_2 processor) {
        this.a = processor;
    }
}
