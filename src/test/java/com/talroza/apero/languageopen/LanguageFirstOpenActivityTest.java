/*
 * Drives the first-open language screen the way a calling screen would: a plain activity starts it
 * for a result with request code 7, and the intent that start records is built into the real
 * screen. Each test then picks or declines a language and reads the result the screen hands back
 * as it finishes. Setup empties the shared pending-items list and drains the main looper, so the
 * list rows are laid out before any test reads them.
 */
package com.talroza.apero.languageopen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import app.language.LanguageConstants;
import ph.talrolor.photoslideshowwithmusic.R;

/** The library's language screen, started for a result the way a calling screen starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class LanguageFirstOpenActivityTest {
    private Activity caller;
    private LanguageFirstOpenActivity screen;

    @Before
    public void open() {
        // Without this reset, items left in the static list by an earlier test would carry into
        // this one.
        LanguageConstants.pendingItems = new ArrayList<>(); // a new process
        caller = Robolectric.buildActivity(Activity.class).setup().get();
        caller.startActivityForResult(new Intent(caller, LanguageFirstOpenActivity.class), 7);
        Intent started = shadowOf(caller).getNextStartedActivity();
        // Building from the recorded intent, not a fresh one, keeps the caller's request attached
        // to the screen.
        screen = Robolectric.buildActivity(LanguageFirstOpenActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getChildAt only sees rows that are laid out, so an index past the laid-out rows gives null
     * and a NullPointerException.
     */
    private String row(int i) {
        return ((TextView) screen.binding.rvLanguages.getChildAt(i).findViewById(R.id.tv_title_language)).getText().toString();
    }

    /**
     * Requires the screen to be finishing with RESULT_OK before it hands back the result intent.
     */
    private Intent resultBackToCaller() {
        assertTrue(screen.isFinishing());
        ShadowActivity shadow = shadowOf(screen);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        return shadow.getResultIntent();
    }

    @Test
    public void listsTheLanguagesAndReturnsThePickedOne() {
        RecyclerView list = screen.binding.rvLanguages;
        assertEquals(5, list.getChildCount());
        assertEquals("English", row(0));
        View portuguese = null;
        // The row order depends on the device locale, so every laid-out row is scanned for the
        // Portuguese title rather than using a fixed index.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (row(i).equals("Português")) {
                portuguese = list.getChildAt(i);
            }
        }
        portuguese.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm button only counts once it is visible, so its visibility is checked after a
        // row has been picked.
        assertEquals(View.VISIBLE, screen.binding.ivConfirm.getVisibility());
        screen.binding.ivConfirm.performClick();

        Intent result = resultBackToCaller();
        assertEquals("pt", result.getStringExtra("language"));
        assertTrue(result.getBooleanExtra("isUserSelect", false));
    }

    @Test
    @Config(qualifiers = "es-w360dp-h780dp")
    public void theDeviceLanguageComesFirstAndBackReturnsItUnchosen() {
        assertEquals("Español", row(0));
        // The "es" qualifier makes Spanish the device locale, which puts it in the first row and
        // makes it the preselected code.
        assertEquals("es", screen.selectedLanguageCode);
        screen.onBackPressed();

        Intent result = resultBackToCaller();
        assertEquals("es", result.getStringExtra("language"));
        // The default passed here is true, so the assertion only passes if the screen really wrote
        // false for a choice the user did not make.
        assertFalse(result.getBooleanExtra("isUserSelect", true));
    }
}
