/*
 * Holds direct, typed references to the views of the fragment_my_connector_detail layout, so
 * callers can reach them without their own ID lookups. A caller either inflates the layout through
 * one of the two inflate methods, which both end in bind, or passes an already inflated root
 * straight to bind. bind looks up each required ID under the root and throws at the first one it
 * cannot find. Only when every view is present does bind build the object through the private
 * constructor. Each field is final and set once, so an instance never changes after bind returns
 * it, and getRoot hands back the root view for the caller to place on screen.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dortavo.rmmanagement.R;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot. Because the
 * constructor is private, bind is the only place that creates instances.
 */
public final class FragmentMyConnectorDetailBinding implements ViewBinding {
  /**
   * The root of the inflated layout. It is kept private and exposed through getRoot with its exact
   * CoordinatorLayout type rather than plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This field and the ones below it are never null for the life of the object, because bind calls
   * the constructor only after each of its lookups has returned a view.
   */
  @NonNull
  public final CardView btncreateTask;

  @NonNull
  public final MaterialButton buttonDetail;

  @NonNull
  public final MaterialButton buttonVisit;

  @NonNull
  public final ConstraintLayout clAadharDetails;

  @NonNull
  public final ConstraintLayout clAddressDetails;

  @NonNull
  public final ConstraintLayout clConnetorCode;

  @NonNull
  public final ConstraintLayout clDob;

  @NonNull
  public final ConstraintLayout clEmailDetails;

  @NonNull
  public final ConstraintLayout clGenderDetails;

  @NonNull
  public final ConstraintLayout clPanDetails;

  @NonNull
  public final ConstraintLayout clVisit;

  /**
   * Same object as rootView. bind fills it by casting the root itself rather than by an ID lookup,
   * so code using either reference acts on one view.
   */
  @NonNull
  public final CoordinatorLayout connectorDetailParentView;

  @NonNull
  public final LinearLayout createLeadLayout;

  @NonNull
  public final ExtendedFloatingActionButton fabNewVisit;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final FloatingActionButton optionCall;

  @NonNull
  public final ImageView optionOpenMap;

  @NonNull
  public final Button optionTaskAndActivities;

