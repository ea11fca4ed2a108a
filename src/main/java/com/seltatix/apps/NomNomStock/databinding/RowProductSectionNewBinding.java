/*
 * Holds direct references to the root ConstraintLayout of the row_product_section_new layout and
 * eighteen of its child views, so callers reach them as fields instead of by repeated id lookups.
 * Both inflate overloads inflate the layout and hand the resulting root to bind. bind looks up
 * every required child by id in a fixed order and either builds the holder or throws a
 * NullPointerException naming the first id it could not find. Every field is final and set once by
 * the private constructor, and bind is the only code that calls that constructor.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.BYOD.DineButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Binds the views of the {@code row_product_section_new} layout.
 */
public final class RowProductSectionNewBinding {
  /**
   * Root of the inflated layout; it is private and reached through getRootLayout, or through
   * getRoot as a plain View.
   */
  private final ConstraintLayout rootLayout;

  public final DineButton btnCustomize;

  public final NomNomTextView cost;

  public final NomNomTextView crossSellSectionHeaderText;

  public final RelativeLayout layHeader;

  public final LinearLayoutCompat llMain;

  public final LinearLayoutCompat llRemoveMultipleSection;

  public final LinearLayoutCompat llRequired;

  public final AppCompatTextView optional;

  public final RoundedImageView productImage;

  public final NomNomTextView productModifierSelected;

  public final NomNomTextView productName;

  public final RecyclerView recycleviewSelectionItem;

  public final AppCompatTextView required;

  public final NomNomTextView sectionHeaderText;

  public final NomNomTextView selectOne;

  public final AppCompatTextView textRemoved;

  public final AppCompatTextView textSubTitle;

  /**
   * Typed as plain View, so bind stores the found view without a cast and any view class is
   * accepted for this id.
   */
  public final View viewLine;

  /**
   * Private, so every instance comes from bind, which has already checked that each child argument
   * is non-null before calling it.
   */
  private RowProductSectionNewBinding(ConstraintLayout rootLayout,
      DineButton btnCustomize, NomNomTextView cost,
      NomNomTextView crossSellSectionHeaderText, RelativeLayout layHeader,
      LinearLayoutCompat llMain, LinearLayoutCompat llRemoveMultipleSection,
      LinearLayoutCompat llRequired, AppCompatTextView optional,
      RoundedImageView productImage, NomNomTextView productModifierSelected,
      NomNomTextView productName, RecyclerView recycleviewSelectionItem,
      AppCompatTextView required, NomNomTextView sectionHeaderText,
      NomNomTextView selectOne, AppCompatTextView textRemoved,
      AppCompatTextView textSubTitle, View viewLine) {
    this.rootLayout = rootLayout;
    this.btnCustomize = btnCustomize;
    this.cost = cost;
    this.crossSellSectionHeaderText = crossSellSectionHeaderText;
    this.layHeader = layHeader;
    this.llMain = llMain;
    this.llRemoveMultipleSection = llRemoveMultipleSection;
    this.llRequired = llRequired;
    this.optional = optional;
    this.productImage = productImage;
    this.productModifierSelected = productModifierSelected;
    this.productName = productName;
    this.recycleviewSelectionItem = recycleviewSelectionItem;
    this.required = required;
    this.sectionHeaderText = sectionHeaderText;
    this.selectOne = selectOne;
    this.textRemoved = textRemoved;
    this.textSubTitle = textSubTitle;
    this.viewLine = viewLine;
  }

  /**
   * Returns the same object as getRootLayout, widened to View for callers that only need the root
   * as a plain view.
   */
  public View getRoot() {
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Inflates without a parent, so the view comes back detached and the root's layout_ attributes
   * have no parent to build LayoutParams from.
   */
  public static RowProductSectionNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes attachToRoot false, so parent is used only to build the root's LayoutParams; the
   * view is then added by hand when attachToParent is true, and in that case parent must be
   * non-null because addView is called on it directly. A layout missing a required id throws from
   * here as well, since the result comes from bind.
   */
  public static RowProductSectionNewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_product_section_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn inside the labelled block; a null result breaks out at
   * once, so later ids are never searched. id is overwritten before each lookup, so after a break
   * it still holds the id that failed. For example, if only view_line is absent, the first
   * seventeen lookups succeed, id equals R.id.view_line, and the thrown message ends with that
   * id's resource name. Each cast throws ClassCastException if a view with a matching id has a
   * different class.
   */
  public static RowProductSectionNewBinding bind(View root) {
    int id;
    missingId: {
      id = R.id.btn_customize;
      DineButton btnCustomize = (DineButton) ViewBindings.findChildViewById(root, id);
      if (btnCustomize == null) {
        break missingId;
      }

      id = R.id.cost;
      NomNomTextView cost = (NomNomTextView) ViewBindings.findChildViewById(root, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.crossSellSectionHeaderText;
      NomNomTextView crossSellSectionHeaderText = (NomNomTextView) ViewBindings.findChildViewById(root, id);
      if (crossSellSectionHeaderText == null) {
        break missingId;
      }

      id = R.id.lay_header;
      RelativeLayout layHeader = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayoutCompat llMain = (LinearLayoutCompat) ViewBindings.findChildViewById(root, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_remove_multiple_section;
      LinearLayoutCompat llRemoveMultipleSection = (LinearLayoutCompat) ViewBindings.findChildViewById(root, id);
      if (llRemoveMultipleSection == null) {
        break missingId;
      }

      id = R.id.ll_required;
      LinearLayoutCompat llRequired = (LinearLayoutCompat) ViewBindings.findChildViewById(root, id);
      if (llRequired == null) {
        break missingId;
      }

      id = R.id.optional;
      AppCompatTextView optional = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (optional == null) {
        break missingId;
      }

      id = R.id.product_image;
      RoundedImageView productImage = (RoundedImageView) ViewBindings.findChildViewById(root, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productModifierSelected;
      NomNomTextView productModifierSelected = (NomNomTextView) ViewBindings.findChildViewById(root, id);
      if (productModifierSelected == null) {
        break missingId;
      }

      id = R.id.product_name;
      NomNomTextView productName = (NomNomTextView) ViewBindings.findChildViewById(root, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.recycleview_selection_item;
      RecyclerView recycleviewSelectionItem = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (recycleviewSelectionItem == null) {
        break missingId;
      }

      id = R.id.required;
      AppCompatTextView required = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (required == null) {
        break missingId;
      }

      id = R.id.sectionHeaderText;
      NomNomTextView sectionHeaderText = (NomNomTextView) ViewBindings.findChildViewById(root, id);
      if (sectionHeaderText == null) {
        break missingId;
      }

      id = R.id.selectOne;
      NomNomTextView selectOne = (NomNomTextView) ViewBindings.findChildViewById(root, id);
      if (selectOne == null) {
        break missingId;
      }

      id = R.id.text_removed;
      AppCompatTextView textRemoved = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (textRemoved == null) {
        break missingId;
      }

      id = R.id.text_sub_title;
      AppCompatTextView textSubTitle = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (textSubTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(root, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all child lookups have succeeded; a
      // root of any other class throws ClassCastException at this point.
      return new RowProductSectionNewBinding((ConstraintLayout) root, btnCustomize, cost,
          crossSellSectionHeaderText, layHeader, llMain, llRemoveMultipleSection, llRequired,
          optional, productImage, productModifierSelected, productName, recycleviewSelectionItem,
          required, sectionHeaderText, selectOne, textRemoved, textSubTitle, viewLine);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for the message, and it throws Resources.NotFoundException if the id
    // is unknown to the resources.
    String name = root.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than by returning a partly
    // filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
