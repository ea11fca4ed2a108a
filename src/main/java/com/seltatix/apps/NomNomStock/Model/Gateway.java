/*
 * Immutable gateway id and name, read from a JSON object or given directly.
 */
package com.seltatix.apps.NomNomStock.Model;

import org.json.JSONException;
import org.json.JSONObject;

public class Gateway {
	private final int gatewayId;
	private final String gatewayName;

	/**
	 * getInt and getString throw JSONException when "id" or "name" is missing or not convertible.
	 */
	public Gateway(JSONObject jsonGateway) throws JSONException {
		gatewayId = jsonGateway.getInt("id");
		gatewayName = jsonGateway.getString("name");
	}

	public int getGatewayId() {
		return gatewayId;
	}
	public String getGatewayName() {
		return gatewayName;
	}

	public Gateway(int gatewayId, String gatewayName) {
		this.gatewayId = gatewayId;
		this.gatewayName = gatewayName;
	}

}
