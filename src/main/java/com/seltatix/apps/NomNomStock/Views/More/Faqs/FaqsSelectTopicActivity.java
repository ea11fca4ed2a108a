/*
 * Shows the FAQ topics. onCreate sets the title and starts loadData, which turns on the refresh
 * spinner. The AsyncLoader first runs FaqsLoadDataManager.fetchData, storing the JSON text in
 * jsonData, and then calls the completion block. That block parses the text into FaqsTopics, fills
 * topicMap, and only then creates the adapter. Before that, and whenever loading fails, the list
 * has no adapter.
 */
package com.seltatix.apps.NomNomStock.Views.More.Faqs;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.reflect.TypeToken;
import com.seltatix.apps.NomNomStock.Managers.FaqsLoadDataManager;
import com.seltatix.apps.NomNomStock.Model.FaqsTopics;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.GsonHandler;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.databinding.ActivityFaqsTopicListBinding;

import logging.ErrorLogger;

import java.util.LinkedHashMap;
import java.util.List;

public class FaqsSelectTopicActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private ActivityFaqsTopicListBinding binding;
    FaqsSelectTopicAdapter adapter;
    String jsonData;
    /**
     * Keys are topic names and values are their question lists, kept in insertion order so the
     * rows follow the JSON order.
     */
    LinkedHashMap topicMap = new LinkedHashMap();

    private void addTopics(List<FaqsTopics> list) {
        for (FaqsTopics topic : list) {
            // A repeated topic name keeps its first position but takes the questions of its last
            // occurrence.
            topicMap.put(topic.getName(), topic.getQuestions());
        }
    }

    private void setupRecycler() {
        adapter = new FaqsSelectTopicAdapter(this, topicMap);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    private void loadData() {
        binding.swipeRefreshLayout.setRefreshing(true);
        // jsonData is the only link between the two blocks: the first block writes it, and the
        // completion block reads it.
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                jsonData = FaqsLoadDataManager.fetchData(FaqsSelectTopicActivity.this);
            }

        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception ex) {
                // The spinner stops whether the fetch succeeded or failed. If the fetch threw,
                // nothing else happens.
                binding.swipeRefreshLayout.setRefreshing(false);
                if (ex == null)
                    try {
                        // The TypeToken keeps the List element type, which a plain class literal
                        // would lose to erasure.
                        List<FaqsTopics> list = GsonHandler.sharedInstance().fromJson(jsonData, new TypeToken<List<FaqsTopics>>() {
                        }.getType());
                        binding.swipeRefreshLayout.setRefreshing(false);
                        addTopics(list);
                        setupRecycler();
                    } catch (Exception e) {
                        // Parse errors are caught and passed to ErrorLogger.logException, and the screen then shows
                        // no topics.
                        ErrorLogger.logException(e);
                    }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFaqsTopicListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getString(R.string.helpAndFAQTitle));
        loadData();
    }


    @Override
    public void onRefresh() {

    }
}
