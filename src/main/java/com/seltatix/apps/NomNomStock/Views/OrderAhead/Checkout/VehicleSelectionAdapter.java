/*
 * A RecyclerView adapter for choosing one vehicle from a list of VehicleModel items. Tapping a
 * row's image clears the check flag on the previously selected model, sets it on the tapped one,
 * redraws both rows and notifies the listener with the vehicle name. onBindViewHolder styles each
 * row from its model's check flag. The margins, and an optional fixed image size, are applied when
 * each holder is created.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.VehicleModel;
import com.seltatix.apps.NomNomStock.R;

import java.util.ArrayList;

public class VehicleSelectionAdapter extends RecyclerView.Adapter<VehicleSelectionAdapter.ViewHolder> {

    /**
     * A raw ArrayList holding the caller's list by reference, so check flags changed here show up
     * in the caller's VehicleModel objects. The constructor's parameter type keeps every cast to
     * VehicleModel valid.
     */
    private final ArrayList vehicles;
    /**
     * Stays -1 until the first tap; getVehicleSelected returns null until then.
     */
    private int selectedPosition = -1;
    private String selectedVehicleName;
    private final onVehicleClickListener listener;


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public LinearLayout linearLayout, ll_vehicleContainer;
        public ImageView ivVehicleItem;
        public TextView tvVehicleName;

        public ViewHolder(View view) {
            super(view);
            ivVehicleItem = view.findViewById(R.id.iv_vehicle);
            tvVehicleName = view.findViewById(R.id.vehicle_name);
            ll_vehicleContainer = view.findViewById(R.id.ll_vehicle);
            ivVehicleItem.setOnClickListener(this);

            // setMargins takes pixels, so rows get 0 px left and right and 3 px top and bottom.
            // Size changes from vehicleButtonSize affect only holders created after the call.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivVehicleItem.getLayoutParams();
            params.setMargins(leftMargin, topMargin,
                    rightMargin, bottomMargin);
            if (buttonWidth != -1) {
                params.width = buttonWidth;
            }
            if (buttonHeight != -1) {
                params.height = buttonHeight;
            }
        }

        @Override
        public void onClick(View view) {

            // When the tapped row is already selected, nothing is cleared; the flag is set again,
            // the listener fires again and the row is redrawn.
            if (selectedPosition != -1 && selectedPosition != getLayoutPosition()) {
                ((VehicleModel) vehicles.get(selectedPosition))
                        .setCheck(false);
                notifyItemChanged(selectedPosition);
            }

            selectedPosition = getLayoutPosition();
            selectedVehicleName = ((VehicleModel) vehicles.get(selectedPosition)).getVehicleName();
            ((VehicleModel) vehicles.get(getLayoutPosition()))
                    .setCheck(true);

            // getPosition returns selectedPosition, which was just set to the tapped row, so the
            // listener receives that row's vehicle name.
            listener.onVehicleClick(((VehicleModel) vehicles.get(VehicleSelectionAdapter.this.getPosition())).getVehicleName(), view);
            notifyItemChanged(selectedPosition);
        }
    }


    public VehicleSelectionAdapter(ArrayList<VehicleModel> data, onVehicleClickListener listener) {
        this.vehicles = data;
        this.listener = listener;
    }


    @Override
    public VehicleSelectionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vehicle_item, parent, false);


        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    private final int leftMargin = 0;

    private final int rightMargin = 0;

    private final int topMargin = 3;

    private final int bottomMargin = 3;

    public int getPosition() {
        return selectedPosition;
    }

    public String getVehicleSelected() {
        return selectedVehicleName;
    }

    /**
     * A value of -1 means "keep the size from the layout"; any other value overrides the image's
     * layout width or height.
     */
    private int buttonWidth = -1;
    private int buttonHeight = -1;

    public void vehicleButtonSize(int width, int height) {
        this.buttonWidth = width;
        this.buttonHeight = height;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int listPosition) {

        String vehicleName = ((VehicleModel) vehicles.get(listPosition)).getVehicleName();
        holder.tvVehicleName.setText(vehicleName);
        holder.ivVehicleItem.setImageResource(((VehicleModel) vehicles.get(listPosition)).getVehicleIcon());
        holder.ivVehicleItem.setContentDescription(vehicleName);

        // Every branch sets the color, typeface, selected state and background, so a recycled
        // holder never keeps styling from another row.
        if (((VehicleModel) vehicles.get(listPosition)).isCheck()) {

            holder.tvVehicleName.setTextColor(Color.BLACK);
            holder.tvVehicleName.setTypeface(null, Typeface.BOLD);
            holder.ivVehicleItem.setSelected(true);
            holder.ll_vehicleContainer.setBackground(ContextCompat.getDrawable(holder.tvVehicleName.getContext(), R.drawable.circle_blue_border_selected));

        } else {
            holder.tvVehicleName.setTypeface(null, Typeface.NORMAL);
            holder.tvVehicleName.setTextColor(ContextCompat.getColor(holder.tvVehicleName.getContext(), R.color.color15));
            holder.ivVehicleItem.setSelected(false);
            holder.ll_vehicleContainer.setBackground(ContextCompat.getDrawable(holder.tvVehicleName.getContext(), R.drawable.circle_blue_border_unselected));

        }
        holder.ivVehicleItem.setTag(((VehicleModel) vehicles.get(listPosition)).getVehicleName());

    }

    public interface onVehicleClickListener {
        void onVehicleClick(String load, View v);
    }
}
