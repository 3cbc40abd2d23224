// Stand-in written for this app (not the library's code): StatusLayoutManager is not served by the
// registry. It puts the empty, error or loading layout in the place of the bound view within its
// parent, and puts the bound view back for success.
package me.bakumon.statuslayoutmanager.library;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class StatusLayoutManager {
    private final View contentLayout;
    private final Builder builder;
    private View emptyLayout;
    private View errorLayout;
    private View loadingLayout;
    /** The view now standing where the bound view stood. */
    private View currentLayout;

    private StatusLayoutManager(Builder builder) {
        this.builder = builder;
        contentLayout = builder.contentLayout;
        currentLayout = contentLayout;
    }

    public void showSuccessLayout() {
        show(contentLayout);
    }

    public void showLoadingLayout() {
        if (loadingLayout == null) {
            FrameLayout layout = new FrameLayout(contentLayout.getContext());
            layout.addView(new ProgressBar(layout.getContext()),
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            loadingLayout = prepare(layout, 0, false);
        }
        show(loadingLayout);
    }

    public void showEmptyLayout() {
        if (emptyLayout == null) {
            // When neither empty layout is set, emptyLayoutID stays 0 and inflating it throws, and
            // showErrorLayout does the same with no error layout set; the library instead falls
            // back to its own default empty and error layouts.
            emptyLayout = prepare(builder.emptyLayout != null ? builder.emptyLayout : inflate(builder.emptyLayoutID),
                    builder.emptyClickViewId, true);
        }
        show(emptyLayout);
    }

    public void showErrorLayout() {
        if (errorLayout == null) {
            errorLayout = prepare(inflate(builder.errorLayoutID), builder.errorClickViewId, false);
        }
        show(errorLayout);
    }

    private View inflate(int layoutId) {
        return LayoutInflater.from(contentLayout.getContext()).inflate(layoutId, null);
    }

    /** Gives a status layout the background colour and wires its click child to the listener. */
    private View prepare(View layout, int clickViewId, boolean empty) {
        if (builder.defaultBackgroundColor != 0) {
            layout.setBackgroundColor(builder.defaultBackgroundColor);
        }
        // A click view id of 0 wires no listener in this stub, whereas the library's default empty
        // and error layouts come with a clickable child whose id it uses when none is set.
        View clickView = clickViewId == 0 ? null : layout.findViewById(clickViewId);
        if (clickView != null && builder.onStatusChildClickListener != null) {
            clickView.setOnClickListener(v -> {
                if (empty) {
                    builder.onStatusChildClickListener.onEmptyChildClick(v);
                } else {
                    builder.onStatusChildClickListener.onErrorChildClick(v);
                }
            });
        }
        return layout;
    }

    private void show(View layout) {
        ViewGroup parent = (ViewGroup) currentLayout.getParent();
        if (layout == currentLayout || parent == null) {
            return;
        }
        int index = parent.indexOfChild(currentLayout);
        ViewGroup.LayoutParams params = currentLayout.getLayoutParams();
        parent.removeViewAt(index);
        if (layout.getParent() != null) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        parent.addView(layout, index, params);
        currentLayout = layout;
    }

    public static final class Builder {
        private final View contentLayout;
        private View emptyLayout;
        private int emptyLayoutID;
        private int emptyClickViewId;
        private int errorLayoutID;
        private int errorClickViewId;
        private int defaultBackgroundColor;
        private OnStatusChildClickListener onStatusChildClickListener;

        /** contentLayout is the view that the status layouts stand in for. */
        public Builder(View contentLayout) {
            this.contentLayout = contentLayout;
        }

        public Builder setEmptyLayout(View emptyLayout) {
            this.emptyLayout = emptyLayout;
            return this;
        }

        public Builder setEmptyLayout(int emptyLayoutResId) {
            this.emptyLayoutID = emptyLayoutResId;
            return this;
        }

        public Builder setEmptyClickViewID(int emptyClickViewId) {
            this.emptyClickViewId = emptyClickViewId;
            return this;
        }

        public Builder setErrorLayout(int errorLayoutResId) {
            this.errorLayoutID = errorLayoutResId;
            return this;
        }

        public Builder setErrorClickViewID(int errorClickViewId) {
            this.errorClickViewId = errorClickViewId;
            return this;
        }

        public Builder setDefaultLayoutsBackgroundColor(int defaultBackgroundColor) {
            this.defaultBackgroundColor = defaultBackgroundColor;
            return this;
        }

        public Builder setOnStatusChildClickListener(OnStatusChildClickListener listener) {
            this.onStatusChildClickListener = listener;
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
