/*
 * Holds typed references to a header's root ConstraintLayout, its title TextView and its back
 * container. bind looks up the two children by id under an already inflated root and returns the
 * binding. If a child is not found, it throws a NullPointerException naming the first missing id.
 * The class offers no inflate method, so the layout must be inflated elsewhere.
 */
package com.ralterix.android.moneysavehelper.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralterix.android.moneysavehelper.R;

public final class ScreenHeaderLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RelativeLayout backContainer;

  public ScreenHeaderLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull RelativeLayout backContainer) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.backContainer = backContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The title is looked up first, so when both children are missing the error names title_view.
    missingId: {
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.back_container;
      RelativeLayout backContainer = ViewBindings.findChildViewById(rootView, id);
      if (backContainer == null) {
        break missingId;
      }

      return new ScreenHeaderLayoutBinding((ConstraintLayout) rootView, titleView, backContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
