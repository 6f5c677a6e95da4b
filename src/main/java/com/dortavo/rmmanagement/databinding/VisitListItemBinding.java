/*
 * Maps a visit_list_item layout onto thirteen typed fields plus its ConstraintLayout root: three
 * plain Views, three ImageViews, a nested ConstraintLayout and six text views, two of them
 * AppCompatTextView. inflate builds the tree and always ends in bind, so both entry points share
 * one lookup path. bind resolves the children in declaration order inside a labeled block. The
 * first null lookup breaks out to the error path, and a complete set goes to the private
 * constructor. All fields are final and assigned once, so each binding reflects exactly the tree
 * it was bound to.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class VisitListItemBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot returns this exact instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerEnd;

  @NonNull
  public final View dividerStart2;

  @NonNull
  public final View dividerStart3;

  @NonNull
  public final ImageView ivEndDestinationCircle;

  @NonNull
  public final ImageView ivStartDestinationCircle;

  @NonNull
  public final ImageView ivVisitMode;

  /**
   * mainContainer is a child found by id, not the root, even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView tvEndDestinationAddress;

  @NonNull
  public final AppCompatTextView tvOwnerName;

  @NonNull
  public final TextView tvStartDestinationAddress;

  @NonNull
  public final AppCompatTextView tvVisitDateTime;

  @NonNull
  public final TextView tvVisitReason;

  @NonNull
  public final TextView tvVisitStatus;

  /**
   * Private so instances come only from bind, which guarantees every argument is non-null.
   */
  private VisitListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerEnd,
      @NonNull View dividerStart2, @NonNull View dividerStart3,
      @NonNull ImageView ivEndDestinationCircle, @NonNull ImageView ivStartDestinationCircle,
      @NonNull ImageView ivVisitMode, @NonNull ConstraintLayout mainContainer,
      @NonNull TextView tvEndDestinationAddress, @NonNull AppCompatTextView tvOwnerName,
      @NonNull TextView tvStartDestinationAddress, @NonNull AppCompatTextView tvVisitDateTime,
      @NonNull TextView tvVisitReason, @NonNull TextView tvVisitStatus) {
    this.rootView = rootView;
    this.dividerEnd = dividerEnd;
    this.dividerStart2 = dividerStart2;
    this.dividerStart3 = dividerStart3;
    this.ivEndDestinationCircle = ivEndDestinationCircle;
    this.ivStartDestinationCircle = ivStartDestinationCircle;
    this.ivVisitMode = ivVisitMode;
    this.mainContainer = mainContainer;
    this.tvEndDestinationAddress = tvEndDestinationAddress;
    this.tvOwnerName = tvOwnerName;
    this.tvStartDestinationAddress = tvStartDestinationAddress;
    this.tvVisitDateTime = tvVisitDateTime;
    this.tvVisitReason = tvVisitReason;
    this.tvVisitStatus = tvVisitStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the layout root's layout_ attributes have no container to
    // resolve against and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view the item root rather than parent, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.visit_list_item, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitListItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves id naming the view that was not found.
      id = R.id.dividerEnd;
      View dividerEnd = ViewBindings.findChildViewById(rootView, id);
      if (dividerEnd == null) {
        break missingId;
      }

      id = R.id.dividerStart2;
      View dividerStart2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerStart2 == null) {
        break missingId;
      }

      id = R.id.dividerStart3;
      View dividerStart3 = ViewBindings.findChildViewById(rootView, id);
      if (dividerStart3 == null) {
        break missingId;
      }

      id = R.id.ivEndDestinationCircle;
      ImageView ivEndDestinationCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivEndDestinationCircle == null) {
        break missingId;
      }

      id = R.id.ivStartDestinationCircle;
      ImageView ivStartDestinationCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivStartDestinationCircle == null) {
        break missingId;
      }

      id = R.id.ivVisitMode;
      ImageView ivVisitMode = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitMode == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.tvEndDestinationAddress;
      TextView tvEndDestinationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDestinationAddress == null) {
        break missingId;
      }

      id = R.id.tvOwnerName;
      // The declared type must match the view in the layout: findChildViewById returns it
      // unchecked, so a different class would fail with ClassCastException at this assignment.
      AppCompatTextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tvStartDestinationAddress;
      TextView tvStartDestinationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDestinationAddress == null) {
        break missingId;
      }

      id = R.id.tvVisitDateTime;
      AppCompatTextView tvVisitDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitDateTime == null) {
        break missingId;
      }

      id = R.id.tvVisitReason;
      TextView tvVisitReason = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitReason == null) {
        break missingId;
      }

      id = R.id.tvVisitStatus;
      TextView tvVisitStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitStatus == null) {
        break missingId;
      }

      // Only reached after all thirteen lookups returned non-null views; the root cast fails for a
      // non-ConstraintLayout root.
      return new VisitListItemBinding((ConstraintLayout) rootView, dividerEnd, dividerStart2,
          dividerStart3, ivEndDestinationCircle, ivStartDestinationCircle, ivVisitMode,
          mainContainer, tvEndDestinationAddress, tvOwnerName, tvStartDestinationAddress,
          tvVisitDateTime, tvVisitReason, tvVisitStatus);
    }
    // getResourceName gives the full name, e.g. com.dortavo.rmmanagement:id/tvVisitStatus,
    // so the message names the exact missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is an unchecked NullPointerException, so callers that inflate need no try/catch
    // but will crash on a layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
