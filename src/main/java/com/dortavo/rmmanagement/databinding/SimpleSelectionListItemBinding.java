/*
 * Binds the simple_selection_list_item layout, exposing two dividers and a RadioButton found by id
 * under a ConstraintLayout root. inflate creates and optionally attaches the view, then calls
 * bind. No container field duplicates the root, and the root cast happens only after all three
 * lookups succeed.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class SimpleSelectionListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider10;

  @NonNull
  public final View divider9;

  @NonNull
  public final RadioButton rbItem;

  private SimpleSelectionListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider10, @NonNull View divider9, @NonNull RadioButton rbItem) {
    this.rootView = rootView;
    this.divider10 = divider10;
    this.divider9 = divider9;
    this.rbItem = rbItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSelectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSelectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_selection_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSelectionListItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the thrown message can name the missing view.
    int id;
    // Lookups run as divider10, divider9, rbItem. The first null exits the block, so, for example,
    // a layout missing both dividers reports only divider10.
    missingId: {
      id = R.id.divider10;
      View divider10 = ViewBindings.findChildViewById(rootView, id);
      if (divider10 == null) {
        break missingId;
      }

      id = R.id.divider9;
      View divider9 = ViewBindings.findChildViewById(rootView, id);
      if (divider9 == null) {
        break missingId;
      }

      id = R.id.rbItem;
      RadioButton rbItem = ViewBindings.findChildViewById(rootView, id);
      if (rbItem == null) {
        break missingId;
      }

      // The root is cast here, after the children are found, so a missing child is reported before
      // a wrong root type would surface as ClassCastException.
      return new SimpleSelectionListItemBinding((ConstraintLayout) rootView, divider10, divider9,
          rbItem);
    }
    // Converts the int id into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
