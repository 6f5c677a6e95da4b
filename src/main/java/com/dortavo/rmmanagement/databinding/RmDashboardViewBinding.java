/*
 * Gives typed access to every required view of the rm_dashboard_view layout: its cards, images,
 * scroll view and text views. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each child by id in a fixed order and passes them all to the private
 * constructor; callers may also call bind directly on a tree they inflated themselves. The
 * instance keeps nothing but these final references, set once. A binding exists only when every
 * looked-up view is present; otherwise bind throws, naming the first missing id.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

/**
 * All fields are final and assigned only in the private constructor, so the static factories are
 * the only way to obtain an instance.
 */
public final class RmDashboardViewBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind passes the same object for
   * clRmDashboardView, so the two fields always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not searched for by id: bind casts the root itself into this field, so it can never be
   * reported missing.
   */
  @NonNull
  public final ConstraintLayout clRmDashboardView;

  @NonNull
  public final CardView cvBottomOptions;

  @NonNull
  public final CardView cvMyVisitView;

  @NonNull
  public final CardView cvTotalDistances;

  @NonNull
  public final CardView cvTotalDuration;

  @NonNull
  public final CardView cvTotalVisits;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageView29;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final ImageView imageView34;

  @NonNull
  public final ImageView imageView35;

  @NonNull
  public final ImageView imageView36;

  @NonNull
  public final ImageView ivProfilePicture;

  @NonNull
  public final CardView optionStartNewVisit;

  @NonNull
  public final ScrollView scrollView4;

  @NonNull
  public final TextView textView122;

  @NonNull
  public final TextView textView72;

  @NonNull
  public final TextView textView74;

  @NonNull
  public final TextView textView81;

  @NonNull
  public final TextView textView82;

  @NonNull
  public final TextView textView88;

  @NonNull
  public final TextView tvFilterDateRange;

  @NonNull
  public final TextView tvFilterHeading;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final TextView tvTotalVisitMessage;

  @NonNull
  public final TextView tvTotalVisits;

  @NonNull
  public final TextView tvVisitCountUpOrDown;

  @NonNull
  public final TextView tvVisitDurationMessage;

  /**
   * Only bind calls this, after checking that every argument is non-null. Many parameters share a
   * type, so the argument order in bind must match this list exactly; swapping two neighbours
   * would still compile but wire the wrong views to the fields.
   */
  private RmDashboardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRmDashboardView, @NonNull CardView cvBottomOptions,
      @NonNull CardView cvMyVisitView, @NonNull CardView cvTotalDistances,
      @NonNull CardView cvTotalDuration, @NonNull CardView cvTotalVisits,
      @NonNull ImageView imageView15, @NonNull ImageView imageView20, @NonNull ImageView imageView29,
      @NonNull ImageView imageView30, @NonNull ImageView imageView34, @NonNull ImageView imageView35,
      @NonNull ImageView imageView36, @NonNull ImageView ivProfilePicture,
      @NonNull CardView optionStartNewVisit, @NonNull ScrollView scrollView4,
      @NonNull TextView textView122, @NonNull TextView textView72, @NonNull TextView textView74,
      @NonNull TextView textView81, @NonNull TextView textView82, @NonNull TextView textView88,
      @NonNull TextView tvFilterDateRange, @NonNull TextView tvFilterHeading,
      @NonNull TextView tvTotalDuration, @NonNull TextView tvTotalVisitMessage,
      @NonNull TextView tvTotalVisits, @NonNull TextView tvVisitCountUpOrDown,
      @NonNull TextView tvVisitDurationMessage) {
    this.rootView = rootView;
    this.clRmDashboardView = clRmDashboardView;
    this.cvBottomOptions = cvBottomOptions;
    this.cvMyVisitView = cvMyVisitView;
    this.cvTotalDistances = cvTotalDistances;
    this.cvTotalDuration = cvTotalDuration;
    this.cvTotalVisits = cvTotalVisits;
    this.imageView15 = imageView15;
    this.imageView20 = imageView20;
    this.imageView29 = imageView29;
    this.imageView30 = imageView30;
    this.imageView34 = imageView34;
    this.imageView35 = imageView35;
    this.imageView36 = imageView36;
    this.ivProfilePicture = ivProfilePicture;
    this.optionStartNewVisit = optionStartNewVisit;
    this.scrollView4 = scrollView4;
    this.textView122 = textView122;
    this.textView72 = textView72;
    this.textView74 = textView74;
    this.textView81 = textView81;
    this.textView82 = textView82;
    this.textView88 = textView88;
    this.tvFilterDateRange = tvFilterDateRange;
    this.tvFilterHeading = tvFilterHeading;
    this.tvTotalDuration = tvTotalDuration;
    this.tvTotalVisitMessage = tvTotalVisitMessage;
    this.tvTotalVisits = tvTotalVisits;
    this.tvVisitCountUpOrDown = tvVisitCountUpOrDown;
    this.tvVisitDurationMessage = tvVisitDurationMessage;
  }

  /**
   * Satisfies ViewBinding by returning the view bind searched from, which is the view to attach
   * when inflate was called without attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container; the caller must
   * add getRoot somewhere itself.
   */
  @NonNull
  public static RmDashboardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmDashboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it, and
    // attachToRoot is always false. With true, inflate would return the parent, and bind would
    // then search the wrong view; attaching is therefore done separately below.
    View root = inflater.inflate(R.layout.rm_dashboard_view, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView; the parameter
    // is Nullable only for the false case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a ConstraintLayout, or the first cast below throws ClassCastException
   * before any lookup runs.
   */
  @NonNull
  public static RmDashboardViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, and the only normal exit is
    // the return at its end. Example: if cvBottomOptions is found but cvMyVisitView is not, id
    // still holds R.id.cvMyVisitView at the break, so the message names that view. When several
    // views are missing, only the first in this order is reported.
    missingId: {
      // The root doubles as this view, so no search is needed.
      ConstraintLayout clRmDashboardView = (ConstraintLayout) rootView;

      id = R.id.cvBottomOptions;
      // findChildViewById searches below rootView and yields null when no view carries the id.
      // Assigning to a typed local casts the result, so a view of another class with this id
      // throws ClassCastException instead of taking the break.
      CardView cvBottomOptions = ViewBindings.findChildViewById(rootView, id);
      if (cvBottomOptions == null) {
        break missingId;
      }

      id = R.id.cvMyVisitView;
      CardView cvMyVisitView = ViewBindings.findChildViewById(rootView, id);
      if (cvMyVisitView == null) {
        break missingId;
      }

      id = R.id.cvTotalDistances;
      CardView cvTotalDistances = ViewBindings.findChildViewById(rootView, id);
      if (cvTotalDistances == null) {
        break missingId;
      }

      id = R.id.cvTotalDuration;
      CardView cvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (cvTotalDuration == null) {
        break missingId;
      }

      id = R.id.cvTotalVisits;
      CardView cvTotalVisits = ViewBindings.findChildViewById(rootView, id);
      if (cvTotalVisits == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.imageView29;
      ImageView imageView29 = ViewBindings.findChildViewById(rootView, id);
      if (imageView29 == null) {
        break missingId;
      }

      id = R.id.imageView30;
      ImageView imageView30 = ViewBindings.findChildViewById(rootView, id);
      if (imageView30 == null) {
        break missingId;
      }

      id = R.id.imageView34;
      ImageView imageView34 = ViewBindings.findChildViewById(rootView, id);
      if (imageView34 == null) {
        break missingId;
      }

      id = R.id.imageView35;
      ImageView imageView35 = ViewBindings.findChildViewById(rootView, id);
      if (imageView35 == null) {
        break missingId;
      }

      id = R.id.imageView36;
      ImageView imageView36 = ViewBindings.findChildViewById(rootView, id);
      if (imageView36 == null) {
        break missingId;
      }

      id = R.id.ivProfilePicture;
      ImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      id = R.id.optionStartNewVisit;
      CardView optionStartNewVisit = ViewBindings.findChildViewById(rootView, id);
      if (optionStartNewVisit == null) {
        break missingId;
      }

      id = R.id.scrollView4;
      ScrollView scrollView4 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView4 == null) {
        break missingId;
      }

      id = R.id.textView122;
      TextView textView122 = ViewBindings.findChildViewById(rootView, id);
      if (textView122 == null) {
        break missingId;
      }

      id = R.id.textView72;
      TextView textView72 = ViewBindings.findChildViewById(rootView, id);
      if (textView72 == null) {
        break missingId;
      }

      id = R.id.textView74;
      TextView textView74 = ViewBindings.findChildViewById(rootView, id);
      if (textView74 == null) {
        break missingId;
      }

      id = R.id.textView81;
      TextView textView81 = ViewBindings.findChildViewById(rootView, id);
      if (textView81 == null) {
        break missingId;
      }

      id = R.id.textView82;
      TextView textView82 = ViewBindings.findChildViewById(rootView, id);
      if (textView82 == null) {
        break missingId;
      }

      id = R.id.textView88;
      TextView textView88 = ViewBindings.findChildViewById(rootView, id);
      if (textView88 == null) {
        break missingId;
      }

      id = R.id.tvFilterDateRange;
      TextView tvFilterDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterDateRange == null) {
        break missingId;
      }

      id = R.id.tvFilterHeading;
      TextView tvFilterHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterHeading == null) {
        break missingId;
      }

      id = R.id.tvTotalDuration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = R.id.tvTotalVisitMessage;
      TextView tvTotalVisitMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalVisitMessage == null) {
        break missingId;
      }

      id = R.id.tvTotalVisits;
      TextView tvTotalVisits = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalVisits == null) {
        break missingId;
      }

      id = R.id.tvVisitCountUpOrDown;
      TextView tvVisitCountUpOrDown = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitCountUpOrDown == null) {
        break missingId;
      }

      id = R.id.tvVisitDurationMessage;
      TextView tvVisitDurationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitDurationMessage == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded; the root is passed twice, as
      // rootView and as clRmDashboardView.
      return new RmDashboardViewBinding((ConstraintLayout) rootView, clRmDashboardView,
          cvBottomOptions, cvMyVisitView, cvTotalDistances, cvTotalDuration, cvTotalVisits,
          imageView15, imageView20, imageView29, imageView30, imageView34, imageView35, imageView36,
          ivProfilePicture, optionStartNewVisit, scrollView4, textView122, textView72, textView74,
          textView81, textView82, textView88, tvFilterDateRange, tvFilterHeading, tvTotalDuration,
          tvTotalVisitMessage, tvTotalVisits, tvVisitCountUpOrDown, tvVisitDurationMessage);
    }
    // getResourceName turns the int id into its package:type/name string for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so code guarding against layout mismatches
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
