package app.network;

import ld.d_2;
import nd.c;
import nd.e_2;
import nd.o_2;

import ph.talrolor.photoslideshowwithmusic.model.FirebaseModel;
import ph.talrolor.photoslideshowwithmusic.model.MasterCategoryDataModel;
import ph.talrolor.photoslideshowwithmusic.model.MasterTemplateDataModel;

public interface ApiService
{

    @o_2("get-themes")
    @e_2
    d_2<MasterTemplateDataModel> getThemes(@c("catid") int categoryId, @c("p") int pageNo);

    @o_2("get-category")
    d_2<MasterCategoryDataModel> getCategories();

    @o_2("updateCheck")
    @e_2
    d_2<FirebaseModel> checkUpdate(@c("package") String packageName);

    /**
     * The third argument is an app name sent under the device_name key, so callers must keep the
     * order token, device, name.
     */
    @o_2("insertUser-Token")
    @e_2
    d_2<FirebaseModel> registerUser(@c("token_id") String token,
                                    @c("device_id") String deviceId,
                                    @c("device_name") String appName);

}
