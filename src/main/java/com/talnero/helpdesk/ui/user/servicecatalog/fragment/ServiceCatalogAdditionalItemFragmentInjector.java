/*
 * Static setters that hand dependencies to a ServiceCatalogAdditionalItemFragment: the ImageLoader
 * goes into its formConfig field and the AdditionalItemPresenter into its presenter field, each by
 * direct assignment.
 */
package com.talnero.helpdesk.ui.user.servicecatalog.fragment;

import imageloader.ImageLoader;
import presentation.AdditionalItemPresenter;

public abstract class ServiceCatalogAdditionalItemFragmentInjector {
    public static void injectFragmentHelper(ServiceCatalogAdditionalItemFragment fragment, ImageLoader fragmentHelper) {
        fragment.formConfig = fragmentHelper;
    }

    public static void injectPresenter(ServiceCatalogAdditionalItemFragment fragment,
                                       AdditionalItemPresenter presenter) {
        fragment.presenter = presenter;
    }
}
