package com.ralterix.android.repository.network.api.service;

import b7.d;
import b7.e_2;
import b7.o_2;

import com.ralterix.android.repository.network.api.ApiResponse;
import com.ralterix.android.repository.network.api.model.LoginResponse;
import com.ralterix.android.repository.network.api.model.UserInfoResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;

/**
 * Each method takes a trailing Continuation, which is how a Kotlin suspend function looks from
 * Java. The Object result is either the response or the coroutine suspension marker. guestRegister
 * sends its reason argument under the form key "code", the same key wechatRegister uses.
 */
public interface LoginService {

  /** 手机号登录注册 */
  @e_2
  @o_2("/login/doRegisterByMobile")
  Object phoneRegister(
      @b7.c("mobile") String mobile,
      @b7.c("verifyCode") String verifyCode,
      Continuation<? super ApiResponse<LoginResponse>> continuation
  );

  /** 微信授权登录注册 */
  @e_2
  @o_2("/login/doRegisterByWechat")
  Object wechatRegister(
      @b7.c("code") String code,
      Continuation<? super ApiResponse<LoginResponse>> continuation
  );

  /** 游客登录 */
  @e_2
  @o_2("/login/doRegisterTourist")
  Object guestRegister(
      @b7.c("code") String reason,
      Continuation<? super ApiResponse<LoginResponse>> continuation
  );

  /** 发送验证码 */
  @e_2
  @o_2("/login/sendVerifyCode")
  Object sendVerifyCode(
      @b7.c("mobile") String mobile,
      Continuation<? super ApiResponse<? extends Object>> continuation
  );

  /** 用户信息 */
  @e_2
  @o_2("/center/mineInfo")
  Object getUserInfo(
      @d Map<String, String> params,
      Continuation<? super ApiResponse<? extends Map<String, UserInfoResponse>>> continuation
  );

  /** 编辑个人信息 */
  @e_2
  @o_2("/center/editMineInfo")
  Object updateUserInfo(
      @d Map<String, String> params,
      Continuation<? super ApiResponse<? extends Object>> continuation
  );

  /** 注销用户 */
  @e_2
  @o_2("/center/unregister")
  Object unregister(
      @d Map<String, String> params,
      Continuation<? super ApiResponse<LoginResponse>> continuation
  );
}
