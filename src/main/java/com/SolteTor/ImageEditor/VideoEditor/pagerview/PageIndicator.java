/*
 * Contract for a page indicator that follows a ViewPager's page changes, can jump to a page and
 * forwards events to another listener.
 */
package com.SolteTor.ImageEditor.VideoEditor.pagerview;

import android.support.v4.view.ViewPager;

// handle page indicator
public interface PageIndicator extends ViewPager.OnPageChangeListener {
    void setViewPager(ViewPager view);
    void setViewPager(ViewPager view, int initialPosition);
    void setCurrentItem(int item);
    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
    void notifyDataSetChanged();
}
