/*
 * Builds a basket from an org.json object. Required keys are read with get calls that throw
 * JSONException when a key is missing or has the wrong type, so a partial object aborts the whole
 * build. Tax and fee entries are matched by their label or description text and copied into named
 * fields. The products, rewards, discounts, fees and custom-field arrays are each turned into
 * their own model objects.
 */
package com.seltatix.apps.NomNomStock.Model.OloModels;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloBasket {

    public String basketId;
    public int vendorId;
    public boolean vendorOnline;

    public String timeWanted;
    public String earliestReadyTime;
    public double leadtimeestimateminutes;
    public double subtotal;
    /**
     * Set first from the top-level salestax key, then overwritten by a "Sales Tax" entry in taxes
     * when one is present.
     */
    public double salestax;
    public double total;
    /**
     * Read twice from the same key, once among the required fields and once after the fees.
     */
    public double discount;
    /**
     * Fields below that no matching JSON entry fills keep Java's default of 0, null or false.
     */
    public double couponDiscount;
    public double tip;
    public double deliveryTax;
    public double serviceFeeTax;

    public double customerhandoffcharge;
    public String timemode;
    public String deliveryMode;
    public double serviceFee;
    public String serviceFeeNote;
    public double caDeliverySurcharges;
    public double caDeliveryFeeTax;
    public String caDeliveryFeeTaxNote;
    public double bagFee;
    public String bagFeeNote;
    public double coRetailDeliveryFee;
    public String coRetailDeliveryNote;

    /**
     * Each array stays null when its key is missing or JSON null, and is an empty array when the
     * JSON array is empty.
     */
    public OloBasketProduct[] products;
    public OloLoyaltyReward[] appliedRewards;
    public OloDiscount[] discounts;
    public OloFees[] fees;
    public OloBasketCustomField[] customFields;

    public boolean allowsTip;

    public OloBasket(JSONObject basketObj) throws JSONException {
        // getString throws JSONException when the key is absent, so every key read in this block
        // is required.
        this.basketId = basketObj.getString("id");
        this.timeWanted = basketObj.getString("timewanted");
        this.earliestReadyTime = basketObj.getString("earliestreadytime");
        this.leadtimeestimateminutes = basketObj.getDouble("leadtimeestimateminutes");
        this.subtotal = basketObj.getDouble("subtotal");
        this.salestax = basketObj.getDouble("salestax");
        this.total = basketObj.getDouble("total");
        this.tip = basketObj.getDouble("tip");
        this.couponDiscount = basketObj.getDouble("coupondiscount");
        this.discount = basketObj.getDouble("discount");

        this.vendorId = basketObj.getInt("vendorid");
        this.vendorOnline = basketObj.getBoolean("vendoronline");
        this.deliveryMode = basketObj.getString("deliverymode");
        this.timemode = basketObj.getString("timemode");

        // Each tax entry is checked against every label; a later entry with the same label
        // overwrites an earlier one. For example, a top-level salestax of 1.20 and a "Sales Tax"
        // entry of 1.15 leave 1.15.
        if(basketObj.has("taxes")){
            JSONArray taxes = basketObj.getJSONArray("taxes");
            for(int i =0;i<taxes.length();i++){
                JSONObject tax = (JSONObject)taxes.get(i);
                // get returns the raw value, so a tax entry without a label throws JSONException;
                // both "Dispatch Tax" and "Delivery Tax" feed deliveryTax.
                if(tax.get("label").equals("Dispatch Tax") || tax.get("label").equals("Delivery Tax")){
                    this.deliveryTax = tax.getDouble("tax");
                }
                if(tax.get("label").equals("Sales Tax")){
                    this.salestax = tax.getDouble("tax");
                }
                if(tax.get("label").equals("Service Fee Tax")){
                    this.serviceFeeTax = tax.getDouble("tax");
                }
            }
        }

        // Optional, and 0 when the key is absent.
        this.customerhandoffcharge = basketObj.has("customerhandoffcharge")? basketObj.getDouble("customerhandoffcharge"):0d;

        // isNull is true both for an absent key and for JSON null, so either case skips the fee
        // fields. Each matched description sets an amount and a note; the CA Delivery Surcharge
        // note is stored in caDeliveryFeeTaxNote.
        if(!basketObj.isNull("fees")){
            JSONArray fees = basketObj.getJSONArray("fees");
            for(int i = 0;i < fees.length();i++){
                JSONObject fee = (JSONObject)fees.get(i);
                if(fee.get("description").equals("Service Fee")){
                    this.serviceFee = fee.getDouble("amount");
                    this.serviceFeeNote = fee.getString("note");
                }

                if(fee.get("description").equals("CA Delivery Surcharge")){
                    this.caDeliverySurcharges = fee.getDouble("amount");
                    this.caDeliveryFeeTaxNote = fee.getString("note");
                }
                if(fee.get("description").equals("Bag Fee")){
                    this.bagFee = fee.getDouble("amount");
                    this.bagFeeNote = fee.getString("note");
                }
                if(fee.get("description").equals("CO Retail Delivery Fee")){
                    this.coRetailDeliveryFee = fee.getDouble("amount");
                    this.coRetailDeliveryNote = fee.getString("note");
                }
            }
        }

        // A second pass over the same fees array keeps every entry as an OloFees object, including
        // descriptions the pass above does not match.
        if(!basketObj.isNull("fees")) {
            JSONArray arr = basketObj.getJSONArray("fees");
            this.fees = new OloFees[arr.length()];
            for (int i = 0; i < arr.length(); i++) {
                this.fees[i] = new OloFees(arr.getJSONObject(i));
            }
        }

        // Reassigns discount from the same key, with 0.0 when the key is absent.
        this.discount = basketObj.has("discount")? basketObj.getDouble("discount") : 0.0;

        if (!basketObj.isNull("products")) {
            JSONArray arr = basketObj.getJSONArray("products");
            this.products = new OloBasketProduct[arr.length()];
            for (int i = 0; i < arr.length(); i++) {
                this.products[i] = new OloBasketProduct(arr.getJSONObject(i));
            }
        }

        if (!basketObj.isNull("appliedrewards")) {
            JSONArray arr = basketObj.getJSONArray("appliedrewards");
            this.appliedRewards = new OloLoyaltyReward[arr.length()];
            for (int i = 0; i < arr.length(); i++) {
                this.appliedRewards[i] = new OloLoyaltyReward(arr.getJSONObject(i));
            }
        }

        if (!basketObj.isNull("discounts")) {
            JSONArray arr = basketObj.getJSONArray("discounts");
            this.discounts = new OloDiscount[arr.length()];
            for (int i = 0; i < arr.length(); i++) {
                this.discounts[i] = new OloDiscount(arr.getJSONObject(i));
            }
        }

        if (!basketObj.isNull("customfields")) {
            JSONArray arr = basketObj.getJSONArray("customfields");
            this.customFields = new OloBasketCustomField[arr.length()];
            for (int i = 0; i < arr.length(); i++) {
                this.customFields[i] = new OloBasketCustomField(arr.getJSONObject(i));
            }
        }

        // allowsTip stays false when the key is absent.
        if (basketObj.has("allowstip") )
        {
            this.allowsTip = basketObj.getBoolean("allowstip");
        }

    }
}
