/*
 * Shows a chosen store's details and lets the user pick in-store or curbside handoff and either
 * ASAP or a later time, then starts an order or adds the time to the current one. onCreate reads
 * the store, mode, distance and locationPicked flag from the arguments, and that flag decides
 * whether leaving the screen finishes the activity or pops back. Choosing curbside loads an
 * order-ahead schedule asynchronously; populateSchedule fills availableDates, then
 * checkAsapValidity enables or disables ASAP and may open the time picker. The picker reports back
 * through sendTimeWantedData, which stores timeWanted and selectedDate and relabels the Later
 * option, and a BASKET_OK from the view model finishes the activity.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.seltatix.apps.NomNomStock.Model.BasketTimeWanted
import com.seltatix.apps.NomNomStock.Model.StartEndTime
import com.seltatix.apps.NomNomStock.Model.Store
import com.seltatix.apps.NomNomStock.Model.StoreSchedule
import com.seltatix.apps.NomNomStock.Network.Services.StoreService
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode
import com.seltatix.apps.NomNomStock.Utils.FormatterMap
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils
import com.seltatix.apps.NomNomStock.Utils.NomNomCoreUtils
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler
import com.seltatix.apps.NomNomStock.Views.CustomViews.CustomDateTimePickerView
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog
import com.seltatix.apps.NomNomStock.databinding.FragmentHandoffDateTimeBinding
import logging.ErrorLogger
import org.parceler.Parcels
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Serves as the callback target of CustomDateTimePickerView (sendTimeWantedData) and as the shared
 * click listener for the ASAP and Later options.
 */
