/*
 * Screen shown on first launch that lets the user pick an app language and hands the choice back
 * to its caller. onCreate styles the layout from static settings in LanguageConstants and builds
 * the language list from the shared LanguageConstants.pendingItems, or from five defaults when
 * that list is empty. It copies at most retryLimit of those items into selectedLanguages for the
 * adapter and marks one as selected. selectedLanguageCode carries that choice to finishWithResult,
 * which back navigation also calls.
 */
package com.talroza.apero.languageopen;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import l5.w_2;

import app.language.AdStateObserver;
import app.language.LanguageAdapter;
import app.language.LanguageConstants;
import app.language.LanguageDialogClickListener;
import app.language.LanguageItem;
import app.language.LanguageSelectListener;

import binding.ActivityLanguageFirstOpenBinding;

public final class LanguageFirstOpenActivity extends AppCompatActivity implements LanguageSelectListener {
    public static final int DEFAULT_INDEX;
    public LanguageAdapter adapter;
    public ActivityLanguageFirstOpenBinding binding;
    /**
     * Starts as "en", so finishing before any item is marked selected returns "en".
     */
    public String selectedLanguageCode;
    /**
     * Passed to the adapter in setupRecyclerView, which runs before onCreate fills this list; it
     * holds the displayed items in display order.
     */
    public final ArrayList selectedLanguages;
    /**
     * onCreate replaces this with the LanguageConstants.pendingItems list itself, so adding
     * defaults or moving the device language to the front also changes that static list.
     */
    public List languages = new ArrayList();

    static {
        DEFAULT_INDEX = 0;
    }

    public LanguageFirstOpenActivity() {
        new LinkedHashMap();
        this.selectedLanguages = new ArrayList();
        this.selectedLanguageCode = "en";
    }

