/*
 * Process-wide news facade that sends news and rich-message calls to one primary repository, with
 * an optional fallback repository that serves rich messages when no user is signed in. One of the
 * configure overloads must run before sharedInstance, which returns null until then, and only the
 * first configure call counts. Clearing user data touches both repositories.
 */
package com.seltatix.NomNomCoreSDK.Service;

import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Model.NewsItem;
import com.seltatix.apps.NomNomStock.Model.RichMessage;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.NewsRepositoryType;
import com.seltatix.NomNomCoreSDK.Repositories.PunchhNewsRepository;

import logging.ErrorLogger;

import java.util.List;

public class NewsService {

	private static NewsService instance;
	private NewsRepositoryType repository;
	private NewsRepositoryType fallbackRepository;

	public static NewsService sharedInstance() {
		return NewsService.instance;
	}

	public static void configure(NewsProviderType provider) {
		configure(provider, null);
	}

	/**
	 * The fallback is stored after the switch, so passing null here leaves rich messages served by
	 * the primary repository in every case.
	 */
	public static void configure(NewsProviderType provider, NewsRepositoryType fallbackRepository) {
		if (NewsService.instance != null) {
			ErrorLogger.warn("Instance is already initialized");
			return;
		}

		switch (provider) {
			case Punchh: {
				instance = new NewsService(new PunchhNewsRepository());
				break;
			}
		}
		instance.fallbackRepository = fallbackRepository;
	}

	/**
	 * Configures the NewsService with an implementation of the NewsRepositoryType
	 */
	public static void configure(NewsRepositoryType repository) {
		// Unlike the provider overload, this path never sets a fallback repository.
		if (NewsService.instance != null) {
			ErrorLogger.warn("Instance is already initialized");
			return;
		}
		instance = new NewsService(repository);
	}

	private NewsService(NewsRepositoryType rep) {
		this.repository = rep;
	}

	public List<NewsItem> availableNews(DataOrigin dataOrigin) throws Exception {
		return this.repository.availableNews(dataOrigin);
	}

	public boolean deleteNews(NewsItem newsItem) throws Exception {
		return this.repository.deleteNews(newsItem);
	}

	public List<RichMessage> getRichMessages(DataOrigin dataOrigin) throws Exception {
		// This check relies on UserService having been configured. An unauthenticated user gets
		// the fallback's messages when a fallback exists, and the primary repository answers
		// otherwise.
		if (!UserService.sharedInstance().isUserAuthenticated() && fallbackRepository != null) {
			return fallbackRepository.getRichMessages(dataOrigin);
		}
		return this.repository.getRichMessages(dataOrigin);
	}

	public boolean markAsRead(NewsItem newsItem) throws Exception {
		return this.repository.markAsRead(newsItem);
	}

	public void removePersistedUserData() throws Exception {
		// The fallback is cleared first, so if it throws, the primary repository's data is not
		// cleared.
		if (fallbackRepository != null) {
			fallbackRepository.removePersistedUserData();
		}
		this.repository.removePersistedUserData();
	}

	public enum NewsProviderType {
		Punchh
	}
}
