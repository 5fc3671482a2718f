/*
 * Saves an intent's target class name and its Boolean, String, Int and list extras into a private
 * SharedPreferences file, rebuilds an explicit intent from that file later, and wipes the file on
 * request. Extras of other types are not saved. storeIntent only writes keys and never removes old
 * ones, so keys from an earlier store stay in the file and are restored too unless
 * clearStoredIntent runs in between.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import app.logging.Logger2

object AppSwitcherIntentStore {

    private const val TAG: String = "AppSwitcherIntentStore"
    private const val PREFS_NAME: String = "INTENT_STORE_SHARED_PREF"
    private const val EXTRAS_KEY: String = "KEY_EXTRAS_BUNDLE"
    fun storeIntent(context: Context, intent: Intent) {
        val preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val preferencesEditor = preferences.edit()

        // The intent must name an explicit component; if it has none, this line throws before
        // anything is written.
        val component = intent.component!!.className
        preferencesEditor.putString("KEY_COMPONENT_NAME", component)

        val extras: Bundle? = intent.extras
        extras?.apply {
            for (key in this.keySet()) {
                extras[key]?.apply {
                    val clazz = this::class.java.simpleName
                    Logger2.d(
                        TAG, "Storing extra: " + key + " = " + this + " (type: " + clazz + ")"
                    )
                    // Types are matched by simple class name with ignoreCase, so the primitive
                    // name boolean also matches the boxed Boolean that the bundle returns.
                    if (java.lang.Boolean.TYPE.simpleName.equals(clazz, ignoreCase = true)) {
                        preferencesEditor.putBoolean(key, extras.getBoolean(key, false))
                        continue
                    } else if (java.lang.Boolean.TYPE.simpleName.equals(
                            clazz,
                            ignoreCase = true
                        )
                    ) {
                        preferencesEditor.putBoolean(key, extras.getBoolean(key, false))
                        continue
                    } else if (String::class.java.simpleName.equals(clazz, ignoreCase = true)) {
                        preferencesEditor.putString(key, extras.getString(key, ""))
                        continue
                    } else if (java.lang.Integer.TYPE.simpleName.equals(
                            clazz,
                            ignoreCase = true
                        )
                    ) {
                        preferencesEditor.putInt(key, extras.getInt(key))
                        continue
                    } else if (Integer::class.java.simpleName.equals(clazz, ignoreCase = true)) {
                        preferencesEditor.putInt(key, extras.getInt(key))
                        continue
                    } else if (java.util.ArrayList::class.java.simpleName.equals(
                            clazz,
                            ignoreCase = true
                        ) || java.util.List::class.java.simpleName.equals(clazz, ignoreCase = true)
                    ) {
                        // SharedPreferences holds only string sets, so the list is turned into a
                        // HashSet, and duplicate entries and element order are lost.
                        val array = HashSet(extras.get(key) as ArrayList<String?>?)
                        preferencesEditor.putStringSet(key, array)
                        continue
                    }
                }
            }
        }
        // commit writes synchronously and blocks the caller until the file is saved.
        preferencesEditor.commit()
    }

    fun restoreIntent(context: Context): Intent? {
        val preferences: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val className = preferences.getString("KEY_COMPONENT_NAME", null)
        var intent: Intent? = null
        // If the name is null or empty, or the class cannot be loaded, intent stays null; the loop
        // below then adds nothing and null is returned.
        if (className != null && className.isNotEmpty()) {
            try {
                val classMatch = Class.forName(className)
                intent = Intent(context, classMatch)
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
        }
        val allEntries: Map<String, *> = preferences.all
        for ((key, value) in allEntries) {
            // The component entry is stored data, not an extra, so it is skipped.
            if ("KEY_COMPONENT_NAME" == key || value == null) continue
            val clazz = value.javaClass.simpleName
            intent?.let { it ->
                Logger2.d(TAG, "Restoring extra: " + key + " = " + value + " (type: " + clazz + ")")
                // Types are matched again by simple name, this time on the boxed values read back
                // from the preferences, such as Boolean, String, Integer or a set.
                if (Boolean::class.java.simpleName.equals(clazz, ignoreCase = true)) {
                    it.putExtra(key, (value as Boolean?)!!)
                    continue
                } else if (java.lang.Boolean.TYPE.simpleName.equals(
                        clazz,
                        ignoreCase = true
                    )
                ) {
                    it.putExtra(key, (value as Boolean?)!!)
                    continue
                } else if (String::class.java.simpleName.equals(clazz, ignoreCase = true)) {
                    it.putExtra(key, value as String?)
                    continue
                }
                if (Int::class.java.simpleName.equals(clazz, ignoreCase = true)) {
                    it.putExtra(key, (value as Int?)!!)
                    continue
                } else if (Integer::class.java.simpleName.equals(
                        clazz,
                        ignoreCase = true
                    )
                ) {
                    it.putExtra(key, (value as Int?)!!)
                    continue
                } else if (Set::class.java.simpleName.equals(clazz, ignoreCase = true) ||
                    HashSet::class.java.simpleName.equals(clazz, ignoreCase = true)
                ) {
                    // Sets are turned back into an ArrayList so the extra has the list form that
                    // storeIntent read, though the original order is not restored.
                    it.putStringArrayListExtra(
                        key, ArrayList<String?>(
                            (value as HashSet<String?>)
                        )
                    )
                    continue
                }
            }
        }
        return intent
    }

    fun clearStoredIntent(context: Context) {
        val preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val preferencesEditor = preferences.edit()
        // clear removes every key in this preference file, the component name and all extras
        // alike.
        preferencesEditor.clear()
        preferencesEditor.commit()
    }
}
