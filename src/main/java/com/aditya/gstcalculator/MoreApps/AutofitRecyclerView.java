/*
 * A RecyclerView that lays its items out in a grid whose column count follows its own measured
 * width. The constructors read the android:columnWidth attribute and install a one-span
 * GridLayoutManager, and each measure pass resets the span count from the width.
 */
package com.aditya.gstcalculator.MoreApps;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class AutofitRecyclerView extends RecyclerView {

    public GridLayoutManager manager;
    /**
     * Pixel width of one column; -1 (attribute absent) turns off the span recalculation.
     */
    public int columnWidth = -1;

    public AutofitRecyclerView(Context context) {
        super(context, null, 0);
        init(context, null);
    }

    public AutofitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init(context, attrs);
    }

    public AutofitRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs)
    {
        if (attrs != null)
        {
            TypedArray attributes = context.obtainStyledAttributes(attrs, new int[]
                    {
                            android.R.attr.columnWidth
                    });
            // getDimensionPixelSize converts dp or sp to pixels, with -1 as the fallback.
            this.columnWidth = attributes.getDimensionPixelSize(0, -1);
            attributes.recycle();
        }

        this.manager = new GridLayoutManager(getContext(), 1);
        setLayoutManager(this.manager);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec)
    {
        super.onMeasure(widthSpec, heightSpec);
        if (this.columnWidth > 0)
        {
            // Whole columns that fit: a 1080 px width with 300 px columns gives 3, and a 200 px
            // width gives 0, raised to 1.
            int spanCount = Math.max(1, getMeasuredWidth() / this.columnWidth);
            this.manager.setSpanCount(spanCount);
        }
    }
}
