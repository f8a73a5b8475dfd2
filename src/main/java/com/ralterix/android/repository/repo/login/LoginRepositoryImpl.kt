/*
 * Wraps login network calls in result flows and keeps the local login store in step with them.
 * Each call hands a request, optional result action and transform to the injected
 * ResultFlowTransformer. The result actions save or clear the stored login. Koin resolves all
 * three dependencies lazily, so they must be registered before first use.
 */
package com.ralterix.android.repository.repo.login

import com.ralterix.android.repository.datastore.LoginDataStore
import com.ralterix.android.repository.network.ResultFlowTransformer
import com.ralterix.android.repository.network.api.model.LoginResponse
import com.ralterix.android.repository.network.api.service.LoginService
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class LoginRepositoryImpl : LoginRepository, KoinComponent {
    private val loginService: LoginService by inject()
    private val dataStore: LoginDataStore by inject()
    private val resultFlowTransformer: ResultFlowTransformer by inject()

    /**
     * Stores the response data with the guest flag false; guestLogin passes true, and that flag is
     * the only difference in how the two logins are saved.
     */
    override suspend fun phoneLogin(
        phoneNumber: String,
        verifyCode: String
    ): Flow<Result<LoginResponse>> =
        resultFlowTransformer.execute(request = { loginService.phoneRegister(phoneNumber, verifyCode) },
            resultAction = { response ->
                dataStore.saveLogin(response.data, false)
            },
            transform = {
                it
            })

    /**
     * Sends an empty map, clears the stored login in the result action, and maps the response to
     * Unit.
     */
    override suspend fun unregister(): Flow<Result<Unit>> =
        resultFlowTransformer.execute(request = { loginService.unregister(emptyMap()) },
            resultAction = {
                dataStore.clear()
            },
            transform = {

            })

    override suspend fun guestLogin(): Flow<Result<LoginResponse>> =
        resultFlowTransformer.execute(
            request = { loginService.guestRegister("") },
            resultAction = { response ->
                dataStore.saveLogin(response.data, true)
            },
            transform = {
                it
            })

    /**
     * Clears only local data and makes no network call, unlike unregister.
     */
    override suspend fun clearLoginData() {
        dataStore.clear()
    }

    override suspend fun sendVerifyCode(phoneNumber: String): Flow<Result<Unit>> =
        resultFlowTransformer.execute(
            request = { loginService.sendVerifyCode(phoneNumber) },
            transform = {}
        )

}
