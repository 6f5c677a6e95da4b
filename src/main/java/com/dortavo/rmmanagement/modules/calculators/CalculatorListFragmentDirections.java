/*
 * Builds the navigation actions that leave the calculator selection screen for one of three
 * calculator destinations, each carrying a required CalculatorScreen argument. A static factory on
 * the outer class creates the matching action object. That object rejects a null screen and keeps
 * it in a private map under the key "calculatorScreen". When navigation reads the action,
 * getArguments copies that map into a new Bundle under the same key, and getActionId names the
 * navigation action to run. The three action classes differ only in their class and the action id
 * they return, and equals and hashCode use both to tell them apart.
 */
package com.dortavo.rmmanagement.modules.calculators;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dortavo.rmmanagement.R;

import java.io.Serializable;
import java.util.HashMap;

public class CalculatorListFragmentDirections {
  /**
   * Private so the class is never instantiated; callers use only its static factory methods.
   */
  private CalculatorListFragmentDirections() {
  }

  /**
   * Returns a new action toward the eligibility calculator. A null calculatorScreen makes the
   * constructor throw IllegalArgumentException, so no action with a missing argument is ever
   * handed out.
   */
  @NonNull
  public static ActionCalculatorSelectionFragmentToEligibilityCalculatorFragment actionCalculatorSelectionFragmentToEligibilityCalculatorFragment(
      @NonNull CalculatorScreen calculatorScreen) {
    return new ActionCalculatorSelectionFragmentToEligibilityCalculatorFragment(calculatorScreen);
  }

  /**
   * Same contract as the factory above, but the returned action targets the EMI calculator.
   */
  @NonNull
  public static ActionCalculatorSelectionFragmentToEmiCalculatorFragment actionCalculatorSelectionFragmentToEmiCalculatorFragment(
      @NonNull CalculatorScreen calculatorScreen) {
    return new ActionCalculatorSelectionFragmentToEmiCalculatorFragment(calculatorScreen);
  }

  /**
   * Same contract again, for the action whose id is
   * action_calculatorSelectionFragment_to_calculatorFragment.
   */
  @NonNull
  public static ActionCalculatorSelectionFragmentToCalculatorFragment actionCalculatorSelectionFragmentToCalculatorFragment(
      @NonNull CalculatorScreen calculatorScreen) {
    return new ActionCalculatorSelectionFragmentToCalculatorFragment(calculatorScreen);
  }

  /**
   * Navigation action whose single required argument is the chosen CalculatorScreen. Its setter
   * returns this, so calls can be chained before navigating.
   */
  public static class ActionCalculatorSelectionFragmentToEligibilityCalculatorFragment implements NavDirections {
    /**
     * Raw map from argument name to value. The key "calculatorScreen" must match the key that
     * EligibilityCalculatorFragmentArgs.fromBundle reads on the receiving side.
     */
    private final HashMap arguments = new HashMap();

    private ActionCalculatorSelectionFragmentToEligibilityCalculatorFragment(
        @NonNull CalculatorScreen calculatorScreen) {
      if (calculatorScreen == null) {
        throw new IllegalArgumentException("Argument \"calculatorScreen\" is marked as non-null but was passed a null value.");
      }
      arguments.put("calculatorScreen", calculatorScreen);
    }

