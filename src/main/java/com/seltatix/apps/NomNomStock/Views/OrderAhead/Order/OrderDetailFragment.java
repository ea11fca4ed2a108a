/*
 * Shows one past order: a store header, one row per product, the money totals, and then either
 * pickup details or live delivery tracking. The order travels as a Parcels-wrapped argument set by
 * getInstance, and loadOrder unwraps it again at each entry point that reads it. onCreateView
 * binds the views, fills the fixed parts in populateViews, then calls setupOrderType to choose
 * pickup or delivery. For delivery modes a Timer polls the delivery status every ten seconds on a
 * background thread and posts each result to the UI thread, where updateDeliveryStatus applies it.
 * The order button starts a new order based on this one, and tapping the driver info goes through
 * PermissionHelper before dialing.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Model.DeliveryStatus;
import com.seltatix.apps.NomNomStock.Model.OrderProduct;
import com.seltatix.apps.NomNomStock.Model.RecentOrder;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.NomNomCoreSDK.Service.OrderService;
import com.seltatix.NomNomCoreSDK.Service.OrderStarter;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.NomNomUISDK.Utils.FontsManager;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.PhoneDialer;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Views.Dashboard.BaseDashboardFragment;
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout.CheckoutSuccessActivity;
import com.seltatix.apps.NomNomStock.Views.Store.StoreView;

import logging.ErrorLogger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.parceler.Parcels;

import rx.Subscription;

/**
 * Must be created through getInstance, because loadOrder reads the order from the argument bundle
 * and fails when no arguments were set.
 */
public class OrderDetailFragment extends BaseDashboardFragment implements View.OnClickListener {

  @BindView(R.id.storeView)
  StoreView storeView;
  @BindView(R.id.productLayout)
  LinearLayout productLayout;
  @BindView(R.id.orderButton)
  Button orderButton;
  @BindView(R.id.orderTypeDeliveryLayout)
  View orderTypeDeliveryLayout;
  @BindView(R.id.orderTypePickUpLayout)
  View orderTypePickUpLayout;
  @BindView(R.id.orderReadyTime)
  TextView orderStatus;
  @BindView(R.id.orderReadyDate)
  TextView orderReadyDate;
  @BindView(R.id.pickUpOrderHeader)
  TextView pickupOrderHeader;


  @BindView(R.id.subTotalAmount)
  TextView subtotalAmount;
  @BindView(R.id.totalAmount)
  TextView totalAmount;
  @BindView(R.id.taxAmount)
  TextView taxAmount;
  @BindView(R.id.deliveryFeeContainer)
  RelativeLayout deliveryFeeContainer;
  @BindView(R.id.discountContainer)
  RelativeLayout discountContainer;
  @BindView(R.id.tipContainer)
  RelativeLayout tipContainer;
  @BindView(R.id.discountAmount)
  TextView discountAmount;
  @BindView(R.id.discountItem)
  TextView discountItem;
  @BindView(R.id.tipAmount)
  TextView tipAmount;


  @BindView(R.id.orderDeliveryStatus)
  TextView orderDeliveryStatus;
  @BindView(R.id.deliveryTime)
  TextView deliveryTime;
  @BindView(R.id.deliveryStatus1)
  CheckBox deliveryStatus1;
  @BindView(R.id.deliveryStatus2)
  CheckBox deliveryStatus2;
  @BindView(R.id.deliveryStatus3)
  CheckBox deliveryStatus3;
  @BindView(R.id.driverName)
  TextView driverName;
  @BindView(R.id.driverContact)
  TextView driverContact;
  @BindView(R.id.driverInfoContainer)
  RelativeLayout driverInfoContainer;
  @BindView(R.id.driverInfoNotAvailable)
  TextView driverInfoNotAvailable;
  @BindView(R.id.DeliveryProvider)
  TextView DeliveryProvider;
  @BindView(R.id.verticalBar)
  ImageView verticalBar;
  @BindView(R.id.verticalBar2)
  ImageView verticalBar2;
  @BindView(R.id.driverInfoText)
  TextView driverInfoText;

  @BindView(R.id.taxLabel)
  NomNomTextView taxLabel;

  @BindView(R.id.serviceFeeLabel)
  NomNomTextView serviceFeeLabel;

