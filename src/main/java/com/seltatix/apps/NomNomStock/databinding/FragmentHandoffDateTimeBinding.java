/*
 * Holds typed references to the views of the fragment_handoff_date_time layout, so callers read
 * fields instead of calling findViewById themselves. A binding is created only by bind, either on
 * an existing root view or through the inflate overloads, which inflate the layout and then
 * delegate to bind. bind checks each required id in a fixed order and throws as soon as one is
 * absent. A binding that is returned therefore has every field set to a non-null view. The private
 * constructor only stores views that bind has already checked, and every field is final, so the
 * binding never changes after it is built.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;

import androidx.viewbinding.ViewBindings;

/**
 * Final, with a private constructor, so an instance comes only from bind or inflate; each public
 * field is named exactly after the layout id that bind looked it up under.
 */
public final class FragmentHandoffDateTimeBinding {
  /**
   * The layout's top-level view, kept private and reached only through getRoot; every public field
   * below is a view found beneath it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The five curbSide fields (description, image, radio button, title and container) are each
   * filled by bind from the id of the same name and, like every public field here, are never null
   * once a binding exists.
   */
  @NonNull
  public final TextView curbSideDescription;

  @NonNull
  public final ImageView curbSideImage;

  @NonNull
  public final RadioButton curbSideRB;

  @NonNull
  public final TextView curbSideTitle;

  @NonNull
  public final ConstraintLayout curbSideView;

  /**
   * dateBackButton and dateCloseButton are plain ImageViews, and the binding sets no listeners on
   * them, so any click handling must be attached by the caller.
   */
  @NonNull
  public final ImageView dateBackButton;

  @NonNull
  public final ImageView dateCloseButton;

  @NonNull
  public final TextView dateTimeAddress;

  @NonNull
  public final TextView dateTimeDistance;

  /**
   * The divider fields are typed only as View, so bind accepts any view class under those ids
   * without a cast failure.
   */
  @NonNull
  public final View dateTimeDivider1;

  @NonNull
  public final View dateTimeDivider2;

  @NonNull
  public final ImageView dateTimeFavorite;

  @NonNull
  public final ImageView dateTimeIcon;

  @NonNull
  public final TextView dateTimeLocationText;

  @NonNull
  public final TextView dateTimePhone;

  /**
   * dateTimeSelection is looked up on its own, like the RadioButton fields; the binding does not
   * record which buttons sit inside this RadioGroup.
   */
  @NonNull
  public final RadioGroup dateTimeSelection;

  @NonNull
  public final TextView dateTimeStoreHours;

  @NonNull
  public final TextView dateTimeStoreName;

  @NonNull
  public final LinearLayout dateTimeStoreSchedule;

  @NonNull
  public final ImageView dateTimeStoreScheduleButton;

  /**
   * dateTimeStoreScheduleClickView is a generic View kept apart from dateTimeStoreScheduleButton,
   * and bind requires both of them to exist.
   */
  @NonNull
  public final View dateTimeStoreScheduleClickView;

  @NonNull
  public final TextView dateTimeText;

  @NonNull
  public final TextView dateTimeTitle;

  /**
   * The five inStore fields follow the same shape as the curbSide ones: a description, an image, a
   * radio button, a title and a ConstraintLayout container.
   */
  @NonNull
  public final TextView inStoreDescription;

  @NonNull
  public final ImageView inStoreImage;

  @NonNull
  public final RadioButton inStoreRB;

  @NonNull
  public final TextView inStoreTitle;

  @NonNull
  public final ConstraintLayout inStoreView;

  @NonNull
  public final TextView methodText;

  @NonNull
  public final View methodTextDivider;

  @NonNull
  public final RadioButton pickUpDateTimeASAP;

  /**
   * pickUpDateTimeChangeButton and pickUpMenuButton are typed as NomNomButton, so the layout must
   * declare that class under these ids for bind to succeed.
   */
  @NonNull
  public final NomNomButton pickUpDateTimeChangeButton;

  @NonNull
  public final RadioButton pickUpDateTimeLater;

