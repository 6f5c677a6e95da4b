/*
 * Gives typed, non-null access to the views of the fragment_doc_verification layout. inflate
 * builds the view tree and always ends in bind, which looks up twenty child views by id, in
 * declaration order, and passes them with the root to the private constructor. No field here is
 * taken from the root itself; the root is only cast to ConstraintLayout when the binding is built.
 * Every field is final and set once, so a returned binding keeps referring to the views it was
 * created from.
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

public final class FragmentDocVerificationBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot is the only way it is exposed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addressContainer;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final ImageView imageView280;

  @NonNull
  public final ImageView imageView284;

  @NonNull
  public final ImageView imageView287;

  @NonNull
  public final ImageView ivLoader;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView textView115;

  @NonNull
  public final TextView textView1201;

  @NonNull
  public final TextView textView121;

  @NonNull
  public final TextView textView1210;

  @NonNull
  public final TextView textView125;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDateOfBirth;

  @NonNull
  public final TextView tvDocNumber;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProofName;

  @NonNull
  public final TextView tvVerificationStatus;

  private FragmentDocVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addressContainer, @NonNull ConstraintLayout constraintLayout6,
      @NonNull ImageView imageView28, @NonNull ImageView imageView280, @NonNull ImageView imageView284,
      @NonNull ImageView imageView287, @NonNull ImageView ivLoader, @NonNull LinearLayout loadingLayout,
      @NonNull TextView textView115, @NonNull TextView textView1201, @NonNull TextView textView121,
      @NonNull TextView textView1210, @NonNull TextView textView125, @NonNull TextView tvAddress,
      @NonNull TextView tvDateOfBirth, @NonNull TextView tvDocNumber, @NonNull TextView tvGender,
      @NonNull TextView tvName, @NonNull TextView tvProofName, @NonNull TextView tvVerificationStatus) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.constraintLayout6 = constraintLayout6;
    this.imageView28 = imageView28;
    this.imageView280 = imageView280;
    this.imageView284 = imageView284;
    this.imageView287 = imageView287;
    this.ivLoader = ivLoader;
    this.loadingLayout = loadingLayout;
    this.textView115 = textView115;
    this.textView1201 = textView1201;
    this.textView121 = textView121;
    this.textView1210 = textView1210;
    this.textView125 = textView125;
    this.tvAddress = tvAddress;
    this.tvDateOfBirth = tvDateOfBirth;
    this.tvDocNumber = tvDocNumber;
    this.tvGender = tvGender;
    this.tvName = tvName;
    this.tvProofName = tvProofName;
    this.tvVerificationStatus = tvVerificationStatus;
  }

  /**
   * Returns the same ConstraintLayout that bind received, narrowed from View so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a binding with no parent: the root's layout_ attributes are not resolved against
   * a container, and nothing is attached.
   */
  @NonNull
  public static FragmentDocVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value equal to the layout root instead of parent, which is
    // what bind expects; parent, when given, still supplies layout params. The addView call below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_doc_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing view, so callers never receive a binding
   * with a null field. Nothing is cached, so each call repeats all twenty lookups.
   */
  @NonNull
  public static FragmentDocVerificationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // id is updated before every lookup so that a break leaves it naming the missing view.
      // findChildViewById returns null when rootView is not a ViewGroup, so in that case this
      // first lookup already fails and addressContainer is the view reported.
      id = R.id.addressContainer;
      // The lookup is generic and takes its type from the variable, so a view that has this id but
      // is of another class fails with ClassCastException rather than a missing-view error.
      ConstraintLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.imageView28;
      ImageView imageView28 = ViewBindings.findChildViewById(rootView, id);
      if (imageView28 == null) {
        break missingId;
      }

      id = R.id.imageView280;
      ImageView imageView280 = ViewBindings.findChildViewById(rootView, id);
      if (imageView280 == null) {
        break missingId;
      }

      id = R.id.imageView284;
      ImageView imageView284 = ViewBindings.findChildViewById(rootView, id);
      if (imageView284 == null) {
        break missingId;
      }

      id = R.id.imageView287;
      ImageView imageView287 = ViewBindings.findChildViewById(rootView, id);
      if (imageView287 == null) {
        break missingId;
      }

      id = R.id.ivLoader;
      ImageView ivLoader = ViewBindings.findChildViewById(rootView, id);
      if (ivLoader == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.textView115;
      TextView textView115 = ViewBindings.findChildViewById(rootView, id);
      if (textView115 == null) {
        break missingId;
      }

      id = R.id.textView1201;
      TextView textView1201 = ViewBindings.findChildViewById(rootView, id);
      if (textView1201 == null) {
        break missingId;
      }

      id = R.id.textView121;
      TextView textView121 = ViewBindings.findChildViewById(rootView, id);
      if (textView121 == null) {
        break missingId;
      }

      id = R.id.textView1210;
      TextView textView1210 = ViewBindings.findChildViewById(rootView, id);
      if (textView1210 == null) {
        break missingId;
      }

      id = R.id.textView125;
      TextView textView125 = ViewBindings.findChildViewById(rootView, id);
      if (textView125 == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDateOfBirth;
      TextView tvDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOfBirth == null) {
        break missingId;
      }

      id = R.id.tvDocNumber;
      TextView tvDocNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDocNumber == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProofName;
      TextView tvProofName = ViewBindings.findChildViewById(rootView, id);
      if (tvProofName == null) {
        break missingId;
      }

      id = R.id.tvVerificationStatus;
      TextView tvVerificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationStatus == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is a ViewGroup but not a
      // ConstraintLayout passes every lookup and then throws ClassCastException.
      return new FragmentDocVerificationBinding((ConstraintLayout) rootView, addressContainer,
          constraintLayout6, imageView28, imageView280, imageView284, imageView287, ivLoader,
          loadingLayout, textView115, textView1201, textView121, textView1210, textView125,
          tvAddress, tvDateOfBirth, tvDocNumber, tvGender, tvName, tvProofName,
          tvVerificationStatus);
    }
    // Example: with the first nineteen views present and tvVerificationStatus absent, id holds
    // R.id.tvVerificationStatus, so the message ends with a package:id/tvVerificationStatus
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
