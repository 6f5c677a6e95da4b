/*
 * Binds a small selectable list row that shows a title and an open indicator. Callers use inflate
 * or pass an existing root to bind, which finds the two child views and uses the root as
 * mainContainer. If either child is absent, bind throws and names its id.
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

public final class ObjectRecordTypeRecyclerListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOpenIndicator;

  /**
   * The root view itself, so it and getRoot() refer to one object.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView tvTitle;

  private ObjectRecordTypeRecyclerListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOpenIndicator, @NonNull ConstraintLayout mainContainer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivOpenIndicator = ivOpenIndicator;
    this.mainContainer = mainContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObjectRecordTypeRecyclerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row starts detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObjectRecordTypeRecyclerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the row is added to parent afterwards, and only
    // when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.object_record_type_recycler_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObjectRecordTypeRecyclerListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivOpenIndicator;
      ImageView ivOpenIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenIndicator == null) {
        break missingId;
      }

      // Needs no null check, because rootView is required to be non-null and is cast directly
      // rather than looked up.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      // Checked after the root cast, so a wrong root type throws a ClassCastException before a
      // missing title can be reported.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ObjectRecordTypeRecyclerListItemBinding((ConstraintLayout) rootView,
          ivOpenIndicator, mainContainer, tvTitle);
    }
    // For example, if tvTitle was absent, the message ends with
    // com.dortavo.rmmanagement:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
