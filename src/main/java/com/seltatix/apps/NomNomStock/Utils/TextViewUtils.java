/*
 * Sets up TextView content: HTML with clickable links, underlining, and text split between two
 * typefaces. The HTML helpers parse the markup, find each URLSpan, and replace it with a
 * ClickableSpan over the same range and flags using replaceUrlSpan, so the app controls what a
 * link tap does. LinkMovementMethod is set so taps reach those spans.
 */
package com.seltatix.apps.NomNomStock.Utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TextViewUtils {

    private static void replaceUrlSpan(SpannableStringBuilder spannableStringBuilder, URLSpan urlSpan, ClickableSpan replacement) {
        int spanStart = spannableStringBuilder.getSpanStart(urlSpan);
        int spanEnd = spannableStringBuilder.getSpanEnd(urlSpan);
        int spanFlags = spannableStringBuilder.getSpanFlags(urlSpan);
        // The replacement is added before the URLSpan is removed, and reusing the URLSpan's flags
        // keeps its behavior when text is edited at the span's edges.
        spannableStringBuilder.setSpan(replacement, spanStart, spanEnd, spanFlags);
        spannableStringBuilder.removeSpan(urlSpan);
    }

    /**
     * Each link checks that some activity resolves its ACTION_VIEW intent before starting it. When
     * none does, the tap does nothing.
     */
    public static void makeHtmlLinkClickable(final Activity activity, TextView textView, String string) {
        textView.setLinksClickable(true);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setAutoLinkMask(Linkify.ALL);
        CharSequence sequence = Html.fromHtml(string);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            final URLSpan urlSpan = span;
            ClickableSpan clickableSpan = new ClickableSpan() {
                public void onClick(View view) {
                    // Reads the URL when tapped, from the URLSpan captured for this link.
                    final String url = urlSpan.getURL();
                    final Intent urlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    final List<ResolveInfo> activities = activity.getPackageManager().queryIntentActivities(urlIntent, 0);

                    if (activities.size() > 0) {
                        activity.startActivity(urlIntent);
                    }
                }
            };
            replaceUrlSpan(strBuilder, urlSpan, clickableSpan);
        }
        textView.setText(strBuilder);
    }

    public static void setHtml(TextView textView, String string) {
        textView.setText(Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY));
    }

    /**
     * Wraps a single span in a list, so it applies only to the first link in the HTML.
     */
    public static void setTextViewHTML(TextView text, String html, ClickableSpan span) {
        List<ClickableSpan> spans = new ArrayList<>();
        spans.add(span);
        setTextViewHTML(text, html, spans);
    }

    /**
     * Spans cover [0, reference length) and the rest. For example, "Total: " and "$5" give spans
     * 0–7 and 7–9. EXCLUSIVE_INCLUSIVE extends a span over text inserted at its end.
     */
    public static void setTextWithMultipleFonts(TextView textView, String referenceText, Typeface referenceTextFont, String variableText, Typeface variableTextFont) {
        int referenceTextLength = referenceText.length();
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(referenceText + variableText);
        NomNomTypefaceSpan referenceTextSpan = new NomNomTypefaceSpan("", referenceTextFont);
        stringBuilder.setSpan(referenceTextSpan, 0, referenceTextLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        NomNomTypefaceSpan variableTextSpan = new NomNomTypefaceSpan("", variableTextFont);
        stringBuilder.setSpan(variableTextSpan, referenceTextLength, referenceTextLength + variableText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(stringBuilder);
    }

    public static void underlineTextView(TextView textView) {
        String text;
        if (textView.getText() != null) {
            // toString drops any spans already on the text, so styling and links are lost. Null
            // text becomes an empty string.
            text = textView.getText().toString();
        } else {
            text = "";
        }
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textView.setText(text);
    }

    public static void setTextViewHTML(TextView text, String html, List<ClickableSpan> spans) {
        text.setLinksClickable(true);
        text.setMovementMethod(new LinkMovementMethod());
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);

        int i = 0;
        for (URLSpan span : urls) {
            final URLSpan urlSpan = span;
            // Links are paired with spans by position in the array that getSpans returns. The list
            // needs at least as many spans as links, or get throws IndexOutOfBoundsException;
            // extra spans are ignored.
            replaceUrlSpan(strBuilder, urlSpan, spans.get(i++));
        }
        text.setText(strBuilder);
    }
}
