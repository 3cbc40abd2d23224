// Stand-in written for this app (not the library's code): WeSwipe is not served by the registry.
package cn.we.swipe.helper;

import androidx.recyclerview.widget.RecyclerView;

/** Lets the rows of a RecyclerView slide open sideways; see WeSwipeHelper. */
public class WeSwipe {

    private WeSwipe(RecyclerView recyclerView) {
        WeSwipeHelper helper = new WeSwipeHelper(recyclerView.getContext());
        recyclerView.addOnItemTouchListener(helper);
        recyclerView.setRecyclerListener(helper::closeNow);
    }

    public static WeSwipe attach(RecyclerView recyclerView) {
        return new WeSwipe(recyclerView);
    }

    /** The library chooses how the menu follows the row; this stand-in has one way for every type. */
    public WeSwipe setType(int type) {
        return this;
    }
}
