package com.seltatix.apps.NomNomStock.Views.Rewards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.seltatix.apps.NomNomStock.Model.LoyaltyReward;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;
import com.squareup.picasso.Picasso;

import java.util.Date;

/**
 * The card of one reward in the reward lists: its picture, name and dates, and a tick when the
 * reward is applied to the basket. The layout that uses it as root holds the child views.
 */
public class RewardCardView extends CardView {

    /**
     * 7 × 24 × 3600 × 1000: a reward ending sooner shows its date in the error colour.
     */
    private static final long ONE_WEEK_MILLIS = 604800000L;

    private ImageView rewardImage;
    private TextView rewardTitle;
    private TextView expireDate;
    private View check;

    public RewardCardView(Context context) {
        super(context);
    }

    public RewardCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RewardCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        rewardImage = findViewById(R.id.rewardImage);
        rewardTitle = findViewById(R.id.rewardTitle);
        expireDate = findViewById(R.id.expireDate);
        check = findViewById(R.id.check);
    }

    /**
     * Shows the reward without the applied tick.
     */
    public void update(LoyaltyReward reward) {
        update(reward, false);
    }

    /**
     * Shows the reward; applied shows the tick. A null reward leaves the card as it is.
     */
    public void update(LoyaltyReward reward, boolean applied) {
        if (reward == null) {
            return;
        }
        if (rewardTitle != null) {
            rewardTitle.setText(reward.getName());
        }
        if (rewardImage != null) {
            String imageUrl = reward.getImageUrl();
            if (imageUrl != null && !imageUrl.isEmpty()) {
                Picasso.get().load(imageUrl).placeholder(R.drawable.card_loading).error(R.drawable.card_loading).into(rewardImage);
            } else {
                rewardImage.setImageResource(R.drawable.card_loading);
            }
        }
        if (check != null) {
            check.setVisibility(applied ? VISIBLE : GONE);
        }
        if (expireDate != null) {
            showDate(reward);
        }
    }

    /**
     * A future reward shows when it starts; an available one shows when it ends, in the error
     * colour in its last week; one without dates shows no date.
     */
    private void showDate(LoyaltyReward reward) {
        Date expiry = reward.getExpiresOn();
        if (reward.isFuture() && reward.getAvailableFrom() != null) {
            String startDate = FormatterMap.getFormattedDate(reward.getAvailableFrom(), FormatterMap.FormattingType.MonthAndDayAndYear);
            expireDate.setText(String.format(getContext().getString(R.string.rewardAvailableFrom), startDate));
            expireDate.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            expireDate.setVisibility(VISIBLE);
        } else if (expiry != null) {
            String endDate = FormatterMap.getFormattedDate(expiry, FormatterMap.FormattingType.MonthAndDayAndYear);
            expireDate.setText(String.format(getContext().getString(R.string.rewardValidThrough), endDate));
            boolean endsSoon = expiry.getTime() - System.currentTimeMillis() < ONE_WEEK_MILLIS;
            expireDate.setTextColor(ContextCompat.getColor(getContext(), endsSoon ? R.color.colorError : R.color.colorPrimary));
            expireDate.setVisibility(VISIBLE);
        } else {
            expireDate.setVisibility(GONE);
        }
    }
}
