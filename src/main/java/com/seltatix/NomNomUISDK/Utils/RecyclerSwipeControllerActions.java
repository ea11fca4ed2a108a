/*
 * Receives Delete-button taps from RecyclerSwipeController. Both callbacks do nothing by default.
 */
package com.seltatix.NomNomUISDK.Utils;

public abstract class RecyclerSwipeControllerActions {
    public void onLeftClicked(int position){}
    public void onRightClicked(int position){}
}
