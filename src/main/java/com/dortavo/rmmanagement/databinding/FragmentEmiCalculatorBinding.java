/*
 * Gives typed access to the views of the fragment_emi_calculator layout: two inner
 * ConstraintLayouts, a card, three text-entry fields with their TextInputLayouts, three sliders
 * and many text labels. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an already inflated root straight to bind. bind
 * looks up each required view by id in a fixed order and throws on the first one that is absent.
 * When all are found it hands them to the private constructor, which stores them in final fields.
 * getRoot then returns the ConstraintLayout at the top of the tree.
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
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dortavo.rmmanagement.R;

/**
 * Instances come only from bind, because the constructor is private, and every field is final. A
 * binding therefore stays tied to the one view tree it was built from; inflating again produces a
 * new binding rather than updating this one.
 */
public final class FragmentEmiCalculatorBinding implements ViewBinding {
  /**
   * The top view of the layout, kept private and reached only through getRoot, as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both inner ConstraintLayouts are required even though nothing in this class reads them; bind
   * fails if either id is absent from the layout.
   */
  @NonNull
  public final ConstraintLayout clLoanAmount;

  @NonNull
  public final ConstraintLayout clTenure;

  @NonNull
  public final MaterialCardView cvEmiMainContainer;

  /**
   * The editable loan-amount field. Its TextInputLayout is held separately in tvLoanAmountData,
   * and each is found by its own id.
   */
  @NonNull
  public final TextInputEditText etLoanAmountData;

  @NonNull
  public final TextInputEditText etRateOfInterestData;

  @NonNull
  public final TextInputEditText etTenureData;

  /**
   * The three sliders and the three edit texts are independent references. Nothing in this class
   * keeps a slider's value in step with its text field, so any syncing must be wired by the code
   * that uses the binding.
   */
  @NonNull
  public final Slider sliderLoanAmount;

  @NonNull
  public final Slider sliderRateOfInterest;

  @NonNull
  public final Slider sliderTenure;

  /**
   * textView1 through textView6 are bound only by id. Each must still exist in the layout, or bind
   * throws.
   */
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
  public final AppCompatTextView tv10Lakh;

  @NonNull
  public final AppCompatTextView tv1Lakh;

  @NonNull
  public final AppCompatTextView tv1Year;

  @NonNull
  public final AppCompatTextView tv20Year;

  @NonNull
  public final AppCompatTextView tvEndOfRoi;

  @NonNull
  public final AppCompatTextView tvEstimatedEmi;

  /**
   * A plain text view. The binding holds no computed amount, so whatever it shows is set by the
   * code that uses the binding.
   */
  @NonNull
  public final AppCompatTextView tvEstimatedEmiAmount;

  @NonNull
  public final AppCompatTextView tvLoanAmount;

  /**
   * Despite its tv prefix, this is a TextInputLayout, not a text view.
   */
  @NonNull
  public final TextInputLayout tvLoanAmountData;

  @NonNull
  public final AppCompatTextView tvRateOfInterest;

  /**
   * Spelled with a lower-case "of", unlike etRateOfInterestData, because binding field names
   * follow the layout ids. Renaming this field therefore means renaming R.id.tvRateofInterestData
   * in the layout.
   */
  @NonNull
  public final TextInputLayout tvRateofInterestData;

  @NonNull
  public final AppCompatTextView tvStartOfRoi;

  @NonNull
  public final AppCompatTextView tvTenure;

  @NonNull
  public final TextInputLayout tvTenureData;

