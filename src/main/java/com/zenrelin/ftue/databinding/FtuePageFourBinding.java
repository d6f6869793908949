/*
 * Binds one walkthrough page layout: a ConstraintLayout root with a body text view, a header text
 * view and an image. Callers either inflate it, optionally into a parent, or pass an existing view
 * to bind. bind finds the three children by ID and returns a binding only when all of them exist.
 */
package com.zenrelin.ftue.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;

public final class FtuePageFourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three public fields are set once in the constructor and are never null in a returned
   * instance.
   */
  @NonNull
  public final TextView body4;

  @NonNull
  public final TextView header4;

  @NonNull
  public final ImageView image4;

  private FtuePageFourBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body4,
      @NonNull TextView header4, @NonNull ImageView image4) {
    this.rootView = rootView;
    this.body4 = body4;
    this.header4 = header4;
    this.image4 = image4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FtuePageFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtuePageFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding by hand keeps the layout params from parent
    // while attaching the root only when asked to; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.ftue_page_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtuePageFourBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.body4;
      TextView body4 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (body4 == null) {
        break missingId;
      }

      id = R.id.header4;
      TextView header4 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (header4 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      // All three children were found; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new FtuePageFourBinding((ConstraintLayout) rootView, body4, header4, image4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
