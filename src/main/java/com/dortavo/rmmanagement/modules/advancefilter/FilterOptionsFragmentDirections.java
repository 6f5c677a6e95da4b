/*
 * Supplies the navigation direction for leaving the filter options screen for the filter items
 * list dialog; this action carries no arguments, only its action id.
 */
package com.dortavo.rmmanagement.modules.advancefilter;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dortavo.rmmanagement.R;

public class FilterOptionsFragmentDirections {
  private FilterOptionsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFilterOptionsFragmentToFilterItemsListDialogFragment() {
    return new ActionOnlyNavDirections(R.id.action_filterOptionsFragment_to_filterItemsListDialogFragment);
  }
}
