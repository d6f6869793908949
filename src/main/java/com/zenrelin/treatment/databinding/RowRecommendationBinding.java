/*
 * Ties the TableRow root of R.layout.row_recommendation to its two required TextViews. The inflate
 * overloads create the row, optionally add it to a parent and pass it to bind, which checks
 * description and then period.
 */
package com.zenrelin.treatment.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;

public final class RowRecommendationBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView period;

  private RowRecommendationBinding(@NonNull TableRow rootView, @NonNull TextView description,
      @NonNull TextView period) {
    this.rootView = rootView;
    this.description = description;
    this.period = period;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout params; attaching is done by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRecommendationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is set before each lookup, so with description found but period absent it is R.id.period
    // at the break, and the message names that resource.
    missingId: {
      id = R.id.description;
      TextView description = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.period;
      TextView period = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      // A root that is not a TableRow throws ClassCastException here, after both children were
      // found.
      return new RowRecommendationBinding((TableRow) rootView, description, period);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
