/*
 * Retrofit callback that, when a response has a non-null body, stores it as the activity's
 * category model. If that model holds at least one category, it fills categoriesRecycler with a
 * horizontal list backed by a ThemeCategoryAdapter over those categories. Failures and empty
 * bodies leave the recycler unchanged.
 */
package app.ui2;

import androidx.recyclerview.widget.LinearLayoutManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.adapters2.ThemeCategoryAdapter;

import ph.talrolor.photoslideshowwithmusic.act.ThemesDisplayActivity;
import ph.talrolor.photoslideshowwithmusic.model.MasterCategoryDataModel;

public final class CategoryResultListener implements Callback
{
    public final ThemesDisplayActivity activity;

    public CategoryResultListener(final ThemesDisplayActivity activity)
    {
        this.activity = activity;
    }

    /**
     * A failed request is ignored: nothing is shown and nothing is retried.
     */
    @Override
    public final void onFailure(final Call request, final Throwable error)
    {
    }

    @Override
    public final void onResponse(final Call request, final Response response)
    {
        final Object object1;
        if ((object1 = response.body()) != null)
        {
            ThemesDisplayActivity displayActivity = activity;

            displayActivity.categoryData = (MasterCategoryDataModel) object1;
            // categoryData is already replaced before this check, so an empty category list leaves
            // the earlier categoryList and adapter in place.
            if ((displayActivity.categoryData != null) && (displayActivity.categoryData.getCategory() != null) && (activity.categoryData.getCategory().size() > 0))
            {
                displayActivity.categoryList = displayActivity.categoryData.getCategory();
                displayActivity.categoriesRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

                ThemeCategoryAdapter adapter = new ThemeCategoryAdapter(activity, activity.categoryList);

                displayActivity.categoriesRecycler.setAdapter(adapter);
            }
        }
    }
}
