/*
 * Gives typed, final references to the views of the fragment_opportunity_sub_detail layout, so
 * callers reach each child without their own lookups. Either inflate method builds the view tree
 * from that layout and passes its root to bind. bind finds every required child by id in a fixed
 * order and only then calls the private constructor. When a child is absent, bind throws a
 * NullPointerException naming the first id it could not find, so a returned instance holds a
 * non-null reference for every field. getRoot hands back the ConstraintLayout at the top of the
 * tree.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.dortavo.rmmanagement.R;

/**
 * Instances come only from bind or the inflate methods, since the constructor is private. The
 * class holds no state beyond the view references, which never change after construction.
 */
public final class FragmentOpportunitySubDetailBinding implements ViewBinding {
  /**
   * Reached through getRoot; bind fills it by casting its argument, so it is always the same
   * object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six Button fields, like every public field below, are set once from the lookups in bind
   * and are never null on a returned instance; each field name matches the R.id constant used to
   * find it.
   */
  @NonNull
  public final Button bEditAdditionalDetail;

  @NonNull
  public final Button bEditBasicInfo;

  @NonNull
  public final Button bEditCoApplicant;

  @NonNull
  public final Button bEditLoanDetails;

  @NonNull
  public final Button bEditPrimaryApplicant;

  @NonNull
  public final Button bPropertyDetail;

  /**
   * Typed as CircularProgressIndicator, so a view with this id of any other class makes the
   * assignment in bind fail with ClassCastException rather than the missing-view
   * NullPointerException.
   */
  @NonNull
  public final CircularProgressIndicator cpbAdditionalDetailProgress;

  @NonNull
  public final CircularProgressIndicator cpbBasicDetailsProgress;

  @NonNull
  public final CircularProgressIndicator cpbCoApplicantProgress;

  @NonNull
  public final CircularProgressIndicator cpbLoanDetailProgress;

  @NonNull
  public final CircularProgressIndicator cpbPrimaryApplicantProgress;

  @NonNull
  public final CircularProgressIndicator cpbPropertyDetailProgress;

  /**
   * The six dividers are held as plain View, so the lookup accepts any view class for these ids
   * and only View methods are available without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  /**
   * The one ExtendedFloatingActionButton among the fields; bind looks it up after the dividers and
   * before the text views.
   */
  @NonNull
  public final ExtendedFloatingActionButton fabPaymentLink;

  /**
   * The six textView fields take their names straight from the R.id constants bind looks up, so a
   * field can be matched to its view only through the layout ids.
   */
  @NonNull
  public final TextView textView114;

  @NonNull
  public final TextView textView1141;

  @NonNull
  public final TextView textView1142;

  @NonNull
  public final TextView textView1143;

  @NonNull
  public final TextView textView1145;

  @NonNull
  public final TextView textView1146;

  @NonNull
  public final TextView tvAdditionalDetailsDynamicHint;

  @NonNull
  public final TextView tvAdditionalSubDetail;

  @NonNull
  public final TextView tvBasicDetailDynamicHint;

  @NonNull
  public final TextView tvBasicSubDetail;

  @NonNull
  public final TextView tvCoApplicantDynamicHint;

  @NonNull
  public final TextView tvCoApplicantSubDetail;

  /**
   * tvLoanDetailDynamicHint and tvLoanDetailsDynamicHint differ by one letter yet are separate
   * fields bound to separate ids, each looked up and checked on its own in bind; picking the wrong
   * one still compiles since both are TextView.
   */
  @NonNull
  public final TextView tvLoanDetailDynamicHint;

  @NonNull
  public final TextView tvLoanDetailsDynamicHint;

  @NonNull
  public final TextView tvLoanSubDetail;

  @NonNull
  public final TextView tvPrimaryApplicantDynamicHint;

  @NonNull
  public final TextView tvPrimaryApplicantSubDetail;

  @NonNull
  public final TextView tvPropertySubDetail;

