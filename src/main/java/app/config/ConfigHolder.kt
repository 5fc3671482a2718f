package app.config

import Cl.O_2
import Cl.Q_2

import app.content.ContentMode

abstract class ConfigHolder {
    companion object {
        /**
         * Each call invokes Q_2.a with ContentMode.ORIGINAL; nothing is stored here.
         */
        fun config(): O_2 = Q_2.a(ContentMode.ORIGINAL)
    }
}
