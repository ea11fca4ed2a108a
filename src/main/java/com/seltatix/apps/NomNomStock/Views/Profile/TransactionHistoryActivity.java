/*
 * Lists the user's reward and stored-value-card transactions together, newest first, in sections
 * by month. Loading runs on open and on every pull-to-refresh. Both sources are fetched off the
 * main thread into one list; then, on the main thread, that list is sorted, grouped into the
 * shared map, and the adapter is told to redraw. The adapter holds the same map instance, so
 * groupByMonth clears and refills it in place rather than replacing it. Pull-to-refresh is enabled
 * only while the list is scrolled to its top.
 */
package com.seltatix.apps.NomNomStock.Views.Profile;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltatix.apps.NomNomStock.Model.LoyaltyTransaction;
import com.seltatix.apps.NomNomStock.Model.StoreValueCardTransaction;
import com.seltatix.apps.NomNomStock.Network.Services.RewardService;
import com.seltatix.apps.NomNomStock.Network.Services.StoreValueCardService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.SimpleListDividerDecorator;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.databinding.ActivityTransactionHistoryBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

public class TransactionHistoryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private ActivityTransactionHistoryBinding binding;
    TransactionHistoryAdapter adapter;
    /**
     * Keys are formatted month strings in the order they are first met after sorting; values are
     * lists of transactions. The adapter reads this same instance, so it is never reassigned.
     */
    LinkedHashMap groupedTransactions = new LinkedHashMap();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding  = ActivityTransactionHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setTitle(getString(R.string.transactionHistoryTitle));
        setupRecyclerView();
        setupSwipeRefresh();
        loadData();
    }

    /**
     * Clears the map, then refills it, skipping transactions with no date. Input arrives sorted
     * newest first, so the first key met is the latest month, and insertion order keeps the months
     * in that order. For example, with a pattern that prints month and year, two March dates
     * followed by one February date give two keys: March with two rows, then February with one.
     */
    private void groupByMonth(List transactions){

        groupedTransactions.clear();
        SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.formatTransactionMonths));
        for (Object transactionObj : transactions) {
            LoyaltyTransaction transaction = (LoyaltyTransaction)transactionObj;
            if (transaction.getDate() == null) {
                continue;
            }
            String key = sdf.format(transaction.getDate());
            if (!groupedTransactions.containsKey(key)) {
                List<LoyaltyTransaction> transactionsList = new ArrayList<>();
                transactionsList.add(transaction);
                groupedTransactions.put(key, transactionsList);
            } else {
                ((List)groupedTransactions.get(key)).add(transaction);
            }
        }
    }

    /**
     * Requests original rather than cached data on each load, so a refresh asks the service again.
     */
    private List fetchRewardTransactions() throws Exception{
        return RewardService.sharedInstance().getAccountHistory(DataOrigin.OriginalData);
    }

    /**
     * Converts each card transaction into a LoyaltyTransaction and blocks the calling thread until
     * the whole list is built, so this must run off the main thread, as it does inside loadData.
     */
    private List fetchStoreValueCardTransactions() throws Exception{
        return (List) rx.Observable.from(StoreValueCardService.sharedInstance().fetchTransactionsForAllCards(DataOrigin.OriginalData)).map(new rx.functions.Func1<StoreValueCardTransaction, LoyaltyTransaction>() {
            @Override
            public LoyaltyTransaction call(StoreValueCardTransaction storeValueCardTransaction) {
                return new LoyaltyTransaction(storeValueCardTransaction);
            }
        }).toList().toBlocking().single();
    }

    private void setupSwipeRefresh(){

        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.colorPrimary));
        binding.swipeRefreshLayout.setEnabled(true);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Top edge of the first laid-out child, or 0 when the list has no children; a
                // negative value means that row is partly scrolled off the top.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();

                // Refresh is enabled only when the top child is fully in view, so a downward swipe
                // in the middle of the list scrolls instead of refreshing.
                binding.swipeRefreshLayout.setEnabled((topRowVerticalPosition >= 0));
            }
        });
    }

    private void setupRecyclerView() {
        adapter = new TransactionHistoryAdapter(TransactionHistoryActivity.this, groupedTransactions);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        Drawable divider = ContextCompat.getDrawable(TransactionHistoryActivity.this, R.drawable.list_divider);
        binding.recyclerView.addItemDecoration(new SimpleListDividerDecorator(divider, true));
    }


    /**
     * Orders newest first. Pairs where either date is null compare as equal and keep their
     * relative order, because Collections.sort is stable; groupByMonth drops undated rows
     * afterwards.
     */
    private void sortByDate(List transactions){
        Collections.sort(transactions, new Comparator<LoyaltyTransaction>() {
            @Override
            public int compare(LoyaltyTransaction a, LoyaltyTransaction b)
            {
                if(a.getDate()!=null && b.getDate()!=null){
                    return  b.getDate().compareTo(a.getDate());
                }
                else{
                    return 0;
                }
            }
        });
    }

    private void loadData(){
        // Posted so the spinner is switched on through the layout's message queue; it is skipped
        // if the screen is already finishing.
        binding.swipeRefreshLayout.post(new Runnable() {
            @Override public void run() {
                if (binding.swipeRefreshLayout != null && !isFinishing()) {
                    binding.swipeRefreshLayout.setRefreshing(true);
                }
            }
        });


        // A new list for each load: it is filled on the background thread and read only in the
        // completion block, so overlapping refreshes never write into the same list.
        List transactions = new ArrayList();
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {

                // The two sources are fetched one after the other. If either throws, the map is
                // not regrouped and the error is shown. The map the list shows is regrouped on the
                // main thread, where the list reads it.
                List rewardTransactions = fetchRewardTransactions();
                List storeValueCardTransactions = fetchStoreValueCardTransactions();

                transactions.addAll(rewardTransactions);
                transactions.addAll(storeValueCardTransactions);
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception exception) {

                // Once the screen is finishing, a late result touches no views.
                if (isFinishing()) {
                    return;
                }

                binding.swipeRefreshLayout.setRefreshing(false);

                if (exception != null) {
                    NomNomUtils.showErrorAlert(TransactionHistoryActivity.this, exception);
                } else {
                    // Sorting must come before grouping, because groupByMonth keeps the order it
                    // meets; both the month order and the row order within each month come from
                    // this sort.
                    sortByDate(transactions);
                    groupByMonth(transactions);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
    /**
     * Each pull starts a full reload of both sources.
     */
    @Override
    public void onRefresh() {
        loadData();
    }
}
