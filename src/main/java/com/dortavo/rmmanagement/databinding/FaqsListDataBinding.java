/*
 * Binds faqs_list_data: a ConstraintLayout root with a question and an answer AppCompatTextView.
 * inflate and bind yield a binding whose two text fields are both non-null, or bind throws naming
 * the absent id.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class FaqsListDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvFaqsAnswers;

  @NonNull
  public final AppCompatTextView tvFaqsQuestions;

  private FaqsListDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvFaqsAnswers, @NonNull AppCompatTextView tvFaqsQuestions) {
    this.rootView = rootView;
    this.tvFaqsAnswers = tvFaqsAnswers;
    this.tvFaqsQuestions = tvFaqsQuestions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqsListDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqsListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the ConstraintLayout root, not parent. A non-null parent is needed if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.faqs_list_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqsListDataBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Answers are looked up before questions, so a layout missing both reports tvFaqsAnswers.
    missingId: {
      id = R.id.tvFaqsAnswers;
      // The result is cast to AppCompatTextView on assignment. A different view type under this id
      // throws ClassCastException rather than reaching the missing-id path.
      AppCompatTextView tvFaqsAnswers = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqsAnswers == null) {
        break missingId;
      }

      id = R.id.tvFaqsQuestions;
      AppCompatTextView tvFaqsQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqsQuestions == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout.
      return new FaqsListDataBinding((ConstraintLayout) rootView, tvFaqsAnswers, tvFaqsQuestions);
    }
    // getResourceName gives the package:type/entry form of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
