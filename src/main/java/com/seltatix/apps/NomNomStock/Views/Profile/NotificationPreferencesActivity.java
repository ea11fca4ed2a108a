/*
 * Shows and edits the signed-in user's contact options. On create it fetches them off the main
 * thread behind a loading dialog, then sets the email switch and registers itself as the listener
 * on both switches. Any toggle marks the screen changed, but only the email switch writes into the
 * shared contactOptions. Pressing back sends the options to the user service if anything changed,
 * and leaves only after that update succeeds; on failure it shows an error and stays. The changed
 * flag and contactOptions are the state shared between the load, the listener and the save.
 */
package com.seltatix.apps.NomNomStock.Views.Profile;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.seltatix.apps.NomNomStock.Model.ContactOptions;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.databinding.ActivityNotificationPrefsBinding;

public class NotificationPreferencesActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener{

    /**
     * Set by any switch toggle and cleared after a successful save; it decides whether back sends
     * a network update or just leaves.
     */
    private boolean changed = false;
    private ActivityNotificationPrefsBinding binding;
    /**
     * Null until the load finishes; after a save it is replaced by the object the service returns.
     */
    ContactOptions contactOptions;
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityNotificationPrefsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        
        setTitle(getString(R.string.notificationPrefTitle));
        loadData();
    }

    /**
     * Back never leaves directly; leaving goes through saveChanges so that unsaved edits are sent
     * first.
     */
    @Override
    public void onBackPressed() {
        saveChanges();
    }

    /**
     * If the update fails, changed stays true, so the next back press tries the save again.
     */
    private void saveChanges() {
        if (changed) {
            LoadingDialog.show(this, getString(R.string.notificationPrefStatus));

            AsyncLoader.load(new AsyncLoader.SyncBlock() {
                @Override
                public void run() throws Exception {
                    // The returned object replaces the local one, so later edits apply to what the
                    // service sent back.
                    contactOptions = UserService.sharedInstance().updateContactOptions(contactOptions);
                }
            }, new AsyncLoader.CompletionBlock() {
                @Override
                public void run(Exception exception) {
                    LoadingDialog.dismiss();
                    if (exception == null) {
                        changed = false;
                        navigateToParent();
                    } else {
                        NomNomUtils.showErrorAlert(NotificationPreferencesActivity.this, exception);
                    }
                }
            });

        } else {
            navigateToParent();
        }
    }

    private void loadData() {
        // With no signed-in user nothing loads, contactOptions stays null and
        // setUpNotificationStatus never runs, so the switches get no listener from this class.
        if (UserService.sharedInstance().getLoggedInUser() == null) {
            return;
        }

        LoadingDialog.show(this, getString(R.string.pleaseWait));
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                contactOptions = UserService.sharedInstance().getContactOptions();
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception exception) {
                LoadingDialog.dismiss();
                if (exception == null) {
                    setUpNotificationStatus();
                } else {
                    NomNomUtils.showErrorAlert(NotificationPreferencesActivity.this, exception);
                }
            }
        });
    }

    /**
     * Both switches report here, but only the email switch updates contactOptions; a push toggle
     * only marks the screen changed, so the save sends the options as they were loaded.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.emailSubscription) {
            contactOptions.optin = isChecked;
            if (isChecked) {
                binding.emailText.setVisibility(View.VISIBLE);
            } else {
                binding.emailText.setVisibility(View.INVISIBLE);
            }
        }

        changed = true;
    }

    /**
     * setChecked runs before the listeners are attached, so setting the initial state does not
     * mark the screen changed; in the other order, every visit would trigger a save on back.
     */
    public void setUpNotificationStatus() {
        // Returns early when the load produced no options, which leaves the switches without
        // listeners.
        if (contactOptions == null) {
            return;
        }
        binding.emailSubscription.setChecked(contactOptions.optin);

        binding.pushNotifications.setOnCheckedChangeListener(this);
        binding.emailSubscription.setOnCheckedChangeListener(this);
        if (contactOptions.optin) {
            binding.emailText.setVisibility(View.VISIBLE);
        } else {
            binding.emailText.setVisibility(View.INVISIBLE);
        }
    }
}
