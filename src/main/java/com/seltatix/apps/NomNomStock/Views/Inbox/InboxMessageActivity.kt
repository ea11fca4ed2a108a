/*
 * Shows one inbox message, chosen by the "message_id" extra, with its subject, body text and
 * formatted start date. onCreate binds the layout and hands the id to loadMessage, which waits for
 * the Marketing Cloud SDK and then searches the inbox manager's messages for a matching id. If no
 * message matches, nothing is shown. Back, by button or system, opens InboxActivity and finishes
 * this screen.
 */
package com.seltatix.apps.NomNomStock.Views.Inbox

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.messages.inbox.InboxMessage
import com.seltatix.apps.NomNomStock.Common.CommonUtils
import com.seltatix.apps.NomNomStock.Views.Generic.FragmentManagerActivity
import com.seltatix.apps.NomNomStock.databinding.ActivityInboxMessageBinding

class InboxMessageActivity : FragmentManagerActivity() {

    private lateinit var binding: ActivityInboxMessageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityInboxMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener { v -> handleBackClick(v) }
        loadMessage(intent.getStringExtra("message_id"))
    }

    private fun showMessage(item: InboxMessage) {
        binding.tvTitle.text = item.subject
        binding.tvDesc.text = item.inboxMessage
        binding.textDate.text = CommonUtils.dateToString(item.startDateUtc)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        navigateToInbox()
    }

    private fun navigateToInbox() {
        startActivity(Intent(this, InboxActivity::class.java))
        finish()
    }

    // MARK: - Data Loading
    private fun loadMessage(messageId: String?) {
        if (messageId == null) {
            finish()
        }
        // requestSdk hands over the SDK in a callback once it is ready, so the fields are filled
        // after onCreate has returned.
        MarketingCloudSdk.requestSdk { sdk: MarketingCloudSdk ->
            findAndShowMessage(
                messageId,
                sdk
            )
        }
    }

    private fun findAndShowMessage(messageId: String?, sdk: MarketingCloudSdk) {
        val messages = sdk.getInboxMessageManager().getMessages()

        // Linear search by id; the first match is shown, and an id with no match leaves the views
        // as inflated.
        messages.find {
            it.id == messageId
        }?.let {
            showMessage(it)
        }
    }

    // MARK: - Click Listeners
    private fun handleBackClick(v: View?) {
        onBackPressed()
    }
}
