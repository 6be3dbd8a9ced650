/*
 * Wraps CommonCacheRepository's save and load of one value under a folder and file name as
 * one-shot Observables that run on an io thread and are observed on the main thread. setCache
 * names the file for both directions, setValue feeds only saveToFile, and setValueType feeds only
 * loadFromFile. All of them are read at subscription, so an instance reused for another file must
 * be reconfigured first.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.CommonCacheRepository;

import java.lang.reflect.Type;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Saves a value to, or loads it from, the cache file set by setCache. Loading needs the type the
 * value was saved as.
 */
public class FileCacheInteractor {
    CommonCacheRepository repository;
    String dir;
    String name;
    /**
     * Held as Object so one interactor can save values of any class.
     */
    Object value;
    /**
     * A Type, unlike a Class, can describe a generic type such as List<String>.
     */
    Type valueType;

    public FileCacheInteractor(CommonCacheRepository repository) {
        this.repository = repository;
    }

    public FileCacheInteractor setCache(String dir, String name) {
        this.dir = dir;
        this.name = name;
        return this;
    }

    public FileCacheInteractor setValue(Object value) {
        this.value = value;
        return this;
    }

    public FileCacheInteractor setValueType(Type valueType) {
        this.valueType = valueType;
        return this;
    }

    public Observable<Boolean> saveToFile() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Emits the Boolean the repository returns for the save, then completes.
                subscriber.onNext(repository.saveCache(dir, name, value));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> loadFromFile() {
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                // Emits a plain Object; the caller has to cast it to the type passed to
                // setValueType.
                subscriber.onNext(repository.loadCache(dir, name, valueType));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
