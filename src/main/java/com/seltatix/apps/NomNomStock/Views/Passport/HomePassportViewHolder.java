/*
 * Fills a feed card about the three-stamp passport from PassportService state. invalidate first
 * rewrites the RichMessage title, subtitle and single call-to-action and hands the model to the
 * base class to render. It then sets the header image, the remaining-count text and the three
 * stamp images. The card text moves from not opted in, to collecting, to all stamps added, to
 * submitted, and tapping it logs an analytics event and opens PassportActivity.
 */
package com.seltatix.apps.NomNomStock.Views.Passport;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Model.RichMessage;
import com.seltatix.apps.NomNomStock.Model.RichMessageCta;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.Rewards.RichMessageViewHolder;

import java.util.ArrayList;

public class HomePassportViewHolder extends RichMessageViewHolder {
    /**
     * Stamp images for positions 1 to 3; each has a matching background view below.
     */
    ImageView stampOne;
    ImageView stampTwo;
    ImageView stampThree;

    ImageView stampOneBg;
    ImageView stampTwoBg;
    ImageView stampThreeBg;

    ImageView passportIcon;

    View passportNonEmpty;
    TextView moreToGo;
    public HomePassportViewHolder(View itemView, Activity activity) {
        super(itemView, activity);
        stampOne = (ImageView) itemView.findViewById(R.id.one);
        stampTwo = (ImageView) itemView.findViewById(R.id.two);
        stampThree = (ImageView) itemView.findViewById(R.id.three);

        stampOneBg = (ImageView) itemView.findViewById(R.id.oneBg);
        stampTwoBg = (ImageView) itemView.findViewById(R.id.twoBg);
        stampThreeBg = (ImageView) itemView.findViewById(R.id.threeBg);

        passportIcon = (ImageView) itemView.findViewById(R.id.passportIcon);
        passportNonEmpty = itemView.findViewById(R.id.passportNonEmpty);
        moreToGo =  (TextView) itemView.findViewById(R.id.moreToGo);

    }

    /**
     * Spells out counts 1 to 3 from string resources; any other value, including 0 or a negative,
     * falls back to the zero word.
     */
    private String countWord(int word){
        if(word == 1){
            return activity.getString(R.string.one);
        }
        if(word == 2){
            return activity.getString(R.string.two);
        }
        if(word == 3){
            return activity.getString(R.string.three);
        }
        return activity.getString(R.string.zero);
    }

    /**
     * A collected stamp shows at full opacity with its background. Otherwise the background is
     * hidden and the stamp is dimmed, to 0.47 for stamps 1 and 2 and to 0.19 for any other number.
     */
    private void applyStampState(int stamp, View stampImage, View stampBg){
        if(PassportService.isImageAdded(stamp)) {
            stampImage.setAlpha(1.0f);
            stampBg.setVisibility(View.VISIBLE);
        }
        else{
            stampBg.setVisibility(View.INVISIBLE);
            if(stamp == 1)
                stampImage.setAlpha(.47f);
            else if(stamp == 2)
                stampImage.setAlpha(.47f);
            else
                stampImage.setAlpha(0.19f);
        }

    }

    @Override
    public void invalidate(RichMessage model) {
        boolean isOptedIn = PassportService.isOptedIn();
        boolean isPassportSubmitted = PassportService.isPassportSubmitted();
        boolean areAllImagesAdded = PassportService.areAllImagesAdded();
        // Example: with one stamp added, numberToGo is 2.
        int numberToGo = 3 - PassportService.totalImagesAdded();
        // Submitted takes precedence over complete, which takes precedence over the in-progress
        // text.
        if(isPassportSubmitted){
            model.title = activity.getString(R.string.your_passport_submitted);
            model.subtitle = activity.getString(R.string.winner_will_announce);
        } else{
            if(areAllImagesAdded) {
                model.title = activity.getString(R.string.submit_passport_now);
                model.subtitle = activity.getString(R.string.dont_forgot_to_submit);
            } else {
                // Only opted-in users see the remaining count; others see the prize pitch.
                model.title = isOptedIn ? String.format(activity.getString(R.string.image_remaining), numberToGo) : activity.getString(R.string.win_breakfast_for_year);
                model.subtitle = activity.getString(R.string.collect_images);
            }
        }
        // The model's ctas list is replaced with this one primary button and its hero content is
        // cleared, so whatever the model held before is discarded.
        RichMessageCta richMessageCta = new RichMessageCta();
        richMessageCta.ctaType = "primary";
        richMessageCta.label = activity.getString(isOptedIn ? R.string.open_passport : R.string.create_passport);
        model.ctas = new ArrayList<>();
        model.heroContent = null;
        model.ctas.add(richMessageCta);

        // Must come after the model fields are set, since the base class receives the updated
        // model.
        super.invalidate(model);

        // Placed after super.invalidate, so this visibility stands whatever the base class set.
        image.setVisibility(View.VISIBLE);

        if (isOptedIn) {
            image.setImageResource(R.drawable.passport_state_header);
            passportNonEmpty.setVisibility(View.VISIBLE);

            passportIcon.setVisibility(View.VISIBLE);

            if (isPassportSubmitted) {
                moreToGo.setText(R.string.passport_submitted);
            }else if(areAllImagesAdded){
                moreToGo.setText(R.string.passport_completed);
            }else {
                // Example: two stamps added leaves one to go, formatted with the word from
                // countWord(1).
                moreToGo.setText(String.format(activity.getString(R.string.more_to_go), countWord(numberToGo)));
            }

            applyStampState(1, stampOne, stampOneBg);
            applyStampState(2, stampTwo, stampTwoBg);
            applyStampState(3, stampThree, stampThreeBg);

        } else {
            // Not opted in: empty header, stamp area removed from the layout, and the icon hidden
            // but still taking up space.
            image.setImageResource(R.drawable.empty_passport_header);
            passportNonEmpty.setVisibility(View.GONE);
            passportIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Logs the tap before opening the passport screen.
        Analytics.trackPassportFeedItem();
        TransitionManager.startActivity(activity, PassportActivity.class);
    }
}
