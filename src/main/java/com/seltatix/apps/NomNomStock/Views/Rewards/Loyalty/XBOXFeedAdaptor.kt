/*
 * Shows a list of XBOX feed items as ViewPager pages, each an image with partly rounded corners
 * that reacts to taps. A tap on an item whose CtaAction is a deep link routes within
 * DashboardActivity to the menu, rewards or locations. For an order link with no basket, it opens
 * the handoff screen first. Any other action goes to a web view. The context passed in must be a
 * DashboardActivity, since the tap handler casts it. Each page's inflated view is added to the
 * container and also serves as the key object for isViewFromObject and destroyItem.
 */
package com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.makeramen.roundedimageview.RoundedTransformationBuilder
import com.squareup.picasso.Picasso
import com.seltatix.apps.NomNomStock.Managers.DeepLinkManager
import com.seltatix.apps.NomNomStock.Model.XBOXFeeds.XBOXFeed
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService
import com.seltatix.apps.NomNomStock.NomNomApplication
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.Utils.ShowWebView
import com.seltatix.apps.NomNomStock.Utils.TransitionManager
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff.HandoffActivity

class XBOXFeedAdaptor(private val activity: Activity, private val context: Context, private val dataSet: List<XBOXFeed>) : PagerAdapter() {
    /**
     * Taken from the context once and reused to inflate every page.
     */
    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int = dataSet.size

    /**
     * The key returned by instantiateItem is the page view itself, so identity with the view is
     * enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View?)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = inflater.inflate(R.layout.xbox_feed_adapter, container, false)
        val ivLogo: ImageView? = view.findViewById(R.id.XBOXcarouselImageView)
        // Rounds only corners 0 and 1 by 4dp and leaves the others square.
        val transformation = RoundedTransformationBuilder()
            .cornerRadiusDp(0, 4f)
            .cornerRadiusDp(1, 4f)
            .oval(false)
            .build()

        val feed = dataSet[position]
        // With a null or empty image URL, nothing is loaded and the image view keeps what its
        // layout sets.
        if (feed.Image != null && feed.Image!!.isNotEmpty()) {
            Picasso.get()
                .load(feed.Image)
                .placeholder(R.drawable.product_placeholder_thumb)
                .error(R.drawable.product_placeholder_thumb)
                .transform(transformation)
                .fit()
                .into(ivLogo)
        }
        // The double-bang assertion means the layout must contain XBOXcarouselImageView, or
        // inflation of the page fails at this line.
        ivLogo!!.setOnClickListener{

            // Routing happens only when DeepLinkManager accepts the action. A null action skips
            // this branch and goes to the web view call with null arguments.
            if (feed.CtaAction != null && DeepLinkManager.isDeepLink(dataSet[position].CtaAction, context) == true)
            {
                val action = feed.CtaAction?.split("://")
                // A deep link whose second part matches none of Order, Rewards or Locations does
                // nothing on tap.
                if (action?.get(1) == DeepLinkManager.DeepLinkType.Order.`val`)
                {
                    // Without a basket, the handoff screen is started for a result under
                    // START_ORDER_REQUEST_CODE, and the tap ends there. With a basket, the tap
                    // goes straight to the menu.
                    if(CheckoutService.sharedInstance().basket == null)
                    {
                        TransitionManager.startActivityForResult(activity, HandoffActivity::class.java, null, DashboardActivity.START_ORDER_REQUEST_CODE)
                        return@setOnClickListener
                    }
                    (context as DashboardActivity).moveToMenu(false)
                }
                else if (action?.get(1) == DeepLinkManager.DeepLinkType.Rewards.`val`)
                {
                    (context as DashboardActivity).moveToReward()
                }
                else if (action?.get(1) == DeepLinkManager.DeepLinkType.Locations.`val`)
                {
                    (context as DashboardActivity).moveToLocation()
                }
            }
            else {
                // The same action string is passed as both the second and third argument.
                ShowWebView.show(context as DashboardActivity, feed.CtaAction, feed.CtaAction)
            }
        }

        (container as ViewPager).addView(view, 0)
        return view
    }
}
