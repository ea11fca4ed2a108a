/*
 * Supplies rich messages either from the Realm cache or from a feed fetched through
 * SitecoreService, and clears that cache on request. A live fetch turns each feed entry into a
 * RichMessage, replaces every stored message with the new list, then broadcasts
 * RichMessagesUpdated before returning. The cached path only reads Realm; it neither fetches nor
 * broadcasts. The news-item methods throw NotImplementedException.
 */
package com.seltatix.apps.NomNomStock.Network.Services.Sitecore;

import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.NewsItem;
import com.seltatix.apps.NomNomStock.Model.RealmModels.RealmRichMessage;
import com.seltatix.apps.NomNomStock.Model.RealmModels.RealmRichMessageCta;
import com.seltatix.apps.NomNomStock.Model.RealmModels.RealmRichMessageHeroContent;
import com.seltatix.apps.NomNomStock.Model.RichMessage;
import com.seltatix.apps.NomNomStock.Model.RichMessageCta;
import com.seltatix.apps.NomNomStock.Model.RichMessageHeroContent;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Interface.NewsRepositoryType;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.Errors.NotImplementedException;
import com.seltatix.apps.NomNomStock.Utils.NomNomCore;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;

import rx.functions.Func1;

public class SitecoreNewsRepository implements NewsRepositoryType {
    @Override
    public List<NewsItem> availableNews(DataOrigin origin) throws Exception{
        throw new NotImplementedException();
    }

    @Override
    public boolean markAsRead(NewsItem newsItem) throws Exception{
        throw new NotImplementedException();
    }

    @Override
    public boolean deleteNews(NewsItem newsItem) throws Exception{
        throw new NotImplementedException();
    }


    @Override
    public void removePersistedUserData() throws Exception{
        // RealmRichMessage, CTA and hero-content rows are all deleted here.
        Realm realm = Realm.getDefaultInstance();

        // All three deletions share one transaction, so they are committed together.
        realm.beginTransaction();
        realm.where(RealmRichMessage.class).findAll().deleteAllFromRealm();
        realm.where(RealmRichMessageCta.class).findAll().deleteAllFromRealm();
        realm.where(RealmRichMessageHeroContent.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public List<RichMessage> getRichMessages(DataOrigin origin) throws Exception{
        // Only CachedData reads Realm; every other origin fetches the feed.
        if (origin == DataOrigin.CachedData) {
            return this.loadCachedRichMessages();
        }

        String deviceToken = SitecoreService.getDeviceId();
        User loggedInUser = UserService.sharedInstance().getLoggedInUser();
        String sessionId = SitecoreService.getSessionId();

        // The feed endpoint gets the user's email, device id and session id in that order. The
        // reply must hold a "feed" array or getJSONArray throws.
        JSONObject result = SitecoreService.sharedInstance().sendGet(SitecoreService.SitecoreEndpoint.feed, new Object[]{loggedInUser.getEmailAddress(), deviceToken, sessionId});

        List<RichMessage> messages = new ArrayList<>();
        JSONArray feed = result.getJSONArray("feed");
        // Each message id is its position in the feed, so ids restart at "0" on every fetch.
        // "headerline" and "body" are required, because getString throws when either is missing.
        for (int i = 0; i < feed.length(); i++) {
            JSONObject item = feed.getJSONObject(i);
            List<RichMessageCta> ctas = new ArrayList<>();
            boolean hasButton = item.has("button");
            // A button becomes one primary CTA whose link is the button's "action" and whose label
            // is its "text". Links containing the deeplink scheme string are marked deep_link
            // instead of external_web_link.
            if (hasButton){
                JSONObject button = item.getJSONObject("button");
                RichMessageCta cta = new RichMessageCta("external_web_link", button.getString("action"), button.getString("text"), "primary");
                if (cta.link.contains("applebees://deeplink")) {
                    cta.type = "deep_link";
                }
                ctas.add(cta);
            }

            String headerImage = null;
            // An absent headerImage and a JSON-null one both leave the hero image null.
            if (item.has("headerImage") && !item.isNull("headerImage")) {
                headerImage = item.getString("headerImage");
            }

            RichMessageHeroContent heroContent = new RichMessageHeroContent("", headerImage, "", "");
            messages.add(new RichMessage(Integer.toString(i), heroContent, item.getString("headerline"), item.getString("body"), "", ctas, null, null, 1, false, null));
        }

        // Saving comes before the broadcast, so receivers that read the cache after the broadcast
        // find the new list.
        saveRichMessages(messages);

        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.RichMessagesUpdated);

        return messages;
    }


    /**
     * Clears all three tables and inserts the converted messages inside one executeTransaction,
     * which Realm rolls back if the block throws, so a failed save keeps the old messages. The Rx
     * chain maps synchronously, and toList emits a single list, which is empty for an empty feed.
     */
    private void saveRichMessages(final List<RichMessage> messages) {
        Realm realm = Realm.getDefaultInstance();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(RealmRichMessage.class).findAll().deleteAllFromRealm();

                realm.where(RealmRichMessageCta.class).findAll().deleteAllFromRealm();
                realm.where(RealmRichMessageHeroContent.class).findAll().deleteAllFromRealm();

                realm.copyToRealm(Observable.from(messages).map(new Func1<RichMessage, RealmRichMessage>() {
                    @Override
                    public RealmRichMessage call(RichMessage message) {
                        return new RealmRichMessage(message);
                    }
                }).toList().toBlocking().firstOrDefault(new ArrayList<RealmRichMessage>()));
            }
        });
        realm.close();
    }

    /**
     * Each Realm row is converted to a plain RichMessage before the Realm closes, because managed
     * rows cannot be read after close. The result is an empty list when nothing is cached.
     */
    private List<RichMessage> loadCachedRichMessages() {
        Realm realm = Realm.getDefaultInstance();
        List<RichMessage> cachedRichMessages = Observable.from(
                realm.where(RealmRichMessage.class).findAll())
                .map(new Func1<RealmRichMessage, RichMessage>() {
                    @Override
                    public RichMessage call(RealmRichMessage realmRichMessage) {
                        return realmRichMessage.getMessage();
                    }
                })
                .toList()
                .toBlocking().first();
        realm.close();
        return cachedRichMessages;
    }
}
