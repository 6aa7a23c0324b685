package com.telvolia.mcsappframework;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Base of the app's Application. It keeps the application context for the static helpers of the
 * framework and sets up Universal-Image-Loader, which the framework's image views use.
 */
public class BaseApplication extends Application {

    private static Context context;

    /**
     * The context is set before anything else, so a subclass can use the helpers that read it
     * (SharePreferenceUtil, MessageTools) right after super.onCreate().
     */
    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    /**
     * The application context; null until onCreate has run.
     */
    public static Context getContext() {
        return context;
    }
}
