/*
 * Builds and shows a custom alert dialog from an inflated layout with a title, a message and up to
 * two buttons, then sizes its window to a fixed width. The public overloads fill in defaults and
 * funnel into the nine-argument showAlert, which does all the work. Helpers hide a missing title
 * or button, stretch a lone or stacked button to full width, and wire each button to its listener
 * or to dismissing the dialog. setStyle must be called before any dialog is shown, because the
 * style value picks the positive button's background.
 */
package com.seltatix.apps.NomNomStock.Utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

public class BYODAlertViewUtils {

    /**
     * Compared with equals in showAlert, so it must be non-null by the time a dialog is built.
     */
    static String style;

    public static void setStyle(String appRef) {
        style = appRef;
    }

    /**
     * Labels the positive button "Okay" and adds no negative button.
     */
    public static AlertDialog showAlert(final Activity activity,
                                        String message,
                                        String title,
                                        View.OnClickListener positiveListener,
                                        boolean cancelable) {
        return showAlert(activity, message, title, "Okay", positiveListener, cancelable);
    }

    public static AlertDialog showAlert(final Activity activity,
                                        String message,
                                        String title) {
        // With no positive listener the button only dismisses, and the dialog is cancelable.
        return showAlert(activity, message, title, null, true);
    }

    public static AlertDialog showAlert(final Activity activity,
                                        String message) {
        // With a null title the heading view is hidden, so only the message and a dismissing
        // "Okay" button appear.
        return showAlert(activity, message, null);
    }

    public static AlertDialog showAlert(Activity activity, String message, String title, String positiveButtonTitle, View.OnClickListener positiveListener,
                                              String negativeButtonTitle, final View.OnClickListener negativeListener, boolean cancelable, boolean alignVertical){
        // Returns null without showing anything when the activity is null or finishing, so callers
        // must handle a null dialog.
        if (activity != null && !activity.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            LayoutInflater inflater = activity.getLayoutInflater();
            View view = inflater.inflate(R.layout.byod_generic_alert_view, null);
            final NomNomButton positiveButton = view.findViewById(R.id.positiveButton);
            final NomNomButton negativeButton = view.findViewById(R.id.negativeButton);
            NomNomTextView titleView = view.findViewById(R.id.heading);
            NomNomTextView textView = view.findViewById(R.id.content);
            LinearLayout linearLayout = view.findViewById(R.id.buttonContainer);

            // Only the exact value "APPB" selects the first background; any other style gets the
            // second.
            if (style.equals("APPB")) {
                positiveButton.setBackgroundResource(R.drawable.applebees_positive_button);
            } else {
                positiveButton.setBackgroundResource(R.drawable.ihop_positive_button);
            }

            int dpValue = 15;
            int margin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, activity.getResources().getDisplayMetrics()));

            // Stacks the buttons; otherwise the layout's own orientation is kept.
            if(alignVertical){
                linearLayout.setOrientation(LinearLayout.VERTICAL);
            }

            textView.setText(message);
            setTextOrHide(title, titleView);

            // Each call passes the other button's title so the helper can tell whether this button
            // is alone in the row.
            configureButton(negativeButtonTitle, negativeButton, positiveButtonTitle, alignVertical);
            configureButton(positiveButtonTitle, positiveButton, negativeButtonTitle, alignVertical);

            builder.setView(view);
            builder.setCancelable(cancelable);

            // The focus and window calls below work on the shown dialog, so they come after
            // show().
            final AlertDialog alertDialog = builder.show();
            //dialog accessibility
            titleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
            titleView.requestFocus();
            textView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
            textView.requestFocus();
            // A transparent window background leaves only the inflated layout visible.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // A non-null listener replaces the default dismissal, so clicking that button does not
            // close the dialog unless the listener does so.
            setButtonAction(positiveListener, alertDialog, positiveButton);

            setButtonAction(negativeListener, alertDialog, negativeButton);

            int dialogWidth = 300;
            // Converts 300 dp to pixels by screen density; at density 2.0 that is 600 px, while
            // the height wraps the content.
            int width = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dialogWidth, activity.getResources().getDisplayMetrics()));

            alertDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            return alertDialog;
        }
        return null;
    }

    /**
     * Shows a non-cancelable dialog with stacked buttons: "Pay From Table" runs positiveListener
     * and "Dismiss" runs negativeLister, and either button simply dismisses when its listener is
     * null.
     */
    public static AlertDialog showPayFromTableAlert(final Activity activity,
                                                     View.OnClickListener positiveListener, View.OnClickListener negativeLister,
                                                     String message){
        String title = "Ready to Pay?";
        String cancel = "Pay From Table";
        String ok = "Dismiss";
        return showAlert(activity, message, title, cancel, positiveListener, ok, negativeLister, false, true);
    }

    public static AlertDialog showAlert(Activity activity, String message, String title,String positiveButtonTitle, View.OnClickListener positiveListener, boolean cancelable){
        // No negative button and a horizontal layout, so the positive button alone stretches to
        // full width.
        return showAlert(activity, message, title, positiveButtonTitle, positiveListener, null, null, cancelable, false);
    }

    static void setButtonAction(View.OnClickListener positiveListener, final AlertDialog alertDialog, NomNomButton positiveButton) {
        if (positiveListener == null) {
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
        }else{
            positiveButton.setOnClickListener(positiveListener);
        }
    }

    static void configureButton(String buttonTitle, NomNomButton button, String oppositeButtonTitle, Boolean alignVertically) {
        // A null title sets the button to GONE, so it takes no space in the row.
        if (buttonTitle == null) {
            button.setVisibility(View.GONE);
        } else {
            button.setText(buttonTitle);
            // For example, "Okay" with a null opposite title gives a full-width button, while two
            // titles side by side keep the layout's own sizes.
            if(oppositeButtonTitle == null || alignVertically) {
                ViewGroup.LayoutParams params = button.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                button.setLayoutParams(params);
            }
        }
    }

    static void setTextOrHide(String message, NomNomTextView textView) {
        if (message == null) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(message);
        }
    }
}
