/*
 * Binds the fragment_opportunity_sub_task layout: inflate builds the tree from that layout, and
 * bind looks up six required children by id. bind either passes them to the private constructor or
 * throws NullPointerException naming the first missing id. Once returned, every public field is
 * non-null and getRoot gives the ConstraintLayout at the top.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class FragmentOpportunitySubTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bCreateTask;

  @NonNull
  public final LinearLayout createLeadLayout;

  /**
   * imageView9 and textView26 use the same R.id constants as the document binding, so the two
   * layouts share these ids while each binding looks them up only in its own tree.
   */
  @NonNull
  public final ImageView imageView9;

  /**
   * Looked up before rvTask, so when both are missing the message names myTaskRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout myTaskRefreshLayout;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final TextView textView26;

  private FragmentOpportunitySubTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView bCreateTask, @NonNull LinearLayout createLeadLayout,
      @NonNull ImageView imageView9, @NonNull SwipeRefreshLayout myTaskRefreshLayout,
      @NonNull RecyclerView rvTask, @NonNull TextView textView26) {
    this.rootView = rootView;
    this.bCreateTask = bCreateTask;
    this.createLeadLayout = createLeadLayout;
    this.imageView9 = imageView9;
    this.myTaskRefreshLayout = myTaskRefreshLayout;
    this.rvTask = rvTask;
    this.textView26 = textView26;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpportunitySubTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpportunitySubTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding by hand keeps the inflated root as the return value, which bind
    // needs; with attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_opportunity_sub_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpportunitySubTaskBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.bCreateTask;
      CardView bCreateTask = ViewBindings.findChildViewById(rootView, id);
      if (bCreateTask == null) {
        break missingId;
      }

      // If createLeadLayout is absent, bCreateTask has been found, id holds R.id.createLeadLayout,
      // and the four later lookups never run.
      id = R.id.createLeadLayout;
      LinearLayout createLeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (createLeadLayout == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.myTaskRefreshLayout;
      SwipeRefreshLayout myTaskRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (myTaskRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rvTask;
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      // Built only when all six lookups succeeded; the cast throws ClassCastException for a root
      // that is not a ConstraintLayout, even after the children were found.
      return new FragmentOpportunitySubTaskBinding((ConstraintLayout) rootView, bCreateTask,
          createLeadLayout, imageView9, myTaskRefreshLayout, rvTask, textView26);
    }
    // For a missing rvTask the message ends in "com.dortavo.rmmanagement:id/rvTask", the
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced; callers
    // catching a missing-view failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
