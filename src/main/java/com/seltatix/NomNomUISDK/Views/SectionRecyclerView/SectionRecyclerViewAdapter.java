package com.seltatix.NomNomUISDK.Views.SectionRecyclerView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomUISDK.R;

/**
 * Flattens sections into one list of adapter positions. Each section takes a run of consecutive
 * positions, starting where the previous section's run ends.
 */
public abstract class SectionRecyclerViewAdapter extends RecyclerView.Adapter implements SectionRecyclerViewDataSource {

    public static final int SRVDefaultSectionHeaderViewType = SectionInfo.DefaultSectionHeaderViewType;
    public static final int SRVNoSectionHeaderViewType = SectionInfo.NoSectionHeaderViewType;

    private final SectionDelegate delegate;

    /**
     * A null sectionInfos means the layout is not built; itemCount is only meaningful once it has
     * been built.
     */
    protected int itemCount;
    protected SectionInfo[] sectionInfos;

    /**
     * Responsible for automatically creating a standard section header view
     * when the header view type is set to {@link SectionInfo#DefaultSectionHeaderViewType}.
     * <br>
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The viewType of the new View.
     * @return A new ViewHolder that holds a View of the given view type, if {@code viewType}
     * is set to {@link #SRVDefaultSectionHeaderViewType}; otherwise, {@code null}.
     * @see #onBindViewHolder(RecyclerView.ViewHolder, int)
     * @see #createItemViewHolder(ViewGroup, int)
     * @see #getItemViewType(int)
     */
    protected RecyclerView.ViewHolder createDefaultSectionHeaderViewHolder(ViewGroup parent, int viewType) {

        // Any other view type returns null, so onCreateViewHolder falls through to
        // createItemViewHolder.
        if (viewType == SRVDefaultSectionHeaderViewType) {
            Context context = parent.getContext();

            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.default_section_header, parent, false);
            return new DefaultSectionHeaderViewHolder(view);
        }

