/*
 * An EditText that broadcasts the app's BackButtonPressed notification whenever the back key
 * reaches it before the input method.
 */
package com.seltatix.apps.NomNomStock.Views.Store.StoreSearch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.R;

public class CustomEditText extends AppCompatEditText {

	Context context;

	public CustomEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			NomNomNotificationManager.sendBroadcast(context, context.getString(R.string.BackButtonPressed));
		}
		// Returning false leaves the key event unconsumed, so the input method and the view still
		// handle back as usual.
		return false;
	}
}
