/*
 * A static setter that places a PreviewContentPresenter into PreviewContentActivity's
 * package-visible presenter field.
 */
package com.talnero.helpdesk.ui.user.common.activity;

import previewpresenter.PreviewContentPresenter;

public abstract class PreviewContentActivityInjector {

    public static void injectPresenter(final PreviewContentActivity instance, final PreviewContentPresenter presenter) {
        instance.presenter = presenter;
    }
}
