/*
 * Dashboard row with Facebook, Twitter and Instagram buttons that open the matching social page
 * through SocialManager, using page ids and a page URL from string resources. The holder registers
 * itself as click listener for the three buttons when created. bindView then hands it the item's
 * activity, which the share helpers need for resources and for launching.
 */
package com.seltatix.apps.NomNomStock.Views.Dashboard;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.SocialManager;

import de.a_2;
import de.b_2;

import java.util.List;

public class SocialViewItem extends a_2<SocialViewItem.SectionViewHolder> {

    public static class SectionViewHolder extends b_2 implements View.OnClickListener {
        /**
         * Set by bindView rather than the constructor, so a recycled holder takes the activity of
         * the item it currently shows.
         */
        Activity activity;

        public SectionViewHolder(View view) {
            super(view);
            view.findViewById(R.id.facebook).setOnClickListener(this);
            view.findViewById(R.id.twitter).setOnClickListener(this);
            view.findViewById(R.id.instagram).setOnClickListener(this);
        }

        private void shareFacebook() {
            // Facebook alone also passes a page URL alongside its page id.
            Resources resources = activity.getResources();
            String facebookPageId = resources.getString(R.string.facebookPageId);
            String facebookPageUrl = resources.getString(R.string.facebookPageUrl);
            SocialManager.takeToFacebook(activity, facebookPageId, facebookPageUrl);
        }

        private void shareInstagram() {
            String instagramPageId = activity.getResources().getString(R.string.instagramPageId);
            SocialManager.takeToInstagram(activity, instagramPageId);
        }

        private void shareTwitter() {
            String twitterPageId = activity.getResources().getString(R.string.twitterPageId);
            SocialManager.takeToTwitter(activity, twitterPageId);
        }

        @Override
        public void onClick(View v) {
            // Ids are compared in an if chain, and a click on any other view is ignored.
            int id = v.getId();
            if (id == R.id.facebook) {
                shareFacebook();
            } else if (id == R.id.instagram) {
                shareInstagram();
            } else if (id == R.id.twitter) {
                shareTwitter();
            }
        }
    }

    Activity activity;

    public SocialViewItem(Activity activity) {
        this.activity = activity;
    }

    public int getType() {
        // Reuses the facebook_button id as this row's type value.
        return R.id.facebook_button;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.row_dashboard_social_item;
    }

    @Override
    public SectionViewHolder getViewHolder(View view) {
        return new SectionViewHolder(view);
    }

    @Override
    public void bindView(SectionViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.activity = activity;
    }
}