class HandoffDateTimeFragment : Fragment(), CustomDateTimePickerView.SendDataToOrderChangeTypeView,
    View.OnClickListener {

    /**
     * Both lateinit fields are set only in onCreate from the arguments; if the fragment has no
     * arguments they stay unset and the first read in onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var chosenStore: Store
    private lateinit var deliveryMode: DeliveryMode
    private var distance: Double = 0.0
    /**
     * When true, the close button is hidden, back and close finish the activity with
     * RESULT_CANCELED, and the menu button adds the time to the order instead of starting a new
     * one.
     */
    private var locationPicked = false

    private var binding: FragmentHandoffDateTimeBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws, which
     * is why async callbacks check binding for null first.
     */
    private fun getBinding(): FragmentHandoffDateTimeBinding{
        return binding!!
    }

    /**
     * Created on first use, so it must not be read before the fragment is attached, or
     * requireActivity throws.
     */
    private val viewModel: HandoffPickupViewModel by lazy {
        HandoffPickupViewModel.create(requireActivity())
    }

    /**
     * Replaced in onViewCreated, so each view gets its own picker instance; onDestroyView clears
     * the listener of whichever instance is current.
     */
    private var timePicker = CustomDateTimePickerView(this)
    /**
     * Null means ASAP: the ASAP click resets it to null, and the picker callback sets it to the
     * chosen time.
     */
    private var timeWanted: BasketTimeWanted? = null
    private var selectedDate: Date? = null
    private var asapEnabled = false
    /**
     * Set only by loadSchedule, so it stays null until curbside is chosen; while null,
     * closing-soon stays hidden and ASAP counts as invalid.
     */
    private var storeSchedule: StoreSchedule? = null

    /**
     * Set from the first and second keys of the order-ahead schedule by populateSchedule.
     */
    private var firstDayName: String = ""
    private var secondDayName: String = ""
    /**
     * Quarter-hour pickup times built by addDatesForDay; cleared before each schedule load and
     * used to check whether selectedDate is still offered.
     */
    private val availableDates: MutableList<Date> = mutableListOf()

    companion object {
        @JvmStatic
        fun newInstance() = HandoffDateTimeFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { bundle ->
            val parcelable = bundle.getParcelable<Parcelable>("Store") ?: throw Exception()
            chosenStore = Parcels.unwrap(parcelable)
            deliveryMode = bundle.getSerializable("Delivery Mode") as DeliveryMode
            distance = bundle.getDouble("Distance")
            locationPicked = bundle.getBoolean("location picked already")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentHandoffDateTimeBinding.bind(inflater.inflate(R.layout.fragment_handoff_date_time, container, false))
       return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        timePicker.clearViewListener()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the default Later text before any time is chosen; sendTimeWantedData later replaces
        // it with the chosen time.
        updateLaterLabel()

        getBinding().pickUpDateTimeChangeButton.setOnClickListener {
            val navController = findNavController()
            // Passes the same four argument keys that onCreate reads, so the pickup screen
            // receives the current store, mode, distance and flag.
            navController.navigate(
                R.id.action_handoffDateTimeFragment_to_handoffPickupFragment,
                Bundle().apply {
                    putSerializable("Delivery Mode", deliveryMode)
                    putBoolean("location picked already", locationPicked)
                    putParcelable("Store", Parcels.wrap(chosenStore))
                    putDouble("Distance", distance)
                }
            )
        }

        // Recreated here so a view rebuilt after onDestroyView does not reuse the picker whose
        // listener was cleared.
        timePicker = CustomDateTimePickerView(this)

        if (locationPicked) {
            getBinding().dateCloseButton.visibility = View.GONE
        } else {
            getBinding().dateCloseButton.visibility = View.VISIBLE
        }

        getBinding().dateBackButton.setOnClickListener {
            if (locationPicked) {
                activity?.setResult(Activity.RESULT_CANCELED)
                activity?.finish()
            } else {
                findNavController().popBackStack()
            }
        }

        getBinding().inStoreView.setOnClickListener {
            selectDeliveryMode(true)
        }

        getBinding().curbSideView.setOnClickListener {
            selectDeliveryMode(false)
        }

        getBinding().dateTimeStoreName.text = chosenStore.name
        getBinding().dateTimeDistance.text = getString(R.string.storeDistanceMiles, distance)
        getBinding().dateTimeAddress.text = getString(
            R.string.storeAddress,
            chosenStore.address.street, chosenStore.address.city,
            chosenStore.address.state, chosenStore.address.zip
        )
        getBinding().dateTimePhone.text = chosenStore.phone
        getBinding().dateTimeFavorite.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                if (chosenStore.isFavorite) R.drawable.favorite_button_active else R.drawable.favorite_button_inactive
            )
        )
        getBinding().dateTimeFavorite.setOnClickListener {
            viewModel.toggleFavorite(chosenStore)
        }

        // ASAP availability and the highlighted slot come from the store's "Hours" schedule, not
        // from the order-ahead schedule loaded for curbside.
        val storeHoursSchedule = chosenStore.getStoreSchedule("Hours")
        asapEnabled = storeHoursSchedule?.isASAPEnabled() ?: false
        val highlightSlot =
            storeHoursSchedule?.getCurrentOrNextSlot(storeHoursSchedule.todayHours)
        val highlightSlotStart = FormatterMap.getFormattedDate(
            highlightSlot?.slot?.startTime, FormatterMap.FormattingType.Time
        )
        val highlightSlotEnd = FormatterMap.getFormattedDate(
            highlightSlot?.slot?.endTime, FormatterMap.FormattingType.Time
        )
        // At first display storeSchedule is usually still null, so this only hides the
        // closing-soon label.
        updateClosingSoon(asapEnabled)

        // Starts every view in Pickup mode; this also writes the mode to shared preferences.
        selectDeliveryMode(true)
        // The menu button stays disabled while ASAP is unavailable, until sendTimeWantedData
        // enables it once a time is chosen.
        getBinding().pickUpMenuButton.isEnabled = asapEnabled
        getBinding().pickUpDateTimeASAP.isChecked = asapEnabled
        getBinding().pickUpDateTimeASAP.isEnabled = asapEnabled

        if (asapEnabled) {
            getBinding().pickUpDateTimeASAP.alpha = 1f
            updateAsapLabel(true)
        } else {
            getBinding().pickUpDateTimeASAP.alpha = 0.5f
            updateAsapLabel(false)
        }

        if (chosenStore.isSupportsCurbside) {
            getBinding().curbSideView.visibility = View.VISIBLE
        } else {
            getBinding().curbSideView.visibility = View.GONE
        }

        getBinding().dateTimeStoreHours.text = if (asapEnabled) {
            getString(R.string.storePickUpTime, highlightSlotStart, highlightSlotEnd)
        } else {
            getString(R.string.storeNowClosed, highlightSlotStart, highlightSlotEnd)
        }

        // Adds one single-line TextView per entry to the collapsible schedule container, which
        // starts in whatever visibility the layout gives it.
        val weeks = storeHoursSchedule?.let { HandoffPickupAdapter.getStoreWeeklyHours(it) }
        weeks?.forEach {
            val dayTV = LayoutInflater.from(context)
                .inflate(
                    R.layout.textview_store_hours_1line, getBinding().dateTimeStoreSchedule, false
                ) as TextView
            dayTV.text = it
            getBinding().dateTimeStoreSchedule.addView(dayTV)
        }
        getBinding().dateTimeStoreScheduleClickView.setOnClickListener {
            // Toggles the schedule open or shut, and flips the arrow upside down (scaleY -1) while
            // the schedule is open.
            getBinding().dateTimeStoreSchedule.visibility =
                if (getBinding().dateTimeStoreSchedule.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            getBinding().dateTimeStoreScheduleButton.scaleY =
                if (getBinding().dateTimeStoreSchedule.visibility == View.VISIBLE) -1f else 1f
        }

        getBinding().dateCloseButton.setOnClickListener {
            activity?.setResult(Activity.RESULT_CANCELED)
            activity?.finish()
        }
        getBinding().pickUpDateTimeASAP.setOnClickListener(this)
        getBinding().pickUpDateTimeLater.setOnClickListener(this)

        getBinding().pickUpMenuButton.setOnClickListener {
            // timeWanted is null when ASAP is selected, so the view model receives null for an
            // ASAP order.
            if (locationPicked) {
                viewModel.addDateTimeToOrder(deliveryMode, timeWanted)
            } else {
                // Resets the marketing popup flag only when a new order is started, not when a
                // time is added to an existing order.
                NomNomSharedPreferenceHandler.put("marketing_popup_shown", false)
                viewModel.startOrder(requireActivity(), timeWanted, deliveryMode, chosenStore)
            }
        }

        viewModel.favoriteStore.observe(viewLifecycleOwner) { store ->
            store?.let {
                // Ignores updates for other stores, so toggling a favorite elsewhere does not
                // change this screen's icon.
                if (store.storeId == chosenStore.storeId) {
                    chosenStore.setFavorite(store.isFavorite)

                    getBinding().dateTimeFavorite.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            if (chosenStore.isFavorite) R.drawable.favorite_button_active else R.drawable.favorite_button_inactive
                        )
                    )
                }
            }
        }

        viewModel.basketResponse.observe(viewLifecycleOwner) {
            // Only BASKET_OK finishes the activity with RESULT_OK. Any other value leaves the
            // screen open.
            if (it == HandoffPickupViewModel.BASKET_OK) {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        }
    }

    /**
     * Date.equals compares millisecond values, so selectedDate must match one of the generated
     * quarter-hour times exactly; a null selectedDate never matches and always opens the picker
     * with Later checked.
     */
    private fun selectLaterIfDateUnavailable() {
        var isDateValid = false

        availableDates.forEach {
            if (it == selectedDate) isDateValid = true
        }
        if (!isDateValid) {
            getBinding().pickUpDateTimeLater.isChecked = true
            showTimePicker()
        }
    }

    /**
     * true selects in-store pickup and re-reads ASAP from the "Hours" schedule at once; false
     * selects curbside and defers the ASAP decision to checkAsapValidity after loadSchedule
     * completes.
     */
    private fun selectDeliveryMode(isInStoreOrPickUp: Boolean) {
        if (isInStoreOrPickUp) {
            NomNomSharedPreferenceHandler.put(getString(R.string.delivery_mode), DeliveryMode.Pickup.toString())
            getBinding().inStoreRB.isChecked = true
            getBinding().curbSideRB.isChecked = false
            deliveryMode = DeliveryMode.Pickup

            val storeHoursSchedule = chosenStore.getStoreSchedule("Hours")
            asapEnabled = storeHoursSchedule?.isASAPEnabled() ?: false

            updateClosingSoon(asapEnabled)
            if (asapEnabled) {
                getBinding().pickUpDateTimeASAP.isEnabled = true
                getBinding().pickUpDateTimeASAP.alpha = 1f
                updateAsapLabel(true)
            } else {
                getBinding().pickUpDateTimeASAP.isEnabled = false
                getBinding().pickUpDateTimeASAP.alpha = 0.5f
                updateAsapLabel(false)
            }
        } else {
            NomNomSharedPreferenceHandler.put(getString(R.string.delivery_mode), DeliveryMode.Curbside.toString())

            getBinding().inStoreRB.isChecked = false
            getBinding().curbSideRB.isChecked = true
            deliveryMode = DeliveryMode.Curbside

            loadSchedule()
        }
    }

    /**
     * Today's and tomorrow's hours come from storeSchedule, so the label can only show after a
     * schedule has been loaded.
     */
    private fun updateClosingSoon(isASAPTimeValid: Boolean) {
        storeSchedule?.let {
            val accordion = it.todayHours
            setClosingSoonVisible(
                NomNomCoreUtils.checkStoreClosingSoon(
                    isASAPTimeValid, accordion, storeSchedule?.tomorrowHours
                )
            )
        } ?: setClosingSoonVisible(false)
    }

    private fun setClosingSoonVisible(isVisible: Boolean) {
        if (isVisible) {
            getBinding().textClosingSoon.visibility = View.VISIBLE
        } else {
            getBinding().textClosingSoon.visibility = View.GONE
        }
    }

    /**
     * The first block fetches the advance order-ahead day count and then the schedule for the
     * current mode; the second receives the exception or null once it finishes and dismisses the
     * dialog in every case.
     */
    private fun loadSchedule() {
        LoadingDialog.show(activity, getString(R.string.pleaseWait))
        AsyncLoader.load({
            val advanceOrderAheadDays = StoreService.sharedInstance().getAdvanceOrderAheadDays(
                chosenStore, DataOrigin.OriginalData
            )
            storeSchedule = StoreService.sharedInstance().storeOrderAheadSchedule(
                chosenStore, deliveryMode.`val`, advanceOrderAheadDays, DataOrigin.OriginalData
            )
        }, { ex ->
            LoadingDialog.dismiss()
            // The view may have been destroyed while loading; returning here avoids getBinding
            // throwing on a null binding.
            if (binding == null) return@load
            if (ex != null) {
                NomNomAlertViewUtils.showAlert(null, getString(R.string.storeScheduleError))
                ErrorLogger.logException(ex)
            } else if (storeSchedule != null) {
                // Clears the old times so dates from an earlier load do not stay valid after the
                // reload.
                availableDates.clear()
                populateSchedule(storeSchedule!!)
            } else {
                ErrorLogger.logError(getString(R.string.storeScheduleError))
            }
        })
    }


    /**
     * Every key in the schedule map ends up in daysToShow, so dates are generated for every listed
     * day, and the ASAP check runs only after all dates are added.
     */
    private fun populateSchedule(schedule: StoreSchedule) {
        var dayCount = 0
        val daysToShow: MutableList<String> = mutableListOf()

        val mySchedule =
            schedule.getOrderAheadScheduleNew(getString(R.string.storeScheduleDateFormat))
        val now = Date()
        for (key in mySchedule.keys) {
            // The first two keys get extra handling: their names are stored, and their slots are
            // examined below.
            if (dayCount == 0 || dayCount == 1) {
                if (dayCount == 0) {
                    firstDayName = key
                } else {
                    secondDayName = key
                }
                dayCount++

                val times: List<StartEndTime> = if (mySchedule.containsKey(key))
                    mySchedule[key] ?: emptyList()
                else emptyList()
                for (time in times) {
                    val calendar = Calendar.getInstance()
                    calendar.time = time.startTime
                    // In Dispatch or Delivery mode, each slot that has hours or ended more than 15
                    // minutes ago adds the day once more, on top of the unconditional add below.
                    if (time.hasHours() || now.after(Date(time.endTime.time + 15 * 60 * 1000))) {
                        if (deliveryMode == DeliveryMode.Dispatch || deliveryMode == DeliveryMode.Delivery) {
                            daysToShow.add(key)
                        } else {
                            continue
                        }
                    }
                }
            }
            daysToShow.add(key)
        }

        daysToShow.forEach {
            addDatesForDay(it, mySchedule)
        }

        checkAsapValidity()
    }

    /**
     * Non-cancelable, so the dialog is closed only by the dismiss call at the end of
     * sendTimeWantedData.
     */
    private fun showTimePicker() {
        var bundle = Bundle()
        bundle.putParcelable("store", Parcels.wrap(chosenStore))
        bundle.putString("orderType", deliveryMode.`val`)
        timePicker.arguments = bundle
        timePicker.isCancelable = false
        timePicker.show(parentFragmentManager, timePicker.tag)
    }

    /**
     * Grays the first basketOrderLater.length characters of the pickUpDateTimeLater text; that
     * string must be at least that long, or setSpan throws.
     */
    private fun updateLaterLabel() {
        var laterString = getText(R.string.basketOrderLater)
        var span: Spannable = SpannableString(getText(R.string.pickUpDateTimeLater))
        val grayColor = ForegroundColorSpan(resources.getColor(R.color.colorGrey8, resources.newTheme()))
        span.setSpan(grayColor, 0, laterString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        getBinding().pickUpDateTimeLater.text = span
    }

    /**
     * When enabled, the whole enableASAP text is bolded. When disabled, the disabledASAP text is
     * formatted with the mode name taken from the in-store radio button, and its first
     * enableASAP.length characters are grayed and bolded.
     */
    private fun updateAsapLabel(enabled: Boolean){
        var asapString = getText(R.string.enableASAP)
        var span: Spannable
        if (enabled) {
            span = SpannableString(getString(R.string.enableASAP))
            span.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                getString(R.string.enableASAP).length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            getBinding().pickUpDateTimeASAP.text = span
        } else {
            // Reads the radio button rather than deliveryMode, so selectDeliveryMode must set the
            // button before calling this.
            if (getBinding().inStoreRB.isChecked) {
                span = SpannableString(getString(R.string.disabledASAP, "In-Store"))
                val grayColor = ForegroundColorSpan(resources.getColor(R.color.colorGrey8, resources.newTheme()))
                span.setSpan(grayColor, 0, asapString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                span.setSpan(
                    StyleSpan(Typeface.BOLD), 0, asapString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                getBinding().pickUpDateTimeASAP.text = span
            } else {
                span = SpannableString(getString(R.string.disabledASAP, "Curbside"))
                val grayColor = ForegroundColorSpan(resources.getColor(R.color.colorGrey8, resources.newTheme()))
                span.setSpan(grayColor, 0, asapString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                span.setSpan(
                    StyleSpan(Typeface.BOLD), 0, asapString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                getBinding().pickUpDateTimeASAP.text = span
            }
        }
    }

    /**
     * Appends to availableDates without clearing it; loadSchedule clears it once before a full
     * rebuild.
     */
    private fun addDatesForDay(key: String, mySchedule: Map<String, List<StartEndTime>>) {
        val dateList = mutableListOf<Date>()
        if (mySchedule.containsKey(key)) {
            val dailySlots = mySchedule[key]
            dailySlots?.forEach { store ->
                val now = Date()
                val start = store.startTime
                val end = store.endTime
                // Later of slot start + 45 min, or now + 42 min rounded to the nearest quarter hour
                var nextDate = if (now.before(start)) Date(start.time + 45 * 60 * 1000)
                else Date(15 * 60 * 1000 * ((Date(now.time + 42 * 60 * 1000).time + 450000) / (15 * 60 * 1000)))

                // Steps by 15 minutes while strictly before the slot end: slot 11:00–14:00 with
                // now at 10:00 gives 11:45, 12:00, up to 13:45, nine times in all, with 14:00
                // excluded.
                while (nextDate.before(end)) {
                    dateList.add(nextDate)
                    nextDate = Date(nextDate.time + (15 * 60 * 1000))
                }
            }
        }
        availableDates.addAll(dateList)
    }

    override fun onClick(v: View?) {
        // Clicks from any other view fall through and do nothing.
        when (v?.id) {
            R.id.pickUpDateTimeASAP -> {
                // Choosing ASAP clears the chosen time and restores the default Later text.
                timeWanted = null
                updateLaterLabel()
            }
            R.id.pickUpDateTimeLater -> showTimePicker()
        }
    }

    /**
     * Decides ASAP from the loaded order-ahead schedule, which it prefers over the "Hours"
     * schedule used in selectDeliveryMode, and switches the user to Later when their choice is no
     * longer possible.
     */
    private fun checkAsapValidity() {
        val simpleDateFormat = FormatterMap.getDateFormatterWithFormat("yyyyMMdd HH:mm")
        // Formatting to minutes and parsing back drops seconds: 10:07:42 plus 30 minutes becomes
        // 10:37:00.
        val currentTimePlus30Minutes =
            SimpleDateFormat("yyyyMMdd HH:mm").format(Date().time + 30 * 60 * 1000)
        val asapValidity =
            storeSchedule?.isASAPTimeValid(simpleDateFormat.parse(currentTimePlus30Minutes)) ?: false
        updateClosingSoon(asapValidity)
        if (asapValidity) {
            getBinding().pickUpDateTimeASAP.isEnabled = true
            getBinding().pickUpDateTimeASAP.alpha = 1f
            updateAsapLabel(true)
            // With ASAP valid, only an existing Later choice needs checking against the new
            // availableDates.
            if (getBinding().pickUpDateTimeLater.isChecked) {
                selectLaterIfDateUnavailable()
            }
        } else {
            getBinding().pickUpDateTimeASAP.isEnabled = false
            getBinding().pickUpDateTimeASAP.alpha = 0.5f
            updateAsapLabel(false)
            // ASAP was selected but is no longer valid, so Later is forced and the picker opened
            // without checking dates.
            if (getBinding().pickUpDateTimeASAP.isChecked) {
                getBinding().pickUpDateTimeLater.isChecked = true
                showTimePicker()
            } else {
                selectLaterIfDateUnavailable()
            }
        }
    }

    /**
     * Both values must be non-null to relabel Later and enable the menu button; if either is null,
     * ASAP is rechecked only when it is enabled. The picker is dismissed in every case.
     */
    override fun sendTimeWantedData(basketTimeWanted: BasketTimeWanted?, selectedDate: Date?) {
        timeWanted = basketTimeWanted
        this.selectedDate = selectedDate
        var timeLabel = ""
        selectedDate?.let {
            basketTimeWanted?.let {
                var scheduledDayIncrement: Int = -1
                var scheduledMonthIncrement: Int = -1
                val calendar = Calendar.getInstance()
                val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
                val month = calendar.get(Calendar.MONTH) + 1
                val isPM = it.hour >= 12

                // Works out tomorrow's day and month from today's date: on the last day of a month
                // tomorrow is day 1 of the next month, for example January 31 gives day 1, month
                // 2.
                when (month) {
                    1, 3, 5, 7, 8, 10, 12 -> {
                        if (dayOfMonth == 31) {
                            scheduledMonthIncrement = month + 1
                            scheduledDayIncrement = 1
                        }
                    }
                    4, 6, 9, 11 -> {
                        if (dayOfMonth == 30) {
                            scheduledMonthIncrement = month + 1
                            scheduledDayIncrement = 1
                        }
                    }
                    else -> {
                        val year = calendar.get(Calendar.YEAR)
                        // Gregorian rule: 2000 and 2024 are leap years, 1900 is not, so February
                        // ends on 29 or 28.
                        val isLeadYear = year % 400 == 0 || (year % 4 == 0 && year % 100 != 0)
                        if (dayOfMonth == if (isLeadYear) 29 else 28) {
                            scheduledMonthIncrement = month + 1
                            scheduledDayIncrement = 1
                        }
                    }
                }

                // Not the last day of the month: tomorrow is the next day in this month
                if (scheduledDayIncrement == -1 && scheduledMonthIncrement == -1) {
                    scheduledDayIncrement = dayOfMonth + 1
                }
                // Month 13, from December 31, wraps to 1.
                val tomorrowMonth = when {
                    scheduledMonthIncrement == -1 -> month
                    scheduledMonthIncrement > 12 -> 1
                    else -> scheduledMonthIncrement
                }

                // Compares day and month only; any other date is shown as MM/dd/yyyy, for example
                // 03/07/2025.
                val dayText = if (dayOfMonth == it.day && month == it.month) {
                    getString(R.string.orderTimeSelectorToday)
                } else if (it.day == scheduledDayIncrement && it.month == tomorrowMonth) {
                    getString(R.string.orderTimeSelectorTomorrow)
                } else {
                    it.month.toString().padStart(2, '0') + "/" +
                            it.day.toString().padStart(2, '0') + "/" + it.year
                }

                // Hours use a 12-hour clock where 0 and 12 both show as 12: hour 0 gives 12 AM,
                // hour 13 gives 1 PM.
                timeLabel = dayText +
                        " ${if (it.hour % 12 != 0) it.hour % 12 else 12}:${
                            it.minute.toString().padStart(2, '0')
                        }${getString(if (isPM) R.string.orderTimeSelectorPM else R.string.orderTimeSelectorAM)}"
                val laterString = getText(R.string.basketOrderLater)
                val span: Spannable =
                    SpannableString(getString(R.string.pickUpDateTimeLaterChosen, timeLabel))
                val grayColor = ForegroundColorSpan(resources.getColor(R.color.colorGrey8, resources.newTheme()))
                // Gray and bold cover only the first basketOrderLater.length characters of the
                // chosen-time text, which must be at least that long.
                span.setSpan(grayColor, 0, laterString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                span.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    laterString.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                getBinding().pickUpDateTimeLater.text = span
                getBinding().pickUpMenuButton.isEnabled = true
            } ?: apply {
                getBinding().pickUpDateTimeASAP.isChecked = getBinding().pickUpDateTimeASAP.isEnabled
            }
        } ?: apply {
            // Reached when no date was chosen; ASAP is rechecked only if it is still enabled.
            getBinding().pickUpDateTimeASAP.isChecked = getBinding().pickUpDateTimeASAP.isEnabled
        }
        timePicker.dismiss()
    }
}
