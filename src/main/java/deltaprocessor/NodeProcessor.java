package deltaprocessor;

import android.view.View;

import org.json.JSONObject;

/**
 * Builds the state of a view for the ad view walk and walks the views below it.
 */
public interface NodeProcessor {
    JSONObject getViewState(View view);

    void visitChildren(View view, JSONObject state, TreeWalker walker, boolean recursive);
}
