/*
 * Defines the API endpoint path templates, where %s is filled with String.format. RetryEndpoints
 * is a mutable list holding all three constants in declaration order, so adding a new constant
 * also adds it to that list.
 */
package com.seltatix.apps.NomNomStock.Utils;

import java.util.ArrayList;
import java.util.Arrays;

public class NomNomAPI {

    public enum NomNomEndpoint {
        baskets_crosssell("/basket/%s/crosssell"),
        baskets("/basket/%s"),
        messages("/messages");

        NomNomEndpoint(String value) {
            this.value = value;
        }

        private final String value;

        public String getValue() {
            return this.value;
        }
    }

    public static final ArrayList<NomNomEndpoint> RetryEndpoints = new ArrayList<>(Arrays.asList(NomNomEndpoint.values()));
}
