/*
 * Holds a user's profile fields, each optional and null by default.
 */
package com.ralterix.android.repository.network.api.model

data class UserInfo(
    val mobile: String? = null,
    val nickname: String? = null,
    val avatar: String? = null
)
