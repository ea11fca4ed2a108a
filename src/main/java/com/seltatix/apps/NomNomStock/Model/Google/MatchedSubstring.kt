/*
 * Holds a length and an offset as Int values.
 */
package com.seltatix.apps.NomNomStock.Model.Google

import org.parceler.Parcel

@Parcel
data class MatchedSubstring(val length: Int, val offset: Int)
