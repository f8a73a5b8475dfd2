/*
 * Lets screens match Success and Failure with when, and adds an extension that turns a flow of
 * kotlin Result into that type.
 */
package com.ralterix.android.repository.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * The outcome of a repository call as the screens read it.
 */
sealed class NetworkResult<out T> {
    class Success<T>(val data: T) : NetworkResult<T>()
    /**
     * Typed on Nothing so that, with out variance, one Failure fits a NetworkResult of any type.
     */
    class Failure(val error: NetworkError) : NetworkResult<Nothing>()
}

/**
 * errorMessage is null when the exception had no message.
 */
class NetworkError(val errorMessage: String?)

/**
 * Takes the flow's first result: a success becomes Success, a failure becomes Failure carrying
 * the exception's message.
 */
suspend fun <T> Flow<Result<T>>.toNetworkResult(): NetworkResult<T> =
    first().fold(
        onSuccess = { NetworkResult.Success(it) },
        onFailure = { NetworkResult.Failure(NetworkError(it.message)) }
    )
