/*
 * Wraps the self_on_boarding_stage_progress_list_item layout: two stage icons, three plain path
 * and background views, a title, and the root under a second name. inflate builds the tree and
 * bind collects the children by id, then the private constructor stores them in final fields. If
 * any child cannot be found, bind reports the first missing id by throwing, so a returned binding
 * always has every field set.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class SelfOnBoardingStageProgressListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icSecondaryStageIcon;

  @NonNull
  public final ImageView ivStageIcon;

  @NonNull
  public final View leftPath;

  @NonNull
  public final View rightPath;

  @NonNull
  public final View selectedBackground;

  /**
   * Not found by id: bind assigns the root itself here, so this field and getRoot return the same
   * view.
   */
  @NonNull
  public final ConstraintLayout stageParentView;

  @NonNull
  public final TextView tvStageTitle;

  private SelfOnBoardingStageProgressListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icSecondaryStageIcon, @NonNull ImageView ivStageIcon,
      @NonNull View leftPath, @NonNull View rightPath, @NonNull View selectedBackground,
      @NonNull ConstraintLayout stageParentView, @NonNull TextView tvStageTitle) {
    this.rootView = rootView;
    this.icSecondaryStageIcon = icSecondaryStageIcon;
    this.ivStageIcon = ivStageIcon;
    this.leftPath = leftPath;
    this.rightPath = rightPath;
    this.selectedBackground = selectedBackground;
    this.stageParentView = stageParentView;
    this.tvStageTitle = tvStageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfOnBoardingStageProgressListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfOnBoardingStageProgressListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; bind must get the item root, which is why attaching,
    // when asked, is a separate addView below.
    View root = inflater.inflate(R.layout.self_on_boarding_stage_progress_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfOnBoardingStageProgressListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block ends either in the return or in a break that leaves id at the first view
    // not found.
    missingId: {
      id = R.id.icSecondaryStageIcon;
      ImageView icSecondaryStageIcon = ViewBindings.findChildViewById(rootView, id);
      if (icSecondaryStageIcon == null) {
        break missingId;
      }

      id = R.id.ivStageIcon;
      ImageView ivStageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStageIcon == null) {
        break missingId;
      }

      id = R.id.leftPath;
      View leftPath = ViewBindings.findChildViewById(rootView, id);
      if (leftPath == null) {
        break missingId;
      }

      id = R.id.rightPath;
      View rightPath = ViewBindings.findChildViewById(rootView, id);
      if (rightPath == null) {
        break missingId;
      }

      id = R.id.selectedBackground;
      View selectedBackground = ViewBindings.findChildViewById(rootView, id);
      if (selectedBackground == null) {
        break missingId;
      }

      // The root is cast here, between lookups, with id still holding R.id.selectedBackground. If
      // the root is not a ConstraintLayout, ClassCastException is thrown after five lookups
      // succeed. It then wins even when tvStageTitle is also missing, so no missing-view message
      // appears in that case.
      ConstraintLayout stageParentView = (ConstraintLayout) rootView;

      id = R.id.tvStageTitle;
      TextView tvStageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStageTitle == null) {
        break missingId;
      }

      // The root is passed both as rootView and as stageParentView; its second cast cannot fail
      // once the one above has passed.
      return new SelfOnBoardingStageProgressListItemBinding((ConstraintLayout) rootView,
          icSecondaryStageIcon, ivStageIcon, leftPath, rightPath, selectedBackground,
          stageParentView, tvStageTitle);
    }
    // Builds the readable resource name of the first missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