  /**
   * A ConstraintLayout found under the root by the ID named parent. It is unrelated to the
   * ViewGroup parent argument of inflate, which is never stored.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final RecyclerView rvVisitList;

  @NonNull
  public final MaterialButtonToggleGroup selectionToggleButtons;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvAadharNumber;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvConnectorStage;

  @NonNull
  public final TextView tvDOB;

  @NonNull
  public final TextView tvEmailId;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameInit;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view carrying this ID must be of
   * that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvNoDataFound;

  @NonNull
  public final TextView tvPanNumber;

  /**
   * Called only from bind. Each argument goes into the field of the same name, and the parameter
   * order follows the field order declared above.
   */
  private FragmentMyConnectorDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView btncreateTask, @NonNull MaterialButton buttonDetail,
      @NonNull MaterialButton buttonVisit, @NonNull ConstraintLayout clAadharDetails,
      @NonNull ConstraintLayout clAddressDetails, @NonNull ConstraintLayout clConnetorCode,
      @NonNull ConstraintLayout clDob, @NonNull ConstraintLayout clEmailDetails,
      @NonNull ConstraintLayout clGenderDetails, @NonNull ConstraintLayout clPanDetails,
      @NonNull ConstraintLayout clVisit, @NonNull CoordinatorLayout connectorDetailParentView,
      @NonNull LinearLayout createLeadLayout, @NonNull ExtendedFloatingActionButton fabNewVisit,
      @NonNull ImageView imageView7, @NonNull ImageView imageView9,
      @NonNull LinearLayout linearLayout10, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout llDetails, @NonNull FloatingActionButton optionCall,
      @NonNull ImageView optionOpenMap, @NonNull Button optionTaskAndActivities,
      @NonNull ConstraintLayout parent, @NonNull RecyclerView rvTask,
      @NonNull RecyclerView rvVisitList, @NonNull MaterialButtonToggleGroup selectionToggleButtons,
      @NonNull TextView textView13, @NonNull TextView textView26, @NonNull TextView textView3,
      @NonNull TextView textView31, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView tvAadharNumber, @NonNull TextView tvAddress, @NonNull TextView tvCode,
      @NonNull TextView tvConnectorStage, @NonNull TextView tvDOB, @NonNull TextView tvEmailId,
      @NonNull TextView tvGender, @NonNull TextView tvMobileNumber, @NonNull TextView tvName,
      @NonNull TextView tvNameInit, @NonNull AppCompatTextView tvNoDataFound,
      @NonNull TextView tvPanNumber) {
    // Nothing is checked here; the non-null promise of every field rests on bind having found each
    // view first.
    this.rootView = rootView;
    this.btncreateTask = btncreateTask;
    this.buttonDetail = buttonDetail;
    this.buttonVisit = buttonVisit;
    this.clAadharDetails = clAadharDetails;
    this.clAddressDetails = clAddressDetails;
    this.clConnetorCode = clConnetorCode;
    this.clDob = clDob;
    this.clEmailDetails = clEmailDetails;
    this.clGenderDetails = clGenderDetails;
    this.clPanDetails = clPanDetails;
    this.clVisit = clVisit;
    this.connectorDetailParentView = connectorDetailParentView;
    this.createLeadLayout = createLeadLayout;
    this.fabNewVisit = fabNewVisit;
    this.imageView7 = imageView7;
    this.imageView9 = imageView9;
    this.linearLayout10 = linearLayout10;
    this.linearLayout5 = linearLayout5;
    this.llDetails = llDetails;
    this.optionCall = optionCall;
    this.optionOpenMap = optionOpenMap;
    this.optionTaskAndActivities = optionTaskAndActivities;
    this.parent = parent;
    this.rvTask = rvTask;
    this.rvVisitList = rvVisitList;
    this.selectionToggleButtons = selectionToggleButtons;
    this.textView13 = textView13;
    this.textView26 = textView26;
    this.textView3 = textView3;
    this.textView31 = textView31;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.tvAadharNumber = tvAadharNumber;
    this.tvAddress = tvAddress;
    this.tvCode = tvCode;
    this.tvConnectorStage = tvConnectorStage;
    this.tvDOB = tvDOB;
    this.tvEmailId = tvEmailId;
    this.tvGender = tvGender;
    this.tvMobileNumber = tvMobileNumber;
    this.tvName = tvName;
    this.tvNameInit = tvNameInit;
    this.tvNoDataFound = tvNoDataFound;
    this.tvPanNumber = tvPanNumber;
  }

  /**
   * Returns the exact root view that bind received. The binding itself attaches it to a container
   * only on inflate's attachToParent path.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. With a null parent the inflater ignores layout_
   * attributes on the layout's root element, so the root's size comes from whatever container the
   * caller later adds it to.
   */
  @NonNull
  public static FragmentMyConnectorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. When attachToParent is true, parent must be non-null, because
   * nothing checks it before addView.
   */
  @NonNull
  public static FragmentMyConnectorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false for attaching makes the inflater build LayoutParams from parent
    // while still returning the layout root itself, not parent. bind depends on that, because it
    // casts the root to CoordinatorLayout.
    View root = inflater.inflate(R.layout.fragment_my_connector_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view therefore surfaces from inflate as the NullPointerException thrown by bind,
    // possibly after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree of this layout that is already inflated. The cast to CoordinatorLayout
   * means a root of another type throws ClassCastException.
   */
  @NonNull
  public static FragmentMyConnectorDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its ID.
    int id;
    // Success returns from inside the labeled block, so the statements after the block run only
    // after a break caused by a failed lookup.
    missingId: {
      id = R.id.btncreateTask;
      // findChildViewById returns null when no view with this ID exists under rootView. A null
      // result is the sole condition that triggers the break.
      CardView btncreateTask = ViewBindings.findChildViewById(rootView, id);
      if (btncreateTask == null) {
        break missingId;
      }

      // Example: if btncreateTask is found but buttonDetail is not, id holds R.id.buttonDetail at
      // the break, so that ID's name ends up in the exception message. The views after it are
      // never looked up.
      id = R.id.buttonDetail;
      MaterialButton buttonDetail = ViewBindings.findChildViewById(rootView, id);
      if (buttonDetail == null) {
        break missingId;
      }

      id = R.id.buttonVisit;
      MaterialButton buttonVisit = ViewBindings.findChildViewById(rootView, id);
      if (buttonVisit == null) {
        break missingId;
      }

      id = R.id.clAadharDetails;
      ConstraintLayout clAadharDetails = ViewBindings.findChildViewById(rootView, id);
      if (clAadharDetails == null) {
        break missingId;
      }

      id = R.id.clAddressDetails;
      ConstraintLayout clAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (clAddressDetails == null) {
        break missingId;
      }

      id = R.id.clConnetorCode;
      ConstraintLayout clConnetorCode = ViewBindings.findChildViewById(rootView, id);
      if (clConnetorCode == null) {
        break missingId;
      }

      id = R.id.clDob;
      ConstraintLayout clDob = ViewBindings.findChildViewById(rootView, id);
      if (clDob == null) {
        break missingId;
      }

      id = R.id.clEmailDetails;
      ConstraintLayout clEmailDetails = ViewBindings.findChildViewById(rootView, id);
      if (clEmailDetails == null) {
        break missingId;
      }

      id = R.id.clGenderDetails;
      ConstraintLayout clGenderDetails = ViewBindings.findChildViewById(rootView, id);
      if (clGenderDetails == null) {
        break missingId;
      }

      id = R.id.clPanDetails;
      ConstraintLayout clPanDetails = ViewBindings.findChildViewById(rootView, id);
      if (clPanDetails == null) {
        break missingId;
      }

      id = R.id.clVisit;
      ConstraintLayout clVisit = ViewBindings.findChildViewById(rootView, id);
      if (clVisit == null) {
        break missingId;
      }

      // No lookup and no null check happen here, because this is the root view itself. id keeps
      // the previous ID, R.id.clVisit, and a root of the wrong type fails at this cast with
      // ClassCastException rather than the missing-view error.
      CoordinatorLayout connectorDetailParentView = (CoordinatorLayout) rootView;

      id = R.id.createLeadLayout;
      LinearLayout createLeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (createLeadLayout == null) {
        break missingId;
      }

      id = R.id.fabNewVisit;
      ExtendedFloatingActionButton fabNewVisit = ViewBindings.findChildViewById(rootView, id);
      if (fabNewVisit == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.llDetails;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.optionCall;
      FloatingActionButton optionCall = ViewBindings.findChildViewById(rootView, id);
      if (optionCall == null) {
        break missingId;
      }

      id = R.id.optionOpenMap;
      ImageView optionOpenMap = ViewBindings.findChildViewById(rootView, id);
      if (optionOpenMap == null) {
        break missingId;
      }

      id = R.id.optionTaskAndActivities;
      Button optionTaskAndActivities = ViewBindings.findChildViewById(rootView, id);
      if (optionTaskAndActivities == null) {
        break missingId;
      }

      id = R.id.parent;
      ConstraintLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.rvTask;
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.rvVisitList;
      RecyclerView rvVisitList = ViewBindings.findChildViewById(rootView, id);
      if (rvVisitList == null) {
        break missingId;
      }

      id = R.id.selectionToggleButtons;
      MaterialButtonToggleGroup selectionToggleButtons = ViewBindings.findChildViewById(rootView, id);
      if (selectionToggleButtons == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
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

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tvAadharNumber;
      TextView tvAadharNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAadharNumber == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvConnectorStage;
      TextView tvConnectorStage = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectorStage == null) {
        break missingId;
      }

      id = R.id.tvDOB;
      TextView tvDOB = ViewBindings.findChildViewById(rootView, id);
      if (tvDOB == null) {
        break missingId;
      }

      id = R.id.tvEmailId;
      TextView tvEmailId = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailId == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameInit;
      TextView tvNameInit = ViewBindings.findChildViewById(rootView, id);
      if (tvNameInit == null) {
        break missingId;
      }

      id = R.id.tvNoDataFound;
      // Assigning to an AppCompatTextView variable forces a runtime cast. A view with this ID of
      // another class therefore throws ClassCastException here instead of breaking out to the
      // missing-view error.
      AppCompatTextView tvNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataFound == null) {
        break missingId;
      }

      id = R.id.tvPanNumber;
      TextView tvPanNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPanNumber == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view. The argument order must match the
      // constructor's parameter list exactly: many neighbours share a type, so a swap would still
      // compile but wire the wrong view to a field.
      return new FragmentMyConnectorDetailBinding((CoordinatorLayout) rootView, btncreateTask,
          buttonDetail, buttonVisit, clAadharDetails, clAddressDetails, clConnetorCode, clDob,
          clEmailDetails, clGenderDetails, clPanDetails, clVisit, connectorDetailParentView,
          createLeadLayout, fabNewVisit, imageView7, imageView9, linearLayout10, linearLayout5,
          llDetails, optionCall, optionOpenMap, optionTaskAndActivities, parent, rvTask,
          rvVisitList, selectionToggleButtons, textView13, textView26, textView3, textView31,
          textView4, textView5, textView6, textView7, textView8, tvAadharNumber, tvAddress, tvCode,
          tvConnectorStage, tvDOB, tvEmailId, tvGender, tvMobileNumber, tvName, tvNameInit,
          tvNoDataFound, tvPanNumber);
    }
    // getResourceName turns the numeric ID into package:type/name form, so a missing tvName gives
    // "Missing required view with ID: com.dortavo.rmmanagement:id/tvName".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate get either a complete
    // binding or an exception. The message names only the first missing ID, even when several
    // views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
