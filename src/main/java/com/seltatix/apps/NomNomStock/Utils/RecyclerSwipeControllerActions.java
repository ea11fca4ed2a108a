package com.seltatix.apps.NomNomStock.Utils;

/**
 * Both callbacks default to no-ops, so a subclass overrides only the ones it needs.
 * RecyclerSwipeController calls onRightClicked.
 */
public abstract class RecyclerSwipeControllerActions {
    /**Method to be overriden on button 2 click
     * @param position position of child
     */
    public void onLeftClicked(int position) {

    }

    /**Method to be overriden on button 1 click
     * @param position position of child
     */
    public void onRightClicked(int position) {

    }
}
