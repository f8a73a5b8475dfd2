/*
 * View binding for the orders list screen: a title bar, a ViewPager and four tab labels. bind
 * looks up every view once and keeps it in a final field, checking the views in declaration order.
 * The first absent id aborts binding with a NullPointerException that names it. inflate wraps
 * bind, so a caller gets a ready binding from one call.
 */
package com.ralterix.android.moneysavehelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralterix.android.moneysavehelper.R;

/** Binding for layout activity_list_orders. */
public final class ActivityListOrdersBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  /**
   * A nested binding for the included title bar layout, built from the view found by its id.
   */
  @NonNull public final LayoutTitleBarBinding titleBar;
  @NonNull public final ViewPager viewPager;
  /**
   * Each tab label is a separate required view, so a layout with fewer than four tab ids fails to
   * bind.
   */
  @NonNull public final TextView tab1;
  @NonNull public final TextView tab2;
  @NonNull public final TextView tab3;
  @NonNull public final TextView tab4;

  private ActivityListOrdersBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull ViewPager viewPager, @NonNull TextView tab1,
      @NonNull TextView tab2, @NonNull TextView tab3, @NonNull TextView tab4) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_list_orders, parent, false);
    // The view is attached after inflating with attachToRoot false, so the view handed to bind is
    // the layout root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListOrdersBinding bind(@NonNull View rootView) {
    int id;
    // On any miss, the break jumps past the return while id still names the view that was not
    // found.
    missingId: {
      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      LayoutTitleBarBinding titleBar = LayoutTitleBarBinding.bind(titleBarView);
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.tab1;
      TextView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }
      id = R.id.tab2;
      TextView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }
      id = R.id.tab3;
      TextView tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }
      id = R.id.tab4;
      TextView tab4 = ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }
      // Every lookup has succeeded at this point. The root cast requires the layout root to be a
      // LinearLayout.
      return new ActivityListOrdersBinding((LinearLayout) rootView, titleBar, viewPager, tab1, tab2,
          tab3, tab4);
    }
    // For example, a layout without view_pager ends here with id set to R.id.view_pager, so the
    // message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
