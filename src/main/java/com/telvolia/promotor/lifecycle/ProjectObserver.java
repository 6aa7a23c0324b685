/*
 * Lifecycle observer that only writes an info log when its owner reaches ON_RESUME and ON_DESTROY.
 * It keeps no state and changes nothing.
 */
package com.telvolia.promotor.lifecycle;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class ProjectObserver implements LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            Log.i("TAG", "Project do onResume");
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            Log.i("TAG", "Project do onDestroy");
        }
}
