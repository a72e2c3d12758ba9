package views;

import android.view.View;

public final class ViewFinder {

    private ViewFinder() {
    }

    /** The view with that id in the tree under rootView, or null. */
    public static View findChildViewById(View rootView, int id) {
        return rootView.findViewById(id);
    }
}
