/*
 * Holds the views of layout page_order3. inflate builds the tree, optionally adds it to a parent
 * and delegates to bind. bind fetches list_view, then empty_view, and throws on the first that is
 * absent. A returned binding therefore always has all three views.
 */
package com.ralterix.android.moneysavehelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralterix.android.moneysavehelper.R;

/** Binding for layout page_order3. */
public final class PageOrder3Binding implements ViewBinding {
  @NonNull public final FrameLayout rootView;
  @NonNull public final ListView listView;
  @NonNull public final TextView emptyView;

  private PageOrder3Binding(@NonNull FrameLayout rootView, @NonNull ListView listView,
      @NonNull TextView emptyView) {
    this.rootView = rootView;
    this.listView = listView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageOrder3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageOrder3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params, while false leaves attaching to the
    // step below.
    View root = inflater.inflate(R.layout.page_order3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageOrder3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_view;
      // findChildViewById gives null when no view under the root has this ID, and that ends the
      // block.
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The cast fixes the root type to FrameLayout, matching the return type of getRoot.
      return new PageOrder3Binding((FrameLayout) rootView, listView, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
