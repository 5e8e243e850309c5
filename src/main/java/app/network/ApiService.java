/*
 * Declares the Retrofit endpoints the app posts to: theme pages for a category, the category list,
 * an update check keyed by package name, and registration of a push token with device details.
 * Each method returns a Retrofit Call that the caller must execute or enqueue.
 */
package app.network;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import ph.talrolor.photoslideshowwithmusic.model.FirebaseModel;
import ph.talrolor.photoslideshowwithmusic.model.MasterCategoryDataModel;
import ph.talrolor.photoslideshowwithmusic.model.MasterTemplateDataModel;

public interface ApiService
{

    @POST("get-themes")
    @FormUrlEncoded
    Call<MasterTemplateDataModel> getThemes(@Field("catid") int categoryId, @Field("p") int pageNo);

    @POST("get-category")
    Call<MasterCategoryDataModel> getCategories();

    @POST("updateCheck")
    @FormUrlEncoded
    Call<FirebaseModel> checkUpdate(@Field("package") String packageName);

    @POST("insertUser-Token")
    @FormUrlEncoded
    Call<FirebaseModel> registerUser(@Field("token_id") String token,
                                    @Field("device_id") String deviceId,
                                    @Field("device_name") String appName);

}
