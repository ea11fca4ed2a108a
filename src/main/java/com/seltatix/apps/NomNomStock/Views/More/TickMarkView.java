package com.seltatix.apps.NomNomStock.Views.More;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

/**
 * A tick mark that draws itself stroke by stroke when started, used to confirm a sent answer.
 * Until start() it shows nothing.
 */
public class TickMarkView extends View {

    private static final long DRAW_DURATION = 500;
    private static final long HOLD_DURATION = 700;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tickPath = new Path();
    private final Path drawnPath = new Path();
    private float progress = 0f;
    private ValueAnimator animator;

    public TickMarkView(Context context) {
        this(context, null);
    }

    public TickMarkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TickMarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(Color.WHITE);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * Shows the whole tick at once (true) or hides it (false), without animating.
     */
    public void setChecked(boolean checked) {
        if (animator != null) {
            animator.cancel();
        }
        progress = checked ? 1f : 0f;
        invalidate();
    }

    /**
     * Draws the tick from its start over DRAW_DURATION ms.
     */
    public void start() {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DRAW_DURATION);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /**
     * How long the drawing plus the pause on the finished tick take, in ms, so a caller can move
     * on after it.
     */
    public long getTotalDuration() {
        return DRAW_DURATION + HOLD_DURATION;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float size = Math.min(w, h);
        float left = (w - size) / 2f;
        float top = (h - size) / 2f;
        paint.setStrokeWidth(Math.max(2f, size / 12f));
        // Short stroke down to the bottom point, then the long stroke up to the right.
        tickPath.reset();
        tickPath.moveTo(left + size * 0.2f, top + size * 0.52f);
        tickPath.lineTo(left + size * 0.42f, top + size * 0.74f);
        tickPath.lineTo(left + size * 0.8f, top + size * 0.3f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress <= 0f) {
            return;
        }
        // Draws the first progress share of the path's length: half way is the short stroke and
        // part of the long one.
        PathMeasure measure = new PathMeasure(tickPath, false);
        drawnPath.reset();
        measure.getSegment(0f, progress * measure.getLength(), drawnPath, true);
        canvas.drawPath(drawnPath, paint);
    }
}
