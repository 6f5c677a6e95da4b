/*
 * Binds the fragment_my_payments_list layout to typed fields for its root, a ProgressBar, a
 * RecyclerView and a TextView. The inflate overloads inflate the layout and pass the root to bind,
 * which looks up the three children by id and throws naming the first one missing. parentView is
 * never looked up, so the layout needs no child with that id.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class FragmentMyPaymentsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, so changes to its layout params or children affect the whole
   * layout, not a nested container.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final RecyclerView receiptsRecyclerList;

  @NonNull
  public final TextView tvNoItemFound;

  private FragmentMyPaymentsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentView, @NonNull ProgressBar progressBar1,
      @NonNull RecyclerView receiptsRecyclerList, @NonNull TextView tvNoItemFound) {
    this.rootView = rootView;
    this.parentView = parentView;
    this.progressBar1 = progressBar1;
    this.receiptsRecyclerList = receiptsRecyclerList;
    this.tvNoItemFound = tvNoItemFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPaymentsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPaymentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the layout params come from parent. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_my_payments_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPaymentsListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to the id just tried. The parentView cast runs before
    // any lookup, so a root that is not a ConstraintLayout throws ClassCastException instead of
    // the missing-view message.
    missingId: {
      // The root layout itself is the parentView
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.receiptsRecyclerList;
      RecyclerView receiptsRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (receiptsRecyclerList == null) {
        break missingId;
      }

      id = R.id.tvNoItemFound;
      TextView tvNoItemFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItemFound == null) {
        break missingId;
      }

      return new FragmentMyPaymentsListBinding((ConstraintLayout) rootView, parentView, progressBar1,
          receiptsRecyclerList, tvNoItemFound);
    }
    // For example, a missing receiptsRecyclerList gives a message ending in
    // <package>:id/receiptsRecyclerList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
