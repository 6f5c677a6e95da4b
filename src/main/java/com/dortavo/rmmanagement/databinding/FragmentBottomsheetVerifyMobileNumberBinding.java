/*
 * Binds the views of fragment_bottomsheet_verify_mobile_number to typed final fields. inflate
 * inflates the layout, optionally adds it to a parent, and then defers to bind. bind resolves all
 * eighteen child views by ID and passes them, together with the root cast to ConstraintLayout, to
 * the private constructor. A single missing view aborts the whole binding with a
 * NullPointerException carrying that view's resource name, so a returned binding never has a null
 * field.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

/**
 * Instances are fixed once built; the fields refer to the one view tree passed to bind, and a new
 * inflation needs a new binding.
 */
public final class FragmentBottomsheetVerifyMobileNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only editable view in this binding; every other field is a display view or a container.
   */
  @NonNull
  public final EditText etOtp;

  @NonNull
  public final ImageView ivSendingOtpStatus;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivVerify;

  @NonNull
  public final ConstraintLayout mobileNumberInputContainer;

  @NonNull
  public final ConstraintLayout otpInputLayout;

  @NonNull
  public final ConstraintLayout sendOtpLayout;

  @NonNull
  public final ConstraintLayout sendingOtpStatusLayout;

  @NonNull
  public final TextView textView124;

  @NonNull
  public final TextView textView158;

  @NonNull
  public final TextView textView1581;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvMobileNumberGuide;

  @NonNull
  public final TextView tvResentOtp;

  @NonNull
  public final TextView tvSendOtp;

  @NonNull
  public final TextView tvSendOtpError;

  @NonNull
  public final TextView tvVerifyNumberText;

  /**
   * Called only from bind after all eighteen lookups succeed, so each stored reference is non-null
   * as annotated.
   */
  private FragmentBottomsheetVerifyMobileNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etOtp, @NonNull ImageView ivSendingOtpStatus, @NonNull ImageView ivStatus,
      @NonNull ImageView ivVerify, @NonNull ConstraintLayout mobileNumberInputContainer,
      @NonNull ConstraintLayout otpInputLayout, @NonNull ConstraintLayout sendOtpLayout,
      @NonNull ConstraintLayout sendingOtpStatusLayout, @NonNull TextView textView124,
      @NonNull TextView textView158, @NonNull TextView textView1581,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvMobileNumber,
      @NonNull TextView tvMobileNumberGuide, @NonNull TextView tvResentOtp,
      @NonNull TextView tvSendOtp, @NonNull TextView tvSendOtpError,
      @NonNull TextView tvVerifyNumberText) {
    this.rootView = rootView;
    this.etOtp = etOtp;
    this.ivSendingOtpStatus = ivSendingOtpStatus;
    this.ivStatus = ivStatus;
    this.ivVerify = ivVerify;
    this.mobileNumberInputContainer = mobileNumberInputContainer;
    this.otpInputLayout = otpInputLayout;
    this.sendOtpLayout = sendOtpLayout;
    this.sendingOtpStatusLayout = sendingOtpStatusLayout;
    this.textView124 = textView124;
    this.textView158 = textView158;
    this.textView1581 = textView1581;
    this.tvErrorMessage = tvErrorMessage;
    this.tvMobileNumber = tvMobileNumber;
    this.tvMobileNumberGuide = tvMobileNumberGuide;
    this.tvResentOtp = tvResentOtp;
    this.tvSendOtp = tvSendOtp;
    this.tvSendOtpError = tvSendOtpError;
    this.tvVerifyNumberText = tvVerifyNumberText;
  }

  /**
   * Returns the root typed as ConstraintLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no parent-derived LayoutParams and is returned unattached.
   */
  @NonNull
  public static FragmentBottomsheetVerifyMobileNumberBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomsheetVerifyMobileNumberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the layout's own top view even
    // when a parent is supplied; the parent only shapes the LayoutParams.
    View root = inflater.inflate(R.layout.fragment_bottomsheet_verify_mobile_number, parent, false);
    // A true flag with a null parent fails at addView, so callers must supply a parent whenever
    // they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry these IDs; it stops at the first absent one instead
   * of collecting every failure.
   */
  @NonNull
  public static FragmentBottomsheetVerifyMobileNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup just attempted, which is what lets the code after this
    // block report exactly the view that was not found.
    missingId: {
      id = R.id.etOtp;
      // The lookup covers descendants of rootView only, and a miss comes back as null rather than
      // an exception.
      EditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.ivSendingOtpStatus;
      ImageView ivSendingOtpStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSendingOtpStatus == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ivVerify;
      ImageView ivVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivVerify == null) {
        break missingId;
      }

      id = R.id.mobileNumberInputContainer;
      ConstraintLayout mobileNumberInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberInputContainer == null) {
        break missingId;
      }

      id = R.id.otpInputLayout;
      ConstraintLayout otpInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpInputLayout == null) {
        break missingId;
      }

      id = R.id.sendOtpLayout;
      ConstraintLayout sendOtpLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendOtpLayout == null) {
        break missingId;
      }

      id = R.id.sendingOtpStatusLayout;
      ConstraintLayout sendingOtpStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendingOtpStatusLayout == null) {
        break missingId;
      }

      id = R.id.textView124;
      TextView textView124 = ViewBindings.findChildViewById(rootView, id);
      if (textView124 == null) {
        break missingId;
      }

      id = R.id.textView158;
      TextView textView158 = ViewBindings.findChildViewById(rootView, id);
      if (textView158 == null) {
        break missingId;
      }

      id = R.id.textView1581;
      TextView textView1581 = ViewBindings.findChildViewById(rootView, id);
      if (textView1581 == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvMobileNumberGuide;
      TextView tvMobileNumberGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumberGuide == null) {
        break missingId;
      }

      id = R.id.tvResentOtp;
      TextView tvResentOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvResentOtp == null) {
        break missingId;
      }

      id = R.id.tvSendOtp;
      TextView tvSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvSendOtp == null) {
        break missingId;
      }

      id = R.id.tvSendOtpError;
      TextView tvSendOtpError = ViewBindings.findChildViewById(rootView, id);
      if (tvSendOtpError == null) {
        break missingId;
      }

      id = R.id.tvVerifyNumberText;
      TextView tvVerifyNumberText = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyNumberText == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has passed, so a missing child is reported
      // before a root of the wrong type, which would throw ClassCastException here.
      return new FragmentBottomsheetVerifyMobileNumberBinding((ConstraintLayout) rootView, etOtp,
          ivSendingOtpStatus, ivStatus, ivVerify, mobileNumberInputContainer, otpInputLayout,
          sendOtpLayout, sendingOtpStatusLayout, textView124, textView158, textView1581,
          tvErrorMessage, tvMobileNumber, tvMobileNumberGuide, tvResentOtp, tvSendOtp,
          tvSendOtpError, tvVerifyNumberText);
    }
    // getResourceName resolves the ID into a package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message starts with a fixed prefix followed by that resource name, so the failing view
    // can be read straight from the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
