/*
 * Binds the fragment_communication layout: inflate creates the view tree, bind finds its three
 * required children by ID, and the private constructor stores them with the ConstraintLayout root.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class FragmentCommunicationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView rvNumbers;

  @NonNull
  public final TextView textView1251;

  private FragmentCommunicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCancel, @NonNull RecyclerView rvNumbers,
      @NonNull TextView textView1251) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.rvNumbers = rvNumbers;
    this.textView1251 = textView1251;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Follows the same attach rule as the collection detail binding: the inflater never attaches,
   * and a true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static FragmentCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_communication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunicationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends the lookup.
    int id;
    // A break leaves id at the first absent view among ivCancel, rvNumbers and textView1251; for
    // example, it leaves R.id.rvNumbers when only ivCancel is found.
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rvNumbers;
      RecyclerView rvNumbers = ViewBindings.findChildViewById(rootView, id);
      if (rvNumbers == null) {
        break missingId;
      }

      id = R.id.textView1251;
      TextView textView1251 = ViewBindings.findChildViewById(rootView, id);
      if (textView1251 == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout or this cast throws a ClassCastException.
      return new FragmentCommunicationBinding((ConstraintLayout) rootView, ivCancel, rvNumbers,
          textView1251);
    }
    // Reached only after a break; the resource name makes the message show which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
