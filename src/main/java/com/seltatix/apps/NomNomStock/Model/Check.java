/*
 * Restaurant check model read from a JSON object in one constructor pass. Each key is optional,
 * and a missing one leaves its field at the default of null, 0 or false. Besides the totals, it
 * turns ordered items into LineItem objects, reads a receipt string with one marker replaced,
 * reads server details, and takes two settings from a configs array. Transaction id and time do
 * not come from the JSON and are set afterwards through their setters.
 */
package com.seltatix.apps.NomNomStock.Model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Check {

	public String     valueItem;
	public String     keyItem;
	public String     serverName;
	public String     serverId;
	public String     paymentItem;

	public String       id;
	public String       restaurant;
	private String       transactionId;
	private String       transactionTime;
	public LineItem[]   lineItems;
	public CheckStatus status;
	public  String       posReceipt;
	public  double       subtotal;
	public  double       tax;
	public  double       tip;
	private final double       totalDiscount;
	public  double       total;
	public  boolean      orderingEnabled;


	public enum CheckStatus {
		;
	}

	public Check(JSONObject checkJson) throws JSONException{

		if(checkJson.has("id"))
			this.id = checkJson.getString("id");
		if(checkJson.has("restaurant"))
			this.restaurant = checkJson.getString("restaurant");
		if(checkJson.has("subtotal"))
			this.subtotal = checkJson.getDouble("subtotal");
		if(checkJson.has("tax"))
			this.tax = checkJson.getDouble("tax");
		// tip is set to 0 when present but JSON null. When absent it keeps its default of 0, so
		// both cases give 0.
		if(checkJson.has("tip"))
			if(!checkJson.isNull("tip"))
				this.tip = checkJson.getDouble("tip");
			else
				this.tip = 0;
		// totalDiscount is final, so both branches must assign it. An absent or null value gives
		// 0.
		if(checkJson.has("totalDiscount") && !checkJson.isNull("totalDiscount"))
			this.totalDiscount = checkJson.getDouble("totalDiscount");
		else
			this.totalDiscount = 0;
		if(checkJson.has("total"))
			this.total = checkJson.getDouble("total");

		// lineItems stays null when orderedItems is absent or null, and becomes a zero-length
		// array when the JSON array is empty.
		if(checkJson.has("orderedItems") && !checkJson.isNull("orderedItems")){
			JSONArray items = checkJson.getJSONArray("orderedItems");
			this.lineItems = new LineItem[items.length()];
			for(int i=0; i < items.length(); i++){
				lineItems[i] = new LineItem(items.getJSONObject(i));
			}
		}
		if(checkJson.has("orderingEnabled"))
			this.orderingEnabled = checkJson.getBoolean("orderingEnabled");

		if(checkJson.has("posReceipt")){
			cleanPosReceipt(checkJson);
		}

		if(checkJson.has("serverName")){
			this.serverName = checkJson.getString("serverName");
		}

		if(checkJson.has("serverId")){
			this.serverId = checkJson.getString("serverId");
		}

		// Scans every config record, with keys compared case-insensitively. keyItem ends up
		// holding the last record's key, while valueItem and paymentItem take the value of the
		// last matching record.
		if(checkJson.has("configs") && !checkJson.isNull("configs")){
			JSONArray array = checkJson.getJSONArray("configs");
			for ( int i = 0; i < array.length(); i++) {
				JSONObject record = array.getJSONObject(i);
				keyItem = record.getString("key");
				if(keyItem.equalsIgnoreCase("IncludeTaxInAG")){
					valueItem = record.getString("value");
				}
				if(keyItem.equalsIgnoreCase("PaymentGateway")){
					paymentItem = record.getString("value");
				}
			}

		}
	}

	private void cleanPosReceipt(JSONObject checkJson) throws JSONException {
		posReceipt = checkJson.getString("posReceipt");
		posReceipt = posReceipt.replace("~~CheckLogo.bmp", " ");
	}

	public double getDiscount() {
		return totalDiscount;
	}

	public String getId() {
		return id;
	}

	public LineItem[] getLineItems() {
		return lineItems;
	}
	public String getPaymentItem() {
		return paymentItem;
	}

	public String getRestaurant() {
		return restaurant;
	}

	public CheckStatus getStatus() {
		return status;
	}

	public double getSubtotal() {
		return subtotal;
	}

	public double getTax() {
		return tax;
	}



	/**
	 * Boolean.parseBoolean returns true only for "true" in any letter case, so a missing
	 * IncludeTaxInAG config yields false.
	 */
	public boolean getTaxTipValue() {
		return Boolean.parseBoolean(valueItem);
	}

	public double getTip() {
		return tip;
	}

	public double getTotal() {
		return total;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public String getTransactionTime() {
		return transactionTime;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}


	public void setTransactionTime(String transactionTime) {
		this.transactionTime = transactionTime;
	}


}
