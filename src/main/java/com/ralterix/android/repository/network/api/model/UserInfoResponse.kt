package com.ralterix.android.repository.network.api.model

/** The value type of LoginService.getUserInfo's map; nothing reads its members. */
class UserInfoResponse
