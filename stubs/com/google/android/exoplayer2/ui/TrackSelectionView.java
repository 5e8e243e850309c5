// Stands in for ExoPlayer 2's com.google.android.exoplayer2.ui.TrackSelectionView (ExoPlayer 2 is not
// served here). The app's click handler reaches its internals under their R8 names: e the "disable"
// row, f the "default" row, n isDisabled, i the overrides per track group, h the track groups,
// j allowAdaptiveSelections, k allowMultipleOverrides, a() updateViewStates.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrackSelectionView extends LinearLayout {
    public final CheckedTextView e;
    public final CheckedTextView f;
    public final Map i = new HashMap();
    public final List h = new ArrayList();
    public boolean n;
    public boolean j;
    public boolean k;

    public TrackSelectionView(Context context) {
        this(context, null);
    }

    public TrackSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        e = new CheckedTextView(context);
        f = new CheckedTextView(context);
        addView(e);
        addView(f);
        a();
    }

    public void a() {
        e.setChecked(n);
        f.setChecked(!n && i.isEmpty());
    }
}
