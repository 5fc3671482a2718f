/*
 * Gathers notification settings from the client callback and emits the accumulated list when
 * onSuccessWithElements is called.
 */
package com.talnero.helpdesk.data.common.go.Notification;

import androidx.annotation.NonNull;

import com.talnero.helpdesk.data.common.go.GoListActions;

import fsgoclient.NotificationSettingsListInterface;
import fsgoclient.NotificationSettingsViewModel;

import io.reactivex.SingleEmitter;

import java.util.List;

public class NotificationSettingsListImp extends GoListActions<List<NotificationSettingsViewModel>, NotificationSettingsViewModel> implements NotificationSettingsListInterface {

    public NotificationSettingsListImp(@NonNull SingleEmitter<List<NotificationSettingsViewModel>> emitter) {
        super(emitter);
    }

    @Override
    public void onSuccessWithElements() {
        // Emits the field list itself, so any element added later also shows up in what the
        // subscriber holds.
        emitter.onSuccess(list);
    }
}
