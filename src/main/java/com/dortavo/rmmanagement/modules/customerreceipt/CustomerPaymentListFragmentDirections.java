/*
 * Builds the navigation request from the customer payment list to the payment detail screen,
 * carrying one int payment id. The action stores the id as a boxed Integer in a map and writes it
 * with putInt under the key "id". That is the key PaymentDetailFragmentArgs.fromBundle reads with
 * getInt. The destination is given by getActionId().
 */
package com.dortavo.rmmanagement.modules.customerreceipt;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dortavo.rmmanagement.R;

import java.util.HashMap;

/**
 * Holds the navigation actions that leave the customer payment list. It only has static factories.
 */
public class CustomerPaymentListFragmentDirections {
  private CustomerPaymentListFragmentDirections() {
  }

  /**
   * Takes a primitive int, so no null check applies and any value, including 0 or a negative one,
   * is accepted.
   */
  @NonNull
  public static ActionCustomerPaymentListFragmentToPaymentDetailFragment actionCustomerPaymentListFragmentToPaymentDetailFragment(
      int id) {
    return new ActionCustomerPaymentListFragmentToPaymentDetailFragment(id);
  }

  public static class ActionCustomerPaymentListFragmentToPaymentDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The id is autoboxed into the untyped map and unboxed again by getId and getArguments.
     */
    @SuppressWarnings("unchecked")
    private ActionCustomerPaymentListFragmentToPaymentDetailFragment(int id) {
      this.arguments.put("id", id);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCustomerPaymentListFragmentToPaymentDetailFragment setId(int id) {
      this.arguments.put("id", id);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("id")) {
        int id = (int) arguments.get("id");
        __result.putInt("id", id);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_customerPaymentListFragment_to_paymentDetailFragment;
    }

    /**
     * Unboxes the stored Integer. The constructor always sets it, so the key is present.
     */
    @SuppressWarnings("unchecked")
    public int getId() {
      return (int) arguments.get("id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCustomerPaymentListFragmentToPaymentDetailFragment that = (ActionCustomerPaymentListFragmentToPaymentDetailFragment) object;
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != that.getId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * For example, id 5 gives 31 * (31 * 1 + 5) = 1116, and then 1116 plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCustomerPaymentListFragmentToPaymentDetailFragment(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + "}";
    }
  }
}
