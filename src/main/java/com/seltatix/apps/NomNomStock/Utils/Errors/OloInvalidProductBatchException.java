/*
 * Folds an array of basket product batch errors into one OloException with the fixed code 120. Its
 * message is the errors' own messages joined with commas, and the array is kept in productErrors.
 */
package com.seltatix.apps.NomNomStock.Utils.Errors;

import android.text.TextUtils;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloBasketProductBatchError;

public class OloInvalidProductBatchException extends OloException {
    public static final int OloInvalidProductBatchExceptionCode = 120;
    OloBasketProductBatchError[] productErrors;

    public OloInvalidProductBatchException(OloBasketProductBatchError[] productErrors) {
        super(joinMessages(productErrors), OloInvalidProductBatchExceptionCode);
        this.productErrors = productErrors;
    }

    /**
     * Copies each error's message into an array of the same length and joins it; ["A","B"] becomes
     * "A, B", and an empty array gives "".
     */
    private static String joinMessages(OloBasketProductBatchError[] errors) {
        String[] messages = new String[errors.length];

        for(int i = 0; i < errors.length; ++i) {
            messages[i] = errors[i].message;
        }

        return TextUtils.join(", ", messages);
    }
}
