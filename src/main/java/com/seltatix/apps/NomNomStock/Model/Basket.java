/*
 * Holds one order basket in the app's own terms, copied from the ordering service's OloBasket
 * model and carried between screens through Parceler. The converting constructors turn each nested
 * service array into a list of app models, leaving an empty list when the array is null, and they
 * copy the money, time and fee values, mapping some of them onto fields with other names. Query
 * helpers scan the products, rewards and custom fields. setTip and update change the money fields
 * in place. getFormattedRemainingReadyTime turns the earliest ready time into a readable
 * countdown.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.text.TextUtils;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloBasket;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloBasketCustomField;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloBasketProduct;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloBasketValidation;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloDiscount;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloFees;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloLoyaltyReward;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;
import com.seltatix.apps.NomNomStock.Utils.NomNomCoreUtils;

import logging.ErrorLogger;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcel;

import rx.Observable;

import rx.functions.Action1;
import rx.functions.Func1;

@Parcel
public class Basket {

    public String basketId;
    public int vendorId;
    public String timeWanted;
    public double leadtimeestimateminutes;
    public double subtotal;
    public String deliveryMode;
    public double deliveryTax;
    public double coRetailDeliveryFee;
    public String coRetailDeliveryNote;
    public double caDeliverySurcharge;
    public String caDeliverySurchargesNote;
    public double caDeliveryFeeTax;
    public List<OloBasketFees> oloBasketFees;
    public double couponDiscount;
    public double discount;
    public double deliveryFee;
    public double serviceFee;
    public String serviceFeeNote;
    public double serviceFeeTax;
    public double salesTax;
    public double total;
    public double tip;
    /**
     * A whole-number percentage of subtotal when derived in the constructor, but setTip stores
     * whatever percentage it is given.
     */
    public double tipPercentage;
    public String timemode;
    public String earliestReadyTime;
    public boolean vendorOnline;
    public List<BasketProduct> products;
    public List<LoyaltyReward> appliedRewards;
    public List<Discount> appliedDiscounts;
    public FavoriteOrder favoriteOrder;
    public Store store;
    public List<BasketCustomField> customFields;
    public boolean allowsTip;
    public double bagFee;
    public String bagFeeNote;

    /**
     * Parceler fills a basket made this way field by field. Until then the lists are null, which
     * the scanning helpers cannot handle.
     */
    public Basket() {
    }

    /**
     * Refreshes a basket from a new service reply while keeping the store and favourite order of
     * the existing basket, which must be non-null.
     */
    public Basket(OloBasket oloBasket, Basket oldBasket) {
        this(oloBasket, oldBasket.store, oldBasket.favoriteOrder);
    }

    public Basket(OloBasket oloBasket, Store store, FavoriteOrder favoriteOrder) {
        this.basketId = oloBasket.basketId;
        this.vendorId = oloBasket.vendorId;
        this.store = store;
        this.favoriteOrder = favoriteOrder;
        final OloBasketProduct[] oloBasketProducts = oloBasket.products;
        // A null service array leaves an empty list, so the scanning helpers can always iterate
        // products on a basket built here.
        this.products = new ArrayList<>();
        if (oloBasketProducts != null) {
            // The RxJava chain runs synchronously: it maps each service product, gathers them with
            // toList, and blocks for that single list. toList emits even for an empty array, so
            // the default list is only a fallback.
            this.products = Observable.from(oloBasketProducts).map(new Func1<OloBasketProduct, BasketProduct>() {
                @Override
                public BasketProduct call(OloBasketProduct oloBasketProduct) {
                    return new BasketProduct(oloBasketProduct);
                }
            }).toList().toBlocking().firstOrDefault(new ArrayList<BasketProduct>());
        }
        this.appliedRewards = new ArrayList<>();
        final OloLoyaltyReward[] oloAppliedRewards = oloBasket.appliedRewards;
        if (oloAppliedRewards != null) {
            this.appliedRewards = Observable.from(oloAppliedRewards).map(new Func1<OloLoyaltyReward, LoyaltyReward>() {
                @Override
                public LoyaltyReward call(OloLoyaltyReward r) {
                    return new LoyaltyReward(r);
                }
            }).toList().toBlocking().firstOrDefault(new ArrayList<LoyaltyReward>());
        }
        this.customFields = new ArrayList<>();
        final OloBasketCustomField[] oloBasketCustomFields = oloBasket.customFields;
        if (oloBasketCustomFields != null) {
            this.customFields = Observable.from(oloBasketCustomFields).map(new Func1<OloBasketCustomField, BasketCustomField>() {
                @Override
                public BasketCustomField call(OloBasketCustomField o) {
                    return new BasketCustomField(o);
                }
            }).toList().toBlocking().firstOrDefault(new ArrayList<BasketCustomField>());
        }
        this.appliedDiscounts = new ArrayList<>();
        final OloDiscount[] oloDiscounts = oloBasket.discounts;
        if (oloDiscounts != null) {
            this.appliedDiscounts = Observable.from(oloDiscounts).map(new Func1<OloDiscount, Discount>() {
                @Override
                public Discount call(OloDiscount d) {
                    return new Discount(d);
                }
            }).toList().toBlocking().firstOrDefault(new ArrayList<Discount>());
        }
        this.timeWanted = oloBasket.timeWanted;
        this.earliestReadyTime = oloBasket.earliestReadyTime;
        this.leadtimeestimateminutes = oloBasket.leadtimeestimateminutes;
        this.subtotal = oloBasket.subtotal;
        this.salesTax = oloBasket.salestax;
        this.total = oloBasket.total;
        this.tip = oloBasket.tip;
        // The tip share is rounded to a whole percent. For example, a tip of 3.0 on a subtotal of
        // 20.0 gives round(15.0) = 15. The zero guard stops a zero subtotal from producing an
        // infinite or NaN ratio.
        this.tipPercentage = subtotal != 0 ? Math.round((tip / subtotal) * 100) : 0;
        this.couponDiscount = oloBasket.couponDiscount;
        this.discount = oloBasket.discount;
        // The customer handoff charge from the service is what this model calls deliveryFee.
        this.deliveryFee = oloBasket.customerhandoffcharge;
        this.serviceFee = oloBasket.serviceFee;
        this.deliveryMode = oloBasket.deliveryMode;
        this.vendorOnline = oloBasket.vendorOnline;
        this.allowsTip = oloBasket.allowsTip;
        this.deliveryTax = oloBasket.deliveryTax;
        this.serviceFeeTax = oloBasket.serviceFeeTax;
        this.serviceFeeNote = oloBasket.serviceFeeNote;
        this.caDeliverySurcharge = oloBasket.caDeliverySurcharges;
        this.caDeliverySurchargesNote = oloBasket.caDeliveryFeeTaxNote;
        this.coRetailDeliveryFee = oloBasket.coRetailDeliveryFee;
        this.coRetailDeliveryNote = oloBasket.coRetailDeliveryNote;
        this.bagFee = oloBasket.bagFee;
        this.bagFeeNote = oloBasket.bagFeeNote;
        this.timemode = oloBasket.timemode;
        // The list must exist before the forEach below, because that callback adds straight into
        // this field instead of building a new list.
        this.oloBasketFees = new ArrayList<>();
        final OloFees[] oloBasketFeeses = oloBasket.fees;
        if (oloBasketFeeses != null) {
            Observable.from(oloBasketFeeses).forEach(new Action1<OloFees>() {
                @Override
                public void call(OloFees oloFees) {
                    oloBasketFees.add(new OloBasketFees(oloFees));
                }
            });
        }
    }

    /**
     * The tip is computed from subtotal alone, not from total.
     */
    public double calculateTip(double percentage) {
        return NomNomCoreUtils.calculateTipAmount(subtotal, percentage);
    }

    /**
     * A linear scan that returns the first product with a matching id, or null if none matches.
     */
    public BasketProduct getBasketProductFromId(long productId) {
        for (BasketProduct product : products) {
            if (product.productId == productId) {
                return product;
            }
        }
        return null;
    }

    /**
     * Both the id and the quantity must match, so the same product in a different quantity returns
     * null.
     */
    public BasketProduct getBasketProductFromIdWithQuantity(int productId, int selectedQuantity) {
        for (BasketProduct product : products) {
            if (product.productId == productId && product.quantity == selectedQuantity) {
                return product;
            }
        }
        return null;
    }

    public DeliveryMode getDeliveryMode() {
        return DeliveryMode.fromString(deliveryMode);
    }

    /**
     * Gives the time left until earliestReadyTime as text like "1 day, 1 hour, 1 minute". It gives
     * "" when the time is missing, is the literal string "null", cannot be parsed, or is already
     * past.
     */
    public String getFormattedRemainingReadyTime() {
        if (earliestReadyTime != null && !"null".equals(earliestReadyTime)) {
            long currentTime = System.currentTimeMillis();
            DateFormat formatter = FormatterMap.getDateFormatterWithFormat("yyyyMMdd HH:mm");
            try {
                Date earliestReadyTimeAsDate = formatter.parse(earliestReadyTime);
                // The difference is truncated to whole seconds, and it is negative if the ready
                // time has passed, which makes every part below non-positive and the result "".
                long diff = (earliestReadyTimeAsDate.getTime() - currentTime) / 1000;

                // Each unit is what is left after the larger ones. For example, 90,060 seconds
                // gives 1 day, 25 - 24 = 1 hour, and 1,501 - 1,500 = 1 minute.
                int days = (int) TimeUnit.SECONDS.toDays(diff);
                long hours = TimeUnit.SECONDS.toHours(diff) - (days * 24L);
                long minutes = TimeUnit.SECONDS.toMinutes(diff) - (TimeUnit.SECONDS.toHours(diff) * 60);
                String formattedString[] = {"", "", ""};
                if (days > 0) {
                    formattedString[0] = days + (days > 1 ? " days" : " day");
                }
                if (hours > 0) {
                    formattedString[1] = hours + (hours > 1 ? " hours" : " hour");
                }
                if (minutes > 0) {
                    formattedString[2] = minutes + (minutes > 1 ? " minutes" : " minute");
                }
                // Parts that are zero or negative stay empty and are dropped here, so no stray
                // separators appear. For example, 3,900 seconds yields "1 hour, 5 minutes".
                List<String> list = Observable.from(formattedString).filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String str) {
                        return str != null && !str.isEmpty();
                    }
                }).toList().toBlocking().firstOrDefault(new ArrayList<String>());
                return TextUtils.join(", ", list);
            } catch (ParseException e) {
                ErrorLogger.logException(e);
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Sums quantities, so two lines of 3 and 1 count as 4, not 2.
     */
    public int getTotalProductsCount() {
        int totalQuantity = 0;
        for (BasketProduct product : products) {
            totalQuantity += product.quantity;
        }
        return totalQuantity;
    }


    /**
     * Same sum, but lines whose names match the bag fee, condiment and silverware entries, with or
     * without "No", are skipped regardless of case.
     */
    public int getTotalProductsCountExcludeExtraItem() {
        int totalQuantity = 0;
        for (BasketProduct product : products) {
            if (!product.getName().equalsIgnoreCase("Bag Fee") && !product.getName().equalsIgnoreCase("No Bag Fee") && !product.getName().equalsIgnoreCase("Condiments")
                    && !product.getName().equalsIgnoreCase("No Condiments") && !product.getName().equalsIgnoreCase("Silverware") && !product.getName().equalsIgnoreCase("No Silverware")) {
                totalQuantity += product.quantity;
            }
        }
        return totalQuantity;
    }


    /**
     * True when any applied reward has a non-null reference equal to the candidate's. A null
     * candidate, null applied list, or null reference gives false.
     */
    public boolean hasApplied(final LoyaltyReward potentialReward) {
        if (potentialReward != null && appliedRewards != null) {
            return Observable.from(appliedRewards).filter(new Func1<LoyaltyReward, Boolean>() {
                @Override
                public Boolean call(LoyaltyReward loyaltyReward) {
                    return potentialReward.getReference() != null && loyaltyReward.getReference() != null &&
                            potentialReward.getReference().equals(loyaltyReward.getReference());
                }
            }).toBlocking().firstOrDefault(null) != null;
        }
        return false;
    }

    /**
     * True as soon as one required custom field has exactly the given scope.
     */
    public boolean needCustomFields(String customfieldscope) {
        for (BasketCustomField basketCustomField: customFields) {
            if (basketCustomField.isRequired() && basketCustomField.getScope().equals(customfieldscope)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the percentage as given, then recomputes tip from the current subtotal.
     */
    public void setTip(double percentage) {
        this.tipPercentage = percentage;
        tip = calculateTip(percentage);
    }

    /**
     * Only subtotal, salesTax and total are replaced; tip and tipPercentage keep their earlier
     * values.
     */
    public void update(OloBasketValidation oloBasketValidation) {
        this.subtotal = oloBasketValidation.subtotal;
        this.salesTax = oloBasketValidation.tax;
        this.total = oloBasketValidation.total;
    }
}
