/*
 * Declares one Retrofit endpoint that posts a single form field and returns frame data.
 */
package app.network;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import ph.talrolor.photoslideshowwithmusic.model.FramesData;

public interface FrameService
{
    @POST("get-frames")
    @FormUrlEncoded
    Call<FramesData> getFrames(@Field("field") String field);
}
