/*
 * Turns the remark_list_item layout into one object holding its ConstraintLayout root and five
 * views: the MaterialCardView cvInitialNameLetter and four AppCompatTextViews. inflate builds the
 * view tree from the layout and passes its root to bind. bind finds each view by id in the order
 * the fields are declared and only then calls the private constructor. A failed lookup makes bind
 * throw with that view's name, so a returned binding always has all five views.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dortavo.rmmanagement.R;

public final class RemarkListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvInitialNameLetter;

  @NonNull
  public final AppCompatTextView tvInitialNameLetter;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvRemark;

  @NonNull
  public final AppCompatTextView tvRemarkDatetime;

  /**
   * Private, so instances come only from bind; it stores the references it is given.
   */
  private RemarkListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvInitialNameLetter,
      @NonNull AppCompatTextView tvInitialNameLetter, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvRemark, @NonNull AppCompatTextView tvRemarkDatetime) {
    this.rootView = rootView;
    this.cvInitialNameLetter = cvInitialNameLetter;
    this.tvInitialNameLetter = tvInitialNameLetter;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvRemarkDatetime = tvRemarkDatetime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemarkListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemarkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation rather than by the inflater; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.remark_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemarkListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each break leaves id at the lookup that just failed; e.g. if cvInitialNameLetter,
    // tvInitialNameLetter and tvName are found but tvRemark is not, tvRemarkDatetime is never
    // looked up.
    missingId: {
      id = R.id.cvInitialNameLetter;
      MaterialCardView cvInitialNameLetter = ViewBindings.findChildViewById(rootView, id);
      if (cvInitialNameLetter == null) {
        break missingId;
      }

      id = R.id.tvInitialNameLetter;
      AppCompatTextView tvInitialNameLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialNameLetter == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      AppCompatTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvRemarkDatetime;
      AppCompatTextView tvRemarkDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkDatetime == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new RemarkListItemBinding((ConstraintLayout) rootView, cvInitialNameLetter,
          tvInitialNameLetter, tvName, tvRemark, tvRemarkDatetime);
    }
    // The id resolves to its full name, for example "com.dortavo.rmmanagement:id/tvRemark",
    // which is used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
