/*
 * Maps the JSON keys compound_code and global_code onto two String properties.
 */
package com.seltatix.apps.NomNomStock.Model.Google

import com.google.gson.annotations.SerializedName
import org.parceler.Parcel

@Parcel
data class PlusCode(@SerializedName("compound_code") val compoundCode: String, @SerializedName("global_code") val globalCode: String)
