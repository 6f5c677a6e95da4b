/*
 * Gives the add-remark bottom sheet typed access to its cancel card, its caller status and
 * sub-status pickers with their input layouts, its remark field, its send button and its title
 * text. The inflate overloads build the fragment_add_remark_bottom_sheet tree and pass it to bind.
 * bind looks up nine descendants in a fixed order and throws on the first that is absent, so a
 * returned binding has every field non-null.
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
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dortavo.rmmanagement.R;

public final class FragmentAddRemarkBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvCancel;

  @NonNull
  public final MaterialAutoCompleteTextView etCallerStatus;

  @NonNull
  public final MaterialAutoCompleteTextView etCallerSubStatus;

  @NonNull
  public final TextInputEditText etRemark;

  @NonNull
  public final ExtendedFloatingActionButton fbSend;

  /**
   * Same object as the private rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout remarkMainContainer;

  @NonNull
  public final TextInputLayout tilCallerStatus;

  @NonNull
  public final TextInputLayout tilCallerSubStatus;

  @NonNull
  public final TextInputLayout tilRemark;

  @NonNull
  public final AppCompatTextView tvAddRemark;

  /**
   * Private, so a binding can only come from bind after every lookup has succeeded.
   */
  private FragmentAddRemarkBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvCancel, @NonNull MaterialAutoCompleteTextView etCallerStatus,
      @NonNull MaterialAutoCompleteTextView etCallerSubStatus,
      @NonNull TextInputEditText etRemark, @NonNull ExtendedFloatingActionButton fbSend,
      @NonNull ConstraintLayout remarkMainContainer, @NonNull TextInputLayout tilCallerStatus,
      @NonNull TextInputLayout tilCallerSubStatus, @NonNull TextInputLayout tilRemark,
      @NonNull AppCompatTextView tvAddRemark) {
    this.rootView = rootView;
    this.cvCancel = cvCancel;
    this.etCallerStatus = etCallerStatus;
    this.etCallerSubStatus = etCallerSubStatus;
    this.etRemark = etRemark;
    this.fbSend = fbSend;
    this.remarkMainContainer = remarkMainContainer;
    this.tilCallerStatus = tilCallerStatus;
    this.tilCallerSubStatus = tilCallerSubStatus;
    this.tilRemark = tilRemark;
    this.tvAddRemark = tvAddRemark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddRemarkBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent, which the caller must put into a hierarchy itself, for
    // example by returning getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddRemarkBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView lets the parent supply layout
    // params while keeping attachment optional; passing true for attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_add_remark_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddRemarkBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id.
    int id;
    missingId: {
      // Lookups run in declaration order and each one overwrites id first, so if etRemark and
      // fbSend were both missing, the exception would name etRemark, the first one reached.
      id = R.id.cvCancel;
      MaterialCardView cvCancel = ViewBindings.findChildViewById(rootView, id);
      if (cvCancel == null) {
        break missingId;
      }

      id = R.id.etCallerStatus;
      MaterialAutoCompleteTextView etCallerStatus = ViewBindings.findChildViewById(rootView, id);
      if (etCallerStatus == null) {
        break missingId;
      }

      id = R.id.etCallerSubStatus;
      MaterialAutoCompleteTextView etCallerSubStatus = ViewBindings.findChildViewById(rootView, id);
      if (etCallerSubStatus == null) {
        break missingId;
      }

      id = R.id.etRemark;
      TextInputEditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.fbSend;
      ExtendedFloatingActionButton fbSend = ViewBindings.findChildViewById(rootView, id);
      if (fbSend == null) {
        break missingId;
      }

      // The root is the container with this id, and findChildViewById looks only below the root,
      // so the root is cast rather than searched; a root of another type throws ClassCastException
      // here.
      ConstraintLayout remarkMainContainer = (ConstraintLayout) rootView;

      id = R.id.tilCallerStatus;
      TextInputLayout tilCallerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tilCallerStatus == null) {
        break missingId;
      }

      id = R.id.tilCallerSubStatus;
      TextInputLayout tilCallerSubStatus = ViewBindings.findChildViewById(rootView, id);
      if (tilCallerSubStatus == null) {
        break missingId;
      }

      id = R.id.tilRemark;
      TextInputLayout tilRemark = ViewBindings.findChildViewById(rootView, id);
      if (tilRemark == null) {
        break missingId;
      }

      id = R.id.tvAddRemark;
      AppCompatTextView tvAddRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRemark == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null; the same root goes in both as
      // rootView and as remarkMainContainer.
      return new FragmentAddRemarkBottomSheetBinding((ConstraintLayout) rootView, cvCancel,
          etCallerStatus, etCallerSubStatus, etRemark, fbSend, remarkMainContainer, tilCallerStatus,
          tilCallerSubStatus, tilRemark, tvAddRemark);
    }
    // id still holds the last lookup tried, which is the missing view. The name reads like
    // "com.dortavo.rmmanagement:id/fbSend".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks one of these ids therefore fails as soon as it is bound, rather than
    // later when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
