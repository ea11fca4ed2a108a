/*
 * Keeps the user's Punchh news notifications and rich messages in a local Realm cache. Each public
 * read takes a DataOrigin: CachedData reads Realm only, while any other value fetches from
 * PunchhOffersService with the current user's auth token, rewrites the matching Realm tables and
 * then broadcasts an update through NomNomNotificationManager. Each helper opens the default Realm
 * and closes it before returning normally. Deleting and marking as read call the server first and
 * then patch the single cached row.
 */
package com.seltatix.NomNomCoreSDK.Repositories;

import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Model.NewsItem;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmNewsItem;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessage;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageCta;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageHeroContent;
import com.seltatix.apps.NomNomStock.Model.RichMessage;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.NewsRepositoryType;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.PunchhRepositoryType;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhMessage;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhNotification;
import com.seltatix.PunchhSDK.Services.PunchhOffersService;
import com.seltatix.apps.NomNomStock.Utils.PunchhConstants;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Observable;

import rx.functions.Func1;

public class PunchhNewsRepository implements PunchhRepositoryType, NewsRepositoryType {

    /**
     * Deletes the cached row whose newsItemId matches the item. A missing row is ignored, so
     * calling this for an item that was never cached does nothing. executeTransaction commits on
     * success and cancels the write if the block throws.
     */
    private void removeNewsItemFromCache(final NewsItem item) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmNewsItem itemToRemove =
                        realm.where(RealmNewsItem.class)
                                .equalTo("newsItemId", item.getNewsItemId())
                                .findFirst();

