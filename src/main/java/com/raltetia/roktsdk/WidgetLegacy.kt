/*
 * Shows an embedded placement inside a FrameLayout. populateWidget builds a WidgetComponent for
 * the hosting Activity, injects the view model and animator, fills a separately inflated container
 * with offer views, an optional end message and a footer, and then adds that container to itself.
 * Later changes arrive through three statuses observed on the view model: offer changes move the
 * animator forward, collapse runs the close animation, and configuration changes reapply styling.
 * Flags for first touch and for the start and end of loading let a detach before layout report the
 * widget as not shown. Registered dimension listeners receive margins when styling is applied and
 * a height after the opening animation.
 */
package com.raltetia.roktsdk

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.seltatix.apps.NomNomStock.R
import com.raltetia.roktsdk.internal.di.singleton.ApplicationComponent
import com.raltetia.roktsdk.internal.di.widget.WidgetComponent
import com.raltetia.roktsdk.internal.util.WidgetAnimator
import com.raltetia.roktsdk.internal.util.setBackgroundColorMap
import com.raltetia.roktsdk.internal.util.setBackgroundColorMapRounded
import com.raltetia.roktsdk.internal.util.setBackgroundColorMapWithBorderAndCorner
import com.raltetia.roktsdk.internal.util.setMarginDp
import com.raltetia.roktsdk.internal.util.setPaddingDp
import com.raltetia.roktsdk.internal.util.setTextViewData
import com.raltetia.roktsdk.internal.viewdata.BoundingBox
import com.raltetia.roktsdk.internal.viewdata.EndMessageViewData
import com.raltetia.roktsdk.internal.viewmodel.RoktWidgetViewModel
import com.raltetia.roktsdk.internal.views.FooterView
import com.raltetia.roktsdk.internal.views.setupOfferView
import java.lang.ref.WeakReference