  /**
   * Stays null until loadOrder runs; each loadOrder call replaces it with a freshly unwrapped
   * object from the arguments, so changes made to this object are not kept.
   */
  RecentOrder order = null;
  /**
   * 10 * 1000 = 10000 ms, so a delivery status poll runs every ten seconds after the first one,
   * which runs at once.
   */
  final long refreshIntervalMillis = 10 * 1000;
  Subscription subscription;
  /**
   * Holds the timer that is polling right now; the UI callback compares its own timer against this
   * field to drop results from a timer that has since been cancelled.
   */
  private Timer deliveryTimer;
  /**
   * Stays empty until a delivery status with full driver details arrives; callDriver refuses to
   * dial while it is empty.
   */
  String driverPhoneNumber = "";

  @BindView(R.id.deliveryTaxContainer)
  RelativeLayout deliveryTaxContainer;

  public OrderDetailFragment() {
  }


  /**
   * Storing the order in the argument bundle under the key "order" lets it survive fragment
   * recreation; loadOrder reads back the same key.
   */
  public static OrderDetailFragment getInstance(RecentOrder order) {
    OrderDetailFragment f = new OrderDetailFragment();

    // Pass the order as a parcelable argument.
    Bundle args = new Bundle();
    args.putParcelable("order", Parcels.wrap(order));
    f.setArguments(args);

    return f;
  }

  /**
   * Calls loadOrder first because every line below reads order; the delivery fee and delivery tax
   * rows are always hidden here, whatever the mode.
   */
  private void populateViews() {
    loadOrder();
    deliveryFeeContainer.setVisibility(View.GONE);
    deliveryTaxContainer.setVisibility(View.GONE);
    orderButton.setOnClickListener(this);
    storeView.update(order.store, order.store.getLocation());
    // Hiding the arrow and turning off clicks makes the store header display-only on this screen.
    storeView.findViewById(R.id.arrow).setVisibility(View.INVISIBLE);
    storeView.setClickable(false);
    storeView.findViewById(R.id.storeContents).setPadding(8,8,8, 8);

    LayoutInflater inflater = getActivity().getLayoutInflater();

    // Each product gets its own inflated row; because inflate is not told to attach, the row is
    // added explicitly at index getChildCount, which keeps products in list order.
    for(OrderProduct product: order.orderProducts){

      View productLayout = inflater.inflate(R.layout.checkout_product_view, this.productLayout, false);
      TextView productName = productLayout.findViewById(R.id.productName);
      TextView productOptions = productLayout.findViewById(R.id.productOptions);
      TextView productCost = productLayout.findViewById(R.id.productCost);

      productCost.setText("$" + FormatterMap.getStringWithMinFractionDigits(product.totalCost, 2));

      productName.setText(product.getNameWithQuantity());
      String choicesList = product.commaSeparatedChoicesAndInstructions();
      // With no choices, productListInfoCost is formatted with the cost alone; otherwise
      // productListInfoPrice receives the cost first and the comma-separated choices second.
      if (choicesList.isEmpty()) {
        String str = String.format(getString(R.string.productListInfoCost), FormatterMap.getStringWithMinFractionDigits(product.totalCost, 2));
        productOptions.setText(str);
      } else {
        String str = String.format(getString(R.string.productListInfoPrice), FormatterMap.getStringWithMinFractionDigits(product.totalCost, 2), choicesList);
        productOptions.setText(str);
      }

      this.productLayout.addView(productLayout, this.productLayout.getChildCount());
    }

    totalAmount.setText("$" + FormatterMap.getStringWithMinFractionDigits(order.total, 2));
    taxAmount.setText("$" + FormatterMap.getStringWithMinFractionDigits(order.taxes, 2));
    subtotalAmount.setText("$" + FormatterMap.getStringWithMinFractionDigits(order.subtotal, 2));
    // The discount item label is always hidden; only the amount row below can appear.
    discountItem.setVisibility(View.GONE);

    // A row is shown only for a strictly positive amount, so a discount or tip of 0 hides it. The
    // tip below follows the same rule.
    if (order.discount > 0) {
      discountContainer.setVisibility(View.VISIBLE);
      discountAmount.setText("$" + FormatterMap.getStringWithMinFractionDigits(order.discount, 2));
    } else {
      discountContainer.setVisibility(View.GONE);
    }

    if (order.tip > 0) {
      tipContainer.setVisibility(View.VISIBLE);
      tipAmount.setText("$" + FormatterMap.getStringWithMinFractionDigits(order.tip, 2));
    } else {
      tipContainer.setVisibility(View.GONE);
    }

    // Passing 0 for all four sides removes any compound drawables the layout put on the tax and
    // service fee labels.
    taxLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    serviceFeeLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

  }

