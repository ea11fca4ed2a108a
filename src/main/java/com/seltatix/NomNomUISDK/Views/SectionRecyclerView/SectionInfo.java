package com.seltatix.NomNomUISDK.Views.SectionRecyclerView;

/**
 * Layout of one section in the flat adapter: an optional header at sectionItemOffset, then
 * rowCount rows.
 */
public class SectionInfo {

    /**
     * Header view types: MIN_VALUE means no header, MAX_VALUE the built-in header, any other value
     * a custom header.
     */
    public static final int NoSectionHeaderViewType = Integer.MIN_VALUE;
    public static final int DefaultSectionHeaderViewType = Integer.MAX_VALUE;

    public final int sectionItemOffset;
    public final int sectionIndex;
    public final int rowCount;
    public final int sectionHeaderViewType;

    public SectionInfo(int sectionItemOffset, int sectionIndex, int rowCount, int sectionHeaderViewType) {
        this.sectionItemOffset = sectionItemOffset;
        this.sectionIndex = sectionIndex;
        this.rowCount = rowCount;
        this.sectionHeaderViewType = sectionHeaderViewType;
    }

    public boolean hasSectionHeader() {
        return sectionHeaderViewType != NoSectionHeaderViewType;
    }

    public boolean hasDefaultSectionHeader() {
        return sectionHeaderViewType == DefaultSectionHeaderViewType;
    }

    /**
     * The header, when there is one, takes the first position of the section.
     */
    public int getItemCount() {
        return rowCount + (hasSectionHeader() ? 1 : 0);
    }

    /**
     * Null when the position lies outside this section; a header position gives row -1.
     */
    public IndexPath getIndexPathForPosition(int position) {
        int offset = position - sectionItemOffset;
        if (offset < 0 || offset >= getItemCount()) {
            return null;
        }
        if (hasSectionHeader()) {
            return new IndexPath(sectionIndex, offset - 1);
        }
        return new IndexPath(sectionIndex, offset);
    }
}
