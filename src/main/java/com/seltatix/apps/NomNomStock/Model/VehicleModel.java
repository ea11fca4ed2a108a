/*
 * Holds one selectable vehicle entry: a display name, an int icon value and a checked flag. Two
 * entries count as equal when their names match.
 */
package com.seltatix.apps.NomNomStock.Model;

public class VehicleModel {

    private String vehicleName;
    private int vehicleIcon;
    private boolean checked;

    public VehicleModel(String vehicleName, int vehicleIcon, boolean checked) {
        this.vehicleName = vehicleName;
        this.vehicleIcon = vehicleIcon;
        this.checked = checked;
    }

    public int getVehicleIcon() {
        return vehicleIcon;
    }

    public void setVehicleIcon(int vehicleIcon) {
        this.vehicleIcon = vehicleIcon;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public boolean isCheck() {
        return checked;
    }

    public void setCheck(boolean checked) {
        this.checked = checked;
    }

    /**
     * Compares only vehicleName, so the icon and checked state do not matter, and two null names
     * count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof VehicleModel) {
            VehicleModel other = (VehicleModel) obj;
            return this.vehicleName == null ? other.vehicleName == null : this.vehicleName.equals(other.vehicleName);
        }
        return false;
    }
}
