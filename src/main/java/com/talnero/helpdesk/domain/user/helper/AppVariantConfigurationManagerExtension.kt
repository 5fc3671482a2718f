package com.talnero.helpdesk.domain.user.helper

import Dk.b_2
import Gl.g
import appvariant.AppVariantConfigurationManager

fun AppVariantConfigurationManager.onAppLogoutCompletable(): b_2 =
    g.c {
        // onAppLogout runs inside the lambda handed to g.c, not directly when this function is
        // called.
        onAppLogout()
    }
