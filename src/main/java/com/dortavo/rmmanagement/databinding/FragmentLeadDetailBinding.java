/*
 * Binds the views of the fragment_lead_detail layout to typed, final fields so callers reach each
 * widget without repeated ID lookups. Both inflate overloads inflate the layout, optionally add it
 * to a parent, and pass the root to bind, which is the only caller of the private constructor.
 * bind looks up every required child ID in a fixed order and stops at the first one that is
 * absent, turning that ID into a resource name for a NullPointerException. The root view must be a
 * ConstraintLayout; getRoot returns it, and it is also stored as leadDetailParentView, so both
 * refer to one object.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

/**
 * Instances are created only through bind. Every field then refers to a view inside the same
 * inflated tree, and none is ever reassigned.
 */
public final class FragmentLeadDetailBinding implements ViewBinding {
  /**
   * The top view of the inflated layout. It is typed as ConstraintLayout because bind casts the
   * root to that class, and it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CardView, so only View-level and CardView methods apply to it.
   */
  @NonNull
  public final CardView btncreateTask;

  @NonNull
  public final Button buttonConvertLead;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final LinearLayout createLeadLayout;

  @NonNull
  public final View divider3;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView9;

  /**
   * Same object as rootView. bind takes it by casting the root, not through a child lookup, so it
   * can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout leadDetailParentView;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout optionCall;

  @NonNull
  public final LinearLayout optionContainer;

  @NonNull
  public final LinearLayout optionEmail;

  /**
   * The only option entry typed as Button. The other option fields are LinearLayouts.
   */
  @NonNull
  public final Button optionTaskAndActivities;

  @NonNull
  public final LinearLayout optionVisit;

  @NonNull
  public final LinearLayout optionWhatsApp;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView154;

  @NonNull
  public final TextView textView155;

  @NonNull
  public final TextView textView1554;

  @NonNull
  public final TextView textView1555;

  @NonNull
  public final TextView textView157;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvCreatedDate;

  @NonNull
  public final TextView tvEmailId;

  @NonNull
  public final TextView tvLeadBranchName;

  @NonNull
  public final TextView tvLeadCampaignName;

  @NonNull
  public final TextView tvLeadConncectorName;

  @NonNull
  public final TextView tvLeadRemark;

  @NonNull
  public final TextView tvLeadSource;

  @NonNull
  public final TextView tvLeadStatus;

  @NonNull
  public final TextView tvLeadSubStatus;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvNameInit;

  @NonNull
  public final TextView tvfollowUpDate;

