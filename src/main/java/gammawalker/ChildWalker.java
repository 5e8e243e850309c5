package gammawalker;

import android.view.View;

import org.json.JSONObject;

import gammaprocessor.NodeProcessor;
import gammaprocessor.TreeWalker;

/**
 * Walks a view with the processor that handles it, adding its state below the parent state.
 */
public interface ChildWalker extends TreeWalker {
    void walk(View view, NodeProcessor processor, JSONObject parentState, boolean notify);
}
