/*
 * Turns the prepay detail layout into one object holding 25 typed text views plus the ScrollView
 * root. inflate creates the view tree and delegates to bind. bind resolves each text view by id in
 * field-name order and either stops at the first one it cannot find and throws, or builds the
 * instance through the private constructor. The instance holds only references, no values; the
 * texts on screen are whatever callers write into these views.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

/**
 * Holds one reference to each value view of fragment_prepay_detail, the views that
 * PrepayDetailFragment fills. The labels beside them have no ids and are not bound. Every field is
 * set once, in the constructor, and is never null, because bind builds no instance when any of
 * these views is absent.
 */
public final class FragmentPrepayDetailBinding implements ViewBinding {
  /**
   * Typed as ScrollView, unlike the ConstraintLayout roots of the other bindings here, so getRoot
   * gives ScrollView methods without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each field is filled from the R.id entry of the same name in bind. The field name therefore
   * tells which view in the layout it points to, and renaming an id in the layout means changing
   * the matching lookup and field.
   */
  @NonNull
  public final AppCompatTextView tvAutoPrepayEmiAmount;

  @NonNull
  public final AppCompatTextView tvEmiAmount;

  @NonNull
  public final AppCompatTextView tvEmiAutoPrepayAmount;

  @NonNull
  public final AppCompatTextView tvMonthTenurePercent;

  @NonNull
  public final AppCompatTextView tvMonthlyEmiAmount;

  @NonNull
  public final AppCompatTextView tvMonthlyEmiAmountWithPrepay;

  @NonNull
  public final AppCompatTextView tvPrepaytextAmount;

  @NonNull
  public final AppCompatTextView tvRoiAutoPayValue;

  @NonNull
  public final AppCompatTextView tvRoiValue;

  @NonNull
  public final AppCompatTextView tvSaveInterest;

  @NonNull
  public final AppCompatTextView tvSaveUptoValue;

  @NonNull
  public final AppCompatTextView tvTenureDifference;

  @NonNull
  public final AppCompatTextView tvTenureDifferencePercentage;

  @NonNull
  public final AppCompatTextView tvTotalAmount;

  @NonNull
  public final AppCompatTextView tvTotalAmountPaidPercent;

  @NonNull
  public final AppCompatTextView tvTotalAmountWithPrepay;

  @NonNull
  public final AppCompatTextView tvTotalAutoPrepayPaidAmount;

  @NonNull
  public final AppCompatTextView tvTotalEmiAmountPaid;

  @NonNull
  public final AppCompatTextView tvTotalEmiAmountWithPrepayPaid;

  @NonNull
  public final AppCompatTextView tvTotalEmiPaidPercent;

  @NonNull
  public final AppCompatTextView tvTotalInterestAmount;

  @NonNull
  public final AppCompatTextView tvTotalInterestPaidPercent;

  @NonNull
  public final AppCompatTextView tvTotalInterestWithPrepayAmount;

  @NonNull
  public final AppCompatTextView tvTotalTenure;

  @NonNull
  public final AppCompatTextView tvTotalTenureWithPrepay;

