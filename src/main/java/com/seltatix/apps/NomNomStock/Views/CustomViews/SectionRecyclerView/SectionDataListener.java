/*
 * Callback that SectionDataObserver invokes when an adapter's data set changes.
 */
package com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView;

interface SectionDataListener {
    void dataSetChanged();
}
