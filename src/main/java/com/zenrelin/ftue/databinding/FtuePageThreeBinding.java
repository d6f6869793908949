/*
 * Gives typed access to a page layout with a header, a body and an image under a ConstraintLayout
 * root. inflate builds the tree and hands it to bind. bind looks up the three children in the
 * order body, header, image and stops at the first one that is absent.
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

public final class FtuePageThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned once by the private constructor, which only bind calls, so each field references a
   * view inside rootView.
   */
  @NonNull
  public final TextView body3;

  @NonNull
  public final TextView header3;

  @NonNull
  public final ImageView image3;

  private FtuePageThreeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body3,
      @NonNull TextView header3, @NonNull ImageView image3) {
    this.rootView = rootView;
    this.body3 = body3;
    this.header3 = header3;
    this.image3 = image3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FtuePageThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtuePageThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; attachment happens through addView, which throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.ftue_page_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtuePageThreeBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw below.
    missingId: {
      id = R.id.body3;
      TextView body3 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (body3 == null) {
        break missingId;
      }

      id = R.id.header3;
      TextView header3 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (header3 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      // Only reached once body3, header3 and image3 are all non-null; rootView must be a
      // ConstraintLayout.
      return new FtuePageThreeBinding((ConstraintLayout) rootView, body3, header3, image3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
