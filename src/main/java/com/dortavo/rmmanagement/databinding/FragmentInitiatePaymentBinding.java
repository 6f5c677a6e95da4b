/*
 * Holds typed references to the views of the payment-initiation layout, so callers can reach them
 * without looking each one up again. The two inflate overloads inflate
 * R.layout.fragment_initiate_payment, optionally add it to a parent, and pass the root to bind.
 * bind looks up all thirty-five child views by id in a fixed order. If any lookup comes back null,
 * bind stops at that id and throws a NullPointerException naming the resource, so a partly filled
 * binding is never built. After construction every field is final and points into the single
 * ConstraintLayout that getRoot returns.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every public field is therefore non-null once an instance exists.
 */
public final class FragmentInitiatePaymentBinding implements ViewBinding {
  /**
   * Top-level layout of the inflated tree, kept private and exposed only through getRoot; all
   * other fields refer to views inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button buttonPay;

  @NonNull
  public final Button calculateBtn;

  @NonNull
  public final ConstraintLayout closureReasonViewContainer;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout containerDepositDate;

  @NonNull
  public final EditText etEmailId;

  /**
   * Declared as TextView, not EditText, so code using it can rely only on TextView methods even
   * though the name starts like the editable fields.
   */
  @NonNull
  public final TextView etLAI;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final EditText etPaymentAmount;

  /**
   * Also a TextView despite the input-style prefix, so only TextView methods are available on it.
   */
  @NonNull
  public final TextView etTransferredHFCName;

  @NonNull
  public final ConstraintLayout paymentSubTypeViewContainer;

  @NonNull
  public final ConstraintLayout prePaymentLayout;

  @NonNull
  public final RadioButton radioButtonEMIReduction;

  @NonNull
  public final RadioButton radioButtonTenureReduction;

  /**
   * Parent of the two reduction radio buttons above; in a RadioGroup, checking one button unchecks
   * the other.
   */
  @NonNull
  public final RadioGroup radioGroupPrePaymentType;

  @NonNull
  public final Spinner spinnerPaymentNature;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView111;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView77;

  @NonNull
  public final TextView textViewSubHeader;

  @NonNull
  public final TextView tvChangeDepositDate;

  @NonNull
  public final TextView tvDepositDate;

  @NonNull
  public final TextView tvPaymentHint;

  @NonNull
  public final TextView tvSpinnerPaymentSubType;

  @NonNull
  public final TextView tvSpinnerReasonForClosure;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies its visibility and elevation to the
   * views it references, so hiding it hides that whole set at once.
   */
  @NonNull
  public final Group userInfoGroup;

  @NonNull
  public final ConstraintLayout viewTransferredHFCName;

