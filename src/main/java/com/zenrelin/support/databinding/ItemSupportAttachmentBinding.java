/*
 * Binds the item_support_attachment layout, whose root is itself a ConstraintLayout exposed twice:
 * through getRoot and as btnItemSupportAttachment. inflate creates the tree unattached and passes
 * its root to bind. bind looks up the four child views through ViewFinder.findChildViewById in
 * order, then either returns a new binding or throws NullPointerException naming the first id not
 * found.
 */
package com.zenrelin.support.databinding;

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

/**
 * Constructed only by bind; both ConstraintLayout fields refer to the same root object.
 */
public final class ItemSupportAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, with no id lookup behind it.
   */
  @NonNull
  public final ConstraintLayout btnItemSupportAttachment;

  @NonNull
  public final ImageView btnItemSupportAttachmentCancelOrDelete;

  @NonNull
  public final ImageView ivItemSupportAttachmentUploadProgress;

  @NonNull
  public final TextView txtItemSupportAttachment;

  @NonNull
  public final TextView txtItemSupportAttachmentError;

  private ItemSupportAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnItemSupportAttachment,
      @NonNull ImageView btnItemSupportAttachmentCancelOrDelete,
      @NonNull ImageView ivItemSupportAttachmentUploadProgress,
      @NonNull TextView txtItemSupportAttachment, @NonNull TextView txtItemSupportAttachmentError) {
    this.rootView = rootView;
    this.btnItemSupportAttachment = btnItemSupportAttachment;
    this.btnItemSupportAttachmentCancelOrDelete = btnItemSupportAttachmentCancelOrDelete;
    this.ivItemSupportAttachmentUploadProgress = ivItemSupportAttachmentUploadProgress;
    this.txtItemSupportAttachment = txtItemSupportAttachment;
    this.txtItemSupportAttachmentError = txtItemSupportAttachmentError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the item root rather than the parent, which
    // inflate would return when attaching.
    View root = inflater.inflate(R.layout.item_support_attachment, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportAttachmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout btnItemSupportAttachment = (ConstraintLayout) rootView;

      id = R.id.btnItemSupportAttachmentCancelOrDelete;
      ImageView btnItemSupportAttachmentCancelOrDelete = ViewFinder.findChildViewById(rootView, id);
      if (btnItemSupportAttachmentCancelOrDelete == null) {
        break missingId;
      }

      id = R.id.ivItemSupportAttachmentUploadProgress;
      ImageView ivItemSupportAttachmentUploadProgress = ViewFinder.findChildViewById(rootView, id);
      if (ivItemSupportAttachmentUploadProgress == null) {
        break missingId;
      }

      id = R.id.txtItemSupportAttachment;
      TextView txtItemSupportAttachment = ViewFinder.findChildViewById(rootView, id);
      if (txtItemSupportAttachment == null) {
        break missingId;
      }

      // Example: if only this view is missing, the three earlier lookups pass, id ends as
      // R.id.txtItemSupportAttachmentError, and the exception names it.
      id = R.id.txtItemSupportAttachmentError;
      TextView txtItemSupportAttachmentError = ViewFinder.findChildViewById(rootView, id);
      if (txtItemSupportAttachmentError == null) {
        break missingId;
      }

      return new ItemSupportAttachmentBinding((ConstraintLayout) rootView, btnItemSupportAttachment,
          btnItemSupportAttachmentCancelOrDelete, ivItemSupportAttachmentUploadProgress,
          txtItemSupportAttachment, txtItemSupportAttachmentError);
    }
    // Converts id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
