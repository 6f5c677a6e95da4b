/*
 * Builds the navigation request from the EMI calculator to the FAQ screen, pairing this action's
 * resource id with a required faqTag. The static factory creates the action object, and setFaqTag
 * can replace the tag on that same object before it is used. Navigation then reads getActionId for
 * the destination and getArguments for the tag.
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

public class EmiCalculatorFragmentDirections {
  private EmiCalculatorFragmentDirections() {
  }

  @NonNull
  public static ActionEmiCalculatorFragmentToFaqFragment actionEmiCalculatorFragmentToFaqFragment(
      @NonNull FAQTag faqTag) {
    // Delegates to the private constructor, which throws IllegalArgumentException on a null tag.
    return new ActionEmiCalculatorFragmentToFaqFragment(faqTag);
  }

  public static class ActionEmiCalculatorFragmentToFaqFragment implements NavDirections {
    /**
     * Name-keyed store for the tag. The constructor always fills it with a non-null value, and
     * setFaqTag keeps it non-null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionEmiCalculatorFragmentToFaqFragment(@NonNull FAQTag faqTag) {
      if (faqTag == null) {
        throw new IllegalArgumentException("Argument \"faqTag\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("faqTag", faqTag);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionEmiCalculatorFragmentToFaqFragment setFaqTag(@NonNull FAQTag faqTag) {
      if (faqTag == null) {
        throw new IllegalArgumentException("Argument \"faqTag\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("faqTag", faqTag);
      // Returns the same object so calls can be chained. The action it is called on is changed in
      // place, not copied.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on each call. Parcelable is tried before Serializable, so a tag type
      // that implements both is stored as a Parcelable.
      Bundle __result = new Bundle();
      if (arguments.containsKey("faqTag")) {
        FAQTag faqTag = (FAQTag) arguments.get("faqTag");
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
      return R.id.action_emiCalculatorFragment_to_faqFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public FAQTag getFaqTag() {
      return (FAQTag) arguments.get("faqTag");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEmiCalculatorFragmentToFaqFragment that = (ActionEmiCalculatorFragmentToFaqFragment) object;
      if (arguments.containsKey("faqTag") != that.arguments.containsKey("faqTag")) {
        return false;
      }
      // Tags are compared with their own equals, so two actions with equal but distinct tag
      // objects still count as equal.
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
      result = 31 * result + (getFaqTag() != null ? getFaqTag().hashCode() : 0);
      // Folds in the action id after the tag hash. For a tag hash h the result is (31 + h) * 31 +
      // the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // For example, this yields
      // "ActionEmiCalculatorFragmentToFaqFragment(actionId=<id>){faqTag=<tag>}", where the tag is
      // shown by its own toString.
      return "ActionEmiCalculatorFragmentToFaqFragment(actionId=" + getActionId() + "){"
          + "faqTag=" + getFaqTag()
          + "}";
    }
  }
}
