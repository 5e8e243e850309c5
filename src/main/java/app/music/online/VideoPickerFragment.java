/*
 * Fragment that lists videos with a search box and works like the offline music list. onCreateView
 * wires the list, the search field and the clear icon, and starts a MediaLoadTask in the
 * background. Typing filters allVideos into filteredVideos by case-insensitive name. When an
 * activity started with request code 101 returns RESULT_OK, this fragment finishes its own
 * activity with a "type" extra of "video".
 */
package app.music.online;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.VideoListAdapter;
import app.ui2.MediaLoadTask;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

import ph.talrolor.photoslideshowwithmusic.R;
import ph.talrolor.photoslideshowwithmusic.act.ThemeCreatingActivity;
import ph.talrolor.photoslideshowwithmusic.model.VideoInfo;
import ph.talrolor.photoslideshowwithmusic.utils.WrapContentLinearLayoutManager;

import app.slideshow.data.AppState;

public class VideoPickerFragment extends Fragment implements TextWatcher, View.OnClickListener {
    /**
     * Set in onCreateView to the fragment whose view was created last, giving other classes a
     * static way to reach it.
     */
    public static VideoPickerFragment instance;
    public EditText searchInput;
    public ImageView clearButton;
    public RecyclerView recyclerView;

    /**
     * List the adapter is given at creation; searching does nothing while it is empty.
     */
    public ArrayList allVideos;
    /**
     * Cleared and refilled by every filterVideos call, then shown by the adapter.
     */
    public ArrayList filteredVideos;

    public VideoListAdapter adapter;

    /**
     * Keeps videos whose Vname contains the query in any case; for example "trip" keeps "Beach
     * Trip". If allVideos changes during the loop, the method starts over with an empty query, so
     * every video is shown.
     */
    public final void filterVideos(String query) {
        try {
            this.filteredVideos.clear();
            for (VideoInfo videoInfo : (ArrayList<VideoInfo>) this.allVideos) {
                if (videoInfo.Vname.toLowerCase().contains(query.toLowerCase())) {
                    this.filteredVideos.add(videoInfo);
                }
            }
            this.adapter.items = this.filteredVideos;
            this.adapter.notifyDataSetChanged();
        } catch (ConcurrentModificationException e) {
            filterVideos("");
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 101 && resultCode == -1) {
            if (AppState.currentScreen.equalsIgnoreCase("theme")) {
                ThemeCreatingActivity.instance.doNotTrigger = true;
            }
            Intent intent2 = new Intent();
            intent2.putExtra("type", "video");
            getActivity().setResult(-1, intent2);
            getActivity().finish();
        }
    }

    @Override
    public final void onClick(View view) {
        // Only the clear icon is registered here; emptying the text goes through onTextChanged,
        // which restores the icon and the full list.
        if (view == this.clearButton) {
            this.searchInput.setText("");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.layout_fragment_list, viewGroup, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_search_music);
        EditText editText = (EditText) inflate.findViewById(R.id.et_search);
        this.searchInput = editText;
        editText.addTextChangedListener(this);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_clear_search);
        this.clearButton = imageView;
        imageView.setOnClickListener(this);
        instance = this;
        this.filteredVideos = new ArrayList();
        new ArrayList();
        this.allVideos = new ArrayList();
        this.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), 1));
        VideoListAdapter videoListAdapter = new VideoListAdapter(getActivity(), this.allVideos);
        this.adapter = videoListAdapter;
        this.recyclerView.setAdapter(videoListAdapter);
        // The thread pool executor lets this load run alongside other AsyncTasks rather than wait
        // on the default serial executor.
        new MediaLoadTask(this, 5).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        return inflate;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        try {
            if (this.allVideos.size() > 0) {
                if (this.searchInput.length() > 0) {
                    this.clearButton.setImageResource(R.drawable.ic_search_clear);
                    this.clearButton.setClickable(true);
                } else if (this.searchInput.length() == 0) {
                    this.clearButton.setImageResource(R.drawable.ic_search);
                    this.clearButton.setClickable(false);
                    this.adapter.items = this.allVideos;
                    this.adapter.notifyDataSetChanged();
                }
                filterVideos(charSequence.toString());
            }
        } catch (NullPointerException | ArrayIndexOutOfBoundsException unused) {
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }
}
