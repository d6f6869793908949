/*
 * Ties the web-view screen layout to typed fields: inflate builds the tree from
 * R.layout.fragment_web_view and hands its root to bind, which finds the back button, top bar,
 * title text and WebView by id. Callers then use the public final fields and getRoot. A missing
 * view makes bind throw a NullPointerException naming that view's resource.
 */
package com.zenrelin.ui.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;

public final class FragmentWebViewBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind casts the given root to ConstraintLayout, so a root of
   * another type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnToolbarBack;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView topBarText;

  @NonNull
  public final WebView webView;

  private FragmentWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnToolbarBack, @NonNull ConstraintLayout topBar,
      @NonNull TextView topBarText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnToolbarBack = btnToolbarBack;
    this.topBar = topBar;
    this.topBarText = topBarText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to addView below, so parent only supplies layout params;
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Views are checked in the order below, so with topBar and webView both absent the message
    // names topBar.
    missingId: {
      id = R.id.btnToolbarBack;
      ImageButton btnToolbarBack = (ImageButton) ViewFinder.findChildViewById(rootView, id);
      if (btnToolbarBack == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.topBarText;
      TextView topBarText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (topBarText == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) ViewFinder.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentWebViewBinding((ConstraintLayout) rootView, btnToolbarBack, topBar,
          topBarText, webView);
    }
    // id still holds the id of the failed lookup, turned here into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
