/*
 * Gives callers typed access to the filter_list_item layout's card and its name label, so they
 * need no repeated id lookups. Both inflate overloads build the view tree and hand it to bind.
 * bind checks the one required child and builds the binding, and it can also be called directly on
 * a root that was inflated elsewhere.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class FilterListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView filterItemCard;

  @NonNull
  public final TextView tvFilterName;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private FilterListItemBinding(@NonNull CardView rootView, @NonNull CardView filterItemCard,
      @NonNull TextView tvFilterName) {
    this.rootView = rootView;
    this.filterItemCard = filterItemCard;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that attaching happens only through the addView below, while the
    // parent still supplies layout params; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.filter_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id.
    CardView filterItemCard = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.tvFilterName;
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      return new FilterListItemBinding((CardView) rootView, filterItemCard, tvFilterName);
    }
    // The name has the form "com.dortavo.rmmanagement:id/tvFilterName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
