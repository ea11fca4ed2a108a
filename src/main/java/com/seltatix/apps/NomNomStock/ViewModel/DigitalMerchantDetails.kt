/*
 * Parceler-enabled wrapper whose only field is a single reward record.
 */
package com.seltatix.apps.NomNomStock.ViewModel

import org.parceler.Parcel

@Parcel
data class DigitalMerchantDetails(val reward: DigitalMerchReward)
