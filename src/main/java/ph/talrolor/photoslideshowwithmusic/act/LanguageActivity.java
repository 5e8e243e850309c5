/*
 * Lets the user pick the app's language from fifteen options and keeps three things in step: the
 * shared language code, the tick icons and the activity's resource locale. Every tick icon and
 * every language card sends its clicks to onClick. onClick marks the chosen tick through one of
 * the select methods, writes the code to AppState.languageCode and then passes that same code to
 * applyLocale. onCreate reads AppState.languageCode once to show the current choice, and onStop
 * writes it to the MyPrefs shared preferences under selected_language. The code strings tested in
 * onCreate must match the ones onClick writes exactly, or a chosen language shows no tick when the
 * screen is opened again.
 */
package ph.talrolor.photoslideshowwithmusic.act;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.MutableLiveData;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.slideshow.data.AppState;

import java.util.Locale;

import ads.AdManager;

import ph.talrolor.photoslideshowwithmusic.MyApplication;
import ph.talrolor.photoslideshowwithmusic.R;

import app.ui.ClickHandler;

import observer.ObserverAdapter;

import localization.LocaleHelper;

/**
 * This activity is the one click listener for thirty views, fifteen ticks and fifteen cards, so
 * onClick can tell them apart only by view id.
 */
public class LanguageActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int DEFAULT_VALUE;
    /**
     * Row views for each language, looked up by their ll ids in onCreate; a click on a card is
     * handled exactly like a click on the matching tick.
     */
    public CardView bengaliCard;
    public CardView russianCard;
    public CardView germanCard;
    public CardView indonesianCard;
    public CardView arabicCard;
    public CardView spanishCard;
    public CardView koreanCard;
    public CardView englishCard;
    public CardView hindiCard;
    public CardView frenchCard;
    public CardView urduCard;
    public CardView italianCard;
    public CardView dutchCard;
    public CardView chineseCard;
    public CardView portugueseCard;
    /**
     * Its id is not one that onClick handles, so onCreate gives it its own ClickHandler listener
     * instead of this activity.
     */
    public ImageView backButton;
    public FrameLayout bannerContainer;
    public View shimmerHost;
    public ShimmerFrameLayout shimmerLayout;
    /**
     * Tick icons, one per language, which also take clicks. After any select method runs, exactly
     * one shows tick_select and the other fourteen show tick_unselect; before the first such call
     * each shows whatever the layout sets.
     */
    public ImageView englishTick;
    public ImageView hindiTick;
    public ImageView frenchTick;
    public ImageView portugueseTick;
    public ImageView bengaliTick;
    public ImageView russianTick;
    public ImageView germanTick;
    public ImageView indonesianTick;
    public ImageView arabicTick;
    public ImageView spanishTick;
    public ImageView koreanTick;
    public ImageView chineseTick;
    public ImageView dutchTick;
    public ImageView italianTick;
    public ImageView urduTick;

    /**
     * Sets all fifteen ticks rather than just the old and the new one, so it needs no record of
     * the previous choice. A language added to the screen needs a line in every select method, or
     * its tick could stay selected beside another.
     */
    public final void selectIndonesian() {
        englishTick.setImageResource(R.drawable.tick_unselect);
        hindiTick.setImageResource(R.drawable.tick_unselect);
        frenchTick.setImageResource(R.drawable.tick_unselect);
        portugueseTick.setImageResource(R.drawable.tick_unselect);
        bengaliTick.setImageResource(R.drawable.tick_unselect);
        russianTick.setImageResource(R.drawable.tick_unselect);
        germanTick.setImageResource(R.drawable.tick_unselect);
        indonesianTick.setImageResource(R.drawable.tick_select);
        arabicTick.setImageResource(R.drawable.tick_unselect);
        spanishTick.setImageResource(R.drawable.tick_unselect);
        koreanTick.setImageResource(R.drawable.tick_unselect);
        chineseTick.setImageResource(R.drawable.tick_unselect);
        dutchTick.setImageResource(R.drawable.tick_unselect);
        urduTick.setImageResource(R.drawable.tick_unselect);
        italianTick.setImageResource(R.drawable.tick_unselect);
    }

    /**
     * Called from onClick for a tap on ivItalian or llItalian, and from onCreate when
     * AppState.languageCode is "it".
     */
    public final void selectItalian() {
        englishTick.setImageResource(R.drawable.tick_unselect);
        hindiTick.setImageResource(R.drawable.tick_unselect);
        frenchTick.setImageResource(R.drawable.tick_unselect);
        portugueseTick.setImageResource(R.drawable.tick_unselect);
        bengaliTick.setImageResource(R.drawable.tick_unselect);
        russianTick.setImageResource(R.drawable.tick_unselect);
        germanTick.setImageResource(R.drawable.tick_unselect);
        indonesianTick.setImageResource(R.drawable.tick_unselect);
        arabicTick.setImageResource(R.drawable.tick_unselect);
        spanishTick.setImageResource(R.drawable.tick_unselect);
        koreanTick.setImageResource(R.drawable.tick_unselect);
        chineseTick.setImageResource(R.drawable.tick_unselect);
        dutchTick.setImageResource(R.drawable.tick_unselect);
        urduTick.setImageResource(R.drawable.tick_unselect);
        italianTick.setImageResource(R.drawable.tick_select);
    }

    /**
     * Each call targets a different view, so the order of these fifteen calls does not change the
     * result; only which tick gets tick_select matters, here koreanTick.
     */
    public final void selectKorean() {
        englishTick.setImageResource(R.drawable.tick_unselect);
        hindiTick.setImageResource(R.drawable.tick_unselect);
        frenchTick.setImageResource(R.drawable.tick_unselect);
        portugueseTick.setImageResource(R.drawable.tick_unselect);
        bengaliTick.setImageResource(R.drawable.tick_unselect);
        russianTick.setImageResource(R.drawable.tick_unselect);
        germanTick.setImageResource(R.drawable.tick_unselect);
        indonesianTick.setImageResource(R.drawable.tick_unselect);
        arabicTick.setImageResource(R.drawable.tick_unselect);
        spanishTick.setImageResource(R.drawable.tick_unselect);
        koreanTick.setImageResource(R.drawable.tick_select);
        chineseTick.setImageResource(R.drawable.tick_unselect);
        dutchTick.setImageResource(R.drawable.tick_unselect);
        urduTick.setImageResource(R.drawable.tick_unselect);
        italianTick.setImageResource(R.drawable.tick_unselect);
    }

    /**
     * Changes only the images. The caller sets the language code and the locale, so calling this
     * alone leaves AppState.languageCode as it was.
     */
    public final void selectUrdu() {
        englishTick.setImageResource(R.drawable.tick_unselect);
        hindiTick.setImageResource(R.drawable.tick_unselect);
        frenchTick.setImageResource(R.drawable.tick_unselect);
        portugueseTick.setImageResource(R.drawable.tick_unselect);
        bengaliTick.setImageResource(R.drawable.tick_unselect);
        russianTick.setImageResource(R.drawable.tick_unselect);
        germanTick.setImageResource(R.drawable.tick_unselect);
        indonesianTick.setImageResource(R.drawable.tick_unselect);
        arabicTick.setImageResource(R.drawable.tick_unselect);
        spanishTick.setImageResource(R.drawable.tick_unselect);
        koreanTick.setImageResource(R.drawable.tick_unselect);
        chineseTick.setImageResource(R.drawable.tick_unselect);
        dutchTick.setImageResource(R.drawable.tick_unselect);
        urduTick.setImageResource(R.drawable.tick_select);
        italianTick.setImageResource(R.drawable.tick_unselect);
    }

    /**
     * Each select method is a full reset, so calling two in a row leaves only the second language
     * ticked. For example, selectEnglish followed by selectPortuguese ends with portugueseTick
     * alone on tick_select.
     */
    public final void selectPortuguese() {
        englishTick.setImageResource(R.drawable.tick_unselect);
        hindiTick.setImageResource(R.drawable.tick_unselect);
        frenchTick.setImageResource(R.drawable.tick_unselect);
        portugueseTick.setImageResource(R.drawable.tick_select);
        bengaliTick.setImageResource(R.drawable.tick_unselect);
        russianTick.setImageResource(R.drawable.tick_unselect);
        germanTick.setImageResource(R.drawable.tick_unselect);
        indonesianTick.setImageResource(R.drawable.tick_unselect);
        arabicTick.setImageResource(R.drawable.tick_unselect);
        spanishTick.setImageResource(R.drawable.tick_unselect);
        koreanTick.setImageResource(R.drawable.tick_unselect);
        chineseTick.setImageResource(R.drawable.tick_unselect);
        dutchTick.setImageResource(R.drawable.tick_unselect);
        urduTick.setImageResource(R.drawable.tick_unselect);
        italianTick.setImageResource(R.drawable.tick_unselect);
    }

    /**
     * Does not read AppState, so it gives the same result whether it runs before or after
     * languageCode changes.
     */
    public final void selectRussian() {
        englishTick.setImageResource(R.drawable.tick_unselect);
        hindiTick.setImageResource(R.drawable.tick_unselect);
        frenchTick.setImageResource(R.drawable.tick_unselect);
        portugueseTick.setImageResource(R.drawable.tick_unselect);
        bengaliTick.setImageResource(R.drawable.tick_unselect);
        russianTick.setImageResource(R.drawable.tick_select);
        germanTick.setImageResource(R.drawable.tick_unselect);
        indonesianTick.setImageResource(R.drawable.tick_unselect);
        arabicTick.setImageResource(R.drawable.tick_unselect);
        spanishTick.setImageResource(R.drawable.tick_unselect);
        koreanTick.setImageResource(R.drawable.tick_unselect);
        chineseTick.setImageResource(R.drawable.tick_unselect);
        dutchTick.setImageResource(R.drawable.tick_unselect);
        urduTick.setImageResource(R.drawable.tick_unselect);
        italianTick.setImageResource(R.drawable.tick_unselect);
    }

    /**
     * Reached through ivFuluosi or llSpainish in onClick, and through the code "es" in onCreate.
     */
    public final void selectSpanish() {
        englishTick.setImageResource(R.drawable.tick_unselect);
        hindiTick.setImageResource(R.drawable.tick_unselect);
        frenchTick.setImageResource(R.drawable.tick_unselect);
        portugueseTick.setImageResource(R.drawable.tick_unselect);
        bengaliTick.setImageResource(R.drawable.tick_unselect);
        russianTick.setImageResource(R.drawable.tick_unselect);
        germanTick.setImageResource(R.drawable.tick_unselect);
        indonesianTick.setImageResource(R.drawable.tick_unselect);
        arabicTick.setImageResource(R.drawable.tick_unselect);
        spanishTick.setImageResource(R.drawable.tick_select);
        koreanTick.setImageResource(R.drawable.tick_unselect);
        chineseTick.setImageResource(R.drawable.tick_unselect);
        dutchTick.setImageResource(R.drawable.tick_unselect);
        urduTick.setImageResource(R.drawable.tick_unselect);
        italianTick.setImageResource(R.drawable.tick_unselect);
    }

    /**
     * When AppState.currentScreen equals setting in any letter case, a new SettingActivity is
     * started before this one finishes, so the user lands on a fresh settings screen. With any
     * other value, finish alone returns to whatever activity is beneath. currentScreen must be
     * non-null, since equalsIgnoreCase is called on it.
     */
    @Override
    public final void onBackPressed() {
        if (AppState.currentScreen.equalsIgnoreCase("setting")) {
            startActivity(new Intent(LanguageActivity.this, SettingActivity.class));
            finish();
        } else {
            finish();
        }
    }

    /**
     * Routes by view id only, and each case lists a tick id and its card id. Ids not listed, such
     * as the back icon's, match no case and do nothing. The tick ids follow the fields assigned in
     * onCreate: ivAaseliya is the view held in arabicTick, ivYindun in indonesianTick, ivKoka in
     * koreanTick and ivFuluosi in spanishTick.
     */
    @Override
    public void onClick(View view) {
        // Both a language's tick icon and its card select that language
        switch (view.getId())
        {
            // Each case runs the same three steps. It updates the ticks, stores the code in the
            // shared AppState so onStop and other screens see it, then applies the code to this
            // activity's resources. Tapping the language already chosen repeats all three steps
            // with the same value.
            case R.id.ivAaseliya:
            case R.id.llArabic:
                selectArabic();
                AppState.languageCode = "ar";
                applyLocale(LanguageActivity.this, "ar");
                break;

            case R.id.ivBengali:
            case R.id.llBengali:
                selectBengali();
                AppState.languageCode = "bn";
                applyLocale(LanguageActivity.this, "bn");
                break;

            case R.id.ivChinese:
            case R.id.llChinese:
                selectChinese();
                AppState.languageCode = "zh";
                applyLocale(LanguageActivity.this, "zh");
                break;

            case R.id.ivDutch:
            case R.id.llDutch:
                selectDutch();
                AppState.languageCode = "nl";
                applyLocale(LanguageActivity.this, "nl");
                break;

            case R.id.ivEnglish:
            case R.id.llEnglish:
                selectEnglish();
                AppState.languageCode = "en";
                applyLocale(LanguageActivity.this, "en");
                break;

            case R.id.ivFrench:
            case R.id.llFrench:
                selectFrench();
                AppState.languageCode = "fr";
                applyLocale(LanguageActivity.this, "fr");
                break;

            case R.id.ivGerman:
            case R.id.llGerman:
                selectGerman();
                AppState.languageCode = "de";
                applyLocale(LanguageActivity.this, "de");
                break;

            case R.id.ivHindi:
            case R.id.llHindi:
                selectHindi();
                AppState.languageCode = "hi";
                applyLocale(LanguageActivity.this, "hi");
                break;

            case R.id.ivYindun:
            case R.id.llIndonesian:
                selectIndonesian();
                // This code string is stored and applied exactly as written, and onCreate compares
                // against the same string. A change to it must be made here, on the next line and
                // in the restore chain, or the Indonesian tick will not come back on reopening.
                AppState.languageCode = "in-rID";
                applyLocale(LanguageActivity.this, "in-rID");
                break;

            case R.id.ivItalian:
            case R.id.llItalian:
                selectItalian();
                AppState.languageCode = "it";
                applyLocale(LanguageActivity.this, "it");
                break;

            case R.id.ivKoka:
            case R.id.llKorean:
                selectKorean();
                AppState.languageCode = "ko";
                applyLocale(LanguageActivity.this, "ko");
                break;

            case R.id.ivUrdu:
            case R.id.llUrdu:
                selectUrdu();
                AppState.languageCode = "ur";
                applyLocale(LanguageActivity.this, "ur");
                break;

            case R.id.ivPortuguese:
            case R.id.llPortuguese:
                selectPortuguese();
                AppState.languageCode = "pt";
                applyLocale(LanguageActivity.this, "pt");
                break;

            case R.id.ivRussian:
            case R.id.llRussian:
                selectRussian();
                AppState.languageCode = "ru";
                applyLocale(LanguageActivity.this, "ru");
                break;

            case R.id.ivFuluosi:
            // The card id here is llSpainish, the same spelling onCreate uses when it finds
            // spanishCard; both must stay identical for card taps to reach this case.
            case R.id.llSpainish:
                selectSpanish();
                AppState.languageCode = "es";
                applyLocale(LanguageActivity.this, "es");
                break;
        }
    }

    /**
     * Order matters here. The night mode is set before super.onCreate, and every view is looked up
     * after setContentView, since findViewById returns null until the layout is inflated.
     * Listeners are attached before the current choice is shown, and the images set by the restore
     * chain replace the ones the layout defines.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        // The value 1 is AppCompatDelegate.MODE_NIGHT_NO, so the light theme is used whatever the
        // system setting. This default is process-wide, not limited to this screen.
        AppCompatDelegate.setDefaultNightMode(1);
        super.onCreate(bundle);
        setContentView(R.layout.act_language);
        bannerContainer = findViewById(R.id.banner_view_container);
        shimmerHost = this.findViewById(R.id.shimmerlayout);
        // Looked up inside shimmerHost rather than in the whole window, so the shimmer_Layout id
        // has to sit within that view's subtree.
        shimmerLayout = this.shimmerHost.findViewById(R.id.shimmer_Layout);
        backButton = findViewById(R.id.iv_back);
        englishTick = findViewById(R.id.ivEnglish);
        hindiTick = findViewById(R.id.ivHindi);
        frenchTick = findViewById(R.id.ivFrench);
        portugueseTick = findViewById(R.id.ivPortuguese);
        bengaliTick = findViewById(R.id.ivBengali);
        russianTick = findViewById(R.id.ivRussian);
        germanTick = findViewById(R.id.ivGerman);
        indonesianTick = findViewById(R.id.ivYindun);
        arabicTick = findViewById(R.id.ivAaseliya);
        this.spanishTick = findViewById(R.id.ivFuluosi);
        koreanTick = findViewById(R.id.ivKoka);
        chineseTick = findViewById(R.id.ivChinese);
        dutchTick = findViewById(R.id.ivDutch);
        italianTick = findViewById(R.id.ivItalian);
        urduTick = findViewById(R.id.ivUrdu);

        // Ticks take clicks too, so the icon alone is a tap target for its language.
        englishTick.setOnClickListener(this);
        hindiTick.setOnClickListener(this);
        frenchTick.setOnClickListener(this);
        portugueseTick.setOnClickListener(this);
        bengaliTick.setOnClickListener(this);
        russianTick.setOnClickListener(this);
        germanTick.setOnClickListener(this);
        indonesianTick.setOnClickListener(this);
        arabicTick.setOnClickListener(this);
        this.spanishTick.setOnClickListener(this);
        koreanTick.setOnClickListener(this);
        chineseTick.setOnClickListener(this);
        dutchTick.setOnClickListener(this);
        italianTick.setOnClickListener(this);
        urduTick.setOnClickListener(this);

        // Cards share this activity as listener with the ticks, and onClick pairs each card id
        // with its tick id.
        englishCard = findViewById(R.id.llEnglish);
        hindiCard = findViewById(R.id.llHindi);
        frenchCard = findViewById(R.id.llFrench);
        urduCard = findViewById(R.id.llUrdu);
        italianCard = findViewById(R.id.llItalian);
        dutchCard = findViewById(R.id.llDutch);
        chineseCard = findViewById(R.id.llChinese);
        portugueseCard = findViewById(R.id.llPortuguese);
        bengaliCard = findViewById(R.id.llBengali);
        russianCard = findViewById(R.id.llRussian);
        germanCard = findViewById(R.id.llGerman);
        indonesianCard = findViewById(R.id.llIndonesian);
        arabicCard = findViewById(R.id.llArabic);
        spanishCard = findViewById(R.id.llSpainish);
        koreanCard = findViewById(R.id.llKorean);

        englishCard.setOnClickListener(this);
        hindiCard.setOnClickListener(this);
        frenchCard.setOnClickListener(this);
        urduCard.setOnClickListener(this);
        italianCard.setOnClickListener(this);
        dutchCard.setOnClickListener(this);
        chineseCard.setOnClickListener(this);
        portugueseCard.setOnClickListener(this);
        bengaliCard.setOnClickListener(this);
        russianCard.setOnClickListener(this);
        germanCard.setOnClickListener(this);
        indonesianCard.setOnClickListener(this);
        arabicCard.setOnClickListener(this);
        spanishCard.setOnClickListener(this);
        koreanCard.setOnClickListener(this);

        // Shows the current language: each branch compares AppState.languageCode with one of the
        // fifteen codes onClick writes. If it matches none, no select method runs and every tick
        // keeps its layout image. languageCode must be non-null, since equals is called on it.
        // Only the ticks change here; applyLocale is not called.
        if (AppState.languageCode.equals("en"))
        {
            selectEnglish();
        }
        else if (AppState.languageCode.equals("hi"))
        {
            selectHindi();
        }
        else if (AppState.languageCode.equals("fr"))
        {
            selectFrench();
        }
        else if (AppState.languageCode.equals("pt"))
        {
            selectPortuguese();
        }
        else if (AppState.languageCode.equals("bn"))
        {
            selectBengali();
        }
        else if (AppState.languageCode.equals("ru"))
        {
            selectRussian();
        }
        else if (AppState.languageCode.equals("de"))
        {
            selectGerman();
        }
        else if (AppState.languageCode.equals("in-rID"))
        {
            selectIndonesian();
        }
        else if (AppState.languageCode.equals("ar"))
        {
            selectArabic();
        }
        else if (AppState.languageCode.equals("es"))
        {
            selectSpanish();
        }
        else if (AppState.languageCode.equals("nl"))
        {
            selectDutch();
        }
        else if (AppState.languageCode.equals("zh"))
        {
            selectChinese();
        }
        else if (AppState.languageCode.equals("it"))
        {
            selectItalian();
        }
        else if (AppState.languageCode.equals("ur"))
        {
            selectUrdu();
        }
        else if (AppState.languageCode.equals("ko"))
        {
            selectKorean();
        }

        // ClickHandler receives this activity and the value 6, so the back icon's clicks go
        // through that handler and not through this class's onClick.
        backButton.setOnClickListener(new ClickHandler(LanguageActivity.this, 6));
        // The LiveData observation after this line uses this activity as lifecycle owner. The
        // ObserverAdapter therefore gets values only while the activity is started or resumed, and
        // it is detached when the activity is destroyed.
        AdManager.getInstance();
        ((MutableLiveData) MyApplication.appInstance.dispatcher.payload).observe(LanguageActivity.this, new ObserverAdapter(LanguageActivity.this, 1));
    }

    /**
     * Saves on every stop, whether or not the choice changed, so the value in AppState is kept
     * however the user leaves: by back, by Home or to another activity. apply updates the
     * in-memory preferences at once and writes to disk in the background, so the save does not
     * block the UI thread.
     */
    @Override
    public final void onStop() {
        SharedPreferences.Editor editor = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
        editor.putString("selected_language", AppState.languageCode);
        editor.apply();
        super.onStop();
    }

    /**
     * Builds a Locale from the code through LocaleHelper.createLocale. It hands that Locale, the
     * activity's Resources and its current Configuration to LocaleHelper.updateConfiguration,
     * passing the configuration as both first and fourth argument. It works on the activity
     * argument, which onClick always passes as this one. Nothing here recreates the activity, so
     * views already inflated keep their text until they are built again.
     */
    public final void applyLocale(Activity activity, String str) {
        Locale locale = LocaleHelper.createLocale(str);
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        LocaleHelper.updateConfiguration(configuration, locale, resources, configuration);
    }

    /**
     * Called from the ivAaseliya and llArabic case, and when the restored code is "ar".
     */
    public final void selectArabic() {
        englishTick.setImageResource(R.drawable.tick_unselect);
        hindiTick.setImageResource(R.drawable.tick_unselect);
        frenchTick.setImageResource(R.drawable.tick_unselect);
        portugueseTick.setImageResource(R.drawable.tick_unselect);
        bengaliTick.setImageResource(R.drawable.tick_unselect);
        russianTick.setImageResource(R.drawable.tick_unselect);
        germanTick.setImageResource(R.drawable.tick_unselect);
        indonesianTick.setImageResource(R.drawable.tick_unselect);
        arabicTick.setImageResource(R.drawable.tick_select);
        spanishTick.setImageResource(R.drawable.tick_unselect);
        koreanTick.setImageResource(R.drawable.tick_unselect);
        chineseTick.setImageResource(R.drawable.tick_unselect);
        dutchTick.setImageResource(R.drawable.tick_unselect);
        urduTick.setImageResource(R.drawable.tick_unselect);
        italianTick.setImageResource(R.drawable.tick_unselect);
    }

    public final void selectBengali() {
        englishTick.setImageResource(R.drawable.tick_unselect);
        hindiTick.setImageResource(R.drawable.tick_unselect);
        frenchTick.setImageResource(R.drawable.tick_unselect);
        portugueseTick.setImageResource(R.drawable.tick_unselect);
        bengaliTick.setImageResource(R.drawable.tick_select);
        russianTick.setImageResource(R.drawable.tick_unselect);
        germanTick.setImageResource(R.drawable.tick_unselect);
        indonesianTick.setImageResource(R.drawable.tick_unselect);
        arabicTick.setImageResource(R.drawable.tick_unselect);
        spanishTick.setImageResource(R.drawable.tick_unselect);
        koreanTick.setImageResource(R.drawable.tick_unselect);
        chineseTick.setImageResource(R.drawable.tick_unselect);
        dutchTick.setImageResource(R.drawable.tick_unselect);
        urduTick.setImageResource(R.drawable.tick_unselect);
        italianTick.setImageResource(R.drawable.tick_unselect);
    }

    public final void selectChinese() {
        englishTick.setImageResource(R.drawable.tick_unselect);
        hindiTick.setImageResource(R.drawable.tick_unselect);
        frenchTick.setImageResource(R.drawable.tick_unselect);
        portugueseTick.setImageResource(R.drawable.tick_unselect);
        bengaliTick.setImageResource(R.drawable.tick_unselect);
        russianTick.setImageResource(R.drawable.tick_unselect);
        germanTick.setImageResource(R.drawable.tick_unselect);
        indonesianTick.setImageResource(R.drawable.tick_unselect);
        arabicTick.setImageResource(R.drawable.tick_unselect);
        spanishTick.setImageResource(R.drawable.tick_unselect);
        koreanTick.setImageResource(R.drawable.tick_unselect);
        chineseTick.setImageResource(R.drawable.tick_select);
        dutchTick.setImageResource(R.drawable.tick_unselect);
        urduTick.setImageResource(R.drawable.tick_unselect);
        italianTick.setImageResource(R.drawable.tick_unselect);
    }

    public final void selectDutch() {
        englishTick.setImageResource(R.drawable.tick_unselect);
        hindiTick.setImageResource(R.drawable.tick_unselect);
        frenchTick.setImageResource(R.drawable.tick_unselect);
        portugueseTick.setImageResource(R.drawable.tick_unselect);
        bengaliTick.setImageResource(R.drawable.tick_unselect);
        russianTick.setImageResource(R.drawable.tick_unselect);
        germanTick.setImageResource(R.drawable.tick_unselect);
        indonesianTick.setImageResource(R.drawable.tick_unselect);
        arabicTick.setImageResource(R.drawable.tick_unselect);
        spanishTick.setImageResource(R.drawable.tick_unselect);
        koreanTick.setImageResource(R.drawable.tick_unselect);
        chineseTick.setImageResource(R.drawable.tick_unselect);
        dutchTick.setImageResource(R.drawable.tick_select);
        urduTick.setImageResource(R.drawable.tick_unselect);
        italianTick.setImageResource(R.drawable.tick_unselect);
    }

    /**
     * The restore chain in onCreate tests "en" first, so it reaches this method after one
     * comparison; every other branch runs only after the earlier tests fail.
     */
    public final void selectEnglish() {
        englishTick.setImageResource(R.drawable.tick_select);
        hindiTick.setImageResource(R.drawable.tick_unselect);
        frenchTick.setImageResource(R.drawable.tick_unselect);
        portugueseTick.setImageResource(R.drawable.tick_unselect);
        bengaliTick.setImageResource(R.drawable.tick_unselect);
        russianTick.setImageResource(R.drawable.tick_unselect);
        germanTick.setImageResource(R.drawable.tick_unselect);
        indonesianTick.setImageResource(R.drawable.tick_unselect);
        arabicTick.setImageResource(R.drawable.tick_unselect);
        spanishTick.setImageResource(R.drawable.tick_unselect);
        koreanTick.setImageResource(R.drawable.tick_unselect);
        chineseTick.setImageResource(R.drawable.tick_unselect);
        dutchTick.setImageResource(R.drawable.tick_unselect);
        urduTick.setImageResource(R.drawable.tick_unselect);
        italianTick.setImageResource(R.drawable.tick_unselect);
    }

    public final void selectFrench() {
        englishTick.setImageResource(R.drawable.tick_unselect);
        hindiTick.setImageResource(R.drawable.tick_unselect);
        frenchTick.setImageResource(R.drawable.tick_select);
        portugueseTick.setImageResource(R.drawable.tick_unselect);
        bengaliTick.setImageResource(R.drawable.tick_unselect);
        russianTick.setImageResource(R.drawable.tick_unselect);
        germanTick.setImageResource(R.drawable.tick_unselect);
        indonesianTick.setImageResource(R.drawable.tick_unselect);
        arabicTick.setImageResource(R.drawable.tick_unselect);
        spanishTick.setImageResource(R.drawable.tick_unselect);
        koreanTick.setImageResource(R.drawable.tick_unselect);
        chineseTick.setImageResource(R.drawable.tick_unselect);
        dutchTick.setImageResource(R.drawable.tick_unselect);
        urduTick.setImageResource(R.drawable.tick_unselect);
        italianTick.setImageResource(R.drawable.tick_unselect);
    }

    public final void selectGerman() {
        englishTick.setImageResource(R.drawable.tick_unselect);
        hindiTick.setImageResource(R.drawable.tick_unselect);
        frenchTick.setImageResource(R.drawable.tick_unselect);
        portugueseTick.setImageResource(R.drawable.tick_unselect);
        bengaliTick.setImageResource(R.drawable.tick_unselect);
        russianTick.setImageResource(R.drawable.tick_unselect);
        germanTick.setImageResource(R.drawable.tick_select);
        indonesianTick.setImageResource(R.drawable.tick_unselect);
        arabicTick.setImageResource(R.drawable.tick_unselect);
        spanishTick.setImageResource(R.drawable.tick_unselect);
        koreanTick.setImageResource(R.drawable.tick_unselect);
        chineseTick.setImageResource(R.drawable.tick_unselect);
        dutchTick.setImageResource(R.drawable.tick_unselect);
        urduTick.setImageResource(R.drawable.tick_unselect);
        italianTick.setImageResource(R.drawable.tick_unselect);
    }

    /**
     * Like every select method, this assumes onCreate has already assigned all fifteen tick
     * fields; any field still null makes the call throw a NullPointerException.
     */
    public final void selectHindi() {
        englishTick.setImageResource(R.drawable.tick_unselect);
        hindiTick.setImageResource(R.drawable.tick_select);
        frenchTick.setImageResource(R.drawable.tick_unselect);
        portugueseTick.setImageResource(R.drawable.tick_unselect);
        bengaliTick.setImageResource(R.drawable.tick_unselect);
        russianTick.setImageResource(R.drawable.tick_unselect);
        germanTick.setImageResource(R.drawable.tick_unselect);
        indonesianTick.setImageResource(R.drawable.tick_unselect);
        arabicTick.setImageResource(R.drawable.tick_unselect);
        spanishTick.setImageResource(R.drawable.tick_unselect);
        koreanTick.setImageResource(R.drawable.tick_unselect);
        chineseTick.setImageResource(R.drawable.tick_unselect);
        dutchTick.setImageResource(R.drawable.tick_unselect);
        urduTick.setImageResource(R.drawable.tick_unselect);
        italianTick.setImageResource(R.drawable.tick_unselect);
    }

    static {
        // DEFAULT_VALUE gets its value in the static initializer because its declaration has none,
        // and a static final field must be assigned exactly once before the class finishes
        // initializing.
        DEFAULT_VALUE = 0;
    }
}