  /**
   * Only stores the views that bind has already found and null-checked; it does no lookups of its
   * own, and the argument order must match the call in bind exactly.
   */
  private FragmentInitiatePaymentBinding(@NonNull ConstraintLayout rootView, @NonNull Button button2,
      @NonNull Button buttonPay, @NonNull Button calculateBtn,
      @NonNull ConstraintLayout closureReasonViewContainer,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout5,
      @NonNull ConstraintLayout containerDepositDate, @NonNull EditText etEmailId,
      @NonNull TextView etLAI, @NonNull EditText etMobileNumber,
      @NonNull EditText etPaymentAmount, @NonNull TextView etTransferredHFCName,
      @NonNull ConstraintLayout paymentSubTypeViewContainer,
      @NonNull ConstraintLayout prePaymentLayout,
      @NonNull RadioButton radioButtonEMIReduction,
      @NonNull RadioButton radioButtonTenureReduction,
      @NonNull RadioGroup radioGroupPrePaymentType, @NonNull Spinner spinnerPaymentNature,
      @NonNull TextView textView1, @NonNull TextView textView111, @NonNull TextView textView2,
      @NonNull TextView textView21, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView77,
      @NonNull TextView textViewSubHeader, @NonNull TextView tvChangeDepositDate,
      @NonNull TextView tvDepositDate, @NonNull TextView tvPaymentHint,
      @NonNull TextView tvSpinnerPaymentSubType, @NonNull TextView tvSpinnerReasonForClosure,
      @NonNull Group userInfoGroup, @NonNull ConstraintLayout viewTransferredHFCName) {
    this.rootView = rootView;
    this.button2 = button2;
    this.buttonPay = buttonPay;
    this.calculateBtn = calculateBtn;
    this.closureReasonViewContainer = closureReasonViewContainer;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout5 = constraintLayout5;
    this.containerDepositDate = containerDepositDate;
    this.etEmailId = etEmailId;
    this.etLAI = etLAI;
    this.etMobileNumber = etMobileNumber;
    this.etPaymentAmount = etPaymentAmount;
    this.etTransferredHFCName = etTransferredHFCName;
    this.paymentSubTypeViewContainer = paymentSubTypeViewContainer;
    this.prePaymentLayout = prePaymentLayout;
    this.radioButtonEMIReduction = radioButtonEMIReduction;
    this.radioButtonTenureReduction = radioButtonTenureReduction;
    this.radioGroupPrePaymentType = radioGroupPrePaymentType;
    this.spinnerPaymentNature = spinnerPaymentNature;
    this.textView1 = textView1;
    this.textView111 = textView111;
    this.textView2 = textView2;
    this.textView21 = textView21;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView77 = textView77;
    this.textViewSubHeader = textViewSubHeader;
    this.tvChangeDepositDate = tvChangeDepositDate;
    this.tvDepositDate = tvDepositDate;
    this.tvPaymentHint = tvPaymentHint;
    this.tvSpinnerPaymentSubType = tvSpinnerPaymentSubType;
    this.tvSpinnerReasonForClosure = tvSpinnerReasonForClosure;
    this.userInfoGroup = userInfoGroup;
    this.viewTransferredHFCName = viewTransferredHFCName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout root, which the hosting screen hands to the framework as its content
    // view.
    return rootView;
  }

  @NonNull
  public static FragmentInitiatePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root is detached and the caller must add
    // it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInitiatePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false, so inflate returns the layout's own root rather
    // than the parent; parent, when given, is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_initiate_payment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing view is reported only after the root may
    // already be inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentInitiatePaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as a single error exit: each failed lookup breaks out with id still
    // holding the id that was searched for, and the code after the block turns that id into the
    // error. Reaching the return inside the block means every lookup succeeded.
    missingId: {
      // Setting id before each lookup is what lets the error path name the view that failed; for
      // example, if containerDepositDate is absent, the break happens with id equal to
      // R.id.containerDepositDate and that name appears in the message.
      id = R.id.button2;
      // ViewBindings.findChildViewById searches the hierarchy under rootView for this id; a null
      // result means the inflated layout has no such view.
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        // Stops at the first missing view, so later ids are not checked and only one missing view
        // is reported per call.
        break missingId;
      }

      id = R.id.buttonPay;
      Button buttonPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.calculateBtn;
      Button calculateBtn = ViewBindings.findChildViewById(rootView, id);
      if (calculateBtn == null) {
        break missingId;
      }

      id = R.id.closureReasonViewContainer;
      ConstraintLayout closureReasonViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (closureReasonViewContainer == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.containerDepositDate;
      ConstraintLayout containerDepositDate = ViewBindings.findChildViewById(rootView, id);
      if (containerDepositDate == null) {
        break missingId;
      }

      id = R.id.etEmailId;
      EditText etEmailId = ViewBindings.findChildViewById(rootView, id);
      if (etEmailId == null) {
        break missingId;
      }

      id = R.id.etLAI;
      // Looked up as a TextView to match the field type; if the layout puts a view of another
      // class under this id, the assignment fails with a ClassCastException rather than the
      // missing-view error.
      TextView etLAI = ViewBindings.findChildViewById(rootView, id);
      if (etLAI == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.etPaymentAmount;
      EditText etPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (etPaymentAmount == null) {
        break missingId;
      }

      id = R.id.etTransferredHFCName;
      TextView etTransferredHFCName = ViewBindings.findChildViewById(rootView, id);
      if (etTransferredHFCName == null) {
        break missingId;
      }

      id = R.id.paymentSubTypeViewContainer;
      ConstraintLayout paymentSubTypeViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentSubTypeViewContainer == null) {
        break missingId;
      }

      id = R.id.prePaymentLayout;
      ConstraintLayout prePaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (prePaymentLayout == null) {
        break missingId;
      }

      id = R.id.radioButtonEMIReduction;
      // Both radio buttons are looked up directly by id, separately from their RadioGroup, so each
      // must carry its own id in the layout.
      RadioButton radioButtonEMIReduction = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonEMIReduction == null) {
        break missingId;
      }

