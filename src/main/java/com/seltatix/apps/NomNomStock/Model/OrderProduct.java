/*
 * Models one product in an order, copied from an OloOrderProduct or filled by
 * OrderProduct$$Parcelable through the no-argument constructor. It turns its choices and special
 * instructions into one display line. Its name is passed through NomNomCoreUtils.getProductName on
 * the way out.
 */
package com.seltatix.apps.NomNomStock.Model;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloOrderChoice;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloOrderProduct;
import com.seltatix.apps.NomNomStock.Utils.NomNomCoreUtils;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

import rx.Observable;

import rx.functions.Func1;

@Parcel
public class OrderProduct {

    public OrderProduct(){}

    /**
     * Copies the values of the OLO model into this object.
     * @param product
     */
    public OrderProduct(OloOrderProduct product){
        this.name = product.name;
        this.productId = product.productId;
        this.quantity = product.quantity;
        this.totalCost = product.totalCost;
        this.specialInstructions = product.specialInstructions;
        // A null choices list on the source stays null here. Otherwise RxJava maps each
        // OloOrderChoice to an OrderChoice and collects the results, blocking until the list is
        // complete, in source order.
        if (product.choices != null) {
            this.choices = Observable.from(product.choices).map(new Func1<OloOrderChoice, OrderChoice>() {
                @Override
                public OrderChoice call(OloOrderChoice item) {
                    return new OrderChoice(item);
                }
            }).toList().toBlocking().firstOrDefault(new ArrayList<OrderChoice>());
        }


    }

    public long productId;
    public int quantity;
    public List<OrderChoice> choices;
    public double totalCost;
    public String specialInstructions;
    private String name;

    public String commaSeparatedChoicesAndInstructions() {

        // A null choices list is treated as empty. Choices whose name is "none", in any letter
        // case, are dropped before joining.
        List<OrderChoice> keptChoices = Observable.from(choices != null ? choices : new ArrayList<OrderChoice>()).filter(new Func1<OrderChoice, Boolean>() {
            @Override
            public Boolean call(OrderChoice item) {
                return !item.name.equalsIgnoreCase("none");
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<OrderChoice>());
        String finalString = "";
        // Joins the kept names with ", " and adds no trailing separator after the last one.
        for (int i = 0; i < keptChoices.size(); i++) {
            finalString += keptChoices.get(i).name;
            if (i != keptChoices.size() - 1) {
                finalString += ", ";
            }
        }

        // Appends the instructions after the choices. For example, choices Cheese, None and Bacon
        // with instructions "no onions" give "Cheese, Bacon, no onions". With no kept choices, the
        // instructions alone are returned, and without instructions the joined names are returned
        // as they are.
        if (specialInstructions != null && !specialInstructions.isEmpty()) {
            if (finalString.isEmpty()) {
                return specialInstructions;
            } else {
                finalString += ", ";
                finalString +=  specialInstructions;
            }
        }
        return finalString;
    }

    public String getName() {
        return NomNomCoreUtils.getProductName(name);
    }

    public String getNameWithQuantity (){
        String newName = NomNomCoreUtils.getProductName(name);
        // The quantity is shown only above 1. For example, quantity 3 gives "Name (x3)", while 1
        // or less gives the plain name.
        if (quantity > 1 ){
            return newName + " (x" + quantity+ ")";
        }
        else
            return newName;
    }


    public void setName(String name){
        this.name = name;
    }

}
