/*
 * Holds a status string and a time slot together; neither can change after construction, and the
 * constructor does not reject null for either.
 */
package com.seltatix.apps.NomNomStock.Model;

public class StoreSlotResult {

    private final String status;
    private final StartEndTime slot;

    public StoreSlotResult(String status, StartEndTime slot) {
        this.status = status;
        this.slot = slot;
    }

    public StartEndTime getSlot() {
        return slot;
    }

    public String getStatus() {
        return status;
    }
}
