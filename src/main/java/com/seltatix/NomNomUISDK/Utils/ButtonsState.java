/*
 * Enumerates two constants, GONE and RIGHT_VISIBLE, with no other behavior.
 */
package com.seltatix.NomNomUISDK.Utils;

public enum ButtonsState {
    GONE,
    RIGHT_VISIBLE
}
