/*
 * Holds typed references to the views of the activity_basket layout, so callers look each one up
 * only once. A caller either inflates the layout through one of the two inflate methods, which
 * both end in bind, or passes an already inflated root straight to bind. bind looks up each
 * required child in a fixed order and builds an instance only when every one is present. Otherwise
 * it throws a NullPointerException that names the first missing id. An instance keeps no other
 * state: all fields are final, and the root is reached through getRoot or getRootLayout.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances exist only through bind, because the constructor is private, so each public field is a
 * view that bind found and checked to be non-null. The class is final and has no setters, so a
 * binding stays tied to the one root it was built from. Binding a fresh inflation yields a new
 * instance rather than updating this one.
 */
public final class ActivityBasketBinding {
    /**
     * Kept private and exposed through getRootLayout and getRoot. It is the view passed to bind,
     * cast to RelativeLayout, so the layout's top-level element must be a RelativeLayout.
     * Otherwise bind throws a ClassCastException, but only after all child lookups have succeeded.
     */
    private final RelativeLayout rootLayout;

    /**
     * Each public field below is final, is assigned once in the constructor and receives a
     * non-null view from bind, so callers may use them without null checks. Their declared types
     * must match the element classes under the same ids in the layout, because bind assigns each
     * lookup result to a variable of the field's type.
     */
    public final RelativeLayout applyCouponLayout;
    public final ConstraintLayout bagsCell;
    public final ImageView bagsCheckImage;
    public final NomNomTextView bagsDescription;
    public final NomNomTextView bagsHeader;
    public final ImageView btnClose;
    public final LinearLayout buttonContainer;
    public final NomNomButton checkoutButton;
    public final NomNomTextView condimentDescription;
    public final ConstraintLayout condimentsCell;
    public final ImageView condimentsCheck;
    public final NomNomTextView condimentsHeader;
    public final NomNomButton continueButton;
    public final NomNomButton couponApply;
    public final NomNomTextView couponDescription;
    public final NomNomTextView couponDisclaimer;
    /**
     * Declared with the MaterialEditText type from the materialedittext library, so the layout
     * element under couponEdit must be that class or a subclass. A plain EditText there would make
     * its assignment in bind throw a ClassCastException.
     */
    public final MaterialEditText couponEdit;
    public final NomNomTextView couponHeader;
    public final NomNomButton couponRemove;
    /**
     * Must be the androidx RecyclerView class. The binding only finds the view and sets no adapter
     * or layout manager on it, so code using the binding supplies those.
     */
    public final RecyclerView crossRecyclerView;
    public final NomNomTextView crossSellTitle;
    public final NomNomTextView deliveryInstruction;
    public final ConstraintLayout extrasCell;
    public final LinearLayout layScross;
    public final LinearLayout llBagAsap;
    /**
     * Typed as plain View, so bind accepts any view class under the orderBarrier id, and code that
     * needs a more specific type must cast it.
     */
    public final View orderBarrier;
    public final NomNomTextView orderChangeDeliveryMode;
    public final NomNomTextView orderDeliveryMode;
    public final NomNomTextView orderExtra;
    public final NomNomTextView orderStore;
    public final NomNomTextView orderStoreDescription;
    public final NomNomTextView orderTiming;
    public final NomNomTextView orderTimingDescription;
    public final NomNomTextView orderTitle;
    public final LinearLayout orderTypeContainer;
    public final LinearLayout orderTypeEditLayout;
    public final RecyclerView productRecyclerView;
    public final RelativeLayout removeCouponLayout;
    public final NestedScrollView scrollView;
    public final NomNomTextView silverWareDescription;
    public final NomNomTextView silverWareHeader;
    public final ConstraintLayout silverwareCell;
    public final ImageView silverwareCheck;
    public final NomNomTextView storeDistance;
    public final LinearLayout storelayout;
    /**
     * Typed as the platform TextView rather than NomNomTextView, so any TextView class under
     * textClosingSoon satisfies bind.
     */
    public final TextView textClosingSoon;
    public final NomNomTextView tvAddItem;
    public final NomNomTextView txtCity;
    public final NomNomTextView txtPhone;

