/*
 * Builds and shows a custom AlertDialog from the byod_generic_alert_view layout with an optional
 * heading, a body and up to two buttons. Each shorter showAlert overload and showPayFromTableAlert
 * fills in defaults and forwards to the nine-argument showAlert, which inflates the layout, hides
 * the heading or a button whose text is null, picks the positive button background from the static
 * style, wires clicks and sizes the window. setStyle must run before any alert is shown, since
 * style is compared directly.
 */
package com.seltatix.NomNomUISDK.Utils;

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

import com.seltatix.NomNomUISDK.R;
import com.seltatix.NomNomUISDK.Views.NomNomButton;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;

public class BYODAlertViewUtils {

    static String style;

    /**
     * A null handler gets a default that only dismisses; a supplied handler replaces it entirely,
     * so it must dismiss the dialog itself if that is wanted.
     */
    static void setupButtonClick(View.OnClickListener handler, final AlertDialog dialog, NomNomButton view){
        if(handler == null)
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        else
            view.setOnClickListener(handler);

    }

    /**
     * match is the other button's text: when it is null, so this button shows alone, or when
     * buttons are stacked, this button spans the full width. Null content hides the button with
     * GONE so it takes no space.
     */
    static void setupButton(String content,NomNomButton button, String match, Boolean needsStacking){
        if(content == null) {
            button.setVisibility(View.GONE);
        } else {
            button.setText(content);
            if(match == null || needsStacking) {
                ViewGroup.LayoutParams params = button.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                button.setLayoutParams(params);
            }
        }
    }

    static void setupTextView(String content, NomNomTextView textView){
        if(content == null) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(content);
        }

    }

    public static void setStyle(String style){
        BYODAlertViewUtils.style = style;
    }

    /**
     * The parameter named message is the host activity; buttonString becomes the heading and the
     * button text defaults to Okay.
     */
    public static AlertDialog showAlert(Activity message, String alertString, String buttonString, View.OnClickListener buttonPressed, boolean cancelable){
        return showAlert(message, alertString, buttonString,"Okay", buttonPressed, cancelable);
    }

    public static AlertDialog showPayFromTableAlert(Activity message, View.OnClickListener buttonPressed, View.OnClickListener negativeButtonPressed, String tableNumber){
        // The table number is the body; the two buttons are stacked and the dialog cannot be
        // cancelled.
        return showAlert(message, tableNumber, "Ready to Pay?", "Pay From Table", buttonPressed,"Dismiss", negativeButtonPressed, false, true);
    }

    public static AlertDialog showAlert(Activity message, String alertString, String buttonString, String buttonText, View.OnClickListener buttonPressed, boolean cancelable){
        return showAlert(message, alertString, buttonString, buttonText, buttonPressed,null, null, cancelable, false);
    }

    public static AlertDialog showAlert(Activity message, String alertString){
        return showAlert(message, alertString, null);
    }

    public static AlertDialog showAlert(Activity message, String alertString, String buttonString){
        return showAlert(message, alertString, buttonString, null, true);
    }


    public static AlertDialog showAlert(Activity activity, String content, String heading, String buttonText, View.OnClickListener buttonPressed, String negativeButtonText, View.OnClickListener negativeButtonPressed, boolean cancelable, boolean needsStacking){

        // Returns null for a missing or finishing activity, so callers must handle a null dialog.
        if(activity == null || activity.isFinishing())
            return null;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Get the layout inflater
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.byod_generic_alert_view, null);

        NomNomButton button = (NomNomButton) view.findViewById(R.id.positiveButton);
        NomNomButton negativeButton = (NomNomButton) view.findViewById(R.id.negativeButton);
        NomNomTextView header = (NomNomTextView) view.findViewById(R.id.heading);
        NomNomTextView body = (NomNomTextView)view.findViewById(R.id.content);
        LinearLayout container = (LinearLayout) view.findViewById(R.id.buttonContainer);


        // Exactly APPB selects one background; any other value selects the other.
        if(style.equals("APPB")) {
            button.setBackgroundResource(R.drawable.applebees_positive_button);
        } else {
            button.setBackgroundResource(R.drawable.ihop_positive_button);
        }

        int px = Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 15, activity.getResources()
                        .getDisplayMetrics()));

        // In dp, converted below; e.g. 300 dp at density 2.0 gives a 600 px window width.
        int dialogWidth = 300;

        if(needsStacking) {
            container.setOrientation(LinearLayout.VERTICAL);
        }

        body.setText(content);

        setupTextView(heading, header);
        setupButton(negativeButtonText, negativeButton, buttonText, needsStacking);
        setupButton(buttonText, button, negativeButtonText, needsStacking);

        builder.setView(view);
        builder.setCancelable(cancelable);
        final AlertDialog dialog  = builder.show();

        // Focus goes to the header and then the body, so the body ends with focus.
        header.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
        header.requestFocus();

        body.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
        body.requestFocus();

        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setupButtonClick(buttonPressed, dialog, button);
        setupButtonClick(negativeButtonPressed, dialog, negativeButton);


        int width = Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dialogWidth, activity.getResources()
                        .getDisplayMetrics()));

        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

}
