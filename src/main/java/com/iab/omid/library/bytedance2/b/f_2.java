/*
 * Lazily built singleton that spreads shared state out to ad sessions. a(Context) builds the
 * object held in e from the factory in c, using settings from the provider in d and passing itself
 * as callback. b() then registers with the b_2 singleton and starts it, the TreeWalker and e,
 * while c() stops the same three. a(Context) has to run before b() or c(), since both dereference
 * e. The volume passed to a(float) is cached in b for d().
 */
package com.iab.omid.library.bytedance2.b;

import android.content.Context;
import android.os.Handler;

import com.iab.omid.library.bytedance2.walking.TreeWalker;

public class f_2 implements com.iab.omid.library.bytedance2.a.c, b_2.a_2 {
    private static f_2 a;
    private com.iab.omid.library.bytedance2.a.d_2 e;
    private final com.iab.omid.library.bytedance2.a.e_2 c;
    private final com.iab.omid.library.bytedance2.a.b_2 d;
    private a_2 f;
    private float b = 0.0f;

    public static f_2 a() {
        if (a == null) {
            com.iab.omid.library.bytedance2.a.b_2 provider = new com.iab.omid.library.bytedance2.a.b_2();
            a = new f_2(new com.iab.omid.library.bytedance2.a.e_2(), provider);
        }
        return a;
    }

    @Override
    public void a(float volume) {
        this.b = volume;
        // Each session in the collection returned by e() gets the new volume through its state
        // publisher.
        for (com.iab.omid.library.bytedance2.adsession.a_2 session : e().c()) {
            session.getAdSessionStatePublisher().a(volume);
        }
    }

    public void a(Context context) {
        com.iab.omid.library.bytedance2.a.a_2 settings = this.d.a();
        this.e = this.c.a(new Handler(), context, settings, this);
    }

    @Override
    public void a(boolean active) {
        if (active) {
            TreeWalker.getInstance().a();
        } else {
            TreeWalker.getInstance().c();
        }
    }

    public f_2(com.iab.omid.library.bytedance2.a.e_2 factory, com.iab.omid.library.bytedance2.a.b_2 provider) {
        this.c = factory;
        this.d = provider;
    }

    private a_2 e() {
        if (this.f == null) {
            this.f = a_2.a();
        }
        return this.f;
    }

    public void b() {
        b_2.a().a(this);
        b_2.a().b();
        TreeWalker.getInstance().a();
        this.e.a();
    }

    public void c() {
        TreeWalker.getInstance().b();
        b_2.a().c();
        this.e.b();
    }

    public float d() {
        return this.b;
    }
}
