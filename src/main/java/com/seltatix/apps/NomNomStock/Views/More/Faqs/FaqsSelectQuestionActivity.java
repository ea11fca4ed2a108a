/*
 * Lists the questions of one FAQ topic. loadData reads the Bundle passed by FaqsViewHolder: the
 * Parceler-wrapped question list under "list" and the topic name. setupRecycler then hands both to
 * FaqsSelectQuestionAdapter, and the topic name becomes the screen title.
 */
package com.seltatix.apps.NomNomStock.Views.More.Faqs;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.NomNomUIUtils;
import com.seltatix.apps.NomNomStock.Utils.SimpleListDividerDecorator;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Utils.VerticalSpaceItemDecoration;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.databinding.ActivityFaqsTopicListBinding;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

public class FaqsSelectQuestionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private ActivityFaqsTopicListBinding binding;
    /**
     * This starts as an empty list and is replaced by the unwrapped list in loadData. The adapter
     * keeps a reference to whatever list this field holds when setupRecycler runs.
     */
    List questions = new ArrayList<>();
    FaqsSelectQuestionAdapter adapter;
    String topicName;

    private void setupRecycler() {
        adapter = new FaqsSelectQuestionAdapter(this,topicName,questions);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        // Adds 20 dp and 0 dp spacing values and a divider drawn from list_divider between rows.
        binding.recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(NomNomUIUtils.dpToPx(20),NomNomUIUtils.dpToPx(0)));
        binding.recyclerView.addItemDecoration(new SimpleListDividerDecorator(ContextCompat.getDrawable(this, R.drawable.list_divider), true));

    }

    /**
     * The "list" and "topicName" keys must match the ones FaqsViewHolder writes.
     */
    private void loadData() {
        Bundle bundle = TransitionManager.getBundle(FaqsSelectQuestionActivity.this);
        questions = Parcels.unwrap(bundle.getParcelable("list"));
        topicName = bundle.getString("topicName");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFaqsTopicListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // loadData must come before setupRecycler. Otherwise the adapter would get the initial
        // empty list and a null topic name.
        loadData();
        setupRecycler();
        setTitle(topicName);
    }


    @Override
    public void onRefresh() {

    }
}
