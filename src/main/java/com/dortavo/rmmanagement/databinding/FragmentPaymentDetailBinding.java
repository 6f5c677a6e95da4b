/*
 * Holds the fragment_payment_detail layout's root ConstraintLayout and twenty-four of its
 * descendant views as final public fields, so code showing a payment's details can set text and
 * listeners without searching the tree again. inflate builds the view tree and hands it to bind,
 * which looks up every field's ID in a fixed order and builds the instance only when all of them
 * are present. The first absent ID stops the search and becomes the message of a
 * NullPointerException, so a layout missing a view fails when it is bound rather than later when
 * the field is used.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.dortavo.rmmanagement.R;

public final class FragmentPaymentDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which is what ViewBinding callers use to
     * place the layout in a fragment or parent.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is final and assigned once in the constructor, and bind never passes null,
     * so holders of a binding can use these views without null checks.
     */
    @NonNull
    public final MaterialCardView cvCancel;

    @NonNull
    public final MaterialCardView cvHeaderCard;

    @NonNull
    public final MaterialCardView cvMainCard;

    @NonNull
    public final ImageView ivPayment;

    @NonNull
    public final MaterialButton mbGenerateReceipt;

    @NonNull
    public final AppCompatTextView tvLoanAccountNumber;

    @NonNull
    public final AppCompatTextView tvLoanType;

    @NonNull
    public final AppCompatTextView tvPaymentAmount;

    @NonNull
    public final AppCompatTextView tvPaymentAmountHelper;

    @NonNull
    public final AppCompatTextView tvPaymentDatetime;

    @NonNull
    public final AppCompatTextView tvPaymentDatetimeHelper;

    @NonNull
    public final AppCompatTextView tvPaymentDetail;

    @NonNull
    public final AppCompatTextView tvPaymentId;

    @NonNull
    public final AppCompatTextView tvPaymentIdHelper;

    @NonNull
    public final AppCompatTextView tvPaymentNature;

    @NonNull
    public final AppCompatTextView tvPaymentNatureHelper;

    @NonNull
    public final AppCompatTextView tvPaymentStatus;

    @NonNull
    public final AppCompatTextView tvPaymentStatusHelper;

    @NonNull
    public final AppCompatTextView tvPaymentSubType;

    @NonNull
    public final AppCompatTextView tvPaymentSubTypeHelper;

    @NonNull
    public final AppCompatTextView tvReceiptNumber;

    @NonNull
    public final AppCompatTextView tvReceiptNumberHelper;

    /**
     * Typed as plain View, so the lookup for this ID accepts any view class, unlike the typed
     * fields above, where a view of a different class at that ID would fail the cast.
     */
    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    /**
     * Private, so bind is the only path to an instance. The parameter order must match the
     * argument list in bind exactly, since many neighbouring parameters share the
     * AppCompatTextView type and a swap would still compile.
     */
    private FragmentPaymentDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView cvCancel, @NonNull MaterialCardView cvHeaderCard,
            @NonNull MaterialCardView cvMainCard, @NonNull ImageView ivPayment,
            @NonNull MaterialButton mbGenerateReceipt,
            @NonNull AppCompatTextView tvLoanAccountNumber, @NonNull AppCompatTextView tvLoanType,
            @NonNull AppCompatTextView tvPaymentAmount,
            @NonNull AppCompatTextView tvPaymentAmountHelper,
            @NonNull AppCompatTextView tvPaymentDatetime,
            @NonNull AppCompatTextView tvPaymentDatetimeHelper,
            @NonNull AppCompatTextView tvPaymentDetail, @NonNull AppCompatTextView tvPaymentId,
            @NonNull AppCompatTextView tvPaymentIdHelper,
            @NonNull AppCompatTextView tvPaymentNature,
            @NonNull AppCompatTextView tvPaymentNatureHelper,
            @NonNull AppCompatTextView tvPaymentStatus,
            @NonNull AppCompatTextView tvPaymentStatusHelper,
            @NonNull AppCompatTextView tvPaymentSubType,
            @NonNull AppCompatTextView tvPaymentSubTypeHelper,
            @NonNull AppCompatTextView tvReceiptNumber,
            @NonNull AppCompatTextView tvReceiptNumberHelper, @NonNull View view1,
            @NonNull View view2) {
        this.rootView = rootView;
        this.cvCancel = cvCancel;
        this.cvHeaderCard = cvHeaderCard;
        this.cvMainCard = cvMainCard;
        this.ivPayment = ivPayment;
        this.mbGenerateReceipt = mbGenerateReceipt;
        this.tvLoanAccountNumber = tvLoanAccountNumber;
        this.tvLoanType = tvLoanType;
        this.tvPaymentAmount = tvPaymentAmount;
        this.tvPaymentAmountHelper = tvPaymentAmountHelper;
        this.tvPaymentDatetime = tvPaymentDatetime;
        this.tvPaymentDatetimeHelper = tvPaymentDatetimeHelper;
        this.tvPaymentDetail = tvPaymentDetail;
        this.tvPaymentId = tvPaymentId;
        this.tvPaymentIdHelper = tvPaymentIdHelper;
        this.tvPaymentNature = tvPaymentNature;
        this.tvPaymentNatureHelper = tvPaymentNatureHelper;
        this.tvPaymentStatus = tvPaymentStatus;
        this.tvPaymentStatusHelper = tvPaymentStatusHelper;
        this.tvPaymentSubType = tvPaymentSubType;
        this.tvPaymentSubTypeHelper = tvPaymentSubTypeHelper;
        this.tvReceiptNumber = tvReceiptNumber;
        this.tvReceiptNumberHelper = tvReceiptNumberHelper;
        this.view1 = view1;
        this.view2 = view2;
    }

    /**
     * Returns the same ConstraintLayout passed to the constructor, narrowing ViewBinding's View
     * return type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience for callers with no parent: the root gets no layout params from a parent and is
     * not attached anywhere.
     */
    @NonNull
    public static FragmentPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive layout params from
        // parent without adding the view, so the attach below happens only after inflation
        // completes and only when asked.
        View root = inflater.inflate(R.layout.fragment_payment_detail, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; with a null parent this call throws, so
            // that flag needs a parent.
            parent.addView(root);
        }
        // When attached, the view is already inside parent at this point, and bind still throws if
        // a required child is absent.
        return bind(root);
    }

    /**
     * Can also be called on a view tree inflated elsewhere, as long as its root is a
     * ConstraintLayout and every ID below exists beneath it.
     */
    @NonNull
    public static FragmentPaymentDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is overwritten before each lookup, so on a break it names exactly the view that was
        // not found, and all lookups after it are skipped.
        missingId: {
            id = R.id.cvCancel;
            // The generic lookup takes its type from the variable; a view of another class under
            // this ID fails with ClassCastException rather than producing null.
            MaterialCardView cvCancel = ViewBindings.findChildViewById(rootView, id);
            if (cvCancel == null) {
                break missingId;
            }

            id = R.id.cvHeaderCard;
            MaterialCardView cvHeaderCard = ViewBindings.findChildViewById(rootView, id);
            if (cvHeaderCard == null) {
                break missingId;
            }

            id = R.id.cvMainCard;
            MaterialCardView cvMainCard = ViewBindings.findChildViewById(rootView, id);
            if (cvMainCard == null) {
                break missingId;
            }

            id = R.id.ivPayment;
            ImageView ivPayment = ViewBindings.findChildViewById(rootView, id);
            if (ivPayment == null) {
                break missingId;
            }

            id = R.id.mbGenerateReceipt;
            MaterialButton mbGenerateReceipt = ViewBindings.findChildViewById(rootView, id);
            if (mbGenerateReceipt == null) {
                break missingId;
            }

            // From here the lookups run through the seventeen AppCompatTextView IDs, each checked
            // before the next. For example, if tvPaymentAmount is present but
            // tvPaymentAmountHelper is missing, the break leaves id at R.id.tvPaymentAmountHelper
            // and the remaining text views are never looked up.
            id = R.id.tvLoanAccountNumber;
            AppCompatTextView tvLoanAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvLoanAccountNumber == null) {
                break missingId;
            }

            id = R.id.tvLoanType;
            AppCompatTextView tvLoanType = ViewBindings.findChildViewById(rootView, id);
            if (tvLoanType == null) {
                break missingId;
            }

            id = R.id.tvPaymentAmount;
            AppCompatTextView tvPaymentAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentAmount == null) {
                break missingId;
            }

            id = R.id.tvPaymentAmountHelper;
            AppCompatTextView tvPaymentAmountHelper = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentAmountHelper == null) {
                break missingId;
            }

            id = R.id.tvPaymentDatetime;
            AppCompatTextView tvPaymentDatetime = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentDatetime == null) {
                break missingId;
            }

            id = R.id.tvPaymentDatetimeHelper;
            AppCompatTextView tvPaymentDatetimeHelper = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentDatetimeHelper == null) {
                break missingId;
            }

            id = R.id.tvPaymentDetail;
            AppCompatTextView tvPaymentDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentDetail == null) {
                break missingId;
            }

            id = R.id.tvPaymentId;
            AppCompatTextView tvPaymentId = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentId == null) {
                break missingId;
            }

            id = R.id.tvPaymentIdHelper;
            AppCompatTextView tvPaymentIdHelper = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentIdHelper == null) {
                break missingId;
            }

            id = R.id.tvPaymentNature;
            AppCompatTextView tvPaymentNature = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentNature == null) {
                break missingId;
            }

            id = R.id.tvPaymentNatureHelper;
            AppCompatTextView tvPaymentNatureHelper = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentNatureHelper == null) {
                break missingId;
            }

            id = R.id.tvPaymentStatus;
            AppCompatTextView tvPaymentStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentStatus == null) {
                break missingId;
            }

            id = R.id.tvPaymentStatusHelper;
            AppCompatTextView tvPaymentStatusHelper = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentStatusHelper == null) {
                break missingId;
            }

            id = R.id.tvPaymentSubType;
            AppCompatTextView tvPaymentSubType = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentSubType == null) {
                break missingId;
            }

            id = R.id.tvPaymentSubTypeHelper;
            AppCompatTextView tvPaymentSubTypeHelper = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentSubTypeHelper == null) {
                break missingId;
            }

            id = R.id.tvReceiptNumber;
            AppCompatTextView tvReceiptNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiptNumber == null) {
                break missingId;
            }

            id = R.id.tvReceiptNumberHelper;
            AppCompatTextView tvReceiptNumberHelper = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiptNumberHelper == null) {
                break missingId;
            }

            // The two plain View lookups come last; they must still exist, so removing either ID
            // from the layout makes bind throw even though no type is checked.
            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // Reached only when all twenty-four lookups succeeded; the cast fails with
            // ClassCastException if the layout's root is of another type.
            return new FragmentPaymentDetailBinding((ConstraintLayout) rootView, cvCancel,
                    cvHeaderCard, cvMainCard, ivPayment, mbGenerateReceipt, tvLoanAccountNumber,
                    tvLoanType, tvPaymentAmount, tvPaymentAmountHelper, tvPaymentDatetime,
                    tvPaymentDatetimeHelper, tvPaymentDetail, tvPaymentId, tvPaymentIdHelper,
                    tvPaymentNature, tvPaymentNatureHelper, tvPaymentStatus, tvPaymentStatusHelper,
                    tvPaymentSubType, tvPaymentSubTypeHelper, tvReceiptNumber,
                    tvReceiptNumberHelper, view1, view2);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for a readable
        // message; it throws Resources.NotFoundException if these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
