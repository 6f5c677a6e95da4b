/*
 * Builds the navigation action that leaves the eligibility calculator for the FAQ screen, carrying
 * one required FAQTag argument. The static factory constructs the action, which rejects a null tag
 * and keeps it in a private map under the key "faqTag". When navigation reads the action,
 * getArguments writes the tag into a new Bundle under that key. It uses Parcelable or Serializable
 * storage depending on FAQTag's declared type.
 */
package com.dortavo.rmmanagement.modules.calculators;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dortavo.rmmanagement.R;
import com.dortavo.rmmanagement.utilities.FAQTag;

import java.io.Serializable;
import java.util.HashMap;

public class EligibilityCalculatorFragmentDirections {
  /**
   * Private so the class serves only its static factory.
   */
  private EligibilityCalculatorFragmentDirections() {
  }

  /**
   * Returns a new action carrying the given tag; passing null throws IllegalArgumentException from
   * the constructor.
   */
  @NonNull
  public static ActionEligibilityCalculatorFragmentToFaqFragment actionEligibilityCalculatorFragmentToFaqFragment(
      @NonNull FAQTag faqTag) {
    return new ActionEligibilityCalculatorFragmentToFaqFragment(faqTag);
  }

  public static class ActionEligibilityCalculatorFragmentToFaqFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionEligibilityCalculatorFragmentToFaqFragment(@NonNull FAQTag faqTag) {
      if (faqTag == null) {
        throw new IllegalArgumentException("Argument \"faqTag\" is marked as non-null but was passed a null value.");
      }
      arguments.put("faqTag", faqTag);
    }

    @NonNull
    public ActionEligibilityCalculatorFragmentToFaqFragment setFaqTag(@NonNull FAQTag faqTag) {
      if (faqTag == null) {
        throw new IllegalArgumentException("Argument \"faqTag\" is marked as non-null but was passed a null value.");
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
        // A Parcelable FAQTag or a null value goes through putParcelable, and an enum or other
        // Serializable FAQTag through putSerializable. Any other type throws
        // UnsupportedOperationException when the Bundle is built.
        if (Parcelable.class.isAssignableFrom(FAQTag.class) || faqTag == null) {
          __result.putParcelable("faqTag", (Parcelable) Parcelable.class.cast(faqTag));
        } else if (Serializable.class.isAssignableFrom(FAQTag.class)) {
          __result.putSerializable("faqTag", (Serializable) Serializable.class.cast(faqTag));
        } else {
          throw new UnsupportedOperationException(FAQTag.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_eligibilityCalculatorFragment_to_faqFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public FAQTag getFaqTag() {
      // Never null, because both the constructor and the setter reject a null tag.
      return (FAQTag) arguments.get("faqTag");
    }

    @Override
    public boolean equals(Object object) {
      // Equal only for the same class with the same tag presence, equal tags and the same action
      // id.
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEligibilityCalculatorFragmentToFaqFragment that = (ActionEligibilityCalculatorFragmentToFaqFragment) object;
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
      // For a tag hash of 5 and an action id of 7 this gives (31 + 5) * 31 + 7 = 1123.
      int result = 1;
      result = 31 * result + (getFaqTag() != null ? getFaqTag().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEligibilityCalculatorFragmentToFaqFragment(actionId=" + getActionId() + "){"
          + "faqTag=" + getFaqTag()
          + "}";
    }
  }
}
