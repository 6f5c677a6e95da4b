/*
 * Gives typed access to the leaderboard filter layout, whose root is a RelativeLayout. Nine child
 * views are found by id: year and apply buttons, a year container, month and region lists, and
 * four text views. Both inflate methods end in bind. bind checks the views in a fixed order and
 * throws at the first missing one, so a returned binding never holds a null field.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class ActivityLeaderboardFilterBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike the ConstraintLayout roots elsewhere. getRoot returns this
   * type, and bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPickYear;

  /**
   * A child ConstraintLayout found by id, not the root. It goes through a null check like the
   * other children.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutYear;

  @NonNull
  public final Button optionApplyFilter;

  @NonNull
  public final RecyclerView rvMonth;

  @NonNull
  public final RecyclerView rvRegion;

  @NonNull
  public final TextView textView83;

  @NonNull
  public final TextView textView85;

  @NonNull
  public final TextView textView855;

  @NonNull
  public final TextView tvRegion;

  /**
   * Private; reached only through bind after all nine lookups succeed.
   */
  private ActivityLeaderboardFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnPickYear, @NonNull ConstraintLayout constraintLayoutYear,
      @NonNull Button optionApplyFilter, @NonNull RecyclerView rvMonth,
      @NonNull RecyclerView rvRegion, @NonNull TextView textView83, @NonNull TextView textView85,
      @NonNull TextView textView855, @NonNull TextView tvRegion) {
    this.rootView = rootView;
    this.btnPickYear = btnPickYear;
    this.constraintLayoutYear = constraintLayoutYear;
    this.optionApplyFilter = optionApplyFilter;
    this.rvMonth = rvMonth;
    this.rvRegion = rvRegion;
    this.textView83 = textView83;
    this.textView85 = textView85;
    this.textView855 = textView855;
    this.tvRegion = tvRegion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaderboardFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaderboardFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then adds the root to the parent when attachToParent is true.
    // That path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_leaderboard_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaderboardFilterBinding bind(@NonNull View rootView) {
    // Held outside the labelled block so that, after a break, it still identifies which lookup
    // failed.
    int id;
    missingId: {
      // Order matters for the error. For example, if btnPickYear and constraintLayoutYear are
      // found but optionApplyFilter is missing, id is left at R.id.optionApplyFilter, and the
      // remaining six lookups never run.
      id = R.id.btnPickYear;
      Button btnPickYear = ViewBindings.findChildViewById(rootView, id);
      if (btnPickYear == null) {
        break missingId;
      }

      id = R.id.constraintLayoutYear;
      ConstraintLayout constraintLayoutYear = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutYear == null) {
        break missingId;
      }

      id = R.id.optionApplyFilter;
      Button optionApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (optionApplyFilter == null) {
        break missingId;
      }

      id = R.id.rvMonth;
      RecyclerView rvMonth = ViewBindings.findChildViewById(rootView, id);
      if (rvMonth == null) {
        break missingId;
      }

      id = R.id.rvRegion;
      RecyclerView rvRegion = ViewBindings.findChildViewById(rootView, id);
      if (rvRegion == null) {
        break missingId;
      }

      // These three text views are required like the other children; a missing one stops the
      // binding.
      id = R.id.textView83;
      TextView textView83 = ViewBindings.findChildViewById(rootView, id);
      if (textView83 == null) {
        break missingId;
      }

      id = R.id.textView85;
      TextView textView85 = ViewBindings.findChildViewById(rootView, id);
      if (textView85 == null) {
        break missingId;
      }

      id = R.id.textView855;
      TextView textView855 = ViewBindings.findChildViewById(rootView, id);
      if (textView855 == null) {
        break missingId;
      }

      id = R.id.tvRegion;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityLeaderboardFilterBinding((RelativeLayout) rootView, btnPickYear,
          constraintLayoutYear, optionApplyFilter, rvMonth, rvRegion, textView83, textView85,
          textView855, tvRegion);
    }
    // Turns the failed id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
