/*
 * Holds error details with every field nullable, made parcelable by Parceler's @Parcel.
 */
package com.seltatix.apps.NomNomStock.Model.Dine

import org.parceler.Parcel

@Parcel
data class Details(
    val code: Int?,
    val errors: Any?,
    val message: String?,
    val num: Int?
)
