/*
 * Holds one in-app message: id, kind, text, survey id, and the times it was created and read,
 * copied from a notification record. Equality and hashing use only newsItemId, so sets and maps
 * treat two items with the same id as one even when their text or read time differs.
 */
package com.seltatix.NomNomCoreSDK.Models;

import com.seltatix.PunchhSDK.Models.PunchhNotification;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class NewsItem {

    /**
     * The sole input to equals and hashCode. Changing it while the item sits in a HashSet or
     * serves as a HashMap key leaves it in the wrong bucket.
     */
    private int newsItemId;
    private Date createdAt, readAt;
    private String userSurveyId, kind, message;

    public int getNewsItemId() {
        return newsItemId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getUserSurveyId() {
        return userSurveyId;
    }

    public String getKind() {
        return kind;
    }

    public String getMessage() {
        return message;
    }

    public Date getReadAt() {
        return readAt;
    }

    public void setNewsItemId(int newsItemId) {
        this.newsItemId = newsItemId;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setUserSurveyId(String userSurveyId) {
        this.userSurveyId = userSurveyId;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReadAt(Date readAt) {
        this.readAt = readAt;
    }

    @Override
    public boolean equals(Object object) {
        boolean sameSame = false;
        // Any NewsItem, a subclass included, with the same id is equal. Null and other types give
        // false.
        if (object != null && object instanceof NewsItem) {
            sameSame = (this.newsItemId == ((NewsItem) object).getNewsItemId());
        }
        return sameSame;
    }

    @Override
    public int hashCode() {
        // Returns the id itself, which stays consistent with equals: equal ids give equal hashes,
        // for example id 42 hashes to 42.
        return newsItemId;
    }

    /**
     * The parcel wrapper creates an empty item through this before setting fields by reflection.
     */
    public NewsItem() {

    }

    /**
     * The notification's notificationId becomes newsItemId; the other five fields copy across
     * unchanged.
     */
    public NewsItem(PunchhNotification punchhNotification) {
        newsItemId = punchhNotification.notificationId;
        kind = punchhNotification.kind;
        message = punchhNotification.message;
        createdAt = punchhNotification.createdAt;
        readAt = punchhNotification.readAt;
        userSurveyId = punchhNotification.userSurveyId;
    }
}
