/*
 * Binds the toggle_recycler_view_item layout, exposing an icon and a name label under a
 * ConstraintLayout root, which also serves as toggleParentView. inflate creates and optionally
 * attaches the view before calling bind. bind looks up ivItemIcon, then casts the root, then looks
 * up tvItemName, and either returns all three or throws, naming the missing id.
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

public final class ToggleRecyclerViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemIcon;

  @NonNull
  public final ConstraintLayout toggleParentView;

  @NonNull
  public final TextView tvItemName;

  private ToggleRecyclerViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemIcon, @NonNull ConstraintLayout toggleParentView,
      @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivItemIcon = ivItemIcon;
    this.toggleParentView = toggleParentView;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToggleRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toggle_recycler_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleRecyclerViewItemBinding bind(@NonNull View rootView) {
    // id keeps the most recent lookup so the error after the block can report it.
    int id;
    // The first null exits the block. For example, with no ivItemIcon the root is never cast and
    // tvItemName is never searched.
    missingId: {
      id = R.id.ivItemIcon;
      ImageView ivItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIcon == null) {
        break missingId;
      }

      // The root is cast between the two lookups, so a wrong root type is only detected once the
      // icon has been found.
      ConstraintLayout toggleParentView = (ConstraintLayout) rootView;

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      return new ToggleRecyclerViewItemBinding((ConstraintLayout) rootView, ivItemIcon,
          toggleParentView, tvItemName);
    }
    // Resolves the numeric id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
