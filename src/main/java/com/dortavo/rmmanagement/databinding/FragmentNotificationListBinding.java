/*
 * Binds the notification list layout. inflate builds the tree from
 * R.layout.fragment_notification_list, and bind resolves the SwipeRefreshLayout and the
 * RecyclerView by id and wraps them together with the ConstraintLayout root. An absent view ends
 * in a NullPointerException that names its resource, so both public fields are non-null on any
 * instance that exists.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class FragmentNotificationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout notificationRefreshLayout;

  @NonNull
  public final RecyclerView rvNotifications;

  /**
   * Private, so bind is the sole caller, and it passes only views it has already checked for null.
   */
  private FragmentNotificationListBinding(@NonNull ConstraintLayout rootView, @NonNull SwipeRefreshLayout notificationRefreshLayout, @NonNull RecyclerView rvNotifications) {
    this.rootView = rootView;
    this.notificationRefreshLayout = notificationRefreshLayout;
    this.rvNotifications = rvNotifications;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater so that it returns the layout root and not the
    // parent. Attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_notification_list, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The refresh layout is checked before the recycler view. If both are missing, the message
    // names notificationRefreshLayout only.
    missingId: {
      id = R.id.notificationRefreshLayout;
      SwipeRefreshLayout notificationRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rvNotifications;
      RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout, even when both
      // children were found.
      return new FragmentNotificationListBinding((ConstraintLayout) rootView, notificationRefreshLayout, rvNotifications);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
