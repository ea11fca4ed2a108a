/*
 * Stores a news item as a Realm object and converts it to and from the plain NewsItem model by
 * copying six fields. The public accessors delegate to the realmGet$/realmSet$ accessors, which do
 * the actual reads and writes.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.apps.NomNomStock.Model.NewsItem;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class RealmNewsItem extends RealmObject {
    /**
     * An int id. Both constructors set it to 0 first, so an item never given an id reads as 0.
     */
    private int newsItemId;
    private String kind;
    private String message;
    private Date createdAt;
    /**
     * A Date reference like createdAt; null is stored and returned unchanged.
     */
    private Date readAt;
    private String userSurveyId;

    public int getNewsItemId() {
        return realmGet$newsItemId();
    }

    public void setNewsItemId(int newsItemId) {
        realmSet$newsItemId(newsItemId);
    }

    public String getKind() {
        return realmGet$kind();
    }

    public void setKind(String kind) {
        realmSet$kind(kind);
    }

    public String getMessage() {
        return realmGet$message();
    }

    public void setMessage(String message) {
        realmSet$message(message);
    }

    public Date getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(Date createdAt) {
        realmSet$createdAt(createdAt);
    }

    public Date getReadAt() {
        return realmGet$readAt();
    }

    public void setReadAt(Date readAt) {
        realmSet$readAt(readAt);
    }

    public String getUserSurveyId() {
        return realmGet$userSurveyId();
    }

    public void setUserSurveyId(String userSurveyId) {
        realmSet$userSurveyId(userSurveyId);
    }

    public RealmNewsItem() {
        // Managed proxies need their Realm object context injected before use
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Written through realmSet$ after the context step, so a proxy also receives the 0.
        realmSet$newsItemId(0);
    }

    /**
     * Copies every field of newsItem, which must be non-null because its getters are called
     * directly.
     */
    public RealmNewsItem(NewsItem newsItem) {
        // Context injection comes before the realmSet$ calls that follow.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The 0 written here is replaced on the next line by the source id: for example, 0 then 42
        // for an item whose getNewsItemId returns 42.
        realmSet$newsItemId(0);
        realmSet$newsItemId(newsItem.getNewsItemId());
        realmSet$kind(newsItem.getKind());
        realmSet$message(newsItem.getMessage());
        realmSet$createdAt(newsItem.getCreatedAt());
        realmSet$readAt(newsItem.getReadAt());
        realmSet$userSurveyId(newsItem.getUserSurveyId());
    }

    /**
     * Creates a new NewsItem carrying the six current values read through the public getters,
     * mirroring the NewsItem constructor.
     */
    public NewsItem newsItem() {
        NewsItem newsItem = new NewsItem();
        newsItem.setNewsItemId(this.getNewsItemId());
        newsItem.setKind(this.getKind());
        newsItem.setMessage(this.getMessage());
        newsItem.setCreatedAt(this.getCreatedAt());
        newsItem.setReadAt(this.getReadAt());
        newsItem.setUserSurveyId(this.getUserSurveyId());
        return newsItem;
    }

    /**
     * Field accessors behind every public getter and setter; they store and return values with no
     * checks.
     */
    public Date realmGet$createdAt() {
        return createdAt;
    }

    public String realmGet$kind() {
        return kind;
    }

    public String realmGet$message() {
        return message;
    }

    public int realmGet$newsItemId() {
        return newsItemId;
    }

    public Date realmGet$readAt() {
        return readAt;
    }

    public String realmGet$userSurveyId() {
        return userSurveyId;
    }

    public void realmSet$createdAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void realmSet$kind(String kind) {
        this.kind = kind;
    }

    public void realmSet$message(String message) {
        this.message = message;
    }

    public void realmSet$newsItemId(int newsItemId) {
        this.newsItemId = newsItemId;
    }

    public void realmSet$readAt(Date readAt) {
        this.readAt = readAt;
    }

    public void realmSet$userSurveyId(String userSurveyId) {
        this.userSurveyId = userSurveyId;
    }
}
