/*
 * Collects announcements and emits the gathered list through the Single when the client signals
 * completion.
 */
package com.talnero.helpdesk.data.common.go.announcement;

import com.talnero.helpdesk.data.common.go.GoListActions;

import fsgoclient.AnnouncementListAction;
import fsgoclient.AnnouncementViewModel;

import io.reactivex.SingleEmitter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AnnouncementListActionImpl extends GoListActions<List<? extends AnnouncementViewModel>, AnnouncementViewModel> implements AnnouncementListAction {
    public AnnouncementListActionImpl(SingleEmitter<List<AnnouncementViewModel>> emitter) {
        // The cast through a raw SingleEmitter reconciles List<AnnouncementViewModel> with the
        // wildcard type of the superclass; generics are erased, so nothing is checked at run time.
        super((SingleEmitter<List<? extends AnnouncementViewModel>>) (SingleEmitter) emitter);
        // Runs after the superclass call, so a null emitter is already stored when this throws.
        Intrinsics.checkNotNullParameter(emitter, "emitter");
    }

    @Override
    public void onSuccessWithElements() {
        emitter.onSuccess(list);
    }
}
