/*
 * Gives typed access to layout_privacy_action_strict: an agree button, a CheckBox and an agreement
 * text under a LinearLayout root. inflate builds the tree and hands its root to bind, which
 * resolves the three views by id in that order. A missing view ends binding with a
 * NullPointerException naming the first missing id. As with the default action binding, the root
 * field is private and the public constructor lets callers wrap views they already hold.
 */
package com.ralterix.android.moneysavehelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralterix.android.moneysavehelper.R;

/**
 * Binding for the privacy dialog's strict action area (layout_privacy_action_strict).
 */
public final class LayoutPrivacyActionStrictBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgree;

  /**
   * Typed as CheckBox, so bind throws ClassCastException if the view under cb_agree is not one.
   */
  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final TextView tvAgreement;

  public LayoutPrivacyActionStrictBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree, @NonNull CheckBox cbAgree, @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.cbAgree = cbAgree;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivacyActionStrictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrivacyActionStrictBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so inflate returns the root for bind; parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_privacy_action_strict, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrivacyActionStrictBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_agree is checked first, so it is the id reported when several are missing.
      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      return new LayoutPrivacyActionStrictBinding((LinearLayout) rootView, btnAgree, cbAgree, tvAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
