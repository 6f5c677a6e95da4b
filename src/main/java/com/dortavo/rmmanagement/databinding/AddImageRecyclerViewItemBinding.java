/*
 * Binds add_image_recycler_view_item, whose CardView root holds an image and a text view. inflate
 * builds the tree and calls bind. bind looks up the two children in order, stops at the first one
 * absent and throws with its resource name, or returns a binding. The root serves both as
 * getRoot() and as the mainContainer field.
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

public final class AddImageRecyclerViewItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView imageView6;

    /**
     * The same object as rootView. bind assigns it from the root rather than searching for it.
     */
    @NonNull
    public final CardView mainContainer;

    @NonNull
    public final TextView textView60;

    /**
     * Private, so instances exist only after bind has found both children.
     */
    private AddImageRecyclerViewItemBinding(@NonNull CardView rootView,
            @NonNull ImageView imageView6, @NonNull CardView mainContainer,
            @NonNull TextView textView60) {
        this.rootView = rootView;
        this.imageView6 = imageView6;
        this.mainContainer = mainContainer;
        this.textView60 = textView60;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AddImageRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddImageRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the row. It is added to parent only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.add_image_recycler_view_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddImageRecyclerViewItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.imageView6;
            ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            // No lookup is done because findChildViewById searches only below the root. The cast
            // throws ClassCastException if the root is not a CardView.
            CardView mainContainer = (CardView) rootView;

            // Checked after imageView6, so when both are missing the exception names imageView6
            // and this lookup never runs.
            id = R.id.textView60;
            TextView textView60 = ViewBindings.findChildViewById(rootView, id);
            if (textView60 == null) {
                break missingId;
            }

            // The first and third arguments are the same CardView.
            return new AddImageRecyclerViewItemBinding((CardView) rootView, imageView6,
                    mainContainer, textView60);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
