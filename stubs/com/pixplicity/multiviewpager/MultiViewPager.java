// Stand-in for MultiViewPager (not served by any registry): a plain support-v4 ViewPager.
package com.pixplicity.multiviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class MultiViewPager extends ViewPager {

    public MultiViewPager(Context context) {
        super(context);
    }

    /**
     * Custom attributes are not read here; the real pager reads matchChildWidth.
     */
    public MultiViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
