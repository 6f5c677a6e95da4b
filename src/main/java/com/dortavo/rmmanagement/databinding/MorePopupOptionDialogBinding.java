/*
 * Binds the more_popup_option_dialog layout, a LinearLayout root holding three Buttons, a TextView
 * and a plain View, to typed fields. inflate creates the view tree, optionally attaches it to a
 * parent, and delegates to bind. bind resolves the five children in order and throws with the
 * resource name of the first one that is missing. A returned instance therefore never holds a null
 * field.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class MorePopupOptionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any view class carrying this ID satisfies the lookup in bind.
   */
  @NonNull
  public final View divider3;

  @NonNull
  public final Button optionFinishAndClose;

  @NonNull
  public final Button optionUploadDocuments;

  @NonNull
  public final Button optionUploadPropertyImages;

  @NonNull
  public final TextView textView62;

  private MorePopupOptionDialogBinding(@NonNull LinearLayout rootView, @NonNull View divider3,
      @NonNull Button optionFinishAndClose, @NonNull Button optionUploadDocuments,
      @NonNull Button optionUploadPropertyImages, @NonNull TextView textView62) {
    this.rootView = rootView;
    this.divider3 = divider3;
    this.optionFinishAndClose = optionFinishAndClose;
    this.optionUploadDocuments = optionUploadDocuments;
    this.optionUploadPropertyImages = optionUploadPropertyImages;
    this.textView62 = textView62;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MorePopupOptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root has no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MorePopupOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attaching is deferred to the addView below; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.more_popup_option_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MorePopupOptionDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its ID before searching so the code after the block knows which view was
    // missing; with optionUploadDocuments and textView62 both absent, the message names
    // optionUploadDocuments.
    missingId: {
      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.optionFinishAndClose;
      Button optionFinishAndClose = ViewBindings.findChildViewById(rootView, id);
      if (optionFinishAndClose == null) {
        break missingId;
      }

      id = R.id.optionUploadDocuments;
      Button optionUploadDocuments = ViewBindings.findChildViewById(rootView, id);
      if (optionUploadDocuments == null) {
        break missingId;
      }

      id = R.id.optionUploadPropertyImages;
      Button optionUploadPropertyImages = ViewBindings.findChildViewById(rootView, id);
      if (optionUploadPropertyImages == null) {
        break missingId;
      }

      id = R.id.textView62;
      TextView textView62 = ViewBindings.findChildViewById(rootView, id);
      if (textView62 == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the LinearLayout cast assumes the inflated
      // root is a LinearLayout and throws ClassCastException otherwise.
      return new MorePopupOptionDialogBinding((LinearLayout) rootView, divider3,
          optionFinishAndClose, optionUploadDocuments, optionUploadPropertyImages, textView62);
    }
    // The resource name, in package:type/entry form, identifies the missing view in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
