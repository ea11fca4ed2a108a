/*
 * Callback that receives the position of a tapped list row.
 */
package com.seltatix.apps.NomNomStock.Views.MenuListDialog

interface OnItemClickListener {
    fun itemclick(position: Int)
}