  /**
   * Called only from bind, after every lookup has returned non-null. Eighteen parameters are
   * TextView and six are Button, so swapping two in the call in bind still compiles but wires
   * fields to the wrong views; the argument order there must follow this parameter order.
   */
  private FragmentOpportunitySubDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bEditAdditionalDetail, @NonNull Button bEditBasicInfo,
      @NonNull Button bEditCoApplicant, @NonNull Button bEditLoanDetails,
      @NonNull Button bEditPrimaryApplicant, @NonNull Button bPropertyDetail,
      @NonNull CircularProgressIndicator cpbAdditionalDetailProgress,
      @NonNull CircularProgressIndicator cpbBasicDetailsProgress,
      @NonNull CircularProgressIndicator cpbCoApplicantProgress,
      @NonNull CircularProgressIndicator cpbLoanDetailProgress,
      @NonNull CircularProgressIndicator cpbPrimaryApplicantProgress,
      @NonNull CircularProgressIndicator cpbPropertyDetailProgress, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull View divider5, @NonNull View divider6,
      @NonNull ExtendedFloatingActionButton fabPaymentLink, @NonNull TextView textView114,
      @NonNull TextView textView1141, @NonNull TextView textView1142, @NonNull TextView textView1143,
      @NonNull TextView textView1145, @NonNull TextView textView1146,
      @NonNull TextView tvAdditionalDetailsDynamicHint, @NonNull TextView tvAdditionalSubDetail,
      @NonNull TextView tvBasicDetailDynamicHint, @NonNull TextView tvBasicSubDetail,
      @NonNull TextView tvCoApplicantDynamicHint, @NonNull TextView tvCoApplicantSubDetail,
      @NonNull TextView tvLoanDetailDynamicHint, @NonNull TextView tvLoanDetailsDynamicHint,
      @NonNull TextView tvLoanSubDetail, @NonNull TextView tvPrimaryApplicantDynamicHint,
      @NonNull TextView tvPrimaryApplicantSubDetail, @NonNull TextView tvPropertySubDetail) {
    // Plain assignments only; no view is changed, listened to or checked here.
    this.rootView = rootView;
    this.bEditAdditionalDetail = bEditAdditionalDetail;
    this.bEditBasicInfo = bEditBasicInfo;
    this.bEditCoApplicant = bEditCoApplicant;
    this.bEditLoanDetails = bEditLoanDetails;
    this.bEditPrimaryApplicant = bEditPrimaryApplicant;
    this.bPropertyDetail = bPropertyDetail;
    this.cpbAdditionalDetailProgress = cpbAdditionalDetailProgress;
    this.cpbBasicDetailsProgress = cpbBasicDetailsProgress;
    this.cpbCoApplicantProgress = cpbCoApplicantProgress;
    this.cpbLoanDetailProgress = cpbLoanDetailProgress;
    this.cpbPrimaryApplicantProgress = cpbPrimaryApplicantProgress;
    this.cpbPropertyDetailProgress = cpbPropertyDetailProgress;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.fabPaymentLink = fabPaymentLink;
    this.textView114 = textView114;
    this.textView1141 = textView1141;
    this.textView1142 = textView1142;
    this.textView1143 = textView1143;
    this.textView1145 = textView1145;
    this.textView1146 = textView1146;
    this.tvAdditionalDetailsDynamicHint = tvAdditionalDetailsDynamicHint;
    this.tvAdditionalSubDetail = tvAdditionalSubDetail;
    this.tvBasicDetailDynamicHint = tvBasicDetailDynamicHint;
    this.tvBasicSubDetail = tvBasicSubDetail;
    this.tvCoApplicantDynamicHint = tvCoApplicantDynamicHint;
    this.tvCoApplicantSubDetail = tvCoApplicantSubDetail;
    this.tvLoanDetailDynamicHint = tvLoanDetailDynamicHint;
    this.tvLoanDetailsDynamicHint = tvLoanDetailsDynamicHint;
    this.tvLoanSubDetail = tvLoanSubDetail;
    this.tvPrimaryApplicantDynamicHint = tvPrimaryApplicantDynamicHint;
    this.tvPrimaryApplicantSubDetail = tvPrimaryApplicantSubDetail;
    this.tvPropertySubDetail = tvPropertySubDetail;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout and returns the same object
   * on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent: the root is not attached, and with a null
   * parent LayoutInflater has no container to build layout params from, so the root's own layout_
   * attributes are not applied.
   */
  @NonNull
  public static FragmentOpportunitySubDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpportunitySubDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's root rather than the
    // parent; when a parent is given it still supplies the layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_opportunity_sub_detail, parent, false);
    // attachToParent true needs a non-null parent, because parent.addView would otherwise throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when a required view is missing the root is already in parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: lookups go through ViewBindings.findChildViewById,
   * which searches rootView's descendants, and the final cast needs a ConstraintLayout. It can
   * also be called on a tree that was inflated elsewhere.
   */
  @NonNull
  public static FragmentOpportunitySubDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
    int id;
    missingId: {
      // Lookups follow field order, which settles what is reported when several views are missing:
      // with both divider3 and tvLoanSubDetail absent, only divider3 is named, since the block is
      // left at the first null.
      id = R.id.bEditAdditionalDetail;
      // The generic result is cast to the declared type on assignment, so a view with this id that
      // is not a Button throws ClassCastException here.
      Button bEditAdditionalDetail = ViewBindings.findChildViewById(rootView, id);
      if (bEditAdditionalDetail == null) {
        break missingId;
      }

      id = R.id.bEditBasicInfo;
      Button bEditBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (bEditBasicInfo == null) {
        break missingId;
      }

      id = R.id.bEditCoApplicant;
      Button bEditCoApplicant = ViewBindings.findChildViewById(rootView, id);
      if (bEditCoApplicant == null) {
        break missingId;
      }

      id = R.id.bEditLoanDetails;
      Button bEditLoanDetails = ViewBindings.findChildViewById(rootView, id);
      if (bEditLoanDetails == null) {
        break missingId;
      }

      id = R.id.bEditPrimaryApplicant;
      Button bEditPrimaryApplicant = ViewBindings.findChildViewById(rootView, id);
      if (bEditPrimaryApplicant == null) {
        break missingId;
      }

      id = R.id.bPropertyDetail;
      Button bPropertyDetail = ViewBindings.findChildViewById(rootView, id);
      if (bPropertyDetail == null) {
        break missingId;
      }

      id = R.id.cpbAdditionalDetailProgress;
      CircularProgressIndicator cpbAdditionalDetailProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpbAdditionalDetailProgress == null) {
        break missingId;
      }

      id = R.id.cpbBasicDetailsProgress;
      CircularProgressIndicator cpbBasicDetailsProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpbBasicDetailsProgress == null) {
        break missingId;
      }

      id = R.id.cpbCoApplicantProgress;
      CircularProgressIndicator cpbCoApplicantProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpbCoApplicantProgress == null) {
        break missingId;
      }

      id = R.id.cpbLoanDetailProgress;
      CircularProgressIndicator cpbLoanDetailProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpbLoanDetailProgress == null) {
        break missingId;
      }

      id = R.id.cpbPrimaryApplicantProgress;
      CircularProgressIndicator cpbPrimaryApplicantProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpbPrimaryApplicantProgress == null) {
        break missingId;
      }

      id = R.id.cpbPropertyDetailProgress;
      CircularProgressIndicator cpbPropertyDetailProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpbPropertyDetailProgress == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // Worked case: if divider3 is absent, the twelve button and progress lookups plus divider1
      // and divider2 have already succeeded, id holds R.id.divider3, and control jumps past the
      // return to the code after the block.
      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.fabPaymentLink;
      ExtendedFloatingActionButton fabPaymentLink = ViewBindings.findChildViewById(rootView, id);
      if (fabPaymentLink == null) {
        break missingId;
      }

      id = R.id.textView114;
      TextView textView114 = ViewBindings.findChildViewById(rootView, id);
      if (textView114 == null) {
        break missingId;
      }

      id = R.id.textView1141;
      TextView textView1141 = ViewBindings.findChildViewById(rootView, id);
      if (textView1141 == null) {
        break missingId;
      }

      id = R.id.textView1142;
      TextView textView1142 = ViewBindings.findChildViewById(rootView, id);
      if (textView1142 == null) {
        break missingId;
      }

      id = R.id.textView1143;
      TextView textView1143 = ViewBindings.findChildViewById(rootView, id);
      if (textView1143 == null) {
        break missingId;
      }

      id = R.id.textView1145;
      TextView textView1145 = ViewBindings.findChildViewById(rootView, id);
      if (textView1145 == null) {
        break missingId;
      }

      id = R.id.textView1146;
      TextView textView1146 = ViewBindings.findChildViewById(rootView, id);
      if (textView1146 == null) {
        break missingId;
      }

      id = R.id.tvAdditionalDetailsDynamicHint;
      TextView tvAdditionalDetailsDynamicHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalDetailsDynamicHint == null) {
        break missingId;
      }

      id = R.id.tvAdditionalSubDetail;
      TextView tvAdditionalSubDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalSubDetail == null) {
        break missingId;
      }

      id = R.id.tvBasicDetailDynamicHint;
      TextView tvBasicDetailDynamicHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicDetailDynamicHint == null) {
        break missingId;
      }

      id = R.id.tvBasicSubDetail;
      TextView tvBasicSubDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicSubDetail == null) {
        break missingId;
      }

      id = R.id.tvCoApplicantDynamicHint;
      TextView tvCoApplicantDynamicHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCoApplicantDynamicHint == null) {
        break missingId;
      }

      id = R.id.tvCoApplicantSubDetail;
      TextView tvCoApplicantSubDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCoApplicantSubDetail == null) {
        break missingId;
      }

      id = R.id.tvLoanDetailDynamicHint;
      TextView tvLoanDetailDynamicHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanDetailDynamicHint == null) {
        break missingId;
      }

      id = R.id.tvLoanDetailsDynamicHint;
      TextView tvLoanDetailsDynamicHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanDetailsDynamicHint == null) {
        break missingId;
      }

      id = R.id.tvLoanSubDetail;
      TextView tvLoanSubDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanSubDetail == null) {
        break missingId;
      }

      id = R.id.tvPrimaryApplicantDynamicHint;
      TextView tvPrimaryApplicantDynamicHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryApplicantDynamicHint == null) {
        break missingId;
      }

      id = R.id.tvPrimaryApplicantSubDetail;
      TextView tvPrimaryApplicantSubDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryApplicantSubDetail == null) {
        break missingId;
      }

      // The last required view; only when this lookup succeeds does control reach the return
      // below.
      id = R.id.tvPropertySubDetail;
      TextView tvPropertySubDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertySubDetail == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes only after all 37 children are found; a root of any
      // other class then fails with ClassCastException, not with the missing-view message.
      return new FragmentOpportunitySubDetailBinding((ConstraintLayout) rootView,
          bEditAdditionalDetail, bEditBasicInfo, bEditCoApplicant, bEditLoanDetails,
          bEditPrimaryApplicant, bPropertyDetail, cpbAdditionalDetailProgress,
          cpbBasicDetailsProgress, cpbCoApplicantProgress, cpbLoanDetailProgress,
          cpbPrimaryApplicantProgress, cpbPropertyDetailProgress, divider1, divider2, divider3,
          divider4, divider5, divider6, fabPaymentLink, textView114, textView1141, textView1142,
          textView1143, textView1145, textView1146, tvAdditionalDetailsDynamicHint,
          tvAdditionalSubDetail, tvBasicDetailDynamicHint, tvBasicSubDetail,
          tvCoApplicantDynamicHint, tvCoApplicantSubDetail, tvLoanDetailDynamicHint,
          tvLoanDetailsDynamicHint, tvLoanSubDetail, tvPrimaryApplicantDynamicHint,
          tvPrimaryApplicantSubDetail, tvPropertySubDetail);
    }
    // getResourceName gives the full "package:type/entry" form, so a missing bEditBasicInfo is
    // reported as "com.dortavo.rmmanagement:id/bEditBasicInfo".
    String missingId = rootView.getResources().getResourceName(id);
    // Failure leaves bind only by this throw; the message is the fixed prefix followed by the
    // resource name, with no separator beyond the space already inside the prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
