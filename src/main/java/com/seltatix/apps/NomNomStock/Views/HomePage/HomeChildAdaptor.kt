/*
 * Shows marketing feed items as pages in a ViewPager. Each page shows a title, a subtitle, a
 * Picasso-loaded image with rounded corners, an order button and an HTML disclaimer. A tap on the
 * image or the button logs a select-promotion event. It then sends a matching deep link to a
 * DashboardActivity screen, or opens the call-to-action in a web view. Click handling casts the
 * context to DashboardActivity, so the adapter must be built with that activity.
 */
package com.seltatix.apps.NomNomStock.Views.HomePage

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.squareup.picasso.Picasso
import com.seltatix.apps.NomNomStock.Analytics.Analytics
import com.seltatix.apps.NomNomStock.Managers.DeepLinkManager
import com.seltatix.apps.NomNomStock.Model.MarketingFeeds.SubFeedItem
import com.seltatix.apps.NomNomStock.NomNomApplication
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.Utils.ShowWebView
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity

import com.makeramen.roundedimageview.RoundedTransformationBuilder
class HomeChildAdaptor(context: Context, private val dataSet: List<SubFeedItem>) : PagerAdapter(){

    private val context = context
    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return dataSet.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the inflated page view as its key object, so a page matches only
        // when the key and the view are the same object.
        return view == obj
    }

    override fun instantiateItem(parent: ViewGroup, position: Int): Any {
        // attachToRoot is false because the page is added to the pager by hand further down.
        val layout = inflater.inflate(R.layout.home_child_adapter, parent, false)

        val titleLabel = layout.findViewById<AppCompatTextView>(R.id.title)
        val subTitleLabel = layout.findViewById<AppCompatTextView>(R.id.subTitle)
        val btnOrder = layout.findViewById<NomNomButton>(R.id.orderButton)
        val tvDisclaimer = layout.findViewById<AppCompatTextView>(R.id.tv_disclaimer)
        val imageView = layout.findViewById<ImageView>(R.id.imageView)
        // rounds corners 0 and 1 of the promotion image
        val corners = RoundedTransformationBuilder().cornerRadius(0, 4.0f)
            .cornerRadius(1, 4.0f)
            .oval(false).build()

        val item = dataSet[position]

        titleLabel.text = item.title
        subTitleLabel.text = item.subTitle

        // With a null or empty image URL no request is made, so neither the placeholder nor the
        // corner transform is applied.
        if (item.image != null && item.image!!.isNotEmpty()) {
            val picasso: Picasso = Picasso.get()
            val request = picasso.load(item.image!!)

            // The same placeholder drawable is shown while the image loads and stays if the load
            // fails.
            request.placeholder(R.drawable.product_placeholder_thumb)
                .error(R.drawable.product_placeholder_thumb)
                .transform(corners)
                .into(imageView)
        }

        btnOrder.text = item.ctaText
        btnOrder.visibility = if (item.ctaText.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Clickability follows visibility, so a null or empty ctaText hides the button and also
        // stops it taking clicks.
        btnOrder.isClickable = btnOrder.visibility == View.VISIBLE

        tvDisclaimer.text = Html.fromHtml(item.disclaimerText, Html.FROM_HTML_MODE_LEGACY)

        // Both listeners capture this page's position, and openPromotion reads dataSet at that
        // index when a tap happens.
        imageView.setOnClickListener { view -> onImageClick(position, view) }
        btnOrder.setOnClickListener { view -> onButtonClick(position, view) }

        (parent as ViewPager).addView(layout, 0)
        return layout
    }

    private fun onImageClick(position: Int, view: View) {
        openPromotion(position)
    }

    private fun onButtonClick(position: Int, view: View) {
        openPromotion(position)
    }


    /**
     * The regex comes from a string resource, and matches requires the whole action string to fit
     * the pattern.
     */
    private fun isDeepLink(ctaAction:String):Boolean{
        val pattern = context.getString(R.string.regex_deeplink)
        val regex = Regex(pattern)
        return ctaAction.matches(regex)
    }
    private fun openPromotion(position: Int) {
        Analytics.getInstance().trackSelectPromotion(dataSet[position].title,"HomeView")
        val ctaAction = dataSet[position].ctaAction
        if (ctaAction != null && isDeepLink(ctaAction)){
            val deepLink = ctaAction.split("://")
            val link = deepLink[1]
            if (link == DeepLinkManager.DeepLinkType.Order.`val`){
                (context as DashboardActivity).moveToMenu(true)
            }else if (link == DeepLinkManager.DeepLinkType.Rewards.`val`) {
                (context as DashboardActivity).moveToReward()
            } else if (link == DeepLinkManager.DeepLinkType.Locations.`val`) {
                (context as DashboardActivity).moveToLocation()
            }
        }else{
            // This branch also runs when ctaAction is null, and it passes the nullable action
            // unchanged to the web view helper.
            ShowWebView.show(context as DashboardActivity,dataSet[position].ctaText,ctaAction)
        }

    }

    /**
     * The key object is the page view itself, so it is removed directly from the pager.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        (container as ViewPager).removeView(obj as View)
    }
}
