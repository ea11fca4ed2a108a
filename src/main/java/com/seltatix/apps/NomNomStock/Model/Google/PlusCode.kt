package com.seltatix.apps.NomNomStock.Model.Google

import jc.c_2
import org.parceler.Parcel

/**
 * Both codes are required, non-null Strings, and are kept as given.
 */
@Parcel
data class PlusCode(@c_2("compound_code") val compoundCode: String, @c_2("global_code") val globalCode: String)
