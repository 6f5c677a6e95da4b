/*
 * Gives typed access to the pending receipt list layout: a ProgressBar, a RecyclerView and a
 * TextView, plus the root itself exposed as parentView. inflate builds the tree from
 * R.layout.fragment_pending_receipt_list and calls bind, which resolves each child by id and
 * throws if any one is absent, so every instance holds non-null views.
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

public final class FragmentPendingReceiptListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final RecyclerView receiptsRecyclerList;

  @NonNull
  public final TextView tvNoItemFound;

  private FragmentPendingReceiptListBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentPendingReceiptListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingReceiptListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the layout's own root is returned; attaching, when requested, is
    // done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pending_receipt_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of the root runs before any lookup, so a root of another type fails with
   * ClassCastException even when all children are present.
   */
  @NonNull
  public static FragmentPendingReceiptListBinding bind(@NonNull View rootView) {
    // The root layout itself is the parentView.
    ConstraintLayout parentView = (ConstraintLayout) rootView;

    int id;
    missingId: {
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

      return new FragmentPendingReceiptListBinding((ConstraintLayout) rootView, parentView,
          progressBar1, receiptsRecyclerList, tvNoItemFound);
    }
    // After a break, id holds the id of the lookup that failed, for example R.id.tvNoItemFound
    // when only that view is absent, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
