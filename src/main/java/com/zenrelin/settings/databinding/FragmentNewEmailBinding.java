/*
 * Typed access to the new-email layout: inflate builds it and hands the root to bind, which finds
 * seven named children and stores them with the root in final fields. A binding is returned only
 * when all seven exist, so no field is null. Otherwise bind throws NullPointerException naming the
 * first missing resource.
 */
package com.zenrelin.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;
import com.zenrelin.ui.view.ValidationLayout;
import com.zenrelin.ui.view.ZiipProgressLayout;

import views.ViewFinder;

public final class FragmentNewEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageButton btnToolbarBack;

  @NonNull
  public final EditText etxtNewEmail;

  @NonNull
  public final ZiipProgressLayout loading;

  /**
   * Looked up like the other views, so this description text must exist in the layout for bind to
   * succeed.
   */
  @NonNull
  public final TextView newEmailDescription;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final ValidationLayout vlNewEmail;

  /**
   * Private so every instance comes from bind with views it has already found.
   */
  private FragmentNewEmailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull ImageButton btnToolbarBack, @NonNull EditText etxtNewEmail,
      @NonNull ZiipProgressLayout loading, @NonNull TextView newEmailDescription,
      @NonNull ConstraintLayout topBar, @NonNull ValidationLayout vlNewEmail) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnToolbarBack = btnToolbarBack;
    this.etxtNewEmail = etxtNewEmail;
    this.loading = loading;
    this.newEmailDescription = newEmailDescription;
    this.topBar = topBar;
    this.vlNewEmail = vlNewEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is added by hand below; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewEmailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id holds its resource id.
    int id;
    // A failed lookup breaks to the throw after this labeled block; the return inside runs only
    // once all seven views are found.
    missingId: {
      // Lookups follow alphabetical id order: if btnSave and etxtNewEmail are both absent, the
      // first check fails, the error names btnSave, and no later view is checked.
      id = R.id.btnSave;
      Button btnSave = (Button) ViewFinder.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnToolbarBack;
      ImageButton btnToolbarBack = (ImageButton) ViewFinder.findChildViewById(rootView, id);
      if (btnToolbarBack == null) {
        break missingId;
      }

      id = R.id.etxtNewEmail;
      // The cast trusts the layout's view class; a matching id on another type throws
      // ClassCastException, not the missing-view error.
      EditText etxtNewEmail = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (etxtNewEmail == null) {
        break missingId;
      }

      id = R.id.loading;
      ZiipProgressLayout loading = (ZiipProgressLayout) ViewFinder.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.newEmailDescription;
      TextView newEmailDescription = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (newEmailDescription == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.vlNewEmail;
      ValidationLayout vlNewEmail = (ValidationLayout) ViewFinder.findChildViewById(rootView, id);
      if (vlNewEmail == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new FragmentNewEmailBinding((ConstraintLayout) rootView, btnSave, btnToolbarBack,
          etxtNewEmail, loading, newEmailDescription, topBar, vlNewEmail);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
