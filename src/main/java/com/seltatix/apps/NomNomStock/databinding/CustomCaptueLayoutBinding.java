/*
 * Binds the capture screen layout, whose top-level view is a ConstraintLayout, to typed fields for
 * its table number button, logo image and its container, two instruction texts and the decorated
 * barcode scanner. The inflate overloads inflate the layout and pass its root to bind, which
 * checks each view in turn. bind either returns an instance with all six views set or throws with
 * the resource name of the first view it did not find.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.BYOD.DineButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the custom_captue_layout.xml layout file.
 * It provides a direct reference to all the views in the layout with their IDs.
 *
 * Usage:
 * CustomCaptueLayoutBinding binding = CustomCaptueLayoutBinding.bind(layoutView);
 */
public final class CustomCaptueLayoutBinding {
    /**
     * Top-level view of the layout, set from the cast in bind and returned by getRoot.
     */
    private final ConstraintLayout root;

    public final DineButton enterTableNumberButton;
    public final ImageView qrCodeLogo;
    public final RelativeLayout relQrCodeLogo;
    public final NomNomTextView scanInstruction;
    public final NomNomTextView scanTheCode;
    public final DecoratedBarcodeView zxingBarcodeScanner;

    /**
     * Private, so instances exist only after bind has confirmed all six views are present; every
     * field is therefore non-null.
     */
    private CustomCaptueLayoutBinding(ConstraintLayout root, DineButton enterTableNumberButton,
            ImageView qrCodeLogo, RelativeLayout relQrCodeLogo, NomNomTextView scanInstruction,
            NomNomTextView scanTheCode, DecoratedBarcodeView zxingBarcodeScanner) {
        this.root = root;
        this.enterTableNumberButton = enterTableNumberButton;
        this.qrCodeLogo = qrCodeLogo;
        this.relQrCodeLogo = relQrCodeLogo;
        this.scanInstruction = scanInstruction;
        this.scanTheCode = scanTheCode;
        this.zxingBarcodeScanner = zxingBarcodeScanner;
    }

    /**
     * Inflates with no parent, so no parent layout params are applied and the result is not
     * attached anywhere.
     */
    public static CustomCaptueLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only with attachToParent false, since attaching calls addView on
     * parent.
     */
    public static CustomCaptueLayoutBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own root; passing true would
        // return parent and break the ConstraintLayout cast in bind.
        View root = inflater.inflate(R.layout.custom_captue_layout, parent, false);
        // Attaching by hand after inflation adds the root to parent while keeping the reference to
        // the root itself.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CustomCaptueLayoutBinding bind(View root) {

        // Tracks the ID being looked up so the throw after the block can report which view was
        // absent.
        int id;
        // Labeled block used as an early exit: a missing view breaks out to the throw and the
        // constructor is never called.
        missingId: {
            // Checked first, so if this button and the scanner were both absent, only
            // enterTableNumberButton would be reported.
            id = R.id.enterTableNumberButton;
            DineButton enterTableNumberButton = ViewBindings.findChildViewById(root, id);
            if (enterTableNumberButton == null) {
                break missingId;
            }

            id = R.id.qrCodeLogo;
            ImageView qrCodeLogo = ViewBindings.findChildViewById(root, id);
            if (qrCodeLogo == null) {
                break missingId;
            }

            // The resource ID rel_qrCodeLogo is stored in the field relQrCodeLogo.
            id = R.id.rel_qrCodeLogo;
            RelativeLayout relQrCodeLogo = ViewBindings.findChildViewById(root, id);
            if (relQrCodeLogo == null) {
                break missingId;
            }

            id = R.id.scanInstruction;
            NomNomTextView scanInstruction = ViewBindings.findChildViewById(root, id);
            if (scanInstruction == null) {
                break missingId;
            }

            id = R.id.scanTheCode;
            NomNomTextView scanTheCode = ViewBindings.findChildViewById(root, id);
            if (scanTheCode == null) {
                break missingId;
            }

            id = R.id.zxing_barcode_scanner;
            // The lookup result goes straight into DecoratedBarcodeView, so a view of another
            // class under this ID raises ClassCastException instead of reaching the throw below.
            DecoratedBarcodeView zxingBarcodeScanner = ViewBindings.findChildViewById(root, id);
            if (zxingBarcodeScanner == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; root must be a ConstraintLayout or the
            // cast throws ClassCastException.
            return new CustomCaptueLayoutBinding((ConstraintLayout) root, enterTableNumberButton,
                                qrCodeLogo, relQrCodeLogo, scanInstruction, scanTheCode,
                                zxingBarcodeScanner);
        }
        // The name comes in package:type/entry form, for example ending in :id/scanTheCode when
        // that text view is the first one missing.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The root view of the binding object
     *
     * @return: The root view
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
