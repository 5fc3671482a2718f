package app.config

import kotlinx.coroutines.flow.MutableStateFlow

import app.content.ContentMode

abstract class ConfigHolder {
    companion object {
        /**
         * Each call invokes MutableStateFlow with ContentMode.ORIGINAL; nothing is stored here.
         */
        fun config(): MutableStateFlow<ContentMode> = MutableStateFlow(ContentMode.ORIGINAL)
    }
}
