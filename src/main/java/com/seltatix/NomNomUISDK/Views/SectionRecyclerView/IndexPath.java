/*
 * Locates one adapter item by section and row, where a header has no row and uses the section
 * index alone.
 */
package com.seltatix.NomNomUISDK.Views.SectionRecyclerView;

public class IndexPath {

    public final int sectionIndex;

    /**
     * False only for a header path; rowIndex is then -1, so read this flag, not rowIndex, to tell
     * headers from rows.
     */
    protected final boolean hasRowIndex;

    public final int rowIndex;

    public IndexPath(int aSectionIndex,
                     int aRowIndex) {
        super();

        sectionIndex = aSectionIndex;

        if (aRowIndex < 0) { // Negative row index marks the section header.
            hasRowIndex = false;
            rowIndex = -1;
        } else {
            hasRowIndex = true;
            rowIndex = aRowIndex;
        }
    }
}
