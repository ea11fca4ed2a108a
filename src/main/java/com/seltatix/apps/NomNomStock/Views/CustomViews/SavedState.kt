/*
 * Packs a view's superclass saved state and an optional sparse array of child states into one
 * Parcel. CREATOR rebuilds instances through the private parcel constructor, which must read the
 * fields in the same order that writeToParcel writes them.
 */
package com.seltatix.apps.NomNomStock.Views.CustomViews

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.View

class SavedState : View.BaseSavedState {
    /**
     * Null until a caller sets it, and entries are keyed by integer.
     */
    var childrenStates: SparseArray<Any>? = null

    constructor(superState: Parcelable) : super(superState)

    // Reads back what writeToParcel wrote: the super state, then the sparse array.
    private constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        childrenStates = source.readSparseArray(loader)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        // Written even when null, so the constructor above can always read it back.
        out.writeSparseArray(childrenStates as SparseArray<*>?)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<SavedState> = object : Parcelable.ClassLoaderCreator<SavedState> {
            override fun createFromParcel(source: Parcel, loader: ClassLoader?): SavedState {
                return SavedState(source, loader)
            }

            // Passes a null loader to the same constructor as the loader-taking overload.
            override fun createFromParcel(source: Parcel): SavedState {
                return SavedState(source, null)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
