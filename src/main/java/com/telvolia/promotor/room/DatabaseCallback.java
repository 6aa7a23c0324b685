/*
 * Base subscriber for DAO Flowables that hands each emitted value to onSuccess, while errors and
 * completion are ignored unless a subclass overrides them.
 */
package com.telvolia.promotor.room;

import io.reactivex.subscribers.ResourceSubscriber;

public abstract class DatabaseCallback<T> extends ResourceSubscriber<T> {

    private boolean dispose = false;

    @Override
    public void onNext(T t) {
        onSuccess(t);
        if(dispose){
            dispose();
        }
    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onComplete() {

    }

    public abstract void onSuccess(T t);
}
