package com.telvolia.promotor.vm;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * App-wide view model, taken from MCApplication's provider by every BaseActivity.
 */
public class ProjectVM extends MyAndroidViewModel {
    public ProjectVM(@NonNull Application application) {
        super(application);
    }
}
