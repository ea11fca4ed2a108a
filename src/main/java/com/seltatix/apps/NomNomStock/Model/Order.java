package com.seltatix.apps.NomNomStock.Model;

import java.util.List;

/**
 * Current ordering session, holding its line items.
 */

public class Order {

    /**
     * Not initialised here, so it is null until assigned.
     */
    public List<LineItem> lineItems;

}
