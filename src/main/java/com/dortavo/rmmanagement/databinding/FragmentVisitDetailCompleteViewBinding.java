/*
 * Binds the views of the fragment_visit_detail_complete_view layout to typed, final fields, so
 * callers reach each widget without their own lookups. Callers either call inflate, which builds
 * the view tree from the layout and hands its root to bind, or call bind directly on a tree they
 * already hold. bind looks up each required child by resource id, stops at the first one not found
 * and throws with that id's resource name, and otherwise passes every view to the private
 * constructor. The resulting object only holds references; it keeps no other state and changes
 * nothing in the views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dortavo.rmmanagement.R;

/**
 * Implements ViewBinding so generic code can ask any binding for its root through getRoot.
 * Instances come only from bind, because the constructor is private.
 */
public final class FragmentVisitDetailCompleteViewBinding implements ViewBinding {
  /**
   * Top of the inflated tree. The same object is also exposed as clVisitDetailCompleteView,
   * because bind fills both from the one root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bViewVisitFullDetail;

  /**
   * Not looked up by id: bind takes it from the root view itself, so it is always the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clVisitDetailCompleteView;

  @NonNull
  public final ConstraintLayout clVisitDetails;

  @NonNull
  public final ConstraintLayout constraintLayout19;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final MaterialCardView cvVisitRouteMap;

  @NonNull
  public final View dividerEnd;

  @NonNull
  public final View dividerStart;

  @NonNull
  public final FloatingActionButton fabCallButton;

  @NonNull
  public final ImageView ivVisitMode;

  @NonNull
  public final ImageView ivVisitRoute;

  @NonNull
  public final ImageView ivVisitSelfie;

  @NonNull
  public final LinearLayout llImageContainer;

  @NonNull
  public final LinearLayout llSummaryView;

  @NonNull
  public final ImageView mapViewImage;

  @NonNull
  public final MaterialButton mbCancelVisit;

  /**
   * Typed as a ConstraintLayout, so code using it gets a container and not a button, whatever the
   * name suggests.
   */
  @NonNull
  public final ConstraintLayout mbLogInButtons;

  @NonNull
  public final MaterialButton mbLoggedAndNew;

  /**
   * A plain Button while its neighbours are MaterialButton; the layout's view must be an instance
   * of Button for bind's cast to succeed.
   */
  @NonNull
  public final Button mbLoggedIn;

  @NonNull
  public final TextView textView131;

  @NonNull
  public final TextView textView134;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvEndPointer;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvStartPointer;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final TextView tvTotolDistance;

  @NonNull
  public final TextView tvVReason;

  @NonNull
  public final TextView tvVisitDestinationAddress;

  @NonNull
  public final TextView tvVisitEndTime;

  @NonNull
  public final TextView tvVisitOriginAddress;

  /**
   * This field, tvVisitOwnerData and tvVisitStatus are typed AppCompatTextView rather than
   * TextView. bind's lookups cast to these types, so the layout must declare matching classes.
   */
  @NonNull
  public final AppCompatTextView tvVisitOwner;

  @NonNull
  public final AppCompatTextView tvVisitOwnerData;

  @NonNull
  public final TextView tvVisitReason;

  @NonNull
  public final TextView tvVisitResult;

  @NonNull
  public final TextView tvVisitStartTime;

  @NonNull
  public final AppCompatTextView tvVisitStatus;

  @NonNull
  public final TextView tvVisitType;

  @NonNull
  public final View view1;

