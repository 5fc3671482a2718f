/*
 * Assigns a given AttachmentContract to a fragment's presenter field, which is package-private and
 * therefore reachable from here.
 */
package com.talnero.helpdesk.ui.common.attachment.fragment;

import contract.AttachmentContract;

public abstract class PresenterInjector {

    public static void injectPresenter(FSAttachmentFragment fragment, AttachmentContract presenter) {
        fragment.presenter = presenter;
    }
}
