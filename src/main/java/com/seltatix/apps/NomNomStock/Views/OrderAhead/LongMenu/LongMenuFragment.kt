/*
 * Shows the order-ahead menu for the basket's store as one scrolling list of categories, with a
 * tab strip above it kept in step by TabbedListMediator. The menu is fetched off the main thread
 * when the view is created, and again on any resume where the basket's store has changed.
 * Cross-sell and Togo categories are then filtered out, and the UI thread builds the tabs, the
 * adapter and the mediator in that order. Before filtering, the full category list feeds the
 * beverage list in CheckoutService and the cross-sell lists saved in preferences. A separate
 * restaurant-details fetch stores the allergen flag and, for dual-brand stores, shows a one-time
 * marketing popup; the menu button publishes the filtered categories to an activity-scoped view
 * model and opens a list dialog whose clicks return through itemclick.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.LongMenu

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.seltatix.apps.NomNomStock.Analytics.Analytics
import com.seltatix.apps.NomNomStock.Common.CommonUtils
import com.seltatix.apps.NomNomStock.Common.PopUpDetails
import com.seltatix.apps.NomNomStock.Common.dismissSnackBarView
import com.seltatix.apps.NomNomStock.Common.getMarketingPopupDetails
import com.seltatix.apps.NomNomStock.Model.Disclaimer
import com.seltatix.apps.NomNomStock.Model.Product
import com.seltatix.apps.NomNomStock.Model.ProductCategory
import com.seltatix.apps.NomNomStock.Model.Store
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService
import com.seltatix.apps.NomNomStock.Network.Services.Olo.OloService
import com.seltatix.apps.NomNomStock.Network.Services.ProductMenuService
import com.seltatix.apps.NomNomStock.NomNomApplication
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils
import com.seltatix.apps.NomNomStock.ViewModel.LongSideMenuViewModel
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog
import com.seltatix.apps.NomNomStock.Views.MenuListDialog.MenuListDialogFragment
import com.seltatix.apps.NomNomStock.Views.MenuListDialog.OnItemClickListener
import com.seltatix.apps.NomNomStock.databinding.DialogDualBrandPopupBinding
import com.seltatix.apps.NomNomStock.databinding.FragmentLongMenuBinding
import logging.ErrorLogger
import org.json.JSONException

class LongMenuFragment : Fragment(), OnItemClickListener {
    private lateinit var binding: FragmentLongMenuBinding

    /**
     * Filtered categories from the last completed menu load, set on loadMenu's background thread.
     * It is null until then, and while null the menu button does nothing.
     */
    var productsCategories: List<ProductCategory>? = null
    var oldPosition = 0
    /**
     * Mirrors the restaurant's acceptAllergenInstructions and is also written to the
     * isLocationAllergen preference.
     */
    private var allergenEnabled = false
    private var isDualBrand = false
    private lateinit var viewModel: LongSideMenuViewModel
    /**
     * Set to this fragment in onCreate and handed to MenuListDialogFragment, so item clicks in
     * that dialog arrive at itemclick.
     */
    lateinit var listener: OnItemClickListener

    /**
     * Turns a position from the menu list dialog into a click on the tab view at that position,
     * which selects the tab and runs the tab listener's styling. Positions line up with tabs
     * because the dialog's categories and the tabs both come from the same filtered list.
     */
    override fun itemclick(position: Int) {
        val tabLayout = binding.tabLayout.getChildAt(0) as ViewGroup
        val tab = tabLayout.getChildAt(position) as LinearLayout
        tab.performClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listener = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLongMenuBinding.inflate(inflater, container, false)
        // Scoped to the activity, so any other fragment of that activity that asks the provider
        // for this class gets the same instance and sees the same categoryLiveData.
        viewModel = ViewModelProvider(requireActivity()).get(LongSideMenuViewModel::class.java)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        dismissSnackBarView()
    }
    override fun onResume() {
        super.onResume()

        val store = getStore()
        // onViewCreated runs before the first onResume and has already set storeData. So this
        // reloads only when the basket's store id differs from the loaded one, e.g. store 12 was
        // loaded and the basket is now at 15. With no basket store nothing reloads, and tabs are
        // removed before loadMenu adds new ones.
        if (store == null || !::storeData.isInitialized || storeData.storeId != store.storeId) {
            getStore()?.let {
                this.storeData = it
                binding.tabLayout.removeAllTabs()
                loadMenu(it)
            }
        }

        // The note shows only when the saved delivery mode equals Delivery, ignoring case. A
        // missing value reads as empty and hides the note.
        val deliveryMode = NomNomSharedPreferenceHandler.getString(getString(R.string.delivery_mode), "")

        if (deliveryMode.equals(DeliveryMode.Delivery.toString(), ignoreCase = true)) {
            binding.txtNote.visibility = View.VISIBLE
        } else {
            binding.txtNote.visibility = View.GONE
        }

        // Runs on every resume, so the allergen flag and the dual-brand heading are refreshed each
        // time the screen returns.
        loadRestaurantDetails()
        Analytics.getInstance().trackScreen("menu_screen")
    }

    private fun loadRestaurantDetails() {
        // Both a basket store and a store number are needed; without either, nothing is fetched.
        val store = getStore() ?: return
        if (store.storeNumber == null) return

        LoadingDialog.show(activity, getString(R.string.pleaseWait))
        AsyncLoader.load({
            val restaurantDetails = CommonUtils.getRestaurantDetails(store.storeNumber)
            // A null result changes nothing: both flags keep their previous values and the heading
            // stays as it was.
            restaurantDetails?.let {
                allergenEnabled = it.acceptAllergenInstructions
                NomNomSharedPreferenceHandler.put("isLocationAllergen", allergenEnabled)

                isDualBrand = it.isDualBrand
                if (isDualBrand){
                    val marketingPopupDetails = getMarketingPopupDetails()
                    // The popup needs three things: popup details must exist, the
                    // marketing_popup_shown preference must still be false, and the fragment must
                    // be attached at the moment of this check.
                    if (marketingPopupDetails != null && !NomNomSharedPreferenceHandler.getBoolean(
                            "marketing_popup_shown", false
                        ) && isAdded) {
                        AsyncLoader.loadOnUIThread({
                            // The flag is saved before the popup is shown, so it appears once for
                            // as long as that preference is kept, even if the user never taps
                            // anything in it.
                            NomNomSharedPreferenceHandler.put("marketing_popup_shown", true)
                            showPopUp(marketingPopupDetails.popup)
                        })
                    }
                }

                AsyncLoader.loadOnUIThread({
                    setDualBrandHeadingVisibility(isDualBrand)
                })
            }
        }, { e ->
            ErrorLogger.logException(e)
            LoadingDialog.dismiss()
        })
    }

    /**
     * Rebuilds both cross-sell lists in preferences from the unfiltered categories. Both keys are
     * deleted first, so a store with no cross-sell categories keeps no list from an earlier store.
     * A key is written back only when its list is non-empty, so an absent key means none, and a
     * description holding both markers puts the category in both lists. The list must be non-null
     * because of the !!.
     */
    private fun saveCrossSellLists(productCategoryList: List<ProductCategory>?, context: FragmentActivity) {
        val crossSellList = mutableListOf<ProductCategory>()
        val bagCrossSellList = mutableListOf<ProductCategory>()
        NomNomSharedPreferenceHandler.delete(context.getString(R.string.CheckoutCrossSellList))
        NomNomSharedPreferenceHandler.delete(context.getString(R.string.BagCrossSellList))
        for (i in productCategoryList!!.indices) {
            if (productCategoryList[i].description.contains(context.getString(R.string.cross_sell))) {
                crossSellList.add(productCategoryList[i])
            }
            if (productCategoryList[i].description.contains(context.getString(R.string.bag_cross_sell))) {
                bagCrossSellList.add(productCategoryList[i])
            }
        }
        if (bagCrossSellList.size > 0) {
            val gson = Gson()
            // Stored as Gson JSON of whole ProductCategory objects, in menu order.
            val json = gson.toJson(bagCrossSellList)
            NomNomSharedPreferenceHandler.put(context.getString(R.string.BagCrossSellList), json)
        }
        if (crossSellList.size > 0) {
            val gson = Gson()
            val json = gson.toJson(crossSellList)
            NomNomSharedPreferenceHandler.put(context.getString(R.string.CheckoutCrossSellList), json)
        }
    }

    /**
     * Collects the products of categories named Beverages or Milkshakes, in any case and in
     * category order, and passes them to CheckoutService. An empty result is still passed and
     * replaces any earlier list; only a null input skips the update and logs a message instead.
     */
    private fun saveBeverageProducts(productCategoryList: List<ProductCategory>?) {
        if (productCategoryList != null) {
            val allBeverages = mutableListOf<Product>()
            for (category in productCategoryList) {
                if (category.getName().equals("Beverages", ignoreCase = true)) {
                    allBeverages.addAll(category.products)
                }
                if(category.getName().equals("Milkshakes", ignoreCase = true)) {
                    allBeverages.addAll(category.products)
                }
            }
            CheckoutService.sharedInstance().setAllBeverageProducts(allBeverages)
        } else {
            ErrorLogger.logMessage("BeverageProducts not found")
        }
    }

    /**
     * Builds a titleless, non-cancelable dialog from the popup details, so only the close image or
     * the CTA button can close it. The CTA button is hidden when its text is empty. The image
     * shows the product placeholder while loading and also on failure.
     */
    private fun showPopUp(popUpDetails: PopUpDetails) {
        val layoutBinding = DialogDualBrandPopupBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(layoutBinding.root)
        layoutBinding.imgCancel.setOnClickListener { dialog.dismiss() }
        layoutBinding.btnCta.text = popUpDetails.ctaText
        if(popUpDetails.ctaText.isEmpty()){
            layoutBinding.btnCta.visibility = View.GONE
        }else{
            layoutBinding.btnCta.visibility = View.VISIBLE
        }

        layoutBinding.btnCta.setOnClickListener {
            handleCtaAction(
                popUpDetails.ctaAction, dialog)
        }

        Picasso.get()
            .load(popUpDetails.image.trim())
            .placeholder(R.drawable.product_placeholder_thumb)
            .error(R.drawable.product_placeholder_thumb)
            .into(layoutBinding.imgDualBrandImage)
        layoutBinding.imgDualBrandImage.contentDescription = popUpDetails.imageAltText

        layoutBinding.textCategoryTitle.text = popUpDetails.title
        layoutBinding.textCategoryDescription.text = popUpDetails.subTitle
        layoutBinding.textDisclaimerText.text = popUpDetails.disclaimerText

        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        dialog.window?.statusBarColor = Color.parseColor("#3D3D3D")

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The dialog is 80% of the screen width, truncated to whole pixels: 1080 px gives 864 px.
        // Its height wraps the content.
        val screenWidth = (resources.displayMetrics.widthPixels * 0.8f).toInt()

        dialog.window?.apply {
            decorView.setPadding(0, 0, 0, 0)
            setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun setDualBrandHeadingVisibility(boolean: Boolean) {
        if (boolean){
            binding.textDualBrandHeading.visibility = View.VISIBLE
        }else{
            binding.textDualBrandHeading.visibility = View.GONE
        }
    }


    /**
     * A null or empty action URL dismisses the dialog at once. Otherwise the URL is parsed and its
     * action query parameter read; the dialog is dismissed whatever that value is, and also when
     * parsing throws.
     */
    private fun handleCtaAction(actionUrl: String?, dialog: Dialog) {
        if (actionUrl.isNullOrEmpty()) {
            dialog.dismiss()
            return
        }
        try {
            val uri = Uri.parse(actionUrl)
            val action = uri.getQueryParameter("action")

            if (action == "dismiss") {
                dialog.dismiss()
            }
            else {

                dialog.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            dialog.dismiss()
        }
    }

    private fun attachTabLayout(categoryList: List<ProductCategory>) {
        // Index i stands for both tab i and category i, because tabs and adapter are built from
        // the same filtered list. Four categories give [0, 1, 2, 3].
        val tabbedListMediator = TabbedListMediator(binding.recyclerView, binding.tabLayout, categoryList.indices.toMutableList())
        tabbedListMediator.attach()
    }

    private fun setupCategoriesAdapter(productCategories: List<ProductCategory>, disclaimers: List<Disclaimer>) {
        // If the fragment has no context at this point, no adapter is set.
        binding.recyclerView.adapter = this.context?.let { LongMenuCategoriesAdapter(it, productCategories, disclaimers) }
    }

    private fun setupTabs(productCategories: List<ProductCategory>) {
        // Clearing first stops a reload after a store change from stacking a second set of
        // listeners on the same views.
        binding.tabLayout.clearOnTabSelectedListeners()
        binding.recyclerView.clearOnScrollListeners()
        for (i in productCategories.indices) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(productCategories[i].name))
        }

        // TabLayout selects the first tab added, but the listener is registered only afterwards
        // and so gets no call for it; that tab's selected style is applied here directly.
        selectTabStyle(0)

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectTabStyle(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                deselectTabStyle(tab.position)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val currentTabPosition = binding.tabLayout.selectedTabPosition
                val tab = binding.tabLayout.getTabAt(currentTabPosition)

                // Fires on every scroll event and is posted to run after the tab strip handles the
                // current change, so the selected tab is brought into view as the list moves.
                binding.tabLayout.post {
                    scrollTabIntoView(tab)
                }
            }

            private fun scrollTabIntoView(tab: TabLayout.Tab?) {
                val tabView = tab?.view

                // Falls back to the start of the strip when the tab has no view
                val scrollX = (tabView?.left ?: 0) - 5
                // Leaves the tab's left edge 5 px from the start of the strip: a tab at left 320
                // scrolls the strip to 315.
                binding.tabLayout.smoothScrollTo(scrollX, 0)
            }
        })
    }

    private fun loadMenu(storeData: Store) {
        LoadingDialog.show(activity, getString(R.string.menuStatus))
        AsyncLoader.load({
            // Runs on a background thread; all view work waits for the loadOnUIThread block below.
            val categories = ProductMenuService.sharedInstance().productCategories(storeData)
            // filterCategories works on a copy, so `categories` keeps every category.
            val filteredCategories = filterCategories(categories.toMutableList())
            this.productsCategories = filteredCategories

            // Maps each key of the product-images JSON to its value as a string. A JSONException
            // stops the loop and keeps whatever entries were read so far.
            val imageMap: MutableMap<String, String> = HashMap()
            try {
                val jsonObject = OloService.sharedInstance().getCustomUrlRequest(NomNomApplication.getAppContext().getString(R.string.settings_product_images_url))
                for (key in jsonObject.keys()) {
                    val value = jsonObject[key]
                    imageMap[key.toString() + ""] = value.toString() + ""
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            AsyncLoader.loadOnUIThread({
                // These two use the unfiltered list, because filtering removes the cross-sell
                // categories they look for.
                saveBeverageProducts(categories)
                saveCrossSellLists(categories, requireActivity())
                setupTabs(filteredCategories)
                val disclaimersList  =  ArrayList<Disclaimer>()
                // Keeps only disclaimers whose name contains one of five marker strings. The
                // store's disclaimers list must be non-null.
                for(disc in storeData.disclaimers!!) {

                    if (disc.name.contains(getString(R.string.disclaimer_sc))
                        || disc.name.contains(getString(R.string.disclaimer_MC))
                        || disc.name.contains(getString(R.string.disclaimer_MC_Trademark))
                        || disc.name.contains(getString(R.string.disclaimer_SC_Trademark))
                        || disc.name.contains(getString(R.string.disclaimer_2000_Calories))) {
                        disclaimersList.add(disc)
                    }
                }
                // Adapter and mediator are set after setupTabs, so the tabs already exist when the
                // mediator attaches.
                setupCategoriesAdapter(filteredCategories, disclaimersList)
                attachTabLayout(filteredCategories)
            })
        }, { e ->
            LoadingDialog.dismiss()
            // On failure the loading dialog closes, and an alert is shown only for a non-null
            // error. The tabs stay empty because they were removed before the load started.
            if (e != null) {
                NomNomUtils.showErrorAlert(activity, e)
            }
        })
    }

    // Removes cross-sell and Togo categories in place and flags which Togo options are offered
    private fun filterCategories(categories: MutableList<ProductCategory>): List<ProductCategory> {
        val categoriesToBeRemoved: MutableList<ProductCategory> = ArrayList()
        for (category in categories) {
            // "Bag Cross-sell" must match the whole description (any case), or the bag cross-sell
            // marker appear in it as when the list is saved. "Checkout Cross-sell" only has to
            // appear in it, with exact case.
            if(category.description.equals("Bag Cross-sell", ignoreCase = true) ||
                category.description.contains(NomNomApplication.getAppContext().getString(R.string.bag_cross_sell)) ||
                category.description.contains("Checkout Cross-sell")){
                categoriesToBeRemoved.add(category)
            }
            // Togo is always removed from the menu. Each of its three options counts as offered
            // only when both the item and its "No" counterpart exist, e.g. Silverware plus No
            // Silverware turns on the utensil flag. These calls only ever set true here, so a
            // store without a pair leaves any earlier true in place.
            if (category.name.equals("Togo", ignoreCase = true)) {
                for (product in category.products) {
                    if ("Silverware".equals(product.name, ignoreCase = true)) {
                        for (noSilverwareProduct in category.products) {
                            if ("No Silverware".equals(noSilverwareProduct.name, ignoreCase = true)) {
                                NomNomUtils.setUtensilCategory(true)
                                break
                            }
                        }
                    }
                }
                for (product in category.products) {
                    if ("Condiments".equals(product.name, ignoreCase = true)) {
                        for (noCondiments in category.products) {
                            if ("No Condiments".equals(noCondiments.name, ignoreCase = true)) {
                                NomNomUtils.setCondimentsOptionAvailable(true)
                                break
                            }
                        }
                    }
                }
                for (product in category.products) {
                    if ("Bag Fee".equals(product.name, ignoreCase = true)) {
                        for (noBagFee in category.products) {
                            if ("No Bag Fee".equals(noBagFee.name, ignoreCase = true)) {
                                NomNomUtils.setBagFeeOptionAvailable(true)
                            }
                        }
                    }
                }
                categoriesToBeRemoved.add(category)
            }
        }
        // Returns the list object it was given, now filtered. This is why productsCategories can
        // later be cast to MutableList.
        categories.removeAll(categoriesToBeRemoved)
        return categories
    }

    /**
     * Reaches into TabLayout's views: child 0 is the tab strip, each of its children is one tab's
     * LinearLayout, and child 1 of that is the title TextView. The text is set to 25 sp, and the
     * bold setTypeface call is then replaced by Montserrat Bold, which is what shows.
     */
    private fun selectTabStyle(position: Int) {
        val tabLayout = binding.tabLayout.getChildAt(0) as ViewGroup
        val tab = tabLayout.getChildAt(position) as LinearLayout
        val tabTextView = tab.getChildAt(1) as TextView
        tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f)
        tabTextView.setTypeface(tabTextView.typeface, Typeface.BOLD)
        val montserratBold = ResourcesCompat.getFont(requireContext(), R.font.montserrat_bold)!!
        tabTextView.typeface = montserratBold
    }

    /**
     * Undoes selectTabStyle through the same view path, setting 15 sp and Montserrat Regular.
     */
    private fun deselectTabStyle(position: Int) {
        val tabLayout = binding.tabLayout.getChildAt(0) as ViewGroup
        val tab = tabLayout.getChildAt(position) as LinearLayout
        val tabTextView = tab.getChildAt(1) as TextView
        tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        tabTextView.setTypeface(tabTextView.typeface, Typeface.NORMAL)
        val montserratRegular = ResourcesCompat.getFont(requireContext(), R.font.montserrat_regular)!!
        tabTextView.typeface = montserratRegular
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initial load. It sets storeData, so the first onResume sees the same store and does not
        // load again.
        getStore()?.let {
            this.storeData = it
            binding.tabLayout.removeAllTabs()
            loadMenu(it)
        }

        binding.imgMenuConstraints.setOnClickListener {
            onMenuButtonClick(it)
        }
    }

    private fun getStore(): Store? {
        // The store comes from the current basket; with no basket there is no store, and neither
        // the menu nor the details load.
        val basket = CheckoutService.sharedInstance().getBasket()

        return if (basket != null) {
            basket.store
        } else {
            null
        }
    }

    /**
     * Store of the last menu load. It is set only together with a loadMenu call and checked with
     * isInitialized in onResume.
     */
    lateinit var storeData: Store

    private fun onMenuButtonClick(v: View?) {
        try {
            // The cast holds because productsCategories keeps the MutableList returned by
            // filterCategories. Any exception while publishing the categories or showing the
            // dialog ends in a toast instead.
            if (productsCategories != null) {
                viewModel.categoryLiveData.value = productsCategories as MutableList<ProductCategory>?

                val menuListDialogFragment : MenuListDialogFragment = MenuListDialogFragment(listener)
                menuListDialogFragment.show(childFragmentManager, "search_dialog")
            }
        }catch (e: Exception){
            Toast.makeText(context, "Something went wrong.Please try again", Toast.LENGTH_SHORT).show()
        }
    }



}
