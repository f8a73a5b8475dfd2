/*
 * Declares form-encoded Retrofit POST calls for login, registration, verification codes and the
 * user's profile. Each method is a Kotlin suspend function as seen from Java: the trailing
 * Continuation receives the parsed ApiResponse, and the Object return is either the suspension
 * marker or the result. Field and FieldMap arguments become form-body pairs. The FieldMap calls
 * send whatever keys the caller puts into the map.
 */
package com.ralterix.android.repository.network.api.service;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import com.ralterix.android.repository.network.api.ApiResponse;
import com.ralterix.android.repository.network.api.model.LoginResponse;
import com.ralterix.android.repository.network.api.model.UserInfoResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;

/**
 * guestRegister sends its reason argument under the form key code, the same key wechatRegister
 * uses. getUserInfo returns its payload as a map of UserInfoResponse values keyed by string.
 */
public interface LoginService {

  /** 手机号登录注册 */
  @FormUrlEncoded
  @POST("/login/doRegisterByMobile")
  Object phoneRegister(
      @Field("mobile") String mobile,
      @Field("verifyCode") String verifyCode,
      Continuation<? super ApiResponse<LoginResponse>> continuation
  );

  /** 微信授权登录注册 */
  @FormUrlEncoded
  @POST("/login/doRegisterByWechat")
  Object wechatRegister(
      @Field("code") String code,
      Continuation<? super ApiResponse<LoginResponse>> continuation
  );

  /** 游客登录 */
  @FormUrlEncoded
  @POST("/login/doRegisterTourist")
  Object guestRegister(
      @Field("code") String reason,
      Continuation<? super ApiResponse<LoginResponse>> continuation
  );

  /** 发送验证码 */
  @FormUrlEncoded
  @POST("/login/sendVerifyCode")
  Object sendVerifyCode(
      @Field("mobile") String mobile,
      Continuation<? super ApiResponse<? extends Object>> continuation
  );

  /** 用户信息 */
  @FormUrlEncoded
  @POST("/center/mineInfo")
  Object getUserInfo(
      @FieldMap Map<String, String> params,
      Continuation<? super ApiResponse<? extends Map<String, UserInfoResponse>>> continuation
  );

  /** 编辑个人信息 */
  @FormUrlEncoded
  @POST("/center/editMineInfo")
  Object updateUserInfo(
      @FieldMap Map<String, String> params,
      Continuation<? super ApiResponse<? extends Object>> continuation
  );

  /** 注销用户 */
  @FormUrlEncoded
  @POST("/center/unregister")
  Object unregister(
      @FieldMap Map<String, String> params,
      Continuation<? super ApiResponse<LoginResponse>> continuation
  );
}
