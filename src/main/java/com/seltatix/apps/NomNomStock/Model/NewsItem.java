/*
 * Represents one notification with its kind, message, creation and read times and an integer id.
 * It is filled either by the parcel reader through the no-argument constructor or copied from a
 * PunchhNotification. Equality and hashing use only the id, so two instances with the same id
 * count as the same item in sets and maps, whatever their other fields.
 */
package com.seltatix.apps.NomNomStock.Model;

import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhNotification;

import java.util.Date;

import org.parceler.Parcel;

/**
 * NewsItem$$Parcelable reads and writes these private fields by name, so renaming one breaks
 * parceling.
 */
@Parcel
public class NewsItem {

    private Date createdAt;
    private Date readAt;
	private String kind;
	private String message;
	private int newsItemId;
	private String userSurveyId;

    public NewsItem() {
    }
	
	
	/**
	 * Two items with id 42 but different messages or read times are equal.
	 */
	@Override
	public boolean equals(Object object)
	{
		return object != null && object instanceof NewsItem && ((NewsItem) object).getNewsItemId() == this.newsItemId;
	}

	/**
	 * Returns the id itself, consistent with equals; changing the id of an item already stored in
	 * a hash-based set or map moves its hash, so lookups no longer find it.
	 */
	@Override
	public int hashCode()
	{
		return this.newsItemId;
	}

    public Date getCreatedAt() {
        return this.createdAt;
    }

    public String getKind() {
        return this.kind;
    }

    public String getMessage() {
        return this.message;
    }

    public int getNewsItemId() {
        return this.newsItemId;
    }

    public Date getReadAt() {
        return this.readAt;
    }

    public String getUserSurveyId() {
        return this.userSurveyId;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNewsItemId(int newsItemId) {
        this.newsItemId = newsItemId;
    }

    public void setReadAt(Date readAt) {
        this.readAt = readAt;
    }

    public void setUserSurveyId(String userSurveyId) {
        this.userSurveyId = userSurveyId;
    }

    /**
     * Copies all six values across, with the source's notificationId becoming newsItemId.
     */
    public NewsItem(PunchhNotification newsItem) {
        this.newsItemId = newsItem.notificationId;
        this.kind = newsItem.kind;
        this.message = newsItem.message;
        this.createdAt = newsItem.createdAt;
        this.readAt = newsItem.readAt;
        this.userSurveyId = newsItem.userSurveyId;
    }
}
