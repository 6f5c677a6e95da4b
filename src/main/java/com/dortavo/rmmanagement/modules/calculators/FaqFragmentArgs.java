/*
 * Holds the one required faqTag argument for the FAQ screen and moves it between a map keyed by
 * name, a Bundle and a SavedStateHandle. The factory methods and both Builder constructors either
 * store a non-null tag under "faqTag" or throw, so every instance made through them carries the
 * tag. toBundle and toSavedStateHandle write the tag under the key that the matching from-method
 * reads.
 */
package com.dortavo.rmmanagement.modules.calculators;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.dortavo.rmmanagement.utilities.FAQTag;

import java.io.Serializable;
import java.util.HashMap;

public class FaqFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. Only "faqTag" is stored, and its value is cast back to FAQTag
   * on read.
   */
  private final HashMap arguments = new HashMap();

  private FaqFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private FaqFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FaqFragmentArgs fromBundle(@NonNull Bundle bundle) {

    FaqFragmentArgs __result = new FaqFragmentArgs();
    // Uses this class's loader so a parcelled FAQTag from the app can be read back from the
    // Bundle.
    bundle.setClassLoader(FaqFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("faqTag")) {
      FAQTag faqTag;
      // Checks the class, not the stored value. A FAQTag type that is neither Parcelable nor
      // Serializable would make every call with the key present throw.
      if (Parcelable.class.isAssignableFrom(FAQTag.class) || Serializable.class.isAssignableFrom(FAQTag.class)) {
        faqTag = (FAQTag) bundle.get("faqTag");
      } else {
        throw new UnsupportedOperationException(FAQTag.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (faqTag == null) {
        throw new IllegalArgumentException("Argument \"faqTag\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("faqTag", faqTag);
    } else {
      // Absence is fatal because the argument has no default value to use instead.
      throw new IllegalArgumentException("Required argument \"faqTag\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FaqFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    FaqFragmentArgs __result = new FaqFragmentArgs();
    if (savedStateHandle.contains("faqTag")) {
      FAQTag faqTag;
      // This path skips the class-loader and type checks. The generic get is cast on assignment,
      // so a non-FAQTag value here throws ClassCastException.
      faqTag = savedStateHandle.get("faqTag");
      if (faqTag == null) {
        throw new IllegalArgumentException("Argument \"faqTag\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("faqTag", faqTag);
    } else {
      throw new IllegalArgumentException("Required argument \"faqTag\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public FAQTag getFaqTag() {
    return (FAQTag) arguments.get("faqTag");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("faqTag")) {
      FAQTag faqTag = (FAQTag) arguments.get("faqTag");
      // A null would go through putParcelable, since casting null succeeds. Given the non-null
      // rule, instances built here never take that path for a null.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Returns a new handle on each call, so later writes to it stay separate from this instance.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("faqTag")) {
      FAQTag faqTag = (FAQTag) arguments.get("faqTag");
      if (Parcelable.class.isAssignableFrom(FAQTag.class) || faqTag == null) {
        __result.set("faqTag", (Parcelable) Parcelable.class.cast(faqTag));
      } else if (Serializable.class.isAssignableFrom(FAQTag.class)) {
        __result.set("faqTag", (Serializable) Serializable.class.cast(faqTag));
      } else {
        throw new UnsupportedOperationException(FAQTag.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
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
    FaqFragmentArgs that = (FaqFragmentArgs) object;
    // Key presence is checked before the value, so an instance with the key and one without are
    // never equal.
    if (arguments.containsKey("faqTag") != that.arguments.containsKey("faqTag")) {
      return false;
    }
    if (getFaqTag() != null ? !getFaqTag().equals(that.getFaqTag()) : that.getFaqTag() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // One field gives 31 plus the tag's hash. For example, a tag hash of 7 gives 38.
    result = 31 * result + (getFaqTag() != null ? getFaqTag().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FaqFragmentArgs{"
        + "faqTag=" + getFaqTag()
        + "}";
  }

  /**
   * Mutable builder for FaqFragmentArgs. It starts either from a tag or from a copy of an existing
   * instance's map.
   */
  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments;

    public Builder(@NonNull FaqFragmentArgs original) {
      this.arguments = new HashMap(original.arguments);
    }

    public Builder(@NonNull FAQTag faqTag) {
      this.arguments = new HashMap();
      if (faqTag == null) {
        throw new IllegalArgumentException("Argument \"faqTag\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("faqTag", faqTag);
    }

    @NonNull
    public FaqFragmentArgs build() {
      // The private constructor copies the map with putAll, so setFaqTag calls made after build
      // leave the built instance unchanged.
      FaqFragmentArgs result = new FaqFragmentArgs((HashMap) arguments);
      return result;
    }

    @NonNull
    public Builder setFaqTag(@NonNull FAQTag faqTag) {
      if (faqTag == null) {
        throw new IllegalArgumentException("Argument \"faqTag\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("faqTag", faqTag);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public FAQTag getFaqTag() {
      return (FAQTag) arguments.get("faqTag");
    }
  }
}
