/*
 * Serves the user's news items and rich messages, either from the local Realm cache or from the
 * Punchh offers service using the user's Punchh auth token. A read with any DataOrigin other than
 * CachedData converts the service models into app models, rewrites the matching cache tables, and
 * then broadcasts an update so listeners that read the cache find the new rows. Deleting an item
 * or marking it read calls the service first and then edits the cached row. Every Realm access
 * opens the default instance and closes it before returning, so results are mapped out of the
 * Realm objects while it is still open. The news table is also rewritten by PunchhRewardRepository
 * when it saves user offers.
 */
package com.seltatix.apps.NomNomStock.Network.Repository;

import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.NewsItem;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhMessage;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhNotification;
import com.seltatix.apps.NomNomStock.Model.RealmModels.RealmNewsItem;
import com.seltatix.apps.NomNomStock.Model.RealmModels.RealmRichMessage;
import com.seltatix.apps.NomNomStock.Model.RealmModels.RealmRichMessageCta;
import com.seltatix.apps.NomNomStock.Model.RealmModels.RealmRichMessageHeroContent;
import com.seltatix.apps.NomNomStock.Model.RichMessage;
import com.seltatix.apps.NomNomStock.Network.Interface.NewsRepositoryType;
import com.seltatix.apps.NomNomStock.Network.Interface.PunchhRepositoryType;
import com.seltatix.apps.NomNomStock.Network.Services.Punch.PunchhOffersService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.NomNomCore;
import com.seltatix.apps.NomNomStock.Utils.PunchhConstants;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Observable;

import rx.functions.Func1;

