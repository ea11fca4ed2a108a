/*
 * Inflates or wraps the manage-addresses layout, binding its address list, background image,
 * pull-to-refresh container and an included empty-state row. That row is wrapped in its own
 * RowNoAddressesBinding. bind looks the four views up in order and builds the binding only when
 * all are present, so each field is non-null afterwards. A missing view raises a
 * NullPointerException that names its id.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;

public final class ActivityManageAddressesBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ListView addressListView;

    @NonNull
    public final ImageView background;

    /**
     * A nested binding for the included row rather than the raw View; the row's children are
     * reached through it.
     */
    @NonNull
    public final RowNoAddressesBinding manageRowNoAddress;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private ActivityManageAddressesBinding(@NonNull RelativeLayout rootView,
            @NonNull ListView addressListView, @NonNull ImageView background,
            @NonNull RowNoAddressesBinding manageRowNoAddress,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.addressListView = addressListView;
        this.background = background;
        this.manageRowNoAddress = manageRowNoAddress;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityManageAddressesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityManageAddressesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached so that bind receives the layout root; a true attachToParent needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_manage_addresses, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityManageAddressesBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so on a break it still names the view that was not found.
        // For example, a missing swipe_refresh_layout is reported after the other three lookups
        // succeed.
        missingId:
        {
            id = R.id.address_list_view;
            ListView addressListView = ViewBindings.findChildViewById(rootView, id);
            if (addressListView == null) {
                break missingId;
            }

            id = R.id.background;
            ImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.manage_row_no_address;
            View manageRowNoAddress = ViewBindings.findChildViewById(rootView, id);
            if (manageRowNoAddress == null) {
                break missingId;
            }
            // The row is wrapped only after its null check passes, so a missing include is
            // reported here under its own id, manage_row_no_address.
            RowNoAddressesBinding binding_manageRowNoAddress = RowNoAddressesBinding.bind(manageRowNoAddress);

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new ActivityManageAddressesBinding((RelativeLayout) rootView, addressListView, background,
                    binding_manageRowNoAddress, swipeRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