      id = R.id.radioButtonTenureReduction;
      RadioButton radioButtonTenureReduction = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTenureReduction == null) {
        break missingId;
      }

      id = R.id.radioGroupPrePaymentType;
      RadioGroup radioGroupPrePaymentType = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupPrePaymentType == null) {
        break missingId;
      }

      id = R.id.spinnerPaymentNature;
      Spinner spinnerPaymentNature = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPaymentNature == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView111;
      TextView textView111 = ViewBindings.findChildViewById(rootView, id);
      if (textView111 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView77;
      TextView textView77 = ViewBindings.findChildViewById(rootView, id);
      if (textView77 == null) {
        break missingId;
      }

      // The resource id is textView_subHeader while the field is textViewSubHeader, so renaming
      // the id in the layout means changing this line, not the field.
      id = R.id.textView_subHeader;
      TextView textViewSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubHeader == null) {
        break missingId;
      }

      id = R.id.tvChangeDepositDate;
      TextView tvChangeDepositDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDepositDate == null) {
        break missingId;
      }

      id = R.id.tvDepositDate;
      TextView tvDepositDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositDate == null) {
        break missingId;
      }

      id = R.id.tvPaymentHint;
      TextView tvPaymentHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentHint == null) {
        break missingId;
      }

      id = R.id.tvSpinnerPaymentSubType;
      TextView tvSpinnerPaymentSubType = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerPaymentSubType == null) {
        break missingId;
      }

      id = R.id.tvSpinnerReasonForClosure;
      TextView tvSpinnerReasonForClosure = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerReasonForClosure == null) {
        break missingId;
      }

      id = R.id.userInfoGroup;
      // The Group is found through the same id lookup as ordinary views, so it must have an id in
      // the layout like the others.
      Group userInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (userInfoGroup == null) {
        break missingId;
      }

      id = R.id.viewTransferredHFCName;
      ConstraintLayout viewTransferredHFCName = ViewBindings.findChildViewById(rootView, id);
      if (viewTransferredHFCName == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout; bind therefore needs a root of that class and throws
      // ClassCastException for any other. The order of arguments must follow the constructor's
      // parameter list.
      return new FragmentInitiatePaymentBinding((ConstraintLayout) rootView, button2, buttonPay,
          calculateBtn, closureReasonViewContainer, constraintLayout3, constraintLayout5,
          containerDepositDate, etEmailId, etLAI, etMobileNumber, etPaymentAmount,
          etTransferredHFCName, paymentSubTypeViewContainer, prePaymentLayout,
          radioButtonEMIReduction, radioButtonTenureReduction, radioGroupPrePaymentType,
          spinnerPaymentNature, textView1, textView111, textView2, textView21, textView3, textView4,
          textView5, textView6, textView77, textViewSubHeader, tvChangeDepositDate, tvDepositDate,
          tvPaymentHint, tvSpinnerPaymentSubType, tvSpinnerReasonForClosure, userInfoGroup,
          viewTransferredHFCName);
    }
    // Reached only through a break, with id set to the failed lookup; getResourceName gives the
    // full name in package:type/entry form, which makes the message readable without decoding the
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException whose message is the fixed prefix
    // followed by that resource name, such as the name of R.id.tvDepositDate if that view were
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
