/*
 * Shows the loyalty wallet page inside a parent fragment. It watches the shared view model's
 * redeemable rewards and splits them into wallet cards, shown in a RecyclerView, and offers, shown
 * in a ViewPager2 with a row of dot indicators. It switches between an empty state and that
 * content as lists arrive. The parent must implement SetCurrentTabInterface, which onAttach
 * checks, and the view model is obtained through the parent. Adapters are built once per view and
 * later lists are pushed into them. Both buttons, and taps on wallet cards, hand control back to
 * the parent.
 */
package com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import com.seltatix.apps.NomNomStock.Analytics.Analytics
import com.seltatix.apps.NomNomStock.Model.Dine.Loyalty.LoyaltyRedeemableRewards
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.ViewModel.LoyaltySharedViewModel
import com.seltatix.apps.NomNomStock.databinding.FragmentLoyaltyWalletBinding

class LoyaltyWalletFragment : Fragment(R.layout.fragment_loyalty_wallet) {
    lateinit var binding: FragmentLoyaltyWalletBinding
    /**
     * Implemented by the parent fragment so this page can move the parent's pager; onAttach
     * rejects any parent without it.
     */
    interface SetCurrentTabInterface {
        fun setViewpagerCurrentItem(currentPosition: Int)
    }

    /**
     * Set in onAttach to the parent fragment; both buttons go through it.
     */
    lateinit var setCurrentTabInterface: SetCurrentTabInterface

