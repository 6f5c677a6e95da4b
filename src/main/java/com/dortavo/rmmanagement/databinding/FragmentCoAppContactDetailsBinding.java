/*
 * Connects the fragment_co_app_contact_details layout to public final fields: a CardView, two
 * Buttons, two RelativeLayouts, ten TextViews and the root ConstraintLayout. inflate builds the
 * tree and passes it to bind. bind checks 15 ids in declaration order and builds the holder
 * through the private constructor only when all are found. The root doubles as
 * parentViewContainer, so that field and getRoot() return one object. Any missing id ends bind
 * with a NullPointerException that names it.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class FragmentCoAppContactDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bAdd;

  @NonNull
  public final Button buttonNo;

  @NonNull
  public final Button buttonYes;

  @NonNull
  public final RelativeLayout contactFoundGuideLayout;

  @NonNull
  public final RelativeLayout contactFoundIconLayout;

  /**
   * Filled with the root view itself in bind, not found by id.
   */
  @NonNull
  public final ConstraintLayout parentViewContainer;

  @NonNull
  public final TextView tvButtonLabel;

  @NonNull
  public final TextView tvContactFoundGuide;

  @NonNull
  public final TextView tvDob;

  @NonNull
  public final TextView tvEmailId;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvMailingAddress;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPermanentAddress;

  @NonNull
  public final TextView tvPermanentAddressHeading;

  /**
   * Reached only from bind once every lookup has succeeded, so none of these arguments can be
   * null.
   */
  private FragmentCoAppContactDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView bAdd, @NonNull Button buttonNo, @NonNull Button buttonYes,
      @NonNull RelativeLayout contactFoundGuideLayout,
      @NonNull RelativeLayout contactFoundIconLayout,
      @NonNull ConstraintLayout parentViewContainer, @NonNull TextView tvButtonLabel,
      @NonNull TextView tvContactFoundGuide, @NonNull TextView tvDob, @NonNull TextView tvEmailId,
      @NonNull TextView tvGender, @NonNull TextView tvMailingAddress,
      @NonNull TextView tvMobileNumber, @NonNull TextView tvName,
      @NonNull TextView tvPermanentAddress, @NonNull TextView tvPermanentAddressHeading) {
    this.rootView = rootView;
    this.bAdd = bAdd;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.contactFoundGuideLayout = contactFoundGuideLayout;
    this.contactFoundIconLayout = contactFoundIconLayout;
    this.parentViewContainer = parentViewContainer;
    this.tvButtonLabel = tvButtonLabel;
    this.tvContactFoundGuide = tvContactFoundGuide;
    this.tvDob = tvDob;
    this.tvEmailId = tvEmailId;
    this.tvGender = tvGender;
    this.tvMailingAddress = tvMailingAddress;
    this.tvMobileNumber = tvMobileNumber;
    this.tvName = tvName;
    this.tvPermanentAddress = tvPermanentAddress;
    this.tvPermanentAddressHeading = tvPermanentAddressHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoAppContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller must place getRoot() into its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoAppContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own view; parent only lends
    // layout params, and attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_co_app_contact_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoAppContactDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The block has no exit except the return at its end or a break, so falling out of it always
    // means a lookup came back null with id still naming it.
    missingId: {
      id = R.id.bAdd;
      CardView bAdd = ViewBindings.findChildViewById(rootView, id);
      if (bAdd == null) {
        break missingId;
      }

      id = R.id.buttonNo;
      // A view under this id that is not a Button fails the implicit cast with ClassCastException,
      // not with the missing-view exception.
      Button buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.buttonYes;
      Button buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.contactFoundGuideLayout;
      RelativeLayout contactFoundGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactFoundGuideLayout == null) {
        break missingId;
      }

      id = R.id.contactFoundIconLayout;
      RelativeLayout contactFoundIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactFoundIconLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a ConstraintLayout, which stops
      // bind before the TextView lookups after it run.
      ConstraintLayout parentViewContainer = (ConstraintLayout) rootView;

      id = R.id.tvButtonLabel;
      TextView tvButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonLabel == null) {
        break missingId;
      }

      id = R.id.tvContactFoundGuide;
      TextView tvContactFoundGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvContactFoundGuide == null) {
        break missingId;
      }

      id = R.id.tvDob;
      TextView tvDob = ViewBindings.findChildViewById(rootView, id);
      if (tvDob == null) {
        break missingId;
      }

      id = R.id.tvEmailId;
      TextView tvEmailId = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailId == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvMailingAddress;
      TextView tvMailingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMailingAddress == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPermanentAddress;
      TextView tvPermanentAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPermanentAddress == null) {
        break missingId;
      }

      // Last check: passing it means all 15 lookups found their views.
      id = R.id.tvPermanentAddressHeading;
      TextView tvPermanentAddressHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvPermanentAddressHeading == null) {
        break missingId;
      }

      return new FragmentCoAppContactDetailsBinding((ConstraintLayout) rootView, bAdd, buttonNo,
          buttonYes, contactFoundGuideLayout, contactFoundIconLayout, parentViewContainer,
          tvButtonLabel, tvContactFoundGuide, tvDob, tvEmailId, tvGender, tvMailingAddress,
          tvMobileNumber, tvName, tvPermanentAddress, tvPermanentAddressHeading);
    }
    // Example: if only tvGender is absent, the loop breaks there and the message ends in
    // id/tvGender, since getResourceName returns package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
