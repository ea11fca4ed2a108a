package com.seltatix.apps.NomNomStock.Views.Rewards;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;
import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Model.LoyaltyRedemption;
import com.seltatix.apps.NomNomStock.Model.LoyaltyReward;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;
import com.seltatix.apps.NomNomStock.Utils.QRCodeGenerator;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.databinding.ActivityRewardDetailBinding;

import org.parceler.Parcels;

import java.util.Calendar;
import java.util.Date;

/**
 * Shows one loyalty reward or offer from the rewards and check-in screens: its image, name,
 * message and dates, and for a reward already redeemed for the store, the code to scan at the
 * counter. Applying a reward to an order happens on the basket's reward screen, so this screen
 * has no apply button.
 */
public class RewardDetailActivity extends BaseActivity {

    private ActivityRewardDetailBinding binding;
    private LoyaltyReward reward;

    public static void show(Activity source, LoyaltyReward reward) {
        // Does nothing for a null reward, a null source or a source activity that is finishing.
        if (null != reward && null != source && !source.isFinishing()) {
            Bundle args = new Bundle();
            args.putParcelable("loyaltyReward", Parcels.wrap(reward));
            TransitionManager.startActivity(source, RewardDetailActivity.class, args);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRewardDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getString(R.string.rewardTitle));

        reward = Parcels.unwrap(TransitionManager.getBundle(this).getParcelable("loyaltyReward"));
        if (null == reward) {
            finish();
            return;
        }
        Analytics.getInstance().trackViewReward(reward.getRewardId());

        binding.applyButton.setVisibility(View.GONE);
        binding.removeButton.setVisibility(View.GONE);
        setUpView();
    }

    public void setUpView() {
        setTitle(getString(reward.getCampaignType() == LoyaltyReward.LoyaltyRewardCampaign.Loyalty ? R.string.rewardCampaignType : R.string.offerCampaignType));

        String imageUrl = reward.getImageUrl();
        if (null != imageUrl && !imageUrl.isEmpty()) {
            Picasso.get()
                    .load(imageUrl)
                    .placeholder(R.drawable.card_loading)
                    .error(R.drawable.card_loading)
                    .into(binding.bckImage);
        }

        Date expiry = reward.getExpiresOn();
        if (reward.isFuture()) {
            String startDate = FormatterMap.getFormattedDate(reward.getAvailableFrom(), FormatterMap.FormattingType.MonthAndDayAndYear);
            binding.rewardDate.setText(String.format(getString(R.string.rewardAvailableFrom), startDate));
            binding.rewardDate.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        } else if (reward.isAvailableNow() && expiry != null) {
            String expiryDate = FormatterMap.getFormattedDate(expiry, FormatterMap.FormattingType.MonthAndDayAndYear);
            binding.rewardDate.setText(String.format(getString(R.string.rewardValidThrough), expiryDate));
            // Less than a week left, in seconds, shows in the error colour.
            long timeRemaining = (expiry.getTime() - Calendar.getInstance().getTime().getTime()) / 1000;
            binding.rewardDate.setTextColor(ContextCompat.getColor(this, timeRemaining < 604800 ? R.color.colorError : R.color.colorPrimary));
        } else {
            binding.rewardDate.setText("");
        }

        binding.rewardName.setText(reward.getName());
        binding.rewardMessage.setText(reward.getDescription());
        showRedemptionCode();
    }

    /**
     * The code is shown only for a reward usable in the store that carries a redemption with a
     * tracking code.
     */
    private void showRedemptionCode() {
        LoyaltyRedemption redemption = reward.getLoyaltyRedemption();
        String code = redemption == null ? null : redemption.getTrackingCode();
        if (!reward.isForInStores() || code == null || code.isEmpty()) {
            binding.qrCodeContainer.setVisibility(View.GONE);
            return;
        }
        int size = NomNomApplication.getAppContext().getResources().getDisplayMetrics().widthPixels / 2;
        Bitmap bitmap = QRCodeGenerator.encodeAsBitmap(code, size);
        if (bitmap == null) {
            binding.qrCodeContainer.setVisibility(View.GONE);
            return;
        }
        binding.qrCodeContainer.setVisibility(View.VISIBLE);
        binding.qrCode.setImageBitmap(bitmap);
    }
}
