/*
 * Stores a rich message as a Realm object and converts it back. The constructor copies a
 * RichMessage's scalars and dates and wraps its hero content, call-to-action list and string tags
 * in Realm types; getMessage() reverses each step into a new RichMessage. List conversions use a
 * synchronous RxJava chain (from, map, toList, toBlocking, first) that yields one list in source
 * order. A null hero content stays null, and null cta or tag lists become empty RealmLists on the
 * way in.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.apps.NomNomStock.Model.RichMessage;
import com.seltatix.apps.NomNomStock.Model.RichMessageCta;
import com.seltatix.apps.NomNomStock.Model.RichMessageHeroContent;

import io.realm.RealmObject;
import io.realm.RealmList;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import rx.Observable;

import rx.functions.Func1;

public class RealmRichMessage extends RealmObject {
    /**
     * messageId is the primary key, so one message id maps to one stored row.
     */
    @PrimaryKey
    private String messageId;
    private RealmRichMessageHeroContent heroContent;
    private String title;
    private String subtitle;
    private String body;
    private RealmList<RealmRichMessageCta> ctas;
    private Date launchTime;
    private Date takeDownTime;
    private int rank;
    private boolean dismissable;
    private RealmList<RealmString> tags;

    /**
     * Public no-argument constructor required by Realm for RealmObject subclasses; it leaves ctas
     * and tags null.
     */
    public RealmRichMessage() {

    }

    /**
     * message itself must be non-null; its heroContent, ctas and tags may each be null.
     */
    public RealmRichMessage(RichMessage message) {
        messageId = message.messageId;
        RichMessageHeroContent richMessageHeroContent = message.heroContent;
        if (richMessageHeroContent != null) {
            heroContent = new RealmRichMessageHeroContent(richMessageHeroContent);
        }
        title = message.title;
        subtitle = message.subtitle;
        body = message.body;
        // ctas is created before the null check, so the stored list is empty rather than null when
        // message.ctas is null. first() cannot fail on empty input because toList emits one list
        // even for an empty source.
        this.ctas = new RealmList<>();
        if (message.ctas != null) {
            ctas.addAll(Observable.from(message.ctas)
                    .map(new Func1<RichMessageCta, RealmRichMessageCta>() {
                        @Override
                        public RealmRichMessageCta call(RichMessageCta richMessageCta) {
                            return new RealmRichMessageCta(richMessageCta);
                        }
                    })
                    .toList()
                    .toBlocking()
                    .first());
        }
        // launchTime and takeDownTime take the source Date references as they are, with no copy.
        launchTime = message.launchTime;
        takeDownTime = message.takeDownTime;
        rank = message.rank;
        dismissable = message.dismissable;


        // Each tag string is wrapped in its own RealmString, one for one and in order; tags ["a",
        // "b"] become two RealmString values that getMessage() unwraps back to ["a", "b"].
        this.tags = new RealmList<>();
        if (message.tags != null) {
            tags.addAll(Observable.from(message.tags)
                    .map(new Func1<String, RealmString>() {
                        @Override
                        public RealmString call(String tag) {
                            return new RealmString(tag);
                        }
                    })
                    .toList()
                    .toBlocking()
                    .first());
        }
    }

    public String getBody() {
        return body;
    }

    public RealmList<RealmRichMessageCta> getCtas() {
        return ctas;
    }

    public RealmRichMessageHeroContent getHeroContent() {
        return heroContent;
    }

    public Date getLaunchTime() {
        return launchTime;
    }

    /**
     * Builds a new RichMessage from this object's getters. Each nullable part is checked first, so
     * a null heroContent, ctas or tags leaves the matching field on the new message unset instead
     * of failing.
     */
    public RichMessage getMessage() {
        RichMessage message = new RichMessage();
        message.messageId = getMessageId();
        RealmRichMessageHeroContent realmRichMessageHeroContent = getHeroContent();
        if (realmRichMessageHeroContent != null) {
            message.heroContent = realmRichMessageHeroContent.getHeroContent();
        }
        message.title = getTitle();
        message.subtitle = getSubtitle();
        message.body = getBody();
        RealmList<RealmRichMessageCta> realmRichMessageCtas = getCtas();
        if (realmRichMessageCtas != null) {
            // Each stored RealmRichMessageCta rebuilds its own RichMessageCta through getCta(),
            // preserving list order.
            message.ctas = Observable.from(realmRichMessageCtas)
                    .map(new Func1<RealmRichMessageCta, RichMessageCta>() {
                        @Override
                        public RichMessageCta call(RealmRichMessageCta cta) {
                            return cta.getCta();
                        }
                    })
                    .toList()
                    .toBlocking()
                    .first();
        }

        message.launchTime = getLaunchTime();
        message.takeDownTime = getTakeDownTime();
        message.rank = getRank();
        message.dismissable = isDismissable();

        RealmList<RealmString> realmStrings = getTags();
        if (realmStrings != null) {
            // Unwraps each RealmString with getVal(); after the converting constructor this yields
            // the original tags in their original order.
            message.tags = Observable.from(realmStrings)
                    .map(new Func1<RealmString, String>() {
                        @Override
                        public String call(RealmString realmString) {
                            return realmString.getVal();
                        }
                    })
                    .toList()
                    .toBlocking()
                    .first();
        }
        return message;
    }

    public String getMessageId() {
        return messageId;
    }

    public int getRank() {
        return rank;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public RealmList<RealmString> getTags() {
        return tags;
    }

    public Date getTakeDownTime() {
        return takeDownTime;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDismissable() {
        return dismissable;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCtas(RealmList<RealmRichMessageCta> ctas) {
        this.ctas = ctas;
    }

    public void setDismissable(boolean dismissable) {
        this.dismissable = dismissable;
    }

    public void setHeroContent(RealmRichMessageHeroContent heroContent) {
        this.heroContent = heroContent;
    }

    public void setLaunchTime(Date launchTime) {
        this.launchTime = launchTime;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTags(RealmList<RealmString> tags) {
        this.tags = tags;
    }

    public void setTakeDownTime(Date takeDownTime) {
        this.takeDownTime = takeDownTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
