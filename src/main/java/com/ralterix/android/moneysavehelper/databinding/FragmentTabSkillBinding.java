/*
 * Binds fragment_tab_skill, a ScrollView-rooted layout with the same ids and view types as the
 * order tab: user, order and customer-service rows, a FrameLayout, a nickname TextView and an
 * avatar ImageView. inflate produces the tree and passes its root to bind, which resolves the six
 * children in order and stores them. Any missing id aborts with a NullPointerException that names
 * it via the layout's resources.
 */
package com.ralterix.android.moneysavehelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralterix.android.moneysavehelper.R;

/** Binding for layout fragment_tab_skill. */
public final class FragmentTabSkillBinding implements ViewBinding {
  @NonNull public final ScrollView rootView;
  @NonNull public final LinearLayout layoutUser;
  @NonNull public final LinearLayout layoutOrder;
  @NonNull public final LinearLayout layoutCustomerService;
  @NonNull public final FrameLayout feedAdContainer;
  @NonNull public final TextView tvNickname;
  @NonNull public final ImageView imgUser;

  private FragmentTabSkillBinding(@NonNull ScrollView rootView, @NonNull LinearLayout layoutUser,
      @NonNull LinearLayout layoutOrder, @NonNull LinearLayout layoutCustomerService,
      @NonNull FrameLayout feedAdContainer, @NonNull TextView tvNickname, @NonNull ImageView imgUser) {
    this.rootView = rootView;
    this.layoutUser = layoutUser;
    this.layoutOrder = layoutOrder;
    this.layoutCustomerService = layoutCustomerService;
    this.feedAdContainer = feedAdContainer;
    this.tvNickname = tvNickname;
    this.imgUser = imgUser;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs; with
    // true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.fragment_tab_skill, parent, false);
    // parent must be non-null when this is true, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabSkillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_user;
      // findChildViewById searches the views below rootView, so the root's own id does not count
      // as a match.
      LinearLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }
      id = R.id.layout_order;
      LinearLayout layoutOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrder == null) {
        break missingId;
      }
      id = R.id.layout_customer_service;
      LinearLayout layoutCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomerService == null) {
        break missingId;
      }
      id = R.id.feed_ad_container;
      FrameLayout feedAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedAdContainer == null) {
        break missingId;
      }
      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }
      // Checked last, so a layout missing both img_user and an earlier id reports the earlier one.
      id = R.id.img_user;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }
      // All six views are non-null by this point; the ScrollView cast throws ClassCastException if
      // the root is another type.
      return new FragmentTabSkillBinding((ScrollView) rootView, layoutUser, layoutOrder,
          layoutCustomerService, feedAdContainer, tvNickname, imgUser);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
