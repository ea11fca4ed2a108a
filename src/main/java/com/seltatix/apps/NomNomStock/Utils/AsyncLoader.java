/*
 * Runs a blocking block on a new background thread through an RxJava Observable. It reports the
 * outcome to an optional completion block on the main thread: null on success, or the thrown
 * exception on failure. Failures are also logged before being passed on. The returned Subscription
 * lets the caller unsubscribe before the outcome arrives.
 */
package com.seltatix.apps.NomNomStock.Utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import logging.ErrorLogger;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AsyncLoader {
    private static Handler mainHandler;

    private static Handler getMainHandler(){
        if (mainHandler == null){
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * This form and the one-argument form use a timeout of 0 seconds, so no delay is added before
     * the outcome is reported.
     */
    public static Subscription load(SyncBlock syncBlock, CompletionBlock completionBlock){
        return load(syncBlock, completionBlock, 0);
    }

    public static Subscription load(SyncBlock syncBlock){
        return load(syncBlock, null, 0);
    }

    /**
     * timeout is in seconds and postpones the signal that follows syncBlock; with timeout 2, a
     * block finishing at about 1s completes at about 3s.
     */
    public static Subscription load(SyncBlock syncBlock, CompletionBlock completionBlock, long timeout){
        return Observable.create(new Observable.OnSubscribe<Exception>() {
            @Override
            public void call(Subscriber<? super Exception> subscriber) {
                // With a null syncBlock no signal is emitted, so the completion block is never
                // called through this path.
                if (syncBlock != null) {
                    try {
                        syncBlock.run();
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        ErrorLogger.logException(e);
                        subscriber.onError(e);
                    }
                }
            }
        }).delay(timeout, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Exception>() {
                    @Override
                    public void onCompleted() {
                        if (completionBlock != null){
                            completionBlock.run(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (completionBlock != null){
                            completionBlock.run((Exception)e);
                        }
                    }

                    @Override
                    public void onNext(Exception exception) {

                    }
                });
    }

    /**
     * The completion block runs once, from the posted runnable; the load call below has no sync
     * block, emits nothing and is unsubscribed at once.
     */
    public static void loadOnUIThread(CompletionBlock completionBlock) {
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                completionBlock.run(null);
            }
        });

        load(null, completionBlock).unsubscribe();
    }

    public interface SyncBlock{
        void run() throws Exception;
    }

    public interface CompletionBlock{
        void run(Exception exception);
    }
}
