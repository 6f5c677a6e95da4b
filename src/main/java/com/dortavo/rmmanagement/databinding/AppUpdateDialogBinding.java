/*
 * Binds app_update_dialog, whose ConstraintLayout root holds a CardView, a RecyclerView, two
 * buttons, four inner ConstraintLayouts, two images and three text views. inflate creates the tree
 * and passes it to bind. bind resolves the thirteen children one after another into locals, leaves
 * the labelled block at the first one absent, and otherwise hands them all to the private
 * constructor. Callers then read the final public fields directly.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class AppUpdateDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found below the root rather than being the root, so it and getRoot() are different views.
     */
    @NonNull
    public final CardView appDialog;

    @NonNull
    public final RecyclerView appUpdateRecyclerList;

    @NonNull
    public final Button buttonSkip;

    @NonNull
    public final Button buttonUpdate;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout contentTextLayout;

    @NonNull
    public final ConstraintLayout headerTextLayout;

    @NonNull
    public final ImageView ivAppStatus;

    @NonNull
    public final ImageView ivContentCloud;

    /**
     * Looked up among the root's descendants, so it is a different view from rootView even though
     * both are ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout mainCL;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVersionName;

    /**
     * Arguments follow the alphabetical order of the fields, which is also the order bind checks
     * them. Swapping two arguments of the same type, such as buttonSkip and buttonUpdate, would
     * still compile but bind the views to the wrong fields.
     */
    private AppUpdateDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView appDialog, @NonNull RecyclerView appUpdateRecyclerList,
            @NonNull Button buttonSkip, @NonNull Button buttonUpdate,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout contentTextLayout,
            @NonNull ConstraintLayout headerTextLayout, @NonNull ImageView ivAppStatus,
            @NonNull ImageView ivContentCloud, @NonNull ConstraintLayout mainCL,
            @NonNull TextView tvDescription, @NonNull TextView tvTitle,
            @NonNull TextView tvVersionName) {
        this.rootView = rootView;
        this.appDialog = appDialog;
        this.appUpdateRecyclerList = appUpdateRecyclerList;
        this.buttonSkip = buttonSkip;
        this.buttonUpdate = buttonUpdate;
        this.contentLayout = contentLayout;
        this.contentTextLayout = contentTextLayout;
        this.headerTextLayout = headerTextLayout;
        this.ivAppStatus = ivAppStatus;
        this.ivContentCloud = ivContentCloud;
        this.mainCL = mainCL;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
        this.tvVersionName = tvVersionName;
    }

    /**
     * Narrows View to ConstraintLayout, so callers can use the root without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Nothing is attached, and with no parent the root's layout_ attributes produce no
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for LayoutParams, and attaching happens below. attachToParent
        // true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.app_update_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppUpdateDialogBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // id is reassigned before each lookup, so when the block exits it holds the id of the view
        // just found missing.
        missingId: {
            id = R.id.appDialog;
            // findChildViewById runs findViewById on each child subtree, so views nested inside
            // the card or the inner layouts are still found.
            CardView appDialog = ViewBindings.findChildViewById(rootView, id);
            if (appDialog == null) {
                break missingId;
            }

            id = R.id.appUpdateRecyclerList;
            // A view with this id that is not a RecyclerView throws ClassCastException on
            // assignment instead of reaching the null check.
            RecyclerView appUpdateRecyclerList = ViewBindings.findChildViewById(rootView, id);
            if (appUpdateRecyclerList == null) {
                break missingId;
            }

            id = R.id.buttonSkip;
            // The two buttons share a type, so a layout that swapped their ids would still bind,
            // with the fields exchanged.
            Button buttonSkip = ViewBindings.findChildViewById(rootView, id);
            if (buttonSkip == null) {
                break missingId;
            }

            id = R.id.buttonUpdate;
            Button buttonUpdate = ViewBindings.findChildViewById(rootView, id);
            if (buttonUpdate == null) {
                break missingId;
            }

            // Example: if the layout lacked both contentLayout and tvTitle, bind exits at this
            // fifth check and the exception names contentLayout. tvTitle is never looked up.
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.contentTextLayout;
            ConstraintLayout contentTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentTextLayout == null) {
                break missingId;
            }

            id = R.id.headerTextLayout;
            ConstraintLayout headerTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerTextLayout == null) {
                break missingId;
            }

            id = R.id.ivAppStatus;
            ImageView ivAppStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivAppStatus == null) {
                break missingId;
            }

            id = R.id.ivContentCloud;
            ImageView ivContentCloud = ViewBindings.findChildViewById(rootView, id);
            if (ivContentCloud == null) {
                break missingId;
            }

            // Searched like the others because findChildViewById never matches the root, so this
            // cannot be rootView.
            id = R.id.mainCL;
            ConstraintLayout mainCL = ViewBindings.findChildViewById(rootView, id);
            if (mainCL == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvVersionName;
            TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
            if (tvVersionName == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed, so no argument is null. The cast
            // throws ClassCastException if the root is not a ConstraintLayout.
            return new AppUpdateDialogBinding((ConstraintLayout) rootView, appDialog,
                    appUpdateRecyclerList, buttonSkip, buttonUpdate, contentLayout,
                    contentTextLayout, headerTextLayout, ivAppStatus, ivContentCloud, mainCL,
                    tvDescription, tvTitle, tvVersionName);
        }
        // Gives the package-qualified name, e.g. com.dortavo.rmmanagement:id/buttonSkip.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so it also propagates out of both inflate methods without any
        // declared throws.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
