/*
 * Addresses one item as a section plus a row. Any negative row marks the section header and is
 * normalized to -1 with hasRow false.
 */
package com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView;

public class IndexPath {

    public final int sectionIndex;
    public final int rowIndex;
    protected final boolean hasRow;

    public IndexPath(int sectionIndex, int rowIndex) {
        this.sectionIndex = sectionIndex;

        if (rowIndex < 0) {
            this.hasRow = false;
            this.rowIndex = -1;
        } else {
            this.hasRow = true;
            this.rowIndex = rowIndex;
        }
    }
}
