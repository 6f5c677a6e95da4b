/*
 * Describes the one navigation from the branch list to branch details as a NavDirections object.
 * getActionId names the action in the navigation graph, and getArguments packs branchId into a
 * fresh Bundle under the key that BranchDetailsFragmentArgs reads. The constructor is private, so
 * instances come only from the static factory, and both the constructor and setBranchId reject
 * null. Equality and hashing cover the id and the action id.
 */
package com.dortavo.rmmanagement.common.branchlocator;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dortavo.rmmanagement.R;

import java.util.HashMap;

/**
 * Holds the navigation actions that leave the branch list. It only has static factories.
 */
public class BranchListFragmentDirections {
  private BranchListFragmentDirections() {
  }

  @NonNull
  public static ActionBranchListFragmentToBranchDetailsFragment actionBranchListFragmentToBranchDetailsFragment(
      @NonNull String branchId) {
    return new ActionBranchListFragmentToBranchDetailsFragment(branchId);
  }

  /**
   * Passed to NavController.navigate, which reads the action id and the argument Bundle.
   */
  public static class ActionBranchListFragmentToBranchDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionBranchListFragmentToBranchDetailsFragment(@NonNull String branchId) {
      if (branchId == null) {
        throw new IllegalArgumentException("Argument \"branchId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("branchId", branchId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionBranchListFragmentToBranchDetailsFragment setBranchId(@NonNull String branchId) {
      if (branchId == null) {
        throw new IllegalArgumentException("Argument \"branchId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("branchId", branchId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on each call. The key is always present, because the constructor
      // stores it.
      Bundle __result = new Bundle();
      if (arguments.containsKey("branchId")) {
        String branchId = (String) arguments.get("branchId");
        __result.putString("branchId", branchId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_branchListFragment_to_branchDetailsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBranchId() {
      return (String) arguments.get("branchId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionBranchListFragmentToBranchDetailsFragment that = (ActionBranchListFragmentToBranchDetailsFragment) object;
      if (arguments.containsKey("branchId") != that.arguments.containsKey("branchId")) {
        return false;
      }
      if (getBranchId() != null ? !getBranchId().equals(that.getBranchId()) : that.getBranchId() != null) {
        return false;
      }
      // Every instance of this class returns the same constant action id. The check keeps equals
      // consistent with hashCode, which also folds in the action id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The hash is 31 times (31 + the id's hash), plus the action id.
      result = 31 * result + (getBranchId() != null ? getBranchId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBranchListFragmentToBranchDetailsFragment(actionId=" + getActionId() + "){"
          + "branchId=" + getBranchId()
          + "}";
    }
  }
}
