package com.seltatix.NomNomUISDK.Views.SectionRecyclerView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Watches one adapter and passes its full data-set changes on to a SectionRecyclerViewDataSource.
 * It registers itself on the adapter when constructed.
 */
public class SectionDelegate extends RecyclerView.AdapterDataObserver {

    private final SectionRecyclerViewDataSource dataSource;

    public SectionDelegate(SectionRecyclerViewDataSource dataSource, RecyclerView.Adapter adapter) {
        super();
        this.dataSource = dataSource;
        adapter.registerAdapterDataObserver(this);
    }

    @Override
    public void onChanged() {
        super.onChanged();
        dataSource.dataSetChanged();
    }
}
