/*
 * Binds the destination-selection layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_new_visit_destination_selection and passes its root to bind. bind looks up
 * twelve child views by id and hands them, with the root cast to ConstraintLayout, to the private
 * constructor. Callers get either an instance whose fields are all set, or a NullPointerException
 * that names the first view that could not be found, so the public fields need no null checks.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dortavo.rmmanagement.R;

/**
 * Holds the views of the fragment_new_visit_destination_selection layout, with a ConstraintLayout at the root.
 */
public final class FragmentNewVisitDestinationSelectionBinding implements ViewBinding {
  /**
   * The view passed to bind, kept so getRoot can return it with its concrete ConstraintLayout type
   * and not as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bGetDirection;

  @NonNull
  public final Chip chipBike;

  @NonNull
  public final Chip chipBus;

  @NonNull
  public final Chip chipCar;

  @NonNull
  public final Chip chipWalk;

  @NonNull
  public final FloatingActionButton fabSearchDestinationAddress;

  @NonNull
  public final FloatingActionButton fabSearchOriginAddress;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final ProgressBar progress1;

  @NonNull
  public final TextView tvDestinationAddress;

  @NonNull
  public final TextView tvOriginAddress;

  @NonNull
  public final ChipGroup visitMode;

  private FragmentNewVisitDestinationSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bGetDirection, @NonNull Chip chipBike, @NonNull Chip chipBus,
      @NonNull Chip chipCar, @NonNull Chip chipWalk,
      @NonNull FloatingActionButton fabSearchDestinationAddress,
      @NonNull FloatingActionButton fabSearchOriginAddress,
      @NonNull CircularProgressIndicator loader, @NonNull ProgressBar progress1,
      @NonNull TextView tvDestinationAddress, @NonNull TextView tvOriginAddress,
      @NonNull ChipGroup visitMode) {
    this.rootView = rootView;
    this.bGetDirection = bGetDirection;
    this.chipBike = chipBike;
    this.chipBus = chipBus;
    this.chipCar = chipCar;
    this.chipWalk = chipWalk;
    this.fabSearchDestinationAddress = fabSearchDestinationAddress;
    this.fabSearchOriginAddress = fabSearchOriginAddress;
    this.loader = loader;
    this.progress1 = progress1;
    this.tvDestinationAddress = tvDestinationAddress;
    this.tvOriginAddress = tvOriginAddress;
    this.visitMode = visitMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewVisitDestinationSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into LayoutParams and nothing is
    // attached, so the caller has to place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewVisitDestinationSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. With true it would return the parent rather than the
    // layout root that bind expects, so attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_new_visit_destination_selection, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before any view
      // is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewVisitDestinationSelectionBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails, the break leaves id holding the ID of
    // the view that was not found.
    int id;
    // Lookups run in the order of the field names, and the first missing view ends the block.
    // Example: if chipBus and loader are both absent, the break happens at chipBus and the message
    // names only chipBus. loader is reported on a later run, once chipBus is present.
    missingId: {
      id = R.id.bGetDirection;
      MaterialButton bGetDirection = ViewBindings.findChildViewById(rootView, id);
      if (bGetDirection == null) {
        break missingId;
      }

      id = R.id.chipBike;
      Chip chipBike = ViewBindings.findChildViewById(rootView, id);
      if (chipBike == null) {
        break missingId;
      }

      id = R.id.chipBus;
      Chip chipBus = ViewBindings.findChildViewById(rootView, id);
      if (chipBus == null) {
        break missingId;
      }

      id = R.id.chipCar;
      Chip chipCar = ViewBindings.findChildViewById(rootView, id);
      if (chipCar == null) {
        break missingId;
      }

      id = R.id.chipWalk;
      Chip chipWalk = ViewBindings.findChildViewById(rootView, id);
      if (chipWalk == null) {
        break missingId;
      }

      id = R.id.fabSearchDestinationAddress;
      FloatingActionButton fabSearchDestinationAddress = ViewBindings.findChildViewById(rootView, id);
      if (fabSearchDestinationAddress == null) {
        break missingId;
      }

      id = R.id.fabSearchOriginAddress;
      FloatingActionButton fabSearchOriginAddress = ViewBindings.findChildViewById(rootView, id);
      if (fabSearchOriginAddress == null) {
        break missingId;
      }

      id = R.id.loader;
      CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.progress1;
      ProgressBar progress1 = ViewBindings.findChildViewById(rootView, id);
      if (progress1 == null) {
        break missingId;
      }

      id = R.id.tvDestinationAddress;
      TextView tvDestinationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationAddress == null) {
        break missingId;
      }

      id = R.id.tvOriginAddress;
      TextView tvOriginAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginAddress == null) {
        break missingId;
      }

      id = R.id.visitMode;
      ChipGroup visitMode = ViewBindings.findChildViewById(rootView, id);
      if (visitMode == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, even when all twelve children were found.
      return new FragmentNewVisitDestinationSelectionBinding((ConstraintLayout) rootView,
          bGetDirection, chipBike, chipBus, chipCar, chipWalk, fabSearchDestinationAddress,
          fabSearchOriginAddress, loader, progress1, tvDestinationAddress, tvOriginAddress,
          visitMode);
    }
    // The label missingId and this String live in separate Java namespaces, so the shared name is
    // legal. getResourceName turns the numeric id back into its package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
