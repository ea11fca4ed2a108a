package com.amazonaws.services.s3.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the storage SDK's ObjectMetadata (not served by Maven Central). Only the members
 * the app calls.
 */
public class ObjectMetadata {
    private final Map<String, String> userMetadata = new HashMap<>();

    /** Adds a user-defined key and value sent with the object. */
    public void addUserMetadata(String key, String value) {
        userMetadata.put(key, value);
    }
}
