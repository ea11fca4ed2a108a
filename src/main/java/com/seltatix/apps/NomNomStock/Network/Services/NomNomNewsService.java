package com.seltatix.apps.NomNomStock.Network.Services;

import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.NewsItem;
import com.seltatix.apps.NomNomStock.Model.RealmModels.RealmNewsItem;
import com.seltatix.apps.NomNomStock.Model.RealmModels.RealmRichMessage;
import com.seltatix.apps.NomNomStock.Model.RealmModels.RealmRichMessageCta;
import com.seltatix.apps.NomNomStock.Model.RealmModels.RealmRichMessageHeroContent;
import com.seltatix.apps.NomNomStock.Model.RichMessage;
import com.seltatix.apps.NomNomStock.Network.Interface.NewsRepositoryType;
import com.seltatix.apps.NomNomStock.Network.Interface.NomNomRepositoryType;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.Errors.NotImplementedException;
import com.seltatix.apps.NomNomStock.Utils.NomNomAPI;
import com.seltatix.apps.NomNomStock.Utils.NomNomCore;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;

//This class is responsible for getting the rich messages and caching them in the Realm Database

public class NomNomNewsService implements NewsRepositoryType, NomNomRepositoryType {

    //This function loads the cached RichMessages from the Realm Database
    private List<RichMessage> loadCachedRichMessages() {
        Realm realm = Realm.getDefaultInstance();

        // Realm objects are mapped to plain RichMessage objects before the realm is closed below,
        // since managed objects cannot be read after close.
        List<RichMessage> results = Observable.from(realm.where(RealmRichMessage.class).findAll())
                .map(RealmRichMessage::getMessage)
                .toList()
                .toBlocking()
                .single();

        realm.close();


        return results;
    }

    //Replaces the cached Rich Messages in the Realm Database
    private void saveRichMessages(List<RichMessage> richMessages) {
        Realm realm = Realm.getDefaultInstance();
        // Every stored message and its CTA and hero content rows are deleted before the new list
        // is inserted. The cache is replaced, never merged, and an empty list leaves it empty.
        realm.executeTransaction(realm2 -> {
            realm2.where(RealmRichMessage.class).findAll().deleteAllFromRealm();
            realm2.where(RealmRichMessageCta.class).findAll().deleteAllFromRealm();
            realm2.where(RealmRichMessageHeroContent.class).findAll().deleteAllFromRealm();

            realm2.copyToRealmOrUpdate(
                    Observable.from(richMessages)
                            .map(richMessage -> new RealmRichMessage(richMessage))
                            .toList()
                            .toBlocking()
                            .firstOrDefault(new ArrayList<>())
            );
        });
        //Closes the instance of the Realm
        realm.close();
    }


    @Override
    public List<NewsItem> availableNews(DataOrigin dataOrigin) throws Exception {
        // This repository serves rich messages only, so the news item calls always throw.
        throw new NotImplementedException();
    }

    @Override
    public boolean deleteNews(NewsItem newsItem) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public List<RichMessage> getRichMessages(DataOrigin dataOrigin) throws Exception {
        // if using cached return cached
        if (dataOrigin == DataOrigin.CachedData) {
            return loadCachedRichMessages();
        }

        //other wise fetch, cache then return
        String response = NomNomService.sharedInstance().sendGetStringResponse(NomNomAPI.NomNomEndpoint.messages);
        //create JSON Array of the response
        JSONArray jsonArray = response == null ? new JSONArray() : new JSONArray(response);

        // Messages are saved before the broadcast, so receivers that reload from the cache see
        // this list.
        List<RichMessage> messages = new ArrayList<>();

        //append into messages array
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObj = jsonArray.getJSONObject(i);
            // Each message is given its position in the response array.
            RichMessage message = new RichMessage(i, jsonObj);
            messages.add(message);
        }
        //save to Realm
        saveRichMessages(messages);
        //send update notification
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.RichMessagesUpdated);
        //return the messages
        return messages;
    }

    @Override
    public boolean markAsRead(NewsItem newsItem) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public void removePersistedUserData() throws Exception {
        //Realm is the cached Data in the project
        Realm realm = Realm.getDefaultInstance();
        // All four tables, news items included, are cleared in one transaction that is committed
        // below.
        realm.beginTransaction();
        realm.where(RealmNewsItem.class).findAll().deleteAllFromRealm();
        realm.where(RealmRichMessage.class).findAll().deleteAllFromRealm();
        realm.where(RealmRichMessageCta.class).findAll().deleteAllFromRealm();
        realm.where(RealmRichMessageHeroContent.class).findAll().deleteAllFromRealm();
        //commit the changes to the realm DB and close the realm
        realm.commitTransaction();
        realm.close();
    }

}
