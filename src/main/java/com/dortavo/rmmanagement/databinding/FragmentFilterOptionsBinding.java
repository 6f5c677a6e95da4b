/*
 * Holds direct, typed references to the views of the filter-options layout: a status toggle group
 * with three buttons, visit date fields, a filter-on radio group with five radio buttons,
 * per-category containers with selected-count and view-all labels, a visit object type chip group,
 * and apply and reset buttons. Callers obtain an instance only through inflate or bind, since the
 * constructor is private. inflate turns the layout resource into a view tree and hands the root to
 * bind. bind looks up every required id beneath that root and either builds the binding with all
 * views or throws, naming the first id it could not find. Every reference is final and set once,
 * so a binding always points at the same view tree it was built from.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dortavo.rmmanagement.R;

/**
 * Implementing ViewBinding lets code that only knows the interface still reach the layout's root
 * through getRoot.
 */
public final class FragmentFilterOptionsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as ConstraintLayout because bind casts
   * the root to that class before calling the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAll;

  @NonNull
  public final MaterialButton buttonCompleted;

  @NonNull
  public final MaterialButton buttonPending;

  @NonNull
  public final ConstraintLayout clBranches;

  @NonNull
  public final ConstraintLayout clCluster;

  @NonNull
  public final ConstraintLayout clRegion;

  @NonNull
  public final ConstraintLayout clUsers;

  @NonNull
  public final ConstraintLayout clVisitObjectType;

  @NonNull
  public final ConstraintLayout clZone;

  /**
   * Unlike the start and end date fields, this one is a MaterialAutoCompleteTextView, so code that
   * reads it gets the dropdown text type rather than a TextInputEditText.
   */
  @NonNull
  public final MaterialAutoCompleteTextView etVisitDate;

  @NonNull
  public final TextInputEditText etVisitEndDate;

  @NonNull
  public final TextInputEditText etVisitStartDate;

  @NonNull
  public final ConstraintLayout filterOnView;

  @NonNull
  public final LinearLayout llVisitStartDateTime;

  @NonNull
  public final MaterialButton mbApplyFilter;

  @NonNull
  public final MaterialButton mbResetFilter;

  @NonNull
  public final RadioButton rbBranch;

  @NonNull
  public final RadioButton rbCluster;

  @NonNull
  public final RadioButton rbRegion;

  @NonNull
  public final RadioButton rbUser;

  @NonNull
  public final RadioButton rbZone;

  /**
   * Holds rbBranch, rbCluster, rbRegion, rbUser and rbZone as separate fields, so callers can
   * check a button directly or ask the group for its checked id.
   */
  @NonNull
  public final RadioGroup rgFilterOn;

  @NonNull
  public final ChipGroup selectedVisitObjectType;

  @NonNull
  public final ConstraintLayout statusContainer;

  /**
   * buttonAll, buttonCompleted and buttonPending sit as separate fields beside this group, so
   * callers can reach a button directly or listen to the group as a whole.
   */
  @NonNull
  public final MaterialButtonToggleGroup tbVisitStatusSelector;

  @NonNull
  public final TextInputLayout tilVisitDate;

  @NonNull
  public final TextInputLayout tilVisitEndDate;

  @NonNull
  public final TextInputLayout tilVisitStartDate;

  @NonNull
  public final AppCompatTextView tvBranches;

  @NonNull
  public final AppCompatTextView tvCluster;

  @NonNull
  public final TextView tvDateDuration;

  @NonNull
  public final AppCompatTextView tvFilterOn;

  @NonNull
  public final AppCompatTextView tvRegion;

  /**
   * The five tvSelected…Count labels each line up with one category container (branch, cluster,
   * region, user, zone); updating a count means writing to the matching label.
   */
  @NonNull
  public final AppCompatTextView tvSelectedBranchCount;

  @NonNull
  public final AppCompatTextView tvSelectedClusterCount;

  @NonNull
  public final AppCompatTextView tvSelectedRegionCount;

  @NonNull
  public final AppCompatTextView tvSelectedUserCount;

  @NonNull
  public final AppCompatTextView tvSelectedZoneCount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final AppCompatTextView tvUsers;

  @NonNull
  public final AppCompatTextView tvViewAllBranches;

  @NonNull
  public final AppCompatTextView tvViewAllCluster;

  @NonNull
  public final AppCompatTextView tvViewAllRegion;

  @NonNull
  public final AppCompatTextView tvViewAllUsers;

  @NonNull
  public final AppCompatTextView tvViewAllVisitObjectType;

  @NonNull
  public final AppCompatTextView tvViewAllZone;

  @NonNull
  public final AppCompatTextView tvVisitObjectType;

  @NonNull
  public final AppCompatTextView tvZone;

  /**
   * view1 to view3 are typed as plain View, so the lookup in bind accepts any view class under
   * these ids.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final ConstraintLayout visitTypeContainer;

  /**
   * Only bind calls this. Many parameters share a type, so two same-typed arguments passed in
   * swapped order would still compile but bind fields to the wrong views; the order here must stay
   * in step with the call in bind.
   */
  private FragmentFilterOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAll, @NonNull MaterialButton buttonCompleted,
      @NonNull MaterialButton buttonPending, @NonNull ConstraintLayout clBranches,
      @NonNull ConstraintLayout clCluster, @NonNull ConstraintLayout clRegion,
      @NonNull ConstraintLayout clUsers, @NonNull ConstraintLayout clVisitObjectType,
      @NonNull ConstraintLayout clZone, @NonNull MaterialAutoCompleteTextView etVisitDate,
      @NonNull TextInputEditText etVisitEndDate, @NonNull TextInputEditText etVisitStartDate,
      @NonNull ConstraintLayout filterOnView, @NonNull LinearLayout llVisitStartDateTime,
      @NonNull MaterialButton mbApplyFilter, @NonNull MaterialButton mbResetFilter,
      @NonNull RadioButton rbBranch, @NonNull RadioButton rbCluster, @NonNull RadioButton rbRegion,
      @NonNull RadioButton rbUser, @NonNull RadioButton rbZone, @NonNull RadioGroup rgFilterOn,
      @NonNull ChipGroup selectedVisitObjectType, @NonNull ConstraintLayout statusContainer,
      @NonNull MaterialButtonToggleGroup tbVisitStatusSelector, @NonNull TextInputLayout tilVisitDate,
      @NonNull TextInputLayout tilVisitEndDate, @NonNull TextInputLayout tilVisitStartDate,
      @NonNull AppCompatTextView tvBranches, @NonNull AppCompatTextView tvCluster,
      @NonNull TextView tvDateDuration, @NonNull AppCompatTextView tvFilterOn,
      @NonNull AppCompatTextView tvRegion, @NonNull AppCompatTextView tvSelectedBranchCount,
      @NonNull AppCompatTextView tvSelectedClusterCount,
      @NonNull AppCompatTextView tvSelectedRegionCount,
      @NonNull AppCompatTextView tvSelectedUserCount,
      @NonNull AppCompatTextView tvSelectedZoneCount, @NonNull TextView tvStatus,
      @NonNull AppCompatTextView tvUsers, @NonNull AppCompatTextView tvViewAllBranches,
      @NonNull AppCompatTextView tvViewAllCluster, @NonNull AppCompatTextView tvViewAllRegion,
      @NonNull AppCompatTextView tvViewAllUsers,
      @NonNull AppCompatTextView tvViewAllVisitObjectType,
      @NonNull AppCompatTextView tvViewAllZone, @NonNull AppCompatTextView tvVisitObjectType,
      @NonNull AppCompatTextView tvZone, @NonNull View view1, @NonNull View view2,
      @NonNull View view3, @NonNull ConstraintLayout visitTypeContainer) {
    // Each assignment keeps the reference it was given, so changes made through a field act on the
    // live view inside the tree under rootView.
    this.rootView = rootView;
    this.buttonAll = buttonAll;
    this.buttonCompleted = buttonCompleted;
    this.buttonPending = buttonPending;
    this.clBranches = clBranches;
    this.clCluster = clCluster;
    this.clRegion = clRegion;
    this.clUsers = clUsers;
    this.clVisitObjectType = clVisitObjectType;
    this.clZone = clZone;
    this.etVisitDate = etVisitDate;
    this.etVisitEndDate = etVisitEndDate;
    this.etVisitStartDate = etVisitStartDate;
    this.filterOnView = filterOnView;
    this.llVisitStartDateTime = llVisitStartDateTime;
    this.mbApplyFilter = mbApplyFilter;
    this.mbResetFilter = mbResetFilter;
    this.rbBranch = rbBranch;
    this.rbCluster = rbCluster;
    this.rbRegion = rbRegion;
    this.rbUser = rbUser;
    this.rbZone = rbZone;
    this.rgFilterOn = rgFilterOn;
    this.selectedVisitObjectType = selectedVisitObjectType;
    this.statusContainer = statusContainer;
    this.tbVisitStatusSelector = tbVisitStatusSelector;
    this.tilVisitDate = tilVisitDate;
    this.tilVisitEndDate = tilVisitEndDate;
    this.tilVisitStartDate = tilVisitStartDate;
    this.tvBranches = tvBranches;
    this.tvCluster = tvCluster;
    this.tvDateDuration = tvDateDuration;
    this.tvFilterOn = tvFilterOn;
    this.tvRegion = tvRegion;
    this.tvSelectedBranchCount = tvSelectedBranchCount;
    this.tvSelectedClusterCount = tvSelectedClusterCount;
    this.tvSelectedRegionCount = tvSelectedRegionCount;
    this.tvSelectedUserCount = tvSelectedUserCount;
    this.tvSelectedZoneCount = tvSelectedZoneCount;
    this.tvStatus = tvStatus;
    this.tvUsers = tvUsers;
    this.tvViewAllBranches = tvViewAllBranches;
    this.tvViewAllCluster = tvViewAllCluster;
    this.tvViewAllRegion = tvViewAllRegion;
    this.tvViewAllUsers = tvViewAllUsers;
    this.tvViewAllVisitObjectType = tvViewAllVisitObjectType;
    this.tvViewAllZone = tvViewAllZone;
    this.tvVisitObjectType = tvVisitObjectType;
    this.tvZone = tvZone;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.visitTypeContainer = visitTypeContainer;
  }

  /**
   * Returns the same root that was passed to bind, which callers use, for example, as the view a
   * fragment shows or the view added to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the ConstraintLayout checked and cast in bind, never a copy or a wrapper.
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated standalone and its layout_ attributes
   * have no parent to turn them into layout params.
   */
  @NonNull
  public static FragmentFilterOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With attachToParent false the null parent is never touched, so this overload cannot reach
    // the addView call below.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentFilterOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params for that
    // parent's type without adding the view yet; adding is done by hand below.
    View root = inflater.inflate(R.layout.fragment_filter_options, parent, false);
    // When true, the root joins the parent before any lookup, so if bind then throws, the root
    // stays attached to the parent even though no binding is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all lookups and the null checks, so both inflate overloads share one failure path.
    return bind(root);
  }

  /**
   * Accepts any view, whether inflated here or elsewhere, as long as it is a ConstraintLayout
   * whose descendants carry every required id; a root of another class fails the cast at the final
   * return with a ClassCastException.
   */
  @NonNull
  public static FragmentFilterOptionsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, for use in the message below.
    int id;
    // Labeled block: each break jumps past the final return straight to the error path, so one
    // missing view stops all further lookups.
    missingId: {
      // Lookups run in field order, so the first missing id in this order is the one reported; if
      // tvZone and view1 were both missing, only tvZone would appear in the message.
      id = R.id.buttonAll;
      // findChildViewById searches the views beneath rootView. Its result is assigned to a typed
      // local, so a view of the wrong class under this id throws ClassCastException here rather
      // than reaching the binding.
      MaterialButton buttonAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonAll == null) {
        break missingId;
      }

      id = R.id.buttonCompleted;
      MaterialButton buttonCompleted = ViewBindings.findChildViewById(rootView, id);
      if (buttonCompleted == null) {
        break missingId;
      }

      id = R.id.buttonPending;
      MaterialButton buttonPending = ViewBindings.findChildViewById(rootView, id);
      if (buttonPending == null) {
        break missingId;
      }

      id = R.id.clBranches;
      ConstraintLayout clBranches = ViewBindings.findChildViewById(rootView, id);
      if (clBranches == null) {
        break missingId;
      }

      id = R.id.clCluster;
      ConstraintLayout clCluster = ViewBindings.findChildViewById(rootView, id);
      if (clCluster == null) {
        break missingId;
      }

      id = R.id.clRegion;
      ConstraintLayout clRegion = ViewBindings.findChildViewById(rootView, id);
      if (clRegion == null) {
        break missingId;
      }

      id = R.id.clUsers;
      ConstraintLayout clUsers = ViewBindings.findChildViewById(rootView, id);
      if (clUsers == null) {
        break missingId;
      }

      id = R.id.clVisitObjectType;
      ConstraintLayout clVisitObjectType = ViewBindings.findChildViewById(rootView, id);
      if (clVisitObjectType == null) {
        break missingId;
      }

      id = R.id.clZone;
      ConstraintLayout clZone = ViewBindings.findChildViewById(rootView, id);
      if (clZone == null) {
        break missingId;
      }

      // The local is typed MaterialAutoCompleteTextView, so the view under etVisitDate must be
      // that class or a subclass, or the assignment throws ClassCastException.
      id = R.id.etVisitDate;
      MaterialAutoCompleteTextView etVisitDate = ViewBindings.findChildViewById(rootView, id);
      if (etVisitDate == null) {
        break missingId;
      }

      id = R.id.etVisitEndDate;
      TextInputEditText etVisitEndDate = ViewBindings.findChildViewById(rootView, id);
      if (etVisitEndDate == null) {
        break missingId;
      }

      id = R.id.etVisitStartDate;
      TextInputEditText etVisitStartDate = ViewBindings.findChildViewById(rootView, id);
      if (etVisitStartDate == null) {
        break missingId;
      }

      id = R.id.filterOnView;
      ConstraintLayout filterOnView = ViewBindings.findChildViewById(rootView, id);
      if (filterOnView == null) {
        break missingId;
      }

      id = R.id.llVisitStartDateTime;
      LinearLayout llVisitStartDateTime = ViewBindings.findChildViewById(rootView, id);
      if (llVisitStartDateTime == null) {
        break missingId;
      }

      id = R.id.mbApplyFilter;
      MaterialButton mbApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (mbApplyFilter == null) {
        break missingId;
      }

      id = R.id.mbResetFilter;
      MaterialButton mbResetFilter = ViewBindings.findChildViewById(rootView, id);
      if (mbResetFilter == null) {
        break missingId;
      }

      id = R.id.rbBranch;
      RadioButton rbBranch = ViewBindings.findChildViewById(rootView, id);
      if (rbBranch == null) {
        break missingId;
      }

      id = R.id.rbCluster;
      RadioButton rbCluster = ViewBindings.findChildViewById(rootView, id);
      if (rbCluster == null) {
        break missingId;
      }

      id = R.id.rbRegion;
      RadioButton rbRegion = ViewBindings.findChildViewById(rootView, id);
      if (rbRegion == null) {
        break missingId;
      }

      id = R.id.rbUser;
      RadioButton rbUser = ViewBindings.findChildViewById(rootView, id);
      if (rbUser == null) {
        break missingId;
      }

      id = R.id.rbZone;
      RadioButton rbZone = ViewBindings.findChildViewById(rootView, id);
      if (rbZone == null) {
        break missingId;
      }

      // Only the group is required to exist here; its radio buttons are checked by the earlier rb
      // lookups, so a group without one of them still fails before this point.
      id = R.id.rgFilterOn;
      RadioGroup rgFilterOn = ViewBindings.findChildViewById(rootView, id);
      if (rgFilterOn == null) {
        break missingId;
      }

      // Whatever chips the ChipGroup holds at bind time are not looked up individually; only the
      // group itself must be present.
      id = R.id.selectedVisitObjectType;
      ChipGroup selectedVisitObjectType = ViewBindings.findChildViewById(rootView, id);
      if (selectedVisitObjectType == null) {
        break missingId;
      }

      id = R.id.statusContainer;
      ConstraintLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      // The toggle group and the three status buttons are looked up separately, so the binding
      // needs all four ids to be found under rootView.
      id = R.id.tbVisitStatusSelector;
      MaterialButtonToggleGroup tbVisitStatusSelector = ViewBindings.findChildViewById(rootView, id);
      if (tbVisitStatusSelector == null) {
        break missingId;
      }

      id = R.id.tilVisitDate;
      TextInputLayout tilVisitDate = ViewBindings.findChildViewById(rootView, id);
      if (tilVisitDate == null) {
        break missingId;
      }

      id = R.id.tilVisitEndDate;
      TextInputLayout tilVisitEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tilVisitEndDate == null) {
        break missingId;
      }

      id = R.id.tilVisitStartDate;
      TextInputLayout tilVisitStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tilVisitStartDate == null) {
        break missingId;
      }

      id = R.id.tvBranches;
      AppCompatTextView tvBranches = ViewBindings.findChildViewById(rootView, id);
      if (tvBranches == null) {
        break missingId;
      }

      id = R.id.tvCluster;
      AppCompatTextView tvCluster = ViewBindings.findChildViewById(rootView, id);
      if (tvCluster == null) {
        break missingId;
      }

      id = R.id.tvDateDuration;
      TextView tvDateDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDuration == null) {
        break missingId;
      }

      id = R.id.tvFilterOn;
      AppCompatTextView tvFilterOn = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterOn == null) {
        break missingId;
      }

      id = R.id.tvRegion;
      AppCompatTextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tvSelectedBranchCount;
      AppCompatTextView tvSelectedBranchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedBranchCount == null) {
        break missingId;
      }

      id = R.id.tvSelectedClusterCount;
      AppCompatTextView tvSelectedClusterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedClusterCount == null) {
        break missingId;
      }

      id = R.id.tvSelectedRegionCount;
      AppCompatTextView tvSelectedRegionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedRegionCount == null) {
        break missingId;
      }

      id = R.id.tvSelectedUserCount;
      AppCompatTextView tvSelectedUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedUserCount == null) {
        break missingId;
      }

      id = R.id.tvSelectedZoneCount;
      AppCompatTextView tvSelectedZoneCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedZoneCount == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvUsers;
      AppCompatTextView tvUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvUsers == null) {
        break missingId;
      }

      id = R.id.tvViewAllBranches;
      AppCompatTextView tvViewAllBranches = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllBranches == null) {
        break missingId;
      }

      id = R.id.tvViewAllCluster;
      AppCompatTextView tvViewAllCluster = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllCluster == null) {
        break missingId;
      }

      id = R.id.tvViewAllRegion;
      AppCompatTextView tvViewAllRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllRegion == null) {
        break missingId;
      }

      id = R.id.tvViewAllUsers;
      AppCompatTextView tvViewAllUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllUsers == null) {
        break missingId;
      }

      id = R.id.tvViewAllVisitObjectType;
      AppCompatTextView tvViewAllVisitObjectType = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllVisitObjectType == null) {
        break missingId;
      }

      id = R.id.tvViewAllZone;
      AppCompatTextView tvViewAllZone = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllZone == null) {
        break missingId;
      }

      id = R.id.tvVisitObjectType;
      AppCompatTextView tvVisitObjectType = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitObjectType == null) {
        break missingId;
      }

      id = R.id.tvZone;
      AppCompatTextView tvZone = ViewBindings.findChildViewById(rootView, id);
      if (tvZone == null) {
        break missingId;
      }

      // Because the local is plain View, any view class found under this id passes; only absence
      // causes a break.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view was found and none of the
      // locals is null.
      id = R.id.visitTypeContainer;
      ConstraintLayout visitTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (visitTypeContainer == null) {
        break missingId;
      }

      // The cast is the only check on the root's own class; all other arguments are the non-null
      // locals, passed in the order the constructor declares.
      return new FragmentFilterOptionsBinding((ConstraintLayout) rootView, buttonAll,
          buttonCompleted, buttonPending, clBranches, clCluster, clRegion, clUsers,
          clVisitObjectType, clZone, etVisitDate, etVisitEndDate, etVisitStartDate, filterOnView,
          llVisitStartDateTime, mbApplyFilter, mbResetFilter, rbBranch, rbCluster, rbRegion, rbUser,
          rbZone, rgFilterOn, selectedVisitObjectType, statusContainer, tbVisitStatusSelector,
          tilVisitDate, tilVisitEndDate, tilVisitStartDate, tvBranches, tvCluster, tvDateDuration,
          tvFilterOn, tvRegion, tvSelectedBranchCount, tvSelectedClusterCount, tvSelectedRegionCount,
          tvSelectedUserCount, tvSelectedZoneCount, tvStatus, tvUsers, tvViewAllBranches,
          tvViewAllCluster, tvViewAllRegion, tvViewAllUsers, tvViewAllVisitObjectType,
          tvViewAllZone, tvVisitObjectType, tvZone, view1, view2, view3, visitTypeContainer);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.dortavo.rmmanagement:id/buttonAll" when buttonAll is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The local variable missingId and the label above share a name without clashing, because Java
    // keeps labels in a separate namespace. The thrown NullPointerException means no partly filled
    // binding is ever returned; callers get either a complete binding or this exception carrying
    // the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
