/*
 * Declares two plain constants, CachedData and OriginalData, with no fields or behavior.
 */
package com.seltatix.apps.NomNomStock.Utils.Enums;

public enum DataOrigin {
    CachedData,
    OriginalData;
}
