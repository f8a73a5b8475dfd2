/*
 * Binds fragment_tab_two, a ScrollView-rooted layout with a user row, six TextView entries, a
 * FrameLayout, and the nickname and avatar views. inflate builds the tree from that resource and
 * forwards its root to bind. bind looks up all ten children by id in a fixed order and stores them
 * in public final fields for the caller. The binding holds references only, and the first id that
 * cannot be found stops binding with a NullPointerException naming it.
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

/** Binding for layout fragment_tab_two. */
public final class FragmentTabTwoBinding implements ViewBinding {
  @NonNull public final ScrollView rootView;
  @NonNull public final LinearLayout layoutUser;
  /**
   * The six item fields are plain TextViews, so the views in the layout may be any TextView
   * subclass; the typed lookup only casts to TextView.
   */
  @NonNull public final TextView itemOrders;
  @NonNull public final TextView itemContactService;
  @NonNull public final TextView itemUserReport;
  @NonNull public final TextView itemPrivacy;
  @NonNull public final TextView itemAgreement;
  @NonNull public final TextView itemAboutUs;
  @NonNull public final FrameLayout feedAdContainer;
  @NonNull public final TextView tvNickname;
  @NonNull public final ImageView imgUser;

  private FragmentTabTwoBinding(@NonNull ScrollView rootView, @NonNull LinearLayout layoutUser,
      @NonNull TextView itemOrders, @NonNull TextView itemContactService,
      @NonNull TextView itemUserReport, @NonNull TextView itemPrivacy,
      @NonNull TextView itemAgreement, @NonNull TextView itemAboutUs,
      @NonNull FrameLayout feedAdContainer, @NonNull TextView tvNickname, @NonNull ImageView imgUser) {
    this.rootView = rootView;
    this.layoutUser = layoutUser;
    this.itemOrders = itemOrders;
    this.itemContactService = itemContactService;
    this.itemUserReport = itemUserReport;
    this.itemPrivacy = itemPrivacy;
    this.itemAgreement = itemAgreement;
    this.itemAboutUs = itemAboutUs;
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
  public static FragmentTabTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of parent, which bind needs; parent still
    // provides layout params for the root.
    View root = inflater.inflate(R.layout.fragment_tab_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabTwoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it names the view that was missing. For
    // example, with item_privacy absent, the fifth check breaks and the message reports
    // item_privacy.
    missingId: {
      id = R.id.layout_user;
      LinearLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }
      id = R.id.item_orders;
      // The result is cast to TextView on assignment, so a view of an unrelated type under this id
      // throws ClassCastException rather than reaching the null check.
      TextView itemOrders = ViewBindings.findChildViewById(rootView, id);
      if (itemOrders == null) {
        break missingId;
      }
      id = R.id.item_contact_service;
      TextView itemContactService = ViewBindings.findChildViewById(rootView, id);
      if (itemContactService == null) {
        break missingId;
      }
      id = R.id.item_user_report;
      TextView itemUserReport = ViewBindings.findChildViewById(rootView, id);
      if (itemUserReport == null) {
        break missingId;
      }
      id = R.id.item_privacy;
      TextView itemPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacy == null) {
        break missingId;
      }
      id = R.id.item_agreement;
      TextView itemAgreement = ViewBindings.findChildViewById(rootView, id);
      if (itemAgreement == null) {
        break missingId;
      }
      id = R.id.item_about_us;
      TextView itemAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (itemAboutUs == null) {
        break missingId;
      }
      // The FrameLayout lookup comes after the six items, so a missing item is reported first even
      // if this one is also absent.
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
      id = R.id.img_user;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }
      // Every lookup succeeded by here; the root must be a ScrollView or the cast throws.
      return new FragmentTabTwoBinding((ScrollView) rootView, layoutUser, itemOrders,
          itemContactService, itemUserReport, itemPrivacy, itemAgreement, itemAboutUs,
          feedAdContainer, tvNickname, imgUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
