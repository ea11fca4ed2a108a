/*
 * Stores a rich message (hero content, title texts, call-to-action list, launch and take-down
 * times, rank, dismiss flag, tags) as a Realm object and converts it to and from the plain
 * RichMessage model. The RichMessage constructor copies every value in, wrapping the hero content,
 * each call-to-action and each tag string in their own Realm types. getMessage reverses this,
 * unwrapping nested objects and lists back into plain values. Every field read and write,
 * including those inside both conversions, passes through the public realmGet$ and realmSet$
 * methods, so a RealmObjectProxy subclass can override them.
 */
package com.seltatix.apps.NomNomStock.Model.RealmModels;

import com.seltatix.apps.NomNomStock.Model.RichMessage;
import com.seltatix.apps.NomNomStock.Model.RichMessageCta;
import com.seltatix.apps.NomNomStock.Model.RichMessageHeroContent;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import rx.Observable;

import rx.functions.Func1;

public class RealmRichMessage extends RealmObject {

    /**
     * Copied straight across in both directions; nothing here checks it for null or uniqueness.
     */
    private String messageId;
    private RealmRichMessageHeroContent heroContent;
    private String title;
    private String subtitle;
    private String body;

    /**
     * After the RichMessage constructor runs, this holds an empty list rather than null, even when
     * the source message had no calls to action.
     */
    private RealmList<RealmRichMessageCta> ctas;
    private Date launchTime;
    private Date takeDownTime;
    private int rank;
    private boolean dismissable;
    /**
     * Tags are wrapped one string per RealmString; getMessage unwraps them again through getVal.
     */
    private RealmList<RealmString> tags;

