/*
 * Ties the inflated fragment_property_image_options layout to a done button, a RecyclerView and a
 * title label. inflate creates the view tree and passes it to bind, which finds the three views by
 * id, in order, before building an instance.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class FragmentPropertyImageOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final RecyclerView propertyImagesRecyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after the three lookups succeed.
   */
  private FragmentPropertyImageOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonDone, @NonNull RecyclerView propertyImagesRecyclerView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.propertyImagesRecyclerView = propertyImagesRecyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPropertyImageOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPropertyImageOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here; attaching is done by hand below, so bind always receives the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_property_image_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPropertyImageOptionsBinding bind(@NonNull View rootView) {
    int id;
    // If buttonDone and tvTitle were both absent, the break at the first check means only
    // buttonDone is named in the error.
    missingId: {
      id = R.id.buttonDone;
      Button buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.propertyImagesRecyclerView;
      RecyclerView propertyImagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (propertyImagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view error.
      return new FragmentPropertyImageOptionsBinding((ConstraintLayout) rootView, buttonDone,
          propertyImagesRecyclerView, tvTitle);
    }
    // Reached only through a break, so id is the first id in check order whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
