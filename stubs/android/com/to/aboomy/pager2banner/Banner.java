/*
 * Stand-in for the carousel library's Banner (not served by any registry): a view around
 * androidx ViewPager2 with the members the app calls. It turns to the next page every turning
 * interval while started, and back to the first after the last.
 */
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class Banner extends FrameLayout {

    private final ViewPager2 pager;
    private long autoTurningTime = 3000L;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = pager.getAdapter();
            if (adapter != null && adapter.getItemCount() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getItemCount());
            }
            postDelayed(this, autoTurningTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setAdapter(RecyclerView.Adapter<?> adapter) {
        pager.setAdapter(adapter);
        return this;
    }

    public Banner setAutoTurningTime(long millis) {
        autoTurningTime = millis;
        return this;
    }

    /**
     * Starts turning (again, from a full interval).
     */
    public void start() {
        stop();
        postDelayed(turn, autoTurningTime);
    }

    public void stop() {
        removeCallbacks(turn);
    }

    /**
     * Lets the neighbouring pages show in the given room on the left and on the right.
     */
    public Banner setPageMargin(int left, int right) {
        RecyclerView recyclerView = (RecyclerView) pager.getChildAt(0);
        recyclerView.setPadding(left, 0, right, 0);
        recyclerView.setClipToPadding(false);
        return this;
    }

    public Banner setPageTransformer(ViewPager2.PageTransformer transformer) {
        pager.setPageTransformer(transformer);
        return this;
    }
}
