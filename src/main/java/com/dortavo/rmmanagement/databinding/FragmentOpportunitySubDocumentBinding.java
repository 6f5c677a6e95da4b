/*
 * Binds the fragment_opportunity_sub_document layout: inflate builds the tree, and bind finds five
 * required children by id and throws NullPointerException naming the first missing one. When all
 * are found, the private constructor stores the references for getRoot and the public fields. The
 * root must be a ConstraintLayout, since bind casts it after all lookups succeed.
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

public final class FragmentOpportunitySubDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CardView; a view with this id that is not a CardView makes the assignment in bind
   * throw ClassCastException.
   */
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

  private FragmentOpportunitySubDocumentBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static FragmentOpportunitySubDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpportunitySubDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, never the parent; a
    // true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_opportunity_sub_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpportunitySubDocumentBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
    int id;
    missingId: {
      // With imageView9 and rvDocumentList both missing, only imageView9 is reported, because
      // lookups stop at the first null in this order.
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

      // Reached only after all five lookups return non-null; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentOpportunitySubDocumentBinding((ConstraintLayout) rootView, bAddDocument,
          documentRefreshLayout, imageView9, rvDocumentList, textView26);
    }
    // Runs only when the block was left by a break, and every break follows an assignment to id,
    // so id always holds the constant of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
