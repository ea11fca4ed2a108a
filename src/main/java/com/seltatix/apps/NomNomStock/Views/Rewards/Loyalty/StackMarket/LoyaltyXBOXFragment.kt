/*
 * Shows loyalty rewards tied to the XBOX merchant in a list, plus a paged carousel of XBOX feed
 * items with dot indicators. The list follows the same chain as the general stack-market tab: each
 * points balance registers an observer on the stack market, and each stack-market value builds a
 * new adapter filtered to XBOX merchant items. The carousel is reloaded on every resume: loadFeed
 * fetches the feed JSON inside the block given to AsyncLoader.load, parses it with Gson, and
 * applies the view changes through AsyncLoader.loadOnUIThread, showing or hiding the pager and
 * dots. A loading dialog is shown first and dismissed on each exit path of that block. Fragment
 * results keyed 101 switch the parent's pager to page 1.
 */
package com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty.StackMarket

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.seltatix.apps.NomNomStock.Model.Dine.Loyalty.stackMarket.RedeemablesItem
import com.seltatix.apps.NomNomStock.Model.XBOXFeeds.XBOXFeed
import com.seltatix.apps.NomNomStock.Model.XBOXFeeds.XBOXFeedResponse
import com.seltatix.apps.NomNomStock.Network.Services.Sitecore.SitecoreNewHostService
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader
import com.seltatix.apps.NomNomStock.Utils.JsonUtils
import com.seltatix.apps.NomNomStock.ViewModel.LoyaltySharedViewModel
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog
import com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty.LoyaltyWalletFragment.SetCurrentTabInterface
import com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty.XBOXFeedAdaptor
import com.seltatix.apps.NomNomStock.databinding.FragmentLoyaltyXboxBinding
import logging.ErrorLogger
import org.json.JSONObject

