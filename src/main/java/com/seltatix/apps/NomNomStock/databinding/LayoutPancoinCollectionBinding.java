/*
 * Binds the receipt entry layout: a ConstraintLayout root holding header, description, alert and
 * separator texts, a code entry field with a submit chevron and receipt icon, and two
 * NomNomButtons. inflate loads R.layout.layout_pancoin_collection and passes the result to bind.
 * bind walks ten child ids in field order, stops on the first one not found and throws with that
 * id's name; when all are found it builds an instance through the private constructor. After
 * construction nothing reassigns a field, so each reference stays valid for the life of the
 * inflated tree.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;

public final class LayoutPancoinCollectionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView pancoinCollectionAlertText;

  @NonNull
  public final NomNomButton pancoinCollectionDefaultButton;

  @NonNull
  public final TextView pancoinCollectionDescriptionText;

  /**
   * The only editable view in this layout; reading entered text goes through this field.
   */
  @NonNull
  public final EditText pancoinCollectionEntryEditText;

  @NonNull
  public final TextView pancoinCollectionHeaderText;

  @NonNull
  public final TextView pancoinCollectionOrText;

  @NonNull
  public final ImageView pancoinCollectionReceiptIcon;

  @NonNull
  public final NomNomButton pancoinCollectionScanBarcodeBtn;

  @NonNull
  public final ImageView pancoinCollectionSubmitChevron;

  /**
   * Ten children plus the root, each supplied by bind after its null check.
   */
  private LayoutPancoinCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView pancoinCollectionAlertText,
      @NonNull NomNomButton pancoinCollectionDefaultButton,
      @NonNull TextView pancoinCollectionDescriptionText,
      @NonNull EditText pancoinCollectionEntryEditText,
      @NonNull TextView pancoinCollectionHeaderText, @NonNull TextView pancoinCollectionOrText,
      @NonNull ImageView pancoinCollectionReceiptIcon,
      @NonNull NomNomButton pancoinCollectionScanBarcodeBtn,
      @NonNull ImageView pancoinCollectionSubmitChevron) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.pancoinCollectionAlertText = pancoinCollectionAlertText;
    this.pancoinCollectionDefaultButton = pancoinCollectionDefaultButton;
    this.pancoinCollectionDescriptionText = pancoinCollectionDescriptionText;
    this.pancoinCollectionEntryEditText = pancoinCollectionEntryEditText;
    this.pancoinCollectionHeaderText = pancoinCollectionHeaderText;
    this.pancoinCollectionOrText = pancoinCollectionOrText;
    this.pancoinCollectionReceiptIcon = pancoinCollectionReceiptIcon;
    this.pancoinCollectionScanBarcodeBtn = pancoinCollectionScanBarcodeBtn;
    this.pancoinCollectionSubmitChevron = pancoinCollectionSubmitChevron;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout the children live in, typed exactly so no cast is needed by
    // callers.
    return rootView;
  }

  @NonNull
  public static LayoutPancoinCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached, and the root has no
    // LayoutParams from a parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPancoinCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the method can return the layout's own root; parent only
    // contributes LayoutParams.
    View root = inflater.inflate(R.layout.layout_pancoin_collection, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPancoinCollectionBinding bind(@NonNull View rootView) {
    // Set before each lookup and read after the block, so the error always reports the id of the
    // step that broke out.
    int id;
    // Runs the ten lookups in sequence. With barrier and pancoinCollectionAlertText present but
    // pancoinCollectionDefaultButton missing, the third check breaks out and the remaining seven
    // are never searched.
    missingId: {
      // A Barrier must be present like any other child, even though it only positions sibling
      // views.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.pancoinCollectionAlertText;
      TextView pancoinCollectionAlertText = ViewBindings.findChildViewById(rootView, id);
      if (pancoinCollectionAlertText == null) {
        break missingId;
      }

      id = R.id.pancoinCollectionDefaultButton;
      NomNomButton pancoinCollectionDefaultButton = ViewBindings.findChildViewById(rootView, id);
      if (pancoinCollectionDefaultButton == null) {
        break missingId;
      }

      id = R.id.pancoinCollectionDescriptionText;
      TextView pancoinCollectionDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (pancoinCollectionDescriptionText == null) {
        break missingId;
      }

      id = R.id.pancoinCollectionEntryEditText;
      // If the layout uses a view with this id that is not an EditText, the typed assignment fails
      // with a ClassCastException instead of reaching the null check.
      EditText pancoinCollectionEntryEditText = ViewBindings.findChildViewById(rootView, id);
      if (pancoinCollectionEntryEditText == null) {
        break missingId;
      }

      id = R.id.pancoinCollectionHeaderText;
      TextView pancoinCollectionHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (pancoinCollectionHeaderText == null) {
        break missingId;
      }

      id = R.id.pancoinCollectionOrText;
      TextView pancoinCollectionOrText = ViewBindings.findChildViewById(rootView, id);
      if (pancoinCollectionOrText == null) {
        break missingId;
      }

      id = R.id.pancoinCollectionReceiptIcon;
      ImageView pancoinCollectionReceiptIcon = ViewBindings.findChildViewById(rootView, id);
      if (pancoinCollectionReceiptIcon == null) {
        break missingId;
      }

      id = R.id.pancoinCollectionScanBarcodeBtn;
      NomNomButton pancoinCollectionScanBarcodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (pancoinCollectionScanBarcodeBtn == null) {
        break missingId;
      }

      id = R.id.pancoinCollectionSubmitChevron;
      ImageView pancoinCollectionSubmitChevron = ViewBindings.findChildViewById(rootView, id);
      if (pancoinCollectionSubmitChevron == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order; the cast fails if the root is not
      // a ConstraintLayout.
      return new LayoutPancoinCollectionBinding((ConstraintLayout) rootView, barrier,
          pancoinCollectionAlertText, pancoinCollectionDefaultButton,
          pancoinCollectionDescriptionText, pancoinCollectionEntryEditText,
          pancoinCollectionHeaderText, pancoinCollectionOrText, pancoinCollectionReceiptIcon,
          pancoinCollectionScanBarcodeBtn, pancoinCollectionSubmitChevron);
    }
    // getResourceName yields the "package:type/entry" form, here ending in ":id/" plus the missing
    // view's name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only that first missing view, as a NullPointerException carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
