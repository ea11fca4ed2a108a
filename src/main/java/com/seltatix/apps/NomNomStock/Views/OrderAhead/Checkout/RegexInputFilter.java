/*
 * An InputFilter that accepts an edit only when the whole inserted source text matches the
 * pattern; returning an empty string drops the insertion, and returning null keeps it unchanged.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexInputFilter implements InputFilter {
    private final Pattern pattern;
    private static final String TAG = "RegexInputFilter";

    public RegexInputFilter(String regex) {
        this(Pattern.compile(regex));
    }

    public RegexInputFilter(Pattern pattern) {
        if (pattern == null) {
            throw new IllegalArgumentException(TAG + " requires a regex.");
        }
        this.pattern = pattern;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The whole source is matched, not just the start..end range, and dest is never consulted.
        // With the pattern [0-9]*, typing "12" is kept and "1a" is dropped, whatever text is
        // already in the field.
        Matcher matcher = pattern.matcher(source);
        if (!matcher.matches()) {
            return "";
        }
        return null;
    }
}
