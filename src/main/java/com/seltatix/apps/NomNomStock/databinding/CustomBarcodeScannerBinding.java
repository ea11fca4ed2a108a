/*
 * Binds the scanner layout, which is inflated straight into a parent supplied by the caller
 * instead of under a root of its own. inflate adds the layout's views to parent and then binds
 * parent itself, so getRoot returns that parent. bind resolves the barcode surface, the status
 * text and the viewfinder in that order and throws, naming the first ID it cannot find.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.journeyapps.barcodescanner.BarcodeView;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODScan.BYODViewfinderView;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the custom_barcode_scanner.xml layout file.
 * It provides a direct reference to all the views in the layout with their IDs.
 *
 * Usage:
 * CustomBarcodeScannerBinding binding = CustomBarcodeScannerBinding.bind(layoutView);
 */
public final class CustomBarcodeScannerBinding {
    /**
     * Typed as plain View because it is whatever container was bound, which is the parent itself
     * when the binding came from inflate.
     */
    private final View root;

    public final BarcodeView zxingBarcodeSurface;
    public final TextView zxingStatusView;
    public final BYODViewfinderView zxingViewfinderView;

    private CustomBarcodeScannerBinding(View root, BarcodeView zxingBarcodeSurface,
            TextView zxingStatusView, BYODViewfinderView zxingViewfinderView) {
        this.root = root;
        this.zxingBarcodeSurface = zxingBarcodeSurface;
        this.zxingStatusView = zxingStatusView;
        this.zxingViewfinderView = zxingViewfinderView;
    }

    public static CustomBarcodeScannerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Checked up front because the layout's views are placed directly into parent and then
        // looked up there, so there is no other root to bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to a non-null parent, so the views become children of
        // parent immediately.
        inflater.inflate(R.layout.custom_barcode_scanner, parent);
        // Binding parent rather than an inflated root means lookups search everything under
        // parent, including any views it already held.
        return bind(parent);
    }

    public static CustomBarcodeScannerBinding bind(View root) {

        int id;
        // The first lookup that returns null breaks out with id still set to that view's ID, which
        // the throw below reports.
        missingId: {
            id = R.id.zxing_barcode_surface;
            BarcodeView zxingBarcodeSurface = ViewBindings.findChildViewById(root, id);
            if (zxingBarcodeSurface == null) {
                break missingId;
            }

            id = R.id.zxing_status_view;
            TextView zxingStatusView = ViewBindings.findChildViewById(root, id);
            if (zxingStatusView == null) {
                break missingId;
            }

            id = R.id.zxing_viewfinder_view;
            BYODViewfinderView zxingViewfinderView = ViewBindings.findChildViewById(root, id);
            if (zxingViewfinderView == null) {
                break missingId;
            }

            // No cast is applied to root, unlike bindings whose layout has a typed top-level view.
            return new CustomBarcodeScannerBinding(root, zxingBarcodeSurface, zxingStatusView, zxingViewfinderView);
        }
        // For example, if only the status view is absent, the message ends in
        // :id/zxing_status_view after the package name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The root view of the binding object
     *
     * @return: The root view
     */
    public View getRoot() {
        return root;
    }
}
