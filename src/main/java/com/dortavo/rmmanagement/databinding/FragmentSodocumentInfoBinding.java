/*
 * Wraps the fragment_sodocument_info layout, exposing a CardView, a ConstraintLayout Group, an
 * ImageView, a ScrollView and fourteen text views as typed fields, plus the root ConstraintLayout
 * through getRoot. The inflate overloads build the view tree and hand it to bind. bind checks all
 * eighteen children in field order and builds the binding only when every one is present. If a
 * child is missing, bind throws a NullPointerException naming the first one it could not find.
 * There is no parentView field here, so the root is reachable only through getRoot.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class FragmentSodocumentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bVerify;

  /**
   * groupGD is a ConstraintLayout Group, so setting its visibility applies the same visibility to
   * every view it references.
   */
  @NonNull
  public final Group groupGD;

  @NonNull
  public final ImageView ivUserImage;

  @NonNull
  public final ScrollView scrollView7;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView tvCompleteAddress;

  @NonNull
  public final TextView tvDOB;

  @NonNull
  public final TextView tvDocumentId;

  @NonNull
  public final TextView tvDocumentType;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVerifyLabel;

  /**
   * The nineteen parameters follow the field order, and bind passes them by position. Fourteen of
   * them share the TextView type, so swapping two in either list still compiles but wires a field
   * to the wrong view.
   */
  private FragmentSodocumentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView bVerify, @NonNull Group groupGD, @NonNull ImageView ivUserImage,
      @NonNull ScrollView scrollView7, @NonNull TextView textView45, @NonNull TextView textView46,
      @NonNull TextView textView49, @NonNull TextView textView51, @NonNull TextView textView54,
      @NonNull TextView textView56, @NonNull TextView textView58,
      @NonNull TextView tvCompleteAddress, @NonNull TextView tvDOB, @NonNull TextView tvDocumentId,
      @NonNull TextView tvDocumentType, @NonNull TextView tvGender, @NonNull TextView tvName,
      @NonNull TextView tvVerifyLabel) {
    this.rootView = rootView;
    this.bVerify = bVerify;
    this.groupGD = groupGD;
    this.ivUserImage = ivUserImage;
    this.scrollView7 = scrollView7;
    this.textView45 = textView45;
    this.textView46 = textView46;
    this.textView49 = textView49;
    this.textView51 = textView51;
    this.textView54 = textView54;
    this.textView56 = textView56;
    this.textView58 = textView58;
    this.tvCompleteAddress = tvCompleteAddress;
    this.tvDOB = tvDOB;
    this.tvDocumentId = tvDocumentId;
    this.tvDocumentType = tvDocumentType;
    this.tvGender = tvGender;
    this.tvName = tvName;
    this.tvVerifyLabel = tvVerifyLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSodocumentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSodocumentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added with addView only when attachToParent is true, so
    // the binding's root is the layout itself. A null parent in that case makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sodocument_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSodocumentInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so after a break id names the missing view. For
    // example, if tvDOB is absent, the twelve lookups before it succeed, id equals R.id.tvDOB, and
    // the remaining five views are never searched. The exception message then ends with a name of
    // the form package:id/tvDOB. Because lookups stop at the first failure, only one missing id is
    // reported per call, even if several are absent.
    missingId: {
      id = R.id.bVerify;
      CardView bVerify = ViewBindings.findChildViewById(rootView, id);
      if (bVerify == null) {
        break missingId;
      }

      id = R.id.groupGD;
      // Group is a View subclass, so findChildViewById finds it the same way as the visible
      // widgets.
      Group groupGD = ViewBindings.findChildViewById(rootView, id);
      if (groupGD == null) {
        break missingId;
      }

      id = R.id.ivUserImage;
      // Each result is cast to its declared type on assignment. A view with a matching id but a
      // different type throws ClassCastException here instead of reaching the missing-view
      // exception.
      ImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.scrollView7;
      ScrollView scrollView7 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView7 == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = ViewBindings.findChildViewById(rootView, id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      id = R.id.textView56;
      TextView textView56 = ViewBindings.findChildViewById(rootView, id);
      if (textView56 == null) {
        break missingId;
      }

      id = R.id.textView58;
      TextView textView58 = ViewBindings.findChildViewById(rootView, id);
      if (textView58 == null) {
        break missingId;
      }

      id = R.id.tvCompleteAddress;
      TextView tvCompleteAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteAddress == null) {
        break missingId;
      }

      id = R.id.tvDOB;
      TextView tvDOB = ViewBindings.findChildViewById(rootView, id);
      if (tvDOB == null) {
        break missingId;
      }

      id = R.id.tvDocumentId;
      TextView tvDocumentId = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentId == null) {
        break missingId;
      }

      id = R.id.tvDocumentType;
      TextView tvDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentType == null) {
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

      id = R.id.tvVerifyLabel;
      TextView tvVerifyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyLabel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eighteen lookups succeed. A missing
      // child is therefore reported before a wrong root type would be, and a wrong root type
      // throws ClassCastException.
      return new FragmentSodocumentInfoBinding((ConstraintLayout) rootView, bVerify, groupGD,
          ivUserImage, scrollView7, textView45, textView46, textView49, textView51, textView54,
          textView56, textView58, tvCompleteAddress, tvDOB, tvDocumentId, tvDocumentType, tvGender,
          tvName, tvVerifyLabel);
    }
    // Resolving the name only on failure keeps the successful path free of resource-name lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
