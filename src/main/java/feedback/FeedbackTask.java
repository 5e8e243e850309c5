/*
 * Builds a star-rating dialog over an activity and acts on the rating that is submitted.
 * Constructing it registers it with AltEncoder as the current dialog. AltEncoder.apply calls show
 * once enough launches are counted. The Submit button passes the whole-star rating to submit,
 * which opens the store listing or a feedback e-mail.
 */
package feedback;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * The rate-the-app dialog for one screen: four or five stars open the store page, fewer open an
 * e-mail to the feedback address. AltEncoder.apply shows it.
 */
public final class FeedbackTask {
    public final AltEncoder config;
    public final Activity activity;

    public FeedbackTask(AltEncoder config, Activity activity) {
        this.config = config;
        this.activity = activity;
        // Each new task replaces the one AltEncoder.current returned before.
        AltEncoder.setCurrent(this);
    }

    public void show() {
        // A finishing activity gets no dialog.
        if (activity.isFinishing()) {
            return;
        }
        float density = activity.getResources().getDisplayMetrics().density;
        // 20 dp in pixels: at density 2.0 this is 40 px, and the stars get half of it, 20 px, as
        // top margin.
        int padding = (int) (20 * density);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        content.setBackgroundColor(0xFF263238);
        TextView text = new TextView(activity);
        text.setTextColor(Color.WHITE);
        text.setText(config.message == null || config.message.isEmpty() ? "How would you rate this app?" : config.message);
        content.addView(text);
        RatingBar stars = new RatingBar(activity);
        stars.setNumStars(5);
        // Whole stars only, so the rating is 0 to 5 in steps of 1.
        stars.setStepSize(1f);
        stars.setProgressTintList(ColorStateList.valueOf(config.color));
        stars.setProgressBackgroundTintList(ColorStateList.valueOf(Color.LTGRAY));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = padding / 2;
        content.addView(stars, params);
        new AlertDialog.Builder(activity)
                .setView(content)
                .setPositiveButton("Submit", (dialog, which) -> submit(stars.getRating()))
                .setNegativeButton("Later", (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void submit(float rating) {
        // Submitting with no star chosen does nothing.
        if (rating <= 0) {
            return;
        }
        String packageName = activity.getPackageName();
        try {
            // Four or five stars open the store app; if nothing handles market links, the web page
            // of the same listing opens instead.
            if (rating >= 4) {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
            } else if (config.email != null && !config.email.isEmpty()) {
                // Below four stars, an e-mail is offered only when an address is set; otherwise
                // nothing happens.
                Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + config.email));
                mail.putExtra(Intent.EXTRA_SUBJECT, "Feedback: " + activity.getApplicationInfo().loadLabel(activity.getPackageManager()));
                // A 3-star rating gives the text "Rating: 3/5".
                mail.putExtra(Intent.EXTRA_TEXT, "Rating: " + (int) rating + "/5\n");
                activity.startActivity(Intent.createChooser(mail, "Send feedback"));
            }
        } catch (ActivityNotFoundException ignored) {
            // Nothing on the device can open the link.
        }
    }
}
