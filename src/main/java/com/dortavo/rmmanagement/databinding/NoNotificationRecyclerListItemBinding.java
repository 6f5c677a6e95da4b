/*
 * Binds the layout for an empty or error notification list row: a reload button, an icon, a title,
 * a message and a divider. inflate creates the view and passes it to bind, and bind can also be
 * given an existing root directly. bind resolves the five children in order and throws if any is
 * missing, so each field is non-null once the holder exists.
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

public final class NoNotificationRecyclerListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The reload button is exposed as is, and no click listener is set here, so any action must be
   * wired by whoever holds the binding.
   */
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

  private NoNotificationRecyclerListItemBinding(@NonNull ConstraintLayout rootView,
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
  public static NoNotificationRecyclerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoNotificationRecyclerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation, and the optional attach happens in the next step,
    // so bind works on the row root in both cases.
    View root = inflater.inflate(R.layout.no_notification_recycler_list_item, parent, false);
    // Calls addView on parent without checking it, so a null parent with attachToParent set to
    // true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoNotificationRecyclerListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and leads straight to the throw, which shares
    // one message-building path for all five lookups.
    missingId: {
      id = R.id.bReload;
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

      // The root is cast to ConstraintLayout; a layout with a different root type fails here, even
      // though every child was found.
      return new NoNotificationRecyclerListItemBinding((ConstraintLayout) rootView, bReload,
          divider6, ivErrorIcon, tvErrorMessage, tvErrorTitle);
    }
    // id still holds the id of the lookup that broke out, so the message names that view, for
    // example com.dortavo.rmmanagement:id/bReload.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
