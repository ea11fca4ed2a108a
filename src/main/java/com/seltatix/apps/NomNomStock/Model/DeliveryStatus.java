/*
 * Holds one delivery's status code, status text, driver and delivery service details as mutable
 * fields, filled either from explicit arguments or by copying from an OloDeliveryStatus.
 */
package com.seltatix.apps.NomNomStock.Model;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloDeliveryStatus;

public class DeliveryStatus {
	private String deliveryService;
	private String driverName;
	private String driverPhoneNumber;
	private int statusId;
	private String status;


	/**
	 * Arguments come in a different order from the field declarations: status id and text first,
	 * delivery service last, so callers must match this order.
	 */
	public DeliveryStatus(int statusId, String status, String driverName, String driverPhoneNumber, String deliveryService) {
		this.statusId = statusId;
		this.status = status;
		this.driverName = driverName;
		this.driverPhoneNumber = driverPhoneNumber;
		this.deliveryService = deliveryService;
	}

	public String getDeliveryService() {
		return deliveryService;
	}

	public String getDriverName() {
		return driverName;
	}

	public String getDriverPhoneNumber() {
		return driverPhoneNumber;
	}

	/**
	 * Exposes statusId under the shorter name getId; setId writes the same field.
	 */
	public int getId() {
		return statusId;
	}

	public String getStatus() {
		return status;
	}

	public void setDeliveryService(String deliveryService) {
		this.deliveryService = deliveryService;
	}

	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	public void setDriverPhoneNumber(String driverPhoneNumber) {
		this.driverPhoneNumber = driverPhoneNumber;
	}

	public void setId(int statusId) {
		this.statusId = statusId;
    }

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Copies all five values one to one from the Olo model, with no conversion; the argument must
	 * not be null.
	 */
	public DeliveryStatus(OloDeliveryStatus oloDeliveryStatus) {
		statusId = oloDeliveryStatus.getId();
		status = oloDeliveryStatus.getStatus();
		driverName = oloDeliveryStatus.getDriverName();
		driverPhoneNumber = oloDeliveryStatus.getDriverPhoneNumber();
		deliveryService = oloDeliveryStatus.getDeliveryService();
	}

}
