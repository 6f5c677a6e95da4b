/*
 * Wraps the views of the fragment_soincome layout in typed, final fields so a fragment can reach
 * each form control without doing its own lookups. Control runs inflate, then bind, then the
 * private constructor. inflate builds the view tree, bind finds every required child by ID and
 * throws on the first one that is absent, and the constructor only stores what bind found. No
 * field changes after construction, so one instance stays tied to one inflated tree. Inflating
 * again yields a new instance that holds different view objects.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.dortavo.rmmanagement.R;

/**
 * Holds thirty-four public view references plus the private root. Every one is non-null once an
 * instance exists, because the only constructor is private and is reached solely from bind after
 * all lookups succeed.
 */
public final class FragmentSoincomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot. It is the very object stored in
   * parentView, so both refer to the same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addEmployerInfoView;

  @NonNull
  public final MaterialButton buttonItrControlNo;

  @NonNull
  public final MaterialButton buttonItrControlYes;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final MaterialButton buttonPfDeductedNo;

  @NonNull
  public final MaterialButton buttonPfDeductedYes;

  @NonNull
  public final MaterialButton buttonSalaryNo;

  @NonNull
  public final MaterialButton buttonSalaryYes;

  @NonNull
  public final EditText etEmi;

  @NonNull
  public final EditText etMonthlySalary;

  @NonNull
  public final EditText etOrganizationName;

  @NonNull
  public final EditText etOtherIncome;

  @NonNull
  public final ConstraintLayout itrAttachmentViewContainer;

  @NonNull
  public final MaterialButtonToggleGroup itrControlToggle;

  @NonNull
  public final ConstraintLayout itrViewContainer;

  @NonNull
  public final ImageView optionAttachITR;

  @NonNull
  public final ImageView optionAuthenticatePF;

  /**
   * Unlike the other fields, this one is not found by ID: bind casts the root itself into it. It
   * therefore equals getRoot(), and layout changes made through it apply to the root.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final MaterialButtonToggleGroup pfDeductedControlToggle;

  @NonNull
  public final ConstraintLayout pfDeductedViewContainer;

  @NonNull
  public final ConstraintLayout salariedViewContainer;

  @NonNull
  public final MaterialButtonToggleGroup salaryControlToggle;

  @NonNull
  public final Spinner spinnerOccupation;

  /**
   * The numbered text views are looked up by ID like every other field. Removing any of them from
   * the layout makes bind throw, even if no code ever reads that field.
   */
  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView99;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvItrStatus;

  @NonNull
  public final TextView tvPFStatus;

  /**
   * Only stores references and does no checking. Many parameters share a type, such as the six
   * MaterialButtons, so a swapped argument would still compile; the argument order must match the
   * call at the end of bind exactly.
   */
  private FragmentSoincomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addEmployerInfoView, @NonNull MaterialButton buttonItrControlNo,
      @NonNull MaterialButton buttonItrControlYes, @NonNull Button buttonNext,
      @NonNull MaterialButton buttonPfDeductedNo, @NonNull MaterialButton buttonPfDeductedYes,
      @NonNull MaterialButton buttonSalaryNo, @NonNull MaterialButton buttonSalaryYes,
      @NonNull EditText etEmi, @NonNull EditText etMonthlySalary,
      @NonNull EditText etOrganizationName, @NonNull EditText etOtherIncome,
      @NonNull ConstraintLayout itrAttachmentViewContainer,
      @NonNull MaterialButtonToggleGroup itrControlToggle,
      @NonNull ConstraintLayout itrViewContainer, @NonNull ImageView optionAttachITR,
      @NonNull ImageView optionAuthenticatePF, @NonNull ConstraintLayout parentView,
      @NonNull MaterialButtonToggleGroup pfDeductedControlToggle,
      @NonNull ConstraintLayout pfDeductedViewContainer,
      @NonNull ConstraintLayout salariedViewContainer,
      @NonNull MaterialButtonToggleGroup salaryControlToggle, @NonNull Spinner spinnerOccupation,
      @NonNull TextView textView41, @NonNull TextView textView42, @NonNull TextView textView43,
      @NonNull TextView textView44, @NonNull TextView textView45, @NonNull TextView textView46,
      @NonNull TextView textView52, @NonNull TextView textView99, @NonNull TextView tvHeader,
      @NonNull TextView tvItrStatus, @NonNull TextView tvPFStatus) {
    this.rootView = rootView;
    this.addEmployerInfoView = addEmployerInfoView;
    this.buttonItrControlNo = buttonItrControlNo;
    this.buttonItrControlYes = buttonItrControlYes;
    this.buttonNext = buttonNext;
    this.buttonPfDeductedNo = buttonPfDeductedNo;
    this.buttonPfDeductedYes = buttonPfDeductedYes;
    this.buttonSalaryNo = buttonSalaryNo;
    this.buttonSalaryYes = buttonSalaryYes;
    this.etEmi = etEmi;
    this.etMonthlySalary = etMonthlySalary;
    this.etOrganizationName = etOrganizationName;
    this.etOtherIncome = etOtherIncome;
    this.itrAttachmentViewContainer = itrAttachmentViewContainer;
    this.itrControlToggle = itrControlToggle;
    this.itrViewContainer = itrViewContainer;
    this.optionAttachITR = optionAttachITR;
    this.optionAuthenticatePF = optionAuthenticatePF;
    this.parentView = parentView;
    this.pfDeductedControlToggle = pfDeductedControlToggle;
    this.pfDeductedViewContainer = pfDeductedViewContainer;
    this.salariedViewContainer = salariedViewContainer;
    this.salaryControlToggle = salaryControlToggle;
    this.spinnerOccupation = spinnerOccupation;
    this.textView41 = textView41;
    this.textView42 = textView42;
    this.textView43 = textView43;
    this.textView44 = textView44;
    this.textView45 = textView45;
    this.textView46 = textView46;
    this.textView52 = textView52;
    this.textView99 = textView99;
    this.tvHeader = tvHeader;
    this.tvItrStatus = tvItrStatus;
    this.tvPFStatus = tvPFStatus;
  }

  /**
   * Returns the stored root typed as ConstraintLayout rather than the plain View that ViewBinding
   * declares, so callers can use layout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout parameters from. The root's layout_
   * attributes in the layout file are dropped, and whatever container it is later added to
   * supplies default parameters.
   */
  @NonNull
  public static FragmentSoincomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoincomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout parameters of the parent's type, but
    // attaching is always deferred to the next step. When attachToParent is true the parent must
    // be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_soincome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether the root is attached or not, the same bind runs on it, so both inflate overloads
    // share its checks and its exception.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, such as one a fragment created. The root must be a
   * ConstraintLayout holding all thirty-three IDs below. The lookups run in this order, so the
   * first absent ID is reported, not every absent one.
   */
  @NonNull
  public static FragmentSoincomeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its ID.
    int id;
    // id is overwritten before each lookup, so at a break it still holds the ID that failed. For
    // example, if only etEmi were missing, the first eight lookups pass, id becomes R.id.etEmi,
    // the break fires, and the message below names that entry.
    missingId: {
      id = R.id.addEmployerInfoView;
      // Searches the root's descendants but not the root itself, so an ID placed on the root
      // element would not be found here.
      ConstraintLayout addEmployerInfoView = ViewBindings.findChildViewById(rootView, id);
      if (addEmployerInfoView == null) {
        break missingId;
      }

      id = R.id.buttonItrControlNo;
      MaterialButton buttonItrControlNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonItrControlNo == null) {
        break missingId;
      }

      id = R.id.buttonItrControlYes;
      MaterialButton buttonItrControlYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonItrControlYes == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonPfDeductedNo;
      MaterialButton buttonPfDeductedNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonPfDeductedNo == null) {
        break missingId;
      }

      id = R.id.buttonPfDeductedYes;
      MaterialButton buttonPfDeductedYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonPfDeductedYes == null) {
        break missingId;
      }

      id = R.id.buttonSalaryNo;
      MaterialButton buttonSalaryNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonSalaryNo == null) {
        break missingId;
      }

      id = R.id.buttonSalaryYes;
      MaterialButton buttonSalaryYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonSalaryYes == null) {
        break missingId;
      }

      id = R.id.etEmi;
      EditText etEmi = ViewBindings.findChildViewById(rootView, id);
      if (etEmi == null) {
        break missingId;
      }

      id = R.id.etMonthlySalary;
      EditText etMonthlySalary = ViewBindings.findChildViewById(rootView, id);
      if (etMonthlySalary == null) {
        break missingId;
      }

      id = R.id.etOrganizationName;
      EditText etOrganizationName = ViewBindings.findChildViewById(rootView, id);
      if (etOrganizationName == null) {
        break missingId;
      }

      id = R.id.etOtherIncome;
      EditText etOtherIncome = ViewBindings.findChildViewById(rootView, id);
      if (etOtherIncome == null) {
        break missingId;
      }

      id = R.id.itrAttachmentViewContainer;
      ConstraintLayout itrAttachmentViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (itrAttachmentViewContainer == null) {
        break missingId;
      }

      id = R.id.itrControlToggle;
      MaterialButtonToggleGroup itrControlToggle = ViewBindings.findChildViewById(rootView, id);
      if (itrControlToggle == null) {
        break missingId;
      }

      id = R.id.itrViewContainer;
      ConstraintLayout itrViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (itrViewContainer == null) {
        break missingId;
      }

      id = R.id.optionAttachITR;
      ImageView optionAttachITR = ViewBindings.findChildViewById(rootView, id);
      if (optionAttachITR == null) {
        break missingId;
      }

      id = R.id.optionAuthenticatePF;
      ImageView optionAuthenticatePF = ViewBindings.findChildViewById(rootView, id);
      if (optionAuthenticatePF == null) {
        break missingId;
      }

      // Not a lookup: the root is cast directly, so this step cannot break to the error path. A
      // root of another type throws ClassCastException here instead, and only after the seventeen
      // lookups above have passed.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.pfDeductedControlToggle;
      MaterialButtonToggleGroup pfDeductedControlToggle = ViewBindings.findChildViewById(rootView, id);
      if (pfDeductedControlToggle == null) {
        break missingId;
      }

      id = R.id.pfDeductedViewContainer;
      ConstraintLayout pfDeductedViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (pfDeductedViewContainer == null) {
        break missingId;
      }

      id = R.id.salariedViewContainer;
      ConstraintLayout salariedViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (salariedViewContainer == null) {
        break missingId;
      }

      id = R.id.salaryControlToggle;
      MaterialButtonToggleGroup salaryControlToggle = ViewBindings.findChildViewById(rootView, id);
      if (salaryControlToggle == null) {
        break missingId;
      }

      id = R.id.spinnerOccupation;
      Spinner spinnerOccupation = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOccupation == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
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

      id = R.id.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.textView99;
      TextView textView99 = ViewBindings.findChildViewById(rootView, id);
      if (textView99 == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvItrStatus;
      TextView tvItrStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItrStatus == null) {
        break missingId;
      }

      id = R.id.tvPFStatus;
      TextView tvPFStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPFStatus == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups succeed. The root is cast a second time for the
      // rootView argument, so rootView and parentView end up as the same object.
      return new FragmentSoincomeBinding((ConstraintLayout) rootView, addEmployerInfoView,
          buttonItrControlNo, buttonItrControlYes, buttonNext, buttonPfDeductedNo,
          buttonPfDeductedYes, buttonSalaryNo, buttonSalaryYes, etEmi, etMonthlySalary,
          etOrganizationName, etOtherIncome, itrAttachmentViewContainer, itrControlToggle,
          itrViewContainer, optionAttachITR, optionAuthenticatePF, parentView,
          pfDeductedControlToggle, pfDeductedViewContainer, salariedViewContainer,
          salaryControlToggle, spinnerOccupation, textView41, textView42, textView43, textView44,
          textView45, textView46, textView52, textView99, tvHeader, tvItrStatus, tvPFStatus);
    }
    // Turns the numeric ID into its resource name, in package:type/entry form, so the message
    // identifies the view by the name used in the layout file rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException carrying that name. Nothing here catches
    // it, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
