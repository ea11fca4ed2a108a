/*
 * Shows a title and a block of HTML text on a full screen. show packs both into a bundle under
 * "title" and "text" and starts this activity through TransitionManager. onCreate inflates the
 * layout and then reads the same keys back from TransitionManager's bundle.
 */
package com.seltatix.apps.NomNomStock.Views.More;

import android.app.Activity;
import android.os.Bundle;

import com.seltatix.apps.NomNomStock.Utils.TextViewUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.databinding.ActivityTextFullscreenBinding;

public class FullScreenTextActivity extends BaseActivity {
    private ActivityTextFullscreenBinding binding;
    public static void show(Activity activity, String title, String text) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("text", text);
        TransitionManager.startActivity(activity, FullScreenTextActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTextFullscreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Has to run after the binding is set, because it writes into binding.textView.
        populateFromBundle();
    }

    private void populateFromBundle() {
        Bundle bundle = TransitionManager.getBundle(this);
        // With no bundle, the title and text view keep whatever the layout and base activity give
        // them.
        if (bundle != null) {
            String title = bundle.getString("title");
            String text = bundle.getString("text");

            setTitle(title);
            TextViewUtils.setHtml(binding.textView, text);
        }
    }
}
