package com.seltatix.apps.NomNomStock.ViewModel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.seltatix.apps.NomNomStock.Model.Basket
import com.seltatix.apps.NomNomStock.Model.Product
import com.seltatix.apps.NomNomStock.Model.ProductCategory
import com.seltatix.apps.NomNomStock.Model.ProductModifierSelected
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService
import com.seltatix.apps.NomNomStock.Network.Services.ProductMenuService
import com.seltatix.apps.NomNomStock.NomNomApplication
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils
import com.seltatix.apps.NomNomStock.Utils.combineWith
import com.seltatix.apps.NomNomStock.Utils.viewModelFactory
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog
import kotlin.math.ceil

class BasketViewModel(application: NomNomApplication) :
    AndroidViewModel(application) {
    /**
     * CROSS SELL
     */
    private val _crossSellInput = MutableLiveData<List<Product>>()
    val orderCrossSell : LiveData<List<Product>> = _crossSellInput

    /**
     * CURRENT BASKET OBJECT
     */
    private val _basketInput = MutableLiveData<Basket>()
    val orderBasket : LiveData<Basket> = _basketInput

    /**
     * BRINGING OWN BAGS
     */
    private val _bringingOwnBags = MutableLiveData<Boolean>(false)
    val bringingOwnBags : LiveData<Boolean> = _bringingOwnBags

    /**
     * DETERMINE AMOUNT OF BAGS
     */
    val amountOfBags: LiveData<Double> = orderBasket.map {
        //Bag calculation: 1-3 = 1 bag, 4-6 = 2 bags, 7-9 = 3 bags, 10-12 = 4 bags, etc.
        // number of needed bags is equal to (number of eligible items, rounded up to next multiple of 3)/3
        val numberOfEligibleItems = countBagEligibleItems()
        // An empty basket still counts as one item, so at least one bag is charged. Example: 0
        // items gives 1 bag, 4 items give ceil(4/3) = 2 bags.
        val finalizedNumberOfEligibleItems = if (numberOfEligibleItems == 0.0) 1.0 else numberOfEligibleItems
        ceil(finalizedNumberOfEligibleItems / 3)
    }

    /**
     * DETERMINE BAG FEE
     */
    val bagFee : LiveData<Double> = amountOfBags.map {
        // The fee is per bag: 2 bags cost twice NomNomUtils.bagFee.
        NomNomUtils.getBagFee() * it
    }

    /**
     * DETERMINE HEADER TEXT FOR REQUESTING BAGS
     */
    val requestBagsHeaderText: LiveData<String?> = amountOfBags.combineWith(bagFee) { num_bags, current_bag_fee ->
        "Bring your own bags and save $" + String.format("%.2f", current_bag_fee)
    }

    /**
     * Determine whether we should even bother to show the bolding bag
     */
    val basketEligibleForBag: LiveData<Boolean> = orderBasket.map{
        //Start with initial assumption that our order is not eligible for bags
        var isEligible = false

        //First get all beverage products
        val bevProducts = CheckoutService.sharedInstance().allBeverageProducts
        // Reads _basketInput.value, which is the same basket the map was triggered with.
        _basketInput.value?.products?.forEach {
            //These items don't go in the bag, so they are ineligible; names are compared ignoring case
            if (it.name.equals("Bag Fee", ignoreCase = true) || it.name.equals("No Bag Fee", ignoreCase = true)
                || it.name.equals("Condiments", ignoreCase = true) || it.name.equals("No Condiments", ignoreCase = true)
                || it.name.equals("Silverware", ignoreCase = true) || it.name.equals("No Silverware", ignoreCase = true)) {
                // return@forEach only skips this product, like continue.
                return@forEach
            } else {
                //Last sanity check to dbl check all of the item's in the current basket are not beverage items
                var isBeverage = false
                bevProducts.forEach {  bevItem ->
                    if (bevItem.name == it.name) {
                        isBeverage = true
                        // This returns from the inner lambda only, so the remaining beverages are
                        // still compared. The result is the same.
                        return@forEach
                    }
                }
                //A non-beverage item in the basket makes the order eligible for bags
                if (!isBeverage) {
                    isEligible = true
                    // Only moves on to the next product. isEligible stays true for the rest of the
                    // scan.
                    return@forEach
                }
            }
        }
        isEligible
    }

    /**Essentially what this function does is count up all products that are actual food
     * eventually we end up returning a number, this number is the number of items that go into a bag
     * Any product that doesn't actually go into the bag is disregarded, i.e bag fee product itself */
    private fun countBagEligibleItems(): Double {
        var numberOfEligibleItems: Double = 0.0
        //First get all beverage products (to determine which items go in bags)
        val bevProducts = CheckoutService.sharedInstance().allBeverageProducts
        // Uses the same exclusions as basketEligibleForBag, so keep the two name lists in step.
        // Beverages match by exact, case-sensitive name.
        _basketInput.value?.products?.forEach {
            //These items don't go in the bag (therefore we don't want to count them in calculating how many bags to use)
            if (it.name.equals("Bag Fee", ignoreCase = true) || it.name.equals("No Bag Fee", ignoreCase = true)
                || it.name.equals("Condiments", ignoreCase = true) || it.name.equals("No Condiments", ignoreCase = true)
                || it.name.equals("Silverware", ignoreCase = true) || it.name.equals("No Silverware", ignoreCase = true)) {
                return@forEach
            } else {
                //Last sanity check to dbl check all of the item's in the current basket are not beverage items
                var isBeverage = false
                bevProducts.forEach {  bevItem ->
                    if (bevItem.name == it.name) {
                        isBeverage = true
                        return@forEach
                    }
                }
                if (!isBeverage) {
                    //Means that the item in the basket is not actually a beverage and thus goes in the bag
                    //therefore we count it up correctly as part of the number of how many bags to use
                    val wholeNumberItem : Double = it.quantity.toDouble() / 1
                    numberOfEligibleItems += wholeNumberItem
                }
            }
        }
        return numberOfEligibleItems
    }

    private fun addTogoToBag(
        desiredProductName: String,
        numberToAdd: Int,
        onCallback: (Boolean) -> Unit
    ) {

        // With no current basket, nothing is added and onCallback is never called.
        CheckoutService.sharedInstance().basket?.run {
            //prepare to create a basket item for the desired product
            //add a basket item associated with the desired product
            ProductMenuService.sharedInstance().productMenuCache.clear()
            val productCategories = ProductMenuService.sharedInstance()
                .productCategories(this.store)

            getTogoProduct(desiredProductName, productCategories)?.let {
                val selectedModifiers: ArrayList<ProductModifierSelected> = ArrayList()

                CheckoutService.sharedInstance().addBasketItem(
                    it, numberToAdd, selectedModifiers, "")

                onCallback(true)
                // The loading dialog is dismissed only on this path, not when the product isn't
                // found.
                LoadingDialog.dismiss()
            } ?: run {
                onCallback(false)
            }
        }
    }

    /**
     * The exception is dropped; callers only learn that adding failed. AsyncLoader's completion
     * block hands it null when the work succeeded.
     */
    private fun onAddToBagFailed(onLoadingComplete: (Boolean) -> Unit, e: Exception?) {
        onLoadingComplete(false)
    }

    /**
     * Matches both the category and the product name ignoring case, and returns the first match or
     * null.
     */
    fun getTogoProduct(desiredToGoProduct: String, productCategories : List<ProductCategory>): Product? {
        productCategories.forEach {
            if (it.name.equals("Togo", ignoreCase = true)) {
                it.products.forEach {
                    if (it.productName.equals(desiredToGoProduct, ignoreCase = true)) {
                        return it
                    }
                }
            }
        }
        return null
    }

    fun addProductToBag(productToAdd: String, onLoadingComplete: (Boolean) -> Unit) {
        var numberToAdd = 1
        // This name check is case-sensitive. Until amountOfBags has a value, one bag is added.
        if (productToAdd == "Bag Fee") {
            // toInt loses nothing here, since ceil already gives a whole number.
            numberToAdd = amountOfBags.value?.toInt() ?: 1
        }
        AsyncLoader.load({
            addTogoToBag(productToAdd, numberToAdd, onLoadingComplete)
        }, { e ->
            if (e != null) onAddToBagFailed(onLoadingComplete, e)
        })
    }

    fun bringBagOptionUnselected() {
    }

    /**
     * If several Bag Fee lines exist, the last one's quantity wins. Returns 0 when there are none
     * or no basket.
     */
    fun getCurrentBagProductsInBag(): Int {
        var bagFeeTotal = 0 //start with assumption that bag fee products doesn't already exist in cart
        val basketProducts = _basketInput.value?.products
        basketProducts?.run {
            basketProducts.forEach {
                if (it.name.equals("Bag Fee", ignoreCase = true)) {
                    bagFeeTotal = it.quantity
                }
            }
        }
        return bagFeeTotal
    }

    fun getHeaderText() : String {
        // bagFee.value stays null until bagFee is observed, because mapped LiveData only computes
        // while active.
        return "Bring your own bags and save $" + bagFee.value
    }

    /**
     * BRINGING OWN BAGS
     */
    fun isBringingOwnBags(check: Boolean) {
        // setValue must be called on the main thread.
        _bringingOwnBags.value = check
    }


    /**
     * CROSS SELL
     */
    fun updatecrossSell(scross_products: List<Product>){
        // setValue must be called on the main thread.
        _crossSellInput.value = scross_products        
    }

    /**
     * With no current basket, the previous value is kept.
     */
    fun updateBasket() {
        CheckoutService.sharedInstance().basket?.run {
            _basketInput.value = this
        }
    }

    /**
     * Determine whether to update total Bag Fee
     */
    fun updateTotalBagFee() : Boolean {
        val currentBagProducts = getCurrentBagProductsInBag().toInt()
        // Elvis binds tighter than !=, so with no bag count yet the Bag Fee quantity is compared
        // against 0.
        return currentBagProducts != amountOfBags.value?.toInt() ?: 0
    }

    companion object {
        /**
         * The factory runs only when the activity has no BasketViewModel yet, so all of its
         * fragments share one instance.
         */
        fun get(lifecycle: FragmentActivity) = ViewModelProvider(
            lifecycle, viewModelFactory {
                BasketViewModel(lifecycle.application as NomNomApplication)
            }
        ).get(BasketViewModel::class.java)
    }

}
