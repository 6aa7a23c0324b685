package com.telvolia.mcsappframework.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities so they can be finished by class name from anywhere. Names are
 * those of Activity.getLocalClassName().
 */
public class ActivityUtils {

    private static volatile ActivityUtils instance;

    private final List<Activity> activities = new ArrayList<>();

    private ActivityUtils() {
    }

    public static ActivityUtils getInstance() {
        if (instance == null) {
            synchronized (ActivityUtils.class) {
                if (instance == null) {
                    instance = new ActivityUtils();
                }
            }
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * Finishes and forgets one activity of that class. When several are kept, one that is
     * already finishing wins (the call from its onDestroy), otherwise the most recent one.
     */
    public synchronized void FinishActivity(String localClassName) {
        Activity match = null;
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity.getLocalClassName().equals(localClassName)) {
                if (activity.isFinishing()) {
                    match = activity;
                    break;
                }
                if (match == null) {
                    match = activity;
                }
            }
        }
        if (match != null) {
            activities.remove(match);
            if (!match.isFinishing()) {
                match.finish();
            }
        }
    }

    /**
     * Finishes and forgets every activity except those of the given class.
     */
    public synchronized void FinishActivityExcept(String localClassName) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.getLocalClassName().equals(localClassName)) {
                activities.remove(i);
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * Finishes every kept activity, which closes the app's screens.
     */
    public synchronized void exit() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
