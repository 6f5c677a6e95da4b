/*
 * Holds typed references to the views of the fragment_opp_applicant_detail_view layout, so callers
 * read them as fields instead of searching by id. There are two ways in. The inflate methods build
 * the view tree from the layout resource, and bind can be called directly when a tree already
 * exists; both paths end in bind. bind looks up each required id under the root and passes the
 * results to the private constructor. After construction the object does not change: every field
 * is final and set once, and getRoot returns the ConstraintLayout that was bound. If a view is
 * absent, or has an unexpected class, bind throws instead of producing a binding with null fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

/**
 * Implementing ViewBinding lets code that accepts any binding call getRoot on this one. Instances
 * come only from bind, because the constructor is private. Each inflated tree needs its own
 * binding, because the fields point at the views of exactly one tree.
 */
public final class FragmentOppApplicantDetailViewBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout. It is the same object as parentViewContainer, because bind passes the cast
   * root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind fills each public view field only after a non-null lookup, which is what backs the
   * NonNull annotations. Being final, the fields keep referring to the views of the tree that was
   * bound for the life of this object.
   */
  @NonNull
  public final Button bApplicantAddDocument;

  @NonNull
  public final Button bEditBasicInfo;

  @NonNull
  public final Button bEditKYCDetails;

  @NonNull
  public final Button bEditPersonalInfo;

  @NonNull
  public final Button bEditProfessionalInfo;

  @NonNull
  public final Button bPerformKYC;

  @NonNull
  public final Button bVerifyMobileNumber;

  @NonNull
  public final Button bVerifySecondaryMobileNumber;

  /**
   * The divider fields are declared as plain View, so for them bind checks only that the id is
   * present, whatever class the view has.
   */
  @NonNull
  public final View dividerMaritalStatus;

  @NonNull
  public final View dividerOrganizationName;

  @NonNull
  public final View dividerOtherAddress;

  @NonNull
  public final View dividerPhoneNumber;

  @NonNull
  public final View dividerRelationWithApplicant;

  /**
   * The numbered ImageView fields match their R.id names one for one in bind. A view under any of
   * these ids that is not an ImageView makes bind throw ClassCastException rather than report the
   * view as missing.
   */
  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final ImageView imageView261;

  @NonNull
  public final ImageView imageView2611;

  @NonNull
  public final ImageView imageView2622;

  @NonNull
  public final ImageView imageView263;

  @NonNull
  public final ImageView imageView2633;

  @NonNull
  public final ImageView imageView264;

  @NonNull
  public final ImageView imageView2644;

  @NonNull
  public final ImageView imageView265;

  @NonNull
  public final ImageView imageView2655;

  @NonNull
  public final ImageView imageView266;

  @NonNull
  public final ImageView imageView2663;

  @NonNull
  public final ImageView imageView2666;

  @NonNull
  public final ImageView imageView26688;

  @NonNull
  public final ImageView imageView267;

  @NonNull
  public final ImageView imageView268;

  @NonNull
  public final ImageView imageView269;

  @NonNull
  public final ImageView ivApplicantPicture;

  @NonNull
  public final ImageView ivMobileVerified;

  @NonNull
  public final ImageView ivSecondaryMobileVerified;

  @NonNull
  public final LinearLayout linearLayout8;

  /**
   * Fields typed as ConstraintLayout require the view under the id to be a ConstraintLayout or a
   * subclass of it, because bind assigns the lookup result straight into this type.
   */
  @NonNull
  public final ConstraintLayout maritalStatusViewContainer;

  @NonNull
  public final ImageView openEditProfilePicture;

  @NonNull
  public final LinearLayout optionOtherDocuments;

  @NonNull
  public final LinearLayout optionPullBankStatement;

  @NonNull
  public final LinearLayout optionPullCibil;

  /**
   * Not looked up by id. bind sets it to the root itself, so it and getRoot return the same
   * object, and it can't be missing once the root cast has succeeded.
   */
  @NonNull
  public final ConstraintLayout parentViewContainer;

  /**
   * Like the named tv fields after them, the numbered TextView fields must each be found under the
   * root. Otherwise bind throws before any binding exists.
   */
  @NonNull
  public final TextView textView109;

  @NonNull
  public final TextView textView1091;

  @NonNull
  public final TextView textView10911;

  @NonNull
  public final TextView textView1092;

  @NonNull
  public final TextView textView10922;

  @NonNull
  public final TextView textView1093;

  @NonNull
  public final TextView textView10933;

  @NonNull
  public final TextView textView10944;

  @NonNull
  public final TextView textView1095;

  @NonNull
  public final TextView textView10955;

  @NonNull
  public final TextView textView1096;

  @NonNull
  public final TextView textView10966;

  @NonNull
  public final TextView textView109666;

  @NonNull
  public final TextView textView10968;

  @NonNull
  public final TextView textView1097;

  @NonNull
  public final TextView textView1098;

  @NonNull
  public final TextView textView1099;

  @NonNull
  public final TextView tvAadharNumber;

  @NonNull
  public final TextView tvApplicantName;

  @NonNull
  public final TextView tvApplicantType;

  @NonNull
  public final TextView tvCibilScore;

  @NonNull
  public final TextView tvCurrentAddress;

  @NonNull
  public final TextView tvDOB;

  @NonNull
  public final TextView tvDrivingNumber;

  @NonNull
  public final TextView tvEducationLevel;

  @NonNull
  public final TextView tvEmailId;

  @NonNull
  public final TextView tvEmployementType;

  @NonNull
  public final TextView tvFatherOrSpouse;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvLoanAmount;

  @NonNull
  public final TextView tvMaritalStatus;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvMonthlySalary;

  @NonNull
  public final TextView tvOrganizationName;

  @NonNull
  public final TextView tvPanNumber;

  @NonNull
  public final TextView tvPassportNumber;

  @NonNull
  public final TextView tvPermanentAddress;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRationNumber;

  @NonNull
  public final TextView tvRelationWithApplicant;

  @NonNull
  public final TextView tvReligion;

  @NonNull
  public final TextView tvSalaryCredited;

  @NonNull
  public final TextView tvVoterId;

  /**
   * bind requires each of these LinearLayout containers, so a layout that leaves out any one of
   * them can't be bound by this class.
   */
  @NonNull
  public final LinearLayout viewKyc2;

  @NonNull
  public final LinearLayout viewKyc3;

  @NonNull
  public final LinearLayout viewKycDL;

  @NonNull
  public final LinearLayout viewKycPassport;

  @NonNull
  public final LinearLayout viewKycRation;

  @NonNull
  public final LinearLayout viewKycVoterID;

  @NonNull
  public final ConstraintLayout viewOrganizationName;

  @NonNull
  public final ConstraintLayout viewOtherAddress;

  @NonNull
  public final ConstraintLayout viewPhoneNumber;

  @NonNull
  public final ConstraintLayout viewRelationWithApplicant;

  /**
   * Takes the root first, then every view in the same order as the fields, and checks nothing
   * itself; it relies on bind to pass only non-null views. Many arguments share a type, so
   * swapping two of the same type in a call would still compile and bind the wrong views. The
   * argument order in bind must therefore match this parameter list exactly.
   */
  private FragmentOppApplicantDetailViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bApplicantAddDocument, @NonNull Button bEditBasicInfo,
      @NonNull Button bEditKYCDetails, @NonNull Button bEditPersonalInfo,
      @NonNull Button bEditProfessionalInfo, @NonNull Button bPerformKYC,
      @NonNull Button bVerifyMobileNumber, @NonNull Button bVerifySecondaryMobileNumber,
      @NonNull View dividerMaritalStatus, @NonNull View dividerOrganizationName,
      @NonNull View dividerOtherAddress, @NonNull View dividerPhoneNumber,
      @NonNull View dividerRelationWithApplicant, @NonNull ImageView imageView26,
      @NonNull ImageView imageView261, @NonNull ImageView imageView2611,
      @NonNull ImageView imageView2622, @NonNull ImageView imageView263,
      @NonNull ImageView imageView2633, @NonNull ImageView imageView264,
      @NonNull ImageView imageView2644, @NonNull ImageView imageView265,
      @NonNull ImageView imageView2655, @NonNull ImageView imageView266,
      @NonNull ImageView imageView2663, @NonNull ImageView imageView2666,
      @NonNull ImageView imageView26688, @NonNull ImageView imageView267,
      @NonNull ImageView imageView268, @NonNull ImageView imageView269,
      @NonNull ImageView ivApplicantPicture, @NonNull ImageView ivMobileVerified,
      @NonNull ImageView ivSecondaryMobileVerified, @NonNull LinearLayout linearLayout8,
      @NonNull ConstraintLayout maritalStatusViewContainer,
      @NonNull ImageView openEditProfilePicture, @NonNull LinearLayout optionOtherDocuments,
      @NonNull LinearLayout optionPullBankStatement, @NonNull LinearLayout optionPullCibil,
      @NonNull ConstraintLayout parentViewContainer, @NonNull TextView textView109,
      @NonNull TextView textView1091, @NonNull TextView textView10911,
      @NonNull TextView textView1092, @NonNull TextView textView10922,
      @NonNull TextView textView1093, @NonNull TextView textView10933,
      @NonNull TextView textView10944, @NonNull TextView textView1095,
      @NonNull TextView textView10955, @NonNull TextView textView1096,
      @NonNull TextView textView10966, @NonNull TextView textView109666,
      @NonNull TextView textView10968, @NonNull TextView textView1097,
      @NonNull TextView textView1098, @NonNull TextView textView1099,
      @NonNull TextView tvAadharNumber, @NonNull TextView tvApplicantName,
      @NonNull TextView tvApplicantType, @NonNull TextView tvCibilScore,
      @NonNull TextView tvCurrentAddress, @NonNull TextView tvDOB,
      @NonNull TextView tvDrivingNumber, @NonNull TextView tvEducationLevel,
      @NonNull TextView tvEmailId, @NonNull TextView tvEmployementType,
      @NonNull TextView tvFatherOrSpouse, @NonNull TextView tvGender,
      @NonNull TextView tvLoanAmount, @NonNull TextView tvMaritalStatus,
      @NonNull TextView tvMobileNumber, @NonNull TextView tvMonthlySalary,
      @NonNull TextView tvOrganizationName, @NonNull TextView tvPanNumber,
      @NonNull TextView tvPassportNumber, @NonNull TextView tvPermanentAddress,
      @NonNull TextView tvPhone, @NonNull TextView tvRationNumber,
      @NonNull TextView tvRelationWithApplicant, @NonNull TextView tvReligion,
      @NonNull TextView tvSalaryCredited, @NonNull TextView tvVoterId,
      @NonNull LinearLayout viewKyc2, @NonNull LinearLayout viewKyc3,
      @NonNull LinearLayout viewKycDL, @NonNull LinearLayout viewKycPassport,
      @NonNull LinearLayout viewKycRation, @NonNull LinearLayout viewKycVoterID,
      @NonNull ConstraintLayout viewOrganizationName, @NonNull ConstraintLayout viewOtherAddress,
      @NonNull ConstraintLayout viewPhoneNumber,
      @NonNull ConstraintLayout viewRelationWithApplicant) {
    // These are plain stores with no side effects, so their order doesn't matter. Each parameter
    // goes into the field of the same name, and nothing reassigns the fields afterward because all
    // are final.
    this.rootView = rootView;
    this.bApplicantAddDocument = bApplicantAddDocument;
    this.bEditBasicInfo = bEditBasicInfo;
    this.bEditKYCDetails = bEditKYCDetails;
    this.bEditPersonalInfo = bEditPersonalInfo;
    this.bEditProfessionalInfo = bEditProfessionalInfo;
    this.bPerformKYC = bPerformKYC;
    this.bVerifyMobileNumber = bVerifyMobileNumber;
    this.bVerifySecondaryMobileNumber = bVerifySecondaryMobileNumber;
    this.dividerMaritalStatus = dividerMaritalStatus;
    this.dividerOrganizationName = dividerOrganizationName;
    this.dividerOtherAddress = dividerOtherAddress;
    this.dividerPhoneNumber = dividerPhoneNumber;
    this.dividerRelationWithApplicant = dividerRelationWithApplicant;
    this.imageView26 = imageView26;
    this.imageView261 = imageView261;
    this.imageView2611 = imageView2611;
    this.imageView2622 = imageView2622;
    this.imageView263 = imageView263;
    this.imageView2633 = imageView2633;
    this.imageView264 = imageView264;
    this.imageView2644 = imageView2644;
    this.imageView265 = imageView265;
    this.imageView2655 = imageView2655;
    this.imageView266 = imageView266;
    this.imageView2663 = imageView2663;
    this.imageView2666 = imageView2666;
    this.imageView26688 = imageView26688;
    this.imageView267 = imageView267;
    this.imageView268 = imageView268;
    this.imageView269 = imageView269;
    this.ivApplicantPicture = ivApplicantPicture;
    this.ivMobileVerified = ivMobileVerified;
    this.ivSecondaryMobileVerified = ivSecondaryMobileVerified;
    this.linearLayout8 = linearLayout8;
    this.maritalStatusViewContainer = maritalStatusViewContainer;
    this.openEditProfilePicture = openEditProfilePicture;
    this.optionOtherDocuments = optionOtherDocuments;
    this.optionPullBankStatement = optionPullBankStatement;
    this.optionPullCibil = optionPullCibil;
    this.parentViewContainer = parentViewContainer;
    this.textView109 = textView109;
    this.textView1091 = textView1091;
    this.textView10911 = textView10911;
    this.textView1092 = textView1092;
    this.textView10922 = textView10922;
    this.textView1093 = textView1093;
    this.textView10933 = textView10933;
    this.textView10944 = textView10944;
    this.textView1095 = textView1095;
    this.textView10955 = textView10955;
    this.textView1096 = textView1096;
    this.textView10966 = textView10966;
    this.textView109666 = textView109666;
    this.textView10968 = textView10968;
    this.textView1097 = textView1097;
    this.textView1098 = textView1098;
    this.textView1099 = textView1099;
    this.tvAadharNumber = tvAadharNumber;
    this.tvApplicantName = tvApplicantName;
    this.tvApplicantType = tvApplicantType;
    this.tvCibilScore = tvCibilScore;
    this.tvCurrentAddress = tvCurrentAddress;
    this.tvDOB = tvDOB;
    this.tvDrivingNumber = tvDrivingNumber;
    this.tvEducationLevel = tvEducationLevel;
    this.tvEmailId = tvEmailId;
    this.tvEmployementType = tvEmployementType;
    this.tvFatherOrSpouse = tvFatherOrSpouse;
    this.tvGender = tvGender;
    this.tvLoanAmount = tvLoanAmount;
    this.tvMaritalStatus = tvMaritalStatus;
    this.tvMobileNumber = tvMobileNumber;
    this.tvMonthlySalary = tvMonthlySalary;
    this.tvOrganizationName = tvOrganizationName;
    this.tvPanNumber = tvPanNumber;
    this.tvPassportNumber = tvPassportNumber;
    this.tvPermanentAddress = tvPermanentAddress;
    this.tvPhone = tvPhone;
    this.tvRationNumber = tvRationNumber;
    this.tvRelationWithApplicant = tvRelationWithApplicant;
    this.tvReligion = tvReligion;
    this.tvSalaryCredited = tvSalaryCredited;
    this.tvVoterId = tvVoterId;
    this.viewKyc2 = viewKyc2;
    this.viewKyc3 = viewKyc3;
    this.viewKycDL = viewKycDL;
    this.viewKycPassport = viewKycPassport;
    this.viewKycRation = viewKycRation;
    this.viewKycVoterID = viewKycVoterID;
    this.viewOrganizationName = viewOrganizationName;
    this.viewOtherAddress = viewOtherAddress;
    this.viewPhoneNumber = viewPhoneNumber;
    this.viewRelationWithApplicant = viewRelationWithApplicant;
  }

  /**
   * Returns the stored root with no lookup or allocation, so repeated calls give the same instance
   * that was passed to the constructor.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating a detached tree. It passes a null parent and false, so the root is not
   * attached and gets no layout parameters from a parent; attaching it later is left to the
   * caller.
   */
  @NonNull
  public static FragmentOppApplicantDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and then binds, so a layout lacking a required view fails here with the exception
   * from bind. When attachToParent is true, parent must be non-null, because it is dereferenced to
   * add the root.
   */
  @NonNull
  public static FragmentOppApplicantDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach. Passing
    // parent still lets the inflater build the root's layout parameters from it. Attaching by hand
    // afterward keeps the returned view the layout's own root; LayoutInflater returns the parent
    // instead when it attaches the view itself.
    View root = inflater.inflate(R.layout.fragment_opp_applicant_detail_view, parent, false);
    // The one-argument addView appends the root after any existing children of parent and keeps
    // the layout parameters set during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching. So when attachToParent is true and bind throws, the
    // inflated root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout, not only one made by the inflate methods
   * above. The root must be a ConstraintLayout, or the casts below throw ClassCastException. The
   * first of those casts runs only after every lookup before it has succeeded, so a missing
   * earlier view is reported first.
   */
  @NonNull
  public static FragmentOppApplicantDetailViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets each failed check skip the constructor call and go straight to the
    // error report with one break. id is declared outside the block so its last value survives the
    // jump. The view locals are declared inside it and can't be used after the jump.
    missingId: {
      // Each step sets id before its lookup, so when a check fails, id names exactly the view that
      // was absent. Lookups run in this fixed order and stop at the first null: if both
      // bEditBasicInfo and tvGender were absent, only bEditBasicInfo would be reported.
      id = R.id.bApplicantAddDocument;
      // findChildViewById is generic in its return type, so this assignment checks the class. A
      // view found under this id that is not a Button throws ClassCastException here and never
      // reaches the missing-view report.
      Button bApplicantAddDocument = ViewBindings.findChildViewById(rootView, id);
      if (bApplicantAddDocument == null) {
        break missingId;
      }

      id = R.id.bEditBasicInfo;
      Button bEditBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (bEditBasicInfo == null) {
        break missingId;
      }

      id = R.id.bEditKYCDetails;
      Button bEditKYCDetails = ViewBindings.findChildViewById(rootView, id);
      if (bEditKYCDetails == null) {
        break missingId;
      }

      id = R.id.bEditPersonalInfo;
      Button bEditPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (bEditPersonalInfo == null) {
        break missingId;
      }

      id = R.id.bEditProfessionalInfo;
      Button bEditProfessionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (bEditProfessionalInfo == null) {
        break missingId;
      }

      id = R.id.bPerformKYC;
      Button bPerformKYC = ViewBindings.findChildViewById(rootView, id);
      if (bPerformKYC == null) {
        break missingId;
      }

      id = R.id.bVerifyMobileNumber;
      Button bVerifyMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (bVerifyMobileNumber == null) {
        break missingId;
      }

      id = R.id.bVerifySecondaryMobileNumber;
      Button bVerifySecondaryMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (bVerifySecondaryMobileNumber == null) {
        break missingId;
      }

      id = R.id.dividerMaritalStatus;
      // View is the widest type, so this assignment can't fail a class check; only an absent id
      // stops the bind at this step.
      View dividerMaritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (dividerMaritalStatus == null) {
        break missingId;
      }

      id = R.id.dividerOrganizationName;
      View dividerOrganizationName = ViewBindings.findChildViewById(rootView, id);
      if (dividerOrganizationName == null) {
        break missingId;
      }

      id = R.id.dividerOtherAddress;
      View dividerOtherAddress = ViewBindings.findChildViewById(rootView, id);
      if (dividerOtherAddress == null) {
        break missingId;
      }

      id = R.id.dividerPhoneNumber;
      View dividerPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (dividerPhoneNumber == null) {
        break missingId;
      }

      id = R.id.dividerRelationWithApplicant;
      View dividerRelationWithApplicant = ViewBindings.findChildViewById(rootView, id);
      if (dividerRelationWithApplicant == null) {
        break missingId;
      }

      id = R.id.imageView26;
      ImageView imageView26 = ViewBindings.findChildViewById(rootView, id);
      if (imageView26 == null) {
        break missingId;
      }

      id = R.id.imageView261;
      ImageView imageView261 = ViewBindings.findChildViewById(rootView, id);
      if (imageView261 == null) {
        break missingId;
      }

      id = R.id.imageView2611;
      ImageView imageView2611 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2611 == null) {
        break missingId;
      }

      id = R.id.imageView2622;
      ImageView imageView2622 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2622 == null) {
        break missingId;
      }

      id = R.id.imageView263;
      ImageView imageView263 = ViewBindings.findChildViewById(rootView, id);
      if (imageView263 == null) {
        break missingId;
      }

      id = R.id.imageView2633;
      ImageView imageView2633 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2633 == null) {
        break missingId;
      }

      id = R.id.imageView264;
      ImageView imageView264 = ViewBindings.findChildViewById(rootView, id);
      if (imageView264 == null) {
        break missingId;
      }

      id = R.id.imageView2644;
      ImageView imageView2644 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2644 == null) {
        break missingId;
      }

      id = R.id.imageView265;
      ImageView imageView265 = ViewBindings.findChildViewById(rootView, id);
      if (imageView265 == null) {
        break missingId;
      }

      id = R.id.imageView2655;
      ImageView imageView2655 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2655 == null) {
        break missingId;
      }

      id = R.id.imageView266;
      ImageView imageView266 = ViewBindings.findChildViewById(rootView, id);
      if (imageView266 == null) {
        break missingId;
      }

      id = R.id.imageView2663;
      ImageView imageView2663 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2663 == null) {
        break missingId;
      }

      id = R.id.imageView2666;
      ImageView imageView2666 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2666 == null) {
        break missingId;
      }

      id = R.id.imageView26688;
      ImageView imageView26688 = ViewBindings.findChildViewById(rootView, id);
      if (imageView26688 == null) {
        break missingId;
      }

      id = R.id.imageView267;
      ImageView imageView267 = ViewBindings.findChildViewById(rootView, id);
      if (imageView267 == null) {
        break missingId;
      }

      id = R.id.imageView268;
      ImageView imageView268 = ViewBindings.findChildViewById(rootView, id);
      if (imageView268 == null) {
        break missingId;
      }

      id = R.id.imageView269;
      ImageView imageView269 = ViewBindings.findChildViewById(rootView, id);
      if (imageView269 == null) {
        break missingId;
      }

      id = R.id.ivApplicantPicture;
      ImageView ivApplicantPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivApplicantPicture == null) {
        break missingId;
      }

      id = R.id.ivMobileVerified;
      ImageView ivMobileVerified = ViewBindings.findChildViewById(rootView, id);
      if (ivMobileVerified == null) {
        break missingId;
      }

      id = R.id.ivSecondaryMobileVerified;
      ImageView ivSecondaryMobileVerified = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondaryMobileVerified == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.maritalStatusViewContainer;
      // Unlike parentViewContainer, this ConstraintLayout is a descendant found by id. It can be
      // missing like any other view, and it must itself be a ConstraintLayout to pass the
      // assignment.
      ConstraintLayout maritalStatusViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (maritalStatusViewContainer == null) {
        break missingId;
      }

      id = R.id.openEditProfilePicture;
      ImageView openEditProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (openEditProfilePicture == null) {
        break missingId;
      }

      id = R.id.optionOtherDocuments;
      LinearLayout optionOtherDocuments = ViewBindings.findChildViewById(rootView, id);
      if (optionOtherDocuments == null) {
        break missingId;
      }

      id = R.id.optionPullBankStatement;
      LinearLayout optionPullBankStatement = ViewBindings.findChildViewById(rootView, id);
      if (optionPullBankStatement == null) {
        break missingId;
      }

      id = R.id.optionPullCibil;
      LinearLayout optionPullCibil = ViewBindings.findChildViewById(rootView, id);
      if (optionPullCibil == null) {
        break missingId;
      }

      // No lookup and no null check, because the root itself serves as this container. This is the
      // first point where the root's class is checked. A root of another type fails here with
      // ClassCastException, but only if every view looked up before this line was found.
      ConstraintLayout parentViewContainer = (ConstraintLayout) rootView;

      // The cast above does not touch id, which still holds the value set for optionPullCibil
      // until this line replaces it. Lookups resume here in field order.
      id = R.id.textView109;
      TextView textView109 = ViewBindings.findChildViewById(rootView, id);
      if (textView109 == null) {
        break missingId;
      }

      id = R.id.textView1091;
      TextView textView1091 = ViewBindings.findChildViewById(rootView, id);
      if (textView1091 == null) {
        break missingId;
      }

      id = R.id.textView10911;
      TextView textView10911 = ViewBindings.findChildViewById(rootView, id);
      if (textView10911 == null) {
        break missingId;
      }

      id = R.id.textView1092;
      TextView textView1092 = ViewBindings.findChildViewById(rootView, id);
      if (textView1092 == null) {
        break missingId;
      }

      id = R.id.textView10922;
      TextView textView10922 = ViewBindings.findChildViewById(rootView, id);
      if (textView10922 == null) {
        break missingId;
      }

      id = R.id.textView1093;
      TextView textView1093 = ViewBindings.findChildViewById(rootView, id);
      if (textView1093 == null) {
        break missingId;
      }

      id = R.id.textView10933;
      TextView textView10933 = ViewBindings.findChildViewById(rootView, id);
      if (textView10933 == null) {
        break missingId;
      }

      id = R.id.textView10944;
      TextView textView10944 = ViewBindings.findChildViewById(rootView, id);
      if (textView10944 == null) {
        break missingId;
      }

      id = R.id.textView1095;
      TextView textView1095 = ViewBindings.findChildViewById(rootView, id);
      if (textView1095 == null) {
        break missingId;
      }

      id = R.id.textView10955;
      TextView textView10955 = ViewBindings.findChildViewById(rootView, id);
      if (textView10955 == null) {
        break missingId;
      }

      id = R.id.textView1096;
      TextView textView1096 = ViewBindings.findChildViewById(rootView, id);
      if (textView1096 == null) {
        break missingId;
      }

      id = R.id.textView10966;
      TextView textView10966 = ViewBindings.findChildViewById(rootView, id);
      if (textView10966 == null) {
        break missingId;
      }

      id = R.id.textView109666;
      TextView textView109666 = ViewBindings.findChildViewById(rootView, id);
      if (textView109666 == null) {
        break missingId;
      }

      id = R.id.textView10968;
      TextView textView10968 = ViewBindings.findChildViewById(rootView, id);
      if (textView10968 == null) {
        break missingId;
      }

      id = R.id.textView1097;
      TextView textView1097 = ViewBindings.findChildViewById(rootView, id);
      if (textView1097 == null) {
        break missingId;
      }

      id = R.id.textView1098;
      TextView textView1098 = ViewBindings.findChildViewById(rootView, id);
      if (textView1098 == null) {
        break missingId;
      }

      id = R.id.textView1099;
      TextView textView1099 = ViewBindings.findChildViewById(rootView, id);
      if (textView1099 == null) {
        break missingId;
      }

      // The named tv fields follow the same steps as all the others. The first absent one ends the
      // bind with its own id, for example tvAadharNumber if every view before it was found.
      id = R.id.tvAadharNumber;
      TextView tvAadharNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAadharNumber == null) {
        break missingId;
      }

      id = R.id.tvApplicantName;
      TextView tvApplicantName = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicantName == null) {
        break missingId;
      }

      id = R.id.tvApplicantType;
      TextView tvApplicantType = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicantType == null) {
        break missingId;
      }

      id = R.id.tvCibilScore;
      TextView tvCibilScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCibilScore == null) {
        break missingId;
      }

      id = R.id.tvCurrentAddress;
      TextView tvCurrentAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAddress == null) {
        break missingId;
      }

      id = R.id.tvDOB;
      TextView tvDOB = ViewBindings.findChildViewById(rootView, id);
      if (tvDOB == null) {
        break missingId;
      }

      id = R.id.tvDrivingNumber;
      TextView tvDrivingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDrivingNumber == null) {
        break missingId;
      }

      id = R.id.tvEducationLevel;
      TextView tvEducationLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvEducationLevel == null) {
        break missingId;
      }

      id = R.id.tvEmailId;
      TextView tvEmailId = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailId == null) {
        break missingId;
      }

      id = R.id.tvEmployementType;
      TextView tvEmployementType = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployementType == null) {
        break missingId;
      }

      id = R.id.tvFatherOrSpouse;
      TextView tvFatherOrSpouse = ViewBindings.findChildViewById(rootView, id);
      if (tvFatherOrSpouse == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvLoanAmount;
      TextView tvLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanAmount == null) {
        break missingId;
      }

      id = R.id.tvMaritalStatus;
      TextView tvMaritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMaritalStatus == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvMonthlySalary;
      TextView tvMonthlySalary = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlySalary == null) {
        break missingId;
      }

      id = R.id.tvOrganizationName;
      TextView tvOrganizationName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizationName == null) {
        break missingId;
      }

      id = R.id.tvPanNumber;
      TextView tvPanNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPanNumber == null) {
        break missingId;
      }

      id = R.id.tvPassportNumber;
      TextView tvPassportNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPassportNumber == null) {
        break missingId;
      }

      id = R.id.tvPermanentAddress;
      TextView tvPermanentAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPermanentAddress == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvRationNumber;
      TextView tvRationNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRationNumber == null) {
        break missingId;
      }

      id = R.id.tvRelationWithApplicant;
      TextView tvRelationWithApplicant = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationWithApplicant == null) {
        break missingId;
      }

      id = R.id.tvReligion;
      TextView tvReligion = ViewBindings.findChildViewById(rootView, id);
      if (tvReligion == null) {
        break missingId;
      }

      id = R.id.tvSalaryCredited;
      TextView tvSalaryCredited = ViewBindings.findChildViewById(rootView, id);
      if (tvSalaryCredited == null) {
        break missingId;
      }

      id = R.id.tvVoterId;
      TextView tvVoterId = ViewBindings.findChildViewById(rootView, id);
      if (tvVoterId == null) {
        break missingId;
      }

      id = R.id.viewKyc2;
      LinearLayout viewKyc2 = ViewBindings.findChildViewById(rootView, id);
      if (viewKyc2 == null) {
        break missingId;
      }

      id = R.id.viewKyc3;
      LinearLayout viewKyc3 = ViewBindings.findChildViewById(rootView, id);
      if (viewKyc3 == null) {
        break missingId;
      }

      id = R.id.viewKycDL;
      LinearLayout viewKycDL = ViewBindings.findChildViewById(rootView, id);
      if (viewKycDL == null) {
        break missingId;
      }

      id = R.id.viewKycPassport;
      LinearLayout viewKycPassport = ViewBindings.findChildViewById(rootView, id);
      if (viewKycPassport == null) {
        break missingId;
      }

      id = R.id.viewKycRation;
      LinearLayout viewKycRation = ViewBindings.findChildViewById(rootView, id);
      if (viewKycRation == null) {
        break missingId;
      }

      id = R.id.viewKycVoterID;
      LinearLayout viewKycVoterID = ViewBindings.findChildViewById(rootView, id);
      if (viewKycVoterID == null) {
        break missingId;
      }

      id = R.id.viewOrganizationName;
      ConstraintLayout viewOrganizationName = ViewBindings.findChildViewById(rootView, id);
      if (viewOrganizationName == null) {
        break missingId;
      }

      id = R.id.viewOtherAddress;
      ConstraintLayout viewOtherAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewOtherAddress == null) {
        break missingId;
      }

      id = R.id.viewPhoneNumber;
      ConstraintLayout viewPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneNumber == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, every local handed to the constructor below is
      // non-null.
      id = R.id.viewRelationWithApplicant;
      ConstraintLayout viewRelationWithApplicant = ViewBindings.findChildViewById(rootView, id);
      if (viewRelationWithApplicant == null) {
        break missingId;
      }

      // Reached only when no check broke out. The arguments follow the constructor's parameters
      // one for one. The root is cast again here; that can't fail, because the same cast already
      // succeeded for parentViewContainer.
      return new FragmentOppApplicantDetailViewBinding((ConstraintLayout) rootView,
          bApplicantAddDocument, bEditBasicInfo, bEditKYCDetails, bEditPersonalInfo,
          bEditProfessionalInfo, bPerformKYC, bVerifyMobileNumber, bVerifySecondaryMobileNumber,
          dividerMaritalStatus, dividerOrganizationName, dividerOtherAddress, dividerPhoneNumber,
          dividerRelationWithApplicant, imageView26, imageView261, imageView2611, imageView2622,
          imageView263, imageView2633, imageView264, imageView2644, imageView265, imageView2655,
          imageView266, imageView2663, imageView2666, imageView26688, imageView267, imageView268,
          imageView269, ivApplicantPicture, ivMobileVerified, ivSecondaryMobileVerified,
          linearLayout8, maritalStatusViewContainer, openEditProfilePicture, optionOtherDocuments,
          optionPullBankStatement, optionPullCibil, parentViewContainer, textView109, textView1091,
          textView10911, textView1092, textView10922, textView1093, textView10933, textView10944,
          textView1095, textView10955, textView1096, textView10966, textView109666, textView10968,
          textView1097, textView1098, textView1099, tvAadharNumber, tvApplicantName, tvApplicantType,
          tvCibilScore, tvCurrentAddress, tvDOB, tvDrivingNumber, tvEducationLevel, tvEmailId,
          tvEmployementType, tvFatherOrSpouse, tvGender, tvLoanAmount, tvMaritalStatus,
          tvMobileNumber, tvMonthlySalary, tvOrganizationName, tvPanNumber, tvPassportNumber,
          tvPermanentAddress, tvPhone, tvRationNumber, tvRelationWithApplicant, tvReligion,
          tvSalaryCredited, tvVoterId, viewKyc2, viewKyc3, viewKycDL, viewKycPassport,
          viewKycRation, viewKycVoterID, viewOrganizationName, viewOtherAddress, viewPhoneNumber,
          viewRelationWithApplicant);
    }
    // id always holds an R.id value at this point, so the name resolves. The text has the form
    // package:type/entry, for example "com.dortavo.rmmanagement:id/tvPhone" if that view
    // were the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's NonNull contract: it never returns null or a partly filled binding.
    // The exception type is NullPointerException, so callers that want to handle a layout lacking
    // a required view have to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
