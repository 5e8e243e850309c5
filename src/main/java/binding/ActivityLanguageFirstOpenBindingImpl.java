/*
 * Finds the language screen's views in the inflated root and passes them up to the parent's
 * fields. mapBindings fills an eight-slot array: slot 0 is the root and slots 1 to 7 are the views
 * whose ids the static table lists.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.talroza.apero.languageopen.R;

/**
 * Binding of activity_language_first_open: the root is view 0, the others are found by id.
 */
public class ActivityLanguageFirstOpenBindingImpl extends ActivityLanguageFirstOpenBinding {
    /**
     * Maps each view's resource id to its slot in the bindings array. Being static, it is filled
     * once per class load and shared by every instance.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.header_view, 1);
        viewsWithIds.put(R.id.tv_title, 2);
        viewsWithIds.put(R.id.iv_secondary, 3);
        viewsWithIds.put(R.id.iv_confirm, 4);
        viewsWithIds.put(R.id.rv_languages, 5);
        viewsWithIds.put(R.id.ad_container, 6);
        viewsWithIds.put(R.id.native_ad_container, 7);
    }

    public ActivityLanguageFirstOpenBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 8 is the slot count, the root plus the seven ids in the table. Raising or lowering it
        // without changing the table would leave slots unfilled or out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewsWithIds));
    }

    private ActivityLanguageFirstOpenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot the table gave that id. For example, iv_confirm is slot 4,
        // so bindings[4] becomes ivConfirm, which is the fourth view parameter.
        super(bindingComponent, root, (FrameLayout) bindings[6], (LinearLayout) bindings[0],
                (RelativeLayout) bindings[1], (ImageView) bindings[4], (ImageView) bindings[3],
                (FrameLayout) bindings[7], (RecyclerView) bindings[5], (TextView) bindings[2]);
    }
}
