/*
 * Declares the Preferences DataStore for app review data as a Context extension that
 * AppReviewDataStore reads and writes.
 */
@file:JvmName("AppReviewDataStoreKt")

package talnero.libraries.common.business.data.datasource.local.appreview

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private const val APP_REVIEW_DATA_STORE = "APP_REVIEW_DATASTORE"
private const val KEY_APP_REVIEW_PROMPT_SHOWN_TIME = "KEY_APP_REVIEW_PROMPT_SHOWN_TIME"
private const val KEY_APP_REVIEW_PROMPT_SHOWN_VERSION = "KEY_APP_REVIEW_PROMPT_SHOWN_VERSION"

/**
 * The delegate creates the store on first access and returns that same instance for later calls.
 */
internal val Context.appReviewDataStore: DataStore<Preferences> by preferencesDataStore(
    name = APP_REVIEW_DATA_STORE
)
