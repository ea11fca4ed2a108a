/*
 * Mutable holder for one feedback entry: a message, a rating, check-in and redemption ids, an id
 * and a republish flag, each with a getter and setter.
 */
package com.seltatix.apps.NomNomStock.Model;

public class Feedback
{
	/**
	 * Defaults are an empty message, rating 5, zero ids, a null redemption id and republishable
	 * false; they stay until a setter runs, and no setter checks its range.
	 */
	private String feedbackMsg = "";
	private int rating = 5;
	private int checkInId = 0;
	private String redemptionId = null;
	private int fbId = 0;
	private boolean republishable = false;

	public int getCheckInId()
	{
		return checkInId;
	}

	public int getFbId()
	{
		return fbId;
	}

	public String getFeedbackMsg()
	{
		return feedbackMsg;
	}

	public int getRating()
	{
		return rating;
	}

	public String getRedemptionId()
	{
		return redemptionId;
	}

	public boolean isRepublishable()
	{
		return republishable;
	}

	public void setCheckInId(int checkInId)
	{
		this.checkInId = checkInId;
	}

	public void setFbId(int fbId)
	{
		this.fbId = fbId;
	}

	public void setFeedbackMsg(String feedbackMsg)
	{
		this.feedbackMsg = feedbackMsg;
	}

	public void setRating(int rating)
	{
		this.rating = rating;
	}

	public void setRedemptionId(String redemptionId)
	{
		this.redemptionId = redemptionId;
	}

	public void setRepublishable(boolean republishable)
	{
		this.republishable = republishable;
	}
}
