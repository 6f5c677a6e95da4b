/*
 * Binds the metadata_list_view_items layout, a ConstraintLayout root holding a nested
 * ConstraintLayout, a MaterialCardView and two AppCompatTextView views, to typed fields. Either
 * inflate overload inflates the layout and hands it to bind. bind resolves the four views in
 * declaration order and throws naming the first ID it cannot find. Because bind is public, a
 * caller holding an already inflated view of this layout can bind it without inflating again.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dortavo.rmmanagement.R;

public final class MetadataListViewItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID among the root's descendants, so it is a different object from rootView even
   * though both are ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clMetaDataNameList;

  @NonNull
  public final MaterialCardView cvInitialNameLetter;

  @NonNull
  public final AppCompatTextView tvInitialNameLetter;

  @NonNull
  public final AppCompatTextView tvListDataName;

  private MetadataListViewItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMetaDataNameList,
      @NonNull MaterialCardView cvInitialNameLetter,
      @NonNull AppCompatTextView tvInitialNameLetter,
      @NonNull AppCompatTextView tvListDataName) {
    this.rootView = rootView;
    this.clMetaDataNameList = clMetaDataNameList;
    this.cvInitialNameLetter = cvInitialNameLetter;
    this.tvInitialNameLetter = tvInitialNameLetter;
    this.tvListDataName = tvListDataName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetadataListViewItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetadataListViewItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.metadata_list_view_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetadataListViewItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id holds the ID of the first lookup that returned null; if cvInitialNameLetter
    // and tvListDataName were both absent, the message would name cvInitialNameLetter.
    missingId: {
      id = R.id.clMetaDataNameList;
      ConstraintLayout clMetaDataNameList = ViewBindings.findChildViewById(rootView, id);
      if (clMetaDataNameList == null) {
        break missingId;
      }

      id = R.id.cvInitialNameLetter;
      MaterialCardView cvInitialNameLetter = ViewBindings.findChildViewById(rootView, id);
      if (cvInitialNameLetter == null) {
        break missingId;
      }

      id = R.id.tvInitialNameLetter;
      // A view with this ID that is not an AppCompatTextView fails with ClassCastException at this
      // assignment, not with the missing-view message.
      AppCompatTextView tvInitialNameLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialNameLetter == null) {
        break missingId;
      }

      id = R.id.tvListDataName;
      AppCompatTextView tvListDataName = ViewBindings.findChildViewById(rootView, id);
      if (tvListDataName == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view; the cast assumes the inflated root is
      // a ConstraintLayout.
      return new MetadataListViewItemsBinding((ConstraintLayout) rootView, clMetaDataNameList,
          cvInitialNameLetter, tvInitialNameLetter, tvListDataName);
    }
    // getResourceName yields the package:type/entry name of the missing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
