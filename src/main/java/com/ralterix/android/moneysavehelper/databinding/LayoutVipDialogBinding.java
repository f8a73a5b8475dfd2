/*
 * Gives typed access to layout_vip_dialog: a close view plus cancel and confirm buttons under a
 * LinearLayout root. inflate builds the tree and passes the root to bind, which resolves the three
 * by id in order and throws a NullPointerException naming the first missing one. The public
 * constructor also accepts views the caller already has, with no lookups.
 */
package com.ralterix.android.moneysavehelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralterix.android.moneysavehelper.R;

/**
 * Binding for the VIP offer dialog (layout_vip_dialog).
 */
public final class LayoutVipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the view under btn_close may be a plain TextView or any subclass such
   * as Button.
   */
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  public LayoutVipDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose, @NonNull Button btnCancel, @NonNull Button btnConfirm) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the root that bind needs; true would return parent.
    View root = inflater.inflate(R.layout.layout_vip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a LinearLayout throws
      // here.
      return new LayoutVipDialogBinding((LinearLayout) rootView, btnClose, btnCancel, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
