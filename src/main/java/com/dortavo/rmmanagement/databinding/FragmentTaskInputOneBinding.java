/*
 * Holds typed references to the views of the fragment_task_input_one layout, so callers reach each
 * widget without repeated lookups by ID. An instance comes only from the static factories. Both
 * inflate methods build the view tree from the layout and pass its root to bind, while bind also
 * accepts a root that is already inflated. bind resolves every listed ID once, in a fixed order,
 * and either returns a fully filled instance or throws, naming the first ID it could not find.
 * Once built, the object only exposes its final fields and keeps no changing state of its own.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.dortavo.rmmanagement.R;

/**
 * Implements ViewBinding so that generic code can reach the layout's root through getRoot without
 * knowing the concrete layout type.
 */
public final class FragmentTaskInputOneBinding implements ViewBinding {
  /**
   * The root that bind received; it is cast to ConstraintLayout, so a layout whose top element is
   * another type cannot be bound here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and non-null once the constructor runs, because bind breaks
   * out before construction whenever a lookup returns null; callers need no null checks on them.
   */
  @NonNull
  public final MaterialButton buttonCreateTask;

  @NonNull
  public final MaterialButton buttonHigh;

  @NonNull
  public final MaterialButton buttonLow;

  @NonNull
  public final MaterialButton buttonNormal;

  @NonNull
  public final MaterialButton buttonPhoneCall;

  @NonNull
  public final MaterialButton buttonPhysical;

  @NonNull
  public final Button buttonTaskDate;

  @NonNull
  public final Button buttonTaskTime;

  @NonNull
  public final Button collectionbuttonPTPDate;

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
  public final MaterialSwitch collectionswitchPDC;

  @NonNull
  public final TextView collectiontvCollectedAmount;

  @NonNull
  public final TextView collectiontvPDCDeposited;

  @NonNull
  public final TextView collectiontvPTPDate;

  @NonNull
  public final TextView collectiontvPdcNumber;

  /**
   * Refers to the same object as rootView and getRoot, because bind fills it with the cast root
   * rather than with a child lookup.
   */
  @NonNull
  public final ConstraintLayout createTaskParentView;

  @NonNull
  public final EditText etActivityDescription;

  /**
   * Typed as TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView etObjectName;

  @NonNull
  public final ScrollView scrollViewTaskInput;

  /**
   * The two toggle groups are bound apart from the MaterialButton fields, and the layout, not this
   * class, decides which buttons sit inside which group.
   */
  @NonNull
  public final MaterialButtonToggleGroup segmentedButtonGroup;

  @NonNull
  public final MaterialButtonToggleGroup segmentedTaskPriority;

  @NonNull
  public final Spinner spinnerActivityResult;

  @NonNull
  public final Spinner spinnerTaskActionAndActivity;

  @NonNull
  public final Spinner spinnerTaskStatus;

  @NonNull
  public final MaterialSwitch switchSetReminder;

  @NonNull
  public final TextView tvCreateTaskSubHint;

  @NonNull
  public final TextView tvNewTaskRecordLabel;

  @NonNull
  public final LinearLayout viewtaskStatus;

