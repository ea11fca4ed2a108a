/*
 * Detail screen for one loyalty reward, launched by show() with the reward wrapped in the launch
 * extras. onCreate unwraps the reward, logs a view event and fills in the image, dates and text.
 * It then shows the apply or the remove button, depending on whether the checkout basket already
 * holds the reward. Both buttons lead to one toggle that removes or applies a reward through the
 * checkout service behind a loading dialog. The toggle goes back on success; on failure it shows
 * an alert and logs a reward error.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Basket;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;
import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.LoyaltyReward;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.ui.base.BaseActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;

import org.parceler.Parcels;

import java.util.Calendar;
import java.util.Date;

public class BasketRewardDetailActivity extends BaseActivity {
    @BindView(R.id.qrCode)
    ImageView qrCode;
    @BindView(R.id.bckImage)
    ImageView backgroundImage;
    @BindView(R.id.rewardDate)
    TextView date;
    @BindView(R.id.applyButton)
    Button applyButton;
    @BindView(R.id.removeButton)
    Button removeButton;
    @BindView(R.id.rewardName)
    TextView rewardName;
    @BindView(R.id.rewardMessage)
    TextView rewardMessage;

    /**
     * Set in onCreate from the launch extras and read by every later method; past that point it is
     * non-null, because a null reward finishes the screen early.
     */
    private LoyaltyReward reward;

    private void applyOrRemoveReward() {
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                Basket basket = CheckoutService.sharedInstance().getBasket();
                // The basket is read again when this block runs rather than cached, so the choice
                // follows its current state; a null basket leads to apply.
                if (null != basket && basket.hasApplied(reward)) {
                    CheckoutService.sharedInstance().removeReward(basket.appliedRewards.get(0));
                } else {
                    CheckoutService.sharedInstance().applyReward(reward);
                }
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception e) {
                LoadingDialog.dismiss();

                if (null != e){
                    NomNomUtils.showErrorAlert(BasketRewardDetailActivity.this, e);
                    Analytics.getInstance().trackRewardError(reward.getRewardId(), e.getMessage());
                } else {
                    onBackPressed();
                }
            }
        });
    }

    /**
     * Does nothing when the reward or the source is null or the source is finishing, so callers
     * need no checks of their own.
     */
    public static void show(Activity source, LoyaltyReward reward){
        if(null != reward && null != source && !source.isFinishing()){
            Bundle args = new Bundle();
            args.putParcelable("loyaltyReward", Parcels.wrap(reward));
            TransitionManager.startActivity(source, BasketRewardDetailActivity.class, args);
        }
    }

    /**
     * Exactly one of the two buttons is visible; INVISIBLE rather than GONE keeps the hidden
     * button's space in the layout.
     */
    private void updateActionButtons() {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (null != basket && basket.hasApplied(reward)) {
            removeButton.setVisibility(View.VISIBLE);
            applyButton.setVisibility(View.INVISIBLE);
        } else {
            applyButton.setVisibility(View.VISIBLE);
            removeButton.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick
    public void onAddClick(View view){
        applyOrRemoveReward();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_detail);
        ButterKnife.bind(this);
        setTitle(getString(R.string.rewardTitle));

        reward = Parcels.unwrap(getIntent().getExtras().getParcelable("loyaltyReward"));
        // A reward that unwraps to null closes the screen before any view is filled, so later
        // methods never dereference a null reward.
        if (null == reward) {
            finish();
            return;
        }
        Analytics.getInstance().trackViewReward(reward.getRewardId());

        setUpView();
        updateActionButtons();
    }

    @OnClick
    public void onRemoveClick(View view){
        applyOrRemoveReward();
    }

    @Override
    protected boolean isBackNavigationEnabled() {
        return true;
    }

    public void setUpView() {
        qrCode.setVisibility(View.GONE);
        // Replaces the title set in onCreate: Loyalty campaigns get one label, and every other
        // campaign type gets the offer label.
        setTitle(getString(reward.getCampaignType() == LoyaltyReward.LoyaltyRewardCampaign.Loyalty ? R.string.rewardCampaignType : R.string.offerCampaignType));

        String imageUrl = reward.getImageUrl();
        // Without an image URL the background keeps whatever the layout gives it; the loading card
        // serves as both placeholder and error image.
        if (null != imageUrl) {
            Picasso.get()
                    .load(imageUrl)
                    .placeholder(R.drawable.card_loading)
                    .error(R.drawable.card_loading)
                    .into(backgroundImage);
        }
        Date expiry = reward.getExpiresOn();
        Date availableFrom = reward.getAvailableFrom();

        // A future reward shows its start date and gets a disabled apply button;
        // setActivated(false) also clears the activated styling state.
        if (reward.isFuture()) {
            String startDate = FormatterMap.getFormattedDate(availableFrom, FormatterMap.FormattingType.MonthAndDayAndYear);
            date.setText(String.format(getString(R.string.rewardAvailableFrom), startDate));
            date.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            applyButton.setActivated(false);
            applyButton.setEnabled(false);
        } else if (reward.isAvailableNow() && expiry != null) {
            String expiryDate = FormatterMap.getFormattedDate(expiry, FormatterMap.FormattingType.MonthAndDayAndYear);
            date.setText(String.format(getString(R.string.rewardValidThrough), expiryDate));
            // less than a week, in seconds
            long timeRemaining = (expiry.getTime() - Calendar.getInstance().getTime().getTime())/1000;
            // 604800 is 7 × 24 × 3600. For example, an expiry 3 days away gives 259200 and the
            // error colour, while 10 days away gives 864000 and the primary colour. An expiry
            // already past gives a negative value and also takes the error colour.
            if (timeRemaining < 604800) {
                date.setTextColor(ContextCompat.getColor(this, R.color.colorError));
            } else {
                date.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            }
        } else {
            // Reached when the reward is neither future nor current with an expiry: the date is
            // blanked and its colour left as it was.
            date.setText("");
        }

        rewardName.setText(reward.getName());
        rewardMessage.setText(reward.getDescription());
    }
}
