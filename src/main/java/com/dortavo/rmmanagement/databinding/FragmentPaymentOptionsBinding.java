/*
 * Binds the fragment_payment_options layout: its root ConstraintLayout, four ImageViews and four
 * ConstraintLayout children named as payment options. inflate creates the tree and passes it to
 * bind, which resolves the eight IDs in order and either returns a binding holding them all or
 * throws with the name of the first one missing.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class FragmentPaymentOptionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView24;

    @NonNull
    public final ImageView imageView6;

    /**
     * The option fields are ConstraintLayouts found beneath the root and are distinct from the
     * root held in rootView; each is non-null once the binding exists.
     */
    @NonNull
    public final ConstraintLayout optionCardPayment;

    @NonNull
    public final ConstraintLayout optionCashPayment;

    @NonNull
    public final ConstraintLayout optionRemotePayment;

    @NonNull
    public final ConstraintLayout optionUpiPayment;

    /**
     * Private, so instances come only from bind, after all eight views are found.
     */
    private FragmentPaymentOptionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView1, @NonNull ImageView imageView2,
            @NonNull ImageView imageView24, @NonNull ImageView imageView6,
            @NonNull ConstraintLayout optionCardPayment,
            @NonNull ConstraintLayout optionCashPayment,
            @NonNull ConstraintLayout optionRemotePayment,
            @NonNull ConstraintLayout optionUpiPayment) {
        this.rootView = rootView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView24 = imageView24;
        this.imageView6 = imageView6;
        this.optionCardPayment = optionCardPayment;
        this.optionCashPayment = optionCashPayment;
        this.optionRemotePayment = optionRemotePayment;
        this.optionUpiPayment = optionUpiPayment;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument inflate with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When given, parent only supplies layout params here. Attaching happens in the next step
        // when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_payment_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentOptionsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in declaration order, and the first null breaks out with id still set to
        // that ID. For example, if imageView24 is missing, imageView1 and imageView2 were found,
        // imageView6 and all four options are never searched, and the message names imageView24.
        missingId: {
            id = R.id.imageView1;
            ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.imageView24;
            ImageView imageView24 = ViewBindings.findChildViewById(rootView, id);
            if (imageView24 == null) {
                break missingId;
            }

            id = R.id.imageView6;
            ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.optionCardPayment;
            // Requires the view under this ID to be a ConstraintLayout; a view of another class
            // fails the assignment with ClassCastException instead of breaking to the error path.
            ConstraintLayout optionCardPayment = ViewBindings.findChildViewById(rootView, id);
            if (optionCardPayment == null) {
                break missingId;
            }

            id = R.id.optionCashPayment;
            ConstraintLayout optionCashPayment = ViewBindings.findChildViewById(rootView, id);
            if (optionCashPayment == null) {
                break missingId;
            }

            id = R.id.optionRemotePayment;
            ConstraintLayout optionRemotePayment = ViewBindings.findChildViewById(rootView, id);
            if (optionRemotePayment == null) {
                break missingId;
            }

            id = R.id.optionUpiPayment;
            ConstraintLayout optionUpiPayment = ViewBindings.findChildViewById(rootView, id);
            if (optionUpiPayment == null) {
                break missingId;
            }

            // Reached only after all eight checks pass; the root itself must also be a
            // ConstraintLayout, or this cast throws.
            return new FragmentPaymentOptionsBinding((ConstraintLayout) rootView, imageView1,
                    imageView2, imageView24, imageView6, optionCardPayment, optionCashPayment,
                    optionRemotePayment, optionUpiPayment);
        }
        // The resource name makes the exception message readable, and the throw below means bind
        // never returns null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
