/*
 * Shows the inbox as a list with All and Unread tabs, backed by InboxViewModel. onCreate wires the
 * tabs, the RecyclerView and the filtered-list observer before asking the view model to load
 * messages, so the first published list already has an adapter to fill. Tab selection sets the
 * view model's filter, and each list it publishes either fills the adapter or shows the empty
 * text. Tapping a row marks it read and opens InboxMessageActivity; closing goes to
 * DashboardActivity.
 */
package com.seltatix.apps.NomNomStock.Views.Inbox

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.salesforce.marketingcloud.messages.inbox.InboxMessage
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.ViewModel.InboxViewModel
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity
import com.seltatix.apps.NomNomStock.Views.Generic.FragmentManagerActivity
import com.seltatix.apps.NomNomStock.Views.Inbox.adapter.InboxAdapter
import com.seltatix.apps.NomNomStock.databinding.ActivityInboxBinding

class InboxActivity : FragmentManagerActivity() {

    private lateinit var _binding: ActivityInboxBinding
    private lateinit var viewModel: InboxViewModel
    private lateinit var adapter: InboxAdapter

    /**
     * CLEAR_TOP reuses a running dashboard and closes the activities above it instead of stacking
     * a new one, and this screen then finishes.
     */
    private fun navigateToDashboard() {
        val intent = Intent(this, DashboardActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    private fun openMessage(message: InboxMessage) {
        val intent = Intent(this, InboxMessageActivity::class.java)
        // Only the id is passed; InboxMessageActivity reads the same "message_id" key and looks
        // the message up again in the SDK.
        intent.putExtra("message_id", message.id)
        startActivity(intent)
    }

    private fun observeFilteredMessages() {
        viewModel.filteredMessages.observe(this) { list ->
            updateMessageList(list)
        }
    }

    private fun updateMessageList(list: List<InboxMessage>?) {
        // A null list and an empty list both show the empty text; on that branch the adapter keeps
        // its previous list but is hidden.
        if (!list.isNullOrEmpty()) {
            _binding.tvEmpty.visibility = View.GONE
            _binding.recyclerViewInbox.visibility = View.VISIBLE
            adapter.submitList(list)
        } else {
            _binding.tvEmpty.visibility = View.VISIBLE
            _binding.recyclerViewInbox.visibility = View.GONE
        }
    }

    private fun handleCloseClick(view: View?) {
        onBackPressed()
    }

    private fun setupRecyclerView() {
        adapter = InboxAdapter { message ->
            onMessageClicked(message)
        }

        _binding.recyclerViewInbox.layoutManager = LinearLayoutManager(this)
        _binding.recyclerViewInbox.adapter = adapter
    }

    private fun onMessageClicked(message: InboxMessage) {
        viewModel.markAsRead(message)
        openMessage(message)
    }

    private fun setupTabs() {
        _binding.tabLayout.addTab(
            _binding.tabLayout.newTab().setText(resources.getString(R.string.str_all))
        )
        _binding.tabLayout.addTab(
            _binding.tabLayout.newTab().setText(R.string.str_unread)
        )
        // This selection happens before the listener below is attached, so it does not call
        // setFilter.
        _binding.tabLayout.getTabAt(0)?.select()

        _binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Positions follow the order the tabs were added above: 0 is All, 1 is Unread.
                when (tab.position) {
                    0 -> viewModel.setFilter(InboxViewModel.FilterType.ALL)
                    1 -> viewModel.setFilter(InboxViewModel.FilterType.UNREAD)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        // The dashboard is started after the default back handling, so both the system back and
        // the close button lead there.
        navigateToDashboard()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityInboxBinding.inflate(layoutInflater)
        setContentView(_binding.root)

        viewModel = ViewModelProvider(this)[InboxViewModel::class.java]

        _binding.btnClose.setOnClickListener { v -> handleCloseClick(v) }

        setupTabs()
        setupRecyclerView()
        observeFilteredMessages()

        viewModel.loadInboxMessages()
    }

    override fun onResume() {
        super.onResume()
    }
}
