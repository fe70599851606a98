package com.atm.atm.shared.util

import android.content.Context

/**
 * The app's preferences, kept in one IGPreferences file. With encrypted set, the entry's name is
 * stored encrypted too, so a value must be read with the same flag it was written with. Without a
 * context (a fragment that is not attached) a read gives the default and a write does nothing.
 */
private fun preferences(context: Context, encrypted: Boolean = false) =
    IGPreferences(context, "${context.packageName}_preferences", context.packageName, encrypted)

fun saveBooleanPreference(context: Context?, key: String, value: Boolean) {
    context?.let { preferences(it).putBoolean(key, value) }
}

@JvmName("saveBooleanPreferenceOf")
fun Context.saveBooleanPreference(key: String, value: Boolean) = saveBooleanPreference(this, key, value)

fun getBooleanPreference(context: Context?, key: String, default: Boolean): Boolean {
    val preferences = context?.let { preferences(it) } ?: return default
    return if (preferences.contains(key)) preferences.getBoolean(key) else default
}

@JvmName("getBooleanPreferenceOf")
fun Context?.getBooleanPreference(key: String, default: Boolean): Boolean = getBooleanPreference(this, key, default)

fun saveIntPreference(context: Context?, key: String, value: Int) {
    context?.let { preferences(it).putInt(key, value) }
}

fun getIntegerPreference(context: Context?, key: String, default: Int = 0): Int {
    val preferences = context?.let { preferences(it) } ?: return default
    return if (preferences.contains(key)) preferences.getInt(key) else default
}

/**
 * A null value removes the entry.
 */
fun saveStringPreference(context: Context?, key: String, value: CharSequence?, encrypted: Boolean = false) {
    context?.let { preferences(it, encrypted).putString(key, value?.toString()) }
}

@JvmName("saveStringPreferenceOf")
fun Context.saveStringPreference(key: String, value: CharSequence?, encrypted: Boolean = false) =
    saveStringPreference(this, key, value, encrypted)

/**
 * Null when nothing is stored under the key.
 */
fun getStringPreference(context: Context?, key: String, encrypted: Boolean = false): String? =
    context?.let { preferences(it, encrypted).getString(key) }

@JvmName("getStringPreferenceOf")
fun Context.getStringPreference(key: String, encrypted: Boolean = false): String? =
    getStringPreference(this, key, encrypted)

fun Context.removePreference(key: String, encrypted: Boolean = false) =
    preferences(this, encrypted).remove(key)

fun clearPreferences(context: Context) = preferences(context).clear()

fun saveLastLoginEmail(context: Context?, email: String?) =
    saveStringPreference(context, "LAST_LOGIN_EMAIL", email)

@JvmName("saveLastLoginEmailOf")
fun Context.saveLastLoginEmail(email: String?) = saveLastLoginEmail(this, email)

fun hasLastLoginEmail(context: Context?): Boolean =
    !getStringPreference(context, "LAST_LOGIN_EMAIL").isNullOrEmpty()

/**
 * Empties the app's cache folder.
 */
fun Context.clearCache() {
    cacheDir.listFiles()?.forEach { it.deleteRecursively() }
}
