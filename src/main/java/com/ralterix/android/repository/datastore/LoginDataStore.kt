/*
 * Stores the login result in the login_data SharedPreferences file. saveLogin writes the token,
 * user fields and guest flag; saveMobile updates only the mobile; clear wipes everything. The
 * flows rebuild a UserInfo from whatever is stored when they are collected.
 */
package com.ralterix.android.repository.datastore

import android.content.Context
import com.ralterix.android.repository.network.api.model.LoginResponse
import com.ralterix.android.repository.network.api.model.UserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The signed-in user and token, kept in SharedPreferences so they survive restarts.
 */
class LoginDataStore(context: Context) {
    private val prefs = context.getSharedPreferences("login_data", Context.MODE_PRIVATE)

    /** Each collection emits the stored user once, or null when none is stored. */
    val loginStatusFlow: Flow<UserInfo?> = flow { emit(readUser()) }

    fun saveLogin(data: LoginResponse?, isGuest: Boolean) {
        // apply updates memory at once and writes to disk later. A null value removes its key, so
        // saveLogin(null, …) erases the token and user fields but still stores isGuest.
        prefs.edit()
            .putString(KEY_TOKEN, data?.token)
            .putString(KEY_MOBILE, data?.userInfo?.mobile)
            .putString(KEY_NICKNAME, data?.userInfo?.nickname)
            .putString(KEY_AVATAR, data?.userInfo?.avatar)
            .putBoolean(KEY_GUEST, isGuest)
            .apply()
    }

    fun saveMobile(mobile: String) {
        prefs.edit().putString(KEY_MOBILE, mobile).apply()
    }

    fun clear() {
        // Removes every key, guest flag included, so readUser then returns null.
        prefs.edit().clear().apply()
    }

    /**
     * Returns the same cold flow, so each collector triggers a fresh read.
     */
    fun userInfoFlow(): Flow<UserInfo?> = loginStatusFlow

    fun token(): String? = prefs.getString(KEY_TOKEN, null)

    private fun readUser(): UserInfo? {
        // A user counts as stored if a token or a mobile exists. After saveMobile alone, the flow
        // emits UserInfo(mobile, null, null).
        if (token() == null && prefs.getString(KEY_MOBILE, null) == null) return null
        return UserInfo(
            prefs.getString(KEY_MOBILE, null),
            prefs.getString(KEY_NICKNAME, null),
            prefs.getString(KEY_AVATAR, null)
        )
    }

    private companion object {
        const val KEY_TOKEN = "token"
        const val KEY_MOBILE = "mobile"
        const val KEY_NICKNAME = "nickname"
        const val KEY_AVATAR = "avatar"
        const val KEY_GUEST = "isGuest"
    }
}
