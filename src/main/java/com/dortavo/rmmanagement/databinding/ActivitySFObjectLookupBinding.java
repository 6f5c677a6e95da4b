/*
 * Wraps the activity_s_f_object_lookup tree so that its search EditText, FrameLayout container,
 * search ImageView and hint TextView can be used as fields under a ConstraintLayout root. inflate
 * builds the tree and hands it to bind. bind looks each child up by id in a fixed order and throws
 * on the first one that is absent, so a returned binding holds no null view.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

/**
 * Binding for activity_s_f_object_lookup: the search box, its hint and the container of the lookup screen.
 */
public final class ActivitySFObjectLookupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearchBox;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView optionSearch;

  @NonNull
  public final TextView tvSearchHint;

  private ActivitySFObjectLookupBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearchBox, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView optionSearch, @NonNull TextView tvSearchHint) {
    this.rootView = rootView;
    this.etSearchBox = etSearchBox;
    this.fragmentContainer = fragmentContainer;
    this.optionSearch = optionSearch;
    this.tvSearchHint = tvSearchHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySFObjectLookupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySFObjectLookupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_s_f_object_lookup, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySFObjectLookupBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is etSearchBox, fragmentContainer, optionSearch, tvSearchHint. If etSearchBox
    // is found but fragmentContainer is not, id stays at R.id.fragmentContainer, the last two
    // lookups are skipped, and the error names fragmentContainer.
    missingId: {
      id = R.id.etSearchBox;
      // The assignment casts the found view, so if a view of another class carries this id,
      // ClassCastException is thrown here instead.
      EditText etSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBox == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.optionSearch;
      ImageView optionSearch = ViewBindings.findChildViewById(rootView, id);
      if (optionSearch == null) {
        break missingId;
      }

      id = R.id.tvSearchHint;
      TextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a ConstraintLayout.
      return new ActivitySFObjectLookupBinding((ConstraintLayout) rootView, etSearchBox,
          fragmentContainer, optionSearch, tvSearchHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
