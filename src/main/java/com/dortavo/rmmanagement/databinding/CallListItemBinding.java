/*
 * Holds typed references to the six named views of the call_list_item layout, so callers do not
 * look them up by id. Both inflate overloads inflate the layout and pass the root to bind. bind
 * can also be called directly on a root inflated elsewhere. It looks up each child in a fixed
 * order and builds the instance only when all are present. Because the fields are final, one
 * instance stays tied to one view tree.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class CallListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cvMainContainer;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final AppCompatTextView tvCallTime;

  @NonNull
  public final AppCompatTextView tvObjectName;

  @NonNull
  public final AppCompatTextView tvReceiverNumber;

  @NonNull
  public final AppCompatTextView tvStatus;

  private CallListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvMainContainer, @NonNull ImageView ivCall,
      @NonNull AppCompatTextView tvCallTime, @NonNull AppCompatTextView tvObjectName,
      @NonNull AppCompatTextView tvReceiverNumber, @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.cvMainContainer = cvMainContainer;
    this.ivCall = ivCall;
    this.tvCallTime = tvCallTime;
    this.tvObjectName = tvObjectName;
    this.tvReceiverNumber = tvReceiverNumber;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent LayoutParams to resolve
    // against. Use the three-argument overload when the view will sit in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets fitting LayoutParams. attachToRoot stays false,
    // so the returned View is the layout root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.call_list_item, parent, false);
    // If attachToParent is true and parent is null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found. For
    // example, if ivCall is absent, id holds R.id.ivCall and the last four views are never
    // searched.
    missingId: {
      id = R.id.cvMainContainer;
      ConstraintLayout cvMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvMainContainer == null) {
        break missingId;
      }

      id = R.id.ivCall;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.tvCallTime;
      AppCompatTextView tvCallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTime == null) {
        break missingId;
      }

      id = R.id.tvObjectName;
      AppCompatTextView tvObjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectName == null) {
        break missingId;
      }

      id = R.id.tvReceiverNumber;
      AppCompatTextView tvReceiverNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverNumber == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new CallListItemBinding((ConstraintLayout) rootView, cvMainContainer, ivCall,
          tvCallTime, tvObjectName, tvReceiverNumber, tvStatus);
    }
    // Turns the saved numeric id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
