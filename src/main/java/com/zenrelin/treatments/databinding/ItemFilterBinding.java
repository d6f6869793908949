/*
 * Holds a typed reference to the single text view of the item_filter layout, whose root must be a
 * RoundedFrameLayout. inflate creates the layout, optionally attaches it, and binds the created
 * root. bind throws with the resource name if the text view is absent.
 */
package com.zenrelin.treatments.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;
import com.zenrelin.ui.view.RoundedFrameLayout;

public final class ItemFilterBinding implements ViewBinding {
  private final RoundedFrameLayout rootView;

  public final TextView txtItemTreatmentFilter;

  private ItemFilterBinding(RoundedFrameLayout rootView, TextView txtItemTreatmentFilter) {
    this.rootView = rootView;
    this.txtItemTreatmentFilter = txtItemTreatmentFilter;
  }

  @Override
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  public static ItemFilterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFilterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attachment waits for the flag. A true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFilterBinding bind(View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.txtItemTreatmentFilter;
      TextView txtItemTreatmentFilter = ViewFinder.findChildViewById(rootView, id);
      if (txtItemTreatmentFilter == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a wrongly typed root fails with ClassCastException
      // rather than the missing-view message.
      return new ItemFilterBinding((RoundedFrameLayout) rootView, txtItemTreatmentFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
