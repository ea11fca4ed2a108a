/*
 * Describes one section's slice of the adapter's flat position range: where it starts, how many
 * rows it has and its header view type. From these it derives the end position and item count, and
 * it maps a flat position to an IndexPath.
 */
package com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView;

public class SectionInfo {
    /**
     * Sentinel header types at the two ends of the int range. The adapter inflates its default
     * header layout only for DefaultSectionHeaderViewType.
     */
    public static int NoSectionHeaderViewType = Integer.MIN_VALUE;
    public static int DefaultSectionHeaderViewType = Integer.MAX_VALUE;

    public final int sectionHeaderViewType;

    public final int sectionIndex;
    public final int numberOfRows;
    public final int sectionStartPosition;

    public SectionInfo(int sectionStartPosition, int sectionIndex, int rowCount, int headerViewType) {
        this.sectionStartPosition = sectionStartPosition;
        this.sectionIndex = sectionIndex;
        this.numberOfRows = rowCount;
        this.sectionHeaderViewType = headerViewType;
    }

    // Returns null if the position is not in this section
    public IndexPath getIndexPathForPosition(int position) {
        IndexPath indexPath = null;

        if (isPositionInSection(position)) {
            if (isPositionSectionHeaderPosition(position)) {
                indexPath = new IndexPath(sectionIndex, -1);
            } else {
                // Example: a section starting at 5 with a header has its header at position 5, and
                // position 7 gives row 7 - 5 - 1 = 1.
                int rowIndex = position - getSectionStartPosition();

                if (hasSectionHeader()) {
                    // Take into account the section header.
                    rowIndex--;
                }

                indexPath = new IndexPath(sectionIndex, rowIndex);
            }
        }

        return  indexPath;
    }

    public int getItemCount() {
        // Example: start 5, 3 rows and a header give an end of 8 and 4 items. With 0 rows and no
        // header the end is 4 and the count is 0, so the section owns no position.
        return Math.max(0, getSectionEndPosition() - getSectionStartPosition() + 1);
    }

    public int getSectionEndPosition() {
        int endPosition = sectionStartPosition + numberOfRows - 1;

        if (hasSectionHeader()) {
            endPosition++;
        }

        return endPosition;
    }

    public int getSectionStartPosition() {
        return sectionStartPosition;
    }

    public boolean hasCustomSectionHeader() {
        return hasSectionHeader() && !hasDefaultSectionHeader();
    }

    public boolean hasDefaultSectionHeader() {
        return sectionHeaderViewType == DefaultSectionHeaderViewType;
    }

    public boolean hasSectionHeader() {
        return sectionHeaderViewType != NoSectionHeaderViewType;
    }

    public boolean isPositionInSection(int position) {
        return position >= getSectionStartPosition() && position <= getSectionEndPosition();
    }

    public boolean isPositionSectionHeaderPosition(int position) {
        return hasSectionHeader() && position == getSectionStartPosition();
    }
}