  /**
   * Does nothing when order is null, and the header is left unchanged when the order has no store.
   */
  private void updatePickupInfo(){
    if(order != null){
      orderStatus.setText(order.status);
      orderReadyDate.setText(NomNomUtils.formatOrderDate(getContext(), order.readyTime));
      DeliveryMode deliveryMode = DeliveryMode.fromString(order.deliveryMode);
      if (order.store != null) {
        pickupOrderHeader.setText(NomNomUtils.getOrderDescription(order.store, deliveryMode));
      }
    }
  }

  /**
   * Parses with the formatOrderTime resource pattern in the default locale and time zone. If
   * parsing fails, including on a null string, the error is logged and the current time is shown
   * instead.
   */
  private String formatPlacedDateTime(String datetime){
    SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.formatOrderTime));
    Date date = new Date();

    try {
      date = sdf.parse(datetime);

    } catch (Exception e) {
      ErrorLogger.log(e);
    }
    return FormatterMap.getFormattedDate(date, FormatterMap.FormattingType.MonthDayTime);
  }

  /**
   * Uses the same parse-and-fallback as formatPlacedDateTime but renders only the time, for the
   * delivery time line.
   */
  private String formatReadyTime(String datetime) {
    SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.formatOrderTime));
    Date date = new Date();
    try {
      date = sdf.parse(datetime);
    } catch (Exception e) {
      ErrorLogger.log(e);
    }
    return FormatterMap.getFormattedDate(date, FormatterMap.FormattingType.TimeWithSingleDigitHour);
  }

  private void loadOrder(){
    // getArguments returns null unless getInstance set them, and this line would then throw.
    order = Parcels.unwrap(getArguments().getParcelable("order"));
  }

  /**
   * Runs on the UI thread for each poll result and reloads the order first. Step one is always
   * checked and the order is flagged active. A status of "deliveryinprogress" also fills step two
   * and the first bar. "Delivered" fills all three steps and both bars, unmarks the order in the
   * map and deletes the active flag. The comparisons ignore case, and any other status leaves only
   * step one checked.
   */
  private void updateDeliveryStatus(DeliveryStatus status) {
    loadOrder();
    OrderService.sharedInstance().updateMap(order.orderId, true);
    int vector = R.drawable.vertical_progress;

    // The font is applied only when the manager returns one; otherwise the checkboxes keep their
    // layout font.
    Typeface typeface = FontsManager.getInstance().getFont(getActivity(), "GothamRnd-Medium.otf");
    if (typeface != null) {
      deliveryStatus1.setTypeface(typeface);
      deliveryStatus2.setTypeface(typeface);
      deliveryStatus3.setTypeface(typeface);
    }
    deliveryStatus1.setChecked(true);
    NomNomSharedPreferenceHandler.put("PrefOrderActive", true);
    if (status.getStatus().equalsIgnoreCase("deliveryinprogress")) {
      OrderService.sharedInstance().updateMap(order.orderId, true);
      deliveryStatus2.setChecked(true);
      verticalBar.setImageResource(vector);
      NomNomSharedPreferenceHandler.put("PrefOrderActive", true);
    }
    if (status.getStatus().equalsIgnoreCase("Delivered")) {
      deliveryStatus2.setChecked(true);
      deliveryStatus3.setChecked(true);
      OrderService.sharedInstance().updateMap(order.orderId, false);
      NomNomSharedPreferenceHandler.delete("PrefOrderActive");
      verticalBar.setImageResource(vector);
      verticalBar2.setImageResource(vector);
    }
    // Driver details count as missing when any of the three values is the literal text "null", so
    // each getter must return a non-null string for these equals calls to work.
    if (status.getDriverPhoneNumber().equals("null") || status.getDriverName().equals("null")
            || status.getDeliveryService().equals("null")) {
      driverInfoNotAvailable.setVisibility(View.VISIBLE);
      driverInfoContainer.setVisibility(View.GONE);
    } else {
      driverInfoContainer.setVisibility(View.VISIBLE);
      // Keeps the raw number for dialing, while the label shows the formatted version.
      driverPhoneNumber = status.getDriverPhoneNumber();
      DeliveryProvider.setText(status.getDeliveryService());
      driverName.setText(status.getDriverName());
      driverContact.setText(NomNomUtils.formatPhoneNumber(status.getDriverPhoneNumber()));
      driverInfoNotAvailable.setVisibility(View.GONE);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if(subscription != null) subscription.unsubscribe();
  }

  /**
   * Cancelling and nulling the timer here stops further polls. A callback already posted then sees
   * deliveryTimer != timer and returns before touching views that unbinding may have cleared.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (deliveryTimer != null) {
      deliveryTimer.cancel();
      deliveryTimer = null;
    }
  }


  /**
   * Settings for the dashboard base screen: no pull-to-refresh, a header, and back navigation.
   */
  @Override
  protected boolean allowsRefresh() {
    return false;
  }

  @Override
  protected boolean showsHeader() {
    return true;
  }

  @Override
  protected boolean allowsBackNavigation() {
    return true;
  }

  /**
   * Reloads the order itself, so the title does not depend on populateViews having run. The title
   * is the time the order was placed.
   */
  @Override
  public String getTitle() {
    loadOrder();
    return formatPlacedDateTime(order.timePlaced);
  }

  /**
   * Only the order button is handled. Both branches are the same except for the activity cast on
   * success: any host that is not a DashboardActivity must be a CheckoutSuccessActivity, or the
   * cast throws.
   */
  @Override
  public void onClick(View v) {
    Activity activity = getActivity();
    if(v.equals(orderButton)){
      if(activity instanceof DashboardActivity) {
        if(NomNomUtils.isSupportingOrderAhead(order.store)) {
          // The loading dialog is dismissed in the callback whether or not the order started, so
          // every show is paired with a dismiss.
          LoadingDialog.show(getActivity(), getString(R.string.pleaseWait));
          OrderStarter.newOrder(getActivity(), order, new OrderStarter.OrderStartCallback() {
            @Override
            public void onOrderStartCallback(boolean success) {
              LoadingDialog.dismiss();
              if(success){
                // The analytics event is sent only when a user is logged in, with "recent" as its
                // source, but the activity is notified either way.
                User user = UserService.sharedInstance().getLoggedInUser();
                if (user != null) {
                  Analytics.getInstance().trackStartNewOrder("recent", order.store.getName(),order.store.getStoreId(), NomNomUtils.encodedUserID(user.getEmailAddress()));
                }
                ((DashboardActivity) activity).onfavOrRecentOrder();
              }
            }
          });
        } else {
          NomNomAlertViewUtils.showAlert(getActivity(), getString(R.string.storeNoOrderAhead));
        }
      } else {
        if(NomNomUtils.isSupportingOrderAhead(order.store)) {
          LoadingDialog.show(getActivity(), getString(R.string.pleaseWait));
          OrderStarter.newOrder(getActivity(), order, new OrderStarter.OrderStartCallback() {
            @Override
            public void onOrderStartCallback(boolean success) {
              LoadingDialog.dismiss();
              if (success) {
                User user = UserService.sharedInstance().getLoggedInUser();
                if (user != null) {
                  Analytics.getInstance().trackStartNewOrder("recent", order.store.getName(),order.store.getStoreId(), NomNomUtils.encodedUserID(user.getEmailAddress()));
                }
                ((CheckoutSuccessActivity) activity).onfavOrRecentOrder();
              }
            }
          });
        } else {
          NomNomAlertViewUtils.showAlert(getActivity(), getString(R.string.storeNoOrderAhead));
        }
      }
    }
  }

  /**
   * Delivery and Dispatch both hide the pickup layout and start polling, but only Dispatch shows
   * the delivery layout, the status line and the driver text. Every other mode shows the pickup
   * details instead.
   */
  private void setupOrderType(){
    DeliveryMode deliveryMode = DeliveryMode.fromString(order.deliveryMode);
    if (deliveryMode == DeliveryMode.Delivery || deliveryMode == DeliveryMode.Dispatch) {
      orderTypePickUpLayout.setVisibility(View.GONE);
      if(deliveryMode == DeliveryMode.Dispatch) {
        orderTypeDeliveryLayout.setVisibility(View.VISIBLE);
        orderDeliveryStatus.setVisibility(View.VISIBLE);
        driverInfoText.setVisibility(View.VISIBLE);
      }
      // Reloads the order before reading readyTime, as the other entry points do.
      loadOrder();
      deliveryTime.setVisibility(View.VISIBLE);
      deliveryTime.setText(formatReadyTime(order.readyTime));
      startDeliveryPolling();
    } else {
      orderTypePickUpLayout.setVisibility(View.VISIBLE);
      orderTypeDeliveryLayout.setVisibility(View.GONE);
      updatePickupInfo();
    }

  }

  /**
   * A new Timer runs the task on its own background thread, so the blocking getDeliveryStatus call
   * stays off the UI thread and only the view update is posted back to it.
   */
  private void startDeliveryPolling() {

    final Timer timer = new Timer();
    deliveryTimer = timer;
    TimerTask task = new TimerTask() {
      @Override
      public void run() {
        try {
          // Reads the order field from the timer thread; the value is the one most recently set by
          // loadOrder.
          final DeliveryStatus status = OrderService.sharedInstance().getDeliveryStatus(order);
          AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception error) {
              // Drops results from a timer that onDestroyView cancelled, or that a newer polling
              // run has replaced.
              if (deliveryTimer != timer) return;
              // Both branches apply the status; after "Delivered" the timer is also cancelled, so
              // that is the last update. Any other status keeps polling.
              if (status.getStatus().equalsIgnoreCase("Delivered")) {
                updateDeliveryStatus(status);
                timer.cancel();
              } else {
                updateDeliveryStatus(status);
              }
            }
          });
        } catch (Exception e) {
          // A failed fetch is printed and ignored, and the next tick ten seconds later tries
          // again.
          e.printStackTrace();
        }
      }
    };

    // Delay 0 makes the first poll run at once. At a fixed rate, a late run is followed by
    // catch-up runs instead of shifting the schedule.
    timer.scheduleAtFixedRate(task, 0, refreshIntervalMillis);

  }

  /**
   * The order of calls matters. Binding must come first because populateViews uses the bound
   * views. populateViews must come before setupOrderType because setupOrderType reads
   * order.deliveryMode before loading the order itself.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_order_detail, container, false);
    ButterKnife.bind(this, view);
    populateViews();
    setupOrderType();
    Analytics.getInstance().trackScreen("order_details_screen");
    view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
    return view;
  }

  @Override
  public boolean isBottomBarVisible() {
    return false;
  }

  /**
   * Wired to the driver info container by the view binding; it only asks PermissionHelper for call
   * permission, and the answer comes back through onRequestPermissionsResult.
   */
  @OnClick(R.id.driverInfoContainer)
  public void callContainerClicked() {
    PermissionHelper.requestCallPermission(OrderDetailFragment.this);
  }

  /**
   * ACTION_DIAL opens the dialer with the number filled in but does not place the call; a null or
   * empty store phone shows an alert instead.
   */
  public void callRestaurant() {
    if (order.store.getPhone() == null || order.store.getPhone().isEmpty()) {
      NomNomAlertViewUtils.showAlert(getActivity(), "There is some problem while connecting to restaurant");
    } else {
      Intent callIntent = new Intent(Intent.ACTION_DIAL);
      callIntent.setData(Uri.parse("tel:" + order.store.getPhone()));
      startActivity(callIntent);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Passes the request code and results, together with this fragment, to PermissionHelper to act
    // on.
    PermissionHelper.onPermissionsResult(OrderDetailFragment.this, requestCode, grantResults);
  }

  /**
   * Shows an unable-to-call alert while no driver number has arrived yet; otherwise it dials the
   * raw number kept by updateDeliveryStatus.
   */
  void callDriver() {
    if (this.driverPhoneNumber == null || this.driverPhoneNumber.isEmpty()) {
      NomNomAlertViewUtils.showAlert(getActivity(), getString(R.string.phoneUnableToCall),
              getString(R.string.phoneInvalidNumber));
    } else {
      PhoneDialer.call(getActivity(), this.driverPhoneNumber);
    }
  }

  /**
   * Tells the user that calling the driver needs the phone permission to be enabled.
   */
  void showDriverPermissionToast() {
    Toast.makeText(getActivity(), getString(R.string.driverPhoneEnablePermissions), Toast.LENGTH_SHORT).show();
  }

}
