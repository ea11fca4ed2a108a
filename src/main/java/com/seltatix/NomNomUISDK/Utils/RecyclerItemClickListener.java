/*
 * Turns RecyclerView touches into item tap and long-press callbacks. Each intercepted touch over a
 * row is fed to a GestureDetector. A completed tap makes onInterceptTouchEvent report that row and
 * consume the event. A long press is reported from the detector's own callback.
 */
package com.seltatix.NomNomUISDK.Utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private OnItemClickListener itemClickListener;
    GestureDetector gestureDetector;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onLongItemClick(View view, int position);
    }

    public RecyclerItemClickListener(final Context context, final RecyclerView recyclerView, OnItemClickListener listener ) {
        itemClickListener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true on tap-up makes the detector's onTouchEvent return true for that
                // up event, and that result triggers onItemClick below.
                return true;
            }

            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && itemClickListener != null)
                {
                    itemClickListener.onLongItemClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }


    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        View childView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

        // Because of short-circuiting, touches outside every row never reach the detector. The
        // position passed on can be NO_POSITION for a row whose adapter position is not yet known.
        if(childView!=null && itemClickListener!=null && gestureDetector.onTouchEvent(motionEvent)){
            itemClickListener.onItemClick(childView,recyclerView.getChildAdapterPosition(childView));
            return true;
        }

        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) { }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {}
}
