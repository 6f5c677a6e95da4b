/*
 * Gives typed access to the customer lookup layout: ten child views found by id, plus the root
 * exposed both as getRoot() and as parentView. Both inflate methods build the view tree and hand
 * it to bind, which can also be called directly with a root inflated elsewhere. bind looks the
 * views up in a fixed order and throws at the first one it cannot find. Because of that, a binding
 * it returns never holds a null field. After construction the object only hands out the references
 * it was given.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.dortavo.rmmanagement.R;

public final class ActivityCustomerLookupBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the incoming root to
   * ConstraintLayout, so a layout whose root is any other type fails with ClassCastException
   * before any binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonHomeLoan;

  @NonNull
  public final MaterialButton buttonTopUp;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText etSearchBox;

  @NonNull
  public final ImageView optionClose;

  @NonNull
  public final ImageView optionSearch;

  /**
   * Not found by id: bind fills it with the root view itself, so parentView and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final RecyclerView searchedItemRecyclerView;

  @NonNull
  public final MaterialButtonToggleGroup segmentedButtonGroup;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvNoItemFound;

  /**
   * Private, so instances come only from bind, after each child view has passed its null check.
   */
  private ActivityCustomerLookupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonHomeLoan, @NonNull MaterialButton buttonTopUp,
      @NonNull CardView cardView, @NonNull EditText etSearchBox, @NonNull ImageView optionClose,
      @NonNull ImageView optionSearch, @NonNull ConstraintLayout parentView,
      @NonNull RecyclerView searchedItemRecyclerView,
      @NonNull MaterialButtonToggleGroup segmentedButtonGroup, @NonNull TextView tvHeader,
      @NonNull TextView tvNoItemFound) {
    this.rootView = rootView;
    this.buttonHomeLoan = buttonHomeLoan;
    this.buttonTopUp = buttonTopUp;
    this.cardView = cardView;
    this.etSearchBox = etSearchBox;
    this.optionClose = optionClose;
    this.optionSearch = optionSearch;
    this.parentView = parentView;
    this.searchedItemRecyclerView = searchedItemRecyclerView;
    this.segmentedButtonGroup = segmentedButtonGroup;
    this.tvHeader = tvHeader;
    this.tvNoItemFound = tvNoItemFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attach. The root then has no container to build layout
   * parameters from.
   */
  @NonNull
  public static ActivityCustomerLookupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerLookupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent, when given, only supplies layout
    // parameters and the view is added in the next step. A null parent with attachToParent true
    // would fail at addView.
    View root = inflater.inflate(R.layout.activity_customer_lookup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerLookupBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, id still holds the resource id
    // of the lookup that failed.
    int id;
    missingId: {
      // Each lookup sets id before searching. For example, if buttonHomeLoan is found but
      // buttonTopUp is not, the break leaves id equal to R.id.buttonTopUp, and the error names
      // that view.
      id = R.id.buttonHomeLoan;
      MaterialButton buttonHomeLoan = ViewBindings.findChildViewById(rootView, id);
      if (buttonHomeLoan == null) {
        break missingId;
      }

      id = R.id.buttonTopUp;
      MaterialButton buttonTopUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonTopUp == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.etSearchBox;
      EditText etSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBox == null) {
        break missingId;
      }

      id = R.id.optionClose;
      ImageView optionClose = ViewBindings.findChildViewById(rootView, id);
      if (optionClose == null) {
        break missingId;
      }

      id = R.id.optionSearch;
      ImageView optionSearch = ViewBindings.findChildViewById(rootView, id);
      if (optionSearch == null) {
        break missingId;
      }

      // No lookup or null check is needed here because this is the root cast again, not a child.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.searchedItemRecyclerView;
      RecyclerView searchedItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchedItemRecyclerView == null) {
        break missingId;
      }

      id = R.id.segmentedButtonGroup;
      MaterialButtonToggleGroup segmentedButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentedButtonGroup == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvNoItemFound;
      TextView tvNoItemFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItemFound == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new ActivityCustomerLookupBinding((ConstraintLayout) rootView, buttonHomeLoan,
          buttonTopUp, cardView, etSearchBox, optionClose, optionSearch, parentView,
          searchedItemRecyclerView, segmentedButtonGroup, tvHeader, tvNoItemFound);
    }
    // Turns the numeric id into its full resource name, so the message reads as a view name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException; no partial binding is returned for a layout missing any
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
