/*
 * Binds empty_or_error_recycler_list_item: a ConstraintLayout root with a reload Button, a divider
 * View, an icon, and message and title TextViews. inflate builds the tree and calls bind. bind
 * resolves the five children by id in a fixed order and throws on the first absent one, so a
 * returned binding has every field set. divider6 is typed only as View, so any view class is
 * accepted under that id.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class EmptyOrErrorRecyclerListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bReload;

  @NonNull
  public final View divider6;

  @NonNull
  public final ImageView ivErrorIcon;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvErrorTitle;

  private EmptyOrErrorRecyclerListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bReload, @NonNull View divider6, @NonNull ImageView ivErrorIcon,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvErrorTitle) {
    this.rootView = rootView;
    this.bReload = bReload;
    this.divider6 = divider6;
    this.ivErrorIcon = ivErrorIcon;
    this.tvErrorMessage = tvErrorMessage;
    this.tvErrorTitle = tvErrorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyOrErrorRecyclerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyOrErrorRecyclerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the item root rather than parent. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.empty_or_error_recycler_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyOrErrorRecyclerListItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run bReload, divider6, ivErrorIcon, tvErrorMessage, tvErrorTitle. If the layout had
    // neither tvErrorMessage nor tvErrorTitle, the error would name only tvErrorMessage.
    missingId: {
      id = R.id.bReload;
      // Assigning to Button is an unchecked cast of the found view. A view that is not a Button
      // under bReload throws ClassCastException instead of being reported as missing.
      Button bReload = ViewBindings.findChildViewById(rootView, id);
      if (bReload == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.ivErrorIcon;
      ImageView ivErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorIcon == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvErrorTitle;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      return new EmptyOrErrorRecyclerListItemBinding((ConstraintLayout) rootView, bReload, divider6,
          ivErrorIcon, tvErrorMessage, tvErrorTitle);
    }
    // id still holds the lookup that broke out of the block; its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
