/*
 * Receives a single announcement from the client callback and passes it straight to the Single.
 */
package com.talnero.helpdesk.data.common.go.announcement;

import com.talnero.helpdesk.data.common.go.GoActions;

import fsgoclient.AnnouncementDetailAction;
import fsgoclient.AnnouncementViewModel;

import io.reactivex.SingleEmitter;

import kotlin.jvm.internal.Intrinsics;

public final class AnnouncementDetailActionImpl extends GoActions<AnnouncementViewModel> implements AnnouncementDetailAction {
    public AnnouncementDetailActionImpl(SingleEmitter<AnnouncementViewModel> emitter) {
        super(emitter);
        // Throws for a null emitter, though the superclass call has already stored it.
        Intrinsics.checkNotNullParameter(emitter, "emitter");
    }

    @Override
    public void onSuccess(AnnouncementViewModel announcementViewModel) {
        // A null announcement throws here instead of reaching the emitter as an error.
        Intrinsics.checkNotNullParameter(announcementViewModel, "var1");
        emitter.onSuccess(announcementViewModel);
    }
}
