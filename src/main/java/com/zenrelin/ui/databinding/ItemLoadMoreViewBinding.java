/*
 * Binds the load-more item, which holds a failure component and a loading component in a
 * FrameLayout root. bind finds each child by id and binds it with that component's own bind, so
 * the result nests the two sub-bindings; the failure part is fully bound before the loading view
 * is looked up.
 */
package com.zenrelin.ui.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;

public final class ItemLoadMoreViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ItemLoadMoreFailureComponentBinding failure;

  @NonNull
  public final ItemLoadMoreLoadingComponentBinding loading;

  private ItemLoadMoreViewBinding(@NonNull FrameLayout rootView,
      @NonNull ItemLoadMoreFailureComponentBinding failure,
      @NonNull ItemLoadMoreLoadingComponentBinding loading) {
    this.rootView = rootView;
    this.failure = failure;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_load_more_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadMoreViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.failure;
      // Looked up as a plain View because ItemLoadMoreFailureComponentBinding.bind does the
      // TextView cast itself.
      View failure = ViewFinder.findChildViewById(rootView, id);
      if (failure == null) {
        break missingId;
      }
      ItemLoadMoreFailureComponentBinding binding_failure = ItemLoadMoreFailureComponentBinding.bind(failure);

      id = R.id.loading;
      // If failure was found but loading is missing, the failure binding built above is dropped
      // and the message names the loading view.
      View loading = ViewFinder.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException if the loading component lacks its
      // indicator, so that message names the indicator rather than loading.
      ItemLoadMoreLoadingComponentBinding binding_loading = ItemLoadMoreLoadingComponentBinding.bind(loading);

      return new ItemLoadMoreViewBinding((FrameLayout) rootView, binding_failure, binding_loading
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
