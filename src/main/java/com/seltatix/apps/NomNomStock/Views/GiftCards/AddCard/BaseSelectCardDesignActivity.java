/*
 * Shows store value card designs in a two-column grid and keeps one design selected. A subclass
 * calls setupRecyclerView after setting its content view. That call binds the recycler view, has
 * the subclass's createAdapter fill the adapter field, installs the grid, spacing and adapter,
 * then starts loading. Designs come from the card service's cached data inside AsyncLoader.load.
 * The shared cards list is refilled only in the UI-thread completion block, which also selects the
 * first design if none is selected yet.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.AddCard;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.apps.NomNomStock.Model.StoreValueCardDesign;
import com.seltatix.apps.NomNomStock.Network.Services.StoreValueCardService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.NomNomUIUtils;
import com.seltatix.apps.NomNomStock.Views.CustomViews.VerticalSpacesGridItemDecoration;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSelectCardDesignActivity extends BaseActivity {
    /**
     * Subclasses hand this list to the adapter by reference, so refilling it and calling
     * notifyDataSetChanged is how loaded designs reach the grid.
     */
    protected List cards = new ArrayList();

    @BindView(R.id.chooseRecyclerView)
    protected RecyclerView recyclerView;

    protected SelectCardAdapter adapter;

    private void loadCardDesigns() {
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            public void run() throws Exception {
                List<StoreValueCardDesign> designs = StoreValueCardService.sharedInstance().getCardDesigns(DataOrigin.CachedData);
                AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                    public void run(Exception e) {
                        cards.clear();
                        cards.addAll(designs);
                        // If the activity is finishing or the adapter is not yet created, the
                        // refresh is skipped, but the list is still refilled.
                        if (!isFinishing() && (adapter != null)) {
                            // select the first design if one is not already selected
                            if (cards.size() > 0 && adapter.getSelectedDesign() == null) {
                                adapter.setSelectedDesign((StoreValueCardDesign) cards.get(0));
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

    protected int getSpanSizeAt(int postion) {
        // The first item spans both of the grid's two columns and every other item spans one; with
        // five items the rows are item 0 alone, then 1 and 2, then 3 and 4.
        if (postion == 0) {
            return 2;
        }
        return 1;
    }

    protected void addSpacingDecoration() {
        int vs = NomNomUIUtils.dpToPx(10);
        int space = NomNomUIUtils.dpToPx(15);
        recyclerView.addItemDecoration(new VerticalSpacesGridItemDecoration(vs, space, true, false));
    }

    protected void setupRecyclerView() {
        // Binding must come first because recyclerView stays null until ButterKnife fills it, and
        // the lines below use it.
        ButterKnife.bind(this);

        createAdapter();

        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return getSpanSizeAt(position);
            }
        });

        recyclerView.setLayoutManager(manager);

        recyclerView.setAdapter(adapter);

        addSpacingDecoration();

        // Loading starts last so the completion block finds the adapter already created and
        // attached.
        loadCardDesigns();
    }

    protected abstract void createAdapter();
}
