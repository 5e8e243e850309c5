/*
 * Receives Retrofit responses for three kinds of request chosen by type. Type 0 stores the
 * FirebaseModel and its check in MyApplication and may show an update dialog wired to
 * DismissDialogListener and OpenLinkListener. Type 1 records whether the body reported an error
 * through MyApplication.saveUpdateKey. Any other type appends fetched themes to the adapter of a
 * ThemesDisplayActivity. Failures matter only for type 1, where they save true as an error body
 * does.
 */
package ph.talrolor.photoslideshowwithmusic;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ph.talrolor.photoslideshowwithmusic.act.ThemesDisplayActivity;
import ph.talrolor.photoslideshowwithmusic.model.FirebaseModel;
import ph.talrolor.photoslideshowwithmusic.model.MasterTemplateDataModel;
import ph.talrolor.photoslideshowwithmusic.model.MasterTemplateWithAdsDataModel;
import ph.talrolor.photoslideshowwithmusic.model.TemplateDataModel;

import app.adapters2.TemplateAdapter;

/**
 * Handles server responses: 0 = update check dialog, 1 = update key flag,
 * any other type = loading more themes into a ThemesDisplayActivity.
 */
public final class ResponseHandler implements Callback {
    /**
     * Selects the branch in both callbacks; any value other than 0 and 1 requires activity to be a
     * ThemesDisplayActivity, because the default branch casts it.
     */
    public final int type;
    public final Activity activity;

    public ResponseHandler(Activity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call request, Response response) {
        switch (this.type) {
            case 0: {
                // The assignment inside the condition stores the body in
                // MyApplication.firebaseModel before getError is read, so an error body is still
                // stored but sets neither check nor isDebugFlag.
                if (response.body() != null && !(MyApplication.firebaseModel = (FirebaseModel) response.body()).getError()) {
                    MyApplication.check = MyApplication.firebaseModel.getCheck();
                    // The dialog needs isDebugFlag false and a versionCode above 110: 111 shows
                    // it, 110 does not. isDebugFlag turns true below after any non-error check, so
                    // later type-0 responses skip the dialog while it stays set.
                    if (!MyApplication.isDebugFlag && MyApplication.check.getVersionCode() > 110) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        View v = LayoutInflater.from(activity).inflate(R.layout.app_new_update_dialog, (ViewGroup) null, false);
                        builder.setView(v);
                        AlertDialog dialog = builder.create();

                        ImageView newAppIcon = v.findViewById(R.id.icon);
                        TextView appName = v.findViewById(R.id.title);
                        TextView message = v.findViewById(R.id.message);

                        Button btn_downlaod = v.findViewById(R.id.btn_downlaod_update);
                        Button btn_skip = v.findViewById(R.id.btn_skip_update);
                        Button btn_later = v.findViewById(R.id.btn_later_update);

                        message.setText(MyApplication.check.getUpdateMessage());

                        // A forceUpdate of 1 hides both dismiss buttons; with setCancelable(false)
                        // below, back presses don't close it either, leaving only the download
                        // button.
                        if (MyApplication.check.getForceUpdate() == 1) {
                            btn_later.setVisibility(View.GONE);
                            btn_skip.setVisibility(View.GONE);
                        } else {
                            btn_later.setVisibility(View.VISIBLE);
                            btn_skip.setVisibility(View.VISIBLE);
                        }

                        String appLink;
                        // isNewApp 1 promotes a separate app under its own name; any other value
                        // presents an update of this app under getAppname.
                        if (MyApplication.check.getIsNewApp() == 1) {//install app
                            btn_downlaod.setText("Install Now!");
                            newAppIcon.setImageResource(2131231411);
                            appName.setText(MyApplication.check.getNewAppName());
                            appLink = MyApplication.check.getNewAppLink();
                        } else {
                            btn_downlaod.setText("Update Now!");
                            newAppIcon.setImageResource(2131231932);
                            appName.setText(MyApplication.check.getAppname());
                            appLink = MyApplication.check.getNewAppLink();
                        }

                        // Both dismiss buttons behave the same, since DismissDialogListener
                        // dismisses for any kind.
                        btn_skip.setOnClickListener(new DismissDialogListener(dialog, 0));
                        btn_later.setOnClickListener(new DismissDialogListener(dialog, 1));
                        btn_downlaod.setOnClickListener(new OpenLinkListener(activity, appLink, dialog));

                        // The transparent window background lets the inflated layout draw its own
                        // shape.
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);


                        dialog.setCancelable(false);
                        // Showing a dialog for a finishing activity can fail with a bad window
                        // token, so it is skipped then; isDebugFlag is still set below.
                        if (!activity.isFinishing()) {
                            dialog.show();
                        }
                    }
                    MyApplication.isDebugFlag = true;
                }
            }
            break;
            case 1: {
                if (response.body() != null) {
                    FirebaseModel firebaseModelResponse = (FirebaseModel) response.body();
                    if (!firebaseModelResponse.getError()) {
                        // A non-error body saves false and an error body true; a null body saves
                        // nothing.
                        MyApplication.saveUpdateKey(false);
                    } else {
                        MyApplication.saveUpdateKey(true);
                    }
                }
            }
            break;
            default: {
                // This local shadows the field and is the cast ThemesDisplayActivity used for the
                // rest of the branch.
                ThemesDisplayActivity activity = (ThemesDisplayActivity) this.activity;
                // activity.templateData is overwritten even when the payload is null, which drops the
                // previous model.
                activity.templateData = (MasterTemplateDataModel) response.body();
                if (activity.templateData != null && activity.templateData.getThemes() != null) {
                    // An empty themes list only shows a toast; a null model or list does nothing,
                    // leaving the recycler and loading layout as they were.
                    if (activity.templateData.getThemes().size() > 0) {
                        ArrayList<MasterTemplateWithAdsDataModel> stringArray = new ArrayList<>();
                        for (int j = 0; j < activity.templateData.getThemes().size(); j++) {
                            // Each theme is wrapped with the tag "data" in a
                            // MasterTemplateWithAdsDataModel, the element type of the adapter's
                            // templates list.
                            stringArray.add(new MasterTemplateWithAdsDataModel("data", (TemplateDataModel) activity.templateData.getThemes().get(j)));
                        }
                        TemplateAdapter templateAdapter = activity.templateAdapter;
                        // The count is read before addAll so the range starts at the first new
                        // row: with 10 rows and 5 themes, positions 10 to 14 are reported as
                        // inserted.
                        int start = templateAdapter.getItemCount();
                        templateAdapter.templates.addAll(stringArray);
                        templateAdapter.notifyItemRangeInserted(start, stringArray.size());
                        // The list is shown and the loading layout hidden only when rows were
                        // added.
                        activity.themesRecycler.setVisibility(View.VISIBLE);
                        activity.loadLayout.setVisibility(View.GONE);
                    } else {
                        Toast.makeText(activity, "No More Themes!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onFailure(Call request, Throwable th) {
        // Only type 1 reacts to a failure, saving true as for an error body; type 0 and theme
        // requests ignore it, so a failed theme load leaves the loading layout showing.
        switch (this.type) {
            case 0:
                break;
            case 1: {
                MyApplication.saveUpdateKey(true);
            }
        }
    }
}
