/*
 * Registers itself on the given adapter when constructed and forwards only full data-set change
 * notifications to its listener. Item-level notifications such as inserts are not forwarded.
 */
package com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView;

import androidx.recyclerview.widget.RecyclerView;

class SectionDataObserver extends RecyclerView.AdapterDataObserver {
    private final SectionDataListener listener;

    public SectionDataObserver(SectionDataListener listener, RecyclerView.Adapter adapter) {
        super();
        this.listener = listener;
        adapter.registerAdapterDataObserver(this);
    }

    @Override
    public void onChanged() {
        super.onChanged();
        // A null listener is allowed, and the notification is then dropped.
        if (this.listener != null) {
            this.listener.dataSetChanged();
        }
    }
}
