/*
 * Binds the views of the fragment_customer_payment_list layout to typed, final fields. Either
 * inflate overload builds the tree from that layout and passes its root to bind. bind checks each
 * required child id in order, then either constructs the binding or throws an exception naming the
 * first missing id. The binding only holds references and keeps no other state.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

/**
 * Constructed only by bind through the private constructor, so each public field refers to a view
 * that bind found non-null.
 */
public final class FragmentCustomerPaymentListBinding implements ViewBinding {
    /**
     * Set from the view handed to bind by casting it, so the layout's root must be a
     * ConstraintLayout. getRoot returns this same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardViewSearch;

    @NonNull
    public final ConstraintLayout clEmpty;

    @NonNull
    public final ConstraintLayout clLaiSearch;

    @NonNull
    public final ConstraintLayout clPaymentList;

    @NonNull
    public final ConstraintLayout cvBack;

    @NonNull
    public final EditText etSearchBox;

    @NonNull
    public final ImageView optionSearch;

    /**
     * Only the RecyclerView reference is kept. No adapter or layout manager is set here, so
     * whoever uses the binding must supply both before any rows are shown.
     */
    @NonNull
    public final RecyclerView rvPaymentList;

    @NonNull
    public final TextView tvLai;

    @NonNull
    public final AppCompatTextView tvRecentTransactions;

    private FragmentCustomerPaymentListBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull CardView cardViewSearch, @NonNull ConstraintLayout clEmpty,
                                               @NonNull ConstraintLayout clLaiSearch,
                                               @NonNull ConstraintLayout clPaymentList,
                                               @NonNull ConstraintLayout cvBack, @NonNull EditText etSearchBox,
                                               @NonNull ImageView optionSearch,
                                               @NonNull RecyclerView rvPaymentList, @NonNull TextView tvLai,
                                               @NonNull AppCompatTextView tvRecentTransactions) {
        this.rootView = rootView;
        this.cardViewSearch = cardViewSearch;
        this.clEmpty = clEmpty;
        this.clLaiSearch = clLaiSearch;
        this.clPaymentList = clPaymentList;
        this.cvBack = cvBack;
        this.etSearchBox = etSearchBox;
        this.optionSearch = optionSearch;
        this.rvPaymentList = rvPaymentList;
        this.tvLai = tvLai;
        this.tvRecentTransactions = tvRecentTransactions;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCustomerPaymentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCustomerPaymentListBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the returned view is the layout's own root; parent
        // only supplies the root's layout params here.
        View root = inflater.inflate(R.layout.fragment_customer_payment_list, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        // Attachment happens before bind, so a bind failure leaves the root already inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCustomerPaymentListBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its id.
        int id;
        // The labeled block makes the return reachable only when no check breaks out. Execution
        // can never fall past its end otherwise, so the code after the block runs only on failure.
        missingId: {
            id = R.id.cardViewSearch;
            CardView cardViewSearch = ViewBindings.findChildViewById(rootView, id);
            if (cardViewSearch == null) {
                break missingId;
            }

            id = R.id.clEmpty;
            ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
            if (clEmpty == null) {
                break missingId;
            }

            id = R.id.clLaiSearch;
            ConstraintLayout clLaiSearch = ViewBindings.findChildViewById(rootView, id);
            if (clLaiSearch == null) {
                break missingId;
            }

            id = R.id.clPaymentList;
            ConstraintLayout clPaymentList = ViewBindings.findChildViewById(rootView, id);
            if (clPaymentList == null) {
                break missingId;
            }

            id = R.id.cvBack;
            ConstraintLayout cvBack = ViewBindings.findChildViewById(rootView, id);
            if (cvBack == null) {
                break missingId;
            }

            id = R.id.etSearchBox;
            EditText etSearchBox = ViewBindings.findChildViewById(rootView, id);
            if (etSearchBox == null) {
                break missingId;
            }

            id = R.id.optionSearch;
            ImageView optionSearch = ViewBindings.findChildViewById(rootView, id);
            if (optionSearch == null) {
                break missingId;
            }

            id = R.id.rvPaymentList;
            RecyclerView rvPaymentList = ViewBindings.findChildViewById(rootView, id);
            if (rvPaymentList == null) {
                break missingId;
            }

            id = R.id.tvLai;
            TextView tvLai = ViewBindings.findChildViewById(rootView, id);
            if (tvLai == null) {
                break missingId;
            }

            id = R.id.tvRecentTransactions;
            // findChildViewById is generic, so the cast to AppCompatTextView happens at this
            // assignment. A view under this id that is not an AppCompatTextView throws
            // ClassCastException here instead of producing the missing-view message.
            AppCompatTextView tvRecentTransactions = ViewBindings.findChildViewById(rootView, id);
            if (tvRecentTransactions == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed. The child views are passed in
            // declaration order, and the root cast is the last step that can fail.
            return new FragmentCustomerPaymentListBinding((ConstraintLayout) rootView, cardViewSearch,
                    clEmpty, clLaiSearch, clPaymentList, cvBack, etSearchBox, optionSearch,
                    rvPaymentList, tvLai, tvRecentTransactions);
        }
        // getResourceName gives the full resource name. If rvPaymentList is missing after the
        // seven lookups before it succeed, the message is "Missing required view with ID: "
        // followed by a name ending in ":id/rvPaymentList".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means neither inflate overload ever returns a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
