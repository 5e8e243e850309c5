/*
 * Builds one picker page as a four-column grid, whose ImageAdapter shows the sticker list chosen
 * by the page position in the fragment arguments. Positions 0 to 4 map to the flower, animal,
 * love, food and holiday lists, and every other position, negatives included, gets the emoji list.
 */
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
 * One tab of the sticker picker: a grid of the sticker images of the category at this page's
 * position ("FragmentPagerItem:Position"), in the order of StickerPickerActivity's tab names.
 */
public class StickerPageFragment extends Fragment {

    public StickerPageFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // With no arguments the page falls back to position 0, the flower list; getInt also
        // returns 0 when the key is absent.
        int position = args == null ? 0 : args.getInt("FragmentPagerItem:Position");
        RecyclerView grid = new RecyclerView(requireContext());
        grid.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        grid.setAdapter(new ImageAdapter(requireContext(), stickersOf(position)));
        return grid;
    }

    static ArrayList stickersOf(int position) {
        ArrayList list;
        switch (position) {
            case 0:
                list = StickerPickerActivity.flowerStickers;
                break;
            case 1:
                list = StickerPickerActivity.animalStickers;
                break;
            case 2:
                list = StickerPickerActivity.loveStickers;
                break;
            case 3:
                list = StickerPickerActivity.foodStickers;
                break;
            case 4:
                list = StickerPickerActivity.holidayStickers;
                break;
            default:
                list = StickerPickerActivity.emojiStickers;
                break;
        }
        // The lists are static fields of StickerPickerActivity and may be null when the page is
        // built; an empty list then gives an empty grid instead of a null list for the adapter.
        return list != null ? list : new ArrayList();
    }
}