    /**
     * Private and called only from bind, with arguments matched purely by position. Many
     * parameters share a type, NomNomTextView most of all, so swapping two arguments of that type
     * still compiles but wires a field to the wrong view. A new view needs a field, a parameter
     * here, an assignment below, a lookup in bind and a matching argument in bind's constructor
     * call.
     */
    private ActivityBasketBinding(RelativeLayout rootLayout, RelativeLayout applyCouponLayout, ConstraintLayout bagsCell,
                                  ImageView bagsCheckImage, NomNomTextView bagsDescription, NomNomTextView bagsHeader,
                                  ImageView btnClose, LinearLayout buttonContainer, NomNomButton checkoutButton,
                                  NomNomTextView condimentDescription, ConstraintLayout condimentsCell, ImageView condimentsCheck,
                                  NomNomTextView condimentsHeader, NomNomButton continueButton, NomNomButton couponApply,
                                  NomNomTextView couponDescription, NomNomTextView couponDisclaimer, MaterialEditText couponEdit,
                                  NomNomTextView couponHeader, NomNomButton couponRemove, RecyclerView crossRecyclerView,
                                  NomNomTextView crossSellTitle, NomNomTextView deliveryInstruction, ConstraintLayout extrasCell,
                                  LinearLayout layScross, LinearLayout llBagAsap, View orderBarrier,
                                  NomNomTextView orderChangeDeliveryMode, NomNomTextView orderDeliveryMode,
                                  NomNomTextView orderExtra, NomNomTextView orderStore, NomNomTextView orderStoreDescription,
                                  NomNomTextView orderTiming, NomNomTextView orderTimingDescription, NomNomTextView orderTitle,
                                  LinearLayout orderTypeContainer, LinearLayout orderTypeEditLayout,
                                  RecyclerView productRecyclerView, RelativeLayout removeCouponLayout,
                                  NestedScrollView scrollView, NomNomTextView silverWareDescription,
                                  NomNomTextView silverWareHeader, ConstraintLayout silverwareCell, ImageView silverwareCheck,
                                  NomNomTextView storeDistance, LinearLayout storelayout, TextView textClosingSoon,
                                  NomNomTextView tvAddItem, NomNomTextView txtCity, NomNomTextView txtPhone) {
        // No assignment here checks for null. The non-null guarantee on every public field comes
        // entirely from the checks bind makes before it calls this constructor.
        this.rootLayout = rootLayout;
        this.applyCouponLayout = applyCouponLayout;
        this.bagsCell = bagsCell;
        this.bagsCheckImage = bagsCheckImage;
        this.bagsDescription = bagsDescription;
        this.bagsHeader = bagsHeader;
        this.btnClose = btnClose;
        this.buttonContainer = buttonContainer;
        this.checkoutButton = checkoutButton;
        this.condimentDescription = condimentDescription;
        this.condimentsCell = condimentsCell;
        this.condimentsCheck = condimentsCheck;
        this.condimentsHeader = condimentsHeader;
        this.continueButton = continueButton;
        this.couponApply = couponApply;
        this.couponDescription = couponDescription;
        this.couponDisclaimer = couponDisclaimer;
        this.couponEdit = couponEdit;
        this.couponHeader = couponHeader;
        this.couponRemove = couponRemove;
        this.crossRecyclerView = crossRecyclerView;
        this.crossSellTitle = crossSellTitle;
        this.deliveryInstruction = deliveryInstruction;
        this.extrasCell = extrasCell;
        this.layScross = layScross;
        this.llBagAsap = llBagAsap;
        this.orderBarrier = orderBarrier;
        this.orderChangeDeliveryMode = orderChangeDeliveryMode;
        this.orderDeliveryMode = orderDeliveryMode;
        this.orderExtra = orderExtra;
        this.orderStore = orderStore;
        this.orderStoreDescription = orderStoreDescription;
        this.orderTiming = orderTiming;
        this.orderTimingDescription = orderTimingDescription;
        this.orderTitle = orderTitle;
        this.orderTypeContainer = orderTypeContainer;
        this.orderTypeEditLayout = orderTypeEditLayout;
        this.productRecyclerView = productRecyclerView;
        this.removeCouponLayout = removeCouponLayout;
        this.scrollView = scrollView;
        this.silverWareDescription = silverWareDescription;
        this.silverWareHeader = silverWareHeader;
        this.silverwareCell = silverwareCell;
        this.silverwareCheck = silverwareCheck;
        this.storeDistance = storeDistance;
        this.storelayout = storelayout;
        this.textClosingSoon = textClosingSoon;
        this.tvAddItem = tvAddItem;
        this.txtCity = txtCity;
        this.txtPhone = txtPhone;
    }

