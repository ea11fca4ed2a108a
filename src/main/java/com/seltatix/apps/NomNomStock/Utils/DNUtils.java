/*
 * Lists backend URL path templates as enum constants and names a subset of them in a shared list.
 * Each %s is a String.format placeholder, and in the restaurant paths they sit after restaurants,
 * after locations and then after menu or orders.
 */
package com.seltatix.apps.NomNomStock.Utils;

import java.util.ArrayList;
import java.util.Arrays;

public class DNUtils {
    public enum DNEndpoint {
        restaurants_menu("/restaurants/%s/locations/%s/menu"),
        item_modifiers("/restaurants/%s/locations/%s/menu/%s/modifiers"),
        restaurants("/restaurants/"),
        create_check("/restaurants/%s/locations/%s/orders"),
        get_check("/v3/restaurants/%s/locations/%s/orders"),
        update_check("/restaurants/%s/locations/%s/orders/%s/items"),
        close_check("/v3/restaurants/%s/locations/%s/orders/%s/close"),
        ordering_enabled("/restaurants/%s/locations/%s/orderingEnabled"),
        payment_check("/restaurants/%s/locations/%s/orders/%s/payment"),
        get_gateway("/restaurants/%s/locations/%s/gateways"),
        /**
         * This template and the next one put their value in a query string rather than in a path
         * segment.
         */
        checkin_token("/restaurants/checkin/location?token=%s"),
        geofencing("/restaurants/location?brand=%s");

        private final String value;

        DNEndpoint(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }

    /**
     * Holds four of the twelve endpoints; the list is public and mutable, so any caller can change
     * its contents.
     */
    public static final ArrayList<DNEndpoint> RetryEndpoints = new ArrayList<>(Arrays.asList(DNEndpoint.restaurants_menu,
            DNEndpoint.item_modifiers, DNEndpoint.restaurants, DNEndpoint.get_check));
}
