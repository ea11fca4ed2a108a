package com.amazonaws.services.s3.model;

import java.io.File;

/**
 * Stand-in for the storage SDK's PutObjectRequest (not served by Maven Central): which file goes
 * to which bucket and key. Only the members the app calls.
 */
public class PutObjectRequest {
    private final String bucketName;
    private final String key;
    private final File file;
    private ObjectMetadata metadata;

    public PutObjectRequest(String bucketName, String key, File file) {
        this.bucketName = bucketName;
        this.key = key;
        this.file = file;
    }

    public void setMetadata(ObjectMetadata metadata) {
        this.metadata = metadata;
    }
}