    public RealmRichMessage() {
        // Only a RealmObjectProxy instance gets its object context injected here; a plain
        // unmanaged instance skips this and keeps its values in its own fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The public getters and setters below delegate to the realmGet$ and realmSet$ methods instead
     * of touching fields, so any override of those methods sees every access.
     */
    public String getBody() {
        return realmGet$body();
    }

    public RealmList<RealmRichMessageCta> getCtas() {
        return realmGet$ctas();
    }

    public RealmRichMessageHeroContent getHeroContent() {
        return realmGet$heroContent();
    }

    public Date getLaunchTime() {
        return realmGet$launchTime();
    }

    /**
     * Builds a new RichMessage from the stored values. A null hero content, call-to-action list or
     * tag list leaves the matching RichMessage field unset, while an empty list comes back as an
     * empty list. For example, an object built from a message whose ctas was null holds an empty
     * list, so this returns ctas as an empty list, not null.
     */
    public RichMessage getMessage(){
        RichMessage message = new RichMessage();
        message.messageId = realmGet$messageId();

        RealmRichMessageHeroContent realmHeroContent = getHeroContent();
        if (realmHeroContent!=null) {
            message.heroContent = realmHeroContent.getHeroContent();
        }

        message.title = realmGet$title();
        message.subtitle = realmGet$subtitle();
        message.body = realmGet$body();

        RealmList<RealmRichMessageCta> realmCtas = realmGet$ctas();
        if (realmCtas!=null){
            // Maps each stored call-to-action through getCta and collects the results
            // synchronously. toList emits one list when the source completes, and
            // toBlocking().first() waits for it, so order is kept.
            message.ctas = Observable.from(realmCtas).map(new Func1<RealmRichMessageCta, RichMessageCta>() {
                @Override
                public RichMessageCta call(RealmRichMessageCta realmRichMessageCta) {
                    return realmRichMessageCta.getCta();
                }
            }).toList().toBlocking().first();
        }
        message.launchTime = realmGet$launchTime();
        message.takeDownTime = realmGet$takeDownTime();
        message.rank = realmGet$rank();
        message.dismissable = isDismissable();

        RealmList<RealmString> realmTags = getTags();
        if (realmTags!=null){
            // Uses the same blocking conversion as for ctas, unwrapping each RealmString to its
            // string in list order.
            message.tags = Observable.from(realmTags).map(new Func1<RealmString, String>() {
                @Override
                public String call(RealmString realmString) {
                    return realmString.getVal();
                }
            }).toList().toBlocking().first();
        }

        return message;
    }

    public String getMessageId() {
        return realmGet$messageId();
    }

    public int getRank() {
        return realmGet$rank();
    }

    public String getSubtitle() {
        return realmGet$subtitle();
    }

    public RealmList<RealmString> getTags() {
        return realmGet$tags();
    }

    public Date getTakeDownTime() {
        return realmGet$takeDownTime();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public boolean isDismissable() {
        return realmGet$dismissable();
    }

    /**
     * These realmGet$ and realmSet$ methods are the only code that reads or writes the fields
     * directly; the list accessors use the raw RealmList type.
     */
    public String realmGet$body() {
        return body;
    }

    public RealmList realmGet$ctas() {
        return ctas;
    }

    public boolean realmGet$dismissable() {
        return dismissable;
    }

    public RealmRichMessageHeroContent realmGet$heroContent() {
        return heroContent;
    }

    public Date realmGet$launchTime() {
        return launchTime;
    }

    public String realmGet$messageId() {
        return messageId;
    }

    public int realmGet$rank() {
        return rank;
    }

    public String realmGet$subtitle() {
        return subtitle;
    }

    public RealmList realmGet$tags() {
        return tags;
    }

    public Date realmGet$takeDownTime() {
        return takeDownTime;
    }

    public String realmGet$title() {
        return title;
    }

    public void realmSet$body(String body) {
        this.body = body;
    }

    public void realmSet$ctas(RealmList ctas) {
        this.ctas = ctas;
    }

    public void realmSet$dismissable(boolean dismissable) {
        this.dismissable = dismissable;
    }

    public void realmSet$heroContent(RealmRichMessageHeroContent heroContent) {
        this.heroContent = heroContent;
    }

    public void realmSet$launchTime(Date launchTime) {
        this.launchTime = launchTime;
    }

    public void realmSet$messageId(String messageId) {
        this.messageId = messageId;
    }

    public void realmSet$rank(int rank) {
        this.rank = rank;
    }

    public void realmSet$subtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void realmSet$tags(RealmList tags) {
        this.tags = tags;
    }

    public void realmSet$takeDownTime(Date takeDownTime) {
        this.takeDownTime = takeDownTime;
    }

    public void realmSet$title(String title) {
        this.title = title;
    }


    public void setBody(String body) {
        realmSet$body(body);
    }

    public void setCtas(RealmList<RealmRichMessageCta> ctas) {
        realmSet$ctas(ctas);
    }

    public void setDismissable(boolean dismissable) {
        realmSet$dismissable(dismissable);
    }

    public void setHeroContent(RealmRichMessageHeroContent heroContent) {
        realmSet$heroContent(heroContent);
    }

    public void setLaunchTime(Date launchTime) {
        realmSet$launchTime(launchTime);
    }

    public void setMessageId(String messageId) {
        realmSet$messageId(messageId);
    }

    public void setRank(int rank) {
        realmSet$rank(rank);
    }

    public void setSubtitle(String subtitle) {
        realmSet$subtitle(subtitle);
    }

    public void setTags(RealmList<RealmString> tags) {
        realmSet$tags(tags);
    }

    public void setTakeDownTime(Date takeDownTime) {
        realmSet$takeDownTime(takeDownTime);
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    /**
     * Copies a RichMessage into this object. message must be non-null, since its fields are read
     * without a check. Context injection comes before any setter, so a proxy is ready for the
     * writes that follow.
     */
    public RealmRichMessage(RichMessage message) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setMessageId(message.messageId);
        RichMessageHeroContent content = message.heroContent;
        // With no hero content in the source, heroContent is left unset.
        if (content!=null){
            setHeroContent(new RealmRichMessageHeroContent(content));
        }
        setTitle(message.title);
        setSubtitle(message.subtitle);
        setBody(message.body);
        // A fresh empty list is set before anything is added, so addAll always has a target; a
        // null source list leaves it empty.
        setCtas(new RealmList());
        if (message.ctas!=null){
            // Each call-to-action is wrapped in a new RealmRichMessageCta, in source order.
            getCtas().addAll(Observable.from(message.ctas).map(new Func1<RichMessageCta, RealmRichMessageCta>() {
                @Override
                public RealmRichMessageCta call(RichMessageCta richMessageCta) {
                    return new RealmRichMessageCta(richMessageCta);
                }
            }).toList().toBlocking().first());
        }
        setLaunchTime(message.launchTime);
        setTakeDownTime(message.takeDownTime);
        setRank(message.rank);
        setDismissable(message.dismissable);
        // Handles tags in the same way: a fresh list is set first and a null source leaves it
        // empty. Each string is wrapped in a new RealmString, so ["a","b"] becomes two RealmString
        // objects in that order.
        setTags(new RealmList());
        if (message.tags!=null){
            getTags().addAll(Observable.from(message.tags).map(new Func1<String, RealmString>() {
                @Override
                public RealmString call(String s) {
                    return new RealmString(s);
                }
            }).toList().toBlocking().first());
        }
    }
}
