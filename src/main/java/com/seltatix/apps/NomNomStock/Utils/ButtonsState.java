/*
 * Enumerates two button states, GONE and RIGHT_VISIBLE, with no behaviour attached.
 */
package com.seltatix.apps.NomNomStock.Utils;

public enum ButtonsState {
    GONE,
    RIGHT_VISIBLE
}
