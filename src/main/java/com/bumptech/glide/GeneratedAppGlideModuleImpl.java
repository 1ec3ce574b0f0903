package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import app.imageload.ImageRequestManager;

import java.util.Collections;
import java.util.Set;

/**
 * Found by Glide by this name at start-up: makes Glide.with() build
 * app.imageload.ImageRequestManager, which app.imageload.ImageLoader relies on.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @NonNull
    @Override
    com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return ImageRequestManager::new;
    }
}
