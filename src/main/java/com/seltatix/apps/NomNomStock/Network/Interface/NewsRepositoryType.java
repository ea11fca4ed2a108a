/*
 * Declares the news contract. It lists NewsItem and RichMessage values for a caller-chosen
 * DataOrigin. It also marks a single news item read or deletes it, and each of those reports its
 * outcome as a boolean.
 */
package com.seltatix.apps.NomNomStock.Network.Interface;

import com.seltatix.apps.NomNomStock.Model.NewsItem;
import com.seltatix.apps.NomNomStock.Model.RichMessage;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;

import java.util.List;

public interface NewsRepositoryType extends NomNomRepositoryType {
    void removePersistedUserData() throws Exception;

    List<NewsItem> availableNews(DataOrigin dataOrigin) throws Exception;

    List<RichMessage> getRichMessages(DataOrigin dataOrigin) throws Exception;

    boolean markAsRead(NewsItem newsItem) throws Exception;

    boolean deleteNews(NewsItem newsItem) throws Exception;
}
