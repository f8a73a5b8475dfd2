/*
 * Form-posts projectId and appClient to the backend as a suspend call and returns its business
 * info wrapped in ApiResponse.
 */
package com.ralterix.android.extrainfo

import com.ralterix.android.repository.network.api.ApiResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The backend call behind ExtraInfoLayoutMediator.
 */
interface ExtraInfoApi {

    @FormUrlEncoded
    @POST("/app/extraInfo")
    suspend fun extraInfo(
        @Field("projectId") projectId: String,
        @Field("appClient") appClient: String,
    ): ApiResponse<BusinessInfo>
}
