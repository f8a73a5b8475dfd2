/*
 * View binding for the about-us screen. It inflates the layout and looks up each required view
 * once, exposing the views as final fields. bind checks the ids in order and fails on the first
 * one that is absent. So a layout change that drops or renames a view shows up at inflation, not
 * later as a null field.
 */
package com.ralterix.android.moneysavehelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralterix.android.moneysavehelper.R;

/** Binding for layout activity_about_us. */
public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout. bind casts it to LinearLayout, so the layout's root
   * element must be a LinearLayout.
   */
  @NonNull public final LinearLayout rootView;
  /**
   * The title bar is an included layout, so it gets its own nested binding instead of a plain
   * view.
   */
  @NonNull public final LayoutTitleBarBinding titleBar;
  @NonNull public final LinearLayout llAccount;
  @NonNull public final TextView tvVersion;
  @NonNull public final TextView tvUserAgreement;
  @NonNull public final TextView tvPrivacyPolicy;
  @NonNull public final LinearLayout extraInfoLayout;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull LinearLayout llAccount,
      @NonNull TextView tvVersion, @NonNull TextView tvUserAgreement,
      @NonNull TextView tvPrivacyPolicy, @NonNull LinearLayout extraInfoLayout) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.llAccount = llAccount;
    this.tvVersion = tvVersion;
    this.tvUserAgreement = tvUserAgreement;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.extraInfoLayout = extraInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent, so the root's layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which is what bind needs.
    // When attaching is requested, it is done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // In this labelled block, each missing view breaks out while id still holds the id that
    // failed. The code after the block turns that id into its resource name.
    missingId: {
      id = R.id.title_bar;
      // The title bar is looked up as a plain View because only the nested binding needs it.
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      LayoutTitleBarBinding titleBar = LayoutTitleBarBinding.bind(titleBarView);
      id = R.id.ll_account;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }
      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }
      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }
      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }
      id = R.id.extra_info_layout;
      LinearLayout extraInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoLayout == null) {
        break missingId;
      }
      return new ActivityAboutUsBinding((LinearLayout) rootView, titleBar, llAccount, tvVersion,
          tvUserAgreement, tvPrivacyPolicy, extraInfoLayout);
    }
    // This is reached only when a lookup returned null. For example, with no tv_version in the
    // layout, the message names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
