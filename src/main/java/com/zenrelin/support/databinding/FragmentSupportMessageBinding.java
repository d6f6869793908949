/*
 * Binds the views of the fragment_support_message layout to typed final fields, so callers need no
 * repeated id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up each of the thirteen required child ids through ViewFinder.findChildViewById in a
 * fixed order. If every lookup succeeds, it returns a new binding that wraps the root cast to
 * FrameLayout. The first lookup that yields null aborts the whole bind with a NullPointerException
 * naming that id, and a binding never changes after construction.
 */
package com.zenrelin.support.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;
import com.zenrelin.ui.view.ToolbarView;
import com.zenrelin.ui.view.ValidationLayout;
import com.zenrelin.ui.view.ZiipProgressLayout;

/**
 * Instances come only from bind because the constructor is private, so callers go through inflate
 * or bind.
 */
public final class FragmentSupportMessageBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts it, so a root that is not a
   * FrameLayout fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnSupportAddAttachment;

  @NonNull
  public final Button btnSupportDone;

  @NonNull
  public final Button btnSupportSendMessage;

  @NonNull
  public final FrameLayout btnSupportUploadAttachment;

  @NonNull
  public final View dividerSupportMessage;

  @NonNull
  public final EditText etxtSupportMessage;

  @NonNull
  public final NestedScrollView nsvSupportMessage;

  @NonNull
  public final RecyclerView rvSupportAttachment;

  @NonNull
  public final ToolbarView toolbarSupport;

  @NonNull
  public final ViewFlipper vfSupport;

  @NonNull
  public final ValidationLayout vlSupportAttachment;

  @NonNull
  public final ValidationLayout vlSupportMessage;

  @NonNull
  public final ZiipProgressLayout zplSupportLoading;

  private FragmentSupportMessageBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnSupportAddAttachment, @NonNull Button btnSupportDone,
      @NonNull Button btnSupportSendMessage, @NonNull FrameLayout btnSupportUploadAttachment,
      @NonNull View dividerSupportMessage, @NonNull EditText etxtSupportMessage,
      @NonNull NestedScrollView nsvSupportMessage, @NonNull RecyclerView rvSupportAttachment,
      @NonNull ToolbarView toolbarSupport, @NonNull ViewFlipper vfSupport,
      @NonNull ValidationLayout vlSupportAttachment, @NonNull ValidationLayout vlSupportMessage,
      @NonNull ZiipProgressLayout zplSupportLoading) {
    this.rootView = rootView;
    this.btnSupportAddAttachment = btnSupportAddAttachment;
    this.btnSupportDone = btnSupportDone;
    this.btnSupportSendMessage = btnSupportSendMessage;
    this.btnSupportUploadAttachment = btnSupportUploadAttachment;
    this.dividerSupportMessage = dividerSupportMessage;
    this.etxtSupportMessage = etxtSupportMessage;
    this.nsvSupportMessage = nsvSupportMessage;
    this.rvSupportAttachment = rvSupportAttachment;
    this.toolbarSupport = toolbarSupport;
    this.vfSupport = vfSupport;
    this.vlSupportAttachment = vlSupportAttachment;
    this.vlSupportMessage = vlSupportMessage;
    this.zplSupportLoading = zplSupportLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no LayoutParams from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so a non-null parent only supplies LayoutParams; inflating with
    // attach set would return the parent instead of the layout root, and bind needs the layout
    // root.
    View root = inflater.inflate(R.layout.fragment_support_message, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if only vfSupport is missing, the first nine lookups succeed, id ends as
   * R.id.vfSupport, and the exception names that id; when several ids are missing, only the
   * earliest in this order is reported.
   */
  @NonNull
  public static FragmentSupportMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnSupportAddAttachment;
      // Each block writes id before searching, so whichever break fires, id holds the id that was
      // not found.
      TextView btnSupportAddAttachment = ViewFinder.findChildViewById(rootView, id);
      if (btnSupportAddAttachment == null) {
        break missingId;
      }

      id = R.id.btnSupportDone;
      Button btnSupportDone = ViewFinder.findChildViewById(rootView, id);
      if (btnSupportDone == null) {
        break missingId;
      }

      id = R.id.btnSupportSendMessage;
      Button btnSupportSendMessage = ViewFinder.findChildViewById(rootView, id);
      if (btnSupportSendMessage == null) {
        break missingId;
      }

      id = R.id.btnSupportUploadAttachment;
      FrameLayout btnSupportUploadAttachment = ViewFinder.findChildViewById(rootView, id);
      if (btnSupportUploadAttachment == null) {
        break missingId;
      }

      id = R.id.dividerSupportMessage;
      View dividerSupportMessage = ViewFinder.findChildViewById(rootView, id);
      if (dividerSupportMessage == null) {
        break missingId;
      }

      id = R.id.etxtSupportMessage;
      EditText etxtSupportMessage = ViewFinder.findChildViewById(rootView, id);
      if (etxtSupportMessage == null) {
        break missingId;
      }

      id = R.id.nsvSupportMessage;
      NestedScrollView nsvSupportMessage = ViewFinder.findChildViewById(rootView, id);
      if (nsvSupportMessage == null) {
        break missingId;
      }

      id = R.id.rvSupportAttachment;
      RecyclerView rvSupportAttachment = ViewFinder.findChildViewById(rootView, id);
      if (rvSupportAttachment == null) {
        break missingId;
      }

      id = R.id.toolbarSupport;
      ToolbarView toolbarSupport = ViewFinder.findChildViewById(rootView, id);
      if (toolbarSupport == null) {
        break missingId;
      }

      id = R.id.vfSupport;
      ViewFlipper vfSupport = ViewFinder.findChildViewById(rootView, id);
      if (vfSupport == null) {
        break missingId;
      }

      id = R.id.vlSupportAttachment;
      ValidationLayout vlSupportAttachment = ViewFinder.findChildViewById(rootView, id);
      if (vlSupportAttachment == null) {
        break missingId;
      }

      id = R.id.vlSupportMessage;
      ValidationLayout vlSupportMessage = ViewFinder.findChildViewById(rootView, id);
      if (vlSupportMessage == null) {
        break missingId;
      }

      id = R.id.zplSupportLoading;
      ZiipProgressLayout zplSupportLoading = ViewFinder.findChildViewById(rootView, id);
      if (zplSupportLoading == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the root itself is cast, not
      // looked up.
      return new FragmentSupportMessageBinding((FrameLayout) rootView, btnSupportAddAttachment,
          btnSupportDone, btnSupportSendMessage, btnSupportUploadAttachment, dividerSupportMessage,
          etxtSupportMessage, nsvSupportMessage, rvSupportAttachment, toolbarSupport, vfSupport,
          vlSupportAttachment, vlSupportMessage, zplSupportLoading);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
