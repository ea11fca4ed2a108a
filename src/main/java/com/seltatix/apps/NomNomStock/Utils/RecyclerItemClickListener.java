package com.seltatix.apps.NomNomStock.Utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * For Click Listener on Recyclerview specific items (Reusable Class)
 */

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    //Listener
    private final OnItemClickListener itemClickListener;

    //Gesture Detector Class
    GestureDetector gestureDetector;

    /**
     * Constructor Method
     *
     * @param context   Context of the activity
     * @param recyclerView  Recyclerview in which click listener has been applied
     * @param listener OnItemClickListener object is returned as Interface
     */
    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        this.itemClickListener = listener;
        // Returning true from onSingleTapUp makes gestureDetector.onTouchEvent report true on a
        // tap, which is what fires onItemClick below.
        this.gestureDetector  = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // A long press over empty space, with no child under the finger, is ignored.
                View childView  = recyclerView.findChildViewUnder(e.getX(),e.getY());
                if(childView != null && itemClickListener != null){
                    itemClickListener.onLongItemClick(childView, recyclerView.getChildAdapterPosition(childView));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Events reach the gesture detector only while over a child, because of short-circuit
        // order. Touches on empty space never feed it.
        View childView  = rv.findChildViewUnder(e.getX(),e.getY());
        if(childView != null && itemClickListener != null && gestureDetector.onTouchEvent(e)){
            itemClickListener.onItemClick(childView, rv.getChildAdapterPosition(childView));
            // Returning true intercepts the gesture, so the rest of it goes to the empty
            // onTouchEvent and not to the child.
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    /**
     * Interface called to perform action on items of the recycler view
     */
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
        void onLongItemClick(View view, int position);
    }
}
