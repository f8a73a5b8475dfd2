/*
 * View binding for the contact-service layout: back and animation images, a save button, a QR
 * image, and a permission title and tip. inflate builds the view tree, and bind finds each
 * required child by id once. Callers then reach views through final fields instead of repeated
 * findViewById calls. A view missing from the layout makes bind throw at once, naming its id.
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

/** Binding for layout activity_contact_service. */
public final class ActivityContactServiceBinding implements ViewBinding {
  /**
   * This is the layout root, cast from the bound view, so the XML root element must be a
   * LinearLayout.
   */
  @NonNull public final LinearLayout rootView;
  @NonNull public final ImageView ivAnim;
  @NonNull public final ImageView ivBack;
  @NonNull public final Button btnSave;
  @NonNull public final TextView tvPermissionTitle;
  @NonNull public final ImageView imgQr;
  @NonNull public final LinearLayout llPermissionTip;

  private ActivityContactServiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAnim,
      @NonNull ImageView ivBack, @NonNull Button btnSave, @NonNull TextView tvPermissionTitle,
      @NonNull ImageView imgQr, @NonNull LinearLayout llPermissionTip) {
    this.rootView = rootView;
    this.ivAnim = ivAnim;
    this.ivBack = ivBack;
    this.btnSave = btnSave;
    this.tvPermissionTitle = tvPermissionTitle;
    this.imgQr = imgQr;
    this.llPermissionTip = llPermissionTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params. The view is added to the parent by hand
    // afterwards, so the view passed to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.activity_contact_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactServiceBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so on a miss the break leaves the failing id for the
    // message below.
    missingId: {
      id = R.id.iv_anim;
      // findChildViewById searches the descendants of rootView for the id. A null result means the
      // layout lacks that id.
      ImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }
      id = R.id.tv_permission_title;
      TextView tvPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTitle == null) {
        break missingId;
      }
      id = R.id.img_qr;
      ImageView imgQr = ViewBindings.findChildViewById(rootView, id);
      if (imgQr == null) {
        break missingId;
      }
      id = R.id.ll_permission_tip;
      LinearLayout llPermissionTip = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionTip == null) {
        break missingId;
      }
      return new ActivityContactServiceBinding((LinearLayout) rootView, ivAnim, ivBack, btnSave,
          tvPermissionTitle, imgQr, llPermissionTip);
    }
    // Turns the numeric id into its full resource name, so the exception points at the view the
    // layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