    /**
     * Convenience form for a caller that attaches the root itself, for example by passing
     * getRoot() to an activity's setContentView. It inflates with no parent, so the returned root
     * has no parent when this method returns.
     */
    @NonNull
    public static ActivityBasketBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has no parent from which to build layout parameters,
        // so layout_ attributes on the layout's top-level element are not applied to the root. The
        // false flag also keeps the three-argument overload from calling addView on the null
        // parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates activity_basket and binds it in one step. parent may be null only when
     * attachToParent is false. With true and a null parent, parent.addView throws a
     * NullPointerException after the layout has already been inflated.
     */
    @NonNull
    public static ActivityBasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true. Passing
        // parent still lets the inflater build layout parameters of the parent's type for root,
        // and the addView below then uses them. With attach turned off, the inflater returns the
        // inflated top-level view itself rather than the parent, which is why the result can go to
        // bind.
        View root = inflater.inflate(R.layout.activity_basket, parent, false);
        // Attaching happens before bind, so when bind throws for a missing view, root is already a
        // child of parent. The single-argument addView places root after the parent's existing
        // children.
        if (attachToParent) parent.addView(root);
        // Both inflate overloads end here, so they report a missing view in the same way as a
        // direct bind call.
        return bind(root);
    }

    // Looks up every child view; the first one missing is reported by its resource name.
    @NonNull
    public static ActivityBasketBinding bind(@NonNull View root) {
        // i always holds the id of the lookup in progress, so it is set before each lookup rather
        // than after. Every lookup is nested in the success branch of the previous one. The first
        // lookup that returns null skips all the remaining blocks and leaves i naming that view
        // for the error message at the end.
        int i = R.id.applyCouponLayout;
        // findChildViewById is generic in its return type, so its result is cast to the type of
        // the variable it is assigned to. If the layout has a different view class under this id,
        // this line throws a ClassCastException instead of producing null, and the missing-view
        // message below is never reached.
        RelativeLayout applyCouponLayout = ViewBindings.findChildViewById(root, R.id.applyCouponLayout);
        if (applyCouponLayout != null) {
            // Worked case: the layout has applyCouponLayout but no bagsCell. i becomes
            // R.id.bagsCell here, the next lookup returns null and the check below fails. Control
            // then drops past every nested block to the message at the end, which reports bagsCell
            // even if later views are missing too.
            i = R.id.bagsCell;
            ConstraintLayout bagsCell = ViewBindings.findChildViewById(root, R.id.bagsCell);
            if (bagsCell != null) {
                i = R.id.bagsCheckImage;
                ImageView bagsCheckImage = ViewBindings.findChildViewById(root, R.id.bagsCheckImage);
                if (bagsCheckImage != null) {
                    i = R.id.bagsDescription;
                    NomNomTextView bagsDescription = ViewBindings.findChildViewById(root, R.id.bagsDescription);
                    if (bagsDescription != null) {
                        i = R.id.bagsHeader;
                        NomNomTextView bagsHeader = ViewBindings.findChildViewById(root, R.id.bagsHeader);
                        if (bagsHeader != null) {
                            i = R.id.btn_close;
                            // The layout id is btn_close while the field is btnClose, and the
                            // error message uses the layout's resource name, so a report about
                            // btn_close refers to this field. Ids and fields also differ for
                            // cross_sell_title, lay_scross, ll_bag_asap, order_title,
                            // store_distance, tv_add_item, txt_city and txt_phone.
                            ImageView btnClose = ViewBindings.findChildViewById(root, R.id.btn_close);
                            if (btnClose != null) {
                                i = R.id.buttonContainer;
                                LinearLayout buttonContainer = ViewBindings.findChildViewById(root, R.id.buttonContainer);
                                if (buttonContainer != null) {
                                    i = R.id.checkoutButton;
                                    NomNomButton checkoutButton = ViewBindings.findChildViewById(root, R.id.checkoutButton);
                                    if (checkoutButton != null) {
                                        i = R.id.condimentDescription;
                                        NomNomTextView condimentDescription = ViewBindings.findChildViewById(root, R.id.condimentDescription);
                                        if (condimentDescription != null) {
                                            i = R.id.condimentsCell;
                                            ConstraintLayout condimentsCell = ViewBindings.findChildViewById(root, R.id.condimentsCell);
                                            if (condimentsCell != null) {
                                                i = R.id.condimentsCheck;
                                                ImageView condimentsCheck = ViewBindings.findChildViewById(root, R.id.condimentsCheck);
                                                if (condimentsCheck != null) {
                                                    i = R.id.condimentsHeader;
                                                    NomNomTextView condimentsHeader = ViewBindings.findChildViewById(root, R.id.condimentsHeader);
                                                    if (condimentsHeader != null) {
                                                        i = R.id.continueButton;
                                                        NomNomButton continueButton = ViewBindings.findChildViewById(root, R.id.continueButton);
                                                        if (continueButton != null) {
                                                            i = R.id.couponApply;
                                                            NomNomButton couponApply = ViewBindings.findChildViewById(root, R.id.couponApply);
                                                            if (couponApply != null) {
                                                                i = R.id.couponDescription;
                                                                NomNomTextView couponDescription = ViewBindings.findChildViewById(root, R.id.couponDescription);
                                                                if (couponDescription != null) {
                                                                    i = R.id.couponDisclaimer;
                                                                    NomNomTextView couponDisclaimer = ViewBindings.findChildViewById(root, R.id.couponDisclaimer);
                                                                    if (couponDisclaimer != null) {
                                                                        i = R.id.couponEdit;
                                                                        MaterialEditText couponEdit = ViewBindings.findChildViewById(root, R.id.couponEdit);
                                                                        if (couponEdit != null) {
                                                                            i = R.id.couponHeader;
                                                                            NomNomTextView couponHeader = ViewBindings.findChildViewById(root, R.id.couponHeader);
                                                                            if (couponHeader != null) {
                                                                                i = R.id.couponRemove;
                                                                                NomNomButton couponRemove = ViewBindings.findChildViewById(root, R.id.couponRemove);
                                                                                if (couponRemove != null) {
                                                                                    i = R.id.crossRecyclerView;
                                                                                    // The lookups run in the same order as the
                                                                                    // constructor's parameters. When several views are
                                                                                    // absent, the one reported is the earliest in this
                                                                                    // sequence, not the first in the layout file.
                                                                                    RecyclerView crossRecyclerView = ViewBindings.findChildViewById(root, R.id.crossRecyclerView);
                                                                                    if (crossRecyclerView != null) {
                                                                                        i = R.id.cross_sell_title;
                                                                                        NomNomTextView crossSellTitle = ViewBindings.findChildViewById(root, R.id.cross_sell_title);
                                                                                        if (crossSellTitle != null) {
                                                                                            i = R.id.deliveryInstruction;
                                                                                            NomNomTextView deliveryInstruction = ViewBindings.findChildViewById(root, R.id.deliveryInstruction);
                                                                                            if (deliveryInstruction != null) {
                                                                                                i = R.id.extrasCell;
                                                                                                ConstraintLayout extrasCell = ViewBindings.findChildViewById(root, R.id.extrasCell);
                                                                                                if (extrasCell != null) {
                                                                                                // From here the nesting goes deeper but the
                                                                                                // indentation stops growing. Each lookup still sits
                                                                                                // inside the success branch of the one before it,
                                                                                                // and the closing braces before the error message
                                                                                                // close these blocks in reverse order.
                                                                                                i = R.id.lay_scross;
                                                                                                LinearLayout layScross = ViewBindings.findChildViewById(root, R.id.lay_scross);
                                                                                                if (layScross != null) {
                                                                                                i = R.id.ll_bag_asap;
                                                                                                LinearLayout llBagAsap = ViewBindings.findChildViewById(root, R.id.ll_bag_asap);
                                                                                                if (llBagAsap != null) {
                                                                                                i = R.id.orderBarrier;
                                                                                                // orderBarrier is requested as a plain View, so this
                                                                                                // lookup can fail only by being absent, never by a
                                                                                                // class mismatch.
                                                                                                View orderBarrier = ViewBindings.findChildViewById(root, R.id.orderBarrier);
                                                                                                if (orderBarrier != null) {
                                                                                                i = R.id.orderChangeDeliveryMode;
                                                                                                NomNomTextView orderChangeDeliveryMode = ViewBindings.findChildViewById(root, R.id.orderChangeDeliveryMode);
                                                                                                if (orderChangeDeliveryMode != null) {
                                                                                                i = R.id.orderDeliveryMode;
                                                                                                NomNomTextView orderDeliveryMode = ViewBindings.findChildViewById(root, R.id.orderDeliveryMode);
                                                                                                if (orderDeliveryMode != null) {
                                                                                                i = R.id.orderExtra;
                                                                                                NomNomTextView orderExtra = ViewBindings.findChildViewById(root, R.id.orderExtra);
                                                                                                if (orderExtra != null) {
                                                                                                i = R.id.orderStore;
                                                                                                NomNomTextView orderStore = ViewBindings.findChildViewById(root, R.id.orderStore);
                                                                                                if (orderStore != null) {
                                                                                                i = R.id.orderStoreDescription;
                                                                                                NomNomTextView orderStoreDescription = ViewBindings.findChildViewById(root, R.id.orderStoreDescription);
                                                                                                if (orderStoreDescription != null) {
                                                                                                i = R.id.orderTiming;
                                                                                                NomNomTextView orderTiming = ViewBindings.findChildViewById(root, R.id.orderTiming);
                                                                                                if (orderTiming != null) {
                                                                                                i = R.id.orderTimingDescription;
                                                                                                NomNomTextView orderTimingDescription = ViewBindings.findChildViewById(root, R.id.orderTimingDescription);
                                                                                                if (orderTimingDescription != null) {
                                                                                                i = R.id.order_title;
                                                                                                NomNomTextView orderTitle = ViewBindings.findChildViewById(root, R.id.order_title);
                                                                                                if (orderTitle != null) {
                                                                                                i = R.id.orderTypeContainer;
                                                                                                LinearLayout orderTypeContainer = ViewBindings.findChildViewById(root, R.id.orderTypeContainer);
                                                                                                if (orderTypeContainer != null) {
                                                                                                i = R.id.orderTypeEditLayout;
                                                                                                LinearLayout orderTypeEditLayout = ViewBindings.findChildViewById(root, R.id.orderTypeEditLayout);
                                                                                                if (orderTypeEditLayout != null) {
                                                                                                i = R.id.productRecyclerView;
                                                                                                RecyclerView productRecyclerView = ViewBindings.findChildViewById(root, R.id.productRecyclerView);
                                                                                                if (productRecyclerView != null) {
                                                                                                i = R.id.removeCouponLayout;
                                                                                                RelativeLayout removeCouponLayout = ViewBindings.findChildViewById(root, R.id.removeCouponLayout);
                                                                                                if (removeCouponLayout != null) {
                                                                                                i = R.id.scrollView;
                                                                                                // scrollView must be a NestedScrollView from
                                                                                                // androidx.core. A platform ScrollView under this id
                                                                                                // would be found but would fail the cast when
                                                                                                // assigned here.
                                                                                                NestedScrollView scrollView = ViewBindings.findChildViewById(root, R.id.scrollView);
                                                                                                if (scrollView != null) {
                                                                                                i = R.id.silverWareDescription;
                                                                                                NomNomTextView silverWareDescription = ViewBindings.findChildViewById(root, R.id.silverWareDescription);
                                                                                                if (silverWareDescription != null) {
                                                                                                i = R.id.silverWareHeader;
                                                                                                NomNomTextView silverWareHeader = ViewBindings.findChildViewById(root, R.id.silverWareHeader);
                                                                                                if (silverWareHeader != null) {
                                                                                                i = R.id.silverwareCell;
                                                                                                ConstraintLayout silverwareCell = ViewBindings.findChildViewById(root, R.id.silverwareCell);
                                                                                                if (silverwareCell != null) {
                                                                                                i = R.id.silverwareCheck;
                                                                                                ImageView silverwareCheck = ViewBindings.findChildViewById(root, R.id.silverwareCheck);
                                                                                                if (silverwareCheck != null) {
                                                                                                i = R.id.store_distance;
                                                                                                NomNomTextView storeDistance = ViewBindings.findChildViewById(root, R.id.store_distance);
                                                                                                if (storeDistance != null) {
                                                                                                i = R.id.storelayout;
                                                                                                LinearLayout storelayout = ViewBindings.findChildViewById(root, R.id.storelayout);
                                                                                                if (storelayout != null) {
                                                                                                i = R.id.textClosingSoon;
                                                                                                // Any TextView subclass under textClosingSoon is
                                                                                                // accepted here, because the variable has the
                                                                                                // platform TextView type.
                                                                                                TextView textClosingSoon = ViewBindings.findChildViewById(root, R.id.textClosingSoon);
                                                                                                if (textClosingSoon != null) {
                                                                                                i = R.id.tv_add_item;
                                                                                                NomNomTextView tvAddItem = ViewBindings.findChildViewById(root, R.id.tv_add_item);
                                                                                                if (tvAddItem != null) {
                                                                                                i = R.id.txt_city;
                                                                                                NomNomTextView txtCity = ViewBindings.findChildViewById(root, R.id.txt_city);
                                                                                                if (txtCity != null) {
                                                                                                i = R.id.txt_phone;
                                                                                                // The forty-ninth and last required view. The
                                                                                                // constructor call below runs only when this lookup
                                                                                                // and every earlier one have returned a view.
                                                                                                NomNomTextView txtPhone = ViewBindings.findChildViewById(root, R.id.txt_phone);
                                                                                                if (txtPhone != null) {
                                                                                                    // The only path that returns, and every local passed
                                                                                                    // here is non-null. root is cast to RelativeLayout
                                                                                                    // only at this point, so a root of another type gets
                                                                                                    // through all the child lookups and then throws a
                                                                                                    // ClassCastException here. The arguments follow the
                                                                                                    // constructor's positional order exactly.
                                                                                                    return new ActivityBasketBinding((RelativeLayout) root, applyCouponLayout, bagsCell, bagsCheckImage, bagsDescription, bagsHeader, btnClose, buttonContainer, checkoutButton, condimentDescription, condimentsCell, condimentsCheck, condimentsHeader, continueButton, couponApply, couponDescription, couponDisclaimer, couponEdit, couponHeader, couponRemove, crossRecyclerView, crossSellTitle, deliveryInstruction, extrasCell, layScross, llBagAsap, orderBarrier, orderChangeDeliveryMode, orderDeliveryMode, orderExtra, orderStore, orderStoreDescription, orderTiming, orderTimingDescription, orderTitle, orderTypeContainer, orderTypeEditLayout, productRecyclerView, removeCouponLayout, scrollView, silverWareDescription, silverWareHeader, silverwareCell, silverwareCheck, storeDistance, storelayout, textClosingSoon, tvAddItem, txtCity, txtPhone);
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, because the single successful path returns
        // above. getResourceName turns the id in i into its full package:type/entry form, such as
        // one ending in id/bagsCell, so the message names the layout id rather than the Java
        // field.
        String missingId = root.getResources().getResourceName(i);
        // The NullPointerException is unchecked, so callers of bind and of both inflate methods
        // need no throws clause. A caller that catches it gets no binding object at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same object as getRootLayout, widened to View, so code that expects only a View,
     * such as a container's addView, needs no knowledge of the root's concrete class.
     */
    @NonNull
    public View getRoot() {
        // Delegates instead of reading the field, so the two accessors cannot disagree.
        return getRootLayout();
    }

    /**
     * Typed access to the root for callers that need RelativeLayout methods or its layout
     * parameters. It returns the view that was passed to bind.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }
}
