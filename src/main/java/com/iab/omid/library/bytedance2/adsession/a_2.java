package com.iab.omid.library.bytedance2.adsession;

import android.view.View;

import com.iab.omid.library.bytedance2.publisher.AdSessionStatePublisher;

/**
 * A registered ad session: e is its ad view, or null once gone.
 */
public abstract class a_2 {
    public abstract View e();

    public abstract AdSessionStatePublisher getAdSessionStatePublisher();
}