    /**
     * Replaces the stored screen and returns this object for chaining. Null is rejected just as in
     * the constructor, so the map never holds a null value.
     */
    @NonNull
    public ActionCalculatorSelectionFragmentToEligibilityCalculatorFragment setCalculatorScreen(
        @NonNull CalculatorScreen calculatorScreen) {
      if (calculatorScreen == null) {
        throw new IllegalArgumentException("Argument \"calculatorScreen\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("calculatorScreen", calculatorScreen);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on every call, so a change made through the setter afterwards
      // shows up in the next call.
      Bundle __result = new Bundle();
      // The constructor always stores the key, so in practice the Bundle always gets an entry. An
      // empty Bundle would only come from a map that lacked the key.
      if (arguments.containsKey("calculatorScreen")) {
        CalculatorScreen calculatorScreen = (CalculatorScreen) arguments.get("calculatorScreen");
        // The storage method is chosen by the declared type, not the runtime object. A Parcelable
        // class goes through putParcelable, and so does a null value, since Class.cast(null)
        // returns null.
        if (Parcelable.class.isAssignableFrom(CalculatorScreen.class) || calculatorScreen == null) {
          __result.putParcelable("calculatorScreen", (Parcelable) Parcelable.class.cast(calculatorScreen));
        } else if (Serializable.class.isAssignableFrom(CalculatorScreen.class)) {
          // Otherwise a Serializable type is stored with putSerializable. This includes any Java
          // enum, because every enum implements Serializable.
          __result.putSerializable("calculatorScreen", (Serializable) Serializable.class.cast(calculatorScreen));
        } else {
          // Reached only when CalculatorScreen is neither Parcelable nor Serializable. The failure
          // shows up when the Bundle is built, not when the action is created.
          throw new UnsupportedOperationException(CalculatorScreen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action this object triggers; navigation pairs it with the
      // Bundle from getArguments.
      return R.id.action_calculatorSelectionFragment_to_eligibilityCalculatorFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CalculatorScreen getCalculatorScreen() {
      // Reads straight from the map and returns whatever the constructor or setter last stored,
      // which is never null.
      return (CalculatorScreen) arguments.get("calculatorScreen");
    }

    @Override
    public boolean equals(Object object) {
      // Two actions are equal only when they are the same class, agree on whether the screen key
      // is present, hold equal screens and share an action id.
      if (this == object) {
          return true;
      }
      // Because getClass is used rather than instanceof, an instance of one of the other two
      // action classes never equals this one, even with the same screen.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCalculatorSelectionFragmentToEligibilityCalculatorFragment that = (ActionCalculatorSelectionFragmentToEligibilityCalculatorFragment) object;
      if (arguments.containsKey("calculatorScreen") != that.arguments.containsKey("calculatorScreen")) {
        return false;
      }
      // Null-tolerant comparison: true when both screens are null, otherwise it delegates to
      // CalculatorScreen.equals.
      if (getCalculatorScreen() != null ? !getCalculatorScreen().equals(that.getCalculatorScreen()) : that.getCalculatorScreen() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines the screen's hash and the action id with the usual 31 multiplier. For a screen
      // hash of 5 and an action id of 7, the result is (31 * 1 + 5) * 31 + 7 = 1123.
      int result = 1;
      result = 31 * result + (getCalculatorScreen() != null ? getCalculatorScreen().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Text form for logging: the action id, then the screen's own toString inside braces.
      return "ActionCalculatorSelectionFragmentToEligibilityCalculatorFragment(actionId=" + getActionId() + "){"
          + "calculatorScreen=" + getCalculatorScreen()
          + "}";
    }
  }

  /**
   * Same structure and rules as the eligibility action above, but getActionId returns the action
   * toward the EMI calculator. The two are therefore never equal, even with the same screen.
   */
  public static class ActionCalculatorSelectionFragmentToEmiCalculatorFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionCalculatorSelectionFragmentToEmiCalculatorFragment(
        @NonNull CalculatorScreen calculatorScreen) {
      if (calculatorScreen == null) {
        throw new IllegalArgumentException("Argument \"calculatorScreen\" is marked as non-null but was passed a null value.");
      }
      arguments.put("calculatorScreen", calculatorScreen);
    }

    @NonNull
    public ActionCalculatorSelectionFragmentToEmiCalculatorFragment setCalculatorScreen(
        @NonNull CalculatorScreen calculatorScreen) {
      if (calculatorScreen == null) {
        throw new IllegalArgumentException("Argument \"calculatorScreen\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("calculatorScreen", calculatorScreen);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("calculatorScreen")) {
        CalculatorScreen calculatorScreen = (CalculatorScreen) arguments.get("calculatorScreen");
        // As in the eligibility action, a Parcelable type or a null value goes through
        // putParcelable, and an enum or other Serializable type goes through putSerializable.
        if (Parcelable.class.isAssignableFrom(CalculatorScreen.class) || calculatorScreen == null) {
          __result.putParcelable("calculatorScreen", (Parcelable) Parcelable.class.cast(calculatorScreen));
        } else if (Serializable.class.isAssignableFrom(CalculatorScreen.class)) {
          __result.putSerializable("calculatorScreen", (Serializable) Serializable.class.cast(calculatorScreen));
        } else {
          throw new UnsupportedOperationException(CalculatorScreen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_calculatorSelectionFragment_to_emiCalculatorFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CalculatorScreen getCalculatorScreen() {
      return (CalculatorScreen) arguments.get("calculatorScreen");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCalculatorSelectionFragmentToEmiCalculatorFragment that = (ActionCalculatorSelectionFragmentToEmiCalculatorFragment) object;
      if (arguments.containsKey("calculatorScreen") != that.arguments.containsKey("calculatorScreen")) {
        return false;
      }
      if (getCalculatorScreen() != null ? !getCalculatorScreen().equals(that.getCalculatorScreen()) : that.getCalculatorScreen() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCalculatorScreen() != null ? getCalculatorScreen().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCalculatorSelectionFragmentToEmiCalculatorFragment(actionId=" + getActionId() + "){"
          + "calculatorScreen=" + getCalculatorScreen()
          + "}";
    }
  }

  /**
   * Same structure again, for the action whose id is
   * action_calculatorSelectionFragment_to_calculatorFragment. The argument key "calculatorScreen"
   * is shared by all three actions.
   */
  public static class ActionCalculatorSelectionFragmentToCalculatorFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionCalculatorSelectionFragmentToCalculatorFragment(
        @NonNull CalculatorScreen calculatorScreen) {
      if (calculatorScreen == null) {
        throw new IllegalArgumentException("Argument \"calculatorScreen\" is marked as non-null but was passed a null value.");
      }
      arguments.put("calculatorScreen", calculatorScreen);
    }

    @NonNull
    public ActionCalculatorSelectionFragmentToCalculatorFragment setCalculatorScreen(
        @NonNull CalculatorScreen calculatorScreen) {
      if (calculatorScreen == null) {
        throw new IllegalArgumentException("Argument \"calculatorScreen\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("calculatorScreen", calculatorScreen);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("calculatorScreen")) {
        CalculatorScreen calculatorScreen = (CalculatorScreen) arguments.get("calculatorScreen");
        // Same type-based choice between putParcelable and putSerializable as in the two actions
        // above. UnsupportedOperationException is thrown only for a type that is neither.
        if (Parcelable.class.isAssignableFrom(CalculatorScreen.class) || calculatorScreen == null) {
          __result.putParcelable("calculatorScreen", (Parcelable) Parcelable.class.cast(calculatorScreen));
        } else if (Serializable.class.isAssignableFrom(CalculatorScreen.class)) {
          __result.putSerializable("calculatorScreen", (Serializable) Serializable.class.cast(calculatorScreen));
        } else {
          throw new UnsupportedOperationException(CalculatorScreen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_calculatorSelectionFragment_to_calculatorFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CalculatorScreen getCalculatorScreen() {
      return (CalculatorScreen) arguments.get("calculatorScreen");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCalculatorSelectionFragmentToCalculatorFragment that = (ActionCalculatorSelectionFragmentToCalculatorFragment) object;
      if (arguments.containsKey("calculatorScreen") != that.arguments.containsKey("calculatorScreen")) {
        return false;
      }
      if (getCalculatorScreen() != null ? !getCalculatorScreen().equals(that.getCalculatorScreen()) : that.getCalculatorScreen() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCalculatorScreen() != null ? getCalculatorScreen().hashCode() : 0);
      // The action id term is what separates this action's hash from the other two when they hold
      // the same screen.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCalculatorSelectionFragmentToCalculatorFragment(actionId=" + getActionId() + "){"
          + "calculatorScreen=" + getCalculatorScreen()
          + "}";
    }
  }
}
