/*
 * Shows one redeemable reward and lets the user spend points on it. show() wraps the reward with
 * Parceler into a bundle under "redeemableReward", and loadReward unwraps it from the bundle
 * TransitionManager returns, so the key must match in both places. The purchase button's state
 * comes from cached account points and any existing redemption. A confirmed purchase creates the
 * redemption through RewardService and closes the screen on success.
 */
package com.seltatix.apps.NomNomStock.Views.Rewards.RewardCatalog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Model.LoyaltyRedeemableReward;
import com.seltatix.apps.NomNomStock.Model.LoyaltyRedemption;
import com.seltatix.apps.NomNomStock.Network.Services.RewardService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.databinding.ActivityRedeemableRewardDetailBinding;

import logging.ErrorLogger;
import org.parceler.Parcels;

public class RedeemableRewardDetailActivity extends BaseActivity {
    private ActivityRedeemableRewardDetailBinding binding;

    /**
     * True only when the reward has no redemption yet and the cached redeemable points reach its
     * cost: 80 points against a 100-point reward gives false, 100 gives true. An exception thrown
     * while reading the reward or the account status also yields false, so the button falls back
     * to the locked state.
     */
    private boolean canRedeem() {
        try {
            LoyaltyRedeemableReward reward = loadReward();

            int userPoints = RewardService.sharedInstance().accountStatus(DataOrigin.CachedData).getRedeemablePoints();

            if (hasRedemption() || userPoints < reward.getPointsRequiredToRedeem()) {
                return false;
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Does nothing when no reward can be unwrapped; otherwise fills name, description and image,
     * with a placeholder while Picasso loads, then sets the button state and records a reward
     * view.
     */
    private void populateViews() {
        LoyaltyRedeemableReward reward = loadReward();

        if (reward != null) {
            binding.rewardName.setText(reward.getName());
            binding.rewardMessage.setText(reward.getDescription());

            Picasso.get().load(reward.getRedeemableImageUrl()).placeholder(R.drawable.card_loading).into(binding.rewardImage);
            updatePurchaseButton(reward);
            Analytics.getInstance().trackViewReward(reward.getRedeemableId());
        }
    }

    /**
     * The bundle is read again on every call rather than cached, so canRedeem, findRedemption and
     * showPurchaseConfirmation all see the reward that show() stored.
     */
    private LoyaltyRedeemableReward loadReward() {
        Bundle bundle = TransitionManager.getBundle(this);
        return Parcels.unwrap(bundle.getParcelable("redeemableReward"));
    }

    /**
     * Looks up an existing redemption by this reward's id; errors are logged and treated as no
     * redemption.
     */
    private LoyaltyRedemption findRedemption() {
        try {
            LoyaltyRedeemableReward reward = loadReward();
            return RewardService.sharedInstance().getLoyaltyRedemptionForId(reward.getRedeemableId());
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        return null;
    }

    private boolean hasRedemption() {
        return findRedemption() != null;
    }

    private void onBackClicked(View v) {
        goBack();
    }

    private void onPurchaseClicked(View v) {
        showPurchaseConfirmation();
    }

    /**
     * Three exclusive states, checked in order. An existing redemption hides the button. If
     * canRedeem holds, the button is activated and shows the point cost. Otherwise it shows the
     * locked image, a half-transparent white lock and an unlock-at label.
     */
    private void updatePurchaseButton(LoyaltyRedeemableReward reward) {
        if (hasRedemption()) {
            binding.purchaseBtn.setVisibility(View.GONE);
        } else if (canRedeem()) {
            binding.purchaseBtn.setActivated(true);
            binding.purchaseBtn.setText(String.format(
                    getString(R.string.rewardCatalogPurchasePoints), reward.getPointsRequiredToRedeem()
            ));
        } else {
            binding.lockedImage.setVisibility(View.VISIBLE);
            binding.lockImage.setAlpha(0.5f);
            NomNomUtils.setImageColor(binding.lockImage, R.color.white);
            binding.purchaseBtn.setText(String.format(
                    getString(R.string.rewardCatalogUnlockAt), reward.getPointsRequiredToRedeem()
            ));
        }
    }

    /**
     * Returns without doing anything when either argument is null, so callers need no checks of
     * their own.
     */
    public static void show(Activity activity, LoyaltyRedeemableReward reward) {
        if (reward == null) {
            return;
        }

        if (activity == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("redeemableReward", Parcels.wrap(reward));

        TransitionManager.startActivity(activity, RedeemableRewardDetailActivity.class, bundle);
    }

    /* package */ void goBack() {
        onBackPressed();
    }

    /* package */ void showPurchaseConfirmation() {
        // Asks before spending points; the cancel button is given a null listener, so declining
        // runs no code here.
        final LoyaltyRedeemableReward reward = loadReward();
        String message = String.format(getString(R.string.rewardCatalogPurchaseAlert), reward.getPointsRequiredToRedeem());
        String positiveBtnText = getString(R.string.rewardCatalogPurchase);

        NomNomAlertViewUtils.showAlert(this, message, null,
                positiveBtnText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // A loading dialog covers the screen while the redemption request runs;
                        // the completion block dismisses it before reacting to the result.
                        LoadingDialog.show(RedeemableRewardDetailActivity.this, getString(R.string.pleaseWait));
                        AsyncLoader.load(
                                new AsyncLoader.SyncBlock() {
                                    @Override
                                    public void run() throws Exception {
                                        // The analytics event follows the redemption in the same
                                        // block, so it is recorded only if
                                        // createRedemptionUsingRedeemableId returns without
                                        // throwing.
                                        RewardService.sharedInstance().createRedemptionUsingRedeemableId(reward);
                                        Analytics.getInstance().trackSpendVirtualCurrency(reward.getName(), "points", reward.getPointsRequiredToRedeem());
                                    }
                                },
                                new AsyncLoader.CompletionBlock() {
                                    @Override
                                    public void run(Exception exepction) {
                                        LoadingDialog.dismiss();

                                        // A non-null exception means the redemption failed and is
                                        // shown to the user; otherwise finish() closes the detail
                                        // screen.
                                        if (exepction != null) {
                                            NomNomUtils.showErrorAlert(RedeemableRewardDetailActivity.this, exepction);
                                        } else {
                                            finish();
                                        }
                                    }
                                }

                        );
                    }
                }, getString(R.string.confirmationCancel), null, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before populateViews, which writes straight into its views.
        binding = ActivityRedeemableRewardDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        populateViews();

        final RedeemableRewardDetailActivity self = this;
        binding.backBtn.setOnClickListener(v -> self.onBackClicked(v));
        binding.purchaseBtn.setOnClickListener(v -> self.onPurchaseClicked(v));
    }
}
