package com.radiusnetworks.flybuy.sdk.notify.room;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Gson type token for a map of string values.
 */
public final class StringMapTypeToken extends TypeToken<Map<String, ? extends String>> {
}
