/*
 * Adds left-swipe action buttons to RecyclerView rows; only CheckoutCreditCardViewHolder rows can
 * swipe. Subclasses fill the buttons in instantiateUnderlayButton. While a row is dragged,
 * onChildDraw builds and caches that row's buttons and limits the drag to their total width.
 * onSwiped records swipedPosition and makes those buttons the clickable set. A touch listener on
 * the RecyclerView sends taps inside the swiped row to a GestureDetector, which calls the button
 * whose last drawn rectangle contains the tap. Touches elsewhere queue the row in pendingRefresh,
 * whose notifyItemChanged redraws it closed.
 */
package com.seltatix.apps.NomNomStock.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout.CheckoutCreditCardViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public abstract class SwipeHelper extends ItemTouchHelper.SimpleCallback {

    public static final int BUTTON_WIDTH = 300;
    private final RecyclerView recyclerView;
    private List<UnderlayButton> underlayButtons;
    private final GestureDetector gestureDetector;
    /**
     * -1 means no row is open. onChildDraw can also set other negative values, which the touch
     * listener treats the same way.
     */
    private int swipedPosition = -1;
    /**
     * Returned as the swipe threshold. Starts at 0.5, then after a swipe is set from the button
     * count.
     */
    private float swipeThresholdDistance = 0.5f;
    /**
     * Maps an adapter position to the buttons built while drawing that row. It is cleared on every
     * swipe, so buttons are rebuilt on the next drag.
     */
    private final Map<Integer, List<UnderlayButton>> buttonsCache;

    private final Queue<Integer> pendingRefresh;

    private final GestureDetector.SimpleOnGestureListener tapListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Event coordinates and button rectangles are both in RecyclerView coordinates,
            // because buttons are drawn on the RecyclerView canvas using itemView's top and
            // bottom. The first button that matches stops the loop.
            for (UnderlayButton button : underlayButtons)
                if (button.onClick(e.getX(), e.getY()))
                    break;
            return true;
        }
    };

    private final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent e) {

            // Returns false on every path so the RecyclerView still gets the event for scrolling
            // and for ItemTouchHelper.
            if (swipedPosition < 0) return false;
            Point point = new Point((int) e.getRawX(), (int) e.getRawY());

            RecyclerView.ViewHolder swipedViewHolder = recyclerView.findViewHolderForAdapterPosition(swipedPosition);
            // The swiped row has no view holder, for example after scrolling out of view. The
            // position is queued for refresh and the open state is dropped.
            if (swipedViewHolder == null) {
                pendingRefresh.add(swipedPosition);
                swipedPosition = -1;
                notifyPendingItems();
                return false;
            }
            View swipedItem = swipedViewHolder.itemView;
            Rect rect = new Rect();
            swipedItem.getGlobalVisibleRect(rect);

            if (e.getAction() == MotionEvent.ACTION_DOWN || e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_MOVE) {

                // Only the vertical position is compared, using raw screen Y against the row's
                // on-screen rectangle.
                if (rect.top < point.y && rect.bottom > point.y)
                    gestureDetector.onTouchEvent(e);

                else {
                    pendingRefresh.add(swipedPosition);
                    swipedPosition = -1;
                    notifyPendingItems();
                }
            }

            return false;
        }
    };

    public SwipeHelper(Context context, RecyclerView recyclerView) {
        // No drag directions; the only swipe direction is LEFT.
        super(ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.LEFT);
        this.recyclerView = recyclerView;
        this.underlayButtons = new ArrayList<>();
        this.gestureDetector = new GestureDetector(context, tapListener);
        this.recyclerView.setOnTouchListener(touchListener);
        this.buttonsCache = new HashMap<>();

        // Overrides add to ignore positions already queued, so each row is notified at most once
        // per drain.
        this.pendingRefresh = new LinkedList<Integer>(){
            @Override
            public boolean add(Integer position) {
                if(contains(position))
                    return false;
                return super.add(position);
            }
        };

        attachSwipe();
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();

        // Queues the previously open row so it redraws closed. A value of -1 is queued too, but
        // notifyPendingItems skips it.
        if(swipedPosition != position)
            pendingRefresh.add(swipedPosition);


        swipedPosition = position;

        if (buttonsCache.containsKey(swipedPosition))
            underlayButtons = buttonsCache.get(swipedPosition);
        else
            underlayButtons.clear();

        // underlayButtons already holds its own reference to the chosen list, so clearing the map
        // does not empty it.
        buttonsCache.clear();
        // For example, 2 buttons give 2 × 0.5 × 300 = 300.
        swipeThresholdDistance = (underlayButtons.size() * 0.5f * BUTTON_WIDTH);

        notifyPendingItems();
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        if (!(viewHolder instanceof CheckoutCreditCardViewHolder)) {
            return 0;
        }

        return super.getSwipeDirs(recyclerView, viewHolder);
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        return swipeThresholdDistance;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        return 0.1f * defaultValue;
    }

    @Override
    public float getSwipeVelocityThreshold(float defaultValue) {
        return 5.0f * defaultValue;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        int pos = viewHolder.getAdapterPosition();
        View itemView = viewHolder.itemView;

        if (pos < 0) {
            // A negative adapter position skips both the button drawing and super.onChildDraw for
            // this frame.
            swipedPosition = pos;
            return;
        }

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (dX < 0) {
                List<UnderlayButton> buffer = new ArrayList<>();

                if (!buttonsCache.containsKey(pos)) {
                    instantiateUnderlayButton(viewHolder, buffer);
                    buttonsCache.put(pos, buffer);
                } else {
                    buffer = buttonsCache.get(pos);
                }

                // Maps the full row width onto the total button width. For example, with a 1000px
                // row, 2 buttons and dX = -1000, the result is -600; the row then moves only that
                // far.
                dX = dX * buffer.size() * BUTTON_WIDTH / itemView.getWidth();
                drawButtons(c, itemView, buffer, pos, dX);
            }
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    private void drawButtons(Canvas c, View itemView, List<UnderlayButton> buffer, int pos, float dX) {
        float right = itemView.getRight();
        // Splits the revealed width evenly. With dX = -600 and 2 buttons, each is 300px wide, and
        // the first button in the list is drawn at the far right.
        float dButtonWidth = (-1 * dX) / buffer.size();

        for (UnderlayButton button : buffer) {
            float left = right - dButtonWidth;
            button.onDraw(c, new RectF(left, itemView.getTop(), right, itemView.getBottom()), pos);
            right = left;
        }


    }

    public void attachSwipe() {
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(this);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    public abstract void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButton);

    /**
     * Drains the whole queue, calling notifyItemChanged for each non-negative position so
     * ItemTouchHelper redraws that row in its rest state.
     */
    private synchronized void notifyPendingItems() {

        while (!pendingRefresh.isEmpty()){
            int pos = pendingRefresh.poll();

            if(pos > -1)
                recyclerView.getAdapter().notifyItemChanged(pos);
        }


    }


    public static class UnderlayButton {
        private final String text;
        private final int color;
        private int position;
        private RectF rect;
        private final UnderlayButtonClickListener clickListener;
        private final int width;

        public UnderlayButton(String text, int width, int color, UnderlayButtonClickListener clickListener) {
            this.text = text;
            this.width = width;
            this.color = color;
            this.clickListener = clickListener;
        }

        public boolean onClick(float x, float y) {
            // rect stays null until the button is first drawn, so a button that has never been
            // drawn cannot be clicked.
            if (rect != null && rect.contains(x, y)) {
                clickListener.onClick(position);
                return true;
            }

            return false;
        }

        public void onDraw(Canvas c, RectF rect, int pos) {
            Paint p = new Paint();

            // Draw background
            p.setColor(color);
            c.drawRect(rect, p);

            // Draw Text
            p.setColor(Color.WHITE);
            p.setTextSize(40);

            Rect r = new Rect();
            float cHeight = rect.height();
            float cWidth = rect.width();
            p.setTextAlign(Paint.Align.LEFT);
            p.getTextBounds(text, 0, text.length(), r);
            // Centers the text in the rectangle. Subtracting r.left and r.bottom offsets the glyph
            // bounds from the drawing origin and the baseline.
            float x = cWidth / 2f - r.width() / 2f - r.left;
            float y = cHeight / 2f + r.height() / 2f - r.bottom;
            c.drawText(text, rect.left + x, rect.top + y, p);

            // Keeps the last drawn rectangle and position for onClick.
            this.rect = rect;
            this.position = pos;
        }
    }

    public interface UnderlayButtonClickListener {
        void onClick(int pos);
    }

}
