/*
 * Binds contact_recycler_list_item, whose ConstraintLayout root doubles as mainContainer. It also
 * exposes a divider, an indicator icon and two text views. inflate produces the root and bind
 * fills the fields, looking up each child in turn. The first missing child stops the lookups and
 * raises a NullPointerException naming its id.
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

public final class ContactRecyclerListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivIndicator;

  /**
   * Refers to the same object as the private root, so getRoot and mainContainer are
   * interchangeable.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvDetails;

  private ContactRecyclerListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView ivIndicator,
      @NonNull ConstraintLayout mainContainer, @NonNull TextView tvContactName,
      @NonNull TextView tvDetails) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivIndicator = ivIndicator;
    this.mainContainer = mainContainer;
    this.tvContactName = tvContactName;
    this.tvDetails = tvDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactRecyclerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactRecyclerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams. The explicit addView below is the only place the
    // view gets attached.
    View root = inflater.inflate(R.layout.contact_recycler_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactRecyclerListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.divider;
      // divider is accepted as any View class under this id.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivIndicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      // No id lookup or null check here, since findChildViewById does not match the root. The cast
      // fails with ClassCastException if the root is not a ConstraintLayout. Its place in the
      // sequence does not change which missing view is reported.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      // id is set before each search, so a break leaves it holding the missing child's id.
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

      // rootView appears twice, as the binding root and as mainContainer.
      return new ContactRecyclerListItemBinding((ConstraintLayout) rootView, divider, ivIndicator,
          mainContainer, tvContactName, tvDetails);
    }
    // Only breaks reach this line, and each break follows an assignment to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
