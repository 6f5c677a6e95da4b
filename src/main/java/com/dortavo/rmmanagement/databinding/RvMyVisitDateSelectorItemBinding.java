/*
 * Wraps the rv_my_visit_date_selector_item layout, exposing its date card and two text views as
 * typed final fields. inflate builds the tree and passes the root to bind. bind finds the three
 * children by id and throws, naming the first one absent, if any is missing.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class RvMyVisitDateSelectorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvDateContainer;

  @NonNull
  public final TextView tvDateDay;

  @NonNull
  public final TextView tvDateMonth;

  private RvMyVisitDateSelectorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvDateContainer, @NonNull TextView tvDateDay,
      @NonNull TextView tvDateMonth) {
    this.rootView = rootView;
    this.cvDateContainer = cvDateContainer;
    this.tvDateDay = tvDateDay;
    this.tvDateMonth = tvDateMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvMyVisitDateSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvMyVisitDateSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below so that bind receives the
    // item root, not the parent.
    View root = inflater.inflate(R.layout.rv_my_visit_date_selector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvMyVisitDateSelectorItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in field order and id keeps the id of the view being sought. With tvDateDay and
    // tvDateMonth both absent, the break at tvDateDay leaves id at R.id.tvDateDay, so only that
    // view is named.
    missingId: {
      id = R.id.cvDateContainer;
      CardView cvDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvDateContainer == null) {
        break missingId;
      }

      id = R.id.tvDateDay;
      TextView tvDateDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDay == null) {
        break missingId;
      }

      id = R.id.tvDateMonth;
      TextView tvDateMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvDateMonth == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a ConstraintLayout, and it runs only
      // after all three lookups succeed.
      return new RvMyVisitDateSelectorItemBinding((ConstraintLayout) rootView, cvDateContainer,
          tvDateDay, tvDateMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
