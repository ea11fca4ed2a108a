/*
 * Shows a sectioned list built from a map whose keys are section titles and whose values are the
 * rows under each title. Section order is the map's key-set iteration order, copied once into a
 * list in the constructor, and every section index is turned into a key through that list. View
 * type 2 is used for rows and 4 for headers, and createRowViewHolder must return a matching holder
 * for each. A tapped row is reported through the listener and the bottom sheet passed in by the
 * holders it creates.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.TransferCard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView.IndexPath;
import com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView.SectionRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContactDetailAdapter extends SectionRecyclerViewAdapter {

    GiftCardTransferContactBottomSheet bottomSheet;
    ContactSelectionInterface selectionListener;
    /**
     * Raw map from section title to a List of detail strings, read on every row bind and row
     * count.
     */
    HashMap contactMap;
    /**
     * Snapshot of the map's keys; position n is the title of section n.
     */
    ArrayList sectionKeys;

    public ContactDetailAdapter(GiftCardTransferContactBottomSheet view, ContactSelectionInterface listener, HashMap<String, List<String>> data) {
        this.bottomSheet = view;
        this.selectionListener = listener;
        this.contactMap = data;
        // Must run before any section lookup, since getSectionKey indexes this list and fails on a
        // null field.
        loadSectionKeys();
    }

    private void loadSectionKeys(){
        sectionKeys = new ArrayList();
        sectionKeys.addAll(contactMap.keySet());
    }

    /**
     * A section index at or past the number of keys throws IndexOutOfBoundsException from the
     * list.
     */
    private String getSectionKey(int section) {
        return (String) sectionKeys.get(section);
    }

    @Override
    protected void onBindCustomSectionHeader(RecyclerView.ViewHolder viewHolder, int section) {
        ContactSectionHeaderViewHolder holder = (ContactSectionHeaderViewHolder)viewHolder;
        String name = getSectionTitle(section);
        holder.invalidate(name);
    }

    @Override
    protected void onBindRowViewHolder(RecyclerView.ViewHolder viewHolder, IndexPath indexPath) {
        if(viewHolder instanceof ContactDetailViewHolder) {
            ContactDetailViewHolder contactViewHolder = (ContactDetailViewHolder) viewHolder;
            String detail = getSectionKey(indexPath.sectionIndex);
            // Section index picks the key, then row index picks the string; with a key "Email"
            // holding two entries, row 1 of that section shows the second entry.
            List<String> contacts = (List<String>) contactMap.get(detail);
            String value = contacts.get(indexPath.rowIndex);
            contactViewHolder.invalidate(value);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createRowViewHolder(ViewGroup parent, int rowViewType) {

        // The case numbers must match the values returned by getRowViewType (2) and
        // getSectionHeaderViewType (4); any other type falls through to null.
        switch (rowViewType) {
            case 2 :
                LayoutInflater inflaterEmail = LayoutInflater.from(parent.getContext());
                View viewListEmailItem = inflaterEmail.inflate(R.layout.row_contact_detail, parent, false);
                return new ContactDetailViewHolder(bottomSheet, selectionListener, viewListEmailItem);

            case 4:
                LayoutInflater inflaterSection = LayoutInflater.from(parent.getContext());
                View viewListSectionItem = inflaterSection.inflate(R.layout.row_contact_section_header, parent, false);
                return new ContactSectionHeaderViewHolder(viewListSectionItem);
       }
       return null;
    }

    @Override
    protected int getRowViewType(IndexPath indexPath) {
        // Any non-empty map gives every row type 2; 3 is returned only when the map has no
        // entries, and then there are zero sections.
        if(contactMap.size()>0) {
            return 2;
        }
        else{
            return 3;
        }
    }

    @Override
    protected int getSectionHeaderViewType(int section) {
        String title = getSectionTitle(section);
        // A key that is the empty string gets the base class's no-header type, so that section
        // shows rows without a title row.
        if(title.isEmpty()){
            return SectionRecyclerViewAdapter.SRVNoSectionHeaderViewType;
        }
        else{
            return 4;
        }
    }

    @Override
    protected int getNumberOfRows(int section) {
        String detail = getSectionKey(section);
        List<String> contacts = (List<String>) contactMap.get(detail);
        return contacts.size();
    }

    @Override
    protected int getNumberOfSections() {
        // One section per map entry, matching the size of sectionKeys.
        return contactMap.size();
    }

    @Override
    protected String getSectionTitle(int section) {
        return getSectionKey(section);
    }


}