  /**
   * Private, so the static factories are the only way in; they ensure each argument was found in
   * the same view tree before this constructor assigns them.
   */
  private FragmentTaskInputOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCreateTask, @NonNull MaterialButton buttonHigh,
      @NonNull MaterialButton buttonLow, @NonNull MaterialButton buttonNormal,
      @NonNull MaterialButton buttonPhoneCall, @NonNull MaterialButton buttonPhysical,
      @NonNull Button buttonTaskDate, @NonNull Button buttonTaskTime,
      @NonNull Button collectionbuttonPTPDate, @NonNull EditText collectionetCollectedAmount,
      @NonNull EditText collectionetPDCNumber, @NonNull LinearLayout collectionlayoutCollectedAmount,
      @NonNull LinearLayout collectionlayoutDetails,
      @NonNull LinearLayout collectionlayoutPDCDepositDisplay,
      @NonNull LinearLayout collectionlayoutPDCDepositEditable,
      @NonNull LinearLayout collectionlayoutPTPDate,
      @NonNull LinearLayout collectionlayoutPdcNumber, @NonNull MaterialSwitch collectionswitchPDC,
      @NonNull TextView collectiontvCollectedAmount, @NonNull TextView collectiontvPDCDeposited,
      @NonNull TextView collectiontvPTPDate, @NonNull TextView collectiontvPdcNumber,
      @NonNull ConstraintLayout createTaskParentView, @NonNull EditText etActivityDescription,
      @NonNull TextView etObjectName, @NonNull ScrollView scrollViewTaskInput,
      @NonNull MaterialButtonToggleGroup segmentedButtonGroup,
      @NonNull MaterialButtonToggleGroup segmentedTaskPriority,
      @NonNull Spinner spinnerActivityResult, @NonNull Spinner spinnerTaskActionAndActivity,
      @NonNull Spinner spinnerTaskStatus, @NonNull MaterialSwitch switchSetReminder,
      @NonNull TextView tvCreateTaskSubHint, @NonNull TextView tvNewTaskRecordLabel,
      @NonNull LinearLayout viewtaskStatus) {
    this.rootView = rootView;
    this.buttonCreateTask = buttonCreateTask;
    this.buttonHigh = buttonHigh;
    this.buttonLow = buttonLow;
    this.buttonNormal = buttonNormal;
    this.buttonPhoneCall = buttonPhoneCall;
    this.buttonPhysical = buttonPhysical;
    this.buttonTaskDate = buttonTaskDate;
    this.buttonTaskTime = buttonTaskTime;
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
    this.createTaskParentView = createTaskParentView;
    this.etActivityDescription = etActivityDescription;
    this.etObjectName = etObjectName;
    this.scrollViewTaskInput = scrollViewTaskInput;
    this.segmentedButtonGroup = segmentedButtonGroup;
    this.segmentedTaskPriority = segmentedTaskPriority;
    this.spinnerActivityResult = spinnerActivityResult;
    this.spinnerTaskActionAndActivity = spinnerTaskActionAndActivity;
    this.spinnerTaskStatus = spinnerTaskStatus;
    this.switchSetReminder = switchSetReminder;
    this.tvCreateTaskSubHint = tvCreateTaskSubHint;
    this.tvNewTaskRecordLabel = tvNewTaskRecordLabel;
    this.viewtaskStatus = viewtaskStatus;
  }

  /**
   * Returns exactly the view that bind received, narrowed to ConstraintLayout through a covariant
   * override of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentTaskInputOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build matching layout params, while attaching
   * is always deferred; when attachToParent is true, parent must be non-null because addView is
   * called on it.
   */
  @NonNull
  public static FragmentTaskInputOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root rather than the
    // parent, which is the view bind must start from.
    View root = inflater.inflate(R.layout.fragment_task_input_one, parent, false);
    // The view is added only after inflation has finished, carrying the layout params the inflater
    // derived from parent, and before bind looks up any child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose IDs match this layout, including one inflated elsewhere; each ID
   * is searched for below rootView and the results feed the private constructor.
   */
  @NonNull
  public static FragmentTaskInputOneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below, and
    // reaching the return at its end means every lookup succeeded.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that failed;
      // for example, if buttonLow is absent, the first two lookups pass, id is left at
      // R.id.buttonLow and the message names buttonLow.
      id = R.id.buttonCreateTask;
      MaterialButton buttonCreateTask = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateTask == null) {
        break missingId;
      }

      id = R.id.buttonHigh;
      MaterialButton buttonHigh = ViewBindings.findChildViewById(rootView, id);
      if (buttonHigh == null) {
        break missingId;
      }

      id = R.id.buttonLow;
      MaterialButton buttonLow = ViewBindings.findChildViewById(rootView, id);
      if (buttonLow == null) {
        break missingId;
      }

      id = R.id.buttonNormal;
      MaterialButton buttonNormal = ViewBindings.findChildViewById(rootView, id);
      if (buttonNormal == null) {
        break missingId;
      }

      id = R.id.buttonPhoneCall;
      MaterialButton buttonPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (buttonPhoneCall == null) {
        break missingId;
      }

      id = R.id.buttonPhysical;
      MaterialButton buttonPhysical = ViewBindings.findChildViewById(rootView, id);
      if (buttonPhysical == null) {
        break missingId;
      }

      id = R.id.buttonTaskDate;
      Button buttonTaskDate = ViewBindings.findChildViewById(rootView, id);
      if (buttonTaskDate == null) {
        break missingId;
      }

      id = R.id.buttonTaskTime;
      Button buttonTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (buttonTaskTime == null) {
        break missingId;
      }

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
      MaterialSwitch collectionswitchPDC = ViewBindings.findChildViewById(rootView, id);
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

      // The root itself is reused instead of being searched for; this cast runs after the lookups
      // above, so a missing view earlier in the order is reported before a root of the wrong type
      // raises ClassCastException.
      ConstraintLayout createTaskParentView = (ConstraintLayout) rootView;

      id = R.id.etActivityDescription;
      EditText etActivityDescription = ViewBindings.findChildViewById(rootView, id);
      if (etActivityDescription == null) {
        break missingId;
      }

      id = R.id.etObjectName;
      TextView etObjectName = ViewBindings.findChildViewById(rootView, id);
      if (etObjectName == null) {
        break missingId;
      }

      id = R.id.scrollViewTaskInput;
      ScrollView scrollViewTaskInput = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewTaskInput == null) {
        break missingId;
      }

      id = R.id.segmentedButtonGroup;
      MaterialButtonToggleGroup segmentedButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentedButtonGroup == null) {
        break missingId;
      }

      id = R.id.segmentedTaskPriority;
      MaterialButtonToggleGroup segmentedTaskPriority = ViewBindings.findChildViewById(rootView, id);
      if (segmentedTaskPriority == null) {
        break missingId;
      }

      id = R.id.spinnerActivityResult;
      Spinner spinnerActivityResult = ViewBindings.findChildViewById(rootView, id);
      if (spinnerActivityResult == null) {
        break missingId;
      }

      id = R.id.spinnerTaskActionAndActivity;
      Spinner spinnerTaskActionAndActivity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTaskActionAndActivity == null) {
        break missingId;
      }

      id = R.id.spinnerTaskStatus;
      Spinner spinnerTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTaskStatus == null) {
        break missingId;
      }

      id = R.id.switchSetReminder;
      MaterialSwitch switchSetReminder = ViewBindings.findChildViewById(rootView, id);
      if (switchSetReminder == null) {
        break missingId;
      }

      id = R.id.tvCreateTaskSubHint;
      TextView tvCreateTaskSubHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTaskSubHint == null) {
        break missingId;
      }

      id = R.id.tvNewTaskRecordLabel;
      TextView tvNewTaskRecordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTaskRecordLabel == null) {
        break missingId;
      }

      id = R.id.viewtaskStatus;
      // Last lookup in the chain; the order only decides which ID is reported when several are
      // absent, since all of them must be present for bind to succeed.
      LinearLayout viewtaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewtaskStatus == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the same cast root is passed twice, once
      // as rootView and once as createTaskParentView.
      return new FragmentTaskInputOneBinding((ConstraintLayout) rootView, buttonCreateTask,
          buttonHigh, buttonLow, buttonNormal, buttonPhoneCall, buttonPhysical, buttonTaskDate,
          buttonTaskTime, collectionbuttonPTPDate, collectionetCollectedAmount, collectionetPDCNumber,
          collectionlayoutCollectedAmount, collectionlayoutDetails, collectionlayoutPDCDepositDisplay,
          collectionlayoutPDCDepositEditable, collectionlayoutPTPDate, collectionlayoutPdcNumber,
          collectionswitchPDC, collectiontvCollectedAmount, collectiontvPDCDeposited,
          collectiontvPTPDate, collectiontvPdcNumber, createTaskParentView, etActivityDescription,
          etObjectName, scrollViewTaskInput, segmentedButtonGroup, segmentedTaskPriority,
          spinnerActivityResult, spinnerTaskActionAndActivity, spinnerTaskStatus, switchSetReminder,
          tvCreateTaskSubHint, tvNewTaskRecordLabel, viewtaskStatus);
    }
    // Converts the integer ID into its resource name, so the message reads like "Missing required
    // view with ID: com.dortavo.rmmanagement:id/buttonHigh" instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The error path runs only after a break, so no binding object is ever created for a tree that
    // lacks any required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
