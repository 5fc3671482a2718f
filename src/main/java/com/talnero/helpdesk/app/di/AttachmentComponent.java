/*
 * Declares the injector for FSAttachmentFragment; the builder takes no arguments, so each
 * component carries no per-screen state.
 */
package com.talnero.helpdesk.app.di;

import com.talnero.helpdesk.ui.common.attachment.fragment.FSAttachmentFragment;

/**
 * Fills the attachment strip's presenter.
 */
public interface AttachmentComponent {
    void inject(FSAttachmentFragment fragment);

    interface Builder {
        AttachmentComponent build();
    }
}