  @NonNull
  public final NomNomButton pickUpMenuButton;

  @NonNull
  public final TextView textClosingSoon;

  /**
   * Takes one argument per field, in declaration order, and only stores them; it does no null
   * checks of its own and relies on bind having checked every view first.
   */
  private FragmentHandoffDateTimeBinding(@NonNull ScrollView rootView,
      @NonNull TextView curbSideDescription, @NonNull ImageView curbSideImage,
      @NonNull RadioButton curbSideRB, @NonNull TextView curbSideTitle,
      @NonNull ConstraintLayout curbSideView, @NonNull ImageView dateBackButton,
      @NonNull ImageView dateCloseButton, @NonNull TextView dateTimeAddress,
      @NonNull TextView dateTimeDistance, @NonNull View dateTimeDivider1,
      @NonNull View dateTimeDivider2, @NonNull ImageView dateTimeFavorite,
      @NonNull ImageView dateTimeIcon, @NonNull TextView dateTimeLocationText,
      @NonNull TextView dateTimePhone, @NonNull RadioGroup dateTimeSelection,
      @NonNull TextView dateTimeStoreHours, @NonNull TextView dateTimeStoreName,
      @NonNull LinearLayout dateTimeStoreSchedule, @NonNull ImageView dateTimeStoreScheduleButton,
      @NonNull View dateTimeStoreScheduleClickView, @NonNull TextView dateTimeText,
      @NonNull TextView dateTimeTitle, @NonNull TextView inStoreDescription,
      @NonNull ImageView inStoreImage, @NonNull RadioButton inStoreRB,
      @NonNull TextView inStoreTitle, @NonNull ConstraintLayout inStoreView,
      @NonNull TextView methodText, @NonNull View methodTextDivider,
      @NonNull RadioButton pickUpDateTimeASAP, @NonNull NomNomButton pickUpDateTimeChangeButton,
      @NonNull RadioButton pickUpDateTimeLater, @NonNull NomNomButton pickUpMenuButton,
      @NonNull TextView textClosingSoon) {
    this.rootView = rootView;
    this.curbSideDescription = curbSideDescription;
    this.curbSideImage = curbSideImage;
    this.curbSideRB = curbSideRB;
    this.curbSideTitle = curbSideTitle;
    this.curbSideView = curbSideView;
    this.dateBackButton = dateBackButton;
    this.dateCloseButton = dateCloseButton;
    this.dateTimeAddress = dateTimeAddress;
    this.dateTimeDistance = dateTimeDistance;
    this.dateTimeDivider1 = dateTimeDivider1;
    this.dateTimeDivider2 = dateTimeDivider2;
    this.dateTimeFavorite = dateTimeFavorite;
    this.dateTimeIcon = dateTimeIcon;
    this.dateTimeLocationText = dateTimeLocationText;
    this.dateTimePhone = dateTimePhone;
    this.dateTimeSelection = dateTimeSelection;
    this.dateTimeStoreHours = dateTimeStoreHours;
    this.dateTimeStoreName = dateTimeStoreName;
    this.dateTimeStoreSchedule = dateTimeStoreSchedule;
    this.dateTimeStoreScheduleButton = dateTimeStoreScheduleButton;
    this.dateTimeStoreScheduleClickView = dateTimeStoreScheduleClickView;
    this.dateTimeText = dateTimeText;
    this.dateTimeTitle = dateTimeTitle;
    this.inStoreDescription = inStoreDescription;
    this.inStoreImage = inStoreImage;
    this.inStoreRB = inStoreRB;
    this.inStoreTitle = inStoreTitle;
    this.inStoreView = inStoreView;
    this.methodText = methodText;
    this.methodTextDivider = methodTextDivider;
    this.pickUpDateTimeASAP = pickUpDateTimeASAP;
    this.pickUpDateTimeChangeButton = pickUpDateTimeChangeButton;
    this.pickUpDateTimeLater = pickUpDateTimeLater;
    this.pickUpMenuButton = pickUpMenuButton;
    this.textClosingSoon = textClosingSoon;
  }

