/*
 * Binds the location_dialog layout, a CardView root with one ImageView and one TextView, to typed
 * fields. inflate produces the root and delegates to bind. bind finds imageView10 and then
 * tvAction and throws naming the first one it cannot find; otherwise every field is non-null.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class LocationDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final TextView tvAction;

  private LocationDialogBinding(@NonNull CardView rootView, @NonNull ImageView imageView10,
      @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.imageView10 = imageView10;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.location_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // imageView10 is checked before tvAction, so if both are absent the exception names
    // imageView10.
    missingId: {
      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // The CardView cast happens only here, after both lookups, so a root of another type fails
      // with ClassCastException rather than with the missing-view message.
      return new LocationDialogBinding((CardView) rootView, imageView10, tvAction);
    }
    // Converts the failing ID to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