  /**
   * Only stores references; it does no checking itself and relies on bind having found every view.
   * Many parameters share a type, so a swapped argument here or in bind's call would still compile
   * while pointing a field at the wrong widget.
   */
  private FragmentVisitDetailCompleteViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bViewVisitFullDetail, @NonNull ConstraintLayout clVisitDetailCompleteView,
      @NonNull ConstraintLayout clVisitDetails, @NonNull ConstraintLayout constraintLayout19,
      @NonNull ConstraintLayout constraintLayout8, @NonNull ConstraintLayout constraintLayout9,
      @NonNull MaterialCardView cvVisitRouteMap, @NonNull View dividerEnd,
      @NonNull View dividerStart, @NonNull FloatingActionButton fabCallButton,
      @NonNull ImageView ivVisitMode, @NonNull ImageView ivVisitRoute,
      @NonNull ImageView ivVisitSelfie, @NonNull LinearLayout llImageContainer,
      @NonNull LinearLayout llSummaryView, @NonNull ImageView mapViewImage,
      @NonNull MaterialButton mbCancelVisit, @NonNull ConstraintLayout mbLogInButtons,
      @NonNull MaterialButton mbLoggedAndNew, @NonNull Button mbLoggedIn,
      @NonNull TextView textView131, @NonNull TextView textView134,
      @NonNull TextView tvCustomerName, @NonNull TextView tvEndPointer, @NonNull TextView tvMode,
      @NonNull TextView tvStartPointer, @NonNull TextView tvTotalDuration,
      @NonNull TextView tvTotolDistance, @NonNull TextView tvVReason,
      @NonNull TextView tvVisitDestinationAddress, @NonNull TextView tvVisitEndTime,
      @NonNull TextView tvVisitOriginAddress, @NonNull AppCompatTextView tvVisitOwner,
      @NonNull AppCompatTextView tvVisitOwnerData, @NonNull TextView tvVisitReason,
      @NonNull TextView tvVisitResult, @NonNull TextView tvVisitStartTime,
      @NonNull AppCompatTextView tvVisitStatus, @NonNull TextView tvVisitType, @NonNull View view1) {
    this.rootView = rootView;
    this.bViewVisitFullDetail = bViewVisitFullDetail;
    this.clVisitDetailCompleteView = clVisitDetailCompleteView;
    this.clVisitDetails = clVisitDetails;
    this.constraintLayout19 = constraintLayout19;
    this.constraintLayout8 = constraintLayout8;
    this.constraintLayout9 = constraintLayout9;
    this.cvVisitRouteMap = cvVisitRouteMap;
    this.dividerEnd = dividerEnd;
    this.dividerStart = dividerStart;
    this.fabCallButton = fabCallButton;
    this.ivVisitMode = ivVisitMode;
    this.ivVisitRoute = ivVisitRoute;
    this.ivVisitSelfie = ivVisitSelfie;
    this.llImageContainer = llImageContainer;
    this.llSummaryView = llSummaryView;
    this.mapViewImage = mapViewImage;
    this.mbCancelVisit = mbCancelVisit;
    this.mbLogInButtons = mbLogInButtons;
    this.mbLoggedAndNew = mbLoggedAndNew;
    this.mbLoggedIn = mbLoggedIn;
    this.textView131 = textView131;
    this.textView134 = textView134;
    this.tvCustomerName = tvCustomerName;
    this.tvEndPointer = tvEndPointer;
    this.tvMode = tvMode;
    this.tvStartPointer = tvStartPointer;
    this.tvTotalDuration = tvTotalDuration;
    this.tvTotolDistance = tvTotolDistance;
    this.tvVReason = tvVReason;
    this.tvVisitDestinationAddress = tvVisitDestinationAddress;
    this.tvVisitEndTime = tvVisitEndTime;
    this.tvVisitOriginAddress = tvVisitOriginAddress;
    this.tvVisitOwner = tvVisitOwner;
    this.tvVisitOwnerData = tvVisitOwnerData;
    this.tvVisitReason = tvVisitReason;
    this.tvVisitResult = tvVisitResult;
    this.tvVisitStartTime = tvVisitStartTime;
    this.tvVisitStatus = tvVisitStatus;
    this.tvVisitType = tvVisitType;
    this.view1 = view1;
  }

  /**
   * Returns the root as a ConstraintLayout, narrower than the View declared by ViewBinding, which
   * Java's covariant return types allow.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is attached
   * nowhere. The caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentVisitDetailCompleteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is still used by the inflater to build the root's layout params, even when
   * attachToParent is false.
   */
  @NonNull
  public static FragmentVisitDetailCompleteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below. With true, the inflater would return
    // the parent instead of the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_visit_detail_complete_view, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent ends in a NullPointerException on this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is this layout's ConstraintLayout, whether just inflated or
   * obtained elsewhere. Lookups run in field order, and only the first missing id is reported even
   * when several are absent.
   */
  @NonNull
  public static FragmentVisitDetailCompleteViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break. Each step writes id
    // before the lookup, so after a break it names exactly the view that was not found.
    int id;
    // Labeled block used as a forward jump. Any failed lookup breaks out to the error path below,
    // and the block's only normal exit is the return of a complete binding.
    missingId: {
      id = R.id.bViewVisitFullDetail;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment.
      // A view with this id but another class fails with ClassCastException, not with the
      // missing-view error.
      TextView bViewVisitFullDetail = ViewBindings.findChildViewById(rootView, id);
      if (bViewVisitFullDetail == null) {
        break missingId;
      }

      // The root is taken by cast instead of lookup, because findChildViewById searches only the
      // descendants of the given view. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout clVisitDetailCompleteView = (ConstraintLayout) rootView;

      // From here on, each step repeats the same pattern: record the id, look it up, and break on
      // null. Inserting a new view means keeping that order, or a failure would report the
      // previous id.
      id = R.id.clVisitDetails;
      ConstraintLayout clVisitDetails = ViewBindings.findChildViewById(rootView, id);
      if (clVisitDetails == null) {
        break missingId;
      }

      id = R.id.constraintLayout19;
      ConstraintLayout constraintLayout19 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout19 == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.cvVisitRouteMap;
      MaterialCardView cvVisitRouteMap = ViewBindings.findChildViewById(rootView, id);
      if (cvVisitRouteMap == null) {
        break missingId;
      }

      id = R.id.dividerEnd;
      View dividerEnd = ViewBindings.findChildViewById(rootView, id);
      if (dividerEnd == null) {
        break missingId;
      }

      id = R.id.dividerStart;
      View dividerStart = ViewBindings.findChildViewById(rootView, id);
      if (dividerStart == null) {
        break missingId;
      }

      id = R.id.fabCallButton;
      FloatingActionButton fabCallButton = ViewBindings.findChildViewById(rootView, id);
      if (fabCallButton == null) {
        break missingId;
      }

      id = R.id.ivVisitMode;
      ImageView ivVisitMode = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitMode == null) {
        break missingId;
      }

      id = R.id.ivVisitRoute;
      ImageView ivVisitRoute = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitRoute == null) {
        break missingId;
      }

      id = R.id.ivVisitSelfie;
      ImageView ivVisitSelfie = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitSelfie == null) {
        break missingId;
      }

      id = R.id.llImageContainer;
      LinearLayout llImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llImageContainer == null) {
        break missingId;
      }

      id = R.id.llSummaryView;
      LinearLayout llSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (llSummaryView == null) {
        break missingId;
      }

      id = R.id.mapViewImage;
      ImageView mapViewImage = ViewBindings.findChildViewById(rootView, id);
      if (mapViewImage == null) {
        break missingId;
      }

      id = R.id.mbCancelVisit;
      MaterialButton mbCancelVisit = ViewBindings.findChildViewById(rootView, id);
      if (mbCancelVisit == null) {
        break missingId;
      }

      id = R.id.mbLogInButtons;
      ConstraintLayout mbLogInButtons = ViewBindings.findChildViewById(rootView, id);
      if (mbLogInButtons == null) {
        break missingId;
      }

      id = R.id.mbLoggedAndNew;
      MaterialButton mbLoggedAndNew = ViewBindings.findChildViewById(rootView, id);
      if (mbLoggedAndNew == null) {
        break missingId;
      }

      id = R.id.mbLoggedIn;
      Button mbLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (mbLoggedIn == null) {
        break missingId;
      }

      id = R.id.textView131;
      TextView textView131 = ViewBindings.findChildViewById(rootView, id);
      if (textView131 == null) {
        break missingId;
      }

      id = R.id.textView134;
      TextView textView134 = ViewBindings.findChildViewById(rootView, id);
      if (textView134 == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvEndPointer;
      TextView tvEndPointer = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPointer == null) {
        break missingId;
      }

      id = R.id.tvMode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      // For example, if the layout lacks tvMode, id already holds R.id.tvMode. This break skips
      // every later lookup and the constructor, and the thrown message carries tvMode's resource
      // name.
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tvStartPointer;
      TextView tvStartPointer = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPointer == null) {
        break missingId;
      }

      id = R.id.tvTotalDuration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = R.id.tvTotolDistance;
      TextView tvTotolDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotolDistance == null) {
        break missingId;
      }

      id = R.id.tvVReason;
      TextView tvVReason = ViewBindings.findChildViewById(rootView, id);
      if (tvVReason == null) {
        break missingId;
      }

      id = R.id.tvVisitDestinationAddress;
      TextView tvVisitDestinationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitDestinationAddress == null) {
        break missingId;
      }

      id = R.id.tvVisitEndTime;
      TextView tvVisitEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitEndTime == null) {
        break missingId;
      }

      id = R.id.tvVisitOriginAddress;
      TextView tvVisitOriginAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitOriginAddress == null) {
        break missingId;
      }

      id = R.id.tvVisitOwner;
      AppCompatTextView tvVisitOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitOwner == null) {
        break missingId;
      }

      id = R.id.tvVisitOwnerData;
      AppCompatTextView tvVisitOwnerData = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitOwnerData == null) {
        break missingId;
      }

      id = R.id.tvVisitReason;
      TextView tvVisitReason = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitReason == null) {
        break missingId;
      }

      id = R.id.tvVisitResult;
      TextView tvVisitResult = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitResult == null) {
        break missingId;
      }

      id = R.id.tvVisitStartTime;
      TextView tvVisitStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitStartTime == null) {
        break missingId;
      }

      id = R.id.tvVisitStatus;
      AppCompatTextView tvVisitStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitStatus == null) {
        break missingId;
      }

      id = R.id.tvVisitType;
      TextView tvVisitType = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitType == null) {
        break missingId;
      }

      // Last lookup. Passing this check means all forty child views were found, counting the root
      // cast as one.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, and the earlier cast copy fills
      // clVisitDetailCompleteView, so both fields hold the same object.
      return new FragmentVisitDetailCompleteViewBinding((ConstraintLayout) rootView,
          bViewVisitFullDetail, clVisitDetailCompleteView, clVisitDetails, constraintLayout19,
          constraintLayout8, constraintLayout9, cvVisitRouteMap, dividerEnd, dividerStart,
          fabCallButton, ivVisitMode, ivVisitRoute, ivVisitSelfie, llImageContainer, llSummaryView,
          mapViewImage, mbCancelVisit, mbLogInButtons, mbLoggedAndNew, mbLoggedIn, textView131,
          textView134, tvCustomerName, tvEndPointer, tvMode, tvStartPointer, tvTotalDuration,
          tvTotolDistance, tvVReason, tvVisitDestinationAddress, tvVisitEndTime,
          tvVisitOriginAddress, tvVisitOwner, tvVisitOwnerData, tvVisitReason, tvVisitResult,
          tvVisitStartTime, tvVisitStatus, tvVisitType, view1);
    }
    // This turns the failing id into its full resource name, so the message reads like "Missing
    // required view with ID: com.dortavo.rmmanagement:id/tvMode".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, never after the return above. Nothing partial is built or
    // returned, so callers either get a fully filled binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