public class PunchhNewsRepository implements PunchhRepositoryType, NewsRepositoryType {
    /**
     * Remove all persisted news and rich message data related to the user.
     *
     * @throws Exception
     */
    @Override
    public void removePersistedUserData() throws Exception {
        // All four tables are cleared in one transaction, so a reader never sees messages whose
        // CTA or hero-content rows are already gone.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(RealmNewsItem.class).findAll().deleteAllFromRealm();
        realm.where(RealmRichMessage.class).findAll().deleteAllFromRealm();
        realm.where(RealmRichMessageCta.class).findAll().deleteAllFromRealm();
        realm.where(RealmRichMessageHeroContent.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    private void deleteCachedNewsItem(final NewsItem item) {
        Realm realm = Realm.getDefaultInstance();

        // executeTransaction commits the delete, or cancels it if the block throws. When no row
        // has the item's id, findFirst returns null and nothing is deleted.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmNewsItem newsItem = realm.where(RealmNewsItem.class).equalTo("newsItemId", item.getNewsItemId()).findFirst();
                if (newsItem != null) {
                    newsItem.deleteFromRealm();
                }
            }
        });
        realm.close();
    }

    // Cached core - news

    private List<NewsItem> loadCachedNewsItems() {
        Realm realm = Realm.getDefaultInstance();
        // Each RealmNewsItem is turned into a NewsItem before realm.close(), because managed Realm
        // objects can't be read after their instance is closed. toList always emits exactly one
        // list, even an empty one, so single() also works on an empty table.
        List<NewsItem> newsItems = Observable.from(realm.where(RealmNewsItem.class).findAll()).map(new Func1<RealmNewsItem, NewsItem>() {
            @Override
            public NewsItem call(RealmNewsItem item) {
                return item.newsItem();
            }
        }).toList().toBlocking().single();
        realm.close();
        return newsItems;
    }

    private List<RichMessage> loadCachedRichMessages() {
        Realm realm = Realm.getDefaultInstance();
        List<RichMessage> newsItems = Observable.from(realm.where(RealmRichMessage.class).findAll()).map(new Func1<RealmRichMessage, RichMessage>() {
            @Override
            public RichMessage call(RealmRichMessage item) {
                // getMessage is cast to RichMessage, so every stored message must have been built
                // from a RichMessage, as cacheRichMessages does.
                return (RichMessage)item.getMessage();
            }
        }).toList().toBlocking().single();
        realm.close();
        return newsItems;
    }

    private void cacheNewsItem(NewsItem item) {
        // Wraps the item in a one-element list so it goes through the same id-replacing path as a
        // batch.
        List<NewsItem> newsItemList = new ArrayList<NewsItem>();
        newsItemList.add(item);
        cacheNewsItems(newsItemList);
    }

    private void cacheNewsItems(final List<NewsItem> newsItems)
    {
        // Passes false, so rows with other ids survive and only rows matching an incoming id are
        // replaced.
        persistNewsItems(newsItems, false);
    }

    /**
     * With deleteAll true the table is replaced wholesale, as on a network refresh. With false the
     * items are added to what is there, replacing any rows with the same id. Delete and insert
     * share one transaction, so other threads
     * never see the table empty in between.
     */
    private void persistNewsItems(final List<NewsItem> newsItems, boolean deleteAll)
    {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Example with deleteAll false: cached ids 1, 2, 3 and incoming ids 2, 4 give deletes for
        // 2 and 4 (4 finds nothing), then inserts for 2 and 4, leaving 1, 3 and the new 2 and 4.
        if (deleteAll)
            realm.where(RealmNewsItem.class).findAll().deleteAllFromRealm();
        else
            for (NewsItem newsItem : newsItems)
                realm.where(RealmNewsItem.class).equalTo("newsItemId", newsItem.getNewsItemId()).findAll().deleteAllFromRealm();
        List<RealmNewsItem> realmNewsItems = Observable.from(newsItems).map(new Func1<NewsItem, RealmNewsItem>() {
            @Override
            public RealmNewsItem call(NewsItem newsItem) {
                return new RealmNewsItem(newsItem);
            }
        }).toList().toBlocking().single();
        realm.copyToRealm(realmNewsItems);
        realm.commitTransaction();
        realm.close();
    }

    private void cacheRichMessages(final List<RichMessage> richMessages)
    {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The CTA and hero-content tables are cleared together with the messages, so a
                // refresh leaves none from the previous set behind; this is a full replace, never
                // a merge.
                realm.where(RealmRichMessage.class).findAll().deleteAllFromRealm();
                realm.where(RealmRichMessageCta.class).findAll().deleteAllFromRealm();
                realm.where(RealmRichMessageHeroContent.class).findAll().deleteAllFromRealm();
                List<RealmRichMessage> realmRichMessages = Observable.from(richMessages).map(new Func1<RichMessage, RealmRichMessage>() {
                    @Override
                    public RealmRichMessage call(RichMessage richMessage) {
                        return new RealmRichMessage(richMessage);
                    }
                }).toList().toBlocking().singleOrDefault(new ArrayList<RealmRichMessage>());
                realm.copyToRealm(realmRichMessages);
            }
        });
        realm.close();
    }


    // news
    @Override
    public List<NewsItem> availableNews(DataOrigin dataOrigin) throws Exception {

        // CachedData returns only what is stored, with no network call and no broadcast.
        if(dataOrigin == DataOrigin.CachedData) {
            return loadCachedNewsItems();
        }

        String punchhToken = UserService.sharedInstance().getPunchhAuthToken();

        List<PunchhNotification> punchhNotifications = PunchhOffersService.getAllNotifications(punchhToken);

        List<NewsItem> newsItems = Observable.from(punchhNotifications)
                .map(new Func1<PunchhNotification, NewsItem>() {
                    @Override
                    public NewsItem call(PunchhNotification punchhNotification) {
                        return new NewsItem(punchhNotification);
                    }
                }).toList().toBlocking().single();

        // A network read replaces the whole news table, so items the server no longer returns
        // disappear from the cache.
        persistNewsItems(newsItems, true);

        // Sent only after the cache commit, so receivers that reload from cache see the new list.
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.NewsItemsUpdated);

        return newsItems;
    }

    @Override
    public boolean deleteNews(NewsItem item) throws Exception {
        String punchhToken = UserService.sharedInstance().getPunchhAuthToken();

        // An exception from the service propagates before the cache is touched. A returned false
        // still removes the cached row and sends the broadcast, and the false is passed back to
        // the caller.
        boolean result = PunchhOffersService.deleteNotification(punchhToken, item.getNewsItemId());
        deleteCachedNewsItem(item);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.NewsItemsUpdated);

        return result;
    }

    @Override
    public List<RichMessage> getRichMessages(DataOrigin dataOrigin) throws Exception
    {
        if(dataOrigin == DataOrigin.CachedData)
        {
            return loadCachedRichMessages();
        }

        String punchhToken = UserService.sharedInstance().getPunchhAuthToken();

        // Unlike availableNews, this converts with singleOrDefault; toList still emits one list,
        // so the default is not reached.
        List<PunchhMessage> punchhMessages = PunchhOffersService.getRichMessages(punchhToken);

        List<RichMessage> richMessages = Observable.from(punchhMessages)
                .map(new Func1<PunchhMessage, RichMessage>() {
                    @Override
                    public RichMessage call(PunchhMessage punchhMessage) {
                        return new RichMessage(punchhMessage);
                    }
                }).toList().toBlocking().singleOrDefault(new ArrayList<RichMessage>());

        cacheRichMessages(richMessages);

        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.RichMessagesUpdated);

        return richMessages;
    }

    @Override
    public boolean markAsRead(NewsItem item) throws Exception {
        // An item that already has a readAt date is treated as read: no service call and no cache
        // write.
        if (item.getReadAt() != null)
            return true;

        String punchhToken = UserService.sharedInstance().getPunchhAuthToken();

        // The news id goes in the first id array and null in the second; the reward repository
        // passes them the other way round.
        boolean result = PunchhOffersService.markAsRead(punchhToken,
                new int[] {item.getNewsItemId()},
                null,
                PunchhConstants.PunchhEventType.ReadThroughApp);

        // The caller's own item is changed and then upserted into the cache, whether the service
        // returned true or false.
        item.setReadAt(Calendar.getInstance().getTime());
        cacheNewsItem(item);

        return result;
    }
}