class LoyaltyXBOXFragment : Fragment(R.layout.fragment_loyalty_xbox),
    FragmentResultListener {
    val sharedViewModel: LoyaltySharedViewModel by lazy {
        LoyaltySharedViewModel.get(requireParentFragment())
    }
    private lateinit var stackMarketAdapter: StackMarketAdapter
    /**
     * Assigned only when a parsed feed has a non-null list, just before setUpViewPager reads it.
     */
    private lateinit var feedItems: List<XBOXFeed>
    /**
     * One ImageView per pager page; onPageSelected walks these indices to reset the indicator
     * dots.
     */
    private lateinit var sliderDots: List<ImageView>
    lateinit var setCurrentTabInterface: SetCurrentTabInterface

    lateinit var binding: FragmentLoyaltyXboxBinding

    private fun observePointsBalance() {
        sharedViewModel.loyaltyAccountPointsBalance.observe(viewLifecycleOwner) {
            // The !! means a null balance throws; each non-null balance rebuilds the list with
            // that value.
            observeStackMarket(it!!)
        }
    }

    private fun observeStackMarket(panCoinBalance: Int) {
        sharedViewModel.loyaltyStackMarket.observe(viewLifecycleOwner) {
            stackMarketAdapter = StackMarketAdapter(it?.redeemables.let { rewardList ->
                if (it == null)
                    // Here it is the stack-market value; when it is null the observer returns and
                    // the list is left unchanged.
                    return@observe
                val XboxMerchantRewardItems: MutableList<RedeemablesItem> = mutableListOf()
                // Skips rewards whose properties are null or do not mention the XBOX merchant
                // marker, the exact complement of the filter in LoyaltyStackMarketFragment, so any
                // reward matches exactly one of the two filters.
                rewardList!!.forEach { reward -> //Show only XBOX merchant items
                    if (reward.properties == null || !reward.properties.toString().contains(StackMarketConstants.XBOX_Merchant.value))
                        return@forEach

                    XboxMerchantRewardItems.add(reward)
                }
                return@let XboxMerchantRewardItems
            }, panCoinBalance, parentFragment, true)

            binding.XBOXrecyclerView.layoutManager =
                LinearLayoutManager(binding.XBOXrecyclerView.context)
            binding.XBOXrecyclerView.itemAnimator = DefaultItemAnimator()
            binding.XBOXrecyclerView.adapter = stackMarketAdapter
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment is SetCurrentTabInterface) {
            setCurrentTabInterface = parentFragment as SetCurrentTabInterface
        } else {
            throw RuntimeException("The parent fragment must implement SetCurrentTabInterface")
        }
    }

    companion object {
        fun newInstance(): Fragment = LoyaltyXBOXFragment()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoyaltyXboxBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        if (requestKey == "101")
            setCurrentTabInterface.setViewpagerCurrentItem(1)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this tab refetches the feed and rebuilds the
        // carousel.
        loadFeed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.supportFragmentManager?.setFragmentResultListener("101", viewLifecycleOwner, this)
        // Setting data
        observePointsBalance()
    }

    private fun loadFeed() {
        LoadingDialog.show(activity, getString(R.string.loading))
        AsyncLoader.load({
            try {
                val xboxFeedString = fetchXboxFeed()
                // A null result means the request threw; the dialog is closed here because this
                // branch returns before the dismiss further down.
                if (xboxFeedString == null) {
                    LoadingDialog.dismiss()
                    ErrorLogger.logError("Unexpected error during JSON parsing")
                    return@load
                }
                // The JSONObject is turned back into text because the Gson parse below works on a
                // string.
                val xboxFeedResponse = parseMarketingFeed(xboxFeedString.toString())

                AsyncLoader.loadOnUIThread {
                    val list = xboxFeedResponse?.Feed
                    // A null list, which includes a failed parse, hides both the pager and the
                    // dots instead of showing an empty carousel.
                    if (list != null) {
                        binding.XBOXviewPager.visibility = View.VISIBLE
                        binding.XBOXsliderDots.visibility = View.VISIBLE
                        feedItems = list
                        setUpViewPager()
                    } else {
                        binding.XBOXviewPager.visibility = View.GONE
                        binding.XBOXsliderDots.visibility = View.GONE
                    }
                }
                LoadingDialog.dismiss()
            } catch (e: Exception) {
                LoadingDialog.dismiss()
                e.printStackTrace()
            }
        })
    }

    private fun fetchXboxFeed(): JSONObject? {
        return try {
            // The HTTP client is set up with null arguments before each request; an exception from
            // the setup or the GET yields null.
            SitecoreNewHostService.setUpOkHttpClient(null, null)
            SitecoreNewHostService.sharedInstance().sendGet(
                SitecoreNewHostService.SitecoreEndpoint.getXBOXFeed,
                null
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun parseMarketingFeed(json: String?): XBOXFeedResponse? {
        return try {
            // A null input returns null before Gson is called.
            if (json == null) {
                return null
            }
            // JsonSyntaxException extends JsonParseException, so the syntax case is caught by the
            // first clause; every failure is logged and turned into null.
            JsonUtils.gson.fromJson(
                json,
                object : TypeToken<XBOXFeedResponse>() {}.type
            )
        } catch (e: JsonSyntaxException) {
            // Handle JSON syntax error (invalid JSON format)
            ErrorLogger.logException(e, "Invalid JSON syntax")
            null
        } catch (e: JsonParseException) {
            // Handle JSON parsing error
            ErrorLogger.logException(e, "Error parsing JSON")
            null
        } catch (e: Exception) {
            // Handle other unexpected exceptions
            ErrorLogger.logException(e, "Unexpected error during JSON parsing")
            null
        }
    }

    private fun setUpViewPager() {
        // A null context means the fragment is not attached, so setup is abandoned without
        // touching the pager.
        val activity = context
        val pagerAdaptor = activity?.let {
            XBOXFeedAdaptor(requireActivity(), activity, feedItems)
        } ?: return

        binding.XBOXviewPager.adapter = pagerAdaptor
        // Dots are created for any non-empty page count but attached only when there is more than
        // one page; 3 feed items give 3 dots of 20 by 20 pixels with 8 pixel side margins, the
        // first marked active.
        if (pagerAdaptor?.count!! > 0) {
            sliderDots = List(pagerAdaptor.count) { ImageView(getContext()) }
        } else {
            sliderDots = emptyList()
        }
        // Clearing first stops dots from an earlier load from piling up when the feed is reloaded
        // on resume.
        binding.XBOXsliderDots.removeAllViews()
        if (pagerAdaptor.count > 1) {
            sliderDots.indices.forEach { i ->
                sliderDots[i].setBackgroundResource(R.drawable.nonactive_dot)
                val params = LinearLayout.LayoutParams(20, 20)
                params.setMargins(8, 0, 8, 0)
                binding.XBOXsliderDots.addView(sliderDots[i], params)
            }
            // A newly set adapter shows page 0, so the first dot starts as active.
            binding.XBOXsliderDots[0].setBackgroundResource(R.drawable.active_dot)
        }

        binding.XBOXviewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                //Do nothing
            }

            // Resets every dot to inactive, then activates the one at the selected position; the
            // container and sliderDots share indices, so position 2 lights the third dot.
            override fun onPageSelected(position: Int) {
                sliderDots.indices.forEach { i ->
                    binding.XBOXsliderDots[i].setBackgroundResource(R.drawable.nonactive_dot)
                }
                binding.XBOXsliderDots[position].setBackgroundResource(R.drawable.active_dot)
            }

            override fun onPageScrollStateChanged(state: Int) {
                //Do nothing
            }
        })
    }
}
