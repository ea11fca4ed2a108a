package com.seltatix.apps.NomNomStock.Network.Services;

import com.seltatix.apps.NomNomStock.Model.NewsItem;
import com.seltatix.apps.NomNomStock.Model.RichMessage;
import com.seltatix.apps.NomNomStock.Network.Interface.NewsRepositoryType;
import com.seltatix.apps.NomNomStock.Network.Repository.PunchhNewsRepository;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;

import logging.ErrorLogger;

import java.util.List;

/**
 * This class is a router for News Related Queries
 */


public class NewsService {

    //The news providers this service can be configured with
    public enum NewsProviderType {
        Punchh
    }

    private final NewsRepositoryType repository;
    /**
     * Optional. Only getRichMessages and removePersistedUserData use it.
     */
    private NewsRepositoryType fallbackRepository;
    private static NewsService instance;

    //Intialise with a repository
    private NewsService(NewsRepositoryType repository) {
        this.repository = repository;
    }

    //Configurate all the NewsProviderType data
    public static void configure(NewsProviderType providerType) {
        configure(providerType, null); //no fallback repository
    }

    //This Second cofiguration is necessary to handle the News Items from two different Sources
    public static void configure(NewsProviderType providerType, NewsRepositoryType fallbackRepository) {
        //check if an instance has been already been initialised
        if (instance != null) {
            // A second call is ignored entirely, including the fallback repository it passes.
            ErrorLogger.error("Instance is already initialized");
            return;
        }
        //creates the repository for the given provider
        switch (providerType) {
            case Punchh:
                // Punchh is the only provider, so instance is always set before the fallback is
                // attached below.
                instance = new NewsService(new PunchhNewsRepository());
                break;
            default:
                break;
        }
        //A fall back repository is the alternate repository
        instance.fallbackRepository = fallbackRepository;
    }

    public static void configure(NewsRepositoryType repository) {
        if (instance != null) {
            ErrorLogger.error("Instance is already initialized");
            return;
        }

        // The given repository is used directly, with no fallback.
        instance = new NewsService(repository);
    }

    //returns the shared instance
    public static NewsService sharedInstance() {
        // Null until one of the configure methods has run.
        return instance;
    }

    //route this to the current repository
    public List<NewsItem> availableNews(DataOrigin dataOrigin) throws Exception {
        return repository.availableNews(dataOrigin);
    }

    //route this to the current repository
    public boolean deleteNews(NewsItem newsItem) throws Exception {
        return repository.deleteNews(newsItem);
    }

    //route this to the either repository as News can be fetched from either sources
    public List<RichMessage> getRichMessages(DataOrigin dataOrigin) throws Exception {
        // Unauthenticated users read from the fallback repository when one is set
        if (UserService.sharedInstance().isUserAuthenticated() || fallbackRepository == null) {
            return repository.getRichMessages(dataOrigin);
        } else {
            return fallbackRepository.getRichMessages(dataOrigin);
        }
    }

    //route this to the current repository
    public boolean markAsRead(NewsItem newsItem) throws Exception {
        return repository.markAsRead(newsItem);
    }

    /**
     * PRIVACY STUFF
     */

    //route this to both repositories
    public void removePersistedUserData() throws Exception {
        //The fallback repository is optional
        if (fallbackRepository != null) {
            // The fallback is cleared first. If it throws, the primary repository keeps its data.
            fallbackRepository.removePersistedUserData();
        }
        repository.removePersistedUserData();
    }



}
