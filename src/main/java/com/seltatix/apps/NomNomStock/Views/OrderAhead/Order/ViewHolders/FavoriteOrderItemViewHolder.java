/*
 * Binds one favorite order row. The row shows a title, a short list of product names, up to four
 * product thumbnails, and a hidden list of every product that the see-details button toggles. The
 * holder listens to its own buttons, so onClick branches on the clicked view. The detail toggle
 * swaps the summary for the full list. The favorite icon removes the order from favorites in the
 * background and broadcasts OrdersUpdated. The reorder button starts a reorder through the
 * activity-scoped FavoriteRecentViewMode: with no basket it records the favorite order and opens
 * HandoffActivity; with a basket it starts a new order through OrderStarter and, on success,
 * observes the selected basket to change store. invalidate must run before any click, since it
 * sets favoriteOrder and the click listeners.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.ViewHolders;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.FavoriteOrder;
import com.seltatix.apps.NomNomStock.Model.OrderProduct;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.Network.Services.OrderService;
import com.seltatix.apps.NomNomStock.Network.Services.OrderStarter;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.ViewModel.FavoriteRecentViewMode;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomImageView;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.FavoriteRecentOrder.OrderRecentsProductDetailAdapter;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff.HandoffActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import logging.ErrorLogger;

import rx.Observable;

public class FavoriteOrderItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    LinearLayoutCompat orderDetailsLayout;
    LinearLayoutCompat orderValuesLayout;
    LinearLayout imageStack;
    NomNomImageView favoriteIcon;
    RecyclerView productsList;
    NomNomTextView title;
    NomNomTextView description;
    NomNomTextView seeDetailsButton;
    NomNomButton reorderButton;
    /**
     * Host fragment. Its activity scopes the shared view model, so the fragment must be attached
     * when a reorder runs.
     */
    Fragment fragment;
    /**
     * Order from the latest invalidate call; click handling reads it.
     */
    FavoriteOrder favoriteOrder;
    OrderRecentsProductDetailAdapter productDetailAdapter;
    private final String imageBaseUrl = "https://olo-images-sandbox.imgix.net/";

    public FavoriteOrderItemViewHolder(Fragment fragment, @NonNull View itemView) {
        super(itemView);
        bindViews(itemView);
        this.fragment = fragment;
    }

    /**
     * Static helper called from the order-start callback; it routes to addToBasket on the given
     * holder.
     */
    static private void reorderFromHolder(FavoriteOrderItemViewHolder holder, Activity activity) {
        holder.addToBasket(activity);
    }

    /**
     * Joins the names of at most the first three products, so five products give "A, B, C"; an
     * empty list yields an empty string.
     */
    private String summarizeProductNames(List<OrderProduct> orderProducts) {
        int maxCount = Math.min(orderProducts.size(), 3);
        List<OrderProduct> list = Observable.from(orderProducts)
                .take(maxCount)
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList());
        String[] names = new String[maxCount];
        for (int i = 0; i < maxCount; i++)
            names[i] = list.get(i).getName();

        return TextUtils.join(", ", names);
    }

    /**
     * Builds one rounded 150 by 150 pixel image view for each of the first four products and
     * replaces the stack's contents with them.
     */
    private void loadProductImages(final FavoriteOrder favoriteOrder, Map<String, String> productImages) {
        int maxCount = Math.min(favoriteOrder.orderProducts.size(), 4);
        maxCount = maxCount > 4 ? 4 : maxCount;
        List<RoundedImageView> images = new ArrayList<>();
        List<OrderProduct> orderProducts = Observable.from(favoriteOrder.orderProducts)
                .take(maxCount)
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList());
        for (int count = 0; count < orderProducts.size(); count++) {
            RoundedImageView imageView = new RoundedImageView(itemView.getContext());
            // Each image view gets its index, 0 to 3, as its id.
            imageView.setId(count);
            imageView.setCornerRadius(20, 20, 20, 20);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(150, 150);
            layoutParams.setMargins(0, 0, 15, 0);
            imageView.setLayoutParams(layoutParams);
            // A product without an image entry loads the bare base URL; if that load fails,
            // Picasso shows the error drawable, which is the same placeholder.
            String placeHolderImageUrl = "https://olo-images-live.imgix.net/";
            String productName = orderProducts.get(count).getName();
            String imageUrl = "";
            if (productImages != null && productImages.containsKey(productName)) {
                imageUrl = productImages.get(productName);
                placeHolderImageUrl = placeHolderImageUrl + imageUrl;
            }
            Picasso.get()
                    .load(placeHolderImageUrl)
                    .placeholder(R.drawable.product_placeholder_thumb)
                    .error(R.drawable.product_placeholder_thumb)
                    .fit().into(imageView);

            images.add(imageView);
        }

        // Clearing first stops a recycled row from stacking this order's images on top of the
        // previous order's.
        if (imageStack.getChildCount() > 0) {
            imageStack.removeAllViews();
        }
        maxCount = Math.min(images.size(), 4);
        for (int count = 0; count < maxCount; count++) {
            imageStack.addView(images.get(count));
        }
    }

    private void bindViews(View view) {
        orderDetailsLayout = view.findViewById(R.id.ll_order_details);
        orderValuesLayout = view.findViewById(R.id.ll_order_values);
        imageStack = view.findViewById(R.id.ll_image_stack);
        favoriteIcon = view.findViewById(R.id.iv_fav);
        productsList = view.findViewById(R.id.rv_products);
        title = view.findViewById(R.id.title);
        description = view.findViewById(R.id.tv_description);
        seeDetailsButton = view.findViewById(R.id.tv_see_details);
        reorderButton = view.findViewById(R.id.button_reorder);

    }

    /**
     * Logs the add-to-basket analytics event with the basket as it was before the reorder. It then
     * observes the view model's selected basket for as long as the activity lives, passing each
     * emitted basket and that earlier basket to OrderStarter.changeStore.
     */
    private void addToBasket(Activity activity) {
        Basket currentBasket = CheckoutService.sharedInstance().getBasket();
        Analytics.getInstance().trackAddToBasketFromFavoriteRecentOrders(currentBasket, activity.getString(R.string.add_to_cart_source_favorite));

        FavoriteRecentViewMode model = new ViewModelProvider(fragment.getActivity()).get(FavoriteRecentViewMode.class);

        model.getSelectedBasket().observe(fragment.getActivity(), basket -> {
            OrderStarter.changeStore(activity, basket, currentBasket);
        });
    }

    /**
     * Rebinds the holder to an order. It stores the order, routes the clicks to this holder, fills
     * the summary and a fresh detail adapter, and resets the row to its collapsed state.
     */
    public void invalidate(FavoriteOrder favoriteOrders, Map<String, String> productImages) {
        this.favoriteOrder = favoriteOrders;
        seeDetailsButton.setOnClickListener(this);
        reorderButton.setOnClickListener(this);
        title.setText(favoriteOrders.name);
        // The task is posted to the main looper, so the thumbnails are built after this bind
        // returns rather than during it.
        new Handler(Looper.getMainLooper()).post(() -> loadProductImages(favoriteOrders, productImages));
        description.setText(summarizeProductNames(favoriteOrders.orderProducts));
        // A recycled row starts collapsed, whatever the previous order's row showed.
        imageStack.setVisibility(View.VISIBLE);
        description.setVisibility(View.VISIBLE);
        orderDetailsLayout.setVisibility(View.GONE);
        seeDetailsButton.setText("See Full Details");
        seeDetailsButton.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(itemView.getContext(), R.drawable.arrow_down_color_primary), null);
        // A new adapter and layout manager on every bind. The detail list shows all products,
        // while the summary shows three names and four images.
        productDetailAdapter = new OrderRecentsProductDetailAdapter(favoriteOrders.orderProducts, productImages);

        productsList.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        productsList.setAdapter(productDetailAdapter);
        favoriteIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The toggle state lives in the detail layout's visibility: GONE means collapsed.
        if (seeDetailsButton.equals(v)) {
            if (orderDetailsLayout.getVisibility() == View.GONE) {
                imageStack.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                orderDetailsLayout.setVisibility(View.VISIBLE);
                seeDetailsButton.setText("Close");
                final Drawable drawable = ContextCompat.getDrawable(v.getContext(), R.drawable.ic_arrow_up_primary);
                seeDetailsButton.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                imageStack.setVisibility(View.VISIBLE);
                description.setVisibility(View.VISIBLE);
                orderDetailsLayout.setVisibility(View.GONE);
                seeDetailsButton.setText("See Full Details");
                final Drawable drawable = ContextCompat.getDrawable(v.getContext(), R.drawable.arrow_down_color_primary);
                seeDetailsButton.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }
        } else if (favoriteIcon.equals(v)) {
            // Removal runs off the main thread. The completion broadcasts OrdersUpdated whatever
            // the error argument holds.
            AsyncLoader.SyncBlock syncBlock = new AsyncLoader.SyncBlock() {
                @Override
                public void run() throws Exception {
                    OrderService.sharedInstance().removeFromFavoriteOrders(favoriteOrder);
                }
            };
            AsyncLoader.CompletionBlock completion = new AsyncLoader.CompletionBlock() {
                @Override
                public void run(Exception error) {
                    NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext(), NomNomNotificationTypes.OrdersUpdated);
                }
            };
            AsyncLoader.load(syncBlock, completion);
        } else if (fragment != null) {
            try {
                FragmentActivity activity = fragment.getActivity();
                FavoriteRecentViewMode model = new ViewModelProvider(activity).get(FavoriteRecentViewMode.class);
                Basket currentBasket = CheckoutService.sharedInstance().getBasket();

                //Basket not existed
                if (currentBasket == null) {
                    // With no basket, the order is kept in the view model and the handoff screen
                    // opens for a result under START_ORDER_FROM_RECENT_ORDER.
                    model.setIsfavoriteOrder(true);
                    model.setFavoriteOrder(favoriteOrder);
                    TransitionManager.startActivityForResult(activity, HandoffActivity.class, null, DashboardActivity.START_ORDER_FROM_RECENT_ORDER);
                } else {
                    //Basket existed
                    if (!favoriteOrder.disabled && NomNomUtils.isSupportingOrderAhead(currentBasket.store)) {
                        // Reached only for an order not marked disabled at a store that supports
                        // order-ahead. The dialog stays up until the order-start callback
                        // dismisses it.
                        LoadingDialog.show(activity, activity.getString(R.string.pleaseWait));
                        model.setBasket(currentBasket);
                        User user = UserService.sharedInstance().getLoggedInUser();
                        if (user != null) {
                            // Only logged when a user is signed in; the email passes through
                            // NomNomUtils.encodedUserID rather than being sent as is.
                            Analytics.getInstance().trackStartNewOrder("favorite", currentBasket.store.getName(), currentBasket.store.getStoreId(), NomNomUtils.encodedUserID(user.getEmailAddress()));
                        }
                        OrderStarter.newOrder(activity, favoriteOrder, new OrderStarter.OrderStartCallback() {
                            @Override
                            public void onOrderStartCallback(boolean success) {
                                // The dialog closes on both outcomes; only success goes on to add
                                // to the basket.
                                LoadingDialog.dismiss();
                                if (success) {
                                    reorderFromHolder(FavoriteOrderItemViewHolder.this, activity);
                                }
                            }
                        });
                    } else {
                        // Shown for a disabled order as well as for a store without order-ahead.
                        NomNomAlertViewUtils.showAlert(activity, activity.getString(R.string.storeNoOrderAhead));
                    }
                }
            } catch (Exception e) {
                // Any exception in the reorder path is logged, and the click has no further
                // effect.
                ErrorLogger.logException(e);
            }

        }

    }
}
