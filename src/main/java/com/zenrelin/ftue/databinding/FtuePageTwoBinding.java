/*
 * Wraps a ConstraintLayout page layout containing two text views and an image, giving typed fields
 * in place of repeated ID lookups. Instances come only from bind, which both inflate overloads
 * call and which can also run directly on a view inflated elsewhere. bind throws, naming the first
 * child ID it cannot find.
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

public final class FtuePageTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * body2, header2 and image2 all live under rootView and are guaranteed non-null once bind
   * returns.
   */
  @NonNull
  public final TextView body2;

  @NonNull
  public final TextView header2;

  @NonNull
  public final ImageView image2;

  private FtuePageTwoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body2,
      @NonNull TextView header2, @NonNull ImageView image2) {
    this.rootView = rootView;
    this.body2 = body2;
    this.header2 = header2;
    this.image2 = image2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FtuePageTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: with no parent, nothing is attached and parent-based layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtuePageTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflate; a true attachToParent adds the root afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ftue_page_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtuePageTwoBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.body2;
      TextView body2 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (body2 == null) {
        break missingId;
      }

      id = R.id.header2;
      TextView header2 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      return new FtuePageTwoBinding((ConstraintLayout) rootView, body2, header2, image2);
    }
    // id is the ID whose lookup returned null. For example, if only header2 is absent, body2
    // passed, id equals R.id.header2 and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
