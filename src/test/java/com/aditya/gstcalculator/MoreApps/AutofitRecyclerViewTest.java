/*
 * Checks how AutofitRecyclerView sets its grid's span count: spansAt measures the view at an exact
 * width and reads the count back from its manager, so the count must be set during measure.
 */
package com.aditya.gstcalculator.MoreApps;

import static org.junit.Assert.assertEquals;

import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AutofitRecyclerViewTest {

    private static int spansAt(AutofitRecyclerView view, int width) {
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY));
        return view.manager.getSpanCount();
    }

    @Test
    public void columnWidthSetsTheSpanCountFromTheWidth() {
        AutofitRecyclerView view = new AutofitRecyclerView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.columnWidth, "300px").build());
        // 1080 px over 300 px columns gives 3; 200 px, narrower than one column, still gives 1.
        assertEquals(3, spansAt(view, 1080));
        assertEquals(1, spansAt(view, 200));
    }

    @Test
    public void withoutColumnWidthTheGridKeepsOneColumn() {
        assertEquals(1, spansAt(new AutofitRecyclerView(RuntimeEnvironment.getApplication()), 1080));
    }
}
