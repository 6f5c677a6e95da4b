/*
 * Binds the communication_items layout: a divider, an icon and two text views under a
 * ConstraintLayout root. inflate inflates the layout and delegates to bind, which finds each child
 * in a fixed order. bind either returns a complete binding or throws naming the first missing
 * view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class CommunicationItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvDetails;

  private CommunicationItemsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView ivCall, @NonNull TextView tvContactName, @NonNull TextView tvDetails) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivCall = ivCall;
    this.tvContactName = tvContactName;
    this.tvDetails = tvDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunicationItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunicationItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. The root is attached afterwards only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.communication_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunicationItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // divider is typed as plain View, so any view class carrying this id in the layout satisfies
      // the lookup.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivCall;
      // The generic lookup returns the declared type. A view of another class under this id fails
      // with ClassCastException at this assignment.
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.tvContactName;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      // Reached only with all four children found. The cast requires the layout root to be a
      // ConstraintLayout.
      return new CommunicationItemsBinding((ConstraintLayout) rootView, divider, ivCall,
          tvContactName, tvDetails);
    }
    // Converts the id left by the failing step into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
