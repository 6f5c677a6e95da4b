/*
 * Builds the navigation actions from the calculator screen to the prepay detail screen and to the
 * FAQ screen. Each static factory wraps one required argument in an action object. That object's
 * getArguments packs the value into a Bundle under a fixed key, and its getActionId names the
 * destination action resource. A caller hands the returned object to a navigation controller, and
 * the setter lets it replace the argument before doing so. The prepay action stores its value
 * under the same key that PrepayDetailFragmentArgs reads back.
 */
package com.dortavo.rmmanagement.modules.calculators;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dortavo.rmmanagement.R;
import com.dortavo.rmmanagement.models.AutoPrepayDetails;
import com.dortavo.rmmanagement.utilities.FAQTag;

import java.io.Serializable;
import java.util.HashMap;

public class PrepayCalculatorFragmentDirections {
  /**
   * Private so the type serves only as a holder for the static factory methods.
   */
  private PrepayCalculatorFragmentDirections() {
  }

  @NonNull
  public static ActionCalculatorFragmentToPrepayDetailFragment actionCalculatorFragmentToPrepayDetailFragment(
      @NonNull AutoPrepayDetails autoPrepayDetails) {
    // The constructor still checks for null at run time, because the annotation alone does not
    // stop a caller from passing null.
    return new ActionCalculatorFragmentToPrepayDetailFragment(autoPrepayDetails);
  }

  @NonNull
  public static ActionCalculatorFragmentToFaqFragment actionCalculatorFragmentToFaqFragment(
      @NonNull FAQTag faqTag) {
    return new ActionCalculatorFragmentToFaqFragment(faqTag);
  }

  /**
   * Carries one AutoPrepayDetails for the move to the prepay detail screen, kept in a map under
   * the key autoPrepayDetails.
   */
  public static class ActionCalculatorFragmentToPrepayDetailFragment implements NavDirections {
    /**
     * Raw, untyped map, so each read casts back to the argument type; the constructor and the
     * setter are its only writers, and both refuse null.
     */
    private final HashMap arguments = new HashMap();

    private ActionCalculatorFragmentToPrepayDetailFragment(
        @NonNull AutoPrepayDetails autoPrepayDetails) {
      if (autoPrepayDetails == null) {
        throw new IllegalArgumentException("Argument \"autoPrepayDetails\" is marked as "
            + "non-null but was passed a null value.");
      }
      this.arguments.put("autoPrepayDetails", autoPrepayDetails);
    }

    @NonNull
    public ActionCalculatorFragmentToPrepayDetailFragment setAutoPrepayDetails(
        @NonNull AutoPrepayDetails autoPrepayDetails) {
      if (autoPrepayDetails == null) {
        throw new IllegalArgumentException("Argument \"autoPrepayDetails\" is marked as "
            + "non-null but was passed a null value.");
      }
      // Overwrites the earlier value under the same key; returning this lets calls be chained
      // before navigating.
      this.arguments.put("autoPrepayDetails", autoPrepayDetails);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, so changes to the returned Bundle do not feed back
      // into this action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("autoPrepayDetails")) {
        AutoPrepayDetails autoPrepayDetails = (AutoPrepayDetails) arguments.get("autoPrepayDetails");
        // The branch depends on the declared type, not the runtime object. If AutoPrepayDetails
        // implements Parcelable, the value is stored with putParcelable; otherwise Serializable is
        // tried. A type with neither makes this throw when the arguments are requested.
        if (Parcelable.class.isAssignableFrom(AutoPrepayDetails.class) || autoPrepayDetails == null) {
          __result.putParcelable("autoPrepayDetails", Parcelable.class.cast(autoPrepayDetails));
        } else if (Serializable.class.isAssignableFrom(AutoPrepayDetails.class)) {
          __result.putSerializable("autoPrepayDetails", Serializable.class.cast(autoPrepayDetails));
        } else {
          throw new UnsupportedOperationException(AutoPrepayDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of this navigation action; equals, hashCode and toString all include it.
      return R.id.action_calculatorFragment_to_prepayDetailFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AutoPrepayDetails getAutoPrepayDetails() {
      // The cast holds because only the constructor and the setter write this key, and both store
      // an AutoPrepayDetails.
      return (AutoPrepayDetails) arguments.get("autoPrepayDetails");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCalculatorFragmentToPrepayDetailFragment that = (ActionCalculatorFragmentToPrepayDetailFragment) object;
      // Key presence is compared first, then the value through its own equals, and last the action
      // id.
      if (arguments.containsKey("autoPrepayDetails") != that.arguments.containsKey("autoPrepayDetails")) {
        return false;
      }
      if (getAutoPrepayDetails() != null ? !getAutoPrepayDetails().equals(that.getAutoPrepayDetails()) : that.getAutoPrepayDetails() != null) {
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
      // Standard 31-based combination. With a details hash of 5 and an action id of 7, the result
      // is 31 * (31 + 5) + 7 = 1123; int arithmetic wraps on overflow.
      result = 31 * result + (getAutoPrepayDetails() != null ? getAutoPrepayDetails().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCalculatorFragmentToPrepayDetailFragment(actionId=" + getActionId() + "){"
          + "autoPrepayDetails=" + getAutoPrepayDetails()
          + "}";
    }
  }

  /**
   * Same pattern as the prepay action, carrying a single FAQTag under the key faqTag.
   */
  public static class ActionCalculatorFragmentToFaqFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionCalculatorFragmentToFaqFragment(@NonNull FAQTag faqTag) {
      if (faqTag == null) {
        throw new IllegalArgumentException("Argument \"faqTag\" is marked as "
            + "non-null but was passed a null value.");
      }
      this.arguments.put("faqTag", faqTag);
    }

    @NonNull
    public ActionCalculatorFragmentToFaqFragment setFaqTag(@NonNull FAQTag faqTag) {
      if (faqTag == null) {
        throw new IllegalArgumentException("Argument \"faqTag\" is marked as "
            + "non-null but was passed a null value.");
      }
      this.arguments.put("faqTag", faqTag);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("faqTag")) {
        FAQTag faqTag = (FAQTag) arguments.get("faqTag");
        // Uses the same declared-type rule as the prepay action. Since every Java enum is
        // Serializable, an enum FAQTag would take the putSerializable branch unless it also
        // implements Parcelable.
        if (Parcelable.class.isAssignableFrom(FAQTag.class) || faqTag == null) {
          __result.putParcelable("faqTag", Parcelable.class.cast(faqTag));
        } else if (Serializable.class.isAssignableFrom(FAQTag.class)) {
          __result.putSerializable("faqTag", Serializable.class.cast(faqTag));
        } else {
          throw new UnsupportedOperationException(FAQTag.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_calculatorFragment_to_faqFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public FAQTag getFaqTag() {
      return (FAQTag) arguments.get("faqTag");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCalculatorFragmentToFaqFragment that = (ActionCalculatorFragmentToFaqFragment) object;
      if (arguments.containsKey("faqTag") != that.arguments.containsKey("faqTag")) {
        return false;
      }
      if (getFaqTag() != null ? !getFaqTag().equals(that.getFaqTag()) : that.getFaqTag() != null) {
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
      // Same hashing as the prepay action, with the tag's hash in place of the details' hash.
      result = 31 * result + (getFaqTag() != null ? getFaqTag().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCalculatorFragmentToFaqFragment(actionId=" + getActionId() + "){"
          + "faqTag=" + getFaqTag()
          + "}";
    }
  }
}
