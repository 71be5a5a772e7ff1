/*
 * Hands a user to a SettingsRepository built on the given context, which does the saving.
 */
package com.synelin.data.respository

import android.content.Context
import com.synelin.data.entity.settings.User

/**
 * Keeps the user's settings returned by the API in the local preferences.
 */
class UserLocalStore(private val context: Context) {

    fun saveUser(user: User) {
        SettingsRepository(context).saveUser(user)
    }
}
