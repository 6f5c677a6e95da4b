/*
 * Connects the task-details screen layout to typed references, with one final field per view. The
 * two inflate methods build the view tree from R.layout.fragment_task_details and pass its root to
 * bind. bind finds each required view by ID, in field order, and then either hands them all to the
 * private constructor or throws NullPointerException naming the first ID it could not find. bind
 * is the only caller of the constructor, so an instance exists only when every lookup has
 * succeeded, and callers can use the fields without null checks. getRoot returns the
 * ConstraintLayout the views were found under, which is also the object held in
 * taskDetailParentView.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.dortavo.rmmanagement.R;

/**
 * Implements ViewBinding, whose single method getRoot is served by the rootView field; every field
 * is final and set once in the constructor, so an instance never changes which views it points at.
 */
public final class FragmentTaskDetailsBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot; it is the very view bind received,
   * the same object that taskDetailParentView holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned from the local variable of the same name in bind, which came
   * from the R.id constant of that name. A field, its constructor parameter, its local and its ID
   * constant must stay matched.
   */
  @NonNull
  public final CardView addAttachContainer;

  @NonNull
  public final RelativeLayout attachDelete;

  @NonNull
  public final LinearLayout attachmentLayout;

  @NonNull
  public final Button buttonFollowUpTaskDate;

  @NonNull
  public final Button buttonFollowUpTaskTime;

  @NonNull
  public final Button buttonMarkCompleted;

  /**
   * Typed as MaterialButton, unlike the plain Button fields around them, so bind requires Material
   * buttons or subclasses at the buttonNo and buttonYes IDs.
   */
  @NonNull
  public final MaterialButton buttonNo;

  @NonNull
  public final MaterialButton buttonYes;

  @NonNull
  public final Button collectionbuttonPTPDate;

  /**
   * bind hands views over as it finds them; any text, visibility or listener state comes from the
   * layout or from the caller after binding.
   */
  @NonNull
  public final EditText collectionetCollectedAmount;

  @NonNull
  public final EditText collectionetPDCNumber;

  @NonNull
  public final LinearLayout collectionlayoutCollectedAmount;

  @NonNull
  public final LinearLayout collectionlayoutDetails;

  @NonNull
  public final LinearLayout collectionlayoutPDCDepositDisplay;

  @NonNull
  public final LinearLayout collectionlayoutPDCDepositEditable;

  @NonNull
  public final LinearLayout collectionlayoutPTPDate;

  @NonNull
  public final LinearLayout collectionlayoutPdcNumber;

  @NonNull
  public final Switch collectionswitchPDC;

  @NonNull
  public final TextView collectiontvCollectedAmount;

  @NonNull
  public final TextView collectiontvPDCDeposited;

  @NonNull
  public final TextView collectiontvPTPDate;

  @NonNull
  public final TextView collectiontvPdcNumber;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final LinearLayout createFollowUpTask;

  @NonNull
  public final EditText etActivityDescription;

  @NonNull
  public final ImageView ivAddAttachment;

  @NonNull
  public final ImageView ivAttachment;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final MaterialButtonToggleGroup segmentedFollowUpTask;

  @NonNull
  public final Spinner spinnerActivityResult;

  /**
   * Not looked up by ID: bind stores the root view itself here, so this field and getRoot() return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout taskDetailParentView;

  @NonNull
  public final ScrollView taskDetailScrollView;

  @NonNull
  public final LinearLayout taskResultDropDown;

  @NonNull
  public final TextView textView103;

  @NonNull
  public final TextView tvDueOrCompleteDateTimeLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvObjectType;

  @NonNull
  public final TextView tvPriorityText;

  @NonNull
  public final TextView tvTaskDetailsactionActivity;

  @NonNull
  public final TextView tvTaskDetailsassignedTo;

  @NonNull
  public final TextView tvTaskDetailscreatedAt;

  @NonNull
  public final TextView tvTaskDetailscreatedBy;

  @NonNull
  public final TextView tvTaskDetailsdescription;

  @NonNull
  public final TextView tvTaskDetailsdueDate;

  @NonNull
  public final TextView tvTaskDetailsfollowUpDatetime;

  @NonNull
  public final TextView tvTaskDetailsreminderDatetime;

  @NonNull
  public final TextView tvTaskDetailsresult;

  @NonNull
  public final TextView tvTaskDetailsstatus;

  @NonNull
  public final TextView tvTaskDetailstype;

  @NonNull
  public final TextView tvTaskSubject;

  @NonNull
  public final LinearLayout viewexistingFollowUpDatetime;

  @NonNull
  public final LinearLayout viewfollowUpDatetime;

  @NonNull
  public final LinearLayout viewreminderDateTime;

  /**
   * Private, so bind is the only way to build an instance; it stores its arguments without checks
   * and relies on bind having rejected every null. Arguments are matched by position only, and
   * many neighbours share a type, such as the long run of TextViews, so a swapped pair would still
   * compile but wire the wrong view into a field.
   */
  private FragmentTaskDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView addAttachContainer, @NonNull RelativeLayout attachDelete,
      @NonNull LinearLayout attachmentLayout, @NonNull Button buttonFollowUpTaskDate,
      @NonNull Button buttonFollowUpTaskTime, @NonNull Button buttonMarkCompleted,
      @NonNull MaterialButton buttonNo, @NonNull MaterialButton buttonYes,
      @NonNull Button collectionbuttonPTPDate, @NonNull EditText collectionetCollectedAmount,
      @NonNull EditText collectionetPDCNumber, @NonNull LinearLayout collectionlayoutCollectedAmount,
      @NonNull LinearLayout collectionlayoutDetails,
      @NonNull LinearLayout collectionlayoutPDCDepositDisplay,
      @NonNull LinearLayout collectionlayoutPDCDepositEditable,
      @NonNull LinearLayout collectionlayoutPTPDate, @NonNull LinearLayout collectionlayoutPdcNumber,
      @NonNull Switch collectionswitchPDC, @NonNull TextView collectiontvCollectedAmount,
      @NonNull TextView collectiontvPDCDeposited, @NonNull TextView collectiontvPTPDate,
      @NonNull TextView collectiontvPdcNumber, @NonNull ConstraintLayout constraintLayout4,
      @NonNull LinearLayout createFollowUpTask, @NonNull EditText etActivityDescription,
      @NonNull ImageView ivAddAttachment, @NonNull ImageView ivAttachment,
      @NonNull LinearLayout linearLayout12, @NonNull LinearLayout linearLayout13,
      @NonNull MaterialButtonToggleGroup segmentedFollowUpTask, @NonNull Spinner spinnerActivityResult,
      @NonNull ConstraintLayout taskDetailParentView, @NonNull ScrollView taskDetailScrollView,
      @NonNull LinearLayout taskResultDropDown, @NonNull TextView textView103,
      @NonNull TextView tvDueOrCompleteDateTimeLabel, @NonNull TextView tvName,
      @NonNull TextView tvObjectType, @NonNull TextView tvPriorityText,
      @NonNull TextView tvTaskDetailsactionActivity, @NonNull TextView tvTaskDetailsassignedTo,
      @NonNull TextView tvTaskDetailscreatedAt, @NonNull TextView tvTaskDetailscreatedBy,
      @NonNull TextView tvTaskDetailsdescription, @NonNull TextView tvTaskDetailsdueDate,
      @NonNull TextView tvTaskDetailsfollowUpDatetime,
      @NonNull TextView tvTaskDetailsreminderDatetime, @NonNull TextView tvTaskDetailsresult,
      @NonNull TextView tvTaskDetailsstatus, @NonNull TextView tvTaskDetailstype,
      @NonNull TextView tvTaskSubject, @NonNull LinearLayout viewexistingFollowUpDatetime,
      @NonNull LinearLayout viewfollowUpDatetime, @NonNull LinearLayout viewreminderDateTime) {
    // None of these assignments depends on another, so their order carries no meaning beyond
    // mirroring the parameter list.
    this.rootView = rootView;
    this.addAttachContainer = addAttachContainer;
    this.attachDelete = attachDelete;
    this.attachmentLayout = attachmentLayout;
    this.buttonFollowUpTaskDate = buttonFollowUpTaskDate;
    this.buttonFollowUpTaskTime = buttonFollowUpTaskTime;
    this.buttonMarkCompleted = buttonMarkCompleted;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.collectionbuttonPTPDate = collectionbuttonPTPDate;
    this.collectionetCollectedAmount = collectionetCollectedAmount;
    this.collectionetPDCNumber = collectionetPDCNumber;
    this.collectionlayoutCollectedAmount = collectionlayoutCollectedAmount;
    this.collectionlayoutDetails = collectionlayoutDetails;
    this.collectionlayoutPDCDepositDisplay = collectionlayoutPDCDepositDisplay;
    this.collectionlayoutPDCDepositEditable = collectionlayoutPDCDepositEditable;
    this.collectionlayoutPTPDate = collectionlayoutPTPDate;
    this.collectionlayoutPdcNumber = collectionlayoutPdcNumber;
    this.collectionswitchPDC = collectionswitchPDC;
    this.collectiontvCollectedAmount = collectiontvCollectedAmount;
    this.collectiontvPDCDeposited = collectiontvPDCDeposited;
    this.collectiontvPTPDate = collectiontvPTPDate;
    this.collectiontvPdcNumber = collectiontvPdcNumber;
    this.constraintLayout4 = constraintLayout4;
    this.createFollowUpTask = createFollowUpTask;
    this.etActivityDescription = etActivityDescription;
    this.ivAddAttachment = ivAddAttachment;
    this.ivAttachment = ivAttachment;
    this.linearLayout12 = linearLayout12;
    this.linearLayout13 = linearLayout13;
    this.segmentedFollowUpTask = segmentedFollowUpTask;
    this.spinnerActivityResult = spinnerActivityResult;
    this.taskDetailParentView = taskDetailParentView;
    this.taskDetailScrollView = taskDetailScrollView;
    this.taskResultDropDown = taskResultDropDown;
    this.textView103 = textView103;
    this.tvDueOrCompleteDateTimeLabel = tvDueOrCompleteDateTimeLabel;
    this.tvName = tvName;
    this.tvObjectType = tvObjectType;
    this.tvPriorityText = tvPriorityText;
    this.tvTaskDetailsactionActivity = tvTaskDetailsactionActivity;
    this.tvTaskDetailsassignedTo = tvTaskDetailsassignedTo;
    this.tvTaskDetailscreatedAt = tvTaskDetailscreatedAt;
    this.tvTaskDetailscreatedBy = tvTaskDetailscreatedBy;
    this.tvTaskDetailsdescription = tvTaskDetailsdescription;
    this.tvTaskDetailsdueDate = tvTaskDetailsdueDate;
    this.tvTaskDetailsfollowUpDatetime = tvTaskDetailsfollowUpDatetime;
    this.tvTaskDetailsreminderDatetime = tvTaskDetailsreminderDatetime;
    this.tvTaskDetailsresult = tvTaskDetailsresult;
    this.tvTaskDetailsstatus = tvTaskDetailsstatus;
    this.tvTaskDetailstype = tvTaskDetailstype;
    this.tvTaskSubject = tvTaskSubject;
    this.viewexistingFollowUpDatetime = viewexistingFollowUpDatetime;
    this.viewfollowUpDatetime = viewfollowUpDatetime;
    this.viewreminderDateTime = viewreminderDateTime;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, a covariant
   * override Java allows, so callers get ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Never null, because bind only builds an instance from a root that passed the
    // ConstraintLayout cast.
    return rootView;
  }

  /**
   * For when no parent is known. With a null parent the inflater has no container to build
   * LayoutParams from, so the root element's layout attributes are not applied at inflation.
   */
  @NonNull
  public static FragmentTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The false matters: with a null parent, true would reach parent.addView and throw
    // NullPointerException.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, since parent.addView runs unguarded
   * and throws NullPointerException on null.
   */
  @NonNull
  public static FragmentTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams that suit it, but attachToRoot
    // is always false. With true, inflate would return the parent rather than the layout root, and
    // bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_task_details, parent, false);
    // Attaching by hand after inflation keeps root pointing at the inflated view itself, so bind
    // gets the layout root whether or not it was added to the parent.
    if (attachToParent) {
      // The root already carries the LayoutParams the inflater generated from this parent, so the
      // layout's size and margin attributes take effect here.
      parent.addView(root);
    }
    // A missing view surfaces here as NullPointerException; if attachToParent was true, the root
    // has already been added to the parent by then.
    return bind(root);
  }

  /**
   * Accepts a root inflated anywhere and checks it fully before returning. A root that is not a
   * ConstraintLayout fails with ClassCastException, and any required ID that cannot be found among
   * the root's descendants fails with the NullPointerException at the end.
   */
  @NonNull
  public static FragmentTaskDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stops at the first missing view; id then holds that view's ID.
    int id;
    // missingId labels a block, and Java keeps labels in their own namespace, so the label does
    // not clash with the String missingId declared after the block. Every break missingId skips
    // the return and jumps straight to the error path.
    missingId: {
      // Writing id before each call means the failure path needs no code for each view; after a
      // fully successful run the value is never read, because the return leaves the method first.
      id = R.id.addAttachContainer;
      // findChildViewById is generic and infers CardView from the assignment. Java inserts a cast
      // here, so a view with this ID but another class throws ClassCastException instead of
      // reaching the missing-view message.
      CardView addAttachContainer = ViewBindings.findChildViewById(rootView, id);
      // A null result ends all further lookups: with both addAttachContainer and tvName absent,
      // only addAttachContainer is reported, because it is looked up first.
      if (addAttachContainer == null) {
        break missingId;
      }

      id = R.id.attachDelete;
      RelativeLayout attachDelete = ViewBindings.findChildViewById(rootView, id);
      if (attachDelete == null) {
        break missingId;
      }

      id = R.id.attachmentLayout;
      LinearLayout attachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLayout == null) {
        break missingId;
      }

      id = R.id.buttonFollowUpTaskDate;
      Button buttonFollowUpTaskDate = ViewBindings.findChildViewById(rootView, id);
      if (buttonFollowUpTaskDate == null) {
        break missingId;
      }

      id = R.id.buttonFollowUpTaskTime;
      Button buttonFollowUpTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (buttonFollowUpTaskTime == null) {
        break missingId;
      }

      id = R.id.buttonMarkCompleted;
      Button buttonMarkCompleted = ViewBindings.findChildViewById(rootView, id);
      if (buttonMarkCompleted == null) {
        break missingId;
      }

      id = R.id.buttonNo;
      MaterialButton buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.buttonYes;
      MaterialButton buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      // The collection-prefixed views from here to collectiontvPdcNumber are all required too;
      // none is optional, so a layout that leaves out any one of them fails bind.
      id = R.id.collectionbuttonPTPDate;
      Button collectionbuttonPTPDate = ViewBindings.findChildViewById(rootView, id);
      if (collectionbuttonPTPDate == null) {
        break missingId;
      }

      id = R.id.collectionetCollectedAmount;
      EditText collectionetCollectedAmount = ViewBindings.findChildViewById(rootView, id);
      if (collectionetCollectedAmount == null) {
        break missingId;
      }

      id = R.id.collectionetPDCNumber;
      EditText collectionetPDCNumber = ViewBindings.findChildViewById(rootView, id);
      if (collectionetPDCNumber == null) {
        break missingId;
      }

      id = R.id.collectionlayoutCollectedAmount;
      LinearLayout collectionlayoutCollectedAmount = ViewBindings.findChildViewById(rootView, id);
      if (collectionlayoutCollectedAmount == null) {
        break missingId;
      }

      id = R.id.collectionlayoutDetails;
      LinearLayout collectionlayoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (collectionlayoutDetails == null) {
        break missingId;
      }

      id = R.id.collectionlayoutPDCDepositDisplay;
      LinearLayout collectionlayoutPDCDepositDisplay = ViewBindings.findChildViewById(rootView, id);
      if (collectionlayoutPDCDepositDisplay == null) {
        break missingId;
      }

      id = R.id.collectionlayoutPDCDepositEditable;
      LinearLayout collectionlayoutPDCDepositEditable = ViewBindings.findChildViewById(rootView, id);
      if (collectionlayoutPDCDepositEditable == null) {
        break missingId;
      }

      id = R.id.collectionlayoutPTPDate;
      LinearLayout collectionlayoutPTPDate = ViewBindings.findChildViewById(rootView, id);
      if (collectionlayoutPTPDate == null) {
        break missingId;
      }

      id = R.id.collectionlayoutPdcNumber;
      LinearLayout collectionlayoutPdcNumber = ViewBindings.findChildViewById(rootView, id);
      if (collectionlayoutPdcNumber == null) {
        break missingId;
      }

      id = R.id.collectionswitchPDC;
      // The platform Switch type is required here; a widget at this ID that is neither a Switch
      // nor a subclass of it fails the inserted cast rather than the null check.
      Switch collectionswitchPDC = ViewBindings.findChildViewById(rootView, id);
      if (collectionswitchPDC == null) {
        break missingId;
      }

      id = R.id.collectiontvCollectedAmount;
      TextView collectiontvCollectedAmount = ViewBindings.findChildViewById(rootView, id);
      if (collectiontvCollectedAmount == null) {
        break missingId;
      }

      id = R.id.collectiontvPDCDeposited;
      TextView collectiontvPDCDeposited = ViewBindings.findChildViewById(rootView, id);
      if (collectiontvPDCDeposited == null) {
        break missingId;
      }

      id = R.id.collectiontvPTPDate;
      TextView collectiontvPTPDate = ViewBindings.findChildViewById(rootView, id);
      if (collectiontvPTPDate == null) {
        break missingId;
      }

      id = R.id.collectiontvPdcNumber;
      TextView collectiontvPdcNumber = ViewBindings.findChildViewById(rootView, id);
      if (collectiontvPdcNumber == null) {
        break missingId;
      }

      // Found among the root's descendants, so this is a nested ConstraintLayout and never the
      // root itself, even though the two share a type.
      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.createFollowUpTask;
      LinearLayout createFollowUpTask = ViewBindings.findChildViewById(rootView, id);
      if (createFollowUpTask == null) {
        break missingId;
      }

      id = R.id.etActivityDescription;
      EditText etActivityDescription = ViewBindings.findChildViewById(rootView, id);
      if (etActivityDescription == null) {
        break missingId;
      }

      id = R.id.ivAddAttachment;
      ImageView ivAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAttachment == null) {
        break missingId;
      }

      id = R.id.ivAttachment;
      ImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachment == null) {
        break missingId;
      }

      id = R.id.linearLayout12;
      LinearLayout linearLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout12 == null) {
        break missingId;
      }

      id = R.id.linearLayout13;
      LinearLayout linearLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout13 == null) {
        break missingId;
      }

      id = R.id.segmentedFollowUpTask;
      MaterialButtonToggleGroup segmentedFollowUpTask = ViewBindings.findChildViewById(rootView, id);
      if (segmentedFollowUpTask == null) {
        break missingId;
      }

      id = R.id.spinnerActivityResult;
      Spinner spinnerActivityResult = ViewBindings.findChildViewById(rootView, id);
      if (spinnerActivityResult == null) {
        break missingId;
      }

      // The cast comes in the middle of the lookups, so when all 31 lookups above succeed, a root
      // of another class throws ClassCastException here before the remaining 22 IDs are checked.
      ConstraintLayout taskDetailParentView = (ConstraintLayout) rootView;

      id = R.id.taskDetailScrollView;
      ScrollView taskDetailScrollView = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailScrollView == null) {
        break missingId;
      }

      id = R.id.taskResultDropDown;
      LinearLayout taskResultDropDown = ViewBindings.findChildViewById(rootView, id);
      if (taskResultDropDown == null) {
        break missingId;
      }

      id = R.id.textView103;
      TextView textView103 = ViewBindings.findChildViewById(rootView, id);
      if (textView103 == null) {
        break missingId;
      }

      id = R.id.tvDueOrCompleteDateTimeLabel;
      TextView tvDueOrCompleteDateTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDueOrCompleteDateTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvObjectType;
      TextView tvObjectType = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectType == null) {
        break missingId;
      }

      id = R.id.tvPriorityText;
      TextView tvPriorityText = ViewBindings.findChildViewById(rootView, id);
      if (tvPriorityText == null) {
        break missingId;
      }

      id = R.id.tvTaskDetailsactionActivity;
      TextView tvTaskDetailsactionActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDetailsactionActivity == null) {
        break missingId;
      }

      id = R.id.tvTaskDetailsassignedTo;
      TextView tvTaskDetailsassignedTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDetailsassignedTo == null) {
        break missingId;
      }

      id = R.id.tvTaskDetailscreatedAt;
      TextView tvTaskDetailscreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDetailscreatedAt == null) {
        break missingId;
      }

      id = R.id.tvTaskDetailscreatedBy;
      TextView tvTaskDetailscreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDetailscreatedBy == null) {
        break missingId;
      }

      id = R.id.tvTaskDetailsdescription;
      TextView tvTaskDetailsdescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDetailsdescription == null) {
        break missingId;
      }

      id = R.id.tvTaskDetailsdueDate;
      TextView tvTaskDetailsdueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDetailsdueDate == null) {
        break missingId;
      }

      id = R.id.tvTaskDetailsfollowUpDatetime;
      TextView tvTaskDetailsfollowUpDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDetailsfollowUpDatetime == null) {
        break missingId;
      }

      id = R.id.tvTaskDetailsreminderDatetime;
      TextView tvTaskDetailsreminderDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDetailsreminderDatetime == null) {
        break missingId;
      }

      id = R.id.tvTaskDetailsresult;
      TextView tvTaskDetailsresult = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDetailsresult == null) {
        break missingId;
      }

      id = R.id.tvTaskDetailsstatus;
      TextView tvTaskDetailsstatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDetailsstatus == null) {
        break missingId;
      }

      id = R.id.tvTaskDetailstype;
      TextView tvTaskDetailstype = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDetailstype == null) {
        break missingId;
      }

      id = R.id.tvTaskSubject;
      TextView tvTaskSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskSubject == null) {
        break missingId;
      }

      id = R.id.viewexistingFollowUpDatetime;
      LinearLayout viewexistingFollowUpDatetime = ViewBindings.findChildViewById(rootView, id);
      if (viewexistingFollowUpDatetime == null) {
        break missingId;
      }

      id = R.id.viewfollowUpDatetime;
      LinearLayout viewfollowUpDatetime = ViewBindings.findChildViewById(rootView, id);
      if (viewfollowUpDatetime == null) {
        break missingId;
      }

      // Last of the 53 ID lookups; once it succeeds, every looked-up view was found and the return
      // below runs.
      id = R.id.viewreminderDateTime;
      LinearLayout viewreminderDateTime = ViewBindings.findChildViewById(rootView, id);
      if (viewreminderDateTime == null) {
        break missingId;
      }

      // rootView is cast again instead of reusing taskDetailParentView; both casts yield the same
      // object, so the private root and that public field are identical. The arguments must follow
      // the constructor's parameter order exactly.
      return new FragmentTaskDetailsBinding((ConstraintLayout) rootView, addAttachContainer,
          attachDelete, attachmentLayout, buttonFollowUpTaskDate, buttonFollowUpTaskTime,
          buttonMarkCompleted, buttonNo, buttonYes, collectionbuttonPTPDate,
          collectionetCollectedAmount, collectionetPDCNumber, collectionlayoutCollectedAmount,
          collectionlayoutDetails, collectionlayoutPDCDepositDisplay,
          collectionlayoutPDCDepositEditable, collectionlayoutPTPDate, collectionlayoutPdcNumber,
          collectionswitchPDC, collectiontvCollectedAmount, collectiontvPDCDeposited,
          collectiontvPTPDate, collectiontvPdcNumber, constraintLayout4, createFollowUpTask,
          etActivityDescription, ivAddAttachment, ivAttachment, linearLayout12, linearLayout13,
          segmentedFollowUpTask, spinnerActivityResult, taskDetailParentView, taskDetailScrollView,
          taskResultDropDown, textView103, tvDueOrCompleteDateTimeLabel, tvName, tvObjectType,
          tvPriorityText, tvTaskDetailsactionActivity, tvTaskDetailsassignedTo,
          tvTaskDetailscreatedAt, tvTaskDetailscreatedBy, tvTaskDetailsdescription,
          tvTaskDetailsdueDate, tvTaskDetailsfollowUpDatetime, tvTaskDetailsreminderDatetime,
          tvTaskDetailsresult, tvTaskDetailsstatus, tvTaskDetailstype, tvTaskSubject,
          viewexistingFollowUpDatetime, viewfollowUpDatetime, viewreminderDateTime);
    }
    // getResourceName turns the numeric ID into its full name. For a missing tvName the message
    // reads "Missing required view with ID: com.dortavo.rmmanagement:id/tvName". This line
    // is reached only through a break, never after a successful build.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws instead of returning null for an ID it cannot resolve, so concat
    // always gets a name here. Callers that catch this exception see the same type as an ordinary
    // null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
