package com.seltatix.apps.NomNomStock.Model;

import org.parceler.Parcel;

import java.util.List;

/**
 * A modifier option the guest picked for a dine-in item, how many of it, and the options picked
 * inside it. Parceled through BYODItemModifierSelected$$Parcelable.
 */
@Parcel
public class BYODItemModifierSelected {
    public Option productModifier;
    public int quantity;
    List<BYODItemModifierSelected> modifiers;

    /**
     * No-argument constructor used by BYODItemModifierSelected$$Parcelable.read.
     */
    public BYODItemModifierSelected() {

    }

    public BYODItemModifierSelected(Option productModifier, int quantity) {
        this.productModifier = productModifier;
        this.quantity = quantity;
    }

    /**
     * Null until nested options are set.
     */
    public List<BYODItemModifierSelected> getModifiers() {
        return modifiers;
    }

    public void setModifiers(List<BYODItemModifierSelected> modifiers) {
        this.modifiers = modifiers;
    }
}
