package com.seltatix.apps.NomNomStock.Utils;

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

/**
 * Swipe-to-reveal for a single 300 px "Delete" button on the right of a row. Rows are held open
 * rather than dismissed, and the button tap is detected through touch listeners on the
 * RecyclerView.
 */
public class RecyclerSwipeController extends ItemTouchHelper.Callback {
    //Instance variables
    private boolean swiping = false; //if detected swiping event, then it is set to true
    private RectF buttonRect = null; // Rectangle to keep button that is visible after swipe
    Context context; // Context of initiated activity
    private RecyclerSwipeControllerActions actions; // Actions to be performed on delete
    public ButtonsState buttonShowedState = ButtonsState.GONE; //Initial state of button
    private RecyclerView.ViewHolder currentViewHolder = null;

    //Constructor Class
    public RecyclerSwipeController(RecyclerSwipeControllerActions actions, Context context) {
        this.actions = actions; // Interface called which forwards to implemented activity
        this.context = context;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView,
                                RecyclerView.ViewHolder viewHolder) {

        // The row at adapter position 0 can never be swiped. Every other row swipes left only, and
        // dragging is off.
        if (viewHolder.getAdapterPosition() == 0) {
            return makeMovementFlags(0, 0);
        }
        return makeMovementFlags(0, ItemTouchHelper.LEFT);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    /**
     * Returning 0 while swiping keeps ItemTouchHelper from treating the release as a finished
     * swipe, so the row is not dismissed and onSwiped stays empty. The flag then stays set only
     * while the button is shown.
     */
    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        if (swiping) {
            swiping = buttonShowedState != ButtonsState.GONE;
            return 0;
        }
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,
                            boolean isCurrentlyActive) {
        if(actionState == ItemTouchHelper.ACTION_STATE_SWIPE) { // if detected swiping event to the left of Item.
            if (buttonShowedState != ButtonsState.GONE) {
                // dX is negative for a left swipe. Clamping to -300 keeps the row shifted by at
                // least the button width while the button is visible.
                if (buttonShowedState == ButtonsState.RIGHT_VISIBLE) dX = Math.min(dX, -300.0F); // Keep the item open at least by the button width
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            } else {
                // While no button is shown, each frame re-installs the swipe listener with the
                // latest dX. The value used on release is therefore from the last frame drawn.
                attachSwipeListener(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        }

        if (buttonShowedState == ButtonsState.GONE) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
        // Remembered so onDraw can paint the button under the most recently drawn row.
        currentViewHolder = viewHolder;
    }

    /**
     * Not an ItemTouchHelper callback; the button appears only if the owner calls this with the
     * list's canvas.
     */
    public void onDraw(Canvas c) {
        if (currentViewHolder != null) {
            drawButtons(c, currentViewHolder); // Drawing the button on the item
        }
    }

    private void drawButtons(Canvas canvas, RecyclerView.ViewHolder viewHolder) {
        View itemView = viewHolder.itemView;
        Paint p = new Paint();

        // 300 px wide, the full height of the row, flush with its right edge. This matches the
        // -300 threshold and clamp.
        RectF buttonDelete = new RectF(itemView.getRight() - 300.0F,
                                      itemView.getTop(), itemView.getRight(),
                                      itemView.getBottom()); //Bounding rect for delete button
        p.setColor(Color.parseColor("#FE3C31")); // Delete Button
        canvas.drawRect(buttonDelete, p);
        drawButtonText("Delete",canvas,buttonDelete,p);

        // buttonRect is set only while the button is open, so taps are hit-tested only then.
        buttonRect = null;
        if (buttonShowedState == ButtonsState.RIGHT_VISIBLE)
            buttonRect = buttonDelete;
    }


    /** Method to write Text on Buttons
     * @param buttonText String to be written on Button
     * @param c canvas on which text is to be drawn
     * @param button button on which text is to be printed
     * @param p paint to be used
     */
    private void drawButtonText(String buttonText, Canvas c, RectF button, Paint p) {
        // 14 dp converted to px and rounded. For example, density 2.0 gives 28.5.
        float textSize = (14 * context.getResources().getDisplayMetrics().density + 0.5f);
        p.setColor(Color.WHITE);
        p.setAntiAlias(true);
        p.setTextSize(textSize);
        p.setTypeface(Typeface.create("Montserrat", Typeface.NORMAL));

        float textWidth = p.measureText(buttonText);
        // Half the text size added to centerY roughly centres the baseline vertically.
        c.drawText(buttonText, button.centerX() - (textWidth / 2), button.centerY() + (textSize / 2), p);
    }

    /** Method to set make all the children clickable to enable touch events and clicks on recyclerview children
     * @param recyclerView recyclerview whose children has to be looped
     * @param isClickable boolean for what value, children of recyclerview needs to be set.
     */
    private void setChildrenClickable(RecyclerView recyclerView, boolean isClickable){
        for(int i=0;i< recyclerView.getChildCount(); i++){
            recyclerView.getChildAt(i).setClickable(isClickable);
        }
    }

    private void attachTouchDownListener(final Canvas c, final RecyclerView recyclerView,
                                  final RecyclerView.ViewHolder viewHolder, final float dX, final float dY,
                                  final int actionState, final boolean isCurrentlyActive) {
        // Returning false leaves the event to RecyclerView's normal handling.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    attachTouchUpListener(c,recyclerView,viewHolder,dX,dY,actionState,isCurrentlyActive);
                }
                return false;
            }
        });
    }

    /** Listener Method for swiping events to keep track of movements after swiping
     * @param c canvas to be drawn
     * @param recyclerView recyclerview to be drawn
     * @param viewHolder viewHolder of child view
     * @param dX x position of child
     * @param dY y position of child
     * @param actionState -1,0,1 for different states
     * @param isCurrentlyActive boolean to tell if user is currently interacting with UI
     */
    private void attachSwipeListener(final Canvas c, final RecyclerView recyclerView,
                                  final RecyclerView.ViewHolder viewHolder, final float dX, final float dY,
                                  final int actionState, final boolean isCurrentlyActive) {
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A swipe counts as finished only on ACTION_UP or ACTION_CANCEL.
                swiping = (event.getAction() == MotionEvent.ACTION_CANCEL) || (event.getAction() == MotionEvent.ACTION_UP);
                if (swiping) {
                    // The button opens only when the row was dragged past the button width; a
                    // shorter swipe leaves it GONE.
                    if (dX < -300.0F) buttonShowedState = ButtonsState.RIGHT_VISIBLE;

                    if (buttonShowedState != ButtonsState.GONE) {
                        attachTouchDownListener(c,recyclerView,viewHolder,dX,dY,actionState,isCurrentlyActive);
                        // Row clicks are disabled while the button is open, so a tap is handled
                        // here and not by the row.
                        setChildrenClickable(recyclerView,false);
                    }
                }
                return false;
            }
        });
    }

    /** Listener Method for Touch Events which enables click listeners on Buttons once user has touch up
     * @param c canvas to be drawn
     * @param recyclerView recyclerview to be drawn
     * @param viewHolder viewHolder of child view
     * @param dX x position of child
     * @param dY y position of child
     * @param actionState -1,0,1 for different states
     * @param isCurrentlyActive boolean to tell if user is currently interacting with UI
     */
    private void attachTouchUpListener(final Canvas c, final RecyclerView recyclerView,
                                  final RecyclerView.ViewHolder viewHolder, final float dX, final float dY,
                                  final int actionState, final boolean isCurrentlyActive) {
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // This runs on the first ACTION_UP after a touch down while the button is open,
                // whether or not the tap hit the button.
                if(event.getAction() == MotionEvent.ACTION_UP){
                    // Draw the item back at its resting position
                    RecyclerSwipeController.super.onChildDraw(c, recyclerView, viewHolder, 0F, dY, actionState, isCurrentlyActive);
                    // A no-op listener stops this chain until the next swipe re-installs one.
                    recyclerView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return false;
                        }
                    });
                    setChildrenClickable(recyclerView,true);
                    swiping = false;

                    /* If the area of button of the swiped item is pressed, do necessary action with the help of interface
                    implemented in the activity
                     */
                    if (actions != null && buttonRect != null && buttonRect.contains(event.getX(), event.getY()))
                        if (buttonShowedState == ButtonsState.RIGHT_VISIBLE)
                            actions.onRightClicked(viewHolder.getAdapterPosition());

                    // The state is reset after the hit test, because the test needs RIGHT_VISIBLE.
                    buttonShowedState = ButtonsState.GONE;
                    currentViewHolder = null;
                }
                return false;
            }
        });
    }
}
