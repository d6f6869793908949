/*
 * Binds the password verification layout, collecting the back button, the Next button, an inner
 * container, a progress view, the password field, the top bar, a description text and a
 * ValidationLayout into final fields. inflate hands the new root to bind. bind resolves all eight
 * children in declaration order and either returns a complete binding or throws, naming the first
 * id it could not find.
 */
package com.zenrelin.settings.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;
import com.zenrelin.ui.view.PasswordFieldLayout;
import com.zenrelin.ui.view.ValidationLayout;
import com.zenrelin.ui.view.ZiipProgressLayout;

public final class FragmentVerifyPasswordBinding implements ViewBinding {
  /**
   * Reached only through getRoot; its ConstraintLayout type comes from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnToolbarBack;

  @NonNull
  public final Button btnVerifyPasswordNext;

  /**
   * clVerifyPassword and topBar have the same type as the root, but each is a separate child found
   * by its own id, and neither refers to the root.
   */
  @NonNull
  public final ConstraintLayout clVerifyPassword;

  @NonNull
  public final ZiipProgressLayout loading;

  @NonNull
  public final PasswordFieldLayout pflVerifyPassword;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView verifyPasswordDescription;

  @NonNull
  public final ValidationLayout vlVerifyPassword;

  /**
   * Only bind calls this, after every lookup has returned non-null, so no instance ever holds a
   * null view.
   */
  private FragmentVerifyPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnToolbarBack, @NonNull Button btnVerifyPasswordNext,
      @NonNull ConstraintLayout clVerifyPassword, @NonNull ZiipProgressLayout loading,
      @NonNull PasswordFieldLayout pflVerifyPassword, @NonNull ConstraintLayout topBar,
      @NonNull TextView verifyPasswordDescription,
      @NonNull ValidationLayout vlVerifyPassword) {
    this.rootView = rootView;
    this.btnToolbarBack = btnToolbarBack;
    this.btnVerifyPasswordNext = btnVerifyPasswordNext;
    this.clVerifyPassword = clVerifyPassword;
    this.loading = loading;
    this.pflVerifyPassword = pflVerifyPassword;
    this.topBar = topBar;
    this.verifyPasswordDescription = verifyPasswordDescription;
    this.vlVerifyPassword = vlVerifyPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout detached and without container layout params, so the caller must insert
    // getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView when attachToParent is
    // true, so that flag must not be true with a null parent.
    View root = inflater.inflate(R.layout.fragment_verify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyPasswordBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break leaves id set to the absent view. For example, if
    // pflVerifyPassword is missing, the four views before it were found and the error names
    // pflVerifyPassword.
    missingId: {
      id = R.id.btnToolbarBack;
      ImageButton btnToolbarBack = ViewFinder.findChildViewById(rootView, id);
      if (btnToolbarBack == null) {
        break missingId;
      }

      id = R.id.btnVerifyPasswordNext;
      Button btnVerifyPasswordNext = ViewFinder.findChildViewById(rootView, id);
      if (btnVerifyPasswordNext == null) {
        break missingId;
      }

      id = R.id.clVerifyPassword;
      ConstraintLayout clVerifyPassword = ViewFinder.findChildViewById(rootView, id);
      if (clVerifyPassword == null) {
        break missingId;
      }

      id = R.id.loading;
      ZiipProgressLayout loading = ViewFinder.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.pflVerifyPassword;
      PasswordFieldLayout pflVerifyPassword = ViewFinder.findChildViewById(rootView, id);
      if (pflVerifyPassword == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewFinder.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.verifyPasswordDescription;
      TextView verifyPasswordDescription = ViewFinder.findChildViewById(rootView, id);
      if (verifyPasswordDescription == null) {
        break missingId;
      }

      id = R.id.vlVerifyPassword;
      ValidationLayout vlVerifyPassword = ViewFinder.findChildViewById(rootView, id);
      if (vlVerifyPassword == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException at this point.
      return new FragmentVerifyPasswordBinding((ConstraintLayout) rootView, btnToolbarBack,
          btnVerifyPasswordNext, clVerifyPassword, loading, pflVerifyPassword, topBar,
          verifyPasswordDescription, vlVerifyPassword);
    }
    // This point is reached only through a break, so id is always the first missing view, and its
    // resource name comes back as "package:id/name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
