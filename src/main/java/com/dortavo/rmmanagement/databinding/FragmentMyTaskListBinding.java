/*
 * Binds the fragment_my_task_list layout to typed fields for a FloatingActionButton, a
 * SwipeRefreshLayout and a RecyclerView under a ConstraintLayout root. Both inflate overloads end
 * in bind. bind finds each child by id and builds the object, or stops at the first one absent and
 * throws naming it.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dortavo.rmmanagement.R;

public final class FragmentMyTaskListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddNewTask;

  @NonNull
  public final SwipeRefreshLayout myTaskRefreshLayout;

  @NonNull
  public final RecyclerView rvTask;

  /**
   * Private; only bind calls it, after every argument has been checked non-null.
   */
  private FragmentMyTaskListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabAddNewTask,
      @NonNull SwipeRefreshLayout myTaskRefreshLayout, @NonNull RecyclerView rvTask) {
    this.rootView = rootView;
    this.fabAddNewTask = fabAddNewTask;
    this.myTaskRefreshLayout = myTaskRefreshLayout;
    this.rvTask = rvTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTaskListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the view that was not found.
      id = R.id.fabAddNewTask;
      FloatingActionButton fabAddNewTask = ViewBindings.findChildViewById(rootView, id);
      if (fabAddNewTask == null) {
        break missingId;
      }

      id = R.id.myTaskRefreshLayout;
      SwipeRefreshLayout myTaskRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (myTaskRefreshLayout == null) {
        break missingId;
      }

      // The lookup searches every view below the root, not just its direct children, so rvTask is
      // found even if it sits inside the refresh layout or another container.
      id = R.id.rvTask;
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      return new FragmentMyTaskListBinding((ConstraintLayout) rootView, fabAddNewTask,
          myTaskRefreshLayout, rvTask);
    }
    // For example, a missing fabAddNewTask gives a message ending in <package>:id/fabAddNewTask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
