/*
 * Adds a swipe-to-reveal Delete button to RecyclerView rows through ItemTouchHelper. When a
 * leftward swipe is released past 300 px, the row is held open instead of being swiped away. A
 * chain of touch listeners, each replacing the last on the RecyclerView, then waits for the next
 * tap. A tap released inside the button calls onRightClicked, and any release closes the row.
 * State passes between these steps through swipeInProgress, buttonShowedState, buttonRect and the
 * last drawn ViewHolder.
 */
package com.seltatix.NomNomUISDK.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerSwipeController extends ItemTouchHelper.Callback {
    /**
     * True from a swipe's release until the row is closed. While it is set,
     * convertToAbsoluteDirection reports no direction, so ItemTouchHelper does not complete the
     * swipe.
     */
    private boolean swipeInProgress = false;
    public ButtonsState buttonShowedState = ButtonsState.GONE;
    /**
     * Screen area of the Delete button, set only by drawButtons while a row is open. It stays null
     * until then, which disables the click test.
     */
    private RectF buttonRect = null;

    Context context;
    private RecyclerSwipeControllerActions actions = null;
    private RecyclerView.ViewHolder viewHolder = null;
    public RecyclerSwipeController(RecyclerSwipeControllerActions actions, Context context){
        this.actions = actions;
        this.context = context;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        // Returning 0 makes ItemTouchHelper treat the release as no swipe, so the row is not
        // removed. The flag stays set only while a button is shown.
        if (swipeInProgress) {
            swipeInProgress = buttonShowedState != ButtonsState.GONE;
            return 0;
        }
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int position = viewHolder.getAdapterPosition();

        // The first item cannot be swiped
        if (position == 0) {
            return ItemTouchHelper.Callback.makeMovementFlags(0, 0);
        }

        // all other items
        return ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.LEFT);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (buttonShowedState != ButtonsState.GONE) {
                // An open row is drawn at least 300 px to the left so the button stays exposed.
                // For example, a dX of -120 is drawn as -300.
                if (buttonShowedState == ButtonsState.RIGHT_VISIBLE) dX = Math.min(dX, -300);
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            } else {
                // Each frame replaces the RecyclerView's touch listener, so the listener that
                // handles the release sees the latest dX.
                setUpSwipeListener(c, recyclerView, viewHolder,dX, dY, actionState, isCurrentlyActive);
            }
        }

        if (buttonShowedState == ButtonsState.GONE) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
        this.viewHolder = viewHolder;
    }

    private void drawButtons(Canvas c, RecyclerView.ViewHolder viewHolder) {
        View itemView = viewHolder.itemView;

        Paint p = new Paint();

        RectF rightButton = new RectF(itemView.getRight() - 300, itemView.getTop(), itemView.getRight(), itemView.getBottom());
        p.setColor(Color.parseColor("#FE3C31"));
        c.drawRect(rightButton, p);
        drawButtonText("Delete",c,rightButton,p);

        buttonRect = null;
        if (buttonShowedState == ButtonsState.RIGHT_VISIBLE) {
            buttonRect = rightButton;
        }
    }

    private void drawButtonText(String text,Canvas c,RectF button,Paint p){
        // Converts 14 dp to pixels, rounding by adding 0.5. At density 3.0 this gives 42.5 px.
        float textSizePixels = 14 * context.getResources().getDisplayMetrics().density + 0.5f;
        p.setColor(Color.WHITE);
        p.setAntiAlias(true);
        p.setTextSize(textSizePixels);
        p.setTypeface(Typeface.create("Avenir",Typeface.NORMAL));

        float textWidth = p.measureText(text);
        c.drawText(text, button.centerX()-(textWidth/2), button.centerY()+(textSizePixels/2), p);
    }

    /**
     * Nothing in this callback calls onDraw, so the owner has to call it from its own draw pass
     * with the list's canvas. It paints for the ViewHolder last given to onChildDraw.
     */
    public void onDraw(Canvas c) {
        if (viewHolder != null) {
            drawButtons(c, viewHolder);
        }
    }

    /**
     * Turning off clicks on every row while one is open keeps the tap that closes it from also
     * counting as a row click.
     */
    private void setChildrenClickable(RecyclerView recyclerView, boolean clickable){
        for(int i = 0; i < recyclerView.getChildCount(); i++) {
            recyclerView.getChildAt(i).setClickable(clickable);
        }
    }

    /**
     * Second stage: once a row is open, waits for the next finger-down anywhere on the list and
     * then arms the release handler.
     */
    private void setUpDownListener(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX,float dY, int actionState, boolean isCurrentlyActive){
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    setUpReleaseListener(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }
                return false;
            }
        });
    }

    private void setUpReleaseListener(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX,float dY, int actionState, boolean isCurrentlyActive){
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Redraws the row at dX 0 so it snaps closed, then replaces this listener with
                    // one that ignores touches, ending the chain until the next swipe installs a
                    // new one.
                    RecyclerSwipeController.super.onChildDraw(c, recyclerView, viewHolder, 0, dY, actionState, isCurrentlyActive);
                    recyclerView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return false;
                        }
                    });
                    setChildrenClickable(recyclerView, true);
                    swipeInProgress = false;
                    // The action fires only if a button was open and the finger lifts inside the
                    // drawn button. Every release then resets the state.
                    if (actions != null && buttonRect != null && buttonRect.contains(event.getX(), event.getY())){
                        if (buttonShowedState == ButtonsState.RIGHT_VISIBLE) {
                            actions.onRightClicked(viewHolder.getAdapterPosition());
                        }
                    }
                    buttonShowedState = ButtonsState.GONE;
                    RecyclerSwipeController.this.viewHolder = null;
                }
                return false;
            }
        });
    }

    private void setUpSwipeListener(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX,float dY, int actionState, boolean isCurrentlyActive){
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                // Up or cancel ends the gesture. Setting the flag makes the next
                // convertToAbsoluteDirection call keep the swipe from completing.
                swipeInProgress = action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP;
                if (swipeInProgress) {
                    // The test uses the offset of the last drawn frame. Released at dX -350, the
                    // row stays open. At -250 it stays GONE, and the flag clears on the next
                    // direction check.
                    if (dX < -300) buttonShowedState = ButtonsState.RIGHT_VISIBLE;
                    if (buttonShowedState != ButtonsState.GONE) {
                        setUpDownListener(c, recyclerView, viewHolder,dX, dY, actionState, isCurrentlyActive);
                        setChildrenClickable(recyclerView, false);
                    }
                }
                return false;
            }
        });
    }
}
