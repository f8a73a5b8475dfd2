package com.ralterix.android.repository.network.api

/**
 * The server's JSON envelope {"code", "msg", "data"}; code 200 means success.
 */
data class ApiResponse<out T>(
    val code: Int,
    val msg: String?,
    val data: T?
)
