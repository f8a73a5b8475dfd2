/*
 * Declares the login operations. Each network call returns a flow of kotlin Result, which screens
 * reduce with toNetworkResult, as PersonActivity does for unregister.
 */
package com.ralterix.android.repository.repo.login

import com.ralterix.android.repository.network.api.model.LoginResponse
import kotlinx.coroutines.flow.Flow

interface LoginRepository {
    suspend fun phoneLogin(phoneNumber: String, verifyCode: String): Flow<Result<LoginResponse>>

    suspend fun unregister(): Flow<Result<Unit>>

    suspend fun guestLogin(): Flow<Result<LoginResponse>>

    suspend fun clearLoginData()

    suspend fun sendVerifyCode(phoneNumber: String): Flow<Result<Unit>>
}
