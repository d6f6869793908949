/*
 * Binds a setting button row (divider, chevron image, leading image and title text) for a layout
 * that is inflated straight into a given parent. Unlike the fragment bindings, inflate passes the
 * parent itself to bind, so the root the binding exposes is that parent and the four children are
 * looked up beneath it.
 */
package com.zenrelin.settings.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;

public final class ViewSettingButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View dividerSb;

  @NonNull
  public final ImageView ivSbChevron;

  @NonNull
  public final ImageView ivSbImage;

  @NonNull
  public final AppCompatTextView txtSbTitle;

  private ViewSettingButtonBinding(@NonNull View rootView, @NonNull View dividerSb,
      @NonNull ImageView ivSbChevron, @NonNull ImageView ivSbImage,
      @NonNull AppCompatTextView txtSbTitle) {
    this.rootView = rootView;
    this.dividerSb = dividerSb;
    this.ivSbChevron = ivSbChevron;
    this.ivSbImage = ivSbImage;
    this.txtSbTitle = txtSbTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at runtime, so this explicit check fails early
    // with the message "parent" before the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so there is no separate root
    // to bind; bind is called on parent and getRoot returns it.
    inflater.inflate(R.layout.view_setting_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSettingButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dividerSb;
      View dividerSb = ViewFinder.findChildViewById(rootView, id);
      if (dividerSb == null) {
        break missingId;
      }

      id = R.id.ivSbChevron;
      ImageView ivSbChevron = ViewFinder.findChildViewById(rootView, id);
      if (ivSbChevron == null) {
        break missingId;
      }

      id = R.id.ivSbImage;
      ImageView ivSbImage = ViewFinder.findChildViewById(rootView, id);
      if (ivSbImage == null) {
        break missingId;
      }

      id = R.id.txtSbTitle;
      AppCompatTextView txtSbTitle = ViewFinder.findChildViewById(rootView, id);
      if (txtSbTitle == null) {
        break missingId;
      }

      // No cast is made here, so any View type works as the root, unlike the ConstraintLayout
      // roots of the fragment bindings.
      return new ViewSettingButtonBinding(rootView, dividerSb, ivSbChevron, ivSbImage, txtSbTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
