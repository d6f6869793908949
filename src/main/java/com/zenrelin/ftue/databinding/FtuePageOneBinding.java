/*
 * Holds typed references into a page layout made of header and body text views and an image on a
 * ConstraintLayout root. Both inflate paths end in bind, the only place instances are constructed.
 * bind throws rather than return a partly filled binding.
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

public final class FtuePageOneBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body1;

  @NonNull
  public final TextView header1;

  @NonNull
  public final ImageView image1;

  private FtuePageOneBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body1,
      @NonNull TextView header1, @NonNull ImageView image1) {
    this.rootView = rootView;
    this.body1 = body1;
    this.header1 = header1;
    this.image1 = image1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FtuePageOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the root is left detached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtuePageOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ftue_page_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtuePageOneBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is reported by its ID.
    int id;
    // body1 is checked first, so if every view is missing the exception names body1.
    missingId: {
      id = R.id.body1;
      TextView body1 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (body1 == null) {
        break missingId;
      }

      id = R.id.header1;
      TextView header1 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      return new FtuePageOneBinding((ConstraintLayout) rootView, body1, header1, image1);
    }
    // The throw is a NullPointerException carrying the resource name of the unresolved ID. For
    // example, a layout lacking image1 reports image1 after body1 and header1 were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
