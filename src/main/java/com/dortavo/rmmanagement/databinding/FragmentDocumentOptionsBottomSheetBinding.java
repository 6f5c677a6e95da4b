/*
 * Gives typed, non-null access to the 24 views of the fragment_document_options_bottom_sheet
 * layout and to its ConstraintLayout root. inflate builds the view tree and always passes it to
 * bind. bind can also be called directly on a view that was inflated elsewhere. bind looks up each
 * view by id in a fixed order and hands them all to the private constructor. The instance holds
 * only final references and sets no listeners or state on the views. A view that cannot be found
 * stops creation with a NullPointerException instead of producing a partly filled binding.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class FragmentDocumentOptionsBottomSheetBinding implements ViewBinding {
  /**
   * The inflated layout root. It is kept private and exposed through getRoot, which is how the
   * ViewBinding interface supplies it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public view field below, this is final and assigned once by the constructor, so it
   * keeps pointing at the same view for the binding's lifetime, even if that view is later removed
   * from the tree.
   */
  @NonNull
  public final RelativeLayout applicantOneLayout;

  @NonNull
  public final ConstraintLayout applicantSelectionContainer;

  @NonNull
  public final RelativeLayout applicantTwoLayout;

  @NonNull
  public final AppCompatButton bNext;

  @NonNull
  public final LinearLayout docSelectionLayout;

  @NonNull
  public final ConstraintLayout documentTypeSelectionContainer;

  @NonNull
  public final RelativeLayout guarantorLayout;

  @NonNull
  public final ImageView ivAppOneStatus;

  @NonNull
  public final ImageView ivAppThreeStatus;

  @NonNull
  public final ImageView ivAppTwoStatus;

  @NonNull
  public final ImageView ivDocCoApp1;

  @NonNull
  public final ImageView ivDocCoApp2;

  @NonNull
  public final ImageView ivDocGuarantor;

  @NonNull
  public final ImageView ivPriAppStatus;

  @NonNull
  public final ImageView ivPrimaryApp;

  @NonNull
  public final ImageView ivUploadDocStatus;

  @NonNull
  public final ImageView ivUploadOfficeDocStatus;

  @NonNull
  public final RelativeLayout priApplicantLayout;

  /**
   * Declared as an ImageView, as is textView1011, and bind looks it up with that type, so only
   * ImageView members apply here.
   */
  @NonNull
  public final ImageView textView101;

  @NonNull
  public final ImageView textView1011;

  @NonNull
  public final TextView textView125;

  @NonNull
  public final TextView textView1251;

  @NonNull
  public final RelativeLayout uploadDocLayout;

  @NonNull
  public final RelativeLayout uploadOfficeDocLayout;

  private FragmentDocumentOptionsBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout applicantOneLayout,
      @NonNull ConstraintLayout applicantSelectionContainer,
      @NonNull RelativeLayout applicantTwoLayout, @NonNull AppCompatButton bNext,
      @NonNull LinearLayout docSelectionLayout,
      @NonNull ConstraintLayout documentTypeSelectionContainer,
      @NonNull RelativeLayout guarantorLayout, @NonNull ImageView ivAppOneStatus,
      @NonNull ImageView ivAppThreeStatus, @NonNull ImageView ivAppTwoStatus,
      @NonNull ImageView ivDocCoApp1, @NonNull ImageView ivDocCoApp2,
      @NonNull ImageView ivDocGuarantor, @NonNull ImageView ivPriAppStatus,
      @NonNull ImageView ivPrimaryApp, @NonNull ImageView ivUploadDocStatus,
      @NonNull ImageView ivUploadOfficeDocStatus, @NonNull RelativeLayout priApplicantLayout,
      @NonNull ImageView textView101, @NonNull ImageView textView1011, @NonNull TextView textView125,
      @NonNull TextView textView1251, @NonNull RelativeLayout uploadDocLayout,
      @NonNull RelativeLayout uploadOfficeDocLayout) {
    this.rootView = rootView;
    this.applicantOneLayout = applicantOneLayout;
    this.applicantSelectionContainer = applicantSelectionContainer;
    this.applicantTwoLayout = applicantTwoLayout;
    this.bNext = bNext;
    this.docSelectionLayout = docSelectionLayout;
    this.documentTypeSelectionContainer = documentTypeSelectionContainer;
    this.guarantorLayout = guarantorLayout;
    this.ivAppOneStatus = ivAppOneStatus;
    this.ivAppThreeStatus = ivAppThreeStatus;
    this.ivAppTwoStatus = ivAppTwoStatus;
    this.ivDocCoApp1 = ivDocCoApp1;
    this.ivDocCoApp2 = ivDocCoApp2;
    this.ivDocGuarantor = ivDocGuarantor;
    this.ivPriAppStatus = ivPriAppStatus;
    this.ivPrimaryApp = ivPrimaryApp;
    this.ivUploadDocStatus = ivUploadDocStatus;
    this.ivUploadOfficeDocStatus = ivUploadOfficeDocStatus;
    this.priApplicantLayout = priApplicantLayout;
    this.textView101 = textView101;
    this.textView1011 = textView1011;
    this.textView125 = textView125;
    this.textView1251 = textView1251;
    this.uploadDocLayout = uploadDocLayout;
    this.uploadOfficeDocLayout = uploadOfficeDocLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that bind received. It has a parent only if inflate was asked
    // to attach it or the caller has added it somewhere.
    return rootView;
  }

  @NonNull
  public static FragmentDocumentOptionsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not turn the root's XML layout attributes into
    // LayoutParams, so they apply only once the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because, with true, LayoutInflater returns the parent rather than
    // the new root, and bind would then search the wrong view. When a parent is given, it still
    // supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_document_options_bottom_sheet, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentOptionsBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup skip the return with break missingId and fall
    // through to the error path after the block.
    missingId: {
      id = R.id.applicantOneLayout;
      // The generic result of findChildViewById is cast at this assignment. A view with this id
      // that is not a RelativeLayout therefore fails with ClassCastException, not with the
      // missing-view message.
      RelativeLayout applicantOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (applicantOneLayout == null) {
        break missingId;
      }

      id = R.id.applicantSelectionContainer;
      ConstraintLayout applicantSelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (applicantSelectionContainer == null) {
        break missingId;
      }

      id = R.id.applicantTwoLayout;
      RelativeLayout applicantTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (applicantTwoLayout == null) {
        break missingId;
      }

      // Lookups follow a fixed alphabetical order, so only the first failure is reported. For
      // example, if bNext and guarantorLayout were both absent, the break happens here and the
      // message names bNext, because guarantorLayout is checked later.
      id = R.id.bNext;
      AppCompatButton bNext = ViewBindings.findChildViewById(rootView, id);
      if (bNext == null) {
        break missingId;
      }

      id = R.id.docSelectionLayout;
      LinearLayout docSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (docSelectionLayout == null) {
        break missingId;
      }

      id = R.id.documentTypeSelectionContainer;
      ConstraintLayout documentTypeSelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeSelectionContainer == null) {
        break missingId;
      }

      id = R.id.guarantorLayout;
      RelativeLayout guarantorLayout = ViewBindings.findChildViewById(rootView, id);
      if (guarantorLayout == null) {
        break missingId;
      }

      id = R.id.ivAppOneStatus;
      ImageView ivAppOneStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAppOneStatus == null) {
        break missingId;
      }

      id = R.id.ivAppThreeStatus;
      ImageView ivAppThreeStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAppThreeStatus == null) {
        break missingId;
      }

      id = R.id.ivAppTwoStatus;
      ImageView ivAppTwoStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAppTwoStatus == null) {
        break missingId;
      }

      id = R.id.ivDocCoApp1;
      ImageView ivDocCoApp1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDocCoApp1 == null) {
        break missingId;
      }

      id = R.id.ivDocCoApp2;
      ImageView ivDocCoApp2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDocCoApp2 == null) {
        break missingId;
      }

      id = R.id.ivDocGuarantor;
      ImageView ivDocGuarantor = ViewBindings.findChildViewById(rootView, id);
      if (ivDocGuarantor == null) {
        break missingId;
      }

      id = R.id.ivPriAppStatus;
      ImageView ivPriAppStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPriAppStatus == null) {
        break missingId;
      }

      id = R.id.ivPrimaryApp;
      ImageView ivPrimaryApp = ViewBindings.findChildViewById(rootView, id);
      if (ivPrimaryApp == null) {
        break missingId;
      }

      id = R.id.ivUploadDocStatus;
      ImageView ivUploadDocStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadDocStatus == null) {
        break missingId;
      }

      id = R.id.ivUploadOfficeDocStatus;
      ImageView ivUploadOfficeDocStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadOfficeDocStatus == null) {
        break missingId;
      }

      id = R.id.priApplicantLayout;
      RelativeLayout priApplicantLayout = ViewBindings.findChildViewById(rootView, id);
      if (priApplicantLayout == null) {
        break missingId;
      }

      id = R.id.textView101;
      ImageView textView101 = ViewBindings.findChildViewById(rootView, id);
      if (textView101 == null) {
        break missingId;
      }

      id = R.id.textView1011;
      ImageView textView1011 = ViewBindings.findChildViewById(rootView, id);
      if (textView1011 == null) {
        break missingId;
      }

      id = R.id.textView125;
      TextView textView125 = ViewBindings.findChildViewById(rootView, id);
      if (textView125 == null) {
        break missingId;
      }

      id = R.id.textView1251;
      TextView textView1251 = ViewBindings.findChildViewById(rootView, id);
      if (textView1251 == null) {
        break missingId;
      }

      id = R.id.uploadDocLayout;
      RelativeLayout uploadDocLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocLayout == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 24 views were found.
      id = R.id.uploadOfficeDocLayout;
      RelativeLayout uploadOfficeDocLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadOfficeDocLayout == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout; any other root type throws ClassCastException
      // here, even though every child lookup has succeeded.
      return new FragmentDocumentOptionsBottomSheetBinding((ConstraintLayout) rootView,
          applicantOneLayout, applicantSelectionContainer, applicantTwoLayout, bNext, docSelectionLayout,
          documentTypeSelectionContainer, guarantorLayout, ivAppOneStatus, ivAppThreeStatus,
          ivAppTwoStatus, ivDocCoApp1, ivDocCoApp2, ivDocGuarantor, ivPriAppStatus, ivPrimaryApp,
          ivUploadDocStatus, ivUploadOfficeDocStatus, priApplicantLayout, textView101, textView1011,
          textView125, textView1251, uploadDocLayout, uploadOfficeDocLayout);
    }
    // Reached only by a break out of the block. The name has the form package:type/entry, for
    // example com.dortavo.rmmanagement:id/bNext.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind from ever returning null, so callers of bind or inflate see the failure
    // at that call rather than later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
