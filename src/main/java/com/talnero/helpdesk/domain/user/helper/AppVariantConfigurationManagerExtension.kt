package com.talnero.helpdesk.domain.user.helper

import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxCompletable
import appvariant.AppVariantConfigurationManager

fun AppVariantConfigurationManager.onAppLogoutCompletable(): Completable =
    rxCompletable {
        // onAppLogout runs inside the lambda handed to rxCompletable, not directly when this function is
        // called.
        onAppLogout()
    }
