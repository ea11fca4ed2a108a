/*
 * Maps each payment gateway type to its display label.
 */
package com.seltatix.apps.NomNomStock.Model;

public enum GateWayType {
    CREDIT("Credit Card (3C)"), PAYCASH("Pay Cash"), MERCHANT_LINK("Merchant Link");
    public String gatewayName;

    GateWayType(String gatewayName) {
        this.gatewayName = gatewayName;
    }

    /**
     * Returns the constant whose label equals gName exactly, case-sensitive, or null when none
     * match; the receiver constant does not affect the result.
     */
    public GateWayType getTypeByName(String gName) {
        for (GateWayType gatewayType : GateWayType.values()) {
            if (gatewayType.gatewayName.equals(gName))
                return gatewayType;
        }
        return null;
    }
}