@Deprecated("")
public class WidgetLegacy @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned only in inject, so the overrides below check isInitialized before using it.
     */
    internal lateinit var roktWidgetViewModel: RoktWidgetViewModel
    internal lateinit var widgetAnimator: WidgetAnimator

    /**
     * Inflated once at construction with attachToRoot false. It becomes a child of this view only
     * when populateWidget adds it after clearing the old children.
     */
    private val container = LayoutInflater.from(context).inflate(
        R.layout.rokt_v_embedded_container,
        this,
        false
    )
    /**
     * Looked up inside container on first access and reused afterwards. This works because
     * container is built before any setup method runs.
     */
    private val offersContainer by lazy {
        container.findViewById<FrameLayout>(R.id.offers_container)
    }
    private val parentLayout by lazy {
        container.findViewById<LinearLayout>(R.id.parentLayout)
    }

    /**
     * Cleared on each populateWidget, so one intercepted touch is reported per population.
     */
    private var alreadyNotifiedOfFirstUserInteraction = false
    /**
     * Set at the very start of populateWidget, even when no Activity is found.
     * widgetLoadingFinished is set once a layout has happened. A detach between the two triggers
     * the not-shown event.
     */
    private var widgetLoadingStarted = false
    private var widgetLoadingFinished = false

    /**
     * Must run before any setup method, since they all read these two lateinit fields.
     */
    private fun inject(widgetComponent: WidgetComponent) {
        roktWidgetViewModel = widgetComponent.get(RoktWidgetViewModel::class.java)
        widgetAnimator = widgetComponent.get(WidgetAnimator::class.java)
    }
    /**
     * Uses a rounded background when embeddedBorderRadius is non-null and a plain one otherwise.
     * Padding is applied only when placementPadding is non-null. The margin is not set on this
     * view here. It is only passed to the registered dimension listeners, so with none registered
     * it has no effect. This runs again on every configuration change.
     */
    private fun setModuleBackgroundAndMargin() {
        roktWidgetViewModel.embeddedBorderRadius?.let {
            setBackgroundColorMapRounded(
                viewGroup = this,
                backgroundColor = roktWidgetViewModel.placementBackgroundColor,
                borderRadius = it,
                errorHandler = roktWidgetViewModel.errorHandler
            )
        } ?: setBackgroundColorMap(
            viewGroup = this,
            backgroundColor = roktWidgetViewModel.placementBackgroundColor,
            errorHandler = roktWidgetViewModel.errorHandler
        )
        roktWidgetViewModel.placementPadding?.let {
            setPaddingDp(
                viewGroup = this,
                boundingBox = it,
            )
        }
        roktWidgetViewModel.embeddedMargin?.let { margin ->
            dimensionListeners.forEach {
                it.onMarginChanged(
                    start = margin.start,
                    top = margin.top,
                    end = margin.end,
                    bottom = margin.bottom,
                )
            }
        }
    }

    /**
     * Runs after setupOfferViews, so the end message is added below the offers in offersContainer.
     * The view is added and animated even when endMessageViewData is null, in which case its texts
     * stay as inflated.
     */
    private fun setupEndMessage() {
        if (roktWidgetViewModel.shouldShowEndMessage()) {
            val layoutInflater = LayoutInflater.from(offersContainer.context)
            val endMessageView = layoutInflater.inflate(
                R.layout.rokt_v_embedded_end_message,
                offersContainer,
                false
            )

            roktWidgetViewModel.endMessageViewData?.let {
                setupEndMessageView(endMessageView, it)
            }

            offersContainer.addView(endMessageView)

            // Add end message view to animator
            widgetAnimator.addView(WeakReference(endMessageView))
        }
    }

    /**
     * Also used on configuration change to rebind title and body on the existing end message view.
     */
    private fun setupEndMessageView(endMessageView: View, endMessageViewData: EndMessageViewData) {
        val endMessageTitle = endMessageView.findViewById<TextView>(R.id.end_message_title)
        setTextViewData(textView = endMessageTitle, textData = endMessageViewData.title, errorHandler = roktWidgetViewModel.errorHandler)

        val endMessageBody = endMessageView.findViewById<TextView>(R.id.end_message_body)
        setTextViewData(textView = endMessageBody, textData = endMessageViewData.content, errorHandler = roktWidgetViewModel.errorHandler)
    }

    /**
     * Looks the footer up in container on every call, so a configuration change rebinds the same
     * footer rather than creating a new one.
     */
    private fun setupFooterView() {
        val footerView = container.findViewById<FooterView>(R.id.footerView)
        footerView.setViewModel(roktWidgetViewModel.footerViewModel)
    }

    /**
     * Removes only the children of offersContainer. The footer and the container itself stay in
     * place. An offer whose setup returns null is skipped by the animator.
     */
    private fun setupOfferViews() {
        // Clear only offers
        offersContainer.removeAllViews()

        roktWidgetViewModel.offerViewModels.forEach {
            offersContainer.setupOfferView(
                layoutId = R.layout.rokt_v_embedded_offer,
                offerViewModel = it,
                errorHandler = roktWidgetViewModel.errorHandler,
                linkClickHandler = roktWidgetViewModel.linkClickHandler,
                configurationChangedStatus = roktWidgetViewModel.configurationChangedStatus,
                hideCreative = true
            )?.let { view ->
                widgetAnimator.addView(weakReference = WeakReference(view))
            }
        }
    }

    /**
     * Styles offersContainer rather than the whole widget, taking colour, corner, border and
     * padding from the upper view data.
     */
    private fun setupUpperContainerView() {
        val upperViewWithoutFooterViewData = roktWidgetViewModel.upperViewWithoutFooterViewData

        setBackgroundColorMapWithBorderAndCorner(
            viewGroup = offersContainer,
            backgroundColor = upperViewWithoutFooterViewData.backgroundColor,
            borderRadius = upperViewWithoutFooterViewData.cornerRadius,
            borderThickness = upperViewWithoutFooterViewData.borderThickness,
            borderColor = upperViewWithoutFooterViewData.borderColor,
            errorHandler = roktWidgetViewModel.errorHandler,
        )

        setPaddingDp(
            viewGroup = offersContainer,
            boundingBox = upperViewWithoutFooterViewData.padding
        )
    }

    /**
     * Posting defers the animation to parentLayout's message queue, which runs after the container
     * has been added. Once the transition ends, height is measured only if listeners exist. The
     * measurement is posted again so it happens after the final animation frame.
     */
    private fun animateWidgetOpen() {
        parentLayout.post {
            container.findViewById<FooterView>(R.id.footerView)?.let {
                widgetAnimator.showFirstView(
                    root = parentLayout,
                    elements = listOf(it),
                    onTransitionEnd = {
                        if (dimensionListeners.size > 0) {
                            this@WidgetLegacy.post {
                                measureAndNotifyCP.run()
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * After the animation, padding and margin are reset to an empty BoundingBox and every child is
     * removed. Only then is the unload callback sent, so the host sees an empty view.
     */
    private fun animateWidgetClose() {
        widgetAnimator.animateWidgetClose(
            root = parentLayout,
            onWidgetClosed = {
                // Reset margin and padding
                setPaddingDp(
                    viewGroup = this,
                    boundingBox = BoundingBox()
                )
                setMarginDp(
                    view = this,
                    boundingBox = BoundingBox()
                )
                // Remove all child views
                this.removeAllViews()

                // Notify that the widget was unloaded
                roktWidgetViewModel.sendUnloadCallback()
            }
        )
    }

    /**
     * Unwraps nested ContextWrapper layers recursively until an Activity is found. If the chain
     * ends in a non-Activity context, it returns null and populateWidget stops after setting
     * widgetLoadingStarted.
     */
    private fun Context.getActivity(): Activity? {
        return when (this) {
            is Activity -> this
            is ContextWrapper -> baseContext.getActivity()
            else -> null
        }
    }

    /**
     * Does nothing beyond marking loading as started unless an Activity, an application component
     * and a successful execute for executeId are all present. The setup order matters: inject
     * before any view model use, ids before onPlacementReady, and children cleared before the
     * container is rebuilt and added.
     */
    internal fun populateWidget(executeId: String, stateBagId: String) {
        widgetLoadingStarted = true
        context.getActivity()?.let { activity ->
            if (RoktLegacy.appComponent != null && RoktLegacy.isExecuteSuccess(executeId)) {
                WidgetComponent(
                    activity,
                    executeId,
                    RoktLegacy.appComponent as ApplicationComponent
                )
                    .let { widgetComponent ->
                        inject(widgetComponent)

                        // Not attached yet: report the widget as not shown
                        if (!ViewCompat.isAttachedToWindow(this)) {
                            // Checked before setup, so an unattached widget is reported as not
                            // shown right away.
                            roktWidgetViewModel.sendWidgetNotShowedEvent()
                        }

                        roktWidgetViewModel.executeId = executeId
                        roktWidgetViewModel.stateBagId = stateBagId
                        roktWidgetViewModel.onPlacementReady()

                        // Remove all on first time open
                        removeAllViews()

                        // Applied before the views are built, so listeners get the margin even
                        // before layout.
                        setModuleBackgroundAndMargin()

                        // Lets the first touch after this population be reported again.
                        alreadyNotifiedOfFirstUserInteraction = false

                        setupUpperContainerView()
                        setupOfferViews()
                        setupEndMessage()
                        setupFooterView()
                        animateWidgetOpen()
                        addView(container)
                        // For example, when the view is laid out and no layout is pending, loading
                        // finishes at once. Otherwise a one-shot listener waits for the next
                        // layout pass and removes itself, so onWidgetLoaded fires once per
                        // population.
                        if (!(ViewCompat.isLaidOut(this) && !isLayoutRequested)) {
                            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                                override fun onLayoutChange(
                                    view: View,
                                    left: Int,
                                    top: Int,
                                    right: Int,
                                    bottom: Int,
                                    oldLeft: Int,
                                    oldTop: Int,
                                    oldRight: Int,
                                    oldBottom: Int
                                ) {
                                    view.removeOnLayoutChangeListener(this)
                                    widgetLoadingFinished = true
                                    roktWidgetViewModel.onWidgetLoaded()
                                }
                            })
                        } else {
                            widgetLoadingFinished = true
                            roktWidgetViewModel.onWidgetLoaded()
                        }

                        // A negative response jumps straight to the last view, for instance the
                        // end message, instead of advancing one step.
                        roktWidgetViewModel.offerChangedStatus.observeForever { _ ->
                            if (roktWidgetViewModel.closedByNegativeResponse) {
                                widgetAnimator.showLastView(
                                    root = parentLayout
                                )
                            } else {
                                widgetAnimator.showNextView(
                                    root = parentLayout
                                )
                            }
                        }

                        // Collapse runs the close animation, which ends by removing every child
                        // and sending the unload callback.
                        roktWidgetViewModel.collapseEmbeddedStatus.observeForever { _ ->
                            animateWidgetClose()
                        }

                        // Reapplies background and margin, the end message texts and the footer
                        // binding. The offer views are not rebuilt.
                        roktWidgetViewModel.configurationChangedStatus.observeForever { _ ->
                            // Reset module Background and Margin
                            setModuleBackgroundAndMargin()

                            // Reset End Layout if needed
                            findViewById<View>(R.id.end_message_container)?.let { view ->
                                roktWidgetViewModel.endMessageViewData?.let {
                                    setupEndMessageView(view, it)
                                }
                            }

                            // Reset FooterView
                            setupFooterView()
                        }
                    }
            }
        }
    }

    /**
     * Reports only the first intercepted touch after injection. The call to super is returned
     * unchanged, so events still reach the children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!alreadyNotifiedOfFirstUserInteraction && this::roktWidgetViewModel.isInitialized) {
            roktWidgetViewModel.onFirstUserInteraction()
            alreadyNotifiedOfFirstUserInteraction = true
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Configuration changes before populateWidget are ignored because no view model exists yet.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (this::roktWidgetViewModel.isInitialized) {
            roktWidgetViewModel.onConfigurationChanged()
        }
    }

    /*
     * LifeCycle Methods - START
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // A detach after loading began but before the first layout finished counts as not shown. A
        // detach after the widget was loaded sends nothing.
        if (widgetLoadingStarted && !widgetLoadingFinished) {
            if (this::roktWidgetViewModel.isInitialized) {
                roktWidgetViewModel.sendWidgetNotShowedEvent()
            }
        }
    }
    /*
     * LifeCycle Methods - END
     */

    private val dimensionListeners: MutableSet<RoktWidgetLegacyDimensionCallBack> = mutableSetOf()

    /**
    * @suppress
    */
    @Deprecated("")
    public fun registerDimensionListener(
        dimensionCallBack: RoktWidgetLegacyDimensionCallBack
    ) {
        // Stored in a set, so registering the same callback twice keeps one entry.
        dimensionListeners.add(dimensionCallBack)
    }

    /**
    * @suppress
    */
    @Deprecated("")
    public fun unregisterDimensionListener(
        dimensionCallBack: RoktWidgetLegacyDimensionCallBack
    ) {
        dimensionListeners.remove(dimensionCallBack)
    }

    /**
     * Kept as a single Runnable field, so the same instance is posted each time. It calls
     * measureUnspecifiedAndLayout, then passes measuredHeight through pxToDp to every listener.
     */
    private val measureAndNotifyCP = Runnable {
        measureUnspecifiedAndLayout()
        for (listener in dimensionListeners) {
            listener.onHeightChanged(pxToDp(measuredHeight))
        }
    }
}
