/*
 * Binds the treatment intensity layout, which has a label, three indicator bars and their
 * container, to fields. inflate attaches the layout to a parent, which is required, and binds the
 * parent. bind checks the five views in field order and builds the binding only when each one is
 * found. Otherwise it throws with the resource name of the first one that is absent.
 */
package com.zenrelin.ui.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;

public final class ViewTreatmentIntensityBinding implements ViewBinding {
  private final View rootView;

  /**
   * The three bars are held as plain View, so any view type under these ids is accepted.
   */
  public final View highIndicatorBar;

  public final TextView intensityLabel;

  public final View lowIndicatorBar;

  public final View mediumIndicatorBar;

  /**
   * Unlike the bars, this field is cast in bind, so the view under this id must be a
   * ConstraintLayout or a subclass of it.
   */
  public final ConstraintLayout vgIntensityContainer;

  private ViewTreatmentIntensityBinding(View rootView, View highIndicatorBar,
      TextView intensityLabel, View lowIndicatorBar,
      View mediumIndicatorBar, ConstraintLayout vgIntensityContainer) {
    this.rootView = rootView;
    this.highIndicatorBar = highIndicatorBar;
    this.intensityLabel = intensityLabel;
    this.lowIndicatorBar = lowIndicatorBar;
    this.mediumIndicatorBar = mediumIndicatorBar;
    this.vgIntensityContainer = vgIntensityContainer;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewTreatmentIntensityBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is attached straight into parent, so parent must be a ViewGroup that can hold the
    // layout's views.
    inflater.inflate(R.layout.view_treatment_intensity, parent);
    return bind(parent);
  }

  public static ViewTreatmentIntensityBinding bind(View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    missingId: {
      id = R.id.highIndicatorBar;
      // No cast is made here; only a null result counts as a failure for this id.
      View highIndicatorBar = ViewFinder.findChildViewById(rootView, R.id.highIndicatorBar);
      if (highIndicatorBar == null) {
        break missingId;
      }
      id = R.id.intensityLabel;
      TextView intensityLabel = (TextView) ViewFinder.findChildViewById(rootView, R.id.intensityLabel);
      if (intensityLabel == null) {
        break missingId;
      }
      id = R.id.lowIndicatorBar;
      View lowIndicatorBar = ViewFinder.findChildViewById(rootView, R.id.lowIndicatorBar);
      if (lowIndicatorBar == null) {
        break missingId;
      }
      id = R.id.mediumIndicatorBar;
      View mediumIndicatorBar = ViewFinder.findChildViewById(rootView, R.id.mediumIndicatorBar);
      if (mediumIndicatorBar == null) {
        break missingId;
      }
      id = R.id.vgIntensityContainer;
      // This is the last lookup. A missing container is reported only when all four earlier views
      // were found.
      ConstraintLayout vgIntensityContainer = (ConstraintLayout) ViewFinder.findChildViewById(rootView, R.id.vgIntensityContainer);
      if (vgIntensityContainer == null) {
        break missingId;
      }
      return new ViewTreatmentIntensityBinding(rootView, highIndicatorBar, intensityLabel,
          lowIndicatorBar, mediumIndicatorBar, vgIntensityContainer);
    }
    // The variable id always holds the id of the lookup that returned null, because each step
    // assigns it before searching.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
