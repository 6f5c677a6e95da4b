/*
 * Gives typed, final references to the root and the 43 child views of the fragment_calculator
 * layout, so callers never look views up by ID themselves. Either inflate overload inflates the
 * layout resource, attaches the root to a parent only when asked, and passes the root to bind.
 * bind searches the root for every required ID in a fixed order. If all are found it builds the
 * binding through the private constructor, and if any is missing it throws before any instance
 * exists. The only state is the final fields, each written once in the constructor.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dortavo.rmmanagement.R;

/**
 * Instances come only from bind, directly or through inflate, so every field is non-null and fixed
 * for the instance's life; a new binding is needed for each new view hierarchy.
 */
public final class FragmentCalculatorBinding implements ViewBinding {
  /**
   * The top view of the layout, exposed only through getRoot; bind casts the view it receives to
   * ConstraintLayout, so this type must match the layout's root element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the descendant whose ID has the same name as the field, found in
   * bind; the declared type is the type the lookup is cast to there.
   */
  @NonNull
  public final ConstraintLayout clAutoPrepay;

  @NonNull
  public final ConstraintLayout clLoanAmount;

  @NonNull
  public final ConstraintLayout clRateOfInterest;

  @NonNull
  public final ConstraintLayout clTenure;

  @NonNull
  public final MaterialCardView cvMainContainer;

  @NonNull
  public final TextInputEditText etLoanAmountData;

  @NonNull
  public final TextInputEditText etRateOfInterestData;

  @NonNull
  public final TextInputEditText etTenureData;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final MaterialButton mbViewDetails;

  @NonNull
  public final Slider sliderAutoPrepay;

  @NonNull
  public final Slider sliderLoanAmount;

  @NonNull
  public final Slider sliderRateOfInterest;

  @NonNull
  public final Slider sliderTenure;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final AppCompatTextView textView8;

  @NonNull
  public final AppCompatTextView tv10Lakh;

  @NonNull
  public final AppCompatTextView tv1Lakh;

  @NonNull
  public final AppCompatTextView tv1Year;

  @NonNull
  public final AppCompatTextView tv20Year;

  @NonNull
  public final AppCompatTextView tvAutoPrepay;

  @NonNull
  public final AppCompatTextView tvAutoPrepayAmount;

  @NonNull
  public final AppCompatTextView tvEmi;

  @NonNull
  public final AppCompatTextView tvEndOfAutoPrepay;

  @NonNull
  public final AppCompatTextView tvEndOfRoi;

  @NonNull
  public final AppCompatTextView tvLoanAmount;

  /**
   * Despite its tv prefix this holds a TextInputLayout, not a text view; the same holds for
   * tvRateofInterestData and tvTenureData.
   */
  @NonNull
  public final TextInputLayout tvLoanAmountData;

  @NonNull
  public final AppCompatTextView tvRateOfInterest;

  /**
   * The lowercase "of" matches the layout ID R.id.tvRateofInterestData used in bind; renaming the
   * field alone leaves the lookup on the old ID.
   */
  @NonNull
  public final TextInputLayout tvRateofInterestData;

  @NonNull
  public final AppCompatTextView tvStartOfAutoPrepay;

  @NonNull
  public final AppCompatTextView tvStartOfRoi;

  @NonNull
  public final AppCompatTextView tvTenure;

  @NonNull
  public final TextInputLayout tvTenureData;

  @NonNull
  public final AppCompatTextView tvTenureEmi;

  @NonNull
  public final AppCompatTextView tvTenureEmiValue;

  @NonNull
  public final AppCompatTextView tvYouSave;

  @NonNull
  public final AppCompatTextView tvYouSaveAmount;

