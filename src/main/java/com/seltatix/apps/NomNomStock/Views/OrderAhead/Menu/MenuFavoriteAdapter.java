/*
 * Shows a list of favorite orders as rows, each with the order name, up to three product names, up
 * to four product thumbnails and two actions. The constructor takes the hosting fragment, the
 * orders list and a product-name-to-image-path map, and casts the fragment to the listener used
 * for row taps. Tapping a row hands the order to that listener. The reorder button starts a new
 * order in the background through AsyncLoader and OrderStarter, then tells the dashboard activity
 * if a basket exists. The favorite icon removes the order through OrderService and broadcasts an
 * OrdersUpdated notification.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Menu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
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
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomImageView;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;

import logging.ErrorLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class MenuFavoriteAdapter extends RecyclerView.Adapter<MenuFavoriteAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; the item count and every bind and click read from it by
     * adapter position.
     */
    private final List<FavoriteOrder> orders;
    /**
     * Maps a product name to an image path that is appended to the thumbnail base URL; it may be
     * null, which loadThumbnails checks.
     */
    private final Map<String, String> productImages;

    /**
     * Same object as fragment, obtained by the cast in the constructor.
     */
    FavoriteOrderListener listener;
    Fragment fragment;

    /**
     * The fragment must implement FavoriteOrderListener, or the cast throws ClassCastException
     * here; a null fragment casts to a null listener.
     */
    public MenuFavoriteAdapter(Fragment fragment, List<FavoriteOrder> orders, Map<String, String> productImages) {
        this.orders = orders;
        this.productImages = productImages;
        this.fragment = fragment;
        this.listener = (FavoriteOrderListener) fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_menu_fav_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        FavoriteOrder order = orders.get(position);
        holder.titleText.setText(order.name);
        holder.descriptionText.setText(joinProductNames(order.orderProducts));
        // Thumbnail building is posted to the main looper, so it runs on the UI thread after this
        // bind returns.
        new Handler(Looper.getMainLooper()).post(() -> loadThumbnails(order, position, holder));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FavoriteOrderListener favoriteOrderListener = listener;
                favoriteOrderListener.openFavoriteOrderDetails(order);
            }
        });

        holder.reorderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reordering runs only while a fragment is set, because its activity supplies the
                // dialogs and the order start.
                if (v.equals(holder.reorderButton)) {
                    if (fragment != null) {
                        // Only a work block is given, so every failure must be caught inside it
                        // and logged.
                        AsyncLoader.load(new AsyncLoader.SyncBlock() {
                            @Override
                            public void run() throws Exception {
                                try {
                                    FragmentActivity activity = fragment.getActivity();
                                    // Ordering needs an enabled favorite whose store supports
                                    // order ahead; otherwise the user gets an alert instead.
                                    if (!(orders.get(position).disabled) && NomNomUtils.isSupportingOrderAhead(orders.get(position).store)) {
                                        // The loading dialog stays up until the OrderStarter
                                        // callback dismisses it, whether or not the start
                                        // succeeded.
                                        LoadingDialog.show(activity, activity.getString(R.string.pleaseWait));
                                        User user = UserService.sharedInstance().getLoggedInUser();
                                        if (user != null) {
                                            // Analytics records the source "favorite" with store
                                            // name, store id and encoded email, and is skipped
                                            // when no user is logged in.
                                            Analytics.getInstance().trackStartNewOrder("favorite", orders.get(position).store.getName(), orders.get(position).store.getStoreId(), NomNomUtils.encodedUserID(user.getEmailAddress()));
                                        }
                                        OrderStarter.newOrder(activity, orders.get(position), new OrderStarter.OrderStartCallback() {
                                            @Override
                                            public void onOrderStartCallback(boolean success) {
                                                LoadingDialog.dismiss();
                                                // The dashboard is only told when the start
                                                // succeeded, a basket now exists and the activity is
                                                // still alive.
                                                if (success && CheckoutService.sharedInstance().getBasket() != null) {
                                                    if (activity != null && !activity.isFinishing()) {
                                                        if (activity instanceof DashboardActivity) {
                                                            ((DashboardActivity) activity).onfavOrRecentOrder();
                                                        }
                                                    }
                                                }
                                            }
                                        });
                                    } else {
                                        NomNomAlertViewUtils.showAlert(activity, activity.getString(R.string.storeNoOrderAhead));
                                    }
                                } catch (Exception ex) {
                                    // Exceptions are logged and swallowed, so the click never
                                    // crashes the row.
                                    ErrorLogger.log(ex);
                                }
                            }
                        });

                    }
                }
            }
        });

        holder.favoriteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AsyncLoader.load(new AsyncLoader.SyncBlock() {
                    @Override
                    public void run() throws Exception {
                        // Removal runs off the UI thread; the completion block ignores the error
                        // and broadcasts either way, so listeners refresh even after a failed
                        // removal.
                        OrderService.sharedInstance().removeFromFavoriteOrders(orders.get(position));
                    }
                }, new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception error) {
                        NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext(), NomNomNotificationTypes.OrdersUpdated);
                    }
                });

            }
        });
    }

    /**
     * Builds the row description from at most the first three product names; five products A to E
     * give "A, B, C", and an empty list gives empty text.
     */
    private String joinProductNames(List<OrderProduct> orderProducts) {
        int size = Math.min(orderProducts.size(), 3);

        // take(size) on the list yields its first items in order, and singleOrDefault falls back
        // to an empty list if no list is emitted.
        List<OrderProduct> products = (List<OrderProduct>) Observable.from(orderProducts).take(size).toList().toBlocking().singleOrDefault(new ArrayList<>());
        String[] limitedStringProductNames = new String[size];
        for (int i = 0; i < size; i++) {
            OrderProduct product = products.get(i);
            limitedStringProductNames[i] = product.getName();
        }

        return TextUtils.join(", ", limitedStringProductNames);
    }

    /**
     * Builds up to four rounded 150 by 150 pixel thumbnails with a 15 pixel right margin, one per
     * product in order, and replaces the row's image stack with them.
     */
    private void loadThumbnails(FavoriteOrder currentOrder, int position, ViewHolder holder) {
        List<RoundedImageView> imageViews = new ArrayList<>();
        // show only 4 products
        int size = Math.min(currentOrder.getOrderProducts().size(), 4);

        List<OrderProduct> products = (List<OrderProduct>) Observable.from(currentOrder.getOrderProducts()).take(size).toList().toBlocking().singleOrDefault(new ArrayList<>());
        for (int i = 0; i < products.size(); i++) {
            RoundedImageView imageView = new RoundedImageView(holder.itemView.getContext());
            // Ids run from 0 to 3 and are unique only within this row's stack.
            imageView.setId(i);
            imageView.setCornerRadius(20f, 20f, 20f, 20f);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(150, 150);
            params.setMargins(0, 0, 15, 0);
            imageView.setLayoutParams(params);
            // The product name is the key into productImages.
            String image = products.get(i).getName();
            String baseUrl = "https://olo-images-live.imgix.net/";
            if (productImages != null) {
                // Without a mapping for the name, the bare base URL is loaded, and the placeholder
                // then covers both loading and error.
                baseUrl = productImages.containsKey(image) ? baseUrl + productImages.get(image) : baseUrl;
            }

            // fit() makes Picasso wait for the view's measured size before decoding.
            Picasso.get()
                    .load(baseUrl)
                    .placeholder(R.drawable.product_placeholder_thumb)
                    .error(R.drawable.product_placeholder_thumb)
                    .fit()
                    .into(imageView);
            imageViews.add(imageView);
        }
        // The stack is cleared before the thumbnails built here are added, so a rebound row shows
        // only the current order's images.
        holder.imageStack.removeAllViews();
        for (int i = 0; i < imageViews.size(); i++) {
            holder.imageStack.addView(imageViews.get(i));
        }


    }

    @Override
    public int getItemCount() {
        // Row count follows the shared orders list directly.
        return orders.size();
    }

    /**
     * Looks up each row's child views once, when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout imageStack;
        /**
         * Field initializers run after super(itemView), so itemView is already set for this
         * lookup.
         */
        RelativeLayout mainLayout = itemView.findViewById(R.id.rl_main);
        NomNomImageView favoriteImage;
        NomNomButton reorderButton;
        NomNomTextView titleText;
        NomNomTextView descriptionText;

        public ViewHolder(View itemView) {
            super(itemView);
            imageStack = itemView.findViewById(R.id.ll_image_stack);
            favoriteImage = itemView.findViewById(R.id.iv_fav);
            titleText = itemView.findViewById(R.id.title);
            descriptionText = itemView.findViewById(R.id.tv_description);
            reorderButton = itemView.findViewById(R.id.button_reorder);
        }
    }

    /**
     * Implemented by the fragment passed to the constructor, which opens the details of a tapped
     * order.
     */
    interface FavoriteOrderListener {
        void openFavoriteOrderDetails(FavoriteOrder order);
    }


}
