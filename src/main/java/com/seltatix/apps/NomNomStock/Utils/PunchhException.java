/*
 * Exception whose message is a readable text built from a JSON error body, together with an error
 * code and an optional sub code. For a JSON object, each value, or each element of an array value,
 * goes on its own line. A JSON array is joined the same way, and any other input is kept
 * unchanged.
 */
package com.seltatix.apps.NomNomStock.Utils;

import logging.ErrorLogger;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class PunchhException extends Exception {

    public static final int FBDeviceLimitError = 1;

    /**
     * Set from the code argument of either constructor.
     */
    public int errorCode;
    /**
     * Stays 0 when the two-argument constructor is used.
     */
    public int subErrorCode;

    /**
     * Example: {"email":["taken","invalid"],"base":"oops"} becomes three lines, "taken", "invalid"
     * and "oops", in the order JSONObject.keys returns. Any parse failure is logged and the
     * message is returned unchanged.
     */
    private static String extractMessage(String message){
        try {
            String res ="";
            // nextValue reads only the first JSON value, to choose the branch. The full text is
            // then parsed again as an object or an array.
            Object json = new JSONTokener(message).nextValue();
            if (json instanceof  JSONObject){

                res = joinMessages(new JSONObject(message));

            }else if(json instanceof JSONArray){
                // getString converts number and boolean elements to text, so [404] gives "404".
                JSONArray jsonarray = new JSONArray(message);
                int len = jsonarray.length();
                for(int i=0; i<len; i++){

                    res += jsonarray.getString(i) + "\n";
                }
            }else{
                // Plain text, numbers or quoted strings are returned as they came, without the
                // trailing-newline step.
                return message;
            }
            // Drop the trailing line break
            if (!res.isEmpty()){
                // Each piece ends with "\n", so cutting one character removes only the final
                // break. An empty object or array leaves res empty, and the message becomes "".
                res = (String)res.subSequence(0, res.length() -1);
            }

            return res;
        } catch (Exception ex) {
            ErrorLogger.logException(ex);
        }
        // Reached only after an exception, so the caller still gets the raw text.
        return message;
    }

    /**
     * Appends each value followed by "\n". Array values add one line per element.
     */
    private static String joinMessages(JSONObject jsonObject) throws JSONException {
        Iterator<String> iter = jsonObject.keys();
        String res = "";

        while (iter.hasNext()) {
            String key = iter.next();
            Object message = jsonObject.get(key);

            if (message instanceof  JSONArray){
                JSONArray jsonarray = (JSONArray)message;
                int len = jsonarray.length();
                for(int i=0; i<len; i++){
                    res += jsonarray.getString(i) + "\n";
                }

            }else{
                // Nested objects and other values are added through their toString form, so a
                // nested object appears as JSON text.
                res += message + "\n";
            }
        }
        return res;
    }

    /**
     * The message is turned into readable text before it reaches Exception, so getMessage returns
     * the joined text, not the raw body.
     */
    public PunchhException(String message, int code)
    {
        super(extractMessage(message));
        this.errorCode = code;
    }

    public PunchhException(String message, int code, int subCode)
    {
        super(extractMessage(message));
        this.errorCode = code;
        this.subErrorCode = subCode;
    }

}