  /**
   * Private so that a binding exists only after bind has checked every view. Arguments arrive in
   * the same order as the fields are declared.
   */
  private FragmentLeadDetailBinding(@NonNull ConstraintLayout rootView, @NonNull CardView btncreateTask,
      @NonNull Button buttonConvertLead, @NonNull Button buttonDone,
      @NonNull LinearLayout createLeadLayout, @NonNull View divider3, @NonNull ImageView imageView7,
      @NonNull ImageView imageView9, @NonNull ConstraintLayout leadDetailParentView,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout optionCall,
      @NonNull LinearLayout optionContainer, @NonNull LinearLayout optionEmail,
      @NonNull Button optionTaskAndActivities, @NonNull LinearLayout optionVisit,
      @NonNull LinearLayout optionWhatsApp, @NonNull RecyclerView rvTask,
      @NonNull ScrollView scrollView2, @NonNull TextView textView1, @NonNull TextView textView12,
      @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15,
      @NonNull TextView textView154, @NonNull TextView textView155, @NonNull TextView textView1554,
      @NonNull TextView textView1555, @NonNull TextView textView157, @NonNull TextView textView26,
      @NonNull TextView textView3, @NonNull TextView tvContactName, @NonNull TextView tvCreatedDate,
      @NonNull TextView tvEmailId, @NonNull TextView tvLeadBranchName,
      @NonNull TextView tvLeadCampaignName, @NonNull TextView tvLeadConncectorName,
      @NonNull TextView tvLeadRemark, @NonNull TextView tvLeadSource, @NonNull TextView tvLeadStatus,
      @NonNull TextView tvLeadSubStatus, @NonNull TextView tvMobileNumber,
      @NonNull TextView tvNameInit, @NonNull TextView tvfollowUpDate) {
    // Values are stored without further checks, because bind has already rejected any null before
    // calling here.
    this.rootView = rootView;
    this.btncreateTask = btncreateTask;
    this.buttonConvertLead = buttonConvertLead;
    this.buttonDone = buttonDone;
    this.createLeadLayout = createLeadLayout;
    this.divider3 = divider3;
    this.imageView7 = imageView7;
    this.imageView9 = imageView9;
    this.leadDetailParentView = leadDetailParentView;
    this.linearLayout3 = linearLayout3;
    this.optionCall = optionCall;
    this.optionContainer = optionContainer;
    this.optionEmail = optionEmail;
    this.optionTaskAndActivities = optionTaskAndActivities;
    this.optionVisit = optionVisit;
    this.optionWhatsApp = optionWhatsApp;
    this.rvTask = rvTask;
    this.scrollView2 = scrollView2;
    this.textView1 = textView1;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView154 = textView154;
    this.textView155 = textView155;
    this.textView1554 = textView1554;
    this.textView1555 = textView1555;
    this.textView157 = textView157;
    this.textView26 = textView26;
    this.textView3 = textView3;
    this.tvContactName = tvContactName;
    this.tvCreatedDate = tvCreatedDate;
    this.tvEmailId = tvEmailId;
    this.tvLeadBranchName = tvLeadBranchName;
    this.tvLeadCampaignName = tvLeadCampaignName;
    this.tvLeadConncectorName = tvLeadConncectorName;
    this.tvLeadRemark = tvLeadRemark;
    this.tvLeadSource = tvLeadSource;
    this.tvLeadStatus = tvLeadStatus;
    this.tvLeadSubStatus = tvLeadSubStatus;
    this.tvMobileNumber = tvMobileNumber;
    this.tvNameInit = tvNameInit;
    this.tvfollowUpDate = tvfollowUpDate;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, which Java allows as a
   * covariant override.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object as leadDetailParentView, the top of the whole inflated tree.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent from which
   * LayoutParams can be built. The caller must add the view to a container itself.
   */
  @NonNull
  public static FragmentLeadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, since parent.addView is called
   * without a null check.
   */
  @NonNull
  public static FragmentLeadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false. This lets the inflater build LayoutParams from parent while
    // attachment is done explicitly below. With true, inflate would return the parent instead of
    // the inflated layout, and bind would receive the wrong root.
    View root = inflater.inflate(R.layout.fragment_lead_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so freshly inflated roots and externally supplied roots are
    // validated the same way.
    return bind(root);
  }

  /**
   * Accepts an already-inflated root, such as a fragment's view. Views are checked in the order
   * written, so the error names only the first missing ID. For example, if imageView9 and rvTask
   * are both absent, the message names imageView9 and rvTask is never looked up.
   */
  @NonNull
  public static FragmentLeadDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its ID for the error below.
    int id;
    // id holds the ID of the lookup in progress. The code after this block runs only through a
    // break, so at that point id holds the missing one.
    missingId: {
      // Each ID is stored in id before its lookup, which is what lets the shared error path after
      // the block name the right view.
      id = R.id.btncreateTask;
      // The lookup result is implicitly cast to the declared type. A view that has the ID but a
      // different class therefore fails with ClassCastException rather than the missing-view
      // error.
      CardView btncreateTask = ViewBindings.findChildViewById(rootView, id);
      if (btncreateTask == null) {
        break missingId;
      }

      id = R.id.buttonConvertLead;
      Button buttonConvertLead = ViewBindings.findChildViewById(rootView, id);
      if (buttonConvertLead == null) {
        break missingId;
      }

      id = R.id.buttonDone;
      Button buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.createLeadLayout;
      LinearLayout createLeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (createLeadLayout == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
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

      // Taken from the root directly instead of searched for. A root of any other class throws
      // ClassCastException here, after the seven lookups above have already succeeded.
      ConstraintLayout leadDetailParentView = (ConstraintLayout) rootView;

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.optionCall;
      LinearLayout optionCall = ViewBindings.findChildViewById(rootView, id);
      if (optionCall == null) {
        break missingId;
      }

      id = R.id.optionContainer;
      LinearLayout optionContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionContainer == null) {
        break missingId;
      }

      id = R.id.optionEmail;
      LinearLayout optionEmail = ViewBindings.findChildViewById(rootView, id);
      if (optionEmail == null) {
        break missingId;
      }

      id = R.id.optionTaskAndActivities;
      Button optionTaskAndActivities = ViewBindings.findChildViewById(rootView, id);
      if (optionTaskAndActivities == null) {
        break missingId;
      }

      id = R.id.optionVisit;
      LinearLayout optionVisit = ViewBindings.findChildViewById(rootView, id);
      if (optionVisit == null) {
        break missingId;
      }

      id = R.id.optionWhatsApp;
      LinearLayout optionWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (optionWhatsApp == null) {
        break missingId;
      }

      id = R.id.rvTask;
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView154;
      TextView textView154 = ViewBindings.findChildViewById(rootView, id);
      if (textView154 == null) {
        break missingId;
      }

      id = R.id.textView155;
      TextView textView155 = ViewBindings.findChildViewById(rootView, id);
      if (textView155 == null) {
        break missingId;
      }

      id = R.id.textView1554;
      TextView textView1554 = ViewBindings.findChildViewById(rootView, id);
      if (textView1554 == null) {
        break missingId;
      }

      id = R.id.textView1555;
      TextView textView1555 = ViewBindings.findChildViewById(rootView, id);
      if (textView1555 == null) {
        break missingId;
      }

      id = R.id.textView157;
      TextView textView157 = ViewBindings.findChildViewById(rootView, id);
      if (textView157 == null) {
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

      id = R.id.tvContactName;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tvCreatedDate;
      TextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tvEmailId;
      TextView tvEmailId = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailId == null) {
        break missingId;
      }

      id = R.id.tvLeadBranchName;
      TextView tvLeadBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadBranchName == null) {
        break missingId;
      }

      id = R.id.tvLeadCampaignName;
      TextView tvLeadCampaignName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadCampaignName == null) {
        break missingId;
      }