    @Override
    public final void onCreate(Bundle bundle) {
        int limit = LanguageConstants.retryLimit;
        // The theme is set before super.onCreate so that it applies to the views inflated below.
        setTheme(2132017513);
        super.onCreate(bundle);
        LayoutInflater from = LayoutInflater.from(this);
        // Inflated with no parent and not attached; setContentView then installs the binding's
        // root.
        ActivityLanguageFirstOpenBinding inflate = DataBindingUtil.inflate(from, 2131558433, null, false,
                DataBindingUtil.getDefaultComponent());
        w_2.y(inflate, "inflate(LayoutInflater.from(this))");
        this.binding = inflate;
        setContentView(inflate.getRoot());
        ActivityLanguageFirstOpenBinding activityLanguageFirstOpenBinding = this.binding;
        if (activityLanguageFirstOpenBinding == null) {
            w_2.y0("binding");
            throw null;
        }
        activityLanguageFirstOpenBinding.container.setBackgroundColor(ContextCompat.getColor(this, LanguageConstants.titleColor));
        ActivityLanguageFirstOpenBinding activityLanguageFirstOpenBinding2 = this.binding;
        if (activityLanguageFirstOpenBinding2 == null) {
            w_2.y0("binding");
            throw null;
        }
        activityLanguageFirstOpenBinding2.headerView.setBackground(ContextCompat.getDrawable(this, LanguageConstants.selectedIconRes));
        ActivityLanguageFirstOpenBinding activityLanguageFirstOpenBinding3 = this.binding;
        if (activityLanguageFirstOpenBinding3 == null) {
            w_2.y0("binding");
            throw null;
        }
        activityLanguageFirstOpenBinding3.tvTitle.setText(LanguageConstants.titleText);
        ActivityLanguageFirstOpenBinding activityLanguageFirstOpenBinding4 = this.binding;
        if (activityLanguageFirstOpenBinding4 == null) {
            w_2.y0("binding");
            throw null;
        }
        activityLanguageFirstOpenBinding4.tvTitle.setTextColor(ResourcesCompat.getColor(getResources(), LanguageConstants.buttonColor, null));
        // With ads on, the shimmer placeholder height is LanguageConstants.animationDuration
        // converted from dp (unit 1) to pixels, so 100 at density 2.0 gives 200 px. The ad state
        // observer is tied to this activity's lifecycle. Otherwise the ad container is hidden with
        // GONE (8).
        if (LanguageConstants.showAds) {
            View findViewById = findViewById(R.id.shimmerContainerNative);
            w_2.y(findViewById, "findViewById(R.id.shimmerContainerNative)");
            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) findViewById;
            ViewGroup.LayoutParams layoutParams = shimmerFrameLayout.getLayoutParams();
            float f = LanguageConstants.animationDuration;
            Resources resources = getResources();
            w_2.y(resources, "resources");
            layoutParams.height = (int) TypedValue.applyDimension(1, f, resources.getDisplayMetrics());
            LanguageConstants.adStateLiveData.observe(this, new AdStateObserver(this, shimmerFrameLayout));
        } else {
            ActivityLanguageFirstOpenBinding activityLanguageFirstOpenBinding5 = this.binding;
            if (activityLanguageFirstOpenBinding5 == null) {
                w_2.y0("binding");
                throw null;
            }
            activityLanguageFirstOpenBinding5.adContainer.setVisibility(8);
        }
        // showBanner decides whether the confirm button is VISIBLE (0) or GONE (8).
        if (LanguageConstants.showBanner) {
            ActivityLanguageFirstOpenBinding activityLanguageFirstOpenBinding6 = this.binding;
            if (activityLanguageFirstOpenBinding6 == null) {
                w_2.y0("binding");
                throw null;
            }
            activityLanguageFirstOpenBinding6.ivConfirm.setVisibility(0);
        } else {
            ActivityLanguageFirstOpenBinding activityLanguageFirstOpenBinding7 = this.binding;
            if (activityLanguageFirstOpenBinding7 == null) {
                w_2.y0("binding");
                throw null;
            }
            activityLanguageFirstOpenBinding7.ivConfirm.setVisibility(8);
        }
        ActivityLanguageFirstOpenBinding activityLanguageFirstOpenBinding8 = this.binding;
        if (activityLanguageFirstOpenBinding8 == null) {
            w_2.y0("binding");
            throw null;
        }
        // The secondary button is always hidden, even though it gets an image and a click listener
        // further down.
        activityLanguageFirstOpenBinding8.ivSecondary.setVisibility(8);
        boolean z = LanguageConstants.showNativeAd;
        List list = LanguageConstants.pendingItems;
        this.languages = list;
        // An empty shared list is filled with five defaults, coded en, es, pt, hi and id, and
        // stored back as pendingItems, so a later launch in the same process starts from them.
        if (list.size() == 0) {
            List list4 = this.languages;
            String string = getString(R.string.language_english);
            w_2.y(string, "getString(R.string.language_english)");
            list4.add(new LanguageItem("en", string, 2131231314));
            List list5 = this.languages;
            String string2 = getString(R.string.language_spanish);
            w_2.y(string2, "getString(R.string.language_spanish)");
            list5.add(new LanguageItem("es", string2, 2131231315));
            List list6 = this.languages;
            String string3 = getString(R.string.language_portuguese);
            w_2.y(string3, "getString(R.string.language_portuguese)");
            list6.add(new LanguageItem("pt", string3, 2131231325));
            List list7 = this.languages;
            String string4 = getString(R.string.language_hindi);
            w_2.y(string4, "getString(R.string.language_hindi)");
            list7.add(new LanguageItem("hi", string4, 2131231317));
            List list8 = this.languages;
            String string5 = getString(R.string.language_indo);
            w_2.y(string5, "getString(R.string.language_indo)");
            list8.add(new LanguageItem("id", string5, 2131231318));
            LanguageConstants.pendingItems = this.languages;
        }
        // retryLimit is clamped to the list size and written back to the static field, so both
        // loops below stay in bounds; a limit of 7 with five languages becomes 5.
        if (LanguageConstants.retryLimit > this.languages.size()) {
            LanguageConstants.retryLimit = this.languages.size();
        }
        ArrayList arrayList = this.selectedLanguages;
        // Device-language path: the system locale comes from getLocales().get(0) on API 24 and
        // later, and from the older locale field before that.
        if (z) {
            LanguageItem languageItem = null;
            Locale locale = Build.VERSION.SDK_INT >= 24 ? Resources.getSystem().getConfiguration().getLocales().get(0) : Resources.getSystem().getConfiguration().locale;
            setupRecyclerView();
            // The loop has no break, so if several items match the device language, the last match
            // is the one moved to the front.
            for (LanguageItem languageItem2 : (List<LanguageItem>) this.languages) {
                if (w_2.n(languageItem2.code, locale.getLanguage())) {
                    languageItem = languageItem2;
                }
            }
            // Move the device's language to the top of the list
            if (languageItem != null) {
                this.languages.remove(languageItem);
                this.languages.add(0, languageItem);
            }
            // The first retryLimit items go to selectedLanguages, and only the first is marked
            // selected. For device language "pt" with [en, es, pt, hi, id] and a limit of 3, the
            // list becomes [pt, en, es] with pt selected. A limit of 0 selects nothing and leaves
            // the code at "en".
            int i = LanguageConstants.retryLimit;
            for (int i2 = 0; i2 < i; i2++) {
                if (i2 == 0) {
                    ((LanguageItem) this.languages.get(i2)).selected = true;
                    this.selectedLanguageCode = ((LanguageItem) this.languages.get(i2)).code;
                }
                arrayList.add(this.languages.get(i2));
            }
        } else {
            setupRecyclerView();
            // Default-language path: the order stays as given, except that each item w_2.n matches
            // against LanguageConstants.defaultLanguageCode is selected and inserted at index 0.
            // With default "hi" and a limit of 5, the result is [hi, en, es, pt, id]. If several
            // items match, the last one ends up first and its code is kept; if none match, nothing
            // is selected and the code stays "en".
            int i3 = LanguageConstants.retryLimit;
            for (int i4 = 0; i4 < i3; i4++) {
                if (w_2.n(((LanguageItem) this.languages.get(i4)).code, LanguageConstants.defaultLanguageCode)) {
                    ((LanguageItem) this.languages.get(i4)).selected = true;
                    this.selectedLanguageCode = ((LanguageItem) this.languages.get(i4)).code;
                    arrayList.add(0, this.languages.get(i4));
                } else {
                    arrayList.add(this.languages.get(i4));
                }
            }
        }
        ActivityLanguageFirstOpenBinding activityLanguageFirstOpenBinding9 = this.binding;
        if (activityLanguageFirstOpenBinding9 == null) {
            w_2.y0("binding");
            throw null;
        }
        activityLanguageFirstOpenBinding9.ivConfirm.setColorFilter(ResourcesCompat.getColor(getResources(), LanguageConstants.backgroundColor, null));
        ActivityLanguageFirstOpenBinding activityLanguageFirstOpenBinding10 = this.binding;
        if (activityLanguageFirstOpenBinding10 == null) {
            w_2.y0("binding");
            throw null;
        }
        activityLanguageFirstOpenBinding10.ivSecondary.setImageResource(LanguageConstants.dividerRes);
        ActivityLanguageFirstOpenBinding activityLanguageFirstOpenBinding11 = this.binding;
        if (activityLanguageFirstOpenBinding11 == null) {
            w_2.y0("binding");
            throw null;
        }
        // The same listener class serves both buttons, given 0 for confirm and 1 for secondary.
        LanguageDialogClickListener clickAction = new LanguageDialogClickListener(this, 0);
        activityLanguageFirstOpenBinding11.ivConfirm.setOnClickListener(clickAction);
        ActivityLanguageFirstOpenBinding activityLanguageFirstOpenBinding12 = this.binding;
        if (activityLanguageFirstOpenBinding12 == null) {
            w_2.y0("binding");
            throw null;
        }
        LanguageDialogClickListener clickAction2 = new LanguageDialogClickListener(this, 1);
        activityLanguageFirstOpenBinding12.ivSecondary.setOnClickListener(clickAction2);
        ActivityLanguageFirstOpenBinding activityLanguageFirstOpenBinding13 = this.binding;
        if (activityLanguageFirstOpenBinding13 != null) {
            // Unit 2 is scaled pixels, so the title size follows the user's font scale setting.
            activityLanguageFirstOpenBinding13.tvTitle.setTextSize(2, LanguageConstants.textSizeSp);
        } else {
            w_2.y0("binding");
            throw null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        w_2.y(getWindow(), "window");
        int limit = LanguageConstants.retryLimit;
    }

