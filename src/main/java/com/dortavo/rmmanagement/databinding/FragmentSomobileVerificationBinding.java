/*
 * Binds the fragment_somobile_verification layout: a ConstraintLayout root with editTextOtp,
 * submit and resend buttons, and three text views, reached through inflate, bind and the private
 * constructor. Several resource IDs use underscores, such as button_resendOtp or
 * textView_AttemptsLeft, while the fields use camel case. When searching the layout, use the ID as
 * written in bind, not the field name.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class FragmentSomobileVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonResendOtp;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final EditText editTextOtp;

  /**
   * Not found by ID: bind stores the root itself here, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final TextView textViewAttemptsLeft;

  @NonNull
  public final TextView textViewOTPInfo;

  @NonNull
  public final TextView tvGuideLabel;

  /**
   * Two Buttons and three TextViews are passed by position, so the argument order must match the
   * call in bind. A swap would still compile and would silently store the wrong view in a field.
   */
  private FragmentSomobileVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonResendOtp, @NonNull Button buttonSubmit, @NonNull EditText editTextOtp,
      @NonNull ConstraintLayout parentView, @NonNull TextView textViewAttemptsLeft,
      @NonNull TextView textViewOTPInfo, @NonNull TextView tvGuideLabel) {
    this.rootView = rootView;
    this.buttonResendOtp = buttonResendOtp;
    this.buttonSubmit = buttonSubmit;
    this.editTextOtp = editTextOtp;
    this.parentView = parentView;
    this.textViewAttemptsLeft = textViewAttemptsLeft;
    this.textViewOTPInfo = textViewOTPInfo;
    this.tvGuideLabel = tvGuideLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSomobileVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSomobileVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout parameters only. With attachToParent true, the parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_somobile_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSomobileVerificationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // IDs are checked in this order, so only the first absent one is reported. With both buttons
      // missing, the message names button_resendOtp.
      id = R.id.button_resendOtp;
      Button buttonResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (buttonResendOtp == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.editText_otp;
      EditText editTextOtp = ViewBindings.findChildViewById(rootView, id);
      if (editTextOtp == null) {
        break missingId;
      }

      // The cast needs no lookup and cannot reach the error path. A root of another type throws
      // ClassCastException, after the first three lookups have passed.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.textView_AttemptsLeft;
      TextView textViewAttemptsLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewAttemptsLeft == null) {
        break missingId;
      }

      id = R.id.textView_OTPInfo;
      TextView textViewOTPInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewOTPInfo == null) {
        break missingId;
      }

      id = R.id.tvGuideLabel;
      TextView tvGuideLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideLabel == null) {
        break missingId;
      }

      return new FragmentSomobileVerificationBinding((ConstraintLayout) rootView, buttonResendOtp,
          buttonSubmit, editTextOtp, parentView, textViewAttemptsLeft, textViewOTPInfo,
          tvGuideLabel);
    }
    // The name comes from the layout resource, so the message shows the underscored ID rather than
    // the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
