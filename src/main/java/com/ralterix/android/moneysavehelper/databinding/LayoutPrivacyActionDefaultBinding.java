/*
 * Gives typed access to layout_privacy_action_default: an agreement text, an agree button and an
 * indicator image under a LinearLayout root. inflate builds the tree and passes its root to bind,
 * which finds the three views by id and throws a NullPointerException naming the first one
 * missing. The constructor is public, so the binding can also be built from views already at hand,
 * skipping every lookup.
 */
package com.ralterix.android.moneysavehelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralterix.android.moneysavehelper.R;

/**
 * Binding for the privacy dialog's default action area (layout_privacy_action_default).
 */
public final class LayoutPrivacyActionDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final ImageView agreeIndicator;

  /**
   * Stores the given views as they are; nothing here checks them or that they share one tree.
   */
  public LayoutPrivacyActionDefaultBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAgreement, @NonNull Button btnAgree, @NonNull ImageView agreeIndicator) {
    this.rootView = rootView;
    this.tvAgreement = tvAgreement;
    this.btnAgree = btnAgree;
    this.agreeIndicator = agreeIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivacyActionDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrivacyActionDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the return value the new root, since with true inflate returns parent; attaching
    // is done next by hand.
    View root = inflater.inflate(R.layout.layout_privacy_action_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrivacyActionDefaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.agree_indicator;
      ImageView agreeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (agreeIndicator == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new LayoutPrivacyActionDefaultBinding((LinearLayout) rootView, tvAgreement, btnAgree, agreeIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
