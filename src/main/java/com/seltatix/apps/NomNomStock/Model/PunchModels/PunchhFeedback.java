/*
 * Plain bean for one feedback entry, six private fields behind getters and setters that store and
 * return values without checks; unlike its neighbours it carries no SerializedName annotations.
 */
package com.seltatix.apps.NomNomStock.Model.PunchModels;

public class PunchhFeedback {

    private int checkInId;
    private int fbId;
    private String feedbackMsg;
    /**
     * No range is enforced: any int, including negatives, is stored and returned as given, and 0
     * is also the unset default.
     */
    private int rating;
    private String redemptionId;
    private boolean republishable;

    public int getCheckInId() {
        return checkInId;
    }

    public void setCheckInId(int checkInId) {
        this.checkInId = checkInId;
    }

    public int getFbId() {
        return fbId;
    }

    public void setFbId(int fbId) {
        this.fbId = fbId;
    }

    public String getFeedbackMsg() {
        return feedbackMsg;
    }

    public void setFeedbackMsg(String feedbackMsg) {
        this.feedbackMsg = feedbackMsg;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getRedemptionId() {
        return redemptionId;
    }

    public void setRedemptionId(String redemptionId) {
        this.redemptionId = redemptionId;
    }

    public boolean isRepublishable() {
        return republishable;
    }

    public void setRepublishable(boolean republishable) {
        this.republishable = republishable;
    }

}
