/*
 * Shows a list of ColorPal entries as buttons built in code. Each button is a FrameLayout holding
 * a tinted View with a TickMarkView centred over it. A click moves the selection: the old entry's
 * check flag is cleared and its row redrawn, then the new entry is flagged, redrawn and reported
 * to the listener by colour name. onBindViewHolder reads only the check flag, so selectedPosition
 * and the flags must change together, and setDefaultColor keeps them in step the same way. Margin
 * and size setters only affect buttons created later, while the tick colour and drawable setters
 * redraw every row.
 */
package com.seltatix.apps.NomNomStock.Views.ColorPicker;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.ColorPal;
import com.seltatix.apps.NomNomStock.Views.More.TickMarkView;

import java.util.ArrayList;

/**
 * Single-choice row of round colour buttons; the chosen one shows a tick and its name goes to the
 * listener. The selection is kept both in selectedPosition and in each ColorPal's check flag.
 */
public class ColorViewAdapter extends RecyclerView.Adapter<ColorViewAdapter.ViewHolder> {

    private final ArrayList<ColorPal> colors;
    private final onColorClickListener listener;
    /**
     * -1 means nothing is selected yet.
     */
    private int selectedPosition = -1;
    private int tickColor = Color.WHITE;
    private int leftMargin = 0;
    private int topMargin = 0;
    private int rightMargin = 0;
    private int bottomMargin = 0;
    /**
     * -1 keeps the default size of 40 dp.
     */
    private int buttonWidth = -1;
    private int buttonHeight = -1;
    /**
     * 0 draws a plain circle.
     */
    private int colorButtonDrawable = 0;

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View colorButton;
        public TickMarkView tick;

        public ViewHolder(FrameLayout container, View colorButton, TickMarkView tick) {
            super(container);
            this.colorButton = colorButton;
            this.tick = tick;
            colorButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The layout position indexes colors directly, which assumes the list matches what is
            // on screen.
            int position = getLayoutPosition();
            // Clicking the button that is already selected skips the clearing step, but the
            // listener is still called again.
            if (selectedPosition != -1 && selectedPosition != position) {
                colors.get(selectedPosition).setCheck(false);
                notifyItemChanged(selectedPosition);
            }
            selectedPosition = position;
            colors.get(position).setCheck(true);
            listener.onColorClick(colors.get(position).getColorName(), view);
            notifyItemChanged(position);
        }
    }

    public ColorViewAdapter(ArrayList<ColorPal> colors, onColorClickListener listener) {
        this.colors = colors;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        // -1 falls back to 40 dp; at density 2.0 that is Math.round(80.0) = 80 px.
        int width = buttonWidth != -1 ? buttonWidth : Math.round(40 * density);
        int height = buttonHeight != -1 ? buttonHeight : Math.round(40 * density);

        FrameLayout container = new FrameLayout(parent.getContext());
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View colorButton = new View(parent.getContext());
        FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(width, height);
        buttonParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        container.addView(colorButton, buttonParams);

        TickMarkView tick = new TickMarkView(parent.getContext());
        // The tick is half the button's size and centred in the container, which wraps the button
        // plus its margins. With left 10 and right 0, the tick sits 5 px left of the button's
        // centre.
        FrameLayout.LayoutParams tickParams = new FrameLayout.LayoutParams(width / 2, height / 2, Gravity.CENTER);
        container.addView(tick, tickParams);
        return new ViewHolder(container, colorButton, tick);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ColorPal colorPal = colors.get(position);
        Drawable background = null;
        // If getDrawable returns null, the plain circle below is used instead.
        if (colorButtonDrawable != 0) {
            background = ContextCompat.getDrawable(holder.colorButton.getContext(), colorButtonDrawable);
        }
        if (background == null) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            background = circle;
        }
        // mutate gives this button its own drawable state, so tinting it does not recolour other
        // buttons that load the same resource.
        background = background.mutate();
        background.setTintList(ColorStateList.valueOf(colorPal.getColor()));
        holder.colorButton.setBackground(background);
        holder.colorButton.setContentDescription(colorPal.getColorName());
        // The selected state mirrors the check flag for backgrounds that draw a selected state.
        holder.colorButton.setSelected(colorPal.isCheck());
        holder.tick.setColor(tickColor);
        holder.tick.setChecked(colorPal.isCheck());
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public void setTickColor(int tickColor) {
        this.tickColor = tickColor;
        // Existing ticks are redrawn here, because the colour is only applied at bind time.
        notifyDataSetChanged();
    }

    /**
     * Pixels; applies to buttons created after the call.
     */
    public void setColorButtonMargin(int left, int top, int right, int bottom) {
        // Nothing is redrawn here, because margins are only read when onCreateViewHolder builds a
        // holder.
        this.leftMargin = left;
        this.topMargin = top;
        this.rightMargin = right;
        this.bottomMargin = bottom;
    }

    /**
     * Pixels; applies to buttons created after the call.
     */
    public void setColorButtonSize(int width, int height) {
        // Passing -1 for either value restores 40 dp for that side.
        this.buttonWidth = width;
        this.buttonHeight = height;
    }

    /**
     * A drawable resource for the button's shape, tinted with each colour.
     */
    public void setColorButtonDrawable(int colorButtonDrawable) {
        this.colorButtonDrawable = colorButtonDrawable;
        notifyDataSetChanged();
    }

    /**
     * Preselects the colour at this index; an index outside the list is ignored.
     */
    public void setDefaultColor(int index) {
        if (index < 0 || index >= colors.size()) {
            return;
        }
        // Clearing the old flag keeps at most one entry checked; the old row is redrawn by the
        // full notify below. Unlike a click, this does not call the listener.
        if (selectedPosition != -1) {
            colors.get(selectedPosition).setCheck(false);
        }
        selectedPosition = index;
        colors.get(index).setCheck(true);
        notifyDataSetChanged();
    }

    public interface onColorClickListener {
        /**
         * colorNo receives the ColorPal's colour name, not a position.
         */
        void onColorClick(String colorNo, View v);
    }
}
