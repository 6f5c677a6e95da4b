/*
 * Gives typed access to the views of one uan_emplyer_recycler_view_item layout: a button, a
 * LinearLayout and six TextViews under a ConstraintLayout root. inflate turns the layout into
 * views and hands the root to bind. bind finds each child by id in a fixed order and stops at the
 * first one that is absent; otherwise it passes all eight to the private constructor. The fields
 * are final, so one binding stays tied to the view tree it was built from, and a new tree needs a
 * new bind call.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class UanEmplyerRecyclerViewItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to ConstraintLayout
   * for callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSelect;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView tvEmplyerName;

  @NonNull
  public final TextView tvMembershipId;

  @NonNull
  public final TextView tvSettlement;

  private UanEmplyerRecyclerViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSelect, @NonNull LinearLayout linearLayout4,
      @NonNull TextView textView53, @NonNull TextView textView54, @NonNull TextView textView55,
      @NonNull TextView tvEmplyerName, @NonNull TextView tvMembershipId,
      @NonNull TextView tvSettlement) {
    this.rootView = rootView;
    this.buttonSelect = buttonSelect;
    this.linearLayout4 = linearLayout4;
    this.textView53 = textView53;
    this.textView54 = textView54;
    this.textView55 = textView55;
    this.tvEmplyerName = tvEmplyerName;
    this.tvMembershipId = tvMembershipId;
    this.tvSettlement = tvSettlement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UanEmplyerRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UanEmplyerRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item's root itself; with true it would return
    // parent, and bind would search the wrong tree. The parent still lends its layout params.
    View root = inflater.inflate(R.layout.uan_emplyer_recycler_view_item, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UanEmplyerRecyclerViewItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the id that
      // failed; the throw below reads it.
      id = R.id.buttonSelect;
      Button buttonSelect = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelect == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.textView53;
      TextView textView53 = ViewBindings.findChildViewById(rootView, id);
      if (textView53 == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = ViewBindings.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.tvEmplyerName;
      TextView tvEmplyerName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmplyerName == null) {
        break missingId;
      }

      id = R.id.tvMembershipId;
      TextView tvMembershipId = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipId == null) {
        break missingId;
      }

      id = R.id.tvSettlement;
      TextView tvSettlement = ViewBindings.findChildViewById(rootView, id);
      if (tvSettlement == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if bind
      // is handed a root that is not a ConstraintLayout.
      return new UanEmplyerRecyclerViewItemBinding((ConstraintLayout) rootView, buttonSelect,
          linearLayout4, textView53, textView54, textView55, tvEmplyerName, tvMembershipId,
          tvSettlement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the full resource name, e.g.
    // com.dortavo.rmmanagement:id/tvSettlement.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
