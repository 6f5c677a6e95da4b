/*
 * Wraps the fragment_soco_applicant layout, exposing its add-co-applicant and next buttons, the
 * yes and no MaterialButtons, a MaterialButtonToggleGroup, a RecyclerView, a text view and the
 * root ConstraintLayout. The inflate overloads build the view tree and pass it to bind. bind runs
 * seven child lookups in field order, and the first missing view ends binding with a
 * NullPointerException that names it. The root itself fills parentView rather than being looked
 * up.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.dortavo.rmmanagement.R;

public final class FragmentSocoApplicantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAddCoApplicant;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final MaterialButton buttonNo;

  /**
   * buttonYes and buttonNo are typed as MaterialButton, so Material-specific properties can be set
   * through these fields without a cast.
   */
  @NonNull
  public final MaterialButton buttonYes;

  @NonNull
  public final RecyclerView coApplicantRecyclerView;

  @NonNull
  public final MaterialButtonToggleGroup coApplicantToggle;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final TextView textView14;

  private FragmentSocoApplicantBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAddCoApplicant, @NonNull Button buttonNext,
      @NonNull MaterialButton buttonNo, @NonNull MaterialButton buttonYes,
      @NonNull RecyclerView coApplicantRecyclerView,
      @NonNull MaterialButtonToggleGroup coApplicantToggle, @NonNull ConstraintLayout parentView,
      @NonNull TextView textView14) {
    this.rootView = rootView;
    this.buttonAddCoApplicant = buttonAddCoApplicant;
    this.buttonNext = buttonNext;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.coApplicantRecyclerView = coApplicantRecyclerView;
    this.coApplicantToggle = coApplicantToggle;
    this.parentView = parentView;
    this.textView14 = textView14;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocoApplicantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocoApplicantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached with addView only when requested, so the
    // returned root is the layout itself. A null parent with attachToParent true throws a
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.fragment_soco_applicant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocoApplicantBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so on a break it names the view that failed. For example,
    // if buttonAddCoApplicant, buttonNext and buttonNo are found but buttonYes is not, id equals
    // R.id.buttonYes and the later lookups never run. The message then names buttonYes.
    missingId: {
      id = R.id.buttonAddCoApplicant;
      Button buttonAddCoApplicant = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddCoApplicant == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonNo;
      // The found view is cast to the declared type on assignment. A view with this id that is not
      // a MaterialButton raises ClassCastException here instead of taking the missing-view path.
      MaterialButton buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.buttonYes;
      MaterialButton buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.coApplicantRecyclerView;
      RecyclerView coApplicantRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (coApplicantRecyclerView == null) {
        break missingId;
      }

      id = R.id.coApplicantToggle;
      MaterialButtonToggleGroup coApplicantToggle = ViewBindings.findChildViewById(rootView, id);
      if (coApplicantToggle == null) {
        break missingId;
      }

      // parentView is the root cast to ConstraintLayout, not a separate child. A root of any other
      // type fails here with ClassCastException before textView14 is checked.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as parentView, so both fields refer to
      // the same object.
      return new FragmentSocoApplicantBinding((ConstraintLayout) rootView, buttonAddCoApplicant,
          buttonNext, buttonNo, buttonYes, coApplicantRecyclerView, coApplicantToggle, parentView,
          textView14);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
