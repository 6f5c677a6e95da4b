/*
 * Wraps one inflated task list-row layout and exposes its child views as final fields, so callers
 * touch the widgets without repeated lookups. Callers either inflate the layout through one of the
 * two inflate methods or hand an already inflated root to bind. Both paths end in bind, which
 * resolves each required child and builds the holder through the private constructor. A holder
 * therefore only exists when every listed view was found. The one exception is mainContainer,
 * which is the root itself and holds the same object as rootView.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class MyTaskRecyclerListItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type, so a layout whose root is
   * another view type fails with a ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTaskListItem;

  @NonNull
  public final View divider8;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivFollowUpSet;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivOverdueTask;

  @NonNull
  public final ImageView ivTaskCompleted;

  /**
   * Not looked up by id: bind assigns the cast root here, so this and getRoot() return the same
   * instance.
   */
  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTaskObjectType;

  @NonNull
  public final TextView tvTaskSubjectNew;

  @NonNull
  public final View viewPriority;

  private MyTaskRecyclerListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTaskListItem, @NonNull View divider8,
      @NonNull ImageView ivClock, @NonNull ImageView ivFollowUpSet, @NonNull ImageView ivNext,
      @NonNull ImageView ivOverdueTask, @NonNull ImageView ivTaskCompleted,
      @NonNull LinearLayout mainContainer, @NonNull TextView tvName,
      @NonNull TextView tvTaskObjectType, @NonNull TextView tvTaskSubjectNew,
      @NonNull View viewPriority) {
    this.rootView = rootView;
    this.clTaskListItem = clTaskListItem;
    this.divider8 = divider8;
    this.ivClock = ivClock;
    this.ivFollowUpSet = ivFollowUpSet;
    this.ivNext = ivNext;
    this.ivOverdueTask = ivOverdueTask;
    this.ivTaskCompleted = ivTaskCompleted;
    this.mainContainer = mainContainer;
    this.tvName = tvName;
    this.tvTaskObjectType = tvTaskObjectType;
    this.tvTaskSubjectNew = tvTaskSubjectNew;
    this.viewPriority = viewPriority;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root view given to bind, not a new view, so every call on one holder yields the
    // same object.
    return rootView;
  }

  @NonNull
  public static MyTaskRecyclerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes have no parent to be resolved
    // against and the row is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTaskRecyclerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; when a parent
    // is given, it is still used to build layout params for the root.
    View root = inflater.inflate(R.layout.my_task_recycler_list_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly; a
    // null parent here throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing child view throws only once the row is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static MyTaskRecyclerListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block stands in for a shared failure path: any failed lookup breaks out to the
    // throw below, and only full success reaches the return.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      // Lookups run in this order, so when several views are missing only the first one is
      // reported.
      id = R.id.clTaskListItem;
      ConstraintLayout clTaskListItem = ViewBindings.findChildViewById(rootView, id);
      if (clTaskListItem == null) {
        break missingId;
      }

      id = R.id.divider8;
      View divider8 = ViewBindings.findChildViewById(rootView, id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.ivClock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.ivFollowUpSet;
      ImageView ivFollowUpSet = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowUpSet == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivOverdueTask;
      ImageView ivOverdueTask = ViewBindings.findChildViewById(rootView, id);
      if (ivOverdueTask == null) {
        break missingId;
      }

      id = R.id.ivTaskCompleted;
      ImageView ivTaskCompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskCompleted == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup, because findChildViewById only searches
      // the root's descendants and would not match the root itself.
      LinearLayout mainContainer = (LinearLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTaskObjectType;
      TextView tvTaskObjectType = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskObjectType == null) {
        break missingId;
      }

      id = R.id.tvTaskSubjectNew;
      TextView tvTaskSubjectNew = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskSubjectNew == null) {
        break missingId;
      }

      id = R.id.viewPriority;
      View viewPriority = ViewBindings.findChildViewById(rootView, id);
      if (viewPriority == null) {
        break missingId;
      }

      return new MyTaskRecyclerListItemBinding((LinearLayout) rootView, clTaskListItem, divider8,
          ivClock, ivFollowUpSet, ivNext, ivOverdueTask, ivTaskCompleted, mainContainer, tvName,
          tvTaskObjectType, tvTaskSubjectNew, viewPriority);
    }
    // getResourceName gives the package:type/entry form. For example, if tvName were absent the
    // message would end with com.dortavo.rmmanagement:id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