      id = R.id.tvLeadConncectorName;
      TextView tvLeadConncectorName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadConncectorName == null) {
        break missingId;
      }

      id = R.id.tvLeadRemark;
      TextView tvLeadRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadRemark == null) {
        break missingId;
      }

      id = R.id.tvLeadSource;
      TextView tvLeadSource = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadSource == null) {
        break missingId;
      }

      id = R.id.tvLeadStatus;
      TextView tvLeadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadStatus == null) {
        break missingId;
      }

      id = R.id.tvLeadSubStatus;
      TextView tvLeadSubStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadSubStatus == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvNameInit;
      TextView tvNameInit = ViewBindings.findChildViewById(rootView, id);
      if (tvNameInit == null) {
        break missingId;
      }

      id = R.id.tvfollowUpDate;
      TextView tvfollowUpDate = ViewBindings.findChildViewById(rootView, id);
      if (tvfollowUpDate == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The root is passed twice, once as
      // rootView and once as leadDetailParentView.
      return new FragmentLeadDetailBinding((ConstraintLayout) rootView, btncreateTask,
          buttonConvertLead, buttonDone, createLeadLayout, divider3, imageView7, imageView9,
          leadDetailParentView, linearLayout3, optionCall, optionContainer, optionEmail,
          optionTaskAndActivities, optionVisit, optionWhatsApp, rvTask, scrollView2, textView1,
          textView12, textView13, textView14, textView15, textView154, textView155, textView1554,
          textView1555, textView157, textView26, textView3, tvContactName, tvCreatedDate, tvEmailId,
          tvLeadBranchName, tvLeadCampaignName, tvLeadConncectorName, tvLeadRemark, tvLeadSource,
          tvLeadStatus, tvLeadSubStatus, tvMobileNumber, tvNameInit, tvfollowUpDate);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/entry. A missing
    // rvTask is then reported with a name ending in id/rvTask rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once instead of returning a partial binding, because every field is declared
    // @NonNull and none may be left unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
