package com.seltatix.apps.NomNomStock.ViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * clickIndex holds no value until set, so observers cannot assume zero.
 */
class LongSideMenuViewModel : ViewModel() {
    var categoryLiveData =MutableLiveData<MutableList<Category>>()
    var clickIndex = MutableLiveData<Int>()

}
