/*
 * Binds the simple_two_button_toggle layout, a LinearLayout root containing buttonOne and
 * buttonTwo. inflate creates and optionally attaches the view, and bind looks up both buttons by
 * id. The root is stored twice, as rootView and as simpleTwoButtonToggleView, so both fields name
 * the same layout.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class SimpleTwoButtonToggleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonOne;

  @NonNull
  public final Button buttonTwo;

  @NonNull
  public final LinearLayout simpleTwoButtonToggleView;

  private SimpleTwoButtonToggleBinding(@NonNull LinearLayout rootView, @NonNull Button buttonOne,
      @NonNull Button buttonTwo, @NonNull LinearLayout simpleTwoButtonToggleView) {
    this.rootView = rootView;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.simpleTwoButtonToggleView = simpleTwoButtonToggleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleTwoButtonToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleTwoButtonToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_two_button_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleTwoButtonToggleBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so that a failed lookup can be reported by name.
    int id;
    // buttonOne is searched before buttonTwo, so if both are absent only buttonOne is named in the
    // exception.
    missingId: {
      id = R.id.buttonOne;
      Button buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = R.id.buttonTwo;
      Button buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      // The root cast sits inside the block after both buttons are found, so a missing button is
      // reported before a wrong root type could throw ClassCastException.
      LinearLayout simpleTwoButtonToggleView = (LinearLayout) rootView;

      return new SimpleTwoButtonToggleBinding((LinearLayout) rootView, buttonOne, buttonTwo,
          simpleTwoButtonToggleView);
    }
    // Turns the numeric id into its resource name, so the message reads "Missing required view
    // with ID: <package>:id/buttonTwo" when the second button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
