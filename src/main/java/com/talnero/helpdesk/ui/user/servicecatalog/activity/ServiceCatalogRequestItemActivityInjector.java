/*
 * Static helpers that set the activity's injected presenter and image loader fields directly. Each
 * writes only the field it names, which works because both fields are package-private.
 */
package com.talnero.helpdesk.ui.user.servicecatalog.activity;

import contract.ServiceCatalogRequestContract;

import imageloader.ImageLoader;

public abstract class ServiceCatalogRequestItemActivityInjector {

    public static void injectPresenter(ServiceCatalogRequestItemActivity instance, ServiceCatalogRequestContract presenter) {
        instance.presenter = presenter;
    }

    public static void injectAppDependency(ServiceCatalogRequestItemActivity instance, ImageLoader appDependency) {
        instance.appDependency = appDependency;
    }
}
