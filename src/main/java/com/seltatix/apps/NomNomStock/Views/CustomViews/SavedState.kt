package com.seltatix.apps.NomNomStock.Views.CustomViews

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.View

class SavedState : View.BaseSavedState {
    var childrenStates: SparseArray<Any>? = null

    constructor(superState: Parcelable) : super(superState)

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        // Nothing is written when childrenStates is null, so a reader cannot assume a sparse array
        // follows the super state.
        if (childrenStates != null) out.writeSparseArray(childrenStates as SparseArray<*>?)
    }
}
