/*
 * Wraps the fragment_opp_property_detail layout and exposes its edit card and twelve text views as
 * public fields for the caller to fill. The two inflate overloads both end in bind, which looks up
 * the thirteen children by id, one after another, and throws on the first one that is absent, so
 * the private constructor receives only non-null views. getRoot returns the ConstraintLayout that
 * bind cast from the view it was given, and nothing else is stored.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class FragmentOppPropertyDetailBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot and typed ConstraintLayout because bind casts
   * the supplied view to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First lookup in bind, so its absence is reported ahead of any missing text view.
   */
  @NonNull
  public final CardView bEdit;

  @NonNull
  public final TextView tvBasicRatePerSqFt;

  @NonNull
  public final TextView tvBuilderNumber;

  @NonNull
  public final TextView tvBuildingName;

  @NonNull
  public final TextView tvButtonLabel;

  @NonNull
  public final TextView tvPropertyArea;

  @NonNull
  public final TextView tvPropertyCode;

  @NonNull
  public final TextView tvPropertyName;

  @NonNull
  public final TextView tvPropertyStage;

  @NonNull
  public final TextView tvPropertyType;

  @NonNull
  public final TextView tvPropertyUnitType;

  @NonNull
  public final TextView tvRuralOrUrban;

  @NonNull
  public final TextView tvUnitNumber;

  /**
   * Private; bind is the single place that builds an instance, and it does so only after every
   * lookup succeeds.
   */
  private FragmentOppPropertyDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView bEdit, @NonNull TextView tvBasicRatePerSqFt,
      @NonNull TextView tvBuilderNumber, @NonNull TextView tvBuildingName,
      @NonNull TextView tvButtonLabel, @NonNull TextView tvPropertyArea,
      @NonNull TextView tvPropertyCode, @NonNull TextView tvPropertyName,
      @NonNull TextView tvPropertyStage, @NonNull TextView tvPropertyType,
      @NonNull TextView tvPropertyUnitType, @NonNull TextView tvRuralOrUrban,
      @NonNull TextView tvUnitNumber) {
    this.rootView = rootView;
    this.bEdit = bEdit;
    this.tvBasicRatePerSqFt = tvBasicRatePerSqFt;
    this.tvBuilderNumber = tvBuilderNumber;
    this.tvBuildingName = tvBuildingName;
    this.tvButtonLabel = tvButtonLabel;
    this.tvPropertyArea = tvPropertyArea;
    this.tvPropertyCode = tvPropertyCode;
    this.tvPropertyName = tvPropertyName;
    this.tvPropertyStage = tvPropertyStage;
    this.tvPropertyType = tvPropertyType;
    this.tvPropertyUnitType = tvPropertyUnitType;
    this.tvRuralOrUrban = tvRuralOrUrban;
    this.tvUnitNumber = tvUnitNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOppPropertyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOppPropertyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return this layout's root, the view
    // bind must receive, while parent, when given, still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_opp_property_detail, parent, false);
    // With attachToParent true the parent is used directly, so it must not be null at that point.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that has a ConstraintLayout root and all thirteen ids below, not only one
   * produced by inflate.
   */
  @NonNull
  public static FragmentOppPropertyDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // id is updated before each lookup so the break that follows a null result leaves it
      // pointing at that view.
      id = R.id.bEdit;
      CardView bEdit = ViewBindings.findChildViewById(rootView, id);
      if (bEdit == null) {
        break missingId;
      }

      id = R.id.tvBasicRatePerSqFt;
      TextView tvBasicRatePerSqFt = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicRatePerSqFt == null) {
        break missingId;
      }

      id = R.id.tvBuilderNumber;
      TextView tvBuilderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBuilderNumber == null) {
        break missingId;
      }

      id = R.id.tvBuildingName;
      TextView tvBuildingName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildingName == null) {
        break missingId;
      }

      id = R.id.tvButtonLabel;
      TextView tvButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonLabel == null) {
        break missingId;
      }

      id = R.id.tvPropertyArea;
      TextView tvPropertyArea = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyArea == null) {
        break missingId;
      }

      id = R.id.tvPropertyCode;
      TextView tvPropertyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyCode == null) {
        break missingId;
      }

      id = R.id.tvPropertyName;
      TextView tvPropertyName = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyName == null) {
        break missingId;
      }

      id = R.id.tvPropertyStage;
      TextView tvPropertyStage = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyStage == null) {
        break missingId;
      }

      id = R.id.tvPropertyType;
      TextView tvPropertyType = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyType == null) {
        break missingId;
      }

      id = R.id.tvPropertyUnitType;
      TextView tvPropertyUnitType = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyUnitType == null) {
        break missingId;
      }

      id = R.id.tvRuralOrUrban;
      TextView tvRuralOrUrban = ViewBindings.findChildViewById(rootView, id);
      if (tvRuralOrUrban == null) {
        break missingId;
      }

      // Example: if only tvUnitNumber is missing, the twelve earlier lookups succeed, this one
      // returns null, and the exception message ends with the resource name of R.id.tvUnitNumber.
      id = R.id.tvUnitNumber;
      TextView tvUnitNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitNumber == null) {
        break missingId;
      }

      // Reached only when no break fired; the cast fails with ClassCastException if the root is
      // some other view type.
      return new FragmentOppPropertyDetailBinding((ConstraintLayout) rootView, bEdit,
          tvBasicRatePerSqFt, tvBuilderNumber, tvBuildingName, tvButtonLabel, tvPropertyArea,
          tvPropertyCode, tvPropertyName, tvPropertyStage, tvPropertyType, tvPropertyUnitType,
          tvRuralOrUrban, tvUnitNumber);
    }
    // Turns the integer id into its package:type/entry resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    // Stops binding immediately instead of returning a partly filled object, so a failed bind
    // yields no instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