  /**
   * Private, so the null checks in bind are the only path to an instance; parameters follow field
   * order, and bind must pass arguments in exactly this order.
   */
  private FragmentCalculatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAutoPrepay, @NonNull ConstraintLayout clLoanAmount,
      @NonNull ConstraintLayout clRateOfInterest, @NonNull ConstraintLayout clTenure,
      @NonNull MaterialCardView cvMainContainer, @NonNull TextInputEditText etLoanAmountData,
      @NonNull TextInputEditText etRateOfInterestData, @NonNull TextInputEditText etTenureData,
      @NonNull ImageView imageView1, @NonNull MaterialButton mbViewDetails,
      @NonNull Slider sliderAutoPrepay, @NonNull Slider sliderLoanAmount,
      @NonNull Slider sliderRateOfInterest, @NonNull Slider sliderTenure,
      @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView2,
      @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView textView4,
      @NonNull AppCompatTextView textView5, @NonNull AppCompatTextView textView6,
      @NonNull AppCompatTextView textView7, @NonNull AppCompatTextView textView8,
      @NonNull AppCompatTextView tv10Lakh, @NonNull AppCompatTextView tv1Lakh,
      @NonNull AppCompatTextView tv1Year, @NonNull AppCompatTextView tv20Year,
      @NonNull AppCompatTextView tvAutoPrepay, @NonNull AppCompatTextView tvAutoPrepayAmount,
      @NonNull AppCompatTextView tvEmi, @NonNull AppCompatTextView tvEndOfAutoPrepay,
      @NonNull AppCompatTextView tvEndOfRoi, @NonNull AppCompatTextView tvLoanAmount,
      @NonNull TextInputLayout tvLoanAmountData, @NonNull AppCompatTextView tvRateOfInterest,
      @NonNull TextInputLayout tvRateofInterestData, @NonNull AppCompatTextView tvStartOfAutoPrepay,
      @NonNull AppCompatTextView tvStartOfRoi, @NonNull AppCompatTextView tvTenure,
      @NonNull TextInputLayout tvTenureData, @NonNull AppCompatTextView tvTenureEmi,
      @NonNull AppCompatTextView tvTenureEmiValue, @NonNull AppCompatTextView tvYouSave,
      @NonNull AppCompatTextView tvYouSaveAmount) {
    // Many parameters share a type, such as the AppCompatTextView ones, so swapping two arguments
    // or assignments still compiles but silently binds the wrong views; keep bind's call, this
    // list and these assignments aligned.
    this.rootView = rootView;
    this.clAutoPrepay = clAutoPrepay;
    this.clLoanAmount = clLoanAmount;
    this.clRateOfInterest = clRateOfInterest;
    this.clTenure = clTenure;
    this.cvMainContainer = cvMainContainer;
    this.etLoanAmountData = etLoanAmountData;
    this.etRateOfInterestData = etRateOfInterestData;
    this.etTenureData = etTenureData;
    this.imageView1 = imageView1;
    this.mbViewDetails = mbViewDetails;
    this.sliderAutoPrepay = sliderAutoPrepay;
    this.sliderLoanAmount = sliderLoanAmount;
    this.sliderRateOfInterest = sliderRateOfInterest;
    this.sliderTenure = sliderTenure;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.tv10Lakh = tv10Lakh;
    this.tv1Lakh = tv1Lakh;
    this.tv1Year = tv1Year;
    this.tv20Year = tv20Year;
    this.tvAutoPrepay = tvAutoPrepay;
    this.tvAutoPrepayAmount = tvAutoPrepayAmount;
    this.tvEmi = tvEmi;
    this.tvEndOfAutoPrepay = tvEndOfAutoPrepay;
    this.tvEndOfRoi = tvEndOfRoi;
    this.tvLoanAmount = tvLoanAmount;
    this.tvLoanAmountData = tvLoanAmountData;
    this.tvRateOfInterest = tvRateOfInterest;
    this.tvRateofInterestData = tvRateofInterestData;
    this.tvStartOfAutoPrepay = tvStartOfAutoPrepay;
    this.tvStartOfRoi = tvStartOfRoi;
    this.tvTenure = tvTenure;
    this.tvTenureData = tvTenureData;
    this.tvTenureEmi = tvTenureEmi;
    this.tvTenureEmiValue = tvTenureEmiValue;
    this.tvYouSave = tvYouSave;
    this.tvYouSaveAmount = tvYouSaveAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was given to bind, which satisfies ViewBinding and is what a
    // fragment would return as its content view.
    return rootView;
  }

  @NonNull
  public static FragmentCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so layout_
    // attributes on the root element are not applied until the root is later added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach the view itself; passing parent here only lets it
    // create layout params suited to that parent, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_calculator, parent, false);
    // When attachToParent is true, parent must be non-null, since parent.addView would otherwise
    // throw a NullPointerException after inflation.
    if (attachToParent) {
      // Appends the root as the parent's last child, using the layout params created during
      // inflation.
      parent.addView(root);
    }
    // bind runs on the root itself in both cases, never on parent, so lookups are scoped to this
    // layout's views.
    return bind(root);
  }

  @NonNull
  public static FragmentCalculatorBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its ID kept in id for the error below.
    int id;
    // Worked case: if every view before tvEmi is present but tvEmi is absent, id holds R.id.tvEmi
    // when the break runs, so the error names that ID and the later IDs are never looked up.
    missingId: {
      // Only the first missing ID in this order is reported; with several missing views, fixing
      // one can expose the next on the following run.
      id = R.id.clAutoPrepay;
      // The lookup's generic result is cast to the declared local type, so a view that exists
      // under this ID but has another class fails with a ClassCastException here rather than
      // taking the missing-ID path.
      ConstraintLayout clAutoPrepay = ViewBindings.findChildViewById(rootView, id);
      if (clAutoPrepay == null) {
        break missingId;
      }

      id = R.id.clLoanAmount;
      ConstraintLayout clLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (clLoanAmount == null) {
        break missingId;
      }

      id = R.id.clRateOfInterest;
      ConstraintLayout clRateOfInterest = ViewBindings.findChildViewById(rootView, id);
      if (clRateOfInterest == null) {
        break missingId;
      }

      id = R.id.clTenure;
      ConstraintLayout clTenure = ViewBindings.findChildViewById(rootView, id);
      if (clTenure == null) {
        break missingId;
      }

      id = R.id.cvMainContainer;
      MaterialCardView cvMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvMainContainer == null) {
        break missingId;
      }

      id = R.id.etLoanAmountData;
      TextInputEditText etLoanAmountData = ViewBindings.findChildViewById(rootView, id);
      if (etLoanAmountData == null) {
        break missingId;
      }

      id = R.id.etRateOfInterestData;
      TextInputEditText etRateOfInterestData = ViewBindings.findChildViewById(rootView, id);
      if (etRateOfInterestData == null) {
        break missingId;
      }

      id = R.id.etTenureData;
      TextInputEditText etTenureData = ViewBindings.findChildViewById(rootView, id);
      if (etTenureData == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      // Also cast to the declared type; a plain Button under this ID would fail the cast to
      // MaterialButton.
      id = R.id.mbViewDetails;
      MaterialButton mbViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (mbViewDetails == null) {
        break missingId;
      }

      // Lookups from here on cast to Slider, so a view of another class with one of these IDs
      // fails the cast rather than taking the missing-ID path.
      id = R.id.sliderAutoPrepay;
      Slider sliderAutoPrepay = ViewBindings.findChildViewById(rootView, id);
      if (sliderAutoPrepay == null) {
        break missingId;
      }

      id = R.id.sliderLoanAmount;
      Slider sliderLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (sliderLoanAmount == null) {
        break missingId;
      }

      id = R.id.sliderRateOfInterest;
      Slider sliderRateOfInterest = ViewBindings.findChildViewById(rootView, id);
      if (sliderRateOfInterest == null) {
        break missingId;
      }

      id = R.id.sliderTenure;
      Slider sliderTenure = ViewBindings.findChildViewById(rootView, id);
      if (sliderTenure == null) {
        break missingId;
      }

      // The textView IDs use bare numeric suffixes; their order here follows the field order, not
      // any order on screen.
      id = R.id.textView1;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      AppCompatTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv10Lakh;
      AppCompatTextView tv10Lakh = ViewBindings.findChildViewById(rootView, id);
      if (tv10Lakh == null) {
        break missingId;
      }

      id = R.id.tv1Lakh;
      AppCompatTextView tv1Lakh = ViewBindings.findChildViewById(rootView, id);
      if (tv1Lakh == null) {
        break missingId;
      }

      id = R.id.tv1Year;
      AppCompatTextView tv1Year = ViewBindings.findChildViewById(rootView, id);
      if (tv1Year == null) {
        break missingId;
      }

      id = R.id.tv20Year;
      AppCompatTextView tv20Year = ViewBindings.findChildViewById(rootView, id);
      if (tv20Year == null) {
        break missingId;
      }

      id = R.id.tvAutoPrepay;
      AppCompatTextView tvAutoPrepay = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoPrepay == null) {
        break missingId;
      }

      id = R.id.tvAutoPrepayAmount;
      AppCompatTextView tvAutoPrepayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoPrepayAmount == null) {
        break missingId;
      }

      id = R.id.tvEmi;
      AppCompatTextView tvEmi = ViewBindings.findChildViewById(rootView, id);
      if (tvEmi == null) {
        break missingId;
      }

      id = R.id.tvEndOfAutoPrepay;
      AppCompatTextView tvEndOfAutoPrepay = ViewBindings.findChildViewById(rootView, id);
      if (tvEndOfAutoPrepay == null) {
        break missingId;
      }

      id = R.id.tvEndOfRoi;
      AppCompatTextView tvEndOfRoi = ViewBindings.findChildViewById(rootView, id);
      if (tvEndOfRoi == null) {
        break missingId;
      }

      id = R.id.tvLoanAmount;
      AppCompatTextView tvLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanAmount == null) {
        break missingId;
      }

      // Looked up as TextInputLayout, so this ID must sit on the text input container in the
      // layout and not on its inner edit text, which uses etLoanAmountData.
      id = R.id.tvLoanAmountData;
      TextInputLayout tvLoanAmountData = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanAmountData == null) {
        break missingId;
      }

      id = R.id.tvRateOfInterest;
      AppCompatTextView tvRateOfInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvRateOfInterest == null) {
        break missingId;
      }

      id = R.id.tvRateofInterestData;
      TextInputLayout tvRateofInterestData = ViewBindings.findChildViewById(rootView, id);
      if (tvRateofInterestData == null) {
        break missingId;
      }

      id = R.id.tvStartOfAutoPrepay;
      AppCompatTextView tvStartOfAutoPrepay = ViewBindings.findChildViewById(rootView, id);
      if (tvStartOfAutoPrepay == null) {
        break missingId;
      }

      id = R.id.tvStartOfRoi;
      AppCompatTextView tvStartOfRoi = ViewBindings.findChildViewById(rootView, id);
      if (tvStartOfRoi == null) {
        break missingId;
      }

      id = R.id.tvTenure;
      AppCompatTextView tvTenure = ViewBindings.findChildViewById(rootView, id);
      if (tvTenure == null) {
        break missingId;
      }

      // Like the other two Data lookups, this expects a TextInputLayout, separate from the
      // TextInputEditText found under etTenureData.
      id = R.id.tvTenureData;
      TextInputLayout tvTenureData = ViewBindings.findChildViewById(rootView, id);
      if (tvTenureData == null) {
        break missingId;
      }

      id = R.id.tvTenureEmi;
      AppCompatTextView tvTenureEmi = ViewBindings.findChildViewById(rootView, id);
      if (tvTenureEmi == null) {
        break missingId;
      }

      id = R.id.tvTenureEmiValue;
      AppCompatTextView tvTenureEmiValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTenureEmiValue == null) {
        break missingId;
      }

      id = R.id.tvYouSave;
      AppCompatTextView tvYouSave = ViewBindings.findChildViewById(rootView, id);
      if (tvYouSave == null) {
        break missingId;
      }

      id = R.id.tvYouSaveAmount;
      AppCompatTextView tvYouSaveAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvYouSaveAmount == null) {
        break missingId;
      }

      // Reached only when all 43 lookups succeeded; the cast of rootView throws ClassCastException
      // if the layout's root element is not a ConstraintLayout.
      return new FragmentCalculatorBinding((ConstraintLayout) rootView, clAutoPrepay, clLoanAmount,
          clRateOfInterest, clTenure, cvMainContainer, etLoanAmountData, etRateOfInterestData,
          etTenureData, imageView1, mbViewDetails, sliderAutoPrepay, sliderLoanAmount,
          sliderRateOfInterest, sliderTenure, textView1, textView2, textView3, textView4, textView5,
          textView6, textView7, textView8, tv10Lakh, tv1Lakh, tv1Year, tv20Year, tvAutoPrepay,
          tvAutoPrepayAmount, tvEmi, tvEndOfAutoPrepay, tvEndOfRoi, tvLoanAmount, tvLoanAmountData,
          tvRateOfInterest, tvRateofInterestData, tvStartOfAutoPrepay, tvStartOfRoi, tvTenure,
          tvTenureData, tvTenureEmi, tvTenureEmiValue, tvYouSave, tvYouSaveAmount);
    }
    // Reached only through a break, so id is always the ID that failed; getResourceName turns it
    // into the full resource name string, and throws Resources.NotFoundException for an ID the
    // resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so a layout missing a required
    // view fails at bind time instead of later when a caller uses the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
