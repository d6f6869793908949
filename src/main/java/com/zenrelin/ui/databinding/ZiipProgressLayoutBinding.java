/*
 * Binds the ZiipProgressBar layout, the progress bar and four Space views around it, to fields.
 * inflate attaches the layout to a parent, which is required, and binds that parent as the root.
 * bind looks up bottom, end, start and top spaces and then the progress bar, stopping at the first
 * one that is missing. It then throws with that view's resource name instead of returning a partly
 * filled binding.
 */
package com.zenrelin.ui.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;
import com.zenrelin.ui.view.ZiipProgressBar;

public final class ZiipProgressLayoutBinding implements ViewBinding {
  private final View rootView;

  /**
   * The four Space fields are cast in bind, so each id must resolve to a Space, not merely to a
   * View.
   */
  public final Space bottomSpace;

  public final Space endSpace;

  public final Space startSpace;

  public final Space topSpace;

  public final ZiipProgressBar ziipProgress;

  private ZiipProgressLayoutBinding(View rootView, Space bottomSpace,
      Space endSpace, Space startSpace, Space topSpace,
      ZiipProgressBar ziipProgress) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.endSpace = endSpace;
    this.startSpace = startSpace;
    this.topSpace = topSpace;
    this.ziipProgress = ziipProgress;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ZiipProgressLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The root passed here is parent, so this binding does not wrap a separate view of its own.
    inflater.inflate(R.layout.ziip_progress_layout, parent);
    return bind(parent);
  }

  public static ZiipProgressLayoutBinding bind(View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    // Because the spaces are checked before the progress bar, a layout missing both a space and
    // the bar reports the space.
    missingId: {
      id = R.id.bottomSpace;
      Space bottomSpace = (Space) ViewFinder.findChildViewById(rootView, R.id.bottomSpace);
      if (bottomSpace == null) {
        break missingId;
      }
      id = R.id.endSpace;
      Space endSpace = (Space) ViewFinder.findChildViewById(rootView, R.id.endSpace);
      if (endSpace == null) {
        break missingId;
      }
      id = R.id.startSpace;
      Space startSpace = (Space) ViewFinder.findChildViewById(rootView, R.id.startSpace);
      if (startSpace == null) {
        break missingId;
      }
      id = R.id.topSpace;
      Space topSpace = (Space) ViewFinder.findChildViewById(rootView, R.id.topSpace);
      if (topSpace == null) {
        break missingId;
      }
      id = R.id.ziipProgress;
      // This cast requires the custom ZiipProgressBar class or a subclass; a plain progress bar
      // under this id fails with a ClassCastException.
      ZiipProgressBar ziipProgress = (ZiipProgressBar) ViewFinder.findChildViewById(rootView, R.id.ziipProgress);
      if (ziipProgress == null) {
        break missingId;
      }
      return new ZiipProgressLayoutBinding(rootView, bottomSpace, endSpace, startSpace, topSpace,
          ziipProgress);
    }
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
