/*
 * Gives typed access to the manual search-and-add dialog layout: two buttons, a text input and a
 * hint text under a ConstraintLayout root. bind looks up each child by id and builds the binding
 * only when all four exist. Otherwise it throws NullPointerException naming the first one missing.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dortavo.rmmanagement.R;

public final class ActivityManualSearchNaddDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAdd;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final EditText etInputName;

  @NonNull
  public final TextView tvManualInputHint;

  private ActivityManualSearchNaddDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonAdd, @NonNull Button buttonCancel, @NonNull EditText etInputName, @NonNull TextView tvManualInputHint) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.buttonCancel = buttonCancel;
    this.etInputName = etInputName;
    this.tvManualInputHint = tvManualInputHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualSearchNaddDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualSearchNaddDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for LayoutParams and attaches the root only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_manual_search_nadd_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualSearchNaddDialogBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that failed.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first missing view. If etInputName and
      // tvManualInputHint are both absent, only etInputName is reported.
      id = R.id.buttonAdd;
      Button buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.etInputName;
      EditText etInputName = ViewBindings.findChildViewById(rootView, id);
      if (etInputName == null) {
        break missingId;
      }

      id = R.id.tvManualInputHint;
      TextView tvManualInputHint = ViewBindings.findChildViewById(rootView, id);
      if (tvManualInputHint == null) {
        break missingId;
      }

      // Reached only when all four views are found. The root cast assumes a ConstraintLayout root.
      return new ActivityManualSearchNaddDialogBinding((ConstraintLayout) rootView, buttonAdd, buttonCancel, etInputName, tvManualInputHint);
    }
    // Builds the message from the failing id's full resource name, for example one ending in
    // id/buttonCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
