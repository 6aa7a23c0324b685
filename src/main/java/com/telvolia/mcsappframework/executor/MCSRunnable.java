/*
 * Runs doBackground on whatever thread executes it, then posts completeOnMain to the main looper.
 * If doBackground throws, completeOnMain is never posted.
 */
package com.telvolia.mcsappframework.executor;

import android.os.Handler;
import android.os.Looper;

public abstract class MCSRunnable implements Runnable {

    @Override
    public void run() {
        doBackground();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {

            @Override
            public void run() {
                completeOnMain();
            }
        });
    }

    protected abstract void doBackground();

    protected abstract void completeOnMain();
}
