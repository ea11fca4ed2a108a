/*
 * Serves rich messages from the NomNom API and caches them in Realm, acting as a news repository
 * whose other news operations throw NotImplementedException. A network read fetches and parses the
 * message array, replaces the whole Realm cache, broadcasts an update and returns the list. A
 * CachedData read returns whatever that last write stored. Each Realm access opens the default
 * instance and closes it before returning.
 */
package com.seltatix.NomNomCoreSDK.Service;

import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.Errors.NotImplementedException;
import com.seltatix.apps.NomNomStock.Model.NewsItem;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmNewsItem;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessage;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageCta;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageHeroContent;
import com.seltatix.apps.NomNomStock.Model.RichMessage;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.NewsRepositoryType;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.NomNomRepositoryType;
import com.seltatix.apps.NomNomStock.Utils.NomNomAPI;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;

import rx.functions.Func1;

/**
 * Used to provide both fallback repository against Punchh and for DataOrigin.CachedData.
 * You shouldn't use this class unless you know what you're doing.
 */

public class NomNomNewsService implements NewsRepositoryType, NomNomRepositoryType {

	public NomNomNewsService() {
	}

	private List<RichMessage> readCachedRichMessages() {
		Realm realm = Realm.getDefaultInstance();
		// The query results are turned into a plain list while the Realm is still open, and this
		// must finish before close because Realm objects cannot be read from a closed instance.
		List<RichMessage> results = Observable.from(realm.where(RealmRichMessage.class).findAll()).map(new Func1<RealmRichMessage, RichMessage>() {
			@Override
			public RichMessage call(RealmRichMessage realmRichMessage) {
				return realmRichMessage.getMessage();
			}
		}).toList().toBlocking().first();
		realm.close();
		return results;
	}

	private void saveRichMessages(final List<RichMessage> richMessages) {
		Realm realm = Realm.getDefaultInstance();
		// The old messages, their CTAs and hero content are deleted and the new ones inserted in
		// one transaction, so a failure leaves the previous cache in place. An empty list leaves
		// the cache empty.
		realm.executeTransaction(new Realm.Transaction() {
			@Override
			public void execute(Realm realm) {
				//just nuke these.
				realm.where(RealmRichMessage.class).findAll().deleteAllFromRealm();
				realm.where(RealmRichMessageCta.class).findAll().deleteAllFromRealm();
				realm.where(RealmRichMessageHeroContent.class).findAll().deleteAllFromRealm();

				realm.copyToRealmOrUpdate(Observable.from(richMessages).map(new Func1<RichMessage, RealmRichMessage>() {
					@Override
					public RealmRichMessage call(RichMessage richMessage) {
						return new RealmRichMessage(richMessage);
					}
				}).toList().toBlocking().firstOrDefault(new ArrayList<RealmRichMessage>()));
			}
		});
		realm.close();
	}


	@Override
	public List<NewsItem> availableNews(DataOrigin dataOrigin) throws Exception {
		throw new NotImplementedException();
	}

	@Override
	public boolean deleteNews(NewsItem newsItem) throws Exception {
		throw new NotImplementedException();
	}

	@Override
	public List<RichMessage> getRichMessages(DataOrigin dataOrigin) throws Exception {
		// CachedData never touches the network; any other origin fetches, persists and broadcasts.
		if (dataOrigin == DataOrigin.CachedData) {
			return readCachedRichMessages();
		} else {
			String richMessagesResponse = NomNomService.sharedInstance().sendGetStringResponse(NomNomAPI.NomNomEndpoint.messages);
			// A 200 reply with an empty body comes back as null and is treated as an empty array,
			// which then empties the cache.
			JSONArray jsonArray = richMessagesResponse == null ? new JSONArray() : new JSONArray(richMessagesResponse);
			List<RichMessage> richMessages = new ArrayList<>();
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject obj = jsonArray.getJSONObject(i);
				// Each message gets its index in the response array, so the first object is built
				// with 0.
				RichMessage richMessage = new RichMessage(i, obj);
				richMessages.add(richMessage);
			}
			// Parsing happens before saving, so a malformed response throws without touching the
			// cached messages.
			saveRichMessages(richMessages);
			NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.RichMessagesUpdated);
			return richMessages;
		}
	}

	@Override
	public boolean markAsRead(NewsItem newsItem) throws Exception {
		throw new NotImplementedException();
	}

	@Override
	public void removePersistedUserData() throws Exception {
		Realm realm = Realm.getDefaultInstance();
		// Unlike the rich-message save, this also removes news items, all within one transaction.
		realm.beginTransaction();
		realm.where(RealmNewsItem.class).findAll().deleteAllFromRealm();
		realm.where(RealmRichMessage.class).findAll().deleteAllFromRealm();
		realm.where(RealmRichMessageCta.class).findAll().deleteAllFromRealm();
		realm.where(RealmRichMessageHeroContent.class).findAll().deleteAllFromRealm();
		realm.commitTransaction();
		realm.close();
	}


}
