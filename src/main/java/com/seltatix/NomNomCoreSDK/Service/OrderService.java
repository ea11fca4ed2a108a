/*
 * Process-wide order facade that forwards order cancellation, favorites, recent orders, delivery
 * status and manual firing to one order repository chosen by configure. It also keeps in-memory
 * state the repository does not see: a map from transaction reference number to a dismissed flag,
 * and a concurrent map of activities keyed by string. configure must run before sharedInstance,
 * which returns null until then.
 */
package com.seltatix.NomNomCoreSDK.Service;

import android.app.Activity;

import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.BasketCustomField;
import com.seltatix.apps.NomNomStock.Model.DeliveryStatus;
import com.seltatix.apps.NomNomStock.Model.FavoriteOrder;
import com.seltatix.apps.NomNomStock.Model.RecentOrder;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.OrderRepositoryType;
import com.seltatix.NomNomCoreSDK.Repositories.OloOrderRepository;

import logging.ErrorLogger;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import com.seltatix.apps.NomNomStock.Network.Services.NomNomServiceType;

public class OrderService implements NomNomServiceType {
	private static OrderService instance;
	private OrderRepositoryType repository;
	/**
	 * This is a plain HashMap with no locking of its own, and its entries live only as long as
	 * this instance.
	 */
	public HashMap<String,Boolean> orderStatusMap = new HashMap<>();
	public ConcurrentHashMap<String, Activity> deliveryTempActivities = new ConcurrentHashMap<>();

	private OrderService(OrderRepositoryType rep) {
		this.repository = rep;
	}

	public static OrderService sharedInstance() {
		return OrderService.instance;
	}

	/**
	 * Only the first call takes effect; later calls log a warning and keep the current repository.
	 */
	public static void configure(OrderServiceProvider orderServiceProvider) {
		if (OrderService.instance != null) {
			ErrorLogger.warn("Instance is already initialized");
			return;
		}

		switch (orderServiceProvider) {
			case Olo: {
				instance = new OrderService(new OloOrderRepository());
				break;
			}
		}
	}

	public RecentOrder cancelOrder(RecentOrder order) throws Exception {
		return repository.cancelOrder(order);
	}

	public List<FavoriteOrder> favoriteOrders(DataOrigin dataOrigin) throws Exception {
		return repository.favoriteOrders(dataOrigin);
	}

	public FavoriteOrder addToFavoriteOrders(Basket theBasket, String favoriteOrderName) throws Exception {
		return repository.addToFavoriteOrders(theBasket, favoriteOrderName);
	}

	public void removeFromFavoriteOrders(FavoriteOrder favoriteOrder) throws Exception {
		repository.removeFromFavoriteOrders(favoriteOrder);
	}

	public List<RecentOrder> recentOrders(DataOrigin dataOrigin) throws Exception {
		return repository.recentOrders(dataOrigin);
	}

	/**
	 * Unlike the other forwarding methods, this one declares no checked exception.
	 */
	public void addToRecentOrders(RecentOrder order, Store store) {
		repository.addToRecentOrders(order, store);
	}

	public void removePersistedUserData() throws Exception {
		repository.removePersistedUserData();
	}

	//Delivery Calls
	public DeliveryStatus getDeliveryStatus(RecentOrder rOrderDetails) throws Exception {
		return repository.getDeliveryStatus(rOrderDetails);
	}

	public RecentOrder manualFireOrder(RecentOrder rOrder, DeliveryMode deliveryMode, List<BasketCustomField> customFields) throws Exception {
		return repository.manualFireOrder(rOrder,deliveryMode,customFields);
	}

	public void updateMap(String txnRefNumber, Boolean dismissed){
		// A later call with the same reference overwrites the earlier flag.
		orderStatusMap.put(txnRefNumber,dismissed);
	}

	public boolean getStatusById(String txnRefNumber){
		// An unknown reference reports false, so an order that was never recorded reads the same
		// as one marked not dismissed.
		if(orderStatusMap.containsKey(txnRefNumber)){
			return orderStatusMap.get(txnRefNumber);
		}
		return false;
	}


	public enum OrderServiceProvider {
		Olo
	}
}