  /**
   * Returns the root that bind received, the same instance on every call.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached;
   * this is the same as inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentHandoffDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater but always with attach set to false, so the parent can still
   * supply layout params for the root while any attaching is done explicitly below.
   */
  @NonNull
  public static FragmentHandoffDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_handoff_date_time, parent, false);
    // With attachToParent true, parent must be non-null; otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if an id is missing the root is already inside parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * Looks up each of the 35 required ids with ViewBindings.findChildViewById, which returns null
   * when no descendant has that id, and returns a binding only when every lookup succeeds.
   */
  @NonNull
  public static FragmentHandoffDateTimeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, for use in the error message.
    int id;
    // Labeled block: any failed lookup breaks out of it, skipping the constructor and falling
    // through to the throw below. Reaching the return therefore means no break happened.
    missingId: {
      // Lookups run in declaration order, so when several ids are missing only the first one is
      // reported. For example, if both curbSideDescription and textClosingSoon are absent, the
      // message names curbSideDescription.
      id = R.id.curbSideDescription;
      TextView curbSideDescription = ViewBindings.findChildViewById(rootView, id);
      if (curbSideDescription == null) {
        break missingId;
      }

      id = R.id.curbSideImage;
      ImageView curbSideImage = ViewBindings.findChildViewById(rootView, id);
      if (curbSideImage == null) {
        break missingId;
      }

      id = R.id.curbSideRB;
      RadioButton curbSideRB = ViewBindings.findChildViewById(rootView, id);
      if (curbSideRB == null) {
        break missingId;
      }

      id = R.id.curbSideTitle;
      TextView curbSideTitle = ViewBindings.findChildViewById(rootView, id);
      if (curbSideTitle == null) {
        break missingId;
      }

      id = R.id.curbSideView;
      ConstraintLayout curbSideView = ViewBindings.findChildViewById(rootView, id);
      if (curbSideView == null) {
        break missingId;
      }

      id = R.id.dateBackButton;
      ImageView dateBackButton = ViewBindings.findChildViewById(rootView, id);
      if (dateBackButton == null) {
        break missingId;
      }

      id = R.id.dateCloseButton;
      ImageView dateCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (dateCloseButton == null) {
        break missingId;
      }

      id = R.id.dateTimeAddress;
      TextView dateTimeAddress = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeAddress == null) {
        break missingId;
      }

      id = R.id.dateTimeDistance;
      TextView dateTimeDistance = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeDistance == null) {
        break missingId;
      }

      id = R.id.dateTimeDivider1;
      View dateTimeDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeDivider1 == null) {
        break missingId;
      }

      id = R.id.dateTimeDivider2;
      View dateTimeDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeDivider2 == null) {
        break missingId;
      }

      id = R.id.dateTimeFavorite;
      ImageView dateTimeFavorite = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeFavorite == null) {
        break missingId;
      }

      id = R.id.dateTimeIcon;
      ImageView dateTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeIcon == null) {
        break missingId;
      }

      id = R.id.dateTimeLocationText;
      TextView dateTimeLocationText = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeLocationText == null) {
        break missingId;
      }

      id = R.id.dateTimePhone;
      TextView dateTimePhone = ViewBindings.findChildViewById(rootView, id);
      if (dateTimePhone == null) {
        break missingId;
      }

      // Only the presence of the RadioGroup is checked here; its children and current checked
      // state are not examined.
      id = R.id.dateTimeSelection;
      RadioGroup dateTimeSelection = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeSelection == null) {
        break missingId;
      }

      id = R.id.dateTimeStoreHours;
      TextView dateTimeStoreHours = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeStoreHours == null) {
        break missingId;
      }

      id = R.id.dateTimeStoreName;
      TextView dateTimeStoreName = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeStoreName == null) {
        break missingId;
      }

      id = R.id.dateTimeStoreSchedule;
      LinearLayout dateTimeStoreSchedule = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeStoreSchedule == null) {
        break missingId;
      }

      id = R.id.dateTimeStoreScheduleButton;
      ImageView dateTimeStoreScheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeStoreScheduleButton == null) {
        break missingId;
      }

      id = R.id.dateTimeStoreScheduleClickView;
      View dateTimeStoreScheduleClickView = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeStoreScheduleClickView == null) {
        break missingId;
      }

      id = R.id.dateTimeText;
      TextView dateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeText == null) {
        break missingId;
      }

      id = R.id.dateTimeTitle;
      TextView dateTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTitle == null) {
        break missingId;
      }

      id = R.id.inStoreDescription;
      TextView inStoreDescription = ViewBindings.findChildViewById(rootView, id);
      if (inStoreDescription == null) {
        break missingId;
      }

      id = R.id.inStoreImage;
      ImageView inStoreImage = ViewBindings.findChildViewById(rootView, id);
      if (inStoreImage == null) {
        break missingId;
      }

      id = R.id.inStoreRB;
      RadioButton inStoreRB = ViewBindings.findChildViewById(rootView, id);
      if (inStoreRB == null) {
        break missingId;
      }

      id = R.id.inStoreTitle;
      TextView inStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (inStoreTitle == null) {
        break missingId;
      }

      id = R.id.inStoreView;
      ConstraintLayout inStoreView = ViewBindings.findChildViewById(rootView, id);
      if (inStoreView == null) {
        break missingId;
      }

      id = R.id.methodText;
      TextView methodText = ViewBindings.findChildViewById(rootView, id);
      if (methodText == null) {
        break missingId;
      }

      id = R.id.methodTextDivider;
      View methodTextDivider = ViewBindings.findChildViewById(rootView, id);
      if (methodTextDivider == null) {
        break missingId;
      }

      id = R.id.pickUpDateTimeASAP;
      RadioButton pickUpDateTimeASAP = ViewBindings.findChildViewById(rootView, id);
      if (pickUpDateTimeASAP == null) {
        break missingId;
      }

      id = R.id.pickUpDateTimeChangeButton;
      // The target type is inferred from the variable, so a view of another class under this id
      // ends in ClassCastException rather than a null result and the missing-id message.
      NomNomButton pickUpDateTimeChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (pickUpDateTimeChangeButton == null) {
        break missingId;
      }

      id = R.id.pickUpDateTimeLater;
      RadioButton pickUpDateTimeLater = ViewBindings.findChildViewById(rootView, id);
      if (pickUpDateTimeLater == null) {
        break missingId;
      }

      id = R.id.pickUpMenuButton;
      NomNomButton pickUpMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (pickUpMenuButton == null) {
        break missingId;
      }

      // This is the last check; if it passes, all 35 views are present.
      id = R.id.textClosingSoon;
      TextView textClosingSoon = ViewBindings.findChildViewById(rootView, id);
      if (textClosingSoon == null) {
        break missingId;
      }

      // The cast to ScrollView happens only after every lookup has succeeded, so a root of another
      // type surfaces as ClassCastException, not as a missing-id error.
      return new FragmentHandoffDateTimeBinding((ScrollView) rootView, curbSideDescription,
          curbSideImage, curbSideRB, curbSideTitle, curbSideView, dateBackButton, dateCloseButton,
          dateTimeAddress, dateTimeDistance, dateTimeDivider1, dateTimeDivider2, dateTimeFavorite,
          dateTimeIcon, dateTimeLocationText, dateTimePhone, dateTimeSelection, dateTimeStoreHours,
          dateTimeStoreName, dateTimeStoreSchedule, dateTimeStoreScheduleButton,
          dateTimeStoreScheduleClickView, dateTimeText, dateTimeTitle, inStoreDescription,
          inStoreImage, inStoreRB, inStoreTitle, inStoreView, methodText, methodTextDivider,
          pickUpDateTimeASAP, pickUpDateTimeChangeButton, pickUpDateTimeLater, pickUpMenuButton,
          textClosingSoon);
    }
    // Reached only through a break. getResourceName turns the int id left in id into its full name
    // in the package:type/entry form, ending in id/dateTimePhone when that lookup was the one that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Produces a message such as "Missing required view with ID: <package>:id/dateTimePhone", with
    // the full resource name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
