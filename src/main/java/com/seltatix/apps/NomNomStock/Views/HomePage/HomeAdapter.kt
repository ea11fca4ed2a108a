/*
 * Shows a vertical list of marketing feed sections, each row holding a title and a horizontal
 * ViewPager of that section's items backed by a HomeChildAdaptor. On bind, a section with more
 * than one item gets one dot per page in its SliderDots layout; the first dot is marked active and
 * the first item is reported to Analytics as a viewed promotion. Page swipes (onPageSelected) and
 * dot taps (onDotClick) both repaint the dots and record the shown item, and a dot tap also moves
 * the pager. feedItems is indexed by adapter position and dereferenced with !!, so bound positions
 * must hold non-null sections.
 */
package com.seltatix.apps.NomNomStock.Views.HomePage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.seltatix.apps.NomNomStock.Analytics.Analytics
import com.seltatix.apps.NomNomStock.Model.MarketingFeeds.FeedItem
import com.seltatix.apps.NomNomStock.R

/**
 * context may be null; then no child adapter is built and every row shows an empty pager with no
 * dots.
 */
class HomeAdapter(dataSet: List<FeedItem?>, private val context: Context?) :
    RecyclerView.Adapter<HomeAdapter.ViewHolder>() {
    /**
     * updateList swaps this reference without calling any notify method.
     */
    var feedItems: List<FeedItem?>
    /**
     * Rebuilt on each bind with one ImageView per page of the section being bound.
     */
    private lateinit var dots: Array<ImageView>
    fun updateList(newList: List<FeedItem>) {
        feedItems = newList!!

    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView
        val viewPager: ViewPager
        var sliderDots: LinearLayout

        init {
            title = view.findViewById(R.id.title)
            viewPager = view.findViewById(R.id.viewPager)
            sliderDots = view.findViewById(R.id.SliderDots)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): HomeAdapter.ViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.home_page_adapter, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: HomeAdapter.ViewHolder, position: Int) {
        viewHolder.title.text = feedItems[position]!!.displayName
        // Null when context is null or the section has no items list; the early return below then
        // clears any dots left over from an earlier bind.
        val adaptor = context?.let {
            feedItems[position]!!.items?.let { items ->
                HomeChildAdaptor(
                    it, items
                )
            }
        }

        // Listeners from an earlier bind of this holder are removed first.
        viewHolder.viewPager.clearOnPageChangeListeners()
        viewHolder.viewPager.adapter = adaptor
        if (adaptor == null) {
            viewHolder.sliderDots.removeAllViews()
            return
        }


        // adding ImageView to array
        dots = Array(adaptor.count) { ImageView(context) }
        // A recycled holder may still carry dots from another section, so they are removed before
        // new ones are added.
        viewHolder.sliderDots.removeAllViews()
        // A single-page section shows no indicator: a count of 1 leaves SliderDots empty, while a
        // count of 3 adds three dots.
        if(adaptor.count > 1) {

            for (i in 0 until adaptor.count) {
                dots[i].setBackgroundResource(R.drawable.nonactive_dot)
                // margin left and right
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // setMargins takes pixels, so this gap is not scaled by screen density.
                params.setMargins(8, 0, 8, 0)
                viewHolder.sliderDots.addView(dots[i], params)

                dots[i].contentDescription = feedItems[position]?.displayName
                // i and position are captured at bind time, so a tap refers to page i of this
                // section.
                dots[i].setOnClickListener { view: View ->
                    onDotClick(
                        adaptor,
                        viewHolder,
                        i,
                        this,
                        position,
                        view
                    )
                }
            }
            // SliderDots children line up with page indexes, so child 0 is the first page's dot.
            viewHolder.sliderDots[0].setBackgroundResource(R.drawable.active_dot)
            viewHolder.sliderDots[0].contentDescription = feedItems[position]!!.items?.get(0)?.title
            Analytics.getInstance()
                .trackViewPromotion(feedItems[position]!!.items?.get(0)?.title, "HomeView")

        }
        // Added after clearOnPageChangeListeners above, so only this section's listener reacts to
        // the pager.
        viewHolder.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // This method will be invoked when a new page becomes selected.
            override fun onPageSelected(selectedPage: Int) {
                // Resets every dot, then highlights the selected one; moving to page 2 of 4 leaves
                // dots 0, 1 and 3 inactive.
                for (i in 0 until adaptor.count) {
                    viewHolder.sliderDots[i].setBackgroundResource(R.drawable.nonactive_dot)
                }
                viewHolder.sliderDots[selectedPage].setBackgroundResource(R.drawable.active_dot)

                viewHolder.sliderDots[selectedPage].contentDescription =
                    feedItems[position]!!.items?.get(selectedPage)?.title
                Analytics.getInstance().trackViewPromotion(
                    feedItems[position]!!.items?.get(selectedPage)?.title,
                    "HomeView"
                )
            }

            // This method will be invoked when the current page is scrolled
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Called when the scroll state changes:
            // SCROLL_STATE_IDLE, SCROLL_STATE_DRAGGING, SCROLL_STATE_SETTLING
            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * pageIndex is the page index of the tapped dot, and sectionPosition is the section's adapter position.
     */
    private fun onDotClick(
        adaptor: HomeChildAdaptor,
        holder: HomeAdapter.ViewHolder,
        pageIndex: Int,
        adapter: HomeAdapter,
        sectionPosition: Int,
        view: View
    ) {
        // Same repaint as onPageSelected, done at once so the dots update even when the tap is on
        // the page already shown.
        for (j in 0 until adaptor.count) {
            holder.sliderDots[j].setBackgroundResource(R.drawable.nonactive_dot)
        }
        holder.sliderDots[pageIndex].setBackgroundResource(R.drawable.active_dot)
        holder.sliderDots[pageIndex].contentDescription = adapter.feedItems[sectionPosition]!!.items?.get(pageIndex)?.title
        // A change of page is tracked by onPageSelected, so only a tap on the current page is tracked here.
        if (holder.viewPager.currentItem == pageIndex) {
            Analytics.getInstance()
                .trackViewPromotion(adapter.feedItems[sectionPosition]!!.items?.get(pageIndex)?.title, "HomeView")
        }
        // Done last, so the check above compares against the page shown before the tap.
        holder.viewPager.currentItem = pageIndex
    }

    /**
     * Counts sections, not items: three feeds give three rows whatever their item counts.
     */
    override fun getItemCount(): Int {
        return feedItems.size
    }

    init {
        feedItems = dataSet
    }
}
