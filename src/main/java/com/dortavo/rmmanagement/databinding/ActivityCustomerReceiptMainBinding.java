/*
 * Gives typed access to the customer receipt layout: one fragment container found by id, and the
 * root exposed both as getRoot() and as main. inflate builds the tree and passes it to bind. bind
 * throws if the container id is absent, so a returned binding never holds a null field.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class ActivityCustomerReceiptMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView customerReceiptNavHostFragment;

  /**
   * Not looked up by id; bind assigns the root view itself, so main and getRoot() are one object.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityCustomerReceiptMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView customerReceiptNavHostFragment, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.customerReceiptNavHostFragment = customerReceiptNavHostFragment;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerReceiptMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerReceiptMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. The parent only shapes layout parameters, and
    // attaching happens below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_customer_receipt_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerReceiptMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the only lookup, so a break here always leaves id pointing at it for the
      // error message.
      id = R.id.customer_receipt_nav_host_fragment;
      FragmentContainerView customerReceiptNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (customerReceiptNavHostFragment == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityCustomerReceiptMainBinding((ConstraintLayout) rootView,
          customerReceiptNavHostFragment, main);
    }
    // The failed id is converted to its resource name so the thrown message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
