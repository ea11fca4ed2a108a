/*
 * Declares news access. It lists NewsItem and RichMessage entries for a given DataOrigin, and its
 * per-item deleteNews and markAsRead calls report their outcome as a boolean. Only the listing
 * methods take a DataOrigin.
 */
package com.seltatix.NomNomCoreSDK.Repositories.Interfaces;

import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Model.NewsItem;
import com.seltatix.apps.NomNomStock.Model.RichMessage;

import java.util.List;

public interface NewsRepositoryType extends NomNomRepositoryType {
    List<NewsItem> availableNews(DataOrigin dataOrigin) throws Exception;

    boolean deleteNews(NewsItem newsItem) throws Exception;

    List<RichMessage> getRichMessages(DataOrigin dataOrigin) throws Exception;

    boolean markAsRead(NewsItem newsItem) throws Exception;

    @Override
    void removePersistedUserData() throws Exception;
}
