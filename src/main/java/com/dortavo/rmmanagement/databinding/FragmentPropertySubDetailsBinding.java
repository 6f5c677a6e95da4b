/*
 * Binds the fragment_property_sub_details layout, holding five ConstraintLayout containers and ten
 * TextViews as final, non-null fields. inflate creates the view tree and calls bind. bind finds
 * each child by id in the same order the fields are declared and stops at the first missing one,
 * throwing with its name. Once an instance exists, every field can be used directly with no
 * further setup or null checks.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class FragmentPropertySubDetailsBinding implements ViewBinding {
  /**
   * Exposed through getRoot and used by bind as the view whose descendants are searched.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind reads R.id.clApprovalStage, so the layout must keep a view with that id whose type can be
   * assigned to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clApprovalStage;

  @NonNull
  public final ConstraintLayout clDueDate;

  @NonNull
  public final ConstraintLayout clLai;

  @NonNull
  public final ConstraintLayout clPropertyAddress;

  @NonNull
  public final ConstraintLayout clbranch;

  /**
   * The numbered TextViews are required exactly like the named ones, and a missing one fails bind
   * the same way.
   */
  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView311;

  @NonNull
  public final TextView textView3114;

  @NonNull
  public final TextView textView67;

  @NonNull
  public final TextView textView677;

  @NonNull
  public final TextView tvApprovalStage;

  @NonNull
  public final TextView tvConstructionType;

  @NonNull
  public final TextView tvLandArea;

  @NonNull
  public final TextView tvPropertyAddress;

  @NonNull
  public final TextView tvRuralOrUrban;

  /**
   * Private, so the only way to get an instance is through bind, which supplies all sixteen views.
   */
  private FragmentPropertySubDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clApprovalStage, @NonNull ConstraintLayout clDueDate,
      @NonNull ConstraintLayout clLai, @NonNull ConstraintLayout clPropertyAddress,
      @NonNull ConstraintLayout clbranch, @NonNull TextView textView31,
      @NonNull TextView textView311, @NonNull TextView textView3114, @NonNull TextView textView67,
      @NonNull TextView textView677, @NonNull TextView tvApprovalStage,
      @NonNull TextView tvConstructionType, @NonNull TextView tvLandArea,
      @NonNull TextView tvPropertyAddress, @NonNull TextView tvRuralOrUrban) {
    this.rootView = rootView;
    this.clApprovalStage = clApprovalStage;
    this.clDueDate = clDueDate;
    this.clLai = clLai;
    this.clPropertyAddress = clPropertyAddress;
    this.clbranch = clbranch;
    this.textView31 = textView31;
    this.textView311 = textView311;
    this.textView3114 = textView3114;
    this.textView67 = textView67;
    this.textView677 = textView677;
    this.tvApprovalStage = tvApprovalStage;
    this.tvConstructionType = tvConstructionType;
    this.tvLandArea = tvLandArea;
    this.tvPropertyAddress = tvPropertyAddress;
    this.tvRuralOrUrban = tvRuralOrUrban;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and has no layout params from a
   * container.
   */
  @NonNull
  public static FragmentPropertySubDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPropertySubDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching. With true, it would return the parent, and bind
    // would search under the wrong view. The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_property_sub_details, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPropertySubDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the
    // exception below.
    missingId: {
      id = R.id.clApprovalStage;
      ConstraintLayout clApprovalStage = ViewBindings.findChildViewById(rootView, id);
      if (clApprovalStage == null) {
        break missingId;
      }

      id = R.id.clDueDate;
      ConstraintLayout clDueDate = ViewBindings.findChildViewById(rootView, id);
      if (clDueDate == null) {
        break missingId;
      }

      id = R.id.clLai;
      ConstraintLayout clLai = ViewBindings.findChildViewById(rootView, id);
      if (clLai == null) {
        break missingId;
      }

      id = R.id.clPropertyAddress;
      ConstraintLayout clPropertyAddress = ViewBindings.findChildViewById(rootView, id);
      if (clPropertyAddress == null) {
        break missingId;
      }

      id = R.id.clbranch;
      ConstraintLayout clbranch = ViewBindings.findChildViewById(rootView, id);
      if (clbranch == null) {
        break missingId;
      }

      // The text view lookups follow the same pattern as the containers. Order only decides which
      // id is reported when several are missing: if both textView31 and tvLandArea are absent, the
      // break fires at textView31 first.
      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView311;
      TextView textView311 = ViewBindings.findChildViewById(rootView, id);
      if (textView311 == null) {
        break missingId;
      }

      id = R.id.textView3114;
      TextView textView3114 = ViewBindings.findChildViewById(rootView, id);
      if (textView3114 == null) {
        break missingId;
      }

      id = R.id.textView67;
      TextView textView67 = ViewBindings.findChildViewById(rootView, id);
      if (textView67 == null) {
        break missingId;
      }

      id = R.id.textView677;
      TextView textView677 = ViewBindings.findChildViewById(rootView, id);
      if (textView677 == null) {
        break missingId;
      }

      id = R.id.tvApprovalStage;
      TextView tvApprovalStage = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalStage == null) {
        break missingId;
      }

      id = R.id.tvConstructionType;
      TextView tvConstructionType = ViewBindings.findChildViewById(rootView, id);
      if (tvConstructionType == null) {
        break missingId;
      }

      id = R.id.tvLandArea;
      TextView tvLandArea = ViewBindings.findChildViewById(rootView, id);
      if (tvLandArea == null) {
        break missingId;
      }

      id = R.id.tvPropertyAddress;
      TextView tvPropertyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyAddress == null) {
        break missingId;
      }

      id = R.id.tvRuralOrUrban;
      TextView tvRuralOrUrban = ViewBindings.findChildViewById(rootView, id);
      if (tvRuralOrUrban == null) {
        break missingId;
      }

      // All fifteen lookups succeeded here. The root is cast because the binding stores it as a
      // ConstraintLayout, and a root of another type throws ClassCastException.
      return new FragmentPropertySubDetailsBinding((ConstraintLayout) rootView, clApprovalStage,
          clDueDate, clLai, clPropertyAddress, clbranch, textView31, textView311, textView3114,
          textView67, textView677, tvApprovalStage, tvConstructionType, tvLandArea,
          tvPropertyAddress, tvRuralOrUrban);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
