/*
 * Wraps a suspending server request in a cold flow that emits exactly one kotlin Result. It checks
 * the envelope's code, runs an optional side action on success and maps the data.
 */
package com.ralterix.android.repository.network

import com.ralterix.android.repository.network.api.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Turns a server call into a Flow of one kotlin Result.
 */
class ResultFlowTransformer {

    /**
     * On code 200 runs resultAction with the response, then emits transform(data). Any other code
     * emits a failure carrying the server's msg; an exception (e.g. a network error) emits a
     * failure carrying it. The call runs on the IO dispatcher.
     */
    fun <T, R> execute(
        request: suspend () -> ApiResponse<T>,
        resultAction: (suspend (ApiResponse<T>) -> Unit)? = null,
        transform: (T) -> R
    ): Flow<Result<R>> = flow {
        val response = request()
        if (response.code == 200) {
            // resultAction finishes before the success is emitted, so its effects are in place
            // when the collector sees the result. If it throws, catch emits a failure instead.
            resultAction?.invoke(response)
            @Suppress("UNCHECKED_CAST")
            emit(Result.success(transform(response.data as T)))
        } else {
            // Code 401 with msg "expired" becomes a failure whose message is "expired".
            emit(Result.failure(Exception(response.msg)))
        }
    }.catch { emit(Result.failure(it)) }
        .flowOn(Dispatchers.IO)
}
