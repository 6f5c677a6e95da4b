/*
 * Turns the opportunities_recycler_list_item layout into one object with a typed field for each of
 * its views. Either inflate overload builds the view tree and passes its root to bind. bind finds
 * eleven children by id in a fixed order, reuses the root itself as mainContainer, and hands
 * everything to the private constructor. Instances come only from bind after every lookup has
 * returned a view, so the fields are never null; if a lookup fails, bind throws instead of
 * returning. The root must be a ConstraintLayout.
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

public final class OpportunitiesRecyclerListItemBinding implements ViewBinding {
  /**
   * The top view of the layout; getRoot returns it, and mainContainer refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView27;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivLoanAccountNumber;

  @NonNull
  public final LinearLayout linearLayout11;

  /**
   * This is not a separate child: bind assigns the root view itself here, so it is the same object
   * as rootView.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvOppContactName;

  @NonNull
  public final TextView tvOppDate;

  @NonNull
  public final TextView tvOppLAI;

  @NonNull
  public final TextView tvOppMobileNumber;

  @NonNull
  public final TextView tvOppNumber;

  @NonNull
  public final TextView tvOppStage;

  /**
   * Private, so instances come only from bind once every view has been found; it only stores the
   * references.
   */
  private OpportunitiesRecyclerListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView27, @NonNull ImageView imageView3,
      @NonNull ImageView ivLoanAccountNumber, @NonNull LinearLayout linearLayout11,
      @NonNull ConstraintLayout mainContainer, @NonNull TextView tvBranchName,
      @NonNull TextView tvOppContactName, @NonNull TextView tvOppDate,
      @NonNull TextView tvOppLAI, @NonNull TextView tvOppMobileNumber,
      @NonNull TextView tvOppNumber, @NonNull TextView tvOppStage) {
    this.rootView = rootView;
    this.imageView27 = imageView27;
    this.imageView3 = imageView3;
    this.ivLoanAccountNumber = ivLoanAccountNumber;
    this.linearLayout11 = linearLayout11;
    this.mainContainer = mainContainer;
    this.tvBranchName = tvBranchName;
    this.tvOppContactName = tvOppContactName;
    this.tvOppDate = tvOppDate;
    this.tvOppLAI = tvOppLAI;
    this.tvOppMobileNumber = tvOppMobileNumber;
    this.tvOppNumber = tvOppNumber;
    this.tvOppStage = tvOppStage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static OpportunitiesRecyclerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpportunitiesRecyclerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, but attachment is
    // left false and done by hand below; if attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.opportunities_recycler_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child is reported only once the root is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static OpportunitiesRecyclerListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The labelled block lets each failed lookup skip the return and go straight to the error path
    // with id still holding the failed lookup; e.g. if imageView27 and imageView3 are found but
    // ivLoanAccountNumber is not, id is R.id.ivLoanAccountNumber at the break.
    missingId: {
      id = R.id.imageView27;
      ImageView imageView27 = ViewBindings.findChildViewById(rootView, id);
      if (imageView27 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.ivLoanAccountNumber;
      ImageView ivLoanAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivLoanAccountNumber == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      // The cast sits in the middle of the sequence: if the root is not a ConstraintLayout, a
      // ClassCastException is thrown here, after the first four lookups succeed and before the
      // rest are tried.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.tvBranchName;
      TextView tvBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tvOppContactName;
      TextView tvOppContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvOppContactName == null) {
        break missingId;
      }

      id = R.id.tvOppDate;
      TextView tvOppDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOppDate == null) {
        break missingId;
      }

      id = R.id.tvOppLAI;
      TextView tvOppLAI = ViewBindings.findChildViewById(rootView, id);
      if (tvOppLAI == null) {
        break missingId;
      }

      id = R.id.tvOppMobileNumber;
      TextView tvOppMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOppMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvOppNumber;
      TextView tvOppNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOppNumber == null) {
        break missingId;
      }

      id = R.id.tvOppStage;
      TextView tvOppStage = ViewBindings.findChildViewById(rootView, id);
      if (tvOppStage == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view; the root is cast again for the
      // rootView parameter, so rootView and mainContainer end up as one object.
      return new OpportunitiesRecyclerListItemBinding((ConstraintLayout) rootView, imageView27,
          imageView3, ivLoanAccountNumber, linearLayout11, mainContainer, tvBranchName,
          tvOppContactName, tvOppDate, tvOppLAI, tvOppMobileNumber, tvOppNumber, tvOppStage);
    }
    // getResourceName gives the full name, for example
    // "com.dortavo.rmmanagement:id/tvOppDate", which is used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries the resource
    // name, not as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
