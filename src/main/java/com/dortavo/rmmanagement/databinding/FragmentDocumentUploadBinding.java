/*
 * Binds the fragment_document_upload layout, exposing its Button and RecyclerView alongside the
 * ConstraintLayout root. inflate builds the view tree and passes it to bind. bind finds both views
 * by id, buttonUpload first, and hands them to the private constructor. If either view is absent,
 * bind throws a NullPointerException naming the first missing id.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class FragmentDocumentUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonUpload;

  @NonNull
  public final RecyclerView documentImageRecyclerView;

  private FragmentDocumentUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonUpload, @NonNull RecyclerView documentImageRecyclerView) {
    this.rootView = rootView;
    this.buttonUpload = buttonUpload;
    this.documentImageRecyclerView = documentImageRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than parent; parent,
    // when present, only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_document_upload, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentUploadBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.buttonUpload;
      Button buttonUpload = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpload == null) {
        break missingId;
      }

      id = R.id.documentImageRecyclerView;
      RecyclerView documentImageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (documentImageRecyclerView == null) {
        break missingId;
      }

      return new FragmentDocumentUploadBinding((ConstraintLayout) rootView, buttonUpload,
          documentImageRecyclerView);
    }
    // Reached only through a break; id holds buttonUpload's id if that lookup failed, otherwise
    // documentImageRecyclerView's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
