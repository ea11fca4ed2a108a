/*
 * Empty marker interface that service singletons such as OrderService implement.
 */
package com.seltatix.apps.NomNomStock.Network.Services;

public interface NomNomServiceType {

}
