/*
 * Turns the activity_user_login layout into typed references for the phone and code fields, the
 * send-code and login buttons, the agreement row and an included title bar. inflate builds the
 * tree from that resource and hands its root to bind. bind looks up each view by id in a fixed
 * order and nests a LayoutTitleBarBinding for the include. Once built, the binding only holds
 * references: it sets no text and wires no listeners.
 */
package com.ralterix.android.moneysavehelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralterix.android.moneysavehelper.R;

/** Binding for layout activity_user_login. */
public final class ActivityUserLoginBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  /**
   * Not a view but a nested binding, built by LayoutTitleBarBinding.bind over the included root.
   */
  @NonNull public final LayoutTitleBarBinding includeTitle;
  @NonNull public final EditText etPhone;
  @NonNull public final EditText etCode;
  @NonNull public final Button btnSendCode;
  @NonNull public final Button btnLogin;
  @NonNull public final LinearLayout layoutAgree;
  @NonNull public final ImageView ivAgree;
  @NonNull public final TextView tvAgreement;

  private ActivityUserLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBarBinding includeTitle, @NonNull EditText etPhone,
      @NonNull EditText etCode, @NonNull Button btnSendCode, @NonNull Button btnLogin,
      @NonNull LinearLayout layoutAgree, @NonNull ImageView ivAgree, @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.etPhone = etPhone;
    this.etCode = etCode;
    this.btnSendCode = btnSendCode;
    this.btnLogin = btnLogin;
    this.layoutAgree = layoutAgree;
    this.ivAgree = ivAgree;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned value the inflated root, since with true the inflater
    // returns parent. Here parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_user_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserLoginBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break leaves the missing one in it for the
    // error message. For example, a layout without et_code breaks at the third check and reports
    // that name.
    missingId: {
      id = R.id.include_title;
      View includeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleView == null) {
        break missingId;
      }
      // The include's own children are checked inside LayoutTitleBarBinding.bind, so a missing
      // tv_title or iv_back throws with that id rather than include_title.
      LayoutTitleBarBinding includeTitle = LayoutTitleBarBinding.bind(includeTitleView);
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }
      id = R.id.btn_send_code;
      Button btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }
      id = R.id.layout_agree;
      LinearLayout layoutAgree = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgree == null) {
        break missingId;
      }
      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }
      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }
      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityUserLoginBinding((LinearLayout) rootView, includeTitle, etPhone, etCode,
          btnSendCode, btnLogin, layoutAgree, ivAgree, tvAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
