/*
 * Turns the fragment_me_profile layout into one typed object holding its root ConstraintLayout and
 * 44 views inside it. Callers either let inflate() build the view tree or hand an existing tree to
 * bind(). bind() finds each view by id and stops at the first one that is absent, so a layout that
 * lacks any of them fails with a NullPointerException naming the resource rather than yielding a
 * partly filled binding. After construction the binding only hands out the views it found and
 * holds no other state.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

/**
 * Instances come only from bind(), so every field below refers to a view that was found inside the
 * same root. Callers write labels, values and click handlers straight onto these views.
 */
public final class FragmentMeProfileBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot(); bind() casts the view it receives into this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView ivBackProfile;

  @NonNull
  public final ImageView ivProfilieImage;

  @NonNull
  public final ImageView ivStaticLabelImage1;

  @NonNull
  public final ImageView ivStaticLabelImage10;

  @NonNull
  public final ImageView ivStaticLabelImage15;

  @NonNull
  public final ImageView ivStaticLabelImage2;

  @NonNull
  public final ImageView ivStaticLabelImage21;

  @NonNull
  public final ImageView ivStaticLabelImage3;

  @NonNull
  public final ImageView ivStaticLabelImage4;

  @NonNull
  public final ImageView ivStaticLabelImage5;

  @NonNull
  public final ImageView ivStaticLabelImage6;

  @NonNull
  public final ImageView ivStaticLabelImage7;

  @NonNull
  public final ImageView ivStaticLabelImage71;

  @NonNull
  public final ImageView ivStaticLabelImage72;

  @NonNull
  public final ImageView ivStaticLabelImage8;

  @NonNull
  public final ImageView ivStaticLabelImage9;

  /**
   * Typed as LinearLayout, so the view carrying this id in the layout must be a LinearLayout or
   * one of its subclasses.
   */
  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final ImageView optionAddProfileImage;

  @NonNull
  public final ImageView optionBack;

  @NonNull
  public final ImageView optionFilter;

  @NonNull
  public final ImageView optionInfo;

  @NonNull
  public final ImageView optionRefresh;

  @NonNull
  public final TextView tvEmailId;

  @NonNull
  public final TextView tvRmRank;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserRating;

  @NonNull
  public final TextView tvUserRole;

  @NonNull
  public final TextView tvValueAppVersion;

  @NonNull
  public final TextView tvValueBankInfoCount;

  @NonNull
  public final TextView tvValueCoApAdded;

  @NonNull
  public final TextView tvValueEPF;

  @NonNull
  public final TextView tvValueGST;

  @NonNull
  public final TextView tvValueITR;

  @NonNull
  public final TextView tvValueKYC;

  @NonNull
  public final TextView tvValueLeadConverted;

  @NonNull
  public final TextView tvValueLeadCreated;

  @NonNull
  public final TextView tvValuePayment;

  @NonNull
  public final TextView tvValueTaskCompleted;

  @NonNull
  public final TextView tvValueTotalPoints;

  @NonNull
  public final TextView tvValueUtilityBill;

  @NonNull
  public final TextView tvValueVehicleRC;

  @NonNull
  public final TextView tvValueVisitCompleted;

  /**
   * A ConstraintLayout nested under the root, separate from the root itself; bind() requires its
   * id to resolve to a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout viewRmUserRank;

  /**
   * Private, with parameters in the same order bind() passes them. A new view here needs a field,
   * a parameter, an assignment and a lookup in bind(), all kept in step.
   */
  private FragmentMeProfileBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
      @NonNull ImageView ivBackProfile, @NonNull ImageView ivProfilieImage,
      @NonNull ImageView ivStaticLabelImage1, @NonNull ImageView ivStaticLabelImage10,
      @NonNull ImageView ivStaticLabelImage15, @NonNull ImageView ivStaticLabelImage2,
      @NonNull ImageView ivStaticLabelImage21, @NonNull ImageView ivStaticLabelImage3,
      @NonNull ImageView ivStaticLabelImage4, @NonNull ImageView ivStaticLabelImage5,
      @NonNull ImageView ivStaticLabelImage6, @NonNull ImageView ivStaticLabelImage7,
      @NonNull ImageView ivStaticLabelImage71, @NonNull ImageView ivStaticLabelImage72,
      @NonNull ImageView ivStaticLabelImage8, @NonNull ImageView ivStaticLabelImage9,
      @NonNull LinearLayout linearLayout7, @NonNull ImageView optionAddProfileImage,
      @NonNull ImageView optionBack, @NonNull ImageView optionFilter,
      @NonNull ImageView optionInfo, @NonNull ImageView optionRefresh, @NonNull TextView tvEmailId,
      @NonNull TextView tvRmRank, @NonNull TextView tvUserName, @NonNull TextView tvUserRating,
      @NonNull TextView tvUserRole, @NonNull TextView tvValueAppVersion,
      @NonNull TextView tvValueBankInfoCount, @NonNull TextView tvValueCoApAdded,
      @NonNull TextView tvValueEPF, @NonNull TextView tvValueGST, @NonNull TextView tvValueITR,
      @NonNull TextView tvValueKYC, @NonNull TextView tvValueLeadConverted,
      @NonNull TextView tvValueLeadCreated, @NonNull TextView tvValuePayment,
      @NonNull TextView tvValueTaskCompleted, @NonNull TextView tvValueTotalPoints,
      @NonNull TextView tvValueUtilityBill, @NonNull TextView tvValueVehicleRC,
      @NonNull TextView tvValueVisitCompleted, @NonNull ConstraintLayout viewRmUserRank) {
    // Plain reference copies; no view is checked or changed here, since bind() has already
    // rejected null lookups.
    this.rootView = rootView;
    this.divider1 = divider1;
    this.ivBackProfile = ivBackProfile;
    this.ivProfilieImage = ivProfilieImage;
    this.ivStaticLabelImage1 = ivStaticLabelImage1;
    this.ivStaticLabelImage10 = ivStaticLabelImage10;
    this.ivStaticLabelImage15 = ivStaticLabelImage15;
    this.ivStaticLabelImage2 = ivStaticLabelImage2;
    this.ivStaticLabelImage21 = ivStaticLabelImage21;
    this.ivStaticLabelImage3 = ivStaticLabelImage3;
    this.ivStaticLabelImage4 = ivStaticLabelImage4;
    this.ivStaticLabelImage5 = ivStaticLabelImage5;
    this.ivStaticLabelImage6 = ivStaticLabelImage6;
    this.ivStaticLabelImage7 = ivStaticLabelImage7;
    this.ivStaticLabelImage71 = ivStaticLabelImage71;
    this.ivStaticLabelImage72 = ivStaticLabelImage72;
    this.ivStaticLabelImage8 = ivStaticLabelImage8;
    this.ivStaticLabelImage9 = ivStaticLabelImage9;
    this.linearLayout7 = linearLayout7;
    this.optionAddProfileImage = optionAddProfileImage;
    this.optionBack = optionBack;
    this.optionFilter = optionFilter;
    this.optionInfo = optionInfo;
    this.optionRefresh = optionRefresh;
    this.tvEmailId = tvEmailId;
    this.tvRmRank = tvRmRank;
    this.tvUserName = tvUserName;
    this.tvUserRating = tvUserRating;
    this.tvUserRole = tvUserRole;
    this.tvValueAppVersion = tvValueAppVersion;
    this.tvValueBankInfoCount = tvValueBankInfoCount;
    this.tvValueCoApAdded = tvValueCoApAdded;
    this.tvValueEPF = tvValueEPF;
    this.tvValueGST = tvValueGST;
    this.tvValueITR = tvValueITR;
    this.tvValueKYC = tvValueKYC;
    this.tvValueLeadConverted = tvValueLeadConverted;
    this.tvValueLeadCreated = tvValueLeadCreated;
    this.tvValuePayment = tvValuePayment;
    this.tvValueTaskCompleted = tvValueTaskCompleted;
    this.tvValueTotalPoints = tvValueTotalPoints;
    this.tvValueUtilityBill = tvValueUtilityBill;
    this.tvValueVehicleRC = tvValueVehicleRC;
    this.tvValueVisitCompleted = tvValueVisitCompleted;
    this.viewRmUserRank = viewRmUserRank;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root
   * without casting, for example to pass to setContentView or return from onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent. Without a parent the inflater has no container to build
   * layout params for the root, so the root's own layout attributes may not take effect until it
   * is added somewhere.
   */
  @NonNull
  public static FragmentMeProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, or the addView call below throws a
   * NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static FragmentMeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root itself, so the return value is the
    // layout root rather than the parent. The parent is still supplied so the root receives layout
    // params that match that container.
    View root = inflater.inflate(R.layout.fragment_me_profile, parent, false);
    // The attach happens by hand after inflation, so the binding is always built around the
    // inflated root and never around the parent. A fragment that gives its container to inflate
    // usually passes false here and lets the fragment manager attach the view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() does every lookup and cast; inflate adds only view creation and the optional attach.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout and which contains all the ids below. It can
   * also wrap a view that was inflated elsewhere, as long as that view carries this layout.
   */
  @NonNull
  public static FragmentMeProfileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    // The labelled block lets one shared error path sit after the block. The successful path
    // returns from inside it, so any code after the block runs only when a lookup came back null.
    missingId: {
      // id is set before each lookup so that when the block is left it still holds the id that
      // failed. For example, if tvUserName is absent, the first 25 lookups succeed, id ends up as
      // R.id.tvUserName and the error message names that entry.
      id = R.id.divider1;
      // findChildViewById searches under rootView and not rootView itself. A root that is not a
      // ViewGroup therefore fails at this first lookup.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.ivBackProfile;
      ImageView ivBackProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivBackProfile == null) {
        break missingId;
      }

      id = R.id.ivProfilieImage;
      ImageView ivProfilieImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilieImage == null) {
        break missingId;
      }

      // The ivStaticLabelImage lookups run in text order of their ids, so 10 and 15 come before 2.
      // This order decides only which absent view is reported when several are missing, not the
      // result when all are present.
      id = R.id.ivStaticLabelImage1;
      ImageView ivStaticLabelImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStaticLabelImage1 == null) {
        break missingId;
      }

      id = R.id.ivStaticLabelImage10;
      ImageView ivStaticLabelImage10 = ViewBindings.findChildViewById(rootView, id);
      if (ivStaticLabelImage10 == null) {
        break missingId;
      }

      id = R.id.ivStaticLabelImage15;
      ImageView ivStaticLabelImage15 = ViewBindings.findChildViewById(rootView, id);
      if (ivStaticLabelImage15 == null) {
        break missingId;
      }

      id = R.id.ivStaticLabelImage2;
      ImageView ivStaticLabelImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStaticLabelImage2 == null) {
        break missingId;
      }

      id = R.id.ivStaticLabelImage21;
      ImageView ivStaticLabelImage21 = ViewBindings.findChildViewById(rootView, id);
      if (ivStaticLabelImage21 == null) {
        break missingId;
      }

      id = R.id.ivStaticLabelImage3;
      ImageView ivStaticLabelImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStaticLabelImage3 == null) {
        break missingId;
      }

      id = R.id.ivStaticLabelImage4;
      ImageView ivStaticLabelImage4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStaticLabelImage4 == null) {
        break missingId;
      }

      id = R.id.ivStaticLabelImage5;
      ImageView ivStaticLabelImage5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStaticLabelImage5 == null) {
        break missingId;
      }

      id = R.id.ivStaticLabelImage6;
      ImageView ivStaticLabelImage6 = ViewBindings.findChildViewById(rootView, id);
      if (ivStaticLabelImage6 == null) {
        break missingId;
      }

      id = R.id.ivStaticLabelImage7;
      ImageView ivStaticLabelImage7 = ViewBindings.findChildViewById(rootView, id);
      if (ivStaticLabelImage7 == null) {
        break missingId;
      }

      id = R.id.ivStaticLabelImage71;
      ImageView ivStaticLabelImage71 = ViewBindings.findChildViewById(rootView, id);
      if (ivStaticLabelImage71 == null) {
        break missingId;
      }

      id = R.id.ivStaticLabelImage72;
      ImageView ivStaticLabelImage72 = ViewBindings.findChildViewById(rootView, id);
      if (ivStaticLabelImage72 == null) {
        break missingId;
      }

      id = R.id.ivStaticLabelImage8;
      ImageView ivStaticLabelImage8 = ViewBindings.findChildViewById(rootView, id);
      if (ivStaticLabelImage8 == null) {
        break missingId;
      }

      id = R.id.ivStaticLabelImage9;
      ImageView ivStaticLabelImage9 = ViewBindings.findChildViewById(rootView, id);
      if (ivStaticLabelImage9 == null) {
        break missingId;
      }

      // The lookup's generic return type is inferred from the variable, so a view under this id
      // that is not a LinearLayout throws ClassCastException here instead of the missing-view
      // error.
      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      // The option ids are checked only for presence; any click handling on these image views is
      // set up by whoever holds the binding.
      id = R.id.optionAddProfileImage;
      ImageView optionAddProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (optionAddProfileImage == null) {
        break missingId;
      }

      id = R.id.optionBack;
      ImageView optionBack = ViewBindings.findChildViewById(rootView, id);
      if (optionBack == null) {
        break missingId;
      }

      id = R.id.optionFilter;
      ImageView optionFilter = ViewBindings.findChildViewById(rootView, id);
      if (optionFilter == null) {
        break missingId;
      }

      id = R.id.optionInfo;
      ImageView optionInfo = ViewBindings.findChildViewById(rootView, id);
      if (optionInfo == null) {
        break missingId;
      }

      id = R.id.optionRefresh;
      ImageView optionRefresh = ViewBindings.findChildViewById(rootView, id);
      if (optionRefresh == null) {
        break missingId;
      }

      id = R.id.tvEmailId;
      TextView tvEmailId = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailId == null) {
        break missingId;
      }

      id = R.id.tvRmRank;
      TextView tvRmRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRmRank == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserRating;
      TextView tvUserRating = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRating == null) {
        break missingId;
      }

      id = R.id.tvUserRole;
      TextView tvUserRole = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRole == null) {
        break missingId;
      }

      // Every TextView lookup from here to tvValueVisitCompleted follows the same rule: the id
      // must exist and its view must be a TextView, or bind() throws before any binding exists.
      id = R.id.tvValueAppVersion;
      TextView tvValueAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvValueAppVersion == null) {
        break missingId;
      }

      id = R.id.tvValueBankInfoCount;
      TextView tvValueBankInfoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvValueBankInfoCount == null) {
        break missingId;
      }

      id = R.id.tvValueCoApAdded;
      TextView tvValueCoApAdded = ViewBindings.findChildViewById(rootView, id);
      if (tvValueCoApAdded == null) {
        break missingId;
      }

      id = R.id.tvValueEPF;
      TextView tvValueEPF = ViewBindings.findChildViewById(rootView, id);
      if (tvValueEPF == null) {
        break missingId;
      }

      id = R.id.tvValueGST;
      TextView tvValueGST = ViewBindings.findChildViewById(rootView, id);
      if (tvValueGST == null) {
        break missingId;
      }

      id = R.id.tvValueITR;
      TextView tvValueITR = ViewBindings.findChildViewById(rootView, id);
      if (tvValueITR == null) {
        break missingId;
      }

      id = R.id.tvValueKYC;
      TextView tvValueKYC = ViewBindings.findChildViewById(rootView, id);
      if (tvValueKYC == null) {
        break missingId;
      }

      id = R.id.tvValueLeadConverted;
      TextView tvValueLeadConverted = ViewBindings.findChildViewById(rootView, id);
      if (tvValueLeadConverted == null) {
        break missingId;
      }

      id = R.id.tvValueLeadCreated;
      TextView tvValueLeadCreated = ViewBindings.findChildViewById(rootView, id);
      if (tvValueLeadCreated == null) {
        break missingId;
      }

      id = R.id.tvValuePayment;
      TextView tvValuePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvValuePayment == null) {
        break missingId;
      }

      id = R.id.tvValueTaskCompleted;
      TextView tvValueTaskCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTaskCompleted == null) {
        break missingId;
      }

      id = R.id.tvValueTotalPoints;
      TextView tvValueTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTotalPoints == null) {
        break missingId;
      }

      id = R.id.tvValueUtilityBill;
      TextView tvValueUtilityBill = ViewBindings.findChildViewById(rootView, id);
      if (tvValueUtilityBill == null) {
        break missingId;
      }

      id = R.id.tvValueVehicleRC;
      TextView tvValueVehicleRC = ViewBindings.findChildViewById(rootView, id);
      if (tvValueVehicleRC == null) {
        break missingId;
      }

      id = R.id.tvValueVisitCompleted;
      TextView tvValueVisitCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvValueVisitCompleted == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all 44 views were found with matching types.
      id = R.id.viewRmUserRank;
      ConstraintLayout viewRmUserRank = ViewBindings.findChildViewById(rootView, id);
      if (viewRmUserRank == null) {
        break missingId;
      }

      // The cast of rootView is the only check on the root's type. A root that is not a
      // ConstraintLayout throws ClassCastException here, after every child lookup has already
      // succeeded.
      return new FragmentMeProfileBinding((ConstraintLayout) rootView, divider1, ivBackProfile,
          ivProfilieImage, ivStaticLabelImage1, ivStaticLabelImage10, ivStaticLabelImage15,
          ivStaticLabelImage2, ivStaticLabelImage21, ivStaticLabelImage3, ivStaticLabelImage4,
          ivStaticLabelImage5, ivStaticLabelImage6, ivStaticLabelImage7, ivStaticLabelImage71,
          ivStaticLabelImage72, ivStaticLabelImage8, ivStaticLabelImage9, linearLayout7,
          optionAddProfileImage, optionBack, optionFilter, optionInfo, optionRefresh, tvEmailId,
          tvRmRank, tvUserName, tvUserRating, tvUserRole, tvValueAppVersion, tvValueBankInfoCount,
          tvValueCoApAdded, tvValueEPF, tvValueGST, tvValueITR, tvValueKYC, tvValueLeadConverted,
          tvValueLeadCreated, tvValuePayment, tvValueTaskCompleted, tvValueTotalPoints,
          tvValueUtilityBill, tvValueVehicleRC, tvValueVisitCompleted, viewRmUserRank);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full package, type
    // and entry name, so the message can be read without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch missing views must catch that type.
    // Nothing partial is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
