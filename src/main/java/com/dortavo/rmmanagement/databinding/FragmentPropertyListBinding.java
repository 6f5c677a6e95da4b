/*
 * Binds the fragment_property_list layout to typed, non-null view references. Either inflate
 * overload inflates the layout and hands its root to bind. bind looks up each required child by id
 * in a fixed order, then either builds the binding or throws an exception naming the first id it
 * could not find. All fields are final and set only by the private constructor, so an instance
 * always holds a complete set of views from one inflated hierarchy.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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

public final class FragmentPropertyListBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, exposed only through getRoot; bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonProperty;

  @NonNull
  public final MaterialButton buttonRecent;

  @NonNull
  public final CardView cardViewSearch;

  @NonNull
  public final EditText etSearchBox;

  @NonNull
  public final ImageView optionSearch;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for it among the
   * children.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final RecyclerView rvProperty;

  @NonNull
  public final MaterialButtonToggleGroup tabLayout;

  @NonNull
  public final RelativeLayout tabView;

  /**
   * Private, so instances come only from bind, which passes a view for every argument.
   */
  private FragmentPropertyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonProperty, @NonNull MaterialButton buttonRecent,
      @NonNull CardView cardViewSearch, @NonNull EditText etSearchBox,
      @NonNull ImageView optionSearch, @NonNull ConstraintLayout parentView,
      @NonNull RecyclerView rvProperty, @NonNull MaterialButtonToggleGroup tabLayout,
      @NonNull RelativeLayout tabView) {
    this.rootView = rootView;
    this.buttonProperty = buttonProperty;
    this.buttonRecent = buttonRecent;
    this.cardViewSearch = cardViewSearch;
    this.etSearchBox = etSearchBox;
    this.optionSearch = optionSearch;
    this.parentView = parentView;
    this.rvProperty = rvProperty;
    this.tabLayout = tabLayout;
    this.tabView = tabView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentPropertyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPropertyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached. With true, LayoutInflater would return the parent rather than the layout root, and
    // bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_property_list, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPropertyListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the id whose
    // lookup just failed.
    int id;
    // Each lookup sets id first, then breaks out on null. For example, if buttonProperty is found
    // but buttonRecent is not, the break leaves id equal to R.id.buttonRecent, and the exception
    // names that view.
    missingId: {
      id = R.id.buttonProperty;
      MaterialButton buttonProperty = ViewBindings.findChildViewById(rootView, id);
      if (buttonProperty == null) {
        break missingId;
      }

      id = R.id.buttonRecent;
      MaterialButton buttonRecent = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecent == null) {
        break missingId;
      }

      id = R.id.cardViewSearch;
      CardView cardViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSearch == null) {
        break missingId;
      }

      id = R.id.etSearchBox;
      EditText etSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBox == null) {
        break missingId;
      }

      id = R.id.optionSearch;
      ImageView optionSearch = ViewBindings.findChildViewById(rootView, id);
      if (optionSearch == null) {
        break missingId;
      }

      // A root of any other type makes this cast throw ClassCastException before the remaining
      // lookups run.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.rvProperty;
      RecyclerView rvProperty = ViewBindings.findChildViewById(rootView, id);
      if (rvProperty == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      MaterialButtonToggleGroup tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabView;
      RelativeLayout tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so no field is null.
      return new FragmentPropertyListBinding((ConstraintLayout) rootView, buttonProperty,
          buttonRecent, cardViewSearch, etSearchBox, optionSearch, parentView, rvProperty,
          tabLayout, tabView);
    }
    // getResourceName turns the numeric id into its readable "package:type/entry" name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
