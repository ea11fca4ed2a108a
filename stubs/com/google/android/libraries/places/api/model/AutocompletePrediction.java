package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

/**
 * Stand-in for the places SDK's AutocompletePrediction (not served by Maven Central). Only the
 * members the app calls.
 */
public class AutocompletePrediction {
    private final String placeId;
    private final String fullText;

    public AutocompletePrediction(String placeId, String fullText) {
        this.placeId = placeId;
        this.fullText = fullText;
    }

    public String getPlaceId() {
        return placeId;
    }

    /** The full description; the style, when given, marks the whole text as matched. */
    public SpannableString getFullText(CharacterStyle matchStyle) {
        SpannableString text = new SpannableString(fullText);
        if (matchStyle != null) {
            text.setSpan(matchStyle, 0, text.length(), 0);
        }
        return text;
    }
}
