/*
 * Collects the views of the receipt-success layout into typed fields so callers can reach each
 * child without repeated lookups. Callers use inflate, which inflates
 * R.layout.fragment_generate_receipt_success and passes the root to bind, or they call bind
 * directly on a view that is already inflated. bind finds each child by ID, casts the root to
 * ConstraintLayout and hands everything to the private constructor, so every field is set once and
 * is non-null after that. getRoot returns that root view so it can be displayed.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dortavo.rmmanagement.R;

/**
 * Instances come only from bind, which checks all fourteen child views before any object is built.
 */
public final class FragmentGenerateReceiptSuccessBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts it to ConstraintLayout, so a root of any other view type fails
   * there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView cvCancel;

  @NonNull
  public final AppCompatTextView tvPaymentDatetime;

  @NonNull
  public final AppCompatTextView tvPaymentDatetimeHelper;

  @NonNull
  public final AppCompatTextView tvPaymentDetail;

  @NonNull
  public final AppCompatTextView tvPaymentId;

  @NonNull
  public final AppCompatTextView tvPaymentIdHelper;

  @NonNull
  public final AppCompatTextView tvPaymentNature;

  @NonNull
  public final AppCompatTextView tvPaymentNatureHelper;

  @NonNull
  public final AppCompatTextView tvReceiptGenerated;

  @NonNull
  public final AppCompatTextView tvReceiptId;

  @NonNull
  public final AppCompatTextView tvReceiptIdHelper;

  @NonNull
  public final AppCompatTextView tvReceiptNumber;

  @NonNull
  public final AppCompatTextView tvReceiptNumberHelper;

  /**
   * Private so that the non-null guarantee on every field rests on bind having found each view
   * first.
   */
  private FragmentGenerateReceiptSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView cvCancel,
      @NonNull AppCompatTextView tvPaymentDatetime,
      @NonNull AppCompatTextView tvPaymentDatetimeHelper,
      @NonNull AppCompatTextView tvPaymentDetail, @NonNull AppCompatTextView tvPaymentId,
      @NonNull AppCompatTextView tvPaymentIdHelper, @NonNull AppCompatTextView tvPaymentNature,
      @NonNull AppCompatTextView tvPaymentNatureHelper,
      @NonNull AppCompatTextView tvReceiptGenerated, @NonNull AppCompatTextView tvReceiptId,
      @NonNull AppCompatTextView tvReceiptIdHelper, @NonNull AppCompatTextView tvReceiptNumber,
      @NonNull AppCompatTextView tvReceiptNumberHelper) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.cvCancel = cvCancel;
    this.tvPaymentDatetime = tvPaymentDatetime;
    this.tvPaymentDatetimeHelper = tvPaymentDatetimeHelper;
    this.tvPaymentDetail = tvPaymentDetail;
    this.tvPaymentId = tvPaymentId;
    this.tvPaymentIdHelper = tvPaymentIdHelper;
    this.tvPaymentNature = tvPaymentNature;
    this.tvPaymentNatureHelper = tvPaymentNatureHelper;
    this.tvReceiptGenerated = tvReceiptGenerated;
    this.tvReceiptId = tvReceiptId;
    this.tvReceiptIdHelper = tvReceiptIdHelper;
    this.tvReceiptNumber = tvReceiptNumber;
    this.tvReceiptNumberHelper = tvReceiptNumberHelper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, which is what a fragment or activity should
    // display.
    return rootView;
  }

  @NonNull
  public static FragmentGenerateReceiptSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must add the returned root to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenerateReceiptSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because attaching here would make inflate return
    // the parent instead of the layout root that bind needs; parent still supplies layout params
    // when given.
    View root = inflater.inflate(R.layout.fragment_generate_receipt_success, parent, false);
    // Attaching is done by hand afterwards, so attachToParent set to true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenerateReceiptSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return, so code after the
    // block runs only when a view is missing.
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID of the view that
      // was not found.
      id = R.id.animationView;
      // Looks for a descendant of rootView with this ID; a null result means the layout lacks the
      // view or it has another ID.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.cvCancel;
      ImageView cvCancel = ViewBindings.findChildViewById(rootView, id);
      if (cvCancel == null) {
        break missingId;
      }

      id = R.id.tvPaymentDatetime;
      AppCompatTextView tvPaymentDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDatetime == null) {
        break missingId;
      }

      id = R.id.tvPaymentDatetimeHelper;
      AppCompatTextView tvPaymentDatetimeHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDatetimeHelper == null) {
        break missingId;
      }

      id = R.id.tvPaymentDetail;
      AppCompatTextView tvPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDetail == null) {
        break missingId;
      }

      id = R.id.tvPaymentId;
      AppCompatTextView tvPaymentId = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentId == null) {
        break missingId;
      }

      id = R.id.tvPaymentIdHelper;
      AppCompatTextView tvPaymentIdHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentIdHelper == null) {
        break missingId;
      }

      id = R.id.tvPaymentNature;
      AppCompatTextView tvPaymentNature = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentNature == null) {
        break missingId;
      }

      id = R.id.tvPaymentNatureHelper;
      AppCompatTextView tvPaymentNatureHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentNatureHelper == null) {
        break missingId;
      }

      id = R.id.tvReceiptGenerated;
      AppCompatTextView tvReceiptGenerated = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptGenerated == null) {
        break missingId;
      }

      id = R.id.tvReceiptId;
      AppCompatTextView tvReceiptId = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptId == null) {
        break missingId;
      }

      id = R.id.tvReceiptIdHelper;
      AppCompatTextView tvReceiptIdHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptIdHelper == null) {
        break missingId;
      }

      id = R.id.tvReceiptNumber;
      AppCompatTextView tvReceiptNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptNumber == null) {
        break missingId;
      }

      id = R.id.tvReceiptNumberHelper;
      AppCompatTextView tvReceiptNumberHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptNumberHelper == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed, so no partly bound instance is ever
      // built.
      return new FragmentGenerateReceiptSuccessBinding((ConstraintLayout) rootView, animationView,
          cvCancel, tvPaymentDatetime, tvPaymentDatetimeHelper, tvPaymentDetail, tvPaymentId,
          tvPaymentIdHelper, tvPaymentNature, tvPaymentNatureHelper, tvReceiptGenerated,
          tvReceiptId, tvReceiptIdHelper, tvReceiptNumber, tvReceiptNumberHelper);
    }
    // Turns the numeric ID into its resource name, of the form package:id/entry, so the message
    // names the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a layout that lacks a required view fails at binding
    // time rather than later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
