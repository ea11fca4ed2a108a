/*
 * Wraps the inflated loyalty account screen, whose root is a NestedScrollView, and gives callers
 * typed references to its views so they need no id lookups of their own. Both inflate overloads
 * inflate the fragment_loyalty_account layout and pass the result to bind, which is also the entry
 * point for a hierarchy inflated elsewhere. bind looks up every required child in a fixed order
 * and wraps the four included sub-layouts (zero state, transactions, wallet and questions) in
 * their own binding classes. It calls the private constructor only after all of that succeeds, so
 * an instance exists only when every view was found. No field changes after construction.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;
import com.seltatix.apps.NomNomStock.Views.CustomViews.PancoinCollectionView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds no logic beyond the lookups; every field is final and is set once by the private
 * constructor, which in this class only bind calls.
 */
public final class FragmentLoyaltyAccountBinding {
  /**
   * The hierarchy's top view, kept private and exposed through getRoot; bind fills it by casting
   * the view it receives to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NomNomTextView LoyaltyAccountCustomerNameText;

  @NonNull
  public final ImageView LoyaltyAccountIhopLogo;

  @NonNull
  public final CardView LoyaltyAccountMainCell;

  @NonNull
  public final ImageView LoyaltyAccountMainCellBackground;

  @NonNull
  public final ImageView LoyaltyIbopIcon;

  /**
   * A binding of an included sub-layout rather than a raw view. bind builds it by passing the
   * found child to CellLoyaltyAccountZeroStateBinding.bind, so that layout's own children are
   * reached through this field.
   */
  @NonNull
  public final CellLoyaltyAccountZeroStateBinding cellLoyaltyZeroState;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view it
   * references at once.
   */
  @NonNull
  public final Group loyaltyAccountAllViews;

  @NonNull
  public final NomNomTextView loyaltyAccountDescriptionText;

  @NonNull
  public final NomNomButton loyaltyAccountOrderNowButton;

  @NonNull
  public final TextView loyaltyAccountPancoinAmount;

  @NonNull
  public final PancoinCollectionView loyaltyAccountPancoinCollectionCell;

  @NonNull
  public final ImageView loyaltyAccountPancoinImage;

  @NonNull
  public final TextView loyaltyAccountPancoinText;

  @NonNull
  public final ImageView loyaltyAccountProgramDetailsBtn;

  @NonNull
  public final NomNomTextView loyaltyAccountTextSubTitle;

  @NonNull
  public final NomNomTextView loyaltyAccountTextTitle;

  /**
   * Like cellLoyaltyZeroState, this field and the next two hold sub-layout bindings built during
   * bind, not the container views found by id.
   */
  @NonNull
  public final LayoutLoyaltyAccountTransactionsCellBinding loyaltyAccountTransactionCell;

  @NonNull
  public final LayoutLoyaltyAccountWalletCellBinding loyaltyAccountWalletCell;

  @NonNull
  public final CellLoyaltyAccountQuestionsBinding loyaltyQuestionsCellLayout;

  @NonNull
  public final NomNomTextView memberSinceTextView;

