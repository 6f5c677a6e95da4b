/*
 * Binds a visit_my_visit_list_item layout: the ConstraintLayout root, a MaterialCardView, three
 * divider Views, three ImageViews and seven TextViews. inflate produces the tree and always
 * finishes in bind. bind takes the root as-is and looks every other view up by id in a fixed
 * order, breaking out at the first absent one to report it. The private constructor receives the
 * root twice, as rootView and as cvMyVisitListItem, so those two fields hold the same object.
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

import com.google.android.material.card.MaterialCardView;
import com.dortavo.rmmanagement.R;

public final class VisitMyVisitListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; it is the root cast, not a looked-up child, so it can never be the
   * missing view.
   */
  @NonNull
  public final ConstraintLayout cvMyVisitListItem;

  @NonNull
  public final View divider;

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
   * parentView is looked up in bind as a child below the root, so it is not the container this
   * binding's root hangs from.
   */
  @NonNull
  public final MaterialCardView parentView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEndDestinationAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvStartDestinationAddress;

  @NonNull
  public final TextView tvVisitReason;

  @NonNull
  public final TextView tvVisitStatus;

  /**
   * Private, so every instance comes from bind with all fifteen view references besides the root
   * resolved.
   */
  private VisitMyVisitListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvMyVisitListItem, @NonNull View divider,
      @NonNull View dividerStart2, @NonNull View dividerStart3,
      @NonNull ImageView ivEndDestinationCircle, @NonNull ImageView ivStartDestinationCircle,
      @NonNull ImageView ivVisitMode, @NonNull MaterialCardView parentView,
      @NonNull TextView tvDate, @NonNull TextView tvEndDestinationAddress,
      @NonNull TextView tvName, @NonNull TextView tvOwnerName,
      @NonNull TextView tvStartDestinationAddress, @NonNull TextView tvVisitReason,
      @NonNull TextView tvVisitStatus) {
    this.rootView = rootView;
    this.cvMyVisitListItem = cvMyVisitListItem;
    this.divider = divider;
    this.dividerStart2 = dividerStart2;
    this.dividerStart3 = dividerStart3;
    this.ivEndDestinationCircle = ivEndDestinationCircle;
    this.ivStartDestinationCircle = ivStartDestinationCircle;
    this.ivVisitMode = ivVisitMode;
    this.parentView = parentView;
    this.tvDate = tvDate;
    this.tvEndDestinationAddress = tvEndDestinationAddress;
    this.tvName = tvName;
    this.tvOwnerName = tvOwnerName;
    this.tvStartDestinationAddress = tvStartDestinationAddress;
    this.tvVisitReason = tvVisitReason;
    this.tvVisitStatus = tvVisitStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitMyVisitListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitMyVisitListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, which bind casts; with true, inflate would
    // return parent instead.
    View root = inflater.inflate(R.layout.visit_my_visit_list_item, parent, false);
    // attachToParent true requires a non-null parent for this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitMyVisitListItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // The root itself serves as cvMyVisitListItem, so no lookup or null check is made for it. If
      // rootView is not a ConstraintLayout, the ClassCastException happens here, before any id is
      // searched.
      ConstraintLayout cvMyVisitListItem = (ConstraintLayout) rootView;

      // id is set before each lookup so it names the failing view when a break jumps to the throw.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.parentView;
      // Declared as MaterialCardView: if the view with this id has another class, the assignment
      // throws ClassCastException instead of taking the missing-view path.
      MaterialCardView parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEndDestinationAddress;
      TextView tvEndDestinationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDestinationAddress == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOwnerName;
      TextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tvStartDestinationAddress;
      TextView tvStartDestinationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDestinationAddress == null) {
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

      // Reached only after all fourteen lookups succeeded; rootView is cast again here and passed
      // alongside cvMyVisitListItem, the same reference.
      return new VisitMyVisitListItemBinding((ConstraintLayout) rootView, cvMyVisitListItem,
          divider, dividerStart2, dividerStart3, ivEndDestinationCircle, ivStartDestinationCircle,
          ivVisitMode, parentView, tvDate, tvEndDestinationAddress, tvName, tvOwnerName,
          tvStartDestinationAddress, tvVisitReason, tvVisitStatus);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Names only the first missing id in lookup order, e.g.
    // com.dortavo.rmmanagement:id/divider, even if later ids are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
