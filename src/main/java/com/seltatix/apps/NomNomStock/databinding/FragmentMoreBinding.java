/*
 * Holds typed references to the views of the fragment_more layout, whose root is a ScrollView.
 * inflate builds R.layout.fragment_more and passes the result to bind; bind can also be called
 * directly on an existing root. bind looks up eighteen required children in a fixed order and
 * either passes all of them to the private constructor or throws, naming the first ID it could not
 * find. The fields are final and assigned only there, so a binding object keeps the same views for
 * its whole life.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class FragmentMoreBinding {
  @NonNull
  public final ConstraintLayout aboutUsContainer;

  @NonNull
  public final ConstraintLayout accountContainer;

  @NonNull
  public final ConstraintLayout contactUsContainer;

  /**
   * facebook, instagram and twitter are bound as ImageView, so bind's casts accept ImageView or
   * any subclass of it for these IDs.
   */
  @NonNull
  public final ImageView facebook;

  @NonNull
  public final ConstraintLayout favoritesRecentContainer;

  @NonNull
  public final ConstraintLayout giftCardContainer;

  @NonNull
  public final ConstraintLayout helpContainer;

  @NonNull
  public final ImageView instagram;

  @NonNull
  public final ConstraintLayout legalContainer;

  @NonNull
  public final ConstraintLayout locationsContainer;

  /**
   * logoutButton and versionText use the app's own NomNomButton and NomNomTextView classes; a
   * plain Button or TextView with these IDs would fail the cast in bind.
   */
  @NonNull
  public final NomNomButton logoutButton;

  @NonNull
  public final ConstraintLayout nutritionContainer;

  @NonNull
  public final ConstraintLayout otherContainer;

  @NonNull
  public final ConstraintLayout profileContainer;

  /**
   * The cast in bind requires at least AppCompatTextView for profileText, while titleMore needs
   * only TextView.
   */
  @NonNull
  public final AppCompatTextView profileText;

  @NonNull
  public final TextView titleMore;

  @NonNull
  public final ImageView twitter;

  @NonNull
  public final NomNomTextView versionText;

  /**
   * Private, so instances come only from bind, and every argument has already been checked
   * non-null there.
   */
  private FragmentMoreBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout aboutUsContainer, @NonNull ConstraintLayout accountContainer,
      @NonNull ConstraintLayout contactUsContainer, @NonNull ImageView facebook,
      @NonNull ConstraintLayout favoritesRecentContainer,
      @NonNull ConstraintLayout giftCardContainer, @NonNull ConstraintLayout helpContainer,
      @NonNull ImageView instagram, @NonNull ConstraintLayout legalContainer,
      @NonNull ConstraintLayout locationsContainer, @NonNull NomNomButton logoutButton,
      @NonNull ConstraintLayout nutritionContainer, @NonNull ConstraintLayout otherContainer,
      @NonNull ConstraintLayout profileContainer, @NonNull AppCompatTextView profileText,
      @NonNull TextView titleMore, @NonNull ImageView twitter,
      @NonNull NomNomTextView versionText) {
    this.rootView = rootView;
    this.aboutUsContainer = aboutUsContainer;
    this.accountContainer = accountContainer;
    this.contactUsContainer = contactUsContainer;
    this.facebook = facebook;
    this.favoritesRecentContainer = favoritesRecentContainer;
    this.giftCardContainer = giftCardContainer;
    this.helpContainer = helpContainer;
    this.instagram = instagram;
    this.legalContainer = legalContainer;
    this.locationsContainer = locationsContainer;
    this.logoutButton = logoutButton;
    this.nutritionContainer = nutritionContainer;
    this.otherContainer = otherContainer;
    this.profileContainer = profileContainer;
    this.profileText = profileText;
    this.titleMore = titleMore;
    this.twitter = twitter;
    this.versionText = versionText;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Assigned once in the constructor from the view given to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container LayoutParams at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so root is the layout's own ScrollView rather than the
    // parent; parent, when given, only supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    // Attaching is done here instead of by inflate, so parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the ID to id before searching, so a break exits the block with id naming
    // the view that was missing, and the code after it reports exactly that one.
    missingId: {
      id = R.id.aboutUsContainer;
      ConstraintLayout aboutUsContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (aboutUsContainer == null) {
        break missingId;
      }

      id = R.id.accountContainer;
      ConstraintLayout accountContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (accountContainer == null) {
        break missingId;
      }

      id = R.id.contactUsContainer;
      ConstraintLayout contactUsContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contactUsContainer == null) {
        break missingId;
      }

      id = R.id.facebook;
      ImageView facebook = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.favoritesRecentContainer;
      ConstraintLayout favoritesRecentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (favoritesRecentContainer == null) {
        break missingId;
      }

      id = R.id.giftCardContainer;
      ConstraintLayout giftCardContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (giftCardContainer == null) {
        break missingId;
      }

      id = R.id.helpContainer;
      ConstraintLayout helpContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (helpContainer == null) {
        break missingId;
      }

      id = R.id.instagram;
      ImageView instagram = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.legalContainer;
      ConstraintLayout legalContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (legalContainer == null) {
        break missingId;
      }

      id = R.id.locationsContainer;
      ConstraintLayout locationsContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (locationsContainer == null) {
        break missingId;
      }

      id = R.id.logoutButton;
      // A view with this ID of a different class makes the cast throw ClassCastException instead
      // of taking the missing-view path.
      NomNomButton logoutButton = (NomNomButton) ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.nutritionContainer;
      ConstraintLayout nutritionContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (nutritionContainer == null) {
        break missingId;
      }

      id = R.id.otherContainer;
      ConstraintLayout otherContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (otherContainer == null) {
        break missingId;
      }

      id = R.id.profileContainer;
      ConstraintLayout profileContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.profileText;
      AppCompatTextView profileText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (profileText == null) {
        break missingId;
      }

      id = R.id.title_more;
      TextView titleMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleMore == null) {
        break missingId;
      }

      id = R.id.twitter;
      ImageView twitter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      id = R.id.versionText;
      NomNomTextView versionText = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // Runs only after all eighteen lookups succeed; the root cast fails if the layout's top
      // element is not a ScrollView.
      return new FragmentMoreBinding((ScrollView) rootView, aboutUsContainer, accountContainer,
          contactUsContainer, facebook, favoritesRecentContainer, giftCardContainer, helpContainer,
          instagram, legalContainer, locationsContainer, logoutButton, nutritionContainer,
          otherContainer, profileContainer, profileText, titleMore, twitter, versionText);
    }
    // getResourceName turns the stored ID into "package:id/name"; a missing twitter view is
    // therefore reported with a name ending in "id/twitter".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