  private FragmentEmiCalculatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLoanAmount, @NonNull ConstraintLayout clTenure,
      @NonNull MaterialCardView cvEmiMainContainer, @NonNull TextInputEditText etLoanAmountData,
      @NonNull TextInputEditText etRateOfInterestData, @NonNull TextInputEditText etTenureData,
      @NonNull Slider sliderLoanAmount, @NonNull Slider sliderRateOfInterest,
      @NonNull Slider sliderTenure, @NonNull AppCompatTextView textView1,
      @NonNull AppCompatTextView textView2, @NonNull AppCompatTextView textView3,
      @NonNull AppCompatTextView textView4, @NonNull AppCompatTextView textView5,
      @NonNull AppCompatTextView textView6, @NonNull AppCompatTextView tv10Lakh,
      @NonNull AppCompatTextView tv1Lakh, @NonNull AppCompatTextView tv1Year,
      @NonNull AppCompatTextView tv20Year, @NonNull AppCompatTextView tvEndOfRoi,
      @NonNull AppCompatTextView tvEstimatedEmi, @NonNull AppCompatTextView tvEstimatedEmiAmount,
      @NonNull AppCompatTextView tvLoanAmount, @NonNull TextInputLayout tvLoanAmountData,
      @NonNull AppCompatTextView tvRateOfInterest, @NonNull TextInputLayout tvRateofInterestData,
      @NonNull AppCompatTextView tvStartOfRoi, @NonNull AppCompatTextView tvTenure,
      @NonNull TextInputLayout tvTenureData) {
    // rootView arrives already cast to ConstraintLayout by bind.
    this.rootView = rootView;
    this.clLoanAmount = clLoanAmount;
    this.clTenure = clTenure;
    this.cvEmiMainContainer = cvEmiMainContainer;
    this.etLoanAmountData = etLoanAmountData;
    this.etRateOfInterestData = etRateOfInterestData;
    this.etTenureData = etTenureData;
    this.sliderLoanAmount = sliderLoanAmount;
    this.sliderRateOfInterest = sliderRateOfInterest;
    this.sliderTenure = sliderTenure;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.tv10Lakh = tv10Lakh;
    this.tv1Lakh = tv1Lakh;
    this.tv1Year = tv1Year;
    this.tv20Year = tv20Year;
    this.tvEndOfRoi = tvEndOfRoi;
    this.tvEstimatedEmi = tvEstimatedEmi;
    this.tvEstimatedEmiAmount = tvEstimatedEmiAmount;
    this.tvLoanAmount = tvLoanAmount;
    this.tvLoanAmountData = tvLoanAmountData;
    this.tvRateOfInterest = tvRateOfInterest;
    this.tvRateofInterestData = tvRateofInterestData;
    this.tvStartOfRoi = tvStartOfRoi;
    this.tvTenure = tvTenure;
    this.tvTenureData = tvTenureData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout on every call, the one that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentEmiCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are not turned into layout
    // params, because LayoutInflater needs a parent to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmiCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. attachToRoot stays false
    // so that inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_emi_calculator, parent, false);
    // Attaching by hand keeps the returned view the layout root. When attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths share bind's lookups and its failure behaviour.
    return bind(root);
  }

  @NonNull
  public static FragmentEmiCalculatorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed check breaks out of this labelled block, skipping the constructor call and
    // falling through to the throw below. id is assigned before each lookup, so after a break it
    // still holds the id that was not found. For example, if clTenure and textView3 are both
    // absent, the clTenure check breaks first and only clTenure's id is reported.
    missingId: {
      id = R.id.clLoanAmount;
      // findChildViewById searches the views below rootView, not rootView itself. Its generic
      // result is cast to the variable's type, so a view of another class carrying this id throws
      // ClassCastException here rather than returning null.
      ConstraintLayout clLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (clLoanAmount == null) {
        break missingId;
      }

      id = R.id.clTenure;
      ConstraintLayout clTenure = ViewBindings.findChildViewById(rootView, id);
      if (clTenure == null) {
        break missingId;
      }

      id = R.id.cvEmiMainContainer;
      MaterialCardView cvEmiMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvEmiMainContainer == null) {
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

      id = R.id.tvEndOfRoi;
      AppCompatTextView tvEndOfRoi = ViewBindings.findChildViewById(rootView, id);
      if (tvEndOfRoi == null) {
        break missingId;
      }

      id = R.id.tvEstimatedEmi;
      AppCompatTextView tvEstimatedEmi = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedEmi == null) {
        break missingId;
      }

      id = R.id.tvEstimatedEmiAmount;
      AppCompatTextView tvEstimatedEmiAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedEmiAmount == null) {
        break missingId;
      }

      id = R.id.tvLoanAmount;
      AppCompatTextView tvLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanAmount == null) {
        break missingId;
      }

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

      id = R.id.tvTenureData;
      TextInputLayout tvTenureData = ViewBindings.findChildViewById(rootView, id);
      if (tvTenureData == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new FragmentEmiCalculatorBinding((ConstraintLayout) rootView, clLoanAmount, clTenure,
          cvEmiMainContainer, etLoanAmountData, etRateOfInterestData, etTenureData, sliderLoanAmount,
          sliderRateOfInterest, sliderTenure, textView1, textView2, textView3, textView4, textView5,
          textView6, tv10Lakh, tv1Lakh, tv1Year, tv20Year, tvEndOfRoi, tvEstimatedEmi,
          tvEstimatedEmiAmount, tvLoanAmount, tvLoanAmountData, tvRateOfInterest,
          tvRateofInterestData, tvStartOfRoi, tvTenure, tvTenureData);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned. A missing view always surfaces as this NullPointerException
    // carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
