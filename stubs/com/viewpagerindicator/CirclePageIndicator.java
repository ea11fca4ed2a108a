package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the page indicator library's CirclePageIndicator, whose served build takes the old
 * support library's ViewPager: the same view on the AndroidX ViewPager, with the members the app
 * calls. It draws one circle a page, the current one filled.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private boolean snap;
    private int currentPage;
    private float pageOffset;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setColor(Color.GRAY);
        stroke.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        fill.setColor(Color.DKGRAY);
    }

    /** With snap on, the filled circle moves only when a page is settled, not while swiping. */
    public void setSnap(boolean snap) {
        this.snap = snap;
        invalidate();
    }

    public void setViewPager(ViewPager view) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }
        float radius = 4 * getResources().getDisplayMetrics().density;
        float gap = radius * 3;
        float left = (getWidth() - gap * (count - 1)) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * gap, y, radius, stroke);
        }
        float position = snap ? currentPage : currentPage + pageOffset;
        canvas.drawCircle(left + position * gap, y, radius, fill);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPage = position;
        pageOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (snap) {
            currentPage = position;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