    /**
     * Returns RESULT_OK (-1) with the current selectedLanguageCode under "language" and the flag
     * under "isUserSelect", then closes the screen.
     */
    public final void finishWithResult(boolean z) {
        Intent intent = new Intent();
        intent.putExtra("language", this.selectedLanguageCode);
        intent.putExtra("isUserSelect", z);
        setResult(-1, intent);
        finish();
    }

    /**
     * Back still reports RESULT_OK with the current code; only isUserSelect set to false
     * distinguishes it.
     */
    @Override
    public final void onBackPressed() {
        finishWithResult(false);
    }

    /**
     * Needs binding to be set first. It creates a new adapter over selectedLanguages on each call,
     * and onCreate calls it once in either branch.
     */
    public final void setupRecyclerView() {
        this.adapter = new LanguageAdapter(this, this.selectedLanguages, this);
        ActivityLanguageFirstOpenBinding activityLanguageFirstOpenBinding = this.binding;
        if (activityLanguageFirstOpenBinding == null) {
            w_2.y0("binding");
            throw null;
        }
        activityLanguageFirstOpenBinding.rvLanguages.setHasFixedSize(true);
        ActivityLanguageFirstOpenBinding activityLanguageFirstOpenBinding2 = this.binding;
        if (activityLanguageFirstOpenBinding2 != null) {
            activityLanguageFirstOpenBinding2.rvLanguages.setAdapter(this.adapter);
        } else {
            w_2.y0("binding");
            throw null;
        }
    }
}
