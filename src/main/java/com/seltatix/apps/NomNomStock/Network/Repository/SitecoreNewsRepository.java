/*
 * Fetches the rich-message feed from the Sitecore service, turns each feed entry into a
 * RichMessage, replaces the Realm cache with the result and broadcasts that messages were updated.
 * getRichMessages is the entry point: with CachedData it only reads Realm through
 * loadCachedMessages; otherwise it fetches, parses, calls persistRichMessages and then sends the
 * RichMessagesUpdated broadcast. removePersistedUserData clears the same three Realm tables that
 * persistRichMessages empties before writing. The news-item operations throw
 * NotImplementedException.
 */
package com.seltatix.apps.NomNomStock.Network.Repository;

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
import com.seltatix.apps.NomNomStock.Network.Services.Sitecore.SitecoreService;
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
    /**
     * Maps every stored RealmRichMessage to its RichMessage through getMessage, blocking until the
     * whole list is collected. An empty store yields an empty list.
     */
    private List loadCachedMessages() {
        Realm realm = Realm.getDefaultInstance();
        List messages =
                Observable.from(realm.where(RealmRichMessage.class).findAll())
                        .map(
                                new Func1<RealmRichMessage, RichMessage>() {
                                    @Override
                                    public RichMessage call(RealmRichMessage realmRichMessage) {
                                        return realmRichMessage.getMessage();
                                    }
                                })
                        .toList()
                        .toBlocking()
                        .single();
        // The instance is closed only after toBlocking has finished collecting, so every
        // getMessage call runs while the Realm is still open.
        realm.close();
        return messages;
    }
    /**
     * Replaces the whole cache inside one executeTransaction. If the write throws, Realm cancels
     * the transaction and the previous cache stays in place.
     */
    private void persistRichMessages(
            final List<RichMessage> messages) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(
                new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // The CTA and hero-content tables are emptied along with the messages, so
                        // afterwards the cache holds only what this write adds.
                        realm.where(RealmRichMessage.class).findAll().deleteAllFromRealm();
                        realm.where(RealmRichMessageCta.class).findAll().deleteAllFromRealm();
                        realm.where(RealmRichMessageHeroContent.class).findAll().deleteAllFromRealm();

                        // An empty message list clears the cache and writes nothing.
                        realm.copyToRealmOrUpdate(
                                Observable.from(messages)
                                        .map(
                                                new Func1<RichMessage, RealmRichMessage>() {
                                                    @Override
                                                    public RealmRichMessage call(RichMessage message) {
                                                        return new RealmRichMessage(message);
                                                    }
                                                })
                                        .toList()
                                        .toBlocking()
                                        .firstOrDefault(new ArrayList<RealmRichMessage>()));
                    }
                });
        realm.close();
    }
    @Override
    public List<NewsItem> availableNews(DataOrigin availability) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public boolean deleteNews(final NewsItem newsItem) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public List<RichMessage> getRichMessages(DataOrigin dataPreference) throws Exception {
        // Cached reads skip the network, the persist step and the broadcast entirely.
        if (dataPreference == DataOrigin.CachedData) {
            return loadCachedMessages();
        }

        String deviceId = SitecoreService.getDeviceId();
        User user = UserService.sharedInstance().getLoggedInUser();
        String sessionId = SitecoreService.getSessionId();
        JSONObject response =
                SitecoreService.sharedInstance()
                        .sendGet(
                                SitecoreService.SitecoreEndpoint.feed,
                                user.getEmailAddress(),
                                deviceId,
                                sessionId);

        List<RichMessage> messages = new ArrayList<>();


        // A response without "feed" makes getJSONArray throw. That exception leaves the method
        // before persistRichMessages runs, so the cache is left unchanged.
        JSONArray feed = response.getJSONArray("feed");

        for (int i = 0; i < feed.length(); i++) {

            JSONObject item = feed.getJSONObject(i);


            // Each entry gets at most one CTA, built from its "button" object. An entry without a
            // button gets an empty list.
            List<RichMessageCta> ctas = new ArrayList<>();
            if (item.has("button")) {
                JSONObject button = item.getJSONObject("button");
                RichMessageCta cta =
                        new RichMessageCta(
                                "external_web_link", button.getString("action"), button.getString("text"), "primary");
                // The CTA keeps the type external_web_link unless its action contains the app's
                // deep-link prefix, which switches it to deep_link. The style is always primary.
                if(cta.link.contains("applebees://deeplink"))
                    cta.type = "deep_link";
                ctas.add(cta);
            }
            String imageUrl = null;
            // Both checks are needed so that an image that is absent or explicitly JSON null stays
            // null rather than being read as a string.
            if (item.has("headerImage") && !item.isNull("headerImage")){
                imageUrl = item.getString("headerImage");
            }
            RichMessageHeroContent heroContent =
                    new RichMessageHeroContent(
                            "",
                            imageUrl,
                            "",
                            "");
            // The id is the entry's position in the feed, for example the third entry gets "2".
            // Ids are therefore reassigned on every fetch. A missing headerline or body makes
            // getString throw and aborts the whole fetch before anything is stored.
            RichMessage message =
                    new RichMessage(
                            Integer.toString(i),
                            heroContent,
                            item.getString("headerline"),
                            item.getString("body"),
                            "",
                            ctas,
                            null,
                            null,
                            1,
                            false,
                            null);
            messages.add(message);
        }

        // Persisting comes before the broadcast, so receivers that reload from the cache see the
        // new list.
        persistRichMessages(messages);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.RichMessagesUpdated);
        return messages;
    }

    @Override
    public boolean markAsRead(final NewsItem newsItem) throws Exception {

        throw new NotImplementedException();
    }
    /**
     * Uses a manual begin/commit transaction to empty the same three tables as
     * persistRichMessages, leaving no cached rich messages.
     */
    @Override
    public void removePersistedUserData() throws Exception {
        Realm realm = Realm.getDefaultInstance();

        realm.beginTransaction();

        realm.where(RealmRichMessage.class).findAll().deleteAllFromRealm();
        realm.where(RealmRichMessageCta.class).findAll().deleteAllFromRealm();
        realm.where(RealmRichMessageHeroContent.class).findAll().deleteAllFromRealm();

        realm.commitTransaction();
        realm.close();


    }
}
