/*
 * Shows one past order in a recycled list row and lets the user reorder it or expand its cost
 * breakdown. The host builds the holder with a fragment, a flag that hides the details toggle, and
 * a scroll listener, then calls invalidate for each bound order. invalidate resets the row to its
 * collapsed state, fills in the date, product names, address and total, and posts the image stack
 * build. Clicks on the toggle add or remove fee rows and, on collapse, report the row position
 * back. Clicks on reorder either start a new order against the shared checkout basket or open the
 * handoff screen.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.ViewHolders;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.OrderProduct;
import com.seltatix.apps.NomNomStock.Model.RecentOrder;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.Network.Services.OrderStarter;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.ViewModel.FavoriteRecentViewMode;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout.ThirdPartyCost;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout.ThirdPartyCostAdapter;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.FavoriteRecentOrder.OrderRecentsProductDetailAdapter;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff.HandoffActivity;

import logging.ErrorLogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * The holder is its own click listener, so the single onClick tells the toggle and the reorder
 * button apart by comparing the clicked view with each field.
 */
public class RecentOrderItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Position of the bound order, set by invalidate and handed to the listener when the details
     * collapse.
     */
    int position = 0;
    private final String imageBaseUrl = "https://olo-images-sandbox.imgix.net/";
    LinearLayout imageStackLayout;
    NomNomTextView dateText;
    NomNomTextView descriptionText;
    NomNomTextView addressText;
    NomNomTextView totalText;
    NomNomTextView seeDetailsText;
    LinearLayoutCompat orderDetailsLayout;
    LinearLayoutCompat orderValuesLayout;
    RecyclerView productsList;
    NomNomButton reorderButton;
    OrderRecentsProductDetailAdapter productAdapter;
    RecentOrder recentOrder;
    Fragment fragment;
    /**
     * When true, invalidate hides the details toggle, so the row can never be expanded.
     */
    Boolean hideSeeDetails;
    /**
     * Snapshot of the shared checkout basket, taken once in the constructor. When it is null,
     * reorder goes to the handoff screen instead of starting an order directly.
     */
    Basket basket;
    ScrollToPostionListener listener;

    public RecentOrderItemViewHolder(Fragment fragment, View itemView, Boolean hideSeeDetails, ScrollToPostionListener listener) {
        super(itemView);
        // Views are looked up first, so every later method can use the fields.
        bindViews(itemView);
        this.fragment = fragment;
        this.listener = listener;
        this.hideSeeDetails = hideSeeDetails;
        basket = CheckoutService.sharedInstance().getBasket();
    }

    /**
     * Parses the order timestamp with the pattern yyyyMMdd HH:mm: eight date digits, a space, then
     * a 24-hour time. If the text does not match, the stack trace is printed and null is returned.
     * The formatter is created on each call, so no instance is shared between threads.
     */
    public static Date convertDate(String dateInString) {
        Date date = null;
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd HH:mm");
        try {
            date = formatter.parse(dateInString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Builds the expanded cost rows and appends them to orderValuesLayout. Handoff and recognised
     * third-party fees are summed into one row that carries its own breakdown list. Bag fees each
     * get a separate row. Call this only while the layout is empty, which the collapse branch and
     * invalidate ensure, or the rows are duplicated.
     */
    private void addFeeRows() {
        LayoutInflater linflater = (LayoutInflater) NomNomApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        double total = 0.0;

        List<View> viewList = new ArrayList<>();
        List<Object> subFees = new ArrayList<>();
        List<Object> taxes = new ArrayList<>();
        List<Object> tip_cc = new ArrayList<>();
        ArrayList<ThirdPartyCost> feeAmountList = new ArrayList<>();

        // The handoff charge counts towards the third-party total only when positive, and it
        // becomes the first breakdown entry.
        if(recentOrder.customerHandOffCharge > 0){
            total+=recentOrder.customerHandOffCharge;
            feeAmountList.add(new ThirdPartyCost(fragment.getString(R.string.orderDeliveryCharge), String.valueOf(recentOrder.customerHandOffCharge),""));

        }
        // Every fee is checked against four descriptions, case-insensitively. A fee whose
        // description matches none of them, or whose amount is zero or negative, is left out
        // entirely.
        if(recentOrder.oloBasketFees.size()>0) {
            for (int i = 0; i < recentOrder.oloBasketFees.size(); i++) {
                if (recentOrder.oloBasketFees.get(i).getFeeDescription().equalsIgnoreCase("Service Fee")) {
                    if (recentOrder.oloBasketFees.get(i).getAmount() > 0) {
                        total = total + (recentOrder.oloBasketFees.get(i).getAmount());
                        feeAmountList.add(new ThirdPartyCost(fragment.getString(R.string.service_fee),String.valueOf(recentOrder.oloBasketFees.get(i).getAmount()),""));
                    }
                }
                if (recentOrder.oloBasketFees.get(i).getFeeDescription().equalsIgnoreCase("CA Delivery Surcharge")) {
                    if (recentOrder.oloBasketFees.get(i).getAmount() > 0) {
                        total = total + (recentOrder.oloBasketFees.get(i).getAmount());
                        feeAmountList.add(new ThirdPartyCost(fragment.getString(R.string.ca_delivery_surcharge_title),String.valueOf(recentOrder.oloBasketFees.get(i).getAmount()),""));
                    }
                }
                if (recentOrder.oloBasketFees.get(i).getFeeDescription().equalsIgnoreCase("CO Retail Delivery Fee")) {
                    if (recentOrder.oloBasketFees.get(i).getAmount() > 0) {
                        total = total + (recentOrder.oloBasketFees.get(i).getAmount());
                        feeAmountList.add(new ThirdPartyCost(fragment.getString(R.string.cord_fee),String.valueOf(recentOrder.oloBasketFees.get(i).getAmount()),""));
                    }
                }
                // Bag fees are not added to the third-party total. Each one becomes its own row,
                // labelled with the fee's own description text, and at this point these rows are
                // the only entries in viewList.
                if (recentOrder.oloBasketFees.get(i).getFeeDescription().equalsIgnoreCase("Bag Fee")) {
                    if (recentOrder.oloBasketFees.get(i).getAmount() > 0) {
                        View view = linflater.inflate(R.layout.row_recent_order_fee_details, null);
                        TextView textView_description = (TextView) view.findViewById(R.id.textview_description);
                        TextView textView_amount = (TextView) view.findViewById(R.id.textview_amount);
                        textView_description.setText(recentOrder.oloBasketFees.get(i).getFeeDescription());
                        textView_amount.setText("$" + FormatterMap.getStringWithMinFractionDigits(recentOrder.oloBasketFees.get(i).getAmount(), 2));
                        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        viewList.add(view);
                    }
                }
            }
        }

        // Insertion point for the summary rows, which go ahead of the bag fee rows
        int index = 0;
        // Summary rows are inserted ahead of the bag fee rows in a fixed order: subtotal,
        // third-party total, taxes, tip. For example, with a subtotal, a positive total, taxes, a
        // tip and one bag fee, the inserts land at positions 0, 1, 2 and 3, and the bag fee row
        // ends up last. With no subtotal, index stays 0, so the third-party row comes first.
        if(recentOrder.subtotal>0) {
            String subtotal = FormatterMap.getStringWithMinFractionDigits(recentOrder.subtotal, 2);
            View view = linflater.inflate(R.layout.row_recent_order_fee_details, null);
            TextView textView_description = (TextView) view.findViewById(R.id.textview_description);
            TextView textView_amount = (TextView) view.findViewById(R.id.textview_amount);
            textView_description.setText("Subtotal");
            textView_amount.setText("$" + subtotal);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            viewList.add(0, view);
            index = 1;
        }
        // Example: a handoff charge of 3.99 plus a service fee of 1.50 gives a total of 5.49. The
        // row shows that sum, and its nested list holds the two entries.
        if(total>0) {
            String taxTotal = FormatterMap.getStringWithMinFractionDigits(total, 2);
            View view = linflater.inflate(R.layout.row_recent_order_fee_details, null);
            TextView textView_description = (TextView) view.findViewById(R.id.textview_description);
            TextView textView_amount = (TextView) view.findViewById(R.id.textview_amount);
            RecyclerView rvThirdPartyCosts = view.findViewById(R.id.appbThirdPartyCostList);
            ImageView infoIcon = view.findViewById(R.id.info_icon);
            // The info icon in this layout is hidden for the third-party row. The nested
            // RecyclerView is made visible here and gets its own adapter and layout manager each
            // time the row is built.
            infoIcon.setVisibility(View.GONE);
            textView_description.setText(fragment.getString(R.string.thirdPartyLabel));
            textView_amount.setText("$" + taxTotal);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            viewList.add(index, view);
            index++;

            ThirdPartyCostAdapter appbThirdPartyCostsAdapter = new ThirdPartyCostAdapter();
            appbThirdPartyCostsAdapter.addFees(feeAmountList);
            rvThirdPartyCosts.setAdapter(appbThirdPartyCostsAdapter);
            rvThirdPartyCosts.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
            rvThirdPartyCosts.setVisibility(View.VISIBLE);
        }
        if(recentOrder.taxes>0) {
            String taxTotal = FormatterMap.getStringWithMinFractionDigits(recentOrder.taxes, 2);
            View view = linflater.inflate(R.layout.row_recent_order_fee_details, null);
            TextView textView_description = (TextView) view.findViewById(R.id.textview_description);
            TextView textView_amount = (TextView) view.findViewById(R.id.textview_amount);
            textView_description.setText("Taxes");
            textView_amount.setText("$" + taxTotal);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            viewList.add(index, view);
            index++;
        }
        // The tip is the last summary row, so index is not advanced after this insert.
        if(recentOrder.tip>0) {
            String tipTotal = FormatterMap.getStringWithMinFractionDigits(recentOrder.tip, 2);
            View view = linflater.inflate(R.layout.row_recent_order_fee_details, null);
            TextView textView_description = (TextView) view.findViewById(R.id.textview_description);
            TextView textView_amount = (TextView) view.findViewById(R.id.textview_amount);
            textView_description.setText("Tip");
            textView_amount.setText("$" + tipTotal);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            viewList.add(index, view);
        }

        // Rows are added in list order, so the order built above is the order shown on screen.
        for (int i = 0; i < viewList.size(); i++) {
            orderValuesLayout.addView(viewList.get(i));
        }
    }

    /**
     * Returns the names of at most the first three products joined by ", ". For example, four
     * products A, B, C and D give "A, B, C". An empty list gives an empty string. The Observable
     * only yields the count, and the names are then read by index from the original list.
     */
    private String productNames(List<OrderProduct> orderProducts) {
        int count = ((List<OrderProduct>) Observable
                .from(orderProducts)
                .take(Math.min(orderProducts.size(), 3))
                .toList()
                .toBlocking()
                .singleOrDefault(new ArrayList<>())).size();

        String[] strings = new String[count];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = orderProducts.get(i).getName();
        }
        return TextUtils.join(", ", strings);
    }

    /**
     * Builds up to four rounded 150×150 thumbnails, each with a right margin of 15, from the first
     * products of the order. The stack is then replaced in one step.
     */
    private void loadImageStack(RecentOrder recentOrder, Map<String, String> productImagesMap) {
        List<ImageView> slices = new ArrayList<>();
        int limit = Math.min(recentOrder.orderProducts.size(), 4);
        int count = limit > 4 ? 4 : limit;
        List<OrderProduct> orderProducts = (List<OrderProduct>) Observable
                .from(recentOrder.orderProducts)
                .take(count)
                .toList()
                .toBlocking()
                .singleOrDefault(new ArrayList<>());
        for (int i = 0; i < orderProducts.size(); i++) {
            RoundedImageView slice = new RoundedImageView(itemView.getContext());
            // Ids are simply 0 to 3, following the product order.
            slice.setId(i);
            slice.setCornerRadius(25f, 25f, 25f, 25f);
            slice.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams lp =
                    new LinearLayout.LayoutParams
                            (150, 150);
            lp.setMargins(0, 0, 15, 0);
            slice.setLayoutParams(lp);
            String productName = orderProducts.get(i).getName();
            // When the map is null or has no entry for the product name, the request carries no
            // image name. The placeholder drawable is shown while loading and is also used as the
            // error image.
            String imageName = "https://olo-images-live.imgix.net/";
            if (productImagesMap != null && productImagesMap.containsKey(productName)) {
                imageName = "https://olo-images-live.imgix.net/" + productImagesMap.get(productName);
            }

            Picasso.get()
                    .load(imageName)
                    .placeholder(R.drawable.product_placeholder_thumb)
                    .error(R.drawable.product_placeholder_thumb)
                    .fit()
                    .into(slice);
            slices.add(slice);
        }

        // Old thumbnails are removed before adding, because the holder is recycled and may still
        // hold images from a previous order.
        if (imageStackLayout.getChildCount() > 0)
            imageStackLayout.removeAllViews();
        for (int i = 0; i < Math.min(slices.size(), 4); i++) {
            imageStackLayout.addView(slices.get(i));
        }
    }

    private void bindViews(View view) {
        orderDetailsLayout = view.findViewById(R.id.ll_order_details);
        orderValuesLayout = view.findViewById(R.id.ll_order_values);
        imageStackLayout = view.findViewById(R.id.ll_image_stack);
        productsList = view.findViewById(R.id.rv_products);
        dateText = view.findViewById(R.id.tv_date);
        descriptionText = view.findViewById(R.id.tv_description);
        addressText = view.findViewById(R.id.tv_order_address_desc);
        totalText = view.findViewById(R.id.tv_order_total);
        seeDetailsText = view.findViewById(R.id.tv_see_details);
        reorderButton = view.findViewById(R.id.button_reorder);
    }

    /**
     * The expanded state lives only in the toggle's text. The label "See Full Details" is written
     * here and in invalidate, and it is compared below, so all three places must change together.
     */
    @Override
    public void onClick(View v) {
        if (reorderButton.equals(v)) {
            try {
                FragmentActivity activity = fragment.getActivity();
                FavoriteRecentViewMode vm = new ViewModelProvider(activity).get(FavoriteRecentViewMode.class);
                if (basket != null) {
                    // Only stores that support ordering ahead can start a new order. Otherwise an
                    // alert is shown and nothing else happens.
                    if (NomNomUtils.isSupportingOrderAhead(basket.store)) {
                        LoadingDialog.show(activity, activity.getString(R.string.pleaseWait));
                        vm.setBasket(basket);
                        User user = UserService.sharedInstance().getLoggedInUser();
                        // The analytics event is sent only for a logged-in user, with the user id
                        // encoded from the email address.
                        if (user != null) {
                            Analytics.getInstance().trackStartNewOrder("recent", basket.store.getName(), basket.store.getStoreId(), NomNomUtils.encodedUserID(user.getEmailAddress()));
                        }
                        // The loading dialog stays up until the callback runs. Only a successful
                        // start goes on to copy the order into the basket.
                        OrderStarter.newOrder(activity, recentOrder, new OrderStarter.OrderStartCallback() {
                            @Override
                            public void onOrderStartCallback(final boolean isSuccess) {
                                LoadingDialog.dismiss();
                                if (isSuccess) {
                                    addToBasketFromFavorite(activity);
                                }
                            }
                        });
                    } else
                        NomNomAlertViewUtils.showAlert(activity, activity.getString(R.string.storeNoOrderAhead));
                } else {
                    // Without a basket, the recent order is passed through the activity-scoped
                    // view model, marked as not a favourite. The handoff screen is then opened for
                    // a result using the recent-order request code.
                    vm.setIsfavoriteOrder(false);
                    vm.setRecentOrder(recentOrder);
                    TransitionManager.startActivityForResult(activity, HandoffActivity.class, null, DashboardActivity.START_ORDER_FROM_RECENT_ORDER);
                }
            } catch (Exception ex) {
                // Any exception from the reorder path is logged and not rethrown, so a failed
                // reorder leaves the row as it was.
                ErrorLogger.logException(ex);
            }
        } else if (seeDetailsText.equals(v)) {
            // The current label decides the direction: the expand label expands the row, and any
            // other text collapses it.
            String facebookText = seeDetailsText.getText().toString();
            if (facebookText.equalsIgnoreCase("See Full Details")) {
                imageStackLayout.setVisibility(View.GONE);
                descriptionText.setVisibility(View.GONE);
                // The fee rows are built in a posted runnable, so they are inflated and the
                // details revealed on a later pass of the handler's looper, after the image stack
                // and description are hidden.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        addFeeRows();
                        orderDetailsLayout.setVisibility(View.VISIBLE);
                    }
                });
                seeDetailsText.setText("Close");
                seeDetailsText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(v.getContext(), R.drawable.ic_arrow_up_primary), null);
            } else {
                // Fee rows are removed on collapse so the next expand, which appends rows again,
                // starts from an empty layout.
                if (orderValuesLayout.getChildCount() > 0)
                    orderValuesLayout.removeAllViews();
                orderDetailsLayout.setVisibility(View.GONE);
                imageStackLayout.setVisibility(View.VISIBLE);
                descriptionText.setVisibility(View.VISIBLE);
                seeDetailsText.setText("See Full Details");
                seeDetailsText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(v.getContext(), R.drawable.arrow_down_color_primary), null);
                // Reports the row position so the host can scroll back to it after the row
                // shrinks.
                listener.currentItemPostion(position);
            }
        }
    }

    /**
     * Binds an order to a recycled row. Listeners are registered again, the toggle visibility
     * follows hideSeeDetails, and the row is forced back to the collapsed state, because the
     * holder may still be expanded from a previous order.
     */
    public void invalidate(RecentOrder recentOrder, Map<String, String> productImagesMap, int pos) {
        this.position = pos;
        seeDetailsText.setOnClickListener(this);
        reorderButton.setOnClickListener(this);
        if (hideSeeDetails) {
            seeDetailsText.setVisibility(View.GONE);
        } else {
            seeDetailsText.setVisibility(View.VISIBLE);
        }
        this.recentOrder = recentOrder;
        if (orderValuesLayout.getChildCount() > 0)
            orderValuesLayout.removeAllViews();
        orderDetailsLayout.setVisibility(View.GONE);
        imageStackLayout.setVisibility(View.VISIBLE);
        descriptionText.setVisibility(View.VISIBLE);
        seeDetailsText.setText("See Full Details");
        seeDetailsText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(itemView.getContext(), R.drawable.arrow_down_color_primary), null);

        // Build the image stack on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> loadImageStack(recentOrder, productImagesMap));

        // The timestamp is parsed three times, once for the date here and twice for the completion
        // line.
        dateText.setText(FormatterMap.getFormattedDate(convertDate(recentOrder.timePlaced), FormatterMap.FormattingType.Date));
        descriptionText.setText(productNames(recentOrder.orderProducts));

        String addressDetailText = ("Order completed on " + FormatterMap.getFormattedDate(convertDate(recentOrder.timePlaced), FormatterMap.FormattingType.Date) + " at " + FormatterMap.getFormattedDate(convertDate(recentOrder.timePlaced), FormatterMap.FormattingType.Time));
        String deliveryAddressText = "";
        // Delivery and dispatch orders show the delivery street, city and zip, or nothing if there
        // is no delivery address. Every other mode shows the store's address, or nothing if there
        // is no store.
        if (recentOrder.deliveryMode.equals(DeliveryMode.Delivery.val) || recentOrder.deliveryMode.equals(DeliveryMode.Dispatch.val)) {
            if (recentOrder.deliveryAddress != null) {
                deliveryAddressText = (recentOrder.deliveryAddress.getStreetaddress() + ",\n" + recentOrder.deliveryAddress.getCity() + "," + recentOrder.deliveryAddress.getZipcode());
            }
        } else {
            if (recentOrder.store != null) {
                // When the store name already contains the city, ignoring case, the name stands on
                // its own line. For example, a store named Downtown Denver in Denver is not given
                // a second "Denver". Otherwise the city is appended to the name.
                if (recentOrder.store.getName().toLowerCase().contains(recentOrder.store.getAddress().getCity().toLowerCase()))
                    deliveryAddressText = (recentOrder.store.getName() + "\n" + recentOrder.store.getAddress().getStreet() + "\n" + recentOrder.store.getAddress().getCity() + "," + recentOrder.store.getAddress().getZip());
                else
                    deliveryAddressText = (recentOrder.store.getName() + " " + recentOrder.store.getAddress().getCity() + ",\n" + recentOrder.store.getAddress().getStreet() + "\n" + recentOrder.store.getAddress().getCity() + "," + recentOrder.store.getAddress().getZip());
            }
        }
        // The completion line and the address are separated by a line holding only a space.
        addressText.setText(String.format("%s\n \n%s", addressDetailText, deliveryAddressText));
        totalText.setText(String.format("$%s", FormatterMap.getStringWithMinFractionDigits(recentOrder.total, 2)));
        // A new product adapter is created for every bind, from the same products list and image
        // map used for the stack.
        productAdapter = new OrderRecentsProductDetailAdapter(recentOrder.orderProducts, productImagesMap);
        productsList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        productsList.setAdapter(productAdapter);
    }

    /**
     * Runs after a new order starts successfully. It reads the basket again from the shared
     * checkout service, because it may differ from the snapshot taken at construction. It then
     * records the add-to-basket event with the recent-order source.
     */
    private void addToBasketFromFavorite(Activity activity) {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        Analytics.getInstance().trackAddToBasketFromFavoriteRecentOrders(basket, activity.getString(R.string.add_to_cart_source_recent));
        FavoriteRecentViewMode vm = new ViewModelProvider(fragment.getActivity()).get(FavoriteRecentViewMode.class);
        // The selected basket is observed with the activity as lifecycle owner. Each value it
        // emits makes OrderStarter.changeStore run with that selection and the current basket.
        vm.getSelectedBasket().observe(fragment.getActivity(), selected -> OrderStarter.changeStore(activity, selected, basket));
    }

    /**
     * Implemented by the host to learn which row collapsed its details, so it can scroll to that
     * position.
     */
    public interface ScrollToPostionListener {
        void currentItemPostion(int currentPostion);
    }
}
