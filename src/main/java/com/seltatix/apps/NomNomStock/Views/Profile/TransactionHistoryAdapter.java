/*
 * Feeds the sectioned transaction history list from a month-keyed map owned by the activity, with
 * one section per key and one row per transaction. When the map is empty, it reports one section
 * with one placeholder row, so the empty message shows. Every section reports the base adapter's
 * no-header type. Rows and titles are found by position through the map's values and keys, so both
 * depend on the map's insertion order.
 */
package com.seltatix.apps.NomNomStock.Views.Profile;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.LoyaltyTransaction;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView.IndexPath;
import com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView.SectionRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class TransactionHistoryAdapter extends SectionRecyclerViewAdapter {

    /**
     * Numeric view types handed to the base adapter; the header value is only reached through the
     * fallback branch of createRowViewHolder.
     */
    private enum ViewType {

        TransactionItemView(0),
        NoTransactionItemView(1),
        CustomSectionHeaderItemView(2);

        public final int value;

        private ViewType(int value) {
            this.value = value;
        }
    }

    private final Activity activity;
    /**
     * The same instance the activity refills, so every read here sees its current contents.
     */
    LinkedHashMap transactionsBySection;
    public TransactionHistoryAdapter(Activity activity, LinkedHashMap<String, List<LoyaltyTransaction>> transactionsBySection) {
        super();
        this.activity = activity;
        this.transactionsBySection = transactionsBySection;
    }

    /**
     * Copies the map's values into a list on each call and picks the section by index; a null or
     * empty map gives an empty list, which callers treat as the placeholder case. For a map
     * holding March then February, section 1 returns the February list.
     */
    private List getRowsForSection(int section) {
        List<LoyaltyTransaction> rows;

        if (transactionsBySection != null && !transactionsBySection.values().isEmpty()) {
            rows = (List) new ArrayList(transactionsBySection.values()).get(section);
            return rows;
        }

        return new ArrayList();
    }

    @Override
    protected int getNumberOfSections() {

        if (transactionsBySection != null && transactionsBySection.size() > 0) {
            return transactionsBySection.size();
        }
        // An empty map still yields one section, which holds the placeholder row.
        return 1;
    }

    @Override
    protected int getNumberOfRows(int section) {
        // An empty section counts as one row so the placeholder has a slot; each call to
        // getRowsForSection copies the map's values again.
        if(getRowsForSection(section).size()>0){
            return getRowsForSection(section).size();
        }
        else{
            return 1;
        }
    }


    @Override
    protected int getSectionHeaderViewType(int section) {
        return SRVNoSectionHeaderViewType;
    }

    /**
     * A section with no rows only occurs when the map is empty, because groupByMonth creates each
     * list with one transaction already in it.
     */
    @Override
    protected int getRowViewType(IndexPath indexpath) {

        //this is how you can determine which viewType for cell should be dispayed
        if(getRowsForSection(indexpath.sectionIndex).isEmpty()){
            return ViewType.NoTransactionItemView.value;
        }
        else{
            return ViewType.TransactionItemView.value;
        }
    }

    @Override
    protected RecyclerView.ViewHolder
    createRowViewHolder(ViewGroup parent, int viewType) {
        View view;
        //This method is used to inflate the view for each cell according to viewType
        if (viewType == ViewType.NoTransactionItemView.value) {
            view =  LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_no_transaction, parent, false);
            return new NoTransactionViewHolder(view);
        }
        // Any type other than the two row types gets the section title holder.
        if(viewType == ViewType.TransactionItemView.value){
            view =  LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_transaction_history, parent, false);
            return new TransactionViewHolder(view, activity);
        }
        else{
            view =  LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_transaction_section, parent, false);
            return new TransactionSectionViewHolder(view);
        }
    }

    @Override
    protected void
    onBindRowViewHolder(RecyclerView.ViewHolder holder,
                        IndexPath indexPath) {

        int sectionIndex = (indexPath).sectionIndex;
        int rowIndex = (indexPath).rowIndex;
        //This method is used to set updated values for each row View identified by position

        if(getRowsForSection(sectionIndex).isEmpty()){
            NoTransactionViewHolder itemHolder = (NoTransactionViewHolder) holder;
            itemHolder.invalidate();
        }
        else{
            TransactionViewHolder itemHolder = (TransactionViewHolder) holder;
            itemHolder.invalidate((LoyaltyTransaction) getRowsForSection(sectionIndex).get(rowIndex));
        }
    }

    @Override
    protected void
    onBindCustomSectionHeader(RecyclerView.ViewHolder holder,
                              int section) {
        //This method is used to set updated values for each custom header View identified by position
        TransactionSectionViewHolder itemHolder = (TransactionSectionViewHolder) holder;
        // The cast assumes the header was created as a TransactionSectionViewHolder through the
        // fallback branch above.
        itemHolder.invalidate(getSectionTitle(section));
    }

    @Override
    protected String getSectionTitle(int section){

        if(transactionsBySection!=null && !transactionsBySection.keySet().isEmpty()){
            // Keys are copied into an array on each call; the index matches the section order
            // because keys and values share the map's insertion order.
            String[] arrayTitle = (String[])transactionsBySection.keySet().toArray(new String[transactionsBySection.keySet().size()]);
            return arrayTitle[section];
        }

        // An empty map gives an empty title for the single placeholder section.
        return "";
    }
}
