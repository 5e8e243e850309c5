package app.network;

import ld.d_2;
import nd.c;
import nd.e_2;
import nd.o_2;

import ph.talrolor.photoslideshowwithmusic.model.FramesData;

public interface FrameService
{
    @o_2("get-frames")
    @e_2
    d_2<FramesData> getFrames(@c("field") String field);
}
