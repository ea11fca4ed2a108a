/*
 * Callback that receives a list of string-keyed address maps.
 */
package com.seltatix.apps.NomNomStock.Utils;

import java.util.HashMap;
import java.util.List;

public interface AddressCallback {
    void onAddressListReceived(List<HashMap<String, String>> addressList);
}
