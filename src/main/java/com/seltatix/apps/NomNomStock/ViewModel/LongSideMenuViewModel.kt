/*
 * Observable state for a side menu: a mutable list of product categories and a clicked index, both
 * held in reassignable properties.
 */
package com.seltatix.apps.NomNomStock.ViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.seltatix.apps.NomNomStock.Model.ProductCategory

class LongSideMenuViewModel : ViewModel() {
    var categoryLiveData =MutableLiveData<MutableList<ProductCategory>>()
    var clickIndex = MutableLiveData<Int>()

}
