package com.talnero.helpdesk.domain.user.helper

import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxCompletable
import activityutil.ActivityHelper

fun ActivityHelper.onAppLogoutCompletable(): Completable =
    rxCompletable {
        // reset runs inside the lambda handed to rxCompletable, not directly when this function is
        // called.
        reset()
    }
