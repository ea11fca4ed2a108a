package com.seltatix.NomNomUISDK.Views.SectionRecyclerView;

/**
 * Told by SectionDelegate when the adapter's whole data set changed.
 */
public interface SectionRecyclerViewDataSource {
    void dataSetChanged();
}
