/*
 * Renders one rich message card and routes its taps. invalidate fills the text, starts an image
 * download for the hero content and picks the message's primary CTA. With one, an action button
 * runs it through handleCta; without one, the heading and card body become tappable and open the
 * detail screen. BitmapLoadTask downloads and decodes the image off the UI thread and sets it on
 * the UI thread, and invalidate cancels any earlier task so a recycled card does not show the
 * previous message's picture.
 */
package com.seltatix.apps.NomNomStock.Views.Rewards;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Managers.DeepLinkManager;
import com.seltatix.apps.NomNomStock.Model.RichMessage;
import com.seltatix.apps.NomNomStock.Model.RichMessageCta;
import com.seltatix.apps.NomNomStock.Model.RichMessageHeroContent;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.ShowWebView;
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class RichMessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected Activity activity;
    URL imageUrl;
    protected ImageView image;
    RichMessage richMessage;

    TextView heading;
    TextView detail;
    TextView date;
    TextView dismissButton;
    Button actionButton;
    View layout;
    /**
     * The primary CTA chosen by invalidate, or null; handleCta and onClick both read it.
     */
    RichMessageCta cta;
    /**
     * The download in flight for this card, kept so the next bind can cancel it.
     */
    private BitmapLoadTask loadTask;

    public RichMessageViewHolder(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;

        image = itemView.findViewById(R.id.image);
        heading = itemView.findViewById(R.id.headingText);
        detail = itemView.findViewById(R.id.detail);
        date = itemView.findViewById(R.id.date);
        dismissButton = itemView.findViewById(R.id.dismiss);
        dismissButton.setOnClickListener(this);
        actionButton = itemView.findViewById(R.id.button);
        layout = itemView.findViewById(R.id.richMessageLayout);
        actionButton.setOnClickListener(this);
    }

    /**
     * Does nothing without a primary CTA. Every CTA type is tracked first; DrillDown opens the
     * detail screen, WebLink opens a web view or a deep link, and DeepLink goes through
     * DeepLinkManager.
     */
    private void handleCta() {
        if (cta != null) {
            Analytics.getInstance().trackContent(cta.type, richMessage.messageId);

            if (cta.type.equals(RichMessage.RichMessageType.DrillDown.val)) {
                RichMessageDetailActivity.show(activity, richMessage);
            } else if (cta.type.equals(RichMessage.RichMessageType.WebLink.val)) {
                // Links without an http(s) scheme are handled as in-app deep links
                if (!cta.link.startsWith("http://") && !cta.link.startsWith("https://")) {
                    ShowWebView.showDeeplink(activity, cta.link);
                } else {
                    ShowWebView.show(activity, cta.label, cta.link);
                }
            }

            if (cta.type.equals(RichMessage.RichMessageType.DeepLink.val)) {
                // The query parameters become the bundle: a link ending in ?type=menu&id=7 yields
                // type "menu" and id "7", while a missing or empty id is left out. The cast
                // requires the hosting activity to be a DashboardActivity.
                Uri uri = Uri.parse(cta.link);
                String type = uri.getQueryParameter("type");
                String id = uri.getQueryParameter("id");
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                if (id != null && !id.isEmpty()) {
                    bundle.putString("id", id);
                }
                new DeepLinkManager().checkForDeepLink((DashboardActivity) activity, bundle);
            }
        }
    }

    /**
     * No primary CTA: hide the action button and let taps on the heading or the whole card reach
     * onClick.
     */
    private void enableTapping() {
        actionButton.setVisibility(View.GONE);
        heading.setClickable(true);
        layout.setClickable(true);
        heading.setOnClickListener(this);
        layout.setOnClickListener(this);
    }

    /**
     * With a primary CTA only the button should respond, so the heading and card are made
     * non-clickable.
     */
    private void showActionButton() {
        actionButton.setVisibility(View.VISIBLE);
        heading.setClickable(false);
        layout.setClickable(false);
    }

    /**
     * Keeps the parsed URL in imageUrl as well as returning it; a malformed string gives null,
     * which invalidate treats as no image to load.
     */
    protected URL parseUrl(String url) {
        try {
            imageUrl = new URL(url);
            return imageUrl;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        return null;
    }

    public void invalidate(RichMessage richMessage) {
        this.richMessage = richMessage;
        heading.setText(richMessage.title);
        detail.setText(richMessage.subtitle);

        RichMessageHeroContent heroContent = richMessage.heroContent;

        // Cancelling the earlier task stops its onPostExecute from running, and clearing the
        // drawable removes the old picture before the new one arrives.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
        image.setImageDrawable(null);

        if (heroContent != null && heroContent.url != null && !heroContent.url.isEmpty()) {
            image.setVisibility(View.VISIBLE);
            // Rebuild the image URL, swapping the site host for the CMS host
            String[] split = heroContent.url.split("/");
            String url = " ";
            // A segment containing the site host becomes the CMS host plus "/en/" with no extra
            // slash; every other segment but the last is followed by a slash, so a path a/b after
            // the host comes out as .../en/a/b.
            for (int i = 0; i < split.length; i++) {
                if (split[i].contains("www.brand.example")) {
                    split[i] = "cms.brand.example/en/";
                    url += split[i];
                } else if (i == split.length - 1) {
                    url += split[i];
                } else {
                    url += split[i] + "/";
                }
            }

            URL parsedUrl = parseUrl(url);
            if (parsedUrl != null) {
                loadTask = new BitmapLoadTask();
                loadTask.execute(parsedUrl);
            }
        } else {
            image.setVisibility(View.GONE);
        }

        // This holder keeps the date and dismiss controls hidden.
        date.setVisibility(View.GONE);
        dismissButton.setVisibility(View.GONE);

        List<RichMessageCta> ctas = richMessage.ctas;

        // Only a CTA whose ctaType is "primary" is used; singleOrDefault expects at most one such
        // entry and yields null when there is none. A non-empty list with no primary entry falls
        // back to tapping, just as an empty one does.
        if (ctas != null && !ctas.isEmpty()) {
            cta = Observable.from(ctas).filter(new Func1<RichMessageCta, Boolean>() {
                @Override
                public Boolean call(RichMessageCta richMessageCta) {
                    return richMessageCta.ctaType.equals("primary");
                }
            }).toBlocking().singleOrDefault(null);

            if (cta != null) {
                showActionButton();
                actionButton.setText(cta.label);
            } else {
                enableTapping();
            }
        } else {
            // Reset so a recycled holder does not keep the previous message's CTA.
            cta = null;
            enableTapping();
        }
    }

    @Override
    public void onClick(View view) {
        // The action button runs the CTA and the dismiss control does nothing here; any other view
        // is the heading or card body, which opens the detail screen when there is no primary CTA.
        int id = view.getId();
        if (id == R.id.button) {
            handleCta();
        } else if (id != R.id.dismiss) {
            if (cta == null || cta.type.equals(RichMessage.RichMessageType.DrillDown)) {
                RichMessageDetailActivity.show(activity, richMessage);
            }
        }
    }

    private class BitmapLoadTask extends AsyncTask<URL, Void, Bitmap> {

        /**
         * Uses only the first URL. Returns null on an IOException or when the stream cannot be
         * decoded; the buffered stream is closed once opened and the connection is disconnected in
         * the finally block.
         */
        protected Bitmap loadBitmap(URL... urls) {
            URL url = urls[0];
            Bitmap bm = null;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                InputStream in = connection.getInputStream();
                BufferedInputStream bis = new BufferedInputStream(in);
                try {
                    bm = BitmapFactory.decodeStream(bis);
                } finally {
                    bis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }

            return bm;
        }

        /**
         * A null bitmap leaves the image cleared, as invalidate left it.
         */
        protected void showBitmap(Bitmap bitmap) {
            if (bitmap != null) {
                image.setImageBitmap(bitmap);
            }
        }

        /**
         * AsyncTask runs this off the UI thread; onPostExecute then applies the result on the UI
         * thread.
         */
        @Override
        protected Bitmap doInBackground(URL... urls) {
            return loadBitmap(urls);
        }


        @Override
        protected void onPostExecute(Bitmap bitmap) {
            showBitmap(bitmap);
        }
    }
}
