/*
 * Shows a store-specific sodium warning icon inside a TextView, and loads product images and a
 * background texture into ImageViews with Picasso. loadImagesInText starts a Picasso load of a
 * URL, and each of its Target callbacks sets the text through applySodiumWarning, then
 * showWarningForStore, then setWarningSpan. showWarningForStore compares the store name with two
 * string resources to choose a warning drawable and a span width. formatImageURL turns a product
 * name into a relative image path, and setImage appends that path to a fixed media URL.
 */
package com.seltatix.apps.NomNomStock.Utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;

import androidx.core.content.ContextCompat;

import java.util.HashMap;

public class ImageLoader {

    private static final HashMap cache = new HashMap<>();

    static void applySodiumWarning(String closestStoreName, TextView text, Activity activity, String sodiumWarning, String sodiumWarningText)
    {
        showWarningForStore(closestStoreName, text, activity, sodiumWarning, sodiumWarningText);
    }

    /**
     * Replaces the first occurrence of sodiumWarning inside sodiumWarningText with the drawable,
     * sized ws pixels wide and 30 pixels high and aligned to the text baseline. If the marker does
     * not occur, the plain text is set with no image.
     */
    private static void setWarningSpan(TextView text, Activity activity, String sodiumWarning, String sodiumWarningText, int warningImage, int ws) {
        Drawable drawable = ContextCompat.getDrawable(activity, warningImage);
        SpannableString textWithSpan = new SpannableString(sodiumWarningText);
        int startOfSpan = 0;
        if (sodiumWarningText.contains(sodiumWarning)) {
            startOfSpan = sodiumWarningText.indexOf(sodiumWarning);
            drawable.setBounds(0, 0, ws, 30);
            ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            textWithSpan.setSpan(span, startOfSpan, startOfSpan + sodiumWarning.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        text.setText(textWithSpan);
    }

    /**
     * The name match ignores case. If the store name matches neither resource, the TextView is
     * left as it was and no text is set.
     */
    private static void showWarningForStore(String closestStoreName, TextView text, Activity activity, String sodiumWarning, String sodiumWarningText){
        if(closestStoreName.equalsIgnoreCase(activity.getString(R.string.phl_warning_name)))
            setWarningSpan(text, activity, sodiumWarning, sodiumWarningText, R.drawable.phl_sodium_warning, 200);
        else if(closestStoreName.equalsIgnoreCase(activity.getString(R.string.nyc_warning_name)))
            setWarningSpan(text, activity, sodiumWarning, sodiumWarningText, R.drawable.nyc_sodium_warning, 35);

    }

    /**
     * Each character that is not an ASCII letter or digit becomes an underscore, any run of two or
     * more underscores becomes exactly two, and one trailing underscore is dropped. The first
     * character is then used as a folder. Example: "Chips & Salsa" becomes "Chips___Salsa", then
     * "Chips__Salsa", and finally "C/Chips__Salsa.jpg". An empty name, or one that reduces to
     * empty such as "_", throws StringIndexOutOfBoundsException at charAt(0).
     */
    public static String formatImageURL(String productName)
    {
        String image = productName.replaceAll("[^a-zA-Z0-9]", "_");
        image = image.replaceAll("__+", "__");
        if (image.endsWith("_")) image = image.substring(0, image.length() - 1);
        char firstChar = image.charAt(0);
        return firstChar + "/" + image + ".jpg";
    }
    public static void loadImagesInText(final Activity activity, final TextView view, final String spannableText, final String closestStoreName, String sodiumWarning, String url) {
        Picasso picasso = Picasso.get();
        // onPrepareLoad runs before the request finishes, so the warning text is shown at once.
        // The same text is set again when the load succeeds or fails.
        picasso.load(url).into(new Target() {
            @Override
            public void onPrepareLoad(Drawable placeholderDrawable) {
                applySodiumWarning(closestStoreName, view, activity, sodiumWarning, spannableText);

            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                applySodiumWarning(closestStoreName, view, activity, sodiumWarning, spannableText);
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                Drawable imageDrawable = new BitmapDrawable(activity.getResources(), bitmap);
                SpannableString textWithSpan = new SpannableString(spannableText);

                applySodiumWarning(closestStoreName, view, activity, sodiumWarning, spannableText);
            }
        });
    }

    public static void loadTexture(ImageView imageView)
    {
        Context context = NomNomApplication.getAppContext();
        com.squareup.picasso.Picasso.get().load(R.drawable.texture).into(imageView);
    }

    @SuppressLint("CheckResult")
    public static void setImage(String product, ImageView imageView)
    {
        String _product = formatImageURL(product);
        // A single placeholder drawable is used both while the image loads and when it fails, so a
        // missing image looks the same as one that is still loading.
        String url = "https://www.restaurant.example/-/media/images/food/modifiers/" + _product;
        Context context = NomNomApplication.getAppContext();
        com.squareup.picasso.Picasso.get().load(url).placeholder(R.drawable.product_placeholder_thumb).error(R.drawable.product_placeholder_thumb).into(imageView);
    }
}
