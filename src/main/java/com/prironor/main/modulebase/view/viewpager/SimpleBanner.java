/*
 * A ViewPager 160 dp tall that runs a repeating task on the main thread while it is attached. Each
 * run moves forward one page, wrapping from the last page to the first, and then posts itself
 * again. Detaching cancels the pending run. After destroy(), later attaches no longer restart it.
 */
package com.prironor.main.modulebase.view.viewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * Home-screen banner: a ViewPager that turns to the next page every few seconds while it is
 * attached and has more than one page. destroy() stops the turning for good.
 */
public class SimpleBanner extends ViewPager {

    /**
     * Delay in milliseconds between two turns, also waited before the first turn after each
     * attach.
     */
    private static final long TURN_DELAY = 3000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mDestroyed;

    private final Runnable mTurnRunnable = new Runnable() {
        @Override
        public void run() {
            // With no adapter or a single page nothing moves, but the task still reposts itself,
            // so it keeps checking every 3 seconds until detached.
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                // The modulo wraps around: with 4 pages, item 3 goes to (3 + 1) % 4 = 0 and
                // scrolls back to the first page with animation.
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
            }
            mHandler.postDelayed(this, TURN_DELAY);
        }
    };

    public SimpleBanner(Context context) {
        super(context);
        // 160 dp converted to pixels; at density 2.0 this gives 320 px.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (160 * context.getResources().getDisplayMetrics().density)));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!mDestroyed) {
            // Removing first means a repeated attach never queues a second runnable, which would
            // turn pages twice per interval.
            mHandler.removeCallbacks(mTurnRunnable);
            mHandler.postDelayed(mTurnRunnable, TURN_DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the queued turn so no page changes happen while the view is off the window.
        mHandler.removeCallbacks(mTurnRunnable);
        super.onDetachedFromWindow();
    }

    public void destroy() {
        // Checked in onAttachedToWindow and never reset, so a destroyed banner stays still for the
        // rest of its life.
        mDestroyed = true;
        mHandler.removeCallbacks(mTurnRunnable);
    }
}
