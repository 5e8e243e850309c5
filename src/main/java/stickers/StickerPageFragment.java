package stickers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapters.ImageAdapter;
import ph.talrolor.photoslideshowwithmusic.slideshow.StickerPickerActivity;

/**
 * One tab of the sticker picker: a grid of the asset stickers of the category at the page's position
 * (the order of StickerPickerActivity.getCategoryNames()). A tap returns the sticker (ImageAdapter).
 */
public final class StickerPageFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int position = getArguments() != null ? getArguments().getInt("FragmentPagerItem:Position") : 0;
        ArrayList stickers;
        switch (position) {
            case 1:
                stickers = StickerPickerActivity.animalStickers;
                break;
            case 2:
                stickers = StickerPickerActivity.loveStickers;
                break;
            case 3:
                stickers = StickerPickerActivity.foodStickers;
                break;
            case 4:
                stickers = StickerPickerActivity.holidayStickers;
                break;
            case 5:
                stickers = StickerPickerActivity.emojiStickers;
                break;
            default:
                stickers = StickerPickerActivity.flowerStickers;
                break;
        }
        RecyclerView grid = new RecyclerView(inflater.getContext());
        grid.setLayoutManager(new GridLayoutManager(inflater.getContext(), 4));
        grid.setAdapter(new ImageAdapter(inflater.getContext(), stickers != null ? stickers : new ArrayList()));
        return grid;
    }
}
