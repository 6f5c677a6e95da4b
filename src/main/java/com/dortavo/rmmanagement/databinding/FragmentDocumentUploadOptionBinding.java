/*
 * Wraps the fragment_document_upload_option layout in typed references: four ImageViews, four
 * CardViews and one TextView, all under a ConstraintLayout root. inflate builds the view tree and
 * always routes it through bind. bind resolves the nine ids in a fixed order and constructs the
 * binding only when every one is found. The class only stores final references and sets no
 * listeners or state on these views.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class FragmentDocumentUploadOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDocumentIndicator1;

  @NonNull
  public final ImageView ivDocumentIndicator2;

  @NonNull
  public final ImageView ivDocumentIndicator3;

  @NonNull
  public final ImageView ivDocumentIndicator4;

  @NonNull
  public final CardView optionBankingDocuments;

  @NonNull
  public final CardView optionIncomeProof;

  @NonNull
  public final CardView optionKycDocuments;

  @NonNull
  public final CardView optionOther;

  @NonNull
  public final TextView textView66;

  /**
   * Private; bind supplies every argument only after checking that it is non-null, so no field of
   * a created instance is null.
   */
  private FragmentDocumentUploadOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDocumentIndicator1, @NonNull ImageView ivDocumentIndicator2,
      @NonNull ImageView ivDocumentIndicator3, @NonNull ImageView ivDocumentIndicator4,
      @NonNull CardView optionBankingDocuments, @NonNull CardView optionIncomeProof,
      @NonNull CardView optionKycDocuments, @NonNull CardView optionOther,
      @NonNull TextView textView66) {
    this.rootView = rootView;
    this.ivDocumentIndicator1 = ivDocumentIndicator1;
    this.ivDocumentIndicator2 = ivDocumentIndicator2;
    this.ivDocumentIndicator3 = ivDocumentIndicator3;
    this.ivDocumentIndicator4 = ivDocumentIndicator4;
    this.optionBankingDocuments = optionBankingDocuments;
    this.optionIncomeProof = optionIncomeProof;
    this.optionKycDocuments = optionKycDocuments;
    this.optionOther = optionOther;
    this.textView66 = textView66;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same object bind received, already cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static FragmentDocumentUploadOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied until the caller adds the
    // view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentUploadOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate returns the new layout root rather than parent, which is the
    // view bind must search. parent, if given, only supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_document_upload_option, parent, false);
    // When true, parent must be non-null, otherwise addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentUploadOptionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivDocumentIndicator1;
      // The result of findChildViewById is cast at this assignment, so a view with this id that is
      // not an ImageView fails with ClassCastException rather than the missing-view message.
      ImageView ivDocumentIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentIndicator1 == null) {
        break missingId;
      }

      id = R.id.ivDocumentIndicator2;
      ImageView ivDocumentIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentIndicator2 == null) {
        break missingId;
      }

      id = R.id.ivDocumentIndicator3;
      ImageView ivDocumentIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentIndicator3 == null) {
        break missingId;
      }

      id = R.id.ivDocumentIndicator4;
      ImageView ivDocumentIndicator4 = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentIndicator4 == null) {
        break missingId;
      }

      id = R.id.optionBankingDocuments;
      CardView optionBankingDocuments = ViewBindings.findChildViewById(rootView, id);
      if (optionBankingDocuments == null) {
        break missingId;
      }

      id = R.id.optionIncomeProof;
      CardView optionIncomeProof = ViewBindings.findChildViewById(rootView, id);
      if (optionIncomeProof == null) {
        break missingId;
      }

      id = R.id.optionKycDocuments;
      CardView optionKycDocuments = ViewBindings.findChildViewById(rootView, id);
      if (optionKycDocuments == null) {
        break missingId;
      }

      id = R.id.optionOther;
      CardView optionOther = ViewBindings.findChildViewById(rootView, id);
      if (optionOther == null) {
        break missingId;
      }

      // textView66 is checked last, so the message names it only when all eight earlier views were
      // found.
      id = R.id.textView66;
      TextView textView66 = ViewBindings.findChildViewById(rootView, id);
      if (textView66 == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout; a different root type throws
      // ClassCastException here, after all the lookups have passed.
      return new FragmentDocumentUploadOptionBinding((ConstraintLayout) rootView, ivDocumentIndicator1,
          ivDocumentIndicator2, ivDocumentIndicator3, ivDocumentIndicator4, optionBankingDocuments,
          optionIncomeProof, optionKycDocuments, optionOther, textView66);
    }
    // The message carries the full resource name, for example
    // com.dortavo.rmmanagement:id/optionOther.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
