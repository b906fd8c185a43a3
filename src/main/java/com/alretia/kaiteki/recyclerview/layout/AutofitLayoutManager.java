package com.alretia.kaiteki.recyclerview.layout;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * RecyclerView.LayoutManager implementation that will position items in grid-like fashion, using {@link GridLayoutManager}, where a column
 * width can be specified. The number of columns is adapted to the available space of the RecyclerView.
 */
public final class AutofitLayoutManager extends GridLayoutManager {

    /**
     * 48dp turned into pixels using the system display metrics, not the metrics of a given
     * context.
     */
    public final static int DEFAULT_COLUMN_WIDTH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48.0f,
            Resources.getSystem()
                    .getDisplayMetrics());
    public int columnWidth;
    /**
     * Set whenever columnWidth changes, so the span count is worked out once on the next layout
     * pass.
     */
    public boolean pendingUpdate = false;

    /**
     * Creates a new AutofitLayoutManager
     * @param context This param is used to resolve a dimen from resources
     * @param columnWidthResId A resource identifier for dimen that will be used as the columns width. Falls back to 48dp
     * @param orientation The layout orientation
     * @param reverseLayout Whether the layout is reversed
     * @param defaultsMask Bit 4 selects the default orientation (1), bit 8 the default reverseLayout (false)
     */
    public AutofitLayoutManager(Context context, int columnWidthResId, int orientation, boolean reverseLayout, int defaultsMask) {
        // The span count is recalculated from the column width before anything is laid out.
        super(context, /* int spanCount */ 1,
                (defaultsMask & 4) != 0 ? 1 : orientation,
                (defaultsMask & 8) != 0 ? false : reverseLayout);
        Intrinsics.checkNotNullParameter(context, "context");
        int width = context.getResources()
            .getDimensionPixelSize(columnWidthResId);
        // A zero or negative dimen falls back to 48dp, so columnWidth is always positive after
        // construction.
        if (width <= 0) width = DEFAULT_COLUMN_WIDTH;
        // Since columnWidth starts at 0, a positive width always marks an update here.
        if (width > 0 && width != columnWidth) {
            columnWidth = width;
            pendingUpdate = true;
        }
    }

    /**
     * Recalculates the span count from the column width before the children are laid out.
     * @param recycler The recycler of the RecyclerView
     * @param state The current state of the RecyclerView
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Runs before the layout pass, so children are placed with the new span count.
        if (pendingUpdate && columnWidth > 0) {
            // Available space without paddings: width when vertical, height otherwise
            int spanCount = Math.max(1, (getOrientation() == 1
                ? (getWidth() - getPaddingRight()) - getPaddingLeft()
                : (getHeight() - getPaddingTop()) - getPaddingBottom()) / columnWidth);
            setSpanCount(spanCount);
            pendingUpdate = false;
        }
        super.onLayoutChildren(recycler, state);
    }
}
