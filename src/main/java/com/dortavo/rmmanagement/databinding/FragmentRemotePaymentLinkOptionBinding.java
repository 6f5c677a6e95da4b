/*
 * Binds the fragment_remote_payment_link_option layout, giving final, non-null access to a
 * container, three ImageViews, two RelativeLayouts and a TextView. Either inflate overload
 * inflates the layout and passes its root to bind. bind searches the root's descendants for each
 * required id in turn. It returns a binding only when all seven are found, and otherwise throws an
 * exception naming the first missing id.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class FragmentRemotePaymentLinkOptionBinding implements ViewBinding {
  /**
   * The layout root, which must be a ConstraintLayout; it is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id among the root's descendants, so it is a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout applicantSelectionContainer;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivStandard;

  @NonNull
  public final ImageView ivUpi;

  @NonNull
  public final RelativeLayout standardLinkLayout;

  @NonNull
  public final TextView textView1251;

  @NonNull
  public final RelativeLayout upiLinkLayout;

  /**
   * Private; bind is the only caller, and it passes a found view for every argument.
   */
  private FragmentRemotePaymentLinkOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout applicantSelectionContainer, @NonNull ImageView ivCancel,
      @NonNull ImageView ivStandard, @NonNull ImageView ivUpi,
      @NonNull RelativeLayout standardLinkLayout, @NonNull TextView textView1251,
      @NonNull RelativeLayout upiLinkLayout) {
    this.rootView = rootView;
    this.applicantSelectionContainer = applicantSelectionContainer;
    this.ivCancel = ivCancel;
    this.ivStandard = ivStandard;
    this.ivUpi = ivUpi;
    this.standardLinkLayout = standardLinkLayout;
    this.textView1251 = textView1251;
    this.upiLinkLayout = upiLinkLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemotePaymentLinkOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemotePaymentLinkOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below instead of here, so the inflater returns the layout root for bind,
    // not the parent. The parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_remote_payment_link_option, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemotePaymentLinkOptionBinding bind(@NonNull View rootView) {
    // Kept outside the block so the exception path below can read the id that failed.
    int id;
    // Each null result breaks out with id still set. For example, if ivCancel is found and
    // ivStandard is not, id is R.id.ivStandard, and the message names that view.
    missingId: {
      id = R.id.applicantSelectionContainer;
      ConstraintLayout applicantSelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (applicantSelectionContainer == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivStandard;
      ImageView ivStandard = ViewBindings.findChildViewById(rootView, id);
      if (ivStandard == null) {
        break missingId;
      }

      id = R.id.ivUpi;
      ImageView ivUpi = ViewBindings.findChildViewById(rootView, id);
      if (ivUpi == null) {
        break missingId;
      }

      id = R.id.standardLinkLayout;
      RelativeLayout standardLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (standardLinkLayout == null) {
        break missingId;
      }

      id = R.id.textView1251;
      TextView textView1251 = ViewBindings.findChildViewById(rootView, id);
      if (textView1251 == null) {
        break missingId;
      }

      id = R.id.upiLinkLayout;
      RelativeLayout upiLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (upiLinkLayout == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentRemotePaymentLinkOptionBinding((ConstraintLayout) rootView,
          applicantSelectionContainer, ivCancel, ivStandard, ivUpi, standardLinkLayout,
          textView1251, upiLinkLayout);
    }
    // Converts the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
