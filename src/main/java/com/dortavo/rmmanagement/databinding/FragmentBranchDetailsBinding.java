/*
 * Binds the branch details screen layout to typed view references. inflate builds the view tree
 * from R.layout.fragment_branch_details and hands its root to bind. bind looks up every required
 * child by ID and passes them all to the private constructor. Because bind returns an instance
 * only after every lookup succeeds, each public field holds a non-null view from the same tree
 * whose top is getRoot. When a required child is absent, bind throws instead of returning a
 * partial binding.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dortavo.rmmanagement.R;

public final class FragmentBranchDetailsBinding implements ViewBinding {
  /**
   * Top of the bound tree. It is kept private and exposed through getRoot, so callers get back the
   * same view that was handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below points at one view under rootView. It is set once in the constructor
   * and never reassigned, and its declared type is the type that bind's lookup assigns into.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final ConstraintLayout clDirection;

  @NonNull
  public final ConstraintLayout clMobile;

  @NonNull
  public final ConstraintLayout clSecondaryMobile;

  @NonNull
  public final MaterialCardView fabCallButton;

  @NonNull
  public final MaterialCardView fabCallButtonSec;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageViewSec;

  @NonNull
  public final ImageView ivFirstUserImage;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final RelativeLayout rlNaviGoogleMap;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView122;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView71;

  @NonNull
  public final TextView textViewSec;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvManagerName;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvMobileNumberSec;

  @NonNull
  public final TextView tvPhysical;

  /**
   * Private, so an instance can only come from bind, which has already rejected every null. The
   * parameter order must match the call at the end of bind exactly, since many parameters share a
   * type and a swap would compile but attach the wrong view to a field.
   */
  private FragmentBranchDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView2, @NonNull ConstraintLayout clDirection,
      @NonNull ConstraintLayout clMobile, @NonNull ConstraintLayout clSecondaryMobile,
      @NonNull MaterialCardView fabCallButton, @NonNull MaterialCardView fabCallButtonSec,
      @NonNull ImageView imageView, @NonNull ImageView imageView1, @NonNull ImageView imageView19,
      @NonNull ImageView imageView22, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView8, @NonNull ImageView imageViewSec,
      @NonNull ImageView ivFirstUserImage, @NonNull LinearLayout linearLayout6,
      @NonNull RelativeLayout rlNaviGoogleMap, @NonNull ScrollView svMain,
      @NonNull TextView textView, @NonNull TextView textView1, @NonNull TextView textView122,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView7,
      @NonNull TextView textView71, @NonNull TextView textViewSec, @NonNull TextView tvAddress,
      @NonNull TextView tvBranchName, @NonNull TextView tvEmail, @NonNull TextView tvManagerName,
      @NonNull TextView tvMobileNumber, @NonNull TextView tvMobileNumberSec,
      @NonNull TextView tvPhysical) {
    // Stores each argument unchanged; no null check is repeated here because bind has already done
    // it.
    this.rootView = rootView;
    this.appCompatImageView2 = appCompatImageView2;
    this.clDirection = clDirection;
    this.clMobile = clMobile;
    this.clSecondaryMobile = clSecondaryMobile;
    this.fabCallButton = fabCallButton;
    this.fabCallButtonSec = fabCallButtonSec;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.imageView19 = imageView19;
    this.imageView22 = imageView22;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView8 = imageView8;
    this.imageViewSec = imageViewSec;
    this.ivFirstUserImage = ivFirstUserImage;
    this.linearLayout6 = linearLayout6;
    this.rlNaviGoogleMap = rlNaviGoogleMap;
    this.svMain = svMain;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView122 = textView122;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView7 = textView7;
    this.textView71 = textView71;
    this.textViewSec = textViewSec;
    this.tvAddress = tvAddress;
    this.tvBranchName = tvBranchName;
    this.tvEmail = tvEmail;
    this.tvManagerName = tvManagerName;
    this.tvMobileNumber = tvMobileNumber;
    this.tvMobileNumberSec = tvMobileNumberSec;
    this.tvPhysical = tvPhysical;
  }

  /**
   * Returns the view stored at construction, which is the inflated or bound layout itself, never a
   * parent it was added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent and no attaching; with a null parent, the inflater gets no parent to
   * build the root's layout params from.
   */
  @NonNull
  public static FragmentBranchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBranchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the inflated layout rather than
    // the parent. A given parent still supplies layout params for the root, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_branch_details, parent, false);
    // Passing attachToParent as true needs a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end in bind, the same path used for an already inflated view, so
    // every entry point runs the same lookups.
    return bind(root);
  }

  @NonNull
  public static FragmentBranchDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // Labelled block: any failed lookup breaks out of it, skipping the return and falling through
    // to the throw, with id still holding the ID that failed.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the error names the
      // earliest one. For example, if both clMobile and tvEmail are absent, only clMobile is
      // reported.
      id = R.id.appCompatImageView2;
      // findChildViewById is generic, so the cast to AppCompatImageView happens at this
      // assignment. A view with this ID but another class throws ClassCastException here rather
      // than taking the missing-view path.
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      // Container views are checked the same way as leaf views; a hit only proves the ID exists
      // under rootView, not where it sits in the tree.
      id = R.id.clDirection;
      ConstraintLayout clDirection = ViewBindings.findChildViewById(rootView, id);
      if (clDirection == null) {
        break missingId;
      }

      id = R.id.clMobile;
      ConstraintLayout clMobile = ViewBindings.findChildViewById(rootView, id);
      if (clMobile == null) {
        break missingId;
      }

      id = R.id.clSecondaryMobile;
      ConstraintLayout clSecondaryMobile = ViewBindings.findChildViewById(rootView, id);
      if (clSecondaryMobile == null) {
        break missingId;
      }

      id = R.id.fabCallButton;
      MaterialCardView fabCallButton = ViewBindings.findChildViewById(rootView, id);
      if (fabCallButton == null) {
        break missingId;
      }

      id = R.id.fabCallButtonSec;
      MaterialCardView fabCallButtonSec = ViewBindings.findChildViewById(rootView, id);
      if (fabCallButtonSec == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageViewSec;
      ImageView imageViewSec = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSec == null) {
        break missingId;
      }

      id = R.id.ivFirstUserImage;
      ImageView ivFirstUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstUserImage == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.rlNaviGoogleMap;
      RelativeLayout rlNaviGoogleMap = ViewBindings.findChildViewById(rootView, id);
      if (rlNaviGoogleMap == null) {
        break missingId;
      }

      id = R.id.svMain;
      ScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView122;
      TextView textView122 = ViewBindings.findChildViewById(rootView, id);
      if (textView122 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView71;
      TextView textView71 = ViewBindings.findChildViewById(rootView, id);
      if (textView71 == null) {
        break missingId;
      }

      id = R.id.textViewSec;
      TextView textViewSec = ViewBindings.findChildViewById(rootView, id);
      if (textViewSec == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvBranchName;
      TextView tvBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvManagerName;
      TextView tvManagerName = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerName == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvMobileNumberSec;
      TextView tvMobileNumberSec = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumberSec == null) {
        break missingId;
      }

      // Final lookup; only when it succeeds does control reach the constructor call below.
      id = R.id.tvPhysical;
      TextView tvPhysical = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysical == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a ConstraintLayout. Any other root type
      // throws ClassCastException here, even after all children were found.
      return new FragmentBranchDetailsBinding((ConstraintLayout) rootView, appCompatImageView2,
          clDirection, clMobile, clSecondaryMobile, fabCallButton, fabCallButtonSec, imageView,
          imageView1, imageView19, imageView22, imageView3, imageView4, imageView8, imageViewSec,
          ivFirstUserImage, linearLayout6, rlNaviGoogleMap, svMain, textView, textView1, textView122,
          textView3, textView4, textView7, textView71, textViewSec, tvAddress, tvBranchName, tvEmail,
          tvManagerName, tvMobileNumber, tvMobileNumberSec, tvPhysical);
    }
    // Turns the int ID into its full resource name so the message names the view instead of a raw
    // number. For example, R.id.tvPhysical gives "com.dortavo.rmmanagement:id/tvPhysical".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so no binding with a null field can ever be handed out; the
    // exception type is the same whichever view is missing, and only the message tells them apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
