/*
 * Holds typed references to the views of the fragment_my_task_list_blank layout, so callers reach
 * each widget through a field instead of repeated id lookups. A caller either inflates the layout
 * through one of the inflate methods or hands an already inflated tree to bind, and both routes
 * end in bind. bind looks up each required child by id in a fixed order and stops at the first one
 * that is absent, throwing with that id's resource name. The private constructor only stores
 * references, so an instance exists only after every lookup has succeeded. The root
 * CoordinatorLayout is returned by getRoot and is also exposed as myTasksParentView.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dortavo.rmmanagement.R;

/**
 * Every public field is final and set once by the constructor, so an instance stays tied to the
 * single view tree given to bind; showing a freshly inflated layout needs a new instance from
 * inflate or bind.
 */
public final class FragmentMyTaskListBlankBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which the ViewBinding interface requires; it is the
   * same object as myTasksParentView.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardView btncreateTask;

  @NonNull
  public final CircularProgressIndicator circularProgressbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingTB;

  @NonNull
  public final LinearLayout createLeadLayout;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView ivAdvanceTaskFilter;

  @NonNull
  public final ImageView ivBackTask;

  @NonNull
  public final LinearLayout llTask;

  @NonNull
  public final SwipeRefreshLayout myTaskRefreshLayout;

  /**
   * Not found by a child lookup: bind fills it by casting the root view itself, so it always
   * equals rootView.
   */
  @NonNull
  public final CoordinatorLayout myTasksParentView;

  @NonNull
  public final TextView optionFilterAll;

  @NonNull
  public final TextView optionFilterPending;

  @NonNull
  public final TextView optionFilterToday;

  @NonNull
  public final ImageView optionTaskInfoButton;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final TextView textView1041;

  @NonNull
  public final TextView textView106;

  @NonNull
  public final TextView textView108;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvActivityListTitle;

  @NonNull
  public final TextView tvTodayTaskcompletedCount;

  @NonNull
  public final TextView tvTodayTasktotalCount;

  @NonNull
  public final TextView tvoverdueTaskCount;

  @NonNull
  public final TextView tvpendingAndAllTaskAnalysisLabel;

  @NonNull
  public final TextView tvtomorrowTaskCount;

  @NonNull
  public final TextView tvtotalAllOrPendingTaskLabel;

  @NonNull
  public final TextView tvtotalTaskCount;

  @NonNull
  public final ConstraintLayout viewpendingAndAllTasksAnalysis;

  @NonNull
  public final ConstraintLayout viewtodaysTaskStats;

  /**
   * Reached only from bind, after every argument has been checked for null. Many parameters share
   * a type (most are TextView), so swapping two of them at the call in bind would still compile
   * but wire the wrong widgets to the fields; keep the argument order in bind matched to this
   * list.
   */
  private FragmentMyTaskListBlankBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CardView btncreateTask,
      @NonNull CircularProgressIndicator circularProgressbar,
      @NonNull CollapsingToolbarLayout collapsingTB, @NonNull LinearLayout createLeadLayout,
      @NonNull ImageView imageView9, @NonNull ImageView ivAdvanceTaskFilter,
      @NonNull ImageView ivBackTask, @NonNull LinearLayout llTask,
      @NonNull SwipeRefreshLayout myTaskRefreshLayout,
      @NonNull CoordinatorLayout myTasksParentView, @NonNull TextView optionFilterAll,
      @NonNull TextView optionFilterPending, @NonNull TextView optionFilterToday,
      @NonNull ImageView optionTaskInfoButton, @NonNull RecyclerView rvTask,
      @NonNull TextView textView1041, @NonNull TextView textView106, @NonNull TextView textView108,
      @NonNull TextView textView26, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull TextView tvActivityListTitle, @NonNull TextView tvTodayTaskcompletedCount,
      @NonNull TextView tvTodayTasktotalCount, @NonNull TextView tvoverdueTaskCount,
      @NonNull TextView tvpendingAndAllTaskAnalysisLabel, @NonNull TextView tvtomorrowTaskCount,
      @NonNull TextView tvtotalAllOrPendingTaskLabel, @NonNull TextView tvtotalTaskCount,
      @NonNull ConstraintLayout viewpendingAndAllTasksAnalysis,
      @NonNull ConstraintLayout viewtodaysTaskStats) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btncreateTask = btncreateTask;
    this.circularProgressbar = circularProgressbar;
    this.collapsingTB = collapsingTB;
    this.createLeadLayout = createLeadLayout;
    this.imageView9 = imageView9;
    this.ivAdvanceTaskFilter = ivAdvanceTaskFilter;
    this.ivBackTask = ivBackTask;
    this.llTask = llTask;
    this.myTaskRefreshLayout = myTaskRefreshLayout;
    this.myTasksParentView = myTasksParentView;
    this.optionFilterAll = optionFilterAll;
    this.optionFilterPending = optionFilterPending;
    this.optionFilterToday = optionFilterToday;
    this.optionTaskInfoButton = optionTaskInfoButton;
    this.rvTask = rvTask;
    this.textView1041 = textView1041;
    this.textView106 = textView106;
    this.textView108 = textView108;
    this.textView26 = textView26;
    this.title = title;
    this.toolbar = toolbar;
    this.tvActivityListTitle = tvActivityListTitle;
    this.tvTodayTaskcompletedCount = tvTodayTaskcompletedCount;
    this.tvTodayTasktotalCount = tvTodayTasktotalCount;
    this.tvoverdueTaskCount = tvoverdueTaskCount;
    this.tvpendingAndAllTaskAnalysisLabel = tvpendingAndAllTaskAnalysisLabel;
    this.tvtomorrowTaskCount = tvtomorrowTaskCount;
    this.tvtotalAllOrPendingTaskLabel = tvtotalAllOrPendingTaskLabel;
    this.tvtotalTaskCount = tvtotalTaskCount;
    this.viewpendingAndAllTasksAnalysis = viewpendingAndAllTasksAnalysis;
    this.viewtodaysTaskStats = viewtodaysTaskStats;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns exactly the view passed to bind, which is the layout's top-level view when the
    // instance came from inflate.
    return rootView;
  }

  @NonNull
  public static FragmentMyTaskListBlankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container; the caller adds it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTaskListBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from parent while inflate still
    // returns the inflated root. With true, inflate would return parent instead, and bind would
    // then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_my_task_list_blank, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView fails with
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout; rootView must be a CoordinatorLayout,
   * since it is cast both for myTasksParentView and for the constructor. Lookups run in field
   * order and the first missing view ends the method.
   */
  @NonNull
  public static FragmentMyTaskListBlankBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A normal run returns from inside this labeled block. Each break skips that return and falls
    // through to the error code after the block, so that code runs only when a lookup failed.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the views below rootView for the id. The result is assigned to
      // a typed variable, so a view with this id but of another class fails with a
      // ClassCastException rather than returning null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btncreateTask;
      CardView btncreateTask = ViewBindings.findChildViewById(rootView, id);
      if (btncreateTask == null) {
        break missingId;
      }

      // The indicator type comes from a third-party library, so the layout must use that exact
      // class under this id for the typed assignment to succeed.
      id = R.id.circularProgressbar;
      CircularProgressIndicator circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }

      id = R.id.collapsingTB;
      CollapsingToolbarLayout collapsingTB = ViewBindings.findChildViewById(rootView, id);
      if (collapsingTB == null) {
        break missingId;
      }

      id = R.id.createLeadLayout;
      LinearLayout createLeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (createLeadLayout == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.ivAdvanceTaskFilter;
      ImageView ivAdvanceTaskFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvanceTaskFilter == null) {
        break missingId;
      }

      id = R.id.ivBackTask;
      ImageView ivBackTask = ViewBindings.findChildViewById(rootView, id);
      if (ivBackTask == null) {
        break missingId;
      }

      id = R.id.llTask;
      LinearLayout llTask = ViewBindings.findChildViewById(rootView, id);
      if (llTask == null) {
        break missingId;
      }

      // Like every lookup here, a null result means the id is absent from this tree, not merely
      // hidden; visibility does not affect the search.
      id = R.id.myTaskRefreshLayout;
      SwipeRefreshLayout myTaskRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (myTaskRefreshLayout == null) {
        break missingId;
      }

      // No lookup and no id update here: if rootView is not a CoordinatorLayout this line throws a
      // ClassCastException, and the missing-id message below is never built.
      CoordinatorLayout myTasksParentView = (CoordinatorLayout) rootView;

      id = R.id.optionFilterAll;
      TextView optionFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (optionFilterAll == null) {
        break missingId;
      }

      id = R.id.optionFilterPending;
      TextView optionFilterPending = ViewBindings.findChildViewById(rootView, id);
      if (optionFilterPending == null) {
        break missingId;
      }

      id = R.id.optionFilterToday;
      TextView optionFilterToday = ViewBindings.findChildViewById(rootView, id);
      if (optionFilterToday == null) {
        break missingId;
      }

      id = R.id.optionTaskInfoButton;
      ImageView optionTaskInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (optionTaskInfoButton == null) {
        break missingId;
      }

      // The list widget is only located here; adapter and layout manager setup are left to whoever
      // uses the binding.
      id = R.id.rvTask;
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.textView1041;
      TextView textView1041 = ViewBindings.findChildViewById(rootView, id);
      if (textView1041 == null) {
        break missingId;
      }

      id = R.id.textView106;
      TextView textView106 = ViewBindings.findChildViewById(rootView, id);
      if (textView106 == null) {
        break missingId;
      }

      id = R.id.textView108;
      TextView textView108 = ViewBindings.findChildViewById(rootView, id);
      if (textView108 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvActivityListTitle;
      TextView tvActivityListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityListTitle == null) {
        break missingId;
      }

      id = R.id.tvTodayTaskcompletedCount;
      TextView tvTodayTaskcompletedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayTaskcompletedCount == null) {
        break missingId;
      }

      id = R.id.tvTodayTasktotalCount;
      TextView tvTodayTasktotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayTasktotalCount == null) {
        break missingId;
      }

      id = R.id.tvoverdueTaskCount;
      TextView tvoverdueTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvoverdueTaskCount == null) {
        break missingId;
      }

      id = R.id.tvpendingAndAllTaskAnalysisLabel;
      TextView tvpendingAndAllTaskAnalysisLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvpendingAndAllTaskAnalysisLabel == null) {
        break missingId;
      }

      id = R.id.tvtomorrowTaskCount;
      TextView tvtomorrowTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvtomorrowTaskCount == null) {
        break missingId;
      }

      id = R.id.tvtotalAllOrPendingTaskLabel;
      TextView tvtotalAllOrPendingTaskLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvtotalAllOrPendingTaskLabel == null) {
        break missingId;
      }

      id = R.id.tvtotalTaskCount;
      TextView tvtotalTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvtotalTaskCount == null) {
        break missingId;
      }

      id = R.id.viewpendingAndAllTasksAnalysis;
      ConstraintLayout viewpendingAndAllTasksAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (viewpendingAndAllTasksAnalysis == null) {
        break missingId;
      }

      // This is the last check, so reaching the next statement means all lookups returned non-null
      // views.
      id = R.id.viewtodaysTaskStats;
      ConstraintLayout viewtodaysTaskStats = ViewBindings.findChildViewById(rootView, id);
      if (viewtodaysTaskStats == null) {
        break missingId;
      }

      // The second cast of rootView repeats the one made for myTasksParentView, so both fields
      // point to the same object.
      return new FragmentMyTaskListBlankBinding((CoordinatorLayout) rootView, appBarLayout,
          btncreateTask, circularProgressbar, collapsingTB, createLeadLayout, imageView9,
          ivAdvanceTaskFilter, ivBackTask, llTask, myTaskRefreshLayout, myTasksParentView,
          optionFilterAll, optionFilterPending, optionFilterToday, optionTaskInfoButton, rvTask,
          textView1041, textView106, textView108, textView26, title, toolbar, tvActivityListTitle,
          tvTodayTaskcompletedCount, tvTodayTasktotalCount, tvoverdueTaskCount,
          tvpendingAndAllTaskAnalysisLabel, tvtomorrowTaskCount, tvtotalAllOrPendingTaskLabel,
          tvtotalTaskCount, viewpendingAndAllTasksAnalysis, viewtodaysTaskStats);
    }
    // id still holds the value assigned just before the failed lookup, because each step sets id
    // before searching. getResourceName turns it into the form package:id/entry; for example, if
    // the toolbar lookup fails, the name ends in ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, surfaces a layout mismatch at once instead of leaving a null in
    // a field declared @NonNull for later code to trip over.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
