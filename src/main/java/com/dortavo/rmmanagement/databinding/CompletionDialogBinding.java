/*
 * Wraps the completion_dialog layout, exposing its two buttons, image and two text views as final
 * fields. The view tree comes from inflate or from a root given to bind. bind resolves each view
 * by id in declaration order before constructing the binding. A missing id ends the lookup chain
 * with a NullPointerException whose message carries that id's resource name.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class CompletionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNegative;

  @NonNull
  public final Button buttonPositive;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvVerificationDoneGuide;

  private CompletionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNegative, @NonNull Button buttonPositive, @NonNull ImageView imageView17,
      @NonNull TextView textView5, @NonNull TextView tvVerificationDoneGuide) {
    this.rootView = rootView;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.imageView17 = imageView17;
    this.textView5 = textView5;
    this.tvVerificationDoneGuide = tvVerificationDoneGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompletionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout parameters are not resolved against a container. This
    // suits content that is handed to a dialog afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompletionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, so the later
    // cast to ConstraintLayout applies to it.
    View root = inflater.inflate(R.layout.completion_dialog, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompletionDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id already holds
    // the id being searched at that moment.
    missingId: {
      // If buttonNegative is present but buttonPositive is not, the break happens with id equal to
      // R.id.buttonPositive, and the three later views are not looked up.
      id = R.id.buttonNegative;
      Button buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.buttonPositive;
      Button buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tvVerificationDoneGuide;
      TextView tvVerificationDoneGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationDoneGuide == null) {
        break missingId;
      }

      // Only reached when all five lookups returned non-null.
      return new CompletionDialogBinding((ConstraintLayout) rootView, buttonNegative, buttonPositive,
          imageView17, textView5, tvVerificationDoneGuide);
    }
    // The exception is a NullPointerException carrying the missing view's resource name, not the
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