  /**
   * Looked up and stored as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View verticalDivider;

  /**
   * Only stores references that bind has already checked; it does no lookups or null checks
   * itself.
   */
  private FragmentLoyaltyAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull NomNomTextView LoyaltyAccountCustomerNameText,
      @NonNull ImageView LoyaltyAccountIhopLogo, @NonNull CardView LoyaltyAccountMainCell,
      @NonNull ImageView LoyaltyAccountMainCellBackground, @NonNull ImageView LoyaltyIbopIcon,
      @NonNull CellLoyaltyAccountZeroStateBinding cellLoyaltyZeroState,
      @NonNull Group loyaltyAccountAllViews, @NonNull NomNomTextView loyaltyAccountDescriptionText,
      @NonNull NomNomButton loyaltyAccountOrderNowButton,
      @NonNull TextView loyaltyAccountPancoinAmount,
      @NonNull PancoinCollectionView loyaltyAccountPancoinCollectionCell,
      @NonNull ImageView loyaltyAccountPancoinImage, @NonNull TextView loyaltyAccountPancoinText,
      @NonNull ImageView loyaltyAccountProgramDetailsBtn,
      @NonNull NomNomTextView loyaltyAccountTextSubTitle,
      @NonNull NomNomTextView loyaltyAccountTextTitle,
      @NonNull LayoutLoyaltyAccountTransactionsCellBinding loyaltyAccountTransactionCell,
      @NonNull LayoutLoyaltyAccountWalletCellBinding loyaltyAccountWalletCell,
      @NonNull CellLoyaltyAccountQuestionsBinding loyaltyQuestionsCellLayout,
      @NonNull NomNomTextView memberSinceTextView, @NonNull View verticalDivider) {
    this.rootView = rootView;
    this.LoyaltyAccountCustomerNameText = LoyaltyAccountCustomerNameText;
    this.LoyaltyAccountIhopLogo = LoyaltyAccountIhopLogo;
    this.LoyaltyAccountMainCell = LoyaltyAccountMainCell;
    this.LoyaltyAccountMainCellBackground = LoyaltyAccountMainCellBackground;
    this.LoyaltyIbopIcon = LoyaltyIbopIcon;
    this.cellLoyaltyZeroState = cellLoyaltyZeroState;
    this.loyaltyAccountAllViews = loyaltyAccountAllViews;
    this.loyaltyAccountDescriptionText = loyaltyAccountDescriptionText;
    this.loyaltyAccountOrderNowButton = loyaltyAccountOrderNowButton;
    this.loyaltyAccountPancoinAmount = loyaltyAccountPancoinAmount;
    this.loyaltyAccountPancoinCollectionCell = loyaltyAccountPancoinCollectionCell;
    this.loyaltyAccountPancoinImage = loyaltyAccountPancoinImage;
    this.loyaltyAccountPancoinText = loyaltyAccountPancoinText;
    this.loyaltyAccountProgramDetailsBtn = loyaltyAccountProgramDetailsBtn;
    this.loyaltyAccountTextSubTitle = loyaltyAccountTextSubTitle;
    this.loyaltyAccountTextTitle = loyaltyAccountTextTitle;
    this.loyaltyAccountTransactionCell = loyaltyAccountTransactionCell;
    this.loyaltyAccountWalletCell = loyaltyAccountWalletCell;
    this.loyaltyQuestionsCellLayout = loyaltyQuestionsCellLayout;
    this.memberSinceTextView = memberSinceTextView;
    this.verticalDivider = verticalDivider;
  }

  /**
   * Returns the same NestedScrollView instance on every call; this is the view to place in a
   * hierarchy.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout params from the XML are not
   * applied.
   */
  @NonNull
  public static FragmentLoyaltyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, parent.addView is
   * called on it.
   */
  @NonNull
  public static FragmentLoyaltyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // stays false. Attaching is done by hand below so that bind always receives the layout's own
    // root and not the parent that inflate returns when attaching.
    View root = inflater.inflate(R.layout.fragment_loyalty_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child of rootView by id, in the order written, and stops at the first
   * one not found. Example: if LoyaltyAccountCustomerNameText and LoyaltyAccountIhopLogo are found
   * but LoyaltyAccountMainCell is not, id still holds R.id.LoyaltyAccountMainCell when the block
   * is left. The exception then names that id, and the views after it are never looked up.
   */
  @NonNull
  public static FragmentLoyaltyAccountBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.LoyaltyAccountCustomerNameText;
      NomNomTextView LoyaltyAccountCustomerNameText = ViewBindings.findChildViewById(rootView, id);
      if (LoyaltyAccountCustomerNameText == null) {
        break missingId;
      }

      id = R.id.LoyaltyAccountIhopLogo;
      ImageView LoyaltyAccountIhopLogo = ViewBindings.findChildViewById(rootView, id);
      if (LoyaltyAccountIhopLogo == null) {
        break missingId;
      }

      id = R.id.LoyaltyAccountMainCell;
      CardView LoyaltyAccountMainCell = ViewBindings.findChildViewById(rootView, id);
      if (LoyaltyAccountMainCell == null) {
        break missingId;
      }

      id = R.id.LoyaltyAccountMainCellBackground;
      ImageView LoyaltyAccountMainCellBackground = ViewBindings.findChildViewById(rootView, id);
      if (LoyaltyAccountMainCellBackground == null) {
        break missingId;
      }

      id = R.id.LoyaltyIbopIcon;
      ImageView LoyaltyIbopIcon = ViewBindings.findChildViewById(rootView, id);
      if (LoyaltyIbopIcon == null) {
        break missingId;
      }

      // An included layout is first found as a plain View and checked for null like any other
      // child, before its binding is created.
      id = R.id.cell_loyalty_zero_state;
      View cellLoyaltyZeroState = ViewBindings.findChildViewById(rootView, id);
      if (cellLoyaltyZeroState == null) {
        break missingId;
      }
      // Any exception thrown inside this nested bind propagates straight out of this method and
      // does not pass through the missing-id message below.
      CellLoyaltyAccountZeroStateBinding binding_cellLoyaltyZeroState = CellLoyaltyAccountZeroStateBinding.bind(cellLoyaltyZeroState);

      id = R.id.loyaltyAccountAllViews;
      Group loyaltyAccountAllViews = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyAccountAllViews == null) {
        break missingId;
      }

      id = R.id.loyaltyAccountDescriptionText;
      NomNomTextView loyaltyAccountDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyAccountDescriptionText == null) {
        break missingId;
      }

      id = R.id.loyaltyAccountOrderNowButton;
      NomNomButton loyaltyAccountOrderNowButton = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyAccountOrderNowButton == null) {
        break missingId;
      }

      id = R.id.loyaltyAccountPancoinAmount;
      TextView loyaltyAccountPancoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyAccountPancoinAmount == null) {
        break missingId;
      }

      id = R.id.loyaltyAccountPancoinCollectionCell;
      PancoinCollectionView loyaltyAccountPancoinCollectionCell = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyAccountPancoinCollectionCell == null) {
        break missingId;
      }

      id = R.id.loyaltyAccountPancoinImage;
      ImageView loyaltyAccountPancoinImage = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyAccountPancoinImage == null) {
        break missingId;
      }

      id = R.id.loyaltyAccountPancoinText;
      TextView loyaltyAccountPancoinText = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyAccountPancoinText == null) {
        break missingId;
      }

      id = R.id.loyaltyAccountProgramDetailsBtn;
      ImageView loyaltyAccountProgramDetailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyAccountProgramDetailsBtn == null) {
        break missingId;
      }

      id = R.id.loyaltyAccountTextSubTitle;
      NomNomTextView loyaltyAccountTextSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyAccountTextSubTitle == null) {
        break missingId;
      }

      id = R.id.loyaltyAccountTextTitle;
      NomNomTextView loyaltyAccountTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyAccountTextTitle == null) {
        break missingId;
      }

      id = R.id.loyaltyAccountTransactionCell;
      View loyaltyAccountTransactionCell = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyAccountTransactionCell == null) {
        break missingId;
      }
      LayoutLoyaltyAccountTransactionsCellBinding binding_loyaltyAccountTransactionCell = LayoutLoyaltyAccountTransactionsCellBinding.bind(loyaltyAccountTransactionCell);

      id = R.id.loyaltyAccountWalletCell;
      View loyaltyAccountWalletCell = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyAccountWalletCell == null) {
        break missingId;
      }
      LayoutLoyaltyAccountWalletCellBinding binding_loyaltyAccountWalletCell = LayoutLoyaltyAccountWalletCellBinding.bind(loyaltyAccountWalletCell);

      id = R.id.loyaltyQuestionsCellLayout;
      View loyaltyQuestionsCellLayout = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyQuestionsCellLayout == null) {
        break missingId;
      }
      CellLoyaltyAccountQuestionsBinding binding_loyaltyQuestionsCellLayout = CellLoyaltyAccountQuestionsBinding.bind(loyaltyQuestionsCellLayout);

      id = R.id.memberSinceTextView;
      NomNomTextView memberSinceTextView = ViewBindings.findChildViewById(rootView, id);
      if (memberSinceTextView == null) {
        break missingId;
      }

      id = R.id.verticalDivider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      // Reached only after every check has passed; the cast throws ClassCastException if the
      // layout's root is not a NestedScrollView.
      return new FragmentLoyaltyAccountBinding((NestedScrollView) rootView,
          LoyaltyAccountCustomerNameText, LoyaltyAccountIhopLogo, LoyaltyAccountMainCell,
          LoyaltyAccountMainCellBackground, LoyaltyIbopIcon, binding_cellLoyaltyZeroState,
          loyaltyAccountAllViews, loyaltyAccountDescriptionText, loyaltyAccountOrderNowButton,
          loyaltyAccountPancoinAmount, loyaltyAccountPancoinCollectionCell,
          loyaltyAccountPancoinImage, loyaltyAccountPancoinText, loyaltyAccountProgramDetailsBtn,
          loyaltyAccountTextSubTitle, loyaltyAccountTextTitle, binding_loyaltyAccountTransactionCell,
          binding_loyaltyAccountWalletCell, binding_loyaltyQuestionsCellLayout, memberSinceTextView,
          verticalDivider);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind, and of both inflate overloads through it, see a NullPointerException when
    // the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
