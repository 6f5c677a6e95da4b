/*
 * Binds the nine views of the calculator selection layout (three cards, three images and three
 * text views) to final fields, so callers can reach them without doing their own lookups. Callers
 * get an instance only through inflate or bind. Inflate builds the view tree from the layout
 * resource and passes its root to bind. Bind looks up each child by ID, throws a
 * NullPointerException naming the first ID it cannot find, and otherwise hands every view to the
 * private constructor. The root must be a ConstraintLayout, because bind casts it to one.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class FragmentCalculatorSelectionBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot, which returns it as the ConstraintLayout
   * type rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvEligibilityCalculator;

  @NonNull
  public final CardView cvEmiCalculator;

  @NonNull
  public final CardView cvPrepayCalculator;

  @NonNull
  public final ImageView ivEligibility;

  @NonNull
  public final ImageView ivEmi;

  @NonNull
  public final ImageView ivPrepay;

  @NonNull
  public final AppCompatTextView tvEligibilityCalculator;

  @NonNull
  public final AppCompatTextView tvEmiCalculator;

  @NonNull
  public final AppCompatTextView tvPrepayCalculator;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked that
   * each argument is non-null.
   */
  private FragmentCalculatorSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvEligibilityCalculator, @NonNull CardView cvEmiCalculator,
      @NonNull CardView cvPrepayCalculator, @NonNull ImageView ivEligibility,
      @NonNull ImageView ivEmi, @NonNull ImageView ivPrepay,
      @NonNull AppCompatTextView tvEligibilityCalculator,
      @NonNull AppCompatTextView tvEmiCalculator, @NonNull AppCompatTextView tvPrepayCalculator) {
    this.rootView = rootView;
    this.cvEligibilityCalculator = cvEligibilityCalculator;
    this.cvEmiCalculator = cvEmiCalculator;
    this.cvPrepayCalculator = cvPrepayCalculator;
    this.ivEligibility = ivEligibility;
    this.ivEmi = ivEmi;
    this.ivPrepay = ivPrepay;
    this.tvEligibilityCalculator = tvEligibilityCalculator;
    this.tvEmiCalculator = tvEmiCalculator;
    this.tvPrepayCalculator = tvPrepayCalculator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalculatorSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is inflated without a parent's layout params and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalculatorSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so that parent
    // only supplies layout params here and the attach happens below. When attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_calculator_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalculatorSelectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported after the block.
    int id;
    missingId: {
      // Lookups run in field order, which decides the reported ID when several views are missing.
      // For example, if both tvEmiCalculator and tvPrepayCalculator are absent, the lookups pass
      // through tvEligibilityCalculator, stop at tvEmiCalculator with id still holding its value,
      // and never check tvPrepayCalculator.
      id = R.id.cvEligibilityCalculator;
      CardView cvEligibilityCalculator = ViewBindings.findChildViewById(rootView, id);
      if (cvEligibilityCalculator == null) {
        break missingId;
      }

      id = R.id.cvEmiCalculator;
      CardView cvEmiCalculator = ViewBindings.findChildViewById(rootView, id);
      if (cvEmiCalculator == null) {
        break missingId;
      }

      id = R.id.cvPrepayCalculator;
      CardView cvPrepayCalculator = ViewBindings.findChildViewById(rootView, id);
      if (cvPrepayCalculator == null) {
        break missingId;
      }

      id = R.id.ivEligibility;
      ImageView ivEligibility = ViewBindings.findChildViewById(rootView, id);
      if (ivEligibility == null) {
        break missingId;
      }

      id = R.id.ivEmi;
      ImageView ivEmi = ViewBindings.findChildViewById(rootView, id);
      if (ivEmi == null) {
        break missingId;
      }

      id = R.id.ivPrepay;
      ImageView ivPrepay = ViewBindings.findChildViewById(rootView, id);
      if (ivPrepay == null) {
        break missingId;
      }

      id = R.id.tvEligibilityCalculator;
      AppCompatTextView tvEligibilityCalculator = ViewBindings.findChildViewById(rootView, id);
      if (tvEligibilityCalculator == null) {
        break missingId;
      }

      id = R.id.tvEmiCalculator;
      AppCompatTextView tvEmiCalculator = ViewBindings.findChildViewById(rootView, id);
      if (tvEmiCalculator == null) {
        break missingId;
      }

      id = R.id.tvPrepayCalculator;
      AppCompatTextView tvPrepayCalculator = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepayCalculator == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. A root that is not a ConstraintLayout
      // fails here with a ClassCastException instead of the missing-view error.
      return new FragmentCalculatorSelectionBinding((ConstraintLayout) rootView,
          cvEligibilityCalculator, cvEmiCalculator, cvPrepayCalculator, ivEligibility, ivEmi,
          ivPrepay, tvEligibilityCalculator, tvEmiCalculator, tvPrepayCalculator);
    }
    // Turns the numeric ID left by the failed lookup into its full resource name, so the message
    // shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