                if (itemToRemove != null) {
                    itemToRemove.deleteFromRealm();
                }
            }
        });
        // Each getDefaultInstance call is paired with a close, otherwise the instance stays open.
        realm.close();
    }

    /**
     * Returns every cached news item, converted to NewsItem. An empty table gives an empty list
     * because toList emits one list even when its source is empty.
     */
    private List<NewsItem> loadCachedNewsItems() {
        Realm realm = Realm.getDefaultInstance();
        List<NewsItem> items =
                Observable.from(realm.where(RealmNewsItem.class).findAll())
                        .map(new Func1<RealmNewsItem, NewsItem>() {
                            @Override
                            public NewsItem call(RealmNewsItem realmNewsItem) {
                                return realmNewsItem.newsItem();
                            }
                        })
                        .toList()
                        .toBlocking()
                        .first();
        // toBlocking finishes the mapping before this close. That order matters because managed
        // Realm objects can't be read once their instance is closed.
        realm.close();

        return items;
    }

    /**
     * Same pattern as loadCachedNewsItems, applied to every stored RealmRichMessage.
     */
    private List<RichMessage> loadCachedRichMessages() {
        Realm realm = Realm.getDefaultInstance();
        List<RichMessage> richMessages =
                Observable.from(realm.where(RealmRichMessage.class).findAll())
                        .map(new Func1<RealmRichMessage, RichMessage>() {
                            @Override
                            public RichMessage call(RealmRichMessage realmRichMessage) {
                                return realmRichMessage.getMessage();
                            }
                        })
                        .toList()
                        .toBlocking()
                        .first();
        realm.close();

        return richMessages;
    }

    /**
     * Wraps one item so it goes through the per-id replace path in storeNewsItems without clearing
     * other rows.
     */
    private void saveNewsItem(NewsItem item) {
        List<NewsItem> items = new ArrayList<>();
        items.add(item);
        saveNewsItems(items);
    }

    private void saveNewsItems(List<NewsItem> items) {
        storeNewsItems(items, false);
    }

    /**
     * Writes items to the cache in one manual transaction. With clear set, the whole news table is
     * emptied first; otherwise only rows sharing an id with an incoming item are deleted. For
     * example, with ids 1, 2 and 3 cached and items [2], clear=false leaves 1, 3 and the new 2,
     * while clear=true leaves only the new 2.
     */
    private void storeNewsItems(final List<NewsItem> items, final boolean clear) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        if (clear) {
            realm.where(RealmNewsItem.class).findAll().deleteAllFromRealm();
        } else {
            for (NewsItem item : items) {
                realm.where(RealmNewsItem.class).equalTo("newsItemId", item.getNewsItemId()).findAll().deleteAllFromRealm();
            }
        }
        List<RealmNewsItem> realmItems =
                Observable.from(items)
                        .map(new Func1<NewsItem, RealmNewsItem>() {
                            @Override
                            public RealmNewsItem call(NewsItem newsItem) {
                                return new RealmNewsItem(newsItem);
                            }
                        })
                        .toList()
                        .toBlocking()
                        .first();
        // Inserts or updates by primary key, so rows deleted above are re-created from the
        // incoming data.
        realm.copyToRealmOrUpdate(realmItems);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Replaces all rich-message data. The message, CTA and hero-content tables are emptied and the
     * new messages are written inside one executeTransaction, so the three tables change together.
     */
    private void replaceRichMessages(final List<RichMessage> richMessages) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(RealmRichMessage.class).findAll().deleteAllFromRealm();
                realm.where(RealmRichMessageCta.class).findAll().deleteAllFromRealm();
                realm.where(RealmRichMessageHeroContent.class).findAll().deleteAllFromRealm();

                List<RealmRichMessage> realmItems =
                        Observable.from(richMessages)
                                .map(new Func1<RichMessage, RealmRichMessage>() {
                                    @Override
                                    public RealmRichMessage call(RichMessage richMessage) {
                                        return new RealmRichMessage(richMessage);
                                    }
                                })
                                .toList()
                                .toBlocking()
                                .firstOrDefault(new ArrayList<RealmRichMessage>());
                realm.copyToRealmOrUpdate(realmItems);
            }
        });
        realm.close();
    }

    // News

    @Override
    public List<NewsItem> availableNews(DataOrigin origin) throws Exception {
        // Cached reads skip the network call, the cache write and the broadcast.
        if (origin == DataOrigin.CachedData) {
            return loadCachedNewsItems();
        }

        List<PunchhNotification> punchhNotifications =
                PunchhOffersService.getAllNotifications(UserService.sharedInstance().getPunchhAuthToken());

        List<NewsItem> newsItems = Observable.from(punchhNotifications)
                .map(new Func1<PunchhNotification, NewsItem>() {
                    @Override
                    public NewsItem call(PunchhNotification item) {
                        return new NewsItem(item);
                    }
                })
                .toList()
                .toBlocking()
                .first();
        // clear=true replaces the whole table, so notifications the server no longer returns drop
        // out of the cache.
        storeNewsItems(newsItems, true);
        // The broadcast comes after the cache write, so listeners that reload cached data get the
        // new list.
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.NewsItemsUpdated);

        return newsItems;
    }

    @Override
    public boolean deleteNews(NewsItem newsItem) throws Exception {
        // The server delete runs first, and if it throws, the cached row stays. Otherwise the
        // local copy is removed and the broadcast is sent whatever boolean the server returned.
        boolean success =
                PunchhOffersService.deleteNotification(UserService.sharedInstance().getPunchhAuthToken(), newsItem.getNewsItemId());
        removeNewsItemFromCache(newsItem);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.NewsItemsUpdated);

        return success;
    }

    // Rich Messages

    @Override
    public List<RichMessage> getRichMessages(DataOrigin origin) throws Exception {
        if (origin == DataOrigin.CachedData) {
            return loadCachedRichMessages();
        } else {
            // Fetches the messages, converts each PunchhMessage to a RichMessage and replaces the
            // full cache before broadcasting. An empty response clears all three rich-message
            // tables.
            List<RichMessage> richMessages = Observable.from(PunchhOffersService.getRichMessages(UserService.sharedInstance().getPunchhAuthToken()))
                    .map(new Func1<PunchhMessage, RichMessage>() {
                        @Override
                        public RichMessage call(PunchhMessage punchhMessage) {
                            return new RichMessage(punchhMessage);
                        }
                    })
                    .toList()
                    .toBlocking()
                    .firstOrDefault(new ArrayList<RichMessage>());

            replaceRichMessages(richMessages);
            NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.RichMessagesUpdated);

            return richMessages;
        }
    }

    // Mark as Read

    @Override
    public boolean markAsRead(NewsItem newsItem) throws Exception {
        // If item was already marked as read, then don't send again
        if (newsItem.getReadAt() != null) {
            return true;
        }
        // The news id goes in the first id array, with null in the second.
        // PunchhRewardRepository.markAsRead fills the opposite slot for rewards.
        boolean success = PunchhOffersService.markAsRead(UserService.sharedInstance().getPunchhAuthToken(),
                new int[] {newsItem.getNewsItemId()}, null,
                PunchhConstants.PunchhEventType.ReadThroughApp);
        // The read time is set and cached whatever success holds. A repeat call then returns true
        // early without contacting the server.
        newsItem.setReadAt(Calendar.getInstance().getTime());
        saveNewsItem(newsItem);

        return success;
    }

    // Protocol

    @Override
    public void removePersistedUserData() throws Exception {
        // Clears the news table and all three rich-message tables in one transaction, leaving no
        // cached news data behind.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(RealmNewsItem.class).findAll().deleteAllFromRealm();
        realm.where(RealmRichMessage.class).findAll().deleteAllFromRealm();
        realm.where(RealmRichMessageCta.class).findAll().deleteAllFromRealm();
        realm.where(RealmRichMessageHeroContent.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }
}
