/*
 * Login reply: an optional token and an optional UserInfo, both defaulting to null.
 */
package com.ralterix.android.repository.network.api.model

data class LoginResponse(
    val token: String? = null,
    val userInfo: UserInfo? = null
)