        return null;
    }

    private boolean hasSectionInfos() {
        return (sectionInfos != null);
    }

    private void resetSections() {
        itemCount = 0;
        sectionInfos = null;
    }

    private void buildSectionInfos() {
        resetSections();

        // Negative section counts are treated as none. sectionInfos then stays null, so the next
        // getItemCount tries to build it again.
        int numberOfSections = Math.max(0, getNumberOfSections());
        if (numberOfSections <= 0) {
            return;
        }

        sectionInfos = new SectionInfo[numberOfSections];

        // Running start position of each section. For example, sections with item counts 3 and 5
        // get offsets 0 and 3, and itemCount becomes 8.
        int sectionItemOffset = 0;

        for (int sectionIndex = 0; sectionIndex < numberOfSections; sectionIndex += 1) {
            // Negative row counts from the subclass are clamped to zero.
            int rowCount = Math.max(0, getRowCount(sectionIndex));
            int sectionHeaderViewType = getSectionHeaderViewType(sectionIndex);

            SectionInfo sectionInfo = new SectionInfo(sectionItemOffset, sectionIndex, rowCount, sectionHeaderViewType);

            sectionInfos[sectionIndex] = sectionInfo;

            int sectionItemCount = sectionInfo.getItemCount();
            sectionItemOffset += sectionItemCount;

            itemCount += sectionItemCount;
        }
    }

    @Override
    public void dataSetChanged() {
        // Only drops the cached layout. It is rebuilt the next time getItemCount is called.
        resetSections();
    }

    /**
     * Returns null before the first build, or when no section claims the position. Sections are
     * asked in order and the first match wins.
     */
    public IndexPath getIndexPathForPosition(int position) {
        if (!hasSectionInfos()) {
            return null;
        }

        int sectionCount = getSectionCount();

        for (int sectionIdx = 0; sectionIdx < sectionCount; sectionIdx += 1) {
            SectionInfo sectionInfo = sectionInfos[sectionIdx];
            IndexPath indexPath = sectionInfo.getIndexPathForPosition(position);
            if (indexPath != null) {
                return indexPath;
            }
        }

        return null;
    }

    protected int getSectionCount() {
        // Zero until the sections have been built.
        return ((sectionInfos != null) ? sectionInfos.length : 0);
    }

    protected String getSectionTitle(int section) {
        // One-based title, so section 0 shows as "Section # 1".
        return "Section # " + (section + 1);
    }

    @Override
    public int getItemCount() {
        // Builds the section layout lazily on the first count request after a reset.
        if (!hasSectionInfos()) {
            buildSectionInfos();
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        IndexPath indexPath = getIndexPathForPosition(position);
        // Positions that no section claims get the no-header view type, not a row type.
        if (indexPath == null) {
            return SRVNoSectionHeaderViewType;
        }

        // Header positions use the view type stored per section at build time. Rows defer to the
        // subclass.
        if (!indexPath.hasRowIndex) {
            SectionInfo sectionInfo = sectionInfos[indexPath.sectionIndex];
            return sectionInfo.sectionHeaderViewType;
        }

        return getRowViewType(indexPath);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Rebuilds on attach so the counts reflect the data at that moment, even if a layout was
        // already cached.
        buildSectionInfos();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IndexPath indexPath = getIndexPathForPosition(position);

        // A position that maps to no section is left unbound.
        if (indexPath == null) {
            return;
        }
        if (!indexPath.hasRowIndex) {
            int sectionIndex = indexPath.sectionIndex;

            SectionInfo sectionInfo = sectionInfos[sectionIndex];
            if (sectionInfo.hasDefaultSectionHeader()) {
                // This cast relies on onCreateViewHolder creating a DefaultSectionHeaderViewHolder
                // for the default header view type.
                DefaultSectionHeaderViewHolder defaultHolder = (DefaultSectionHeaderViewHolder) holder;
                String title = getSectionTitle(sectionIndex);
                defaultHolder.titleTextView.setText(title);

                // Runs after the default title is set, so a subclass can replace the title or add
                // more binding.
                onBindDefaultSectionHeader(defaultHolder, sectionIndex);
            } else {
                bindSectionHeader(holder, sectionIndex);
            }
        } else {
            bindRowViewHolder(holder, indexPath);
        }
    }

    /**
     * Responsible for automatically binding a standard section header view
     * when the header view type is set to {@link SectionInfo#DefaultSectionHeaderViewType}.
     * This method is only called when {@link #getSectionHeaderViewType(int)} returns
     * {@link SectionInfo#DefaultSectionHeaderViewType}.
     * <br>
     *
     * @param holder  The ViewHolder which to update to represent the contents of the section header
     *                item at the given position in the {@link IndexPath#sectionIndex} section.
     * @param section The section index of the item represented by the given ViewHolder.
     * @see #createDefaultSectionHeaderViewHolder(ViewGroup, int)
     * @see #createItemViewHolder(ViewGroup, int)
     * @see #getItemViewType(int)
     * @see #bindSectionHeader(RecyclerView.ViewHolder, int)
     * @see #bindRowViewHolder(RecyclerView.ViewHolder, IndexPath).
     */
    protected void onBindDefaultSectionHeader(DefaultSectionHeaderViewHolder holder, int section) {

    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The default header type is checked before the subclass factory. Subclasses never receive
        // that view type in createItemViewHolder and should not reuse its value for their own
        // types.
        RecyclerView.ViewHolder holder = createDefaultSectionHeaderViewHolder(parent, viewType);
        if (holder != null) {
            return holder;
        }

        return createItemViewHolder(parent, viewType);
    }

    public SectionRecyclerViewAdapter() {
        super();

        delegate = new SectionDelegate(this, this);
    }

    /**
     * Please see {@link RecyclerView.Adapter#setHasStableIds(boolean)}
     */
    public SectionRecyclerViewAdapter(boolean hasStableIds) {
        super();

        // RecyclerView only accepts this before observers are registered. Setting it in the
        // constructor meets that rule.
        setHasStableIds(hasStableIds);

        delegate = new SectionDelegate(this, this);
    }

    // region To be overridden
    protected abstract void bindSectionHeader(
        RecyclerView.ViewHolder viewHolder,
        int section);

    protected abstract void bindRowViewHolder(
        RecyclerView.ViewHolder viewHolder,
        IndexPath rowIndexPath);

    protected abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    protected abstract int getRowViewType(IndexPath rowIndexPath);

    protected abstract int getSectionHeaderViewType(int section);

    /**
     * Negative results are treated as zero rows.
     */
    protected abstract int getRowCount(int section);

    /**
     * Zero or negative means the adapter shows no items.
     */
    protected abstract int getNumberOfSections();
    // endregion To be overridden
}
