package helpers;

import android.view.View;
import android.view.ViewGroup;

/**
 * View lookups for the bindings.
 */
public final class ViewHelper {
    /** The first view with the id in the tree below root, or null. */
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
