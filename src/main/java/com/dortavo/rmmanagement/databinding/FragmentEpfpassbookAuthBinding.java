/*
 * Gives typed access to the fragment_epfpassbook_auth layout: a CardView bound as bSubmit, the
 * editTextOtp field, two TextView labels and the ConstraintLayout root. Both inflate methods build
 * the tree and defer to bind. bind resolves each child by id, throws on the first absent one and
 * passes the results to the private constructor.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class FragmentEpfpassbookAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bSubmit;

  @NonNull
  public final EditText editTextOtp;

  /**
   * Not a child lookup: this is the root itself, so parentView and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final TextView tvButtonLabel;

  @NonNull
  public final TextView tvGuideLabel;

  private FragmentEpfpassbookAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView bSubmit, @NonNull EditText editTextOtp,
      @NonNull ConstraintLayout parentView, @NonNull TextView tvButtonLabel,
      @NonNull TextView tvGuideLabel) {
    this.rootView = rootView;
    this.bSubmit = bSubmit;
    this.editTextOtp = editTextOtp;
    this.parentView = parentView;
    this.tvButtonLabel = tvButtonLabel;
    this.tvGuideLabel = tvGuideLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpfpassbookAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpfpassbookAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned. The parent only supplies layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_epfpassbook_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpfpassbookAuthBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.bSubmit;
      CardView bSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bSubmit == null) {
        break missingId;
      }

      // The field is named editTextOtp while the layout id is editText_otp, because the underscore
      // is dropped when an id becomes a field name.
      id = R.id.editText_otp;
      EditText editTextOtp = ViewBindings.findChildViewById(rootView, id);
      if (editTextOtp == null) {
        break missingId;
      }

      // No lookup and no null check happen here, so this step can never break out of the block. A
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.tvButtonLabel;
      TextView tvButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonLabel == null) {
        break missingId;
      }

      id = R.id.tvGuideLabel;
      TextView tvGuideLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideLabel == null) {
        break missingId;
      }

      return new FragmentEpfpassbookAuthBinding((ConstraintLayout) rootView, bSubmit, editTextOtp,
          parentView, tvButtonLabel, tvGuideLabel);
    }
    // Only the first absent view among bSubmit, editText_otp, tvButtonLabel and tvGuideLabel is
    // named, in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
