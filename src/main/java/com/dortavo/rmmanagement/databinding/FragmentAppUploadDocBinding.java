/*
 * Holds typed references to the views of the fragment_app_upload_doc layout, so callers can reach
 * them without repeated lookups. Both inflate overloads inflate that layout and hand the resulting
 * view to bind. bind can also be called directly on a view inflated elsewhere; it finds every
 * required descendant by resource ID and passes them all to the private constructor. Every view is
 * required, so if any lookup fails no binding is created and a NullPointerException names the
 * first missing ID. The root must be a ConstraintLayout and is exposed both through getRoot and
 * through the parentLayout field.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

/**
 * Every field is final and set once by bind, so the references belong to one inflated view tree;
 * re-inflating the layout needs a new binding rather than reuse of an old one.
 */
public final class FragmentAppUploadDocBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addressContainer;

  @NonNull
  public final Button bDone;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout contactProgressLayout;

  @NonNull
  public final ConstraintLayout documentProgressLayout;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final ImageView imageView281;

  @NonNull
  public final ImageView imageView282;

  @NonNull
  public final ImageView imageView283;

  @NonNull
  public final ImageView ivContactLoader;

  @NonNull
  public final ImageView ivDocumentLaoder;

  @NonNull
  public final LinearLayout linearLayout15;

  /**
   * Holds the root view itself rather than a child, so it is the very instance getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView textView115;

  @NonNull
  public final TextView textView121;

  @NonNull
  public final TextView textView1211;

  @NonNull
  public final TextView textView1212;

  @NonNull
  public final TextView textView1213;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContactUploadGuide;

  @NonNull
  public final TextView tvContactUploadText;

  @NonNull
  public final TextView tvDateOfBirth;

  @NonNull
  public final TextView tvDocNumber;

  @NonNull
  public final TextView tvDocumentUploadGuide;

  @NonNull
  public final TextView tvDocumentUploadText;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProofName;

  @NonNull
  public final TextView tvUpdatingHint;

  private FragmentAppUploadDocBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addressContainer, @NonNull Button bDone,
      @NonNull ConstraintLayout constraintLayout6, @NonNull ConstraintLayout contactProgressLayout,
      @NonNull ConstraintLayout documentProgressLayout, @NonNull ImageView imageView28,
      @NonNull ImageView imageView281, @NonNull ImageView imageView282,
      @NonNull ImageView imageView283, @NonNull ImageView ivContactLoader,
      @NonNull ImageView ivDocumentLaoder, @NonNull LinearLayout linearLayout15,
      @NonNull ConstraintLayout parentLayout, @NonNull TextView textView115,
      @NonNull TextView textView121, @NonNull TextView textView1211, @NonNull TextView textView1212,
      @NonNull TextView textView1213, @NonNull TextView tvAddress,
      @NonNull TextView tvContactUploadGuide, @NonNull TextView tvContactUploadText,
      @NonNull TextView tvDateOfBirth, @NonNull TextView tvDocNumber,
      @NonNull TextView tvDocumentUploadGuide, @NonNull TextView tvDocumentUploadText,
      @NonNull TextView tvGender, @NonNull TextView tvName, @NonNull TextView tvProofName,
      @NonNull TextView tvUpdatingHint) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.bDone = bDone;
    this.constraintLayout6 = constraintLayout6;
    this.contactProgressLayout = contactProgressLayout;
    this.documentProgressLayout = documentProgressLayout;
    this.imageView28 = imageView28;
    this.imageView281 = imageView281;
    this.imageView282 = imageView282;
    this.imageView283 = imageView283;
    this.ivContactLoader = ivContactLoader;
    this.ivDocumentLaoder = ivDocumentLaoder;
    this.linearLayout15 = linearLayout15;
    this.parentLayout = parentLayout;
    this.textView115 = textView115;
    this.textView121 = textView121;
    this.textView1211 = textView1211;
    this.textView1212 = textView1212;
    this.textView1213 = textView1213;
    this.tvAddress = tvAddress;
    this.tvContactUploadGuide = tvContactUploadGuide;
    this.tvContactUploadText = tvContactUploadText;
    this.tvDateOfBirth = tvDateOfBirth;
    this.tvDocNumber = tvDocNumber;
    this.tvDocumentUploadGuide = tvDocumentUploadGuide;
    this.tvDocumentUploadText = tvDocumentUploadText;
    this.tvGender = tvGender;
    this.tvName = tvName;
    this.tvProofName = tvProofName;
    this.tvUpdatingHint = tvUpdatingHint;
  }

  /**
   * Returns the ConstraintLayout handed to bind, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater builds no LayoutParams from the root's own layout attributes,
   * and the root stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentAppUploadDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppUploadDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build LayoutParams
    // suited to the parent without adding the view, so root is always the layout's own root and
    // never the parent.
    View root = inflater.inflate(R.layout.fragment_app_upload_doc, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and returns a binding once all are found; any
   * view whose subtree carries these IDs is accepted, not only one produced by inflate.
   */
  @NonNull
  public static FragmentAppUploadDocBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and the break leaves this
    // block, id still holds the ID that was missing and later IDs go unchecked. For example, if
    // only tvGender were absent, every lookup up to tvDocumentUploadText would succeed and the
    // exception would name tvGender.
    missingId: {
      id = R.id.addressContainer;
      // findChildViewById searches the descendants of rootView and returns null instead of
      // throwing when none has the ID.
      ConstraintLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.bDone;
      Button bDone = ViewBindings.findChildViewById(rootView, id);
      if (bDone == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.contactProgressLayout;
      ConstraintLayout contactProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactProgressLayout == null) {
        break missingId;
      }

      id = R.id.documentProgressLayout;
      ConstraintLayout documentProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentProgressLayout == null) {
        break missingId;
      }

      id = R.id.imageView28;
      ImageView imageView28 = ViewBindings.findChildViewById(rootView, id);
      if (imageView28 == null) {
        break missingId;
      }

      id = R.id.imageView281;
      ImageView imageView281 = ViewBindings.findChildViewById(rootView, id);
      if (imageView281 == null) {
        break missingId;
      }

      id = R.id.imageView282;
      ImageView imageView282 = ViewBindings.findChildViewById(rootView, id);
      if (imageView282 == null) {
        break missingId;
      }

      id = R.id.imageView283;
      ImageView imageView283 = ViewBindings.findChildViewById(rootView, id);
      if (imageView283 == null) {
        break missingId;
      }

      id = R.id.ivContactLoader;
      ImageView ivContactLoader = ViewBindings.findChildViewById(rootView, id);
      if (ivContactLoader == null) {
        break missingId;
      }

      id = R.id.ivDocumentLaoder;
      ImageView ivDocumentLaoder = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentLaoder == null) {
        break missingId;
      }

      id = R.id.linearLayout15;
      LinearLayout linearLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout15 == null) {
        break missingId;
      }

      // The root is cast instead of looked up because the helper searches only children; a root
      // that is not a ConstraintLayout fails here with ClassCastException, before the remaining
      // lookups run.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.textView115;
      TextView textView115 = ViewBindings.findChildViewById(rootView, id);
      if (textView115 == null) {
        break missingId;
      }

      id = R.id.textView121;
      TextView textView121 = ViewBindings.findChildViewById(rootView, id);
      if (textView121 == null) {
        break missingId;
      }

      id = R.id.textView1211;
      TextView textView1211 = ViewBindings.findChildViewById(rootView, id);
      if (textView1211 == null) {
        break missingId;
      }

      id = R.id.textView1212;
      TextView textView1212 = ViewBindings.findChildViewById(rootView, id);
      if (textView1212 == null) {
        break missingId;
      }

      id = R.id.textView1213;
      TextView textView1213 = ViewBindings.findChildViewById(rootView, id);
      if (textView1213 == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvContactUploadGuide;
      TextView tvContactUploadGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUploadGuide == null) {
        break missingId;
      }

      id = R.id.tvContactUploadText;
      TextView tvContactUploadText = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUploadText == null) {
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

      id = R.id.tvDocumentUploadGuide;
      TextView tvDocumentUploadGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentUploadGuide == null) {
        break missingId;
      }

      id = R.id.tvDocumentUploadText;
      TextView tvDocumentUploadText = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentUploadText == null) {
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

      id = R.id.tvUpdatingHint;
      TextView tvUpdatingHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatingHint == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The argument order must match the
      // constructor's parameters exactly, since many neighbouring parameters share a type and a
      // swap would still compile.
      return new FragmentAppUploadDocBinding((ConstraintLayout) rootView, addressContainer, bDone,
          constraintLayout6, contactProgressLayout, documentProgressLayout, imageView28,
          imageView281, imageView282, imageView283, ivContactLoader, ivDocumentLaoder,
          linearLayout15, parentLayout, textView115, textView121, textView1211, textView1212,
          textView1213, tvAddress, tvContactUploadGuide, tvContactUploadText, tvDateOfBirth,
          tvDocNumber, tvDocumentUploadGuide, tvDocumentUploadText, tvGender, tvName, tvProofName,
          tvUpdatingHint);
    }
    // Turns the numeric ID into its full resource name (package, type and entry) so the message is
    // readable. The local variable does not clash with the block label of the same name, because
    // Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // A caller that catches this gets the first missing resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
