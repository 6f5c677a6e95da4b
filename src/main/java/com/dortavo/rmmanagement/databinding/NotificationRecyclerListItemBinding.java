/*
 * Binds the notification list row, exposing its title, message, date and time, icon, image and
 * read-state indicators as fields. Both inflate overloads end in bind, which looks up the children
 * in declaration order. Any missing child makes bind throw a NullPointerException that names it.
 * mainContainer is not found by id: it is the root itself, so it and getRoot() share one object.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.dortavo.rmmanagement.R;

public final class NotificationRecyclerListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider6;

  @NonNull
  public final ImageView ivNotificationIcon;

  /**
   * Typed as Material's ShapeableImageView, so callers can change its shape appearance; the layout
   * must declare that type for this id.
   */
  @NonNull
  public final ShapeableImageView ivNotificationImage;

  @NonNull
  public final ImageView ivOpenIndicator;

  @NonNull
  public final ImageView ivUnreadIndicator;

  /**
   * Holds the root view given to bind, the same object that getRoot() returns, so row-wide changes
   * can go through either one.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView tvNotificationDatetime;

  @NonNull
  public final TextView tvNotificationMessage;

  @NonNull
  public final TextView tvNotificationTitle;

  private NotificationRecyclerListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider6, @NonNull ImageView ivNotificationIcon,
      @NonNull ShapeableImageView ivNotificationImage, @NonNull ImageView ivOpenIndicator,
      @NonNull ImageView ivUnreadIndicator, @NonNull ConstraintLayout mainContainer,
      @NonNull TextView tvNotificationDatetime, @NonNull TextView tvNotificationMessage,
      @NonNull TextView tvNotificationTitle) {
    this.rootView = rootView;
    this.divider6 = divider6;
    this.ivNotificationIcon = ivNotificationIcon;
    this.ivNotificationImage = ivNotificationImage;
    this.ivOpenIndicator = ivOpenIndicator;
    this.ivUnreadIndicator = ivUnreadIndicator;
    this.mainContainer = mainContainer;
    this.tvNotificationDatetime = tvNotificationDatetime;
    this.tvNotificationMessage = tvNotificationMessage;
    this.tvNotificationTitle = tvNotificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationRecyclerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to add the row to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationRecyclerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while refusing attachment lets the inflater build layout params for the
    // root without adding it; the add happens next only on request.
    View root = inflater.inflate(R.layout.notification_recycler_list_item, parent, false);
    // With this flag set, parent must not be null, since it is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationRecyclerListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only a lookup that fails leaves this block by break; normal flow ends at the return, so the
    // code after the block runs only on error.
    missingId: {
      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.ivNotificationIcon;
      ImageView ivNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationIcon == null) {
        break missingId;
      }

      id = R.id.ivNotificationImage;
      // findChildViewById is generic, so the result is typed by this declaration; a view of
      // another class under this id would fail with a ClassCastException.
      ShapeableImageView ivNotificationImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationImage == null) {
        break missingId;
      }

      id = R.id.ivOpenIndicator;
      ImageView ivOpenIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenIndicator == null) {
        break missingId;
      }

      id = R.id.ivUnreadIndicator;
      ImageView ivUnreadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivUnreadIndicator == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, because the child lookup only looks below
      // the root and cannot return the root itself.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.tvNotificationDatetime;
      TextView tvNotificationDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationDatetime == null) {
        break missingId;
      }

      id = R.id.tvNotificationMessage;
      TextView tvNotificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationMessage == null) {
        break missingId;
      }

      id = R.id.tvNotificationTitle;
      TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      // The root is cast a second time here for rootView, so rootView and mainContainer end up the
      // same instance.
      return new NotificationRecyclerListItemBinding((ConstraintLayout) rootView, divider6,
          ivNotificationIcon, ivNotificationImage, ivOpenIndicator, ivUnreadIndicator,
          mainContainer, tvNotificationDatetime, tvNotificationMessage, tvNotificationTitle);
    }
    // For example, if ivUnreadIndicator was not found, the last assignment left its id in id, and
    // the message ends with com.dortavo.rmmanagement:id/ivUnreadIndicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
