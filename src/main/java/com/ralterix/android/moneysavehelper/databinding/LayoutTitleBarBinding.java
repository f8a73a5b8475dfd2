/*
 * Gives typed access to layout_title_bar, a RelativeLayout root with a title text and a back
 * image. inflate builds it and hands the root to bind, which finds both by id.
 * ActivityUserLoginBinding also calls bind on its included title view. A missing id ends binding
 * with a NullPointerException naming it.
 */
package com.ralterix.android.moneysavehelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralterix.android.moneysavehelper.R;

/** Binding for layout_title_bar, the title bar included by several screens. */
public final class LayoutTitleBarBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;
  @NonNull public final TextView tvTitle;
  @NonNull public final ImageView ivBack;
  /** The same view as ivBack, under the name UserLoginActivity reads. */
  @NonNull public final ImageView btnBack;

  private LayoutTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTitle,
      @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivBack = ivBack;
    // Both fields point at the one ImageView, so a listener or change made through either name
    // affects the same view.
    this.btnBack = ivBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets inflate return the new root rather than parent, which is what bind expects.
    View root = inflater.inflate(R.layout.layout_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      // The root must be a RelativeLayout, including when reached through an include, or the cast
      // throws.
      return new LayoutTitleBarBinding((RelativeLayout) rootView, tvTitle, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
