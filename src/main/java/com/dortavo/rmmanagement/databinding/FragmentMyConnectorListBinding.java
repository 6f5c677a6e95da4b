/*
 * Gives typed access to the views of the fragment_my_connector_list layout, whose root must be a
 * ConstraintLayout. inflate creates the view tree and hands it to bind. bind finds each required
 * child by ID and throws NullPointerException naming the first one missing, so any instance it
 * returns has every field filled.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class FragmentMyConnectorListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btncreateConnector;

  @NonNull
  public final LinearLayout createLeadLayout;

  @NonNull
  public final ImageView imageView9;

  /**
   * Not a lookup result: bind assigns the root itself here, so parentView and the private rootView
   * are one object.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final RecyclerView rvConnector;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView tvNoItemFound;

  private FragmentMyConnectorListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btncreateConnector, @NonNull LinearLayout createLeadLayout,
      @NonNull ImageView imageView9, @NonNull ConstraintLayout parentView,
      @NonNull ProgressBar progressBar1, @NonNull RecyclerView rvConnector,
      @NonNull TextView textView26, @NonNull TextView tvNoItemFound) {
    this.rootView = rootView;
    this.btncreateConnector = btncreateConnector;
    this.createLeadLayout = createLeadLayout;
    this.imageView9 = imageView9;
    this.parentView = parentView;
    this.progressBar1 = progressBar1;
    this.rvConnector = rvConnector;
    this.textView26 = textView26;
    this.tvNoItemFound = tvNoItemFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyConnectorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyConnectorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns the layout root itself, which the
    // ConstraintLayout cast in bind needs, while still letting the inflater size the root from
    // parent. Attaching, if requested, happens through addView, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_my_connector_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyConnectorListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its ID.
    int id;
    // Success returns from inside the labeled block, so the statements after it run only when a
    // lookup returned null and broke out with id set to that view's ID.
    missingId: {
      id = R.id.btncreateConnector;
      CardView btncreateConnector = ViewBindings.findChildViewById(rootView, id);
      if (btncreateConnector == null) {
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

      // The root is cast rather than looked up, so id still holds R.id.imageView9 here. A root
      // that is not a ConstraintLayout throws ClassCastException, not the missing-view error.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.rvConnector;
      RecyclerView rvConnector = ViewBindings.findChildViewById(rootView, id);
      if (rvConnector == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      // Example: with every view present except tvNoItemFound, the earlier lookups all pass and id
      // is R.id.tvNoItemFound at the break. The message then ends with that ID's resource name.
      id = R.id.tvNoItemFound;
      TextView tvNoItemFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItemFound == null) {
        break missingId;
      }

      return new FragmentMyConnectorListBinding((ConstraintLayout) rootView, btncreateConnector,
          createLeadLayout, imageView9, parentView, progressBar1, rvConnector, textView26,
          tvNoItemFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
