/*
 * Binds the popup alert dialog layout to typed fields. inflate builds the view tree from
 * R.layout.popup_alert_dialog and hands its root to bind. bind looks up each of the six required
 * children by id and constructs the binding only when all are found. The binding holds the root
 * ConstraintLayout and those children for direct access. If a child is missing, bind throws a
 * NullPointerException naming the id it could not find.
 */
package com.ralterix.android.moneysavehelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralterix.android.moneysavehelper.R;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

public final class PopupAlertDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final QMUISpanTouchFixTextView messageView;

  @NonNull
  public final TextView titleView;

  /**
   * Stores the given views without any lookup. bind is the path that checks they exist.
   */
  public PopupAlertDialogBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout contentContainer,
      @NonNull Button cancelButton, @NonNull Button confirmButton, @NonNull LinearLayout buttonContainer,
      @NonNull QMUISpanTouchFixTextView messageView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.buttonContainer = buttonContainer;
    this.messageView = messageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. Passing false
    // leaves attaching to the step below, which runs only on request. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.popup_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break straight to the error path. id keeps the
    // last id tried, so the message names the first missing view; for example, title_view when
    // only that one is absent.
    missingId: {
      id = R.id.content_container;
      RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.message_view;
      QMUISpanTouchFixTextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new PopupAlertDialogBinding((ConstraintLayout) rootView, contentContainer, cancelButton,
          confirmButton, buttonContainer, messageView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
