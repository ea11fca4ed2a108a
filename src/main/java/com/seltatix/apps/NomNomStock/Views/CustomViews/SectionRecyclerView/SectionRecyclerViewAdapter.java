/*
 * Base adapter that flattens sections, each holding rows and an optional header, into one
 * RecyclerView position list. Subclasses supply section counts, row counts and view types. The
 * layout is computed lazily into a SectionInfo array and cached until a full data-set change
 * clears it. Each position is mapped to an IndexPath, which chooses the view type and routes
 * binding to the default header, a custom header or a row.
 */
package com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.R;

public abstract class SectionRecyclerViewAdapter extends RecyclerView.Adapter implements SectionDataListener {
    public static final int SRVDefaultSectionHeaderViewType = SectionInfo.DefaultSectionHeaderViewType;
    public static final int SRVNoSectionHeaderViewType = SectionInfo.NoSectionHeaderViewType;

    private final SectionDataObserver dataObserver;

    /**
     * Null means stale or not yet computed. With zero sections it stays null, so each getItemCount
     * call recomputes and returns 0.
     */
    protected SectionInfo[] sections;

    protected int itemCount;


    @Override
    public void dataSetChanged() {
        // This only invalidates the cache. The layout is rebuilt lazily by the next getItemCount
        // call.
        resetSections();
    }

    private boolean hasSections() {
        return sections != null;
    }

    private void resetSections() {
        itemCount = 0;
        sections = null;
    }

    private void computeSections() {
        // Negative counts from subclasses are clamped to zero, here and for rows.
        int sectionCount = Math.max(0, getNumberOfSections());
        if (sectionCount > 0) {
            sections = new SectionInfo[sectionCount];

            // Each start follows on from the previous section's item count. Example: 2 rows with a
            // header, then 3 rows without one, start at 0 and 3, which gives an itemCount of 6.
            int currentStartPositionOfSection = 0;
            for (int sectionIndex = 0; sectionIndex < sectionCount; sectionIndex++) {
                int rowCount = Math.max(0, getNumberOfRows(sectionIndex));
                int headerViewType = getSectionHeaderViewType(sectionIndex);
                SectionInfo section = new SectionInfo(currentStartPositionOfSection, sectionIndex, rowCount, headerViewType);
                this.sections[sectionIndex] = section;
                int sectionItemCount = section.getItemCount();
                currentStartPositionOfSection += sectionItemCount;
                // itemCount is accumulated, so it must be zeroed by resetSections before any
                // recompute.
                itemCount += sectionItemCount;
            }
        }
    }

    protected abstract int getNumberOfSections();


    public IndexPath getIndexPathForPosition(int position) {
        IndexPath indexPath = null;

        if (hasSections()) {
            // Linear scan over the sections, where the first section whose range holds the
            // position wins. The method returns null when sections are not computed or no section
            // holds the position.
            for (int sectionIndex = 0, count = getSectionCount(); sectionIndex < count; sectionIndex++) {
                SectionInfo section = this.sections[sectionIndex];
                indexPath = section.getIndexPathForPosition(position);

                if (indexPath != null) {
                    break;
                }
            }
        }

        return indexPath;
    }

    @Override
    public int getItemCount() {
        if (!hasSections()) {
            computeSections();
        }

        return itemCount;
    }

    protected abstract int getNumberOfRows(int s);


    @Override
    public int getItemViewType(int position) {
        IndexPath indexPath = getIndexPathForPosition(position);

        if (indexPath == null) {
            // Positions in no section fall back to the no-header sentinel type.
            return SectionInfo.NoSectionHeaderViewType;
        } else if (!indexPath.hasRow) {
            // Header positions use the section's own header type, whether default or chosen by the
            // subclass.
            return this.sections[indexPath.sectionIndex].sectionHeaderViewType;
        } else {
            return getRowViewType(indexPath);
        }
    }

    protected abstract int getRowViewType(IndexPath indexPath);


    protected abstract int getSectionHeaderViewType(int s);


    protected int getSectionCount() {
        return this.sections != null ? this.sections.length : 0;
    }

    protected String getSectionTitle(int sectionIndex) {
        // Titles are one-based, so section index 0 shows "Section # 1".
        return "" + ("Section # " + (sectionIndex + 1));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Reset comes before compute because computeSections adds onto the existing itemCount.
        resetSections();
        computeSections();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IndexPath indexPath = getIndexPathForPosition(position);

        if (indexPath == null) {
            // Positions that map to no section are left unbound.
            return;
        }

        if (!indexPath.hasRow) {
            int sectionIndex = indexPath.sectionIndex;
            SectionInfo section = this.sections[sectionIndex];

            if (section.hasDefaultSectionHeader()) {
                // The cast relies on onCreateViewHolder having built this holder for the default
                // header type.
                DefaultSectionHeaderViewHolder viewHolder = (DefaultSectionHeaderViewHolder) holder;
                String sectionTitle = getSectionTitle(sectionIndex);

                // Use the section title text view in the DefaultSectionHeaderViewHolder.
                TextView titleTextView = viewHolder.titleTextView;
                titleTextView.setText(sectionTitle);

                // Let subclasses format titleTextView, if desired.
                onBindSectionHeader(viewHolder, sectionIndex);
            } else {
                // Subclasses bind their own custom section headers.
                onBindCustomSectionHeader(holder, sectionIndex);
            }
        } else {
            // Subclasses bind the rows.
            onBindRowViewHolder(holder, indexPath);
        }
    }

    protected abstract RecyclerView.ViewHolder createRowViewHolder(ViewGroup parent, int viewType);

    protected RecyclerView.ViewHolder createSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // Only the default header type is built here. A null result sends every other type, custom
        // headers included, to createRowViewHolder.
        if (viewType == SectionInfo.DefaultSectionHeaderViewType) {
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.default_section_header, parent, false);
            viewHolder = new DefaultSectionHeaderViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = createSectionHeaderViewHolder(parent, viewType);

        if (viewHolder == null) {
            // Not a default section header: subclasses create the view holder.
            viewHolder = createRowViewHolder(parent, viewType);
        }

        return viewHolder;
    }

    protected abstract void onBindRowViewHolder(RecyclerView.ViewHolder viewHolder, IndexPath indexPath);

    protected abstract void onBindCustomSectionHeader(RecyclerView.ViewHolder viewHolder, int sectionIndex);

    protected void onBindSectionHeader(DefaultSectionHeaderViewHolder viewHolder, int sectionIndex) {
        // Subclasses can override this method to format the titleTextView of the given section header.
    }

    public SectionRecyclerViewAdapter() {
        super();
        // The adapter is both listener and observed adapter, so its own notifyDataSetChanged
        // invalidates the cached sections.
        this.dataObserver = new SectionDataObserver(this, this);
    }

    public SectionRecyclerViewAdapter(boolean hasStableIds) {
        super();
        // setHasStableIds throws once observers are registered, so it has to run before the
        // observer is created.
        setHasStableIds(hasStableIds);
        this.dataObserver = new SectionDataObserver(this, this);
    }
}
