/*
 * Binds the 47 child views of the call detail layout to final fields for the screen that shows a
 * call's caller, receiver, source, status, duration, start and end times, user name and remarks.
 * It also holds the inputs used to set a caller status and sub-status, enter a remark and submit.
 * Instances come only from inflate or bind. Inflate builds the tree from the layout resource and
 * passes its root to bind. Bind looks up every ID one after another under that root and throws a
 * NullPointerException naming the first ID it cannot find, so a returned binding has every field
 * set. The root must be a ConstraintLayout, since bind casts it.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dortavo.rmmanagement.R;

/**
 * Each public field is final and non-null once built, so callers can use any of them without a
 * null check. The view tree itself stays owned by whoever attaches the root.
 */
public final class FragmentCallDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bSubmit;

  @NonNull
  public final ConstraintLayout clAddRemark;

  @NonNull
  public final ConstraintLayout clBranch;

  @NonNull
  public final ConstraintLayout clCallDetails;

  @NonNull
  public final ConstraintLayout clCallStatus;

  @NonNull
  public final ConstraintLayout clCaller;

  @NonNull
  public final ConstraintLayout clCluster;

  @NonNull
  public final ConstraintLayout clReceiver;

  @NonNull
  public final ConstraintLayout clRegion;

  /**
   * Despite its prefix, this view is typed as a LinearLayout. Changing the element type in the
   * layout without changing this field makes bind fail with a ClassCastException rather than a
   * missing-view error.
   */
  @NonNull
  public final LinearLayout clRemark;

  @NonNull
  public final ConstraintLayout clSource;

  @NonNull
  public final ConstraintLayout clStartEndDateTime;

  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final ConstraintLayout clUserName;

  @NonNull
  public final MaterialCardView cvStatus;

  /**
   * Typed as MaterialAutoCompleteTextView, while etRemark below is a TextInputEditText. Code that
   * fills or reads these views must use the matching API for each type.
   */
  @NonNull
  public final MaterialAutoCompleteTextView etCallerStatus;

  @NonNull
  public final MaterialAutoCompleteTextView etCallerSubStatus;

  @NonNull
  public final TextInputEditText etRemark;

  @NonNull
  public final ImageView ivCallStatus;

  /**
   * The three TextInputLayout fields are bound apart from the text fields they wrap, so a hint,
   * error or visibility change on the wrapper needs its own field.
   */
  @NonNull
  public final TextInputLayout tilCallerStatus;

  @NonNull
  public final TextInputLayout tilCallerSubStatus;

  @NonNull
  public final TextInputLayout tilRemark;

  @NonNull
  public final AppCompatTextView tvAddCallingSubStatus;

  @NonNull
  public final AppCompatTextView tvAddRemark;

  @NonNull
  public final TextView tvCaller;

  @NonNull
  public final TextView tvCallerNumber;

  @NonNull
  public final TextView tvCallerStatus;

  @NonNull
  public final TextView tvCallerStatusValue;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationValue;

  @NonNull
  public final AppCompatTextView tvObjectType;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvReceiverStatus;

  @NonNull
  public final TextView tvReceiverStatusValue;

  @NonNull
  public final TextView tvReceiverValue;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkValue;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvSourceValue;

  @NonNull
  public final TextView tvStartEndDateTime;

  @NonNull
  public final TextView tvStartEndDateTimeValue;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusValue;

  @NonNull
  public final AppCompatTextView tvType;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNameValue;

  /**
   * The constructor is private and only stores its arguments. Many of them share the TextView
   * type, so passing two of them in swapped order would still compile and quietly bind the wrong
   * views to the wrong fields.
   */
  private FragmentCallDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button bSubmit,
      @NonNull ConstraintLayout clAddRemark, @NonNull ConstraintLayout clBranch,
      @NonNull ConstraintLayout clCallDetails, @NonNull ConstraintLayout clCallStatus,
      @NonNull ConstraintLayout clCaller, @NonNull ConstraintLayout clCluster,
      @NonNull ConstraintLayout clReceiver, @NonNull ConstraintLayout clRegion,
      @NonNull LinearLayout clRemark, @NonNull ConstraintLayout clSource,
      @NonNull ConstraintLayout clStartEndDateTime, @NonNull ConstraintLayout clStatus,
      @NonNull ConstraintLayout clUserName, @NonNull MaterialCardView cvStatus,
      @NonNull MaterialAutoCompleteTextView etCallerStatus,
      @NonNull MaterialAutoCompleteTextView etCallerSubStatus,
      @NonNull TextInputEditText etRemark, @NonNull ImageView ivCallStatus,
      @NonNull TextInputLayout tilCallerStatus, @NonNull TextInputLayout tilCallerSubStatus,
      @NonNull TextInputLayout tilRemark, @NonNull AppCompatTextView tvAddCallingSubStatus,
      @NonNull AppCompatTextView tvAddRemark, @NonNull TextView tvCaller,
      @NonNull TextView tvCallerNumber, @NonNull TextView tvCallerStatus,
      @NonNull TextView tvCallerStatusValue, @NonNull TextView tvDuration,
      @NonNull TextView tvDurationValue, @NonNull AppCompatTextView tvObjectType,
      @NonNull TextView tvReceiver, @NonNull TextView tvReceiverStatus,
      @NonNull TextView tvReceiverStatusValue, @NonNull TextView tvReceiverValue,
      @NonNull TextView tvRemark, @NonNull TextView tvRemarkValue, @NonNull TextView tvSource,
      @NonNull TextView tvSourceValue, @NonNull TextView tvStartEndDateTime,
      @NonNull TextView tvStartEndDateTimeValue, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusValue, @NonNull AppCompatTextView tvType,
      @NonNull TextView tvUserName, @NonNull TextView tvUserNameValue) {
    this.rootView = rootView;
    this.bSubmit = bSubmit;
    this.clAddRemark = clAddRemark;
    this.clBranch = clBranch;
    this.clCallDetails = clCallDetails;
    this.clCallStatus = clCallStatus;
    this.clCaller = clCaller;
    this.clCluster = clCluster;
    this.clReceiver = clReceiver;
    this.clRegion = clRegion;
    this.clRemark = clRemark;
    this.clSource = clSource;
    this.clStartEndDateTime = clStartEndDateTime;
    this.clStatus = clStatus;
    this.clUserName = clUserName;
    this.cvStatus = cvStatus;
    this.etCallerStatus = etCallerStatus;
    this.etCallerSubStatus = etCallerSubStatus;
    this.etRemark = etRemark;
    this.ivCallStatus = ivCallStatus;
    this.tilCallerStatus = tilCallerStatus;
    this.tilCallerSubStatus = tilCallerSubStatus;
    this.tilRemark = tilRemark;
    this.tvAddCallingSubStatus = tvAddCallingSubStatus;
    this.tvAddRemark = tvAddRemark;
    this.tvCaller = tvCaller;
    this.tvCallerNumber = tvCallerNumber;
    this.tvCallerStatus = tvCallerStatus;
    this.tvCallerStatusValue = tvCallerStatusValue;
    this.tvDuration = tvDuration;
    this.tvDurationValue = tvDurationValue;
    this.tvObjectType = tvObjectType;
    this.tvReceiver = tvReceiver;
    this.tvReceiverStatus = tvReceiverStatus;
    this.tvReceiverStatusValue = tvReceiverStatusValue;
    this.tvReceiverValue = tvReceiverValue;
    this.tvRemark = tvRemark;
    this.tvRemarkValue = tvRemarkValue;
    this.tvSource = tvSource;
    this.tvSourceValue = tvSourceValue;
    this.tvStartEndDateTime = tvStartEndDateTime;
    this.tvStartEndDateTimeValue = tvStartEndDateTimeValue;
    this.tvStatus = tvStatus;
    this.tvStatusValue = tvStatusValue;
    this.tvType = tvType;
    this.tvUserName = tvUserName;
    this.tvUserNameValue = tvUserNameValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, so adding it to a container or returning it
    // from a fragment's view creation uses this exact instance.
    return rootView;
  }

  @NonNull
  public static FragmentCallDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no parent layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout params. When
    // attachToParent is true, the explicit addView below does the attach, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_call_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported after the block.
    int id;
    missingId: {
      // Lookups follow field order, from bSubmit to tvUserNameValue. Each one overwrites id before
      // searching, so when a lookup fails, id holds the ID that failed. For example, if tvDuration
      // and tvRemark are both absent, the search stops at tvDuration, and tvRemark is never
      // checked.
      id = R.id.bSubmit;
      Button bSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bSubmit == null) {
        break missingId;
      }

      id = R.id.clAddRemark;
      ConstraintLayout clAddRemark = ViewBindings.findChildViewById(rootView, id);
      if (clAddRemark == null) {
        break missingId;
      }

      id = R.id.clBranch;
      ConstraintLayout clBranch = ViewBindings.findChildViewById(rootView, id);
      if (clBranch == null) {
        break missingId;
      }

      id = R.id.clCallDetails;
      ConstraintLayout clCallDetails = ViewBindings.findChildViewById(rootView, id);
      if (clCallDetails == null) {
        break missingId;
      }

      id = R.id.clCallStatus;
      ConstraintLayout clCallStatus = ViewBindings.findChildViewById(rootView, id);
      if (clCallStatus == null) {
        break missingId;
      }

      id = R.id.clCaller;
      ConstraintLayout clCaller = ViewBindings.findChildViewById(rootView, id);
      if (clCaller == null) {
        break missingId;
      }

      id = R.id.clCluster;
      ConstraintLayout clCluster = ViewBindings.findChildViewById(rootView, id);
      if (clCluster == null) {
        break missingId;
      }

      id = R.id.clReceiver;
      ConstraintLayout clReceiver = ViewBindings.findChildViewById(rootView, id);
      if (clReceiver == null) {
        break missingId;
      }

      id = R.id.clRegion;
      ConstraintLayout clRegion = ViewBindings.findChildViewById(rootView, id);
      if (clRegion == null) {
        break missingId;
      }

      id = R.id.clRemark;
      // findChildViewById is generic, so this assignment casts the found view to LinearLayout. A
      // view of another type under this ID throws a ClassCastException here.
      LinearLayout clRemark = ViewBindings.findChildViewById(rootView, id);
      if (clRemark == null) {
        break missingId;
      }

      id = R.id.clSource;
      ConstraintLayout clSource = ViewBindings.findChildViewById(rootView, id);
      if (clSource == null) {
        break missingId;
      }

      id = R.id.clStartEndDateTime;
      ConstraintLayout clStartEndDateTime = ViewBindings.findChildViewById(rootView, id);
      if (clStartEndDateTime == null) {
        break missingId;
      }

      id = R.id.clStatus;
      ConstraintLayout clStatus = ViewBindings.findChildViewById(rootView, id);
      if (clStatus == null) {
        break missingId;
      }

      id = R.id.clUserName;
      ConstraintLayout clUserName = ViewBindings.findChildViewById(rootView, id);
      if (clUserName == null) {
        break missingId;
      }

      id = R.id.cvStatus;
      // MaterialCardView comes from the Material Components library. The layout therefore needs
      // that library on the classpath, and the view under this ID must be that exact type or a
      // subclass of it.
      MaterialCardView cvStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvStatus == null) {
        break missingId;
      }

      id = R.id.etCallerStatus;
      // The caller status and sub-status fields are looked up separately from their
      // TextInputLayout wrappers, which come later in the order. A missing wrapper is therefore
      // reported only after both text fields have been found.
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
      // If the remark input is missing, the error names etRemark, and none of the later views,
      // such as tilRemark or the tv labels, are searched.
      TextInputEditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.ivCallStatus;
      ImageView ivCallStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCallStatus == null) {
        break missingId;
      }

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

      // The text views below are a mix of AppCompatTextView and TextView. Each field's declared
      // type sets the cast, so a layout element must be that class or one of its subclasses.
      id = R.id.tvAddCallingSubStatus;
      AppCompatTextView tvAddCallingSubStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCallingSubStatus == null) {
        break missingId;
      }

      id = R.id.tvAddRemark;
      AppCompatTextView tvAddRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRemark == null) {
        break missingId;
      }

      id = R.id.tvCaller;
      TextView tvCaller = ViewBindings.findChildViewById(rootView, id);
      if (tvCaller == null) {
        break missingId;
      }

      id = R.id.tvCallerNumber;
      TextView tvCallerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCallerNumber == null) {
        break missingId;
      }

      id = R.id.tvCallerStatus;
      TextView tvCallerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCallerStatus == null) {
        break missingId;
      }

      id = R.id.tvCallerStatusValue;
      TextView tvCallerStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCallerStatusValue == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvDurationValue;
      TextView tvDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationValue == null) {
        break missingId;
      }

      // This is one of only a few AppCompatTextView lookups among the tv fields. The others accept
      // any TextView subclass.
      id = R.id.tvObjectType;
      AppCompatTextView tvObjectType = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectType == null) {
        break missingId;
      }

      id = R.id.tvReceiver;
      TextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tvReceiverStatus;
      TextView tvReceiverStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverStatus == null) {
        break missingId;
      }

      id = R.id.tvReceiverStatusValue;
      TextView tvReceiverStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverStatusValue == null) {
        break missingId;
      }

      id = R.id.tvReceiverValue;
      TextView tvReceiverValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverValue == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvRemarkValue;
      TextView tvRemarkValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkValue == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tvSourceValue;
      TextView tvSourceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceValue == null) {
        break missingId;
      }

      id = R.id.tvStartEndDateTime;
      TextView tvStartEndDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartEndDateTime == null) {
        break missingId;
      }

      id = R.id.tvStartEndDateTimeValue;
      TextView tvStartEndDateTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStartEndDateTimeValue == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusValue;
      TextView tvStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusValue == null) {
        break missingId;
      }

      id = R.id.tvType;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all 47 views were found, with
      // none of them null.
      id = R.id.tvUserNameValue;
      TextView tvUserNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameValue == null) {
        break missingId;
      }

      // The arguments are in the same order as the constructor parameters. Since many of them
      // share a type, the compiler cannot catch a reordering.
      return new FragmentCallDetailBinding((ConstraintLayout) rootView, bSubmit, clAddRemark,
          clBranch, clCallDetails, clCallStatus, clCaller, clCluster, clReceiver, clRegion,
          clRemark, clSource, clStartEndDateTime, clStatus, clUserName, cvStatus, etCallerStatus,
          etCallerSubStatus, etRemark, ivCallStatus, tilCallerStatus, tilCallerSubStatus, tilRemark,
          tvAddCallingSubStatus, tvAddRemark, tvCaller, tvCallerNumber, tvCallerStatus,
          tvCallerStatusValue, tvDuration, tvDurationValue, tvObjectType, tvReceiver,
          tvReceiverStatus, tvReceiverStatusValue, tvReceiverValue, tvRemark, tvRemarkValue,
          tvSource, tvSourceValue, tvStartEndDateTime, tvStartEndDateTimeValue, tvStatus,
          tvStatusValue, tvType, tvUserName, tvUserNameValue);
    }
    // Converts the ID left in id by the failed lookup into its full resource name, in
    // package:type/entry form, so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException, which escapes to whoever called inflate
    // or bind. No partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