  /**
   * Private, so bind is the only way to build an instance, which keeps every field non-null.
   * Arguments are positional and all share a type. Swapping two of them here or in bind's call
   * still compiles and binds the wrong views.
   */
  private FragmentPrepayDetailBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView tvAutoPrepayEmiAmount, @NonNull AppCompatTextView tvEmiAmount,
      @NonNull AppCompatTextView tvEmiAutoPrepayAmount,
      @NonNull AppCompatTextView tvMonthTenurePercent,
      @NonNull AppCompatTextView tvMonthlyEmiAmount,
      @NonNull AppCompatTextView tvMonthlyEmiAmountWithPrepay,
      @NonNull AppCompatTextView tvPrepaytextAmount, @NonNull AppCompatTextView tvRoiAutoPayValue,
      @NonNull AppCompatTextView tvRoiValue, @NonNull AppCompatTextView tvSaveInterest,
      @NonNull AppCompatTextView tvSaveUptoValue, @NonNull AppCompatTextView tvTenureDifference,
      @NonNull AppCompatTextView tvTenureDifferencePercentage,
      @NonNull AppCompatTextView tvTotalAmount, @NonNull AppCompatTextView tvTotalAmountPaidPercent,
      @NonNull AppCompatTextView tvTotalAmountWithPrepay,
      @NonNull AppCompatTextView tvTotalAutoPrepayPaidAmount,
      @NonNull AppCompatTextView tvTotalEmiAmountPaid,
      @NonNull AppCompatTextView tvTotalEmiAmountWithPrepayPaid,
      @NonNull AppCompatTextView tvTotalEmiPaidPercent,
      @NonNull AppCompatTextView tvTotalInterestAmount,
      @NonNull AppCompatTextView tvTotalInterestPaidPercent,
      @NonNull AppCompatTextView tvTotalInterestWithPrepayAmount,
      @NonNull AppCompatTextView tvTotalTenure,
      @NonNull AppCompatTextView tvTotalTenureWithPrepay) {
    // Plain assignments. No view is read or changed, so building the object has no effect on the
    // view tree.
    this.rootView = rootView;
    this.tvAutoPrepayEmiAmount = tvAutoPrepayEmiAmount;
    this.tvEmiAmount = tvEmiAmount;
    this.tvEmiAutoPrepayAmount = tvEmiAutoPrepayAmount;
    this.tvMonthTenurePercent = tvMonthTenurePercent;
    this.tvMonthlyEmiAmount = tvMonthlyEmiAmount;
    this.tvMonthlyEmiAmountWithPrepay = tvMonthlyEmiAmountWithPrepay;
    this.tvPrepaytextAmount = tvPrepaytextAmount;
    this.tvRoiAutoPayValue = tvRoiAutoPayValue;
    this.tvRoiValue = tvRoiValue;
    this.tvSaveInterest = tvSaveInterest;
    this.tvSaveUptoValue = tvSaveUptoValue;
    this.tvTenureDifference = tvTenureDifference;
    this.tvTenureDifferencePercentage = tvTenureDifferencePercentage;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountPaidPercent = tvTotalAmountPaidPercent;
    this.tvTotalAmountWithPrepay = tvTotalAmountWithPrepay;
    this.tvTotalAutoPrepayPaidAmount = tvTotalAutoPrepayPaidAmount;
    this.tvTotalEmiAmountPaid = tvTotalEmiAmountPaid;
    this.tvTotalEmiAmountWithPrepayPaid = tvTotalEmiAmountWithPrepayPaid;
    this.tvTotalEmiPaidPercent = tvTotalEmiPaidPercent;
    this.tvTotalInterestAmount = tvTotalInterestAmount;
    this.tvTotalInterestPaidPercent = tvTotalInterestPaidPercent;
    this.tvTotalInterestWithPrepayAmount = tvTotalInterestWithPrepayAmount;
    this.tvTotalTenure = tvTotalTenure;
    this.tvTotalTenureWithPrepay = tvTotalTenureWithPrepay;
  }

  /**
   * Returns the same ScrollView object that bind received, not a copy, so changes made through it
   * show on screen.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * The root returned here has no parent, so the caller has to attach it before it can appear.
   */
  @NonNull
  public static FragmentPrepayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  /**
   * Both public inflate forms end in bind, so view checks and failures behave the same however the
   * binding was made.
   */
  @NonNull
  public static FragmentPrepayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching. With true the inflater would return
    // the parent, not the layout root that bind needs. Passing parent still lets the root's layout
    // params be resolved against it.
    View root = inflater.inflate(R.layout.fragment_prepay_detail, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root inflated by other code can also be bound here, provided it is a ScrollView whose
   * descendants carry all 25 ids. Nothing is cached, so each call repeats all the lookups.
   */
  @NonNull
  public static FragmentPrepayDetailBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it names the first missing view.
    // Later views are not checked, so one absent view can hide others.
    int id;
    // Worked case: if tvRoiValue and tvTotalTenure are both absent, the lookups pass
    // tvRoiAutoPayValue, break at tvRoiValue, and the message names tvRoiValue only. tvTotalTenure
    // is reported only on a later run, once tvRoiValue is present.
    missingId: {
      // Lookups follow the field names in character order, not the order of the views on screen.
      // Uppercase sorts before lowercase, so tvMonthTenurePercent comes before tvMonthlyEmiAmount.
      id = R.id.tvAutoPrepayEmiAmount;
      // findChildViewById searches beneath rootView. A view that carries this id but is not an
      // AppCompatTextView passes the null check below and then fails with ClassCastException on
      // this assignment, not with the missing-view message.
      AppCompatTextView tvAutoPrepayEmiAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoPrepayEmiAmount == null) {
        break missingId;
      }

      id = R.id.tvEmiAmount;
      AppCompatTextView tvEmiAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEmiAmount == null) {
        break missingId;
      }

      id = R.id.tvEmiAutoPrepayAmount;
      AppCompatTextView tvEmiAutoPrepayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEmiAutoPrepayAmount == null) {
        break missingId;
      }

      id = R.id.tvMonthTenurePercent;
      AppCompatTextView tvMonthTenurePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthTenurePercent == null) {
        break missingId;
      }

      id = R.id.tvMonthlyEmiAmount;
      AppCompatTextView tvMonthlyEmiAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyEmiAmount == null) {
        break missingId;
      }

      id = R.id.tvMonthlyEmiAmountWithPrepay;
      AppCompatTextView tvMonthlyEmiAmountWithPrepay = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyEmiAmountWithPrepay == null) {
        break missingId;
      }

      id = R.id.tvPrepaytextAmount;
      AppCompatTextView tvPrepaytextAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepaytextAmount == null) {
        break missingId;
      }

      id = R.id.tvRoiAutoPayValue;
      AppCompatTextView tvRoiAutoPayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRoiAutoPayValue == null) {
        break missingId;
      }

      id = R.id.tvRoiValue;
      AppCompatTextView tvRoiValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRoiValue == null) {
        break missingId;
      }

      id = R.id.tvSaveInterest;
      AppCompatTextView tvSaveInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveInterest == null) {
        break missingId;
      }

      id = R.id.tvSaveUptoValue;
      AppCompatTextView tvSaveUptoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveUptoValue == null) {
        break missingId;
      }

      id = R.id.tvTenureDifference;
      AppCompatTextView tvTenureDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvTenureDifference == null) {
        break missingId;
      }

      id = R.id.tvTenureDifferencePercentage;
      AppCompatTextView tvTenureDifferencePercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvTenureDifferencePercentage == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      AppCompatTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalAmountPaidPercent;
      AppCompatTextView tvTotalAmountPaidPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountPaidPercent == null) {
        break missingId;
      }

      id = R.id.tvTotalAmountWithPrepay;
      AppCompatTextView tvTotalAmountWithPrepay = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountWithPrepay == null) {
        break missingId;
      }

      id = R.id.tvTotalAutoPrepayPaidAmount;
      AppCompatTextView tvTotalAutoPrepayPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAutoPrepayPaidAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalEmiAmountPaid;
      AppCompatTextView tvTotalEmiAmountPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalEmiAmountPaid == null) {
        break missingId;
      }

      id = R.id.tvTotalEmiAmountWithPrepayPaid;
      AppCompatTextView tvTotalEmiAmountWithPrepayPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalEmiAmountWithPrepayPaid == null) {
        break missingId;
      }

      id = R.id.tvTotalEmiPaidPercent;
      AppCompatTextView tvTotalEmiPaidPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalEmiPaidPercent == null) {
        break missingId;
      }

      id = R.id.tvTotalInterestAmount;
      AppCompatTextView tvTotalInterestAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInterestAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalInterestPaidPercent;
      AppCompatTextView tvTotalInterestPaidPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInterestPaidPercent == null) {
        break missingId;
      }

      id = R.id.tvTotalInterestWithPrepayAmount;
      AppCompatTextView tvTotalInterestWithPrepayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInterestWithPrepayAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalTenure;
      AppCompatTextView tvTotalTenure = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTenure == null) {
        break missingId;
      }

      // This is the last of the 25 checks, so reaching the return below means no lookup came back
      // null.
      id = R.id.tvTotalTenureWithPrepay;
      AppCompatTextView tvTotalTenureWithPrepay = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTenureWithPrepay == null) {
        break missingId;
      }

      // The layout root must be a ScrollView, or this cast throws ClassCastException.
      return new FragmentPrepayDetailBinding((ScrollView) rootView, tvAutoPrepayEmiAmount,
          tvEmiAmount, tvEmiAutoPrepayAmount, tvMonthTenurePercent, tvMonthlyEmiAmount,
          tvMonthlyEmiAmountWithPrepay, tvPrepaytextAmount, tvRoiAutoPayValue, tvRoiValue,
          tvSaveInterest, tvSaveUptoValue, tvTenureDifference, tvTenureDifferencePercentage,
          tvTotalAmount, tvTotalAmountPaidPercent, tvTotalAmountWithPrepay,
          tvTotalAutoPrepayPaidAmount, tvTotalEmiAmountPaid, tvTotalEmiAmountWithPrepayPaid,
          tvTotalEmiPaidPercent, tvTotalInterestAmount, tvTotalInterestPaidPercent,
          tvTotalInterestWithPrepayAmount, tvTotalTenure, tvTotalTenureWithPrepay);
    }
    // The numeric id from the failed step is mapped back to its resource name so the message
    // identifies the view, for example one ending in id/tvRoiValue in the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view fails here, at bind time, rather than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