    /**
     * Read lazily through requireParentFragment, so first access must follow attachment; the first
     * read is in observeRewards, called from onViewCreated.
     */
    val sharedViewModel: LoyaltySharedViewModel by lazy {
        LoyaltySharedViewModel.get(requireParentFragment())
    }
    /**
     * True until a non-empty list has built the adapters for the current view.
     */
    private var isFirstLoad = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A fragment with no parent, such as one added straight to an activity, also fails this
        // check, because null is not an instance of the interface.
        if (parentFragment !is SetCurrentTabInterface) {
            throw RuntimeException("The parent fragment must implement SetCurrentTabInterface")
        }
        setCurrentTabInterface = parentFragment as SetCurrentTabInterface

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Kept in a lateinit field that every helper below reads, so none of them may run before
        // this.
        binding = FragmentLoyaltyWalletBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this page logs the screen again.
        Analytics.getInstance().trackScreen("loyalty_wallet_screen")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated view has a fresh RecyclerView and pager with no adapters, so the flag must
        // be reset. Otherwise the update path would find no wallet adapter and show no cards.
        isFirstLoad = true
        observeRewards()
        setupClickListeners()
    }


    private fun observeRewards() {
        // Observed with the view's lifecycle, so callbacks stop when the view is destroyed and a
        // new view registers again. An empty or null list leaves isFirstLoad as it was, so the
        // next non-empty list still builds the adapters.
        sharedViewModel.loyaltyRedeemableRewardsList.observe(viewLifecycleOwner) { redeemableList ->
            if (redeemableList.isNullOrEmpty()) {
                showEmptyState()
                return@observe
            }
            // Items without a value or with a zero value are offers; the rest are wallet rewards
            val (offersList, rewardsList) = redeemableList.partition { it.value == null || it.value == 0 }
            // Only the first non-empty list builds the adapters, unless no offers adapter exists
            // yet. Later lists swap data into them,
            // so the item decoration and page callback are not added a second time. Example:
            // values null, 0 and 5 give two offers and one reward.
            if (isFirstLoad) {
                showRewardsContent()
                setupWalletCards(rewardsList)
                setupOffers(offersList)
                isFirstLoad = false
            } else {
                showRewardsContent()
                (binding.walletCardView.adapter as? LoyaltyWalletAdapter)?.updateList(rewardsList)
                val offersAdapter = binding.offersViewPager.adapter as? OffersListAdapter
                // The offers adapter is missing when earlier lists had no offers, because
                // setupOffers attaches none for an empty list. The first list with offers builds
                // it and registers the page callback.
                if (offersAdapter == null) {
                    setupOffers(offersList)
                } else {
                    offersAdapter.updateList(offersList)
                    binding.llAddOfferSection.isVisible = offersList.isNotEmpty()
                    // Dots are rebuilt for the new count, all inactive, and then the pager's
                    // current page is marked. If that page is past the new count, no dot is
                    // marked.
                    createDots(offersList.size)
                    updateDotIndicator(binding.offersViewPager.currentItem)
                }
            }
        }
    }


    private fun setupClickListeners() {
        // Both buttons send the parent's pager to index 1.
        binding.btnGetReward.setOnClickListener { onGetRewardClicked() }
        binding.btnAddReward.setOnClickListener { onAddRewardClicked() }
    }

    private fun onGetRewardClicked() {
        setCurrentTabInterface.setViewpagerCurrentItem(1)
    }
    private fun onAddRewardClicked() {
        setCurrentTabInterface.setViewpagerCurrentItem(1)
    }

    /**
     * Hides the cards and offers and shows the add button; btnGetReward keeps whatever text
     * showRewardsContent last gave it.
     */
    private fun showEmptyState() {
        binding.llNoCardView.isVisible = true
        binding.textRewardsMessage.isVisible = false
        binding.walletCardView.isVisible = false
        binding.llFooterBg.isVisible = false
        binding.btnAddReward.isVisible = true

        binding.llAddOfferSection.isVisible = false
    }


    private fun showRewardsContent() {
        AnimationUtils.loadAnimation(activity, R.anim.top_to_bottom_animation)
        binding.llNoCardView.isVisible = false
        // The button label is set each time content is shown.
        binding.btnGetReward.text = resources.getString(R.string.get_more_rewards)
        binding.textRewardsMessage.isVisible = true
        binding.llFooterBg.isVisible = true
        binding.walletCardView.isVisible = true
        binding.btnAddReward.isVisible = false
    }
    /**
     * Only called on the first-load path, so the decoration is added once per view; a second call
     * would stack another top offset on each card.
     */
    private fun setupWalletCards(walletCardList: List<LoyaltyRedeemableRewards>) {
        binding.walletCardView.apply {
            layoutManager = LinearLayoutManager(activity)
            val itemDecoration = MyItemDeclaration(requireContext())
            addItemDecoration(itemDecoration)

            // If the fragment has no activity, the adapter is null and no cards show.
            adapter = activity?.let { mActivity ->
                LoyaltyWalletAdapter(
                    mActivity,
                    walletCardList,
                    object : LoyaltyWalletAdapter.OnItemClickListener {
                        override fun onItemClick(
                            view: View,
                            position: Int,
                            loyaltyRedeemableRewards: LoyaltyRedeemableRewards
                        ) {
                            // A tapped card is handed to the parent's showDialogRedeemReward; with
                            // any other parent the tap throws.
                            if (parentFragment is LoyaltyMainLandingFragment) {
                                (parentFragment as DialogRewardInterFace).showDialogRedeemReward(
                                    loyaltyRedeemableRewards
                                )
                            } else {
                                throw RuntimeException("The parent fragment must implement DialogRewardInterFace")
                            }

                        }
                    })
            }
        }
    }

    interface DialogRewardInterFace {
        fun showDialogRedeemReward(loyaltyRedeemableRewards: LoyaltyRedeemableRewards)
    }


    /**
     * With no offers nothing is attached to the pager, so the update path in observeRewards calls
     * this again for a later list.
     */
    private fun setupOffers(offersList: List<LoyaltyRedeemableRewards>) {
        if (offersList.isNotEmpty()) {
            binding.llAddOfferSection.isVisible = true
            // Tapping an offer's copy icon puts its tracking code on the clipboard as plain text
            // and shows a long toast.
            val adapter = OffersListAdapter(offersList) { item ->
                val clipboard =
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val clip = ClipData.newPlainText("label", item.trackingCode)
                // If the clipboard service is unavailable, the copy is skipped but the toast still
                // shows.
                clipboard?.setPrimaryClip(clip)
                Toast.makeText(
                    context, R.string.text_copy_to_clipboard, Toast.LENGTH_LONG
                ).show()
            }
            binding.offersViewPager.adapter = adapter
            createDots(offersList.size)
            updateDotIndicator(0)

            // Registered only when an adapter is first attached, so each view gets one callback
            // that keeps the dots in step with swipes.
            binding.offersViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    updateDotIndicator(position)
                }
            })
        } else {
            binding.llAddOfferSection.isVisible = false
        }
    }

    /**
     * Builds one ImageView dot per offer in dotContainer; updateDotIndicator relies on these being
     * the container's only children.
     */
    private fun createDots(count: Int) {
        binding.dotContainer.removeAllViews()

        // With zero or one offer the row is hidden, though a single offer still gets one dot
        // created.
        if (count <= 1) {
            binding.dotContainer.visibility = View.GONE
        } else {
            binding.dotContainer.visibility = View.VISIBLE
        }

        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // These margins are raw pixels, not dp.
            setMargins(8, 0, 8, 0)
        }

        repeat(count) { i ->
            ImageView(requireContext()).apply {
                setImageResource(R.drawable.nonactive_dot)
                layoutParams = params
                setOnClickListener {
                    // i is captured per dot, so dot 2 scrolls to page 2; the page callback then
                    // marks it too, setting the same state again.
                    binding.offersViewPager.setCurrentItem(i, true)
                    updateDotIndicator(i)
                }
                binding.dotContainer.addView(this)
            }
        }
    }

    /**
     * Marks the dot at position as active and all others as inactive; a position outside 0 until
     * childCount leaves every dot inactive.
     */
    private fun updateDotIndicator(position: Int) {
        val childCount = binding.dotContainer.childCount
        for (i in 0 until childCount) {
            val dotView = binding.dotContainer.getChildAt(i) as ImageView
            if (i == position) {
                dotView.setImageResource(R.drawable.active_dot)
            } else {
                dotView.setImageResource(R.drawable.nonactive_dot)
            }
        }
    }


    companion object {
        /**
         * Takes no arguments; the fragment reads its data from the parent's view model.
         */
        fun newInstance(): Fragment = LoyaltyWalletFragment()
    }
}
