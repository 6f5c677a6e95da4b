/*
 * Wraps the rv_my_visit_view_item layout, giving typed access to two nested ConstraintLayouts, two
 * plain divider views and four text views. The inflate overloads build the tree and route its root
 * to bind. bind looks up all eight children by id in field order before calling the private
 * constructor. If any child is absent, bind throws instead of returning a partially filled
 * binding.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class RvMyVisitViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVisitDetailContainer;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  /**
   * Typed only as View, so any view class carrying this id satisfies the lookup without a cast
   * failure; the same holds for dividerTop.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView tvPointerLabel;

  @NonNull
  public final TextView tvVisitAddress;

  @NonNull
  public final TextView tvVisitHeader;

  @NonNull
  public final TextView tvVisitTime;

  private RvMyVisitViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVisitDetailContainer,
      @NonNull ConstraintLayout constraintLayout7, @NonNull View dividerBottom,
      @NonNull View dividerTop, @NonNull TextView tvPointerLabel, @NonNull TextView tvVisitAddress,
      @NonNull TextView tvVisitHeader, @NonNull TextView tvVisitTime) {
    this.rootView = rootView;
    this.clVisitDetailContainer = clVisitDetailContainer;
    this.constraintLayout7 = constraintLayout7;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.tvPointerLabel = tvPointerLabel;
    this.tvVisitAddress = tvVisitAddress;
    this.tvVisitHeader = tvVisitHeader;
    this.tvVisitTime = tvVisitTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvMyVisitViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvMyVisitViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the item root even when a parent is
    // given; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.rv_my_visit_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvMyVisitViewItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each null result breaks out of this block with id still set to the missing view, and the
    // code after the block turns it into an exception. Example: if clVisitDetailContainer and
    // constraintLayout7 are found but dividerBottom is not, the loop of checks stops there and the
    // message names dividerBottom, whatever follows.
    missingId: {
      id = R.id.clVisitDetailContainer;
      // This container is searched for below the root rather than taken from the root itself, so
      // the root and this field are separate views.
      ConstraintLayout clVisitDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (clVisitDetailContainer == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.tvPointerLabel;
      TextView tvPointerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPointerLabel == null) {
        break missingId;
      }

      id = R.id.tvVisitAddress;
      TextView tvVisitAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitAddress == null) {
        break missingId;
      }

      id = R.id.tvVisitHeader;
      TextView tvVisitHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitHeader == null) {
        break missingId;
      }

      id = R.id.tvVisitTime;
      TextView tvVisitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitTime == null) {
        break missingId;
      }

      // The only place the root's type matters: a top element other than ConstraintLayout throws
      // ClassCastException here, after all eight lookups have run.
      return new RvMyVisitViewItemBinding((ConstraintLayout) rootView, clVisitDetailContainer,
          constraintLayout7, dividerBottom, dividerTop, tvPointerLabel, tvVisitAddress, tvVisitHeader,
          tvVisitTime);
    }
    // Converts the int id to its package:type/name form so the message is readable; an id unknown
    // to these resources makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
