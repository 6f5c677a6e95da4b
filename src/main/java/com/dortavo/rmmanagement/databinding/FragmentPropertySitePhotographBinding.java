/*
 * Binds the fragment_property_site_photograph layout's five required child views to final fields.
 * Either inflate overload inflates the layout and passes its root to bind. bind looks the children
 * up in the order bAddDocument, documentRefreshLayout, imageView9, rvDocumentList, textView26. It
 * either returns a complete binding or throws for the first one that is missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class FragmentPropertySitePhotographBinding implements ViewBinding {
  /**
   * Root of the hierarchy and the view that bind searches under; it must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bAddDocument;

  @NonNull
  public final SwipeRefreshLayout documentRefreshLayout;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final RecyclerView rvDocumentList;

  @NonNull
  public final TextView textView26;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private FragmentPropertySitePhotographBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView bAddDocument, @NonNull SwipeRefreshLayout documentRefreshLayout,
      @NonNull ImageView imageView9, @NonNull RecyclerView rvDocumentList,
      @NonNull TextView textView26) {
    this.rootView = rootView;
    this.bAddDocument = bAddDocument;
    this.documentRefreshLayout = documentRefreshLayout;
    this.imageView9 = imageView9;
    this.rvDocumentList = rvDocumentList;
    this.textView26 = textView26;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching.
   */
  @NonNull
  public static FragmentPropertySitePhotographBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPropertySitePhotographBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. Attaching is left to the explicit addView
    // below, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_property_site_photograph, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPropertySitePhotographBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, break leaves id at the failed view's id. For example, with rvDocumentList
    // absent, id is R.id.rvDocumentList, and the three views already found are discarded.
    missingId: {
      id = R.id.bAddDocument;
      CardView bAddDocument = ViewBindings.findChildViewById(rootView, id);
      if (bAddDocument == null) {
        break missingId;
      }

      id = R.id.documentRefreshLayout;
      SwipeRefreshLayout documentRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentRefreshLayout == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.rvDocumentList;
      RecyclerView rvDocumentList = ViewBindings.findChildViewById(rootView, id);
      if (rvDocumentList == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentPropertySitePhotographBinding((ConstraintLayout) rootView, bAddDocument,
          documentRefreshLayout, imageView9, rvDocumentList, textView26);
    }
    // getResourceName gives the readable resource name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
