/*
 * Binds the activity_bank_lookup layout to typed references for its search box, two buttons,
 * toggle group, list, labels and icons. inflate creates the tree and hands its root to bind. bind
 * resolves each required child by id in a fixed sequence and stops at the first one that is
 * absent. The binding exposes the root twice, through getRoot and parentView, and holds every
 * reference in a final field.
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

public final class ActivityBankLookupBinding implements ViewBinding {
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
   * Same object as rootView. bind assigns it by casting the root rather than by an id lookup, so
   * it can never be the missing view.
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

  private ActivityBankLookupBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static ActivityBankLookupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankLookupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return this layout's root instead of parent. parent is
    // still used to generate layout params, and addView attaches afterwards only when requested.
    View root = inflater.inflate(R.layout.activity_bank_lookup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankLookupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id and then breaks out on null. For example, if
    // buttonHomeLoan and buttonTopUp are found but cardView is not, the break leaves id equal to
    // R.id.cardView. Later children are not searched.
    missingId: {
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

      // No lookup and no break here: the root doubles as parentView. A root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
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

      // Reached only when all ten lookups succeeded. The arguments follow the constructor's
      // parameter order, and the root is passed both as rootView and as parentView.
      return new ActivityBankLookupBinding((ConstraintLayout) rootView, buttonHomeLoan, buttonTopUp,
          cardView, etSearchBox, optionClose, optionSearch, parentView, searchedItemRecyclerView,
          segmentedButtonGroup, tvHeader, tvNoItemFound);
    }
    // id names whichever lookup failed first. getResourceName converts it to the resource's name
    // so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
