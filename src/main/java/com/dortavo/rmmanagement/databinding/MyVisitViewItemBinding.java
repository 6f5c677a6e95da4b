/*
 * Binds the visit row layout and hands back its eight child views as typed fields, with the
 * ConstraintLayout root available through getRoot. Both inflate overloads end in bind, which looks
 * up each child in a fixed order. bind throws a NullPointerException naming the first id it cannot
 * find, so a holder is never built with only some of its views. Unlike the task row, every field
 * here comes from an id lookup, and no field refers to the root.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class MyVisitViewItemBinding implements ViewBinding {
  /**
   * Set from the cast root in bind, so the layout's root must be a ConstraintLayout or bind fails
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVisitDetailContainer;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView tvPointerLabel;

  @NonNull
  public final TextView tvVisitAddress;

  @NonNull
  public final TextView tvVisitTime;

  @NonNull
  public final TextView tvVisitType;

  private MyVisitViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVisitDetailContainer, @NonNull ConstraintLayout constraintLayout7,
      @NonNull View dividerBottom, @NonNull View dividerTop, @NonNull TextView tvPointerLabel,
      @NonNull TextView tvVisitAddress, @NonNull TextView tvVisitTime,
      @NonNull TextView tvVisitType) {
    this.rootView = rootView;
    this.clVisitDetailContainer = clVisitDetailContainer;
    this.constraintLayout7 = constraintLayout7;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.tvPointerLabel = tvPointerLabel;
    this.tvVisitAddress = tvVisitAddress;
    this.tvVisitTime = tvVisitTime;
    this.tvVisitType = tvVisitType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyVisitViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is an unattached row whose root layout params
    // were not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyVisitViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards, so that the instance
    // bind receives is the row's root and not the parent.
    View root = inflater.inflate(R.layout.my_visit_view_item, parent, false);
    // Requires a non-null parent whenever this flag is true, because addView is called on it with
    // no null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyVisitViewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup jumps past the constructor call to the throw after this block, so the
    // constructor only ever receives non-null views.
    missingId: {
      // Each lookup writes its id to id before searching, so the exception message names the exact
      // view that was missing.
      id = R.id.clVisitDetailContainer;
      ConstraintLayout clVisitDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (clVisitDetailContainer == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.tvPointerLabel;
      TextView tvPointerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPointerLabel == null) {
        break missingId;
      }

      id = R.id.tvVisitAddress;
      TextView tvVisitAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitAddress == null) {
        break missingId;
      }

      id = R.id.tvVisitTime;
      TextView tvVisitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitTime == null) {
        break missingId;
      }

      id = R.id.tvVisitType;
      TextView tvVisitType = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitType == null) {
        break missingId;
      }

      // The cast root is stored as rootView; no child view is reused, so each of the eight fields
      // refers to a distinct view.
      return new MyVisitViewItemBinding((ConstraintLayout) rootView, clVisitDetailContainer,
          constraintLayout7, dividerBottom, dividerTop, tvPointerLabel, tvVisitAddress, tvVisitTime,
          tvVisitType);
    }
    // Reached only through a break, when id holds the failed id. The resource name, such as
    // com.dortavo.rmmanagement:id/tvVisitTime, is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
