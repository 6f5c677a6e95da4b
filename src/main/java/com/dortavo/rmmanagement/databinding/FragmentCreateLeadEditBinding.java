/*
 * Binds the views of the fragment_create_lead_edit layout to typed, final fields, so callers can
 * reach them without repeated id lookups. Control enters through either inflate overload, which
 * builds the view tree from the layout resource and hands its root to bind. bind can also be
 * called directly on a root inflated elsewhere. bind resolves every required child id in a fixed
 * order, then either passes all of them to the private constructor or throws an exception naming
 * the first id it could not find. A built instance only holds references, keeps no other state and
 * places no order on later calls.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dortavo.rmmanagement.R;

/**
 * Instances exist only through bind, because the constructor is private. Since bind rejects any
 * null lookup, every public field of a constructed binding refers to a real view inside the root's
 * tree.
 */
public final class FragmentCreateLeadEditBinding implements ViewBinding {
    /**
     * The outermost view of the layout. bind fills it by casting the view it was given, so the
     * layout's root must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like every public field below, this is assigned once in the constructor and never
     * reassigned, so it keeps pointing at the same view for the life of the binding.
     */
    @NonNull
    public final ConstraintLayout branchNameView;

    @NonNull
    public final MaterialButton button16;

    @NonNull
    public final ImageButton button6;

    @NonNull
    public final Button buttonUpdateLead;

    @NonNull
    public final ConstraintLayout campaignNameView;

    @NonNull
    public final ConstraintLayout connectorNameView;

    /**
     * The EditText fields are held only as references; reading, writing or validating their text
     * is left to whoever uses the binding.
     */
    @NonNull
    public final EditText editTextemailId;

    @NonNull
    public final EditText editTextfirstName;

    @NonNull
    public final EditText editTextlastName;

    @NonNull
    public final EditText editTextmiddleName;

    @NonNull
    public final EditText editTextmobileNumber;

    @NonNull
    public final EditText editTextremark;

    /**
     * These ConstraintLayout fields are child containers found by id under the root. They are
     * distinct objects from rootView even though they share its type.
     */
    @NonNull
    public final ConstraintLayout leadSourceViewContainer;

    @NonNull
    public final ConstraintLayout leadStatusViewContainer;

    @NonNull
    public final ConstraintLayout leadSubStatusViewContainer;

    @NonNull
    public final LinearLayout optionContainer;

    @NonNull
    public final ScrollView scrollView2;

    /**
     * The Spinner fields are plain references. This class sets no adapter or selection on them, so
     * filling them is up to the caller.
     */
    @NonNull
    public final Spinner spinnerLeadSource;

    @NonNull
    public final Spinner spinnerLeadStatus;

    @NonNull
    public final Spinner spinnerLeadSubStatus;

    @NonNull
    public final Spinner spinnerSalution;

    /**
     * Each TextView field is bound exactly like the others; this class neither reads nor sets any
     * of their text.
     */
    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final TextView textView13;

    @NonNull
    public final TextView textView133;

    @NonNull
    public final TextView textView1333;

    @NonNull
    public final TextView textView14;

    @NonNull
    public final TextView textView54;

    @NonNull
    public final TextView textView544;

    @NonNull
    public final TextView textView5444;

    @NonNull
    public final TextView textView61;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final TextView textView99;

    @NonNull
    public final TextView textView999;

    @NonNull
    public final TextView textView9999;

    @NonNull
    public final TextView tvBranchName;

    @NonNull
    public final TextView tvCampaignName;

    @NonNull
    public final TextView tvConnectorName;

    @NonNull
    public final TextView tvCreatedDate;

    @NonNull
    public final TextView tvLeadSource;

    @NonNull
    public final TextView tvfollowUpDate;

    private FragmentCreateLeadEditBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ConstraintLayout branchNameView, @NonNull MaterialButton button16,
                                          @NonNull ImageButton button6, @NonNull Button buttonUpdateLead,
                                          @NonNull ConstraintLayout campaignNameView,
                                          @NonNull ConstraintLayout connectorNameView, @NonNull EditText editTextemailId,
                                          @NonNull EditText editTextfirstName, @NonNull EditText editTextlastName,
                                          @NonNull EditText editTextmiddleName, @NonNull EditText editTextmobileNumber,
                                          @NonNull EditText editTextremark, @NonNull ConstraintLayout leadSourceViewContainer,
                                          @NonNull ConstraintLayout leadStatusViewContainer,
                                          @NonNull ConstraintLayout leadSubStatusViewContainer,
                                          @NonNull LinearLayout optionContainer, @NonNull ScrollView scrollView2,
                                          @NonNull Spinner spinnerLeadSource, @NonNull Spinner spinnerLeadStatus,
                                          @NonNull Spinner spinnerLeadSubStatus, @NonNull Spinner spinnerSalution,
                                          @NonNull TextView textView10, @NonNull TextView textView11,
                                          @NonNull TextView textView12, @NonNull TextView textView13,
                                          @NonNull TextView textView133, @NonNull TextView textView1333,
                                          @NonNull TextView textView14, @NonNull TextView textView54,
                                          @NonNull TextView textView544, @NonNull TextView textView5444,
                                          @NonNull TextView textView61, @NonNull TextView textView9,
                                          @NonNull TextView textView99, @NonNull TextView textView999,
                                          @NonNull TextView textView9999, @NonNull TextView tvBranchName,
                                          @NonNull TextView tvCampaignName, @NonNull TextView tvConnectorName,
                                          @NonNull TextView tvCreatedDate, @NonNull TextView tvLeadSource,
                                          @NonNull TextView tvfollowUpDate) {
        // Plain assignments with no copying or checks. The fields alias the same view objects that
        // live in the inflated tree, so changes made through a field act on the displayed views.
        this.rootView = rootView;
        this.branchNameView = branchNameView;
        this.button16 = button16;
        this.button6 = button6;
        this.buttonUpdateLead = buttonUpdateLead;
        this.campaignNameView = campaignNameView;
        this.connectorNameView = connectorNameView;
        this.editTextemailId = editTextemailId;
        this.editTextfirstName = editTextfirstName;
        this.editTextlastName = editTextlastName;
        this.editTextmiddleName = editTextmiddleName;
        this.editTextmobileNumber = editTextmobileNumber;
        this.editTextremark = editTextremark;
        this.leadSourceViewContainer = leadSourceViewContainer;
        this.leadStatusViewContainer = leadStatusViewContainer;
        this.leadSubStatusViewContainer = leadSubStatusViewContainer;
        this.optionContainer = optionContainer;
        this.scrollView2 = scrollView2;
        this.spinnerLeadSource = spinnerLeadSource;
        this.spinnerLeadStatus = spinnerLeadStatus;
        this.spinnerLeadSubStatus = spinnerLeadSubStatus;
        this.spinnerSalution = spinnerSalution;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView133 = textView133;
        this.textView1333 = textView1333;
        this.textView14 = textView14;
        this.textView54 = textView54;
        this.textView544 = textView544;
        this.textView5444 = textView5444;
        this.textView61 = textView61;
        this.textView9 = textView9;
        this.textView99 = textView99;
        this.textView999 = textView999;
        this.textView9999 = textView9999;
        this.tvBranchName = tvBranchName;
        this.tvCampaignName = tvCampaignName;
        this.tvConnectorName = tvConnectorName;
        this.tvCreatedDate = tvCreatedDate;
        this.tvLeadSource = tvLeadSource;
        this.tvfollowUpDate = tvfollowUpDate;
    }

    /**
     * Returns the stored root, narrowing the View return type of ViewBinding to ConstraintLayout
     * so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut that inflates with no parent and no attachment. With a null parent, the inflater
     * builds no layout params for the root, so they come from whatever container the root is later
     * added to.
     */
    @NonNull
    public static FragmentCreateLeadEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the method calls
     * parent.addView on it.
     */
    @NonNull
    public static FragmentCreateLeadEditBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The call always passes false for attachToRoot, even when the caller asks for attachment,
        // so the inflater returns the layout's own root rather than the parent. parent is still
        // passed so the inflater can generate the root's layout params from it.
        View root = inflater.inflate(R.layout.fragment_create_lead_edit, parent, false);
        // Attachment is done by hand after inflation and before bind. If bind then throws for a
        // missing view, the root has already been added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Routes through the same lookup path as a direct bind call, so both inflate overloads and
        // bind share one set of checks.
        return bind(root);
    }

    /**
     * Accepts a root inflated from this layout or one with the same ids and view types. The
     * lookups search below rootView, and rootView itself is cast only at the end.
     */
    @NonNull
    public static FragmentCreateLeadEditBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its id.
        int id;
        // A labeled block stands in for a separate throw after each lookup. Each failed check
        // jumps past the block's end and skips the return, and id still holds the id assigned just
        // before the failed lookup.
        missingId: {
            // The order of these lookups decides the error. When several views are missing, only
            // the first in this sequence is reported: if both branchNameView and tvfollowUpDate
            // are absent, the message names branchNameView.
            id = R.id.branchNameView;
            ConstraintLayout branchNameView = ViewBindings.findChildViewById(rootView, id);
            if (branchNameView == null) {
                break missingId;
            }

            id = R.id.button16;
            // findChildViewById is generic, so the result is cast to MaterialButton at this
            // assignment. A view of another type under this id throws ClassCastException here
            // instead of taking the missing-view path; the same holds for every typed lookup
            // below.
            MaterialButton button16 = ViewBindings.findChildViewById(rootView, id);
            if (button16 == null) {
                break missingId;
            }

            id = R.id.button6;
            ImageButton button6 = ViewBindings.findChildViewById(rootView, id);
            if (button6 == null) {
                break missingId;
            }

            id = R.id.buttonUpdateLead;
            Button buttonUpdateLead = ViewBindings.findChildViewById(rootView, id);
            if (buttonUpdateLead == null) {
                break missingId;
            }

            id = R.id.campaignNameView;
            ConstraintLayout campaignNameView = ViewBindings.findChildViewById(rootView, id);
            if (campaignNameView == null) {
                break missingId;
            }

            id = R.id.connectorNameView;
            ConstraintLayout connectorNameView = ViewBindings.findChildViewById(rootView, id);
            if (connectorNameView == null) {
                break missingId;
            }

            id = R.id.editTextemailId;
            EditText editTextemailId = ViewBindings.findChildViewById(rootView, id);
            if (editTextemailId == null) {
                break missingId;
            }

            id = R.id.editTextfirstName;
            EditText editTextfirstName = ViewBindings.findChildViewById(rootView, id);
            if (editTextfirstName == null) {
                break missingId;
            }

            id = R.id.editTextlastName;
            EditText editTextlastName = ViewBindings.findChildViewById(rootView, id);
            if (editTextlastName == null) {
                break missingId;
            }

            id = R.id.editTextmiddleName;
            EditText editTextmiddleName = ViewBindings.findChildViewById(rootView, id);
            if (editTextmiddleName == null) {
                break missingId;
            }

            id = R.id.editTextmobileNumber;
            EditText editTextmobileNumber = ViewBindings.findChildViewById(rootView, id);
            if (editTextmobileNumber == null) {
                break missingId;
            }

            id = R.id.editTextremark;
            EditText editTextremark = ViewBindings.findChildViewById(rootView, id);
            if (editTextremark == null) {
                break missingId;
            }

            id = R.id.leadSourceViewContainer;
            ConstraintLayout leadSourceViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (leadSourceViewContainer == null) {
                break missingId;
            }

            id = R.id.leadStatusViewContainer;
            ConstraintLayout leadStatusViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (leadStatusViewContainer == null) {
                break missingId;
            }

            id = R.id.leadSubStatusViewContainer;
            ConstraintLayout leadSubStatusViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (leadSubStatusViewContainer == null) {
                break missingId;
            }

            id = R.id.optionContainer;
            LinearLayout optionContainer = ViewBindings.findChildViewById(rootView, id);
            if (optionContainer == null) {
                break missingId;
            }

            id = R.id.scrollView2;
            ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
            if (scrollView2 == null) {
                break missingId;
            }

            id = R.id.spinnerLeadSource;
            Spinner spinnerLeadSource = ViewBindings.findChildViewById(rootView, id);
            if (spinnerLeadSource == null) {
                break missingId;
            }

            id = R.id.spinnerLeadStatus;
            Spinner spinnerLeadStatus = ViewBindings.findChildViewById(rootView, id);
            if (spinnerLeadStatus == null) {
                break missingId;
            }

            id = R.id.spinnerLeadSubStatus;
            Spinner spinnerLeadSubStatus = ViewBindings.findChildViewById(rootView, id);
            if (spinnerLeadSubStatus == null) {
                break missingId;
            }

            // Same pattern as the other spinners. The id and the field keep the spelling
            // spinnerSalution, and a rename must change both together.
            id = R.id.spinnerSalution;
            Spinner spinnerSalution = ViewBindings.findChildViewById(rootView, id);
            if (spinnerSalution == null) {
                break missingId;
            }

            id = R.id.textView10;
            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.textView11;
            TextView textView11 = ViewBindings.findChildViewById(rootView, id);
            if (textView11 == null) {
                break missingId;
            }

            id = R.id.textView12;
            TextView textView12 = ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            id = R.id.textView13;
            TextView textView13 = ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null) {
                break missingId;
            }

            id = R.id.textView133;
            TextView textView133 = ViewBindings.findChildViewById(rootView, id);
            if (textView133 == null) {
                break missingId;
            }

            id = R.id.textView1333;
            TextView textView1333 = ViewBindings.findChildViewById(rootView, id);
            if (textView1333 == null) {
                break missingId;
            }

            id = R.id.textView14;
            TextView textView14 = ViewBindings.findChildViewById(rootView, id);
            if (textView14 == null) {
                break missingId;
            }

            id = R.id.textView54;
            TextView textView54 = ViewBindings.findChildViewById(rootView, id);
            if (textView54 == null) {
                break missingId;
            }

            id = R.id.textView544;
            TextView textView544 = ViewBindings.findChildViewById(rootView, id);
            if (textView544 == null) {
                break missingId;
            }

            id = R.id.textView5444;
            TextView textView5444 = ViewBindings.findChildViewById(rootView, id);
            if (textView5444 == null) {
                break missingId;
            }

            id = R.id.textView61;
            TextView textView61 = ViewBindings.findChildViewById(rootView, id);
            if (textView61 == null) {
                break missingId;
            }

            id = R.id.textView9;
            TextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            id = R.id.textView99;
            TextView textView99 = ViewBindings.findChildViewById(rootView, id);
            if (textView99 == null) {
                break missingId;
            }

            id = R.id.textView999;
            TextView textView999 = ViewBindings.findChildViewById(rootView, id);
            if (textView999 == null) {
                break missingId;
            }

            id = R.id.textView9999;
            TextView textView9999 = ViewBindings.findChildViewById(rootView, id);
            if (textView9999 == null) {
                break missingId;
            }

            id = R.id.tvBranchName;
            TextView tvBranchName = ViewBindings.findChildViewById(rootView, id);
            if (tvBranchName == null) {
                break missingId;
            }

            id = R.id.tvCampaignName;
            TextView tvCampaignName = ViewBindings.findChildViewById(rootView, id);
            if (tvCampaignName == null) {
                break missingId;
            }

            id = R.id.tvConnectorName;
            TextView tvConnectorName = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectorName == null) {
                break missingId;
            }

            id = R.id.tvCreatedDate;
            TextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
            if (tvCreatedDate == null) {
                break missingId;
            }

            id = R.id.tvLeadSource;
            TextView tvLeadSource = ViewBindings.findChildViewById(rootView, id);
            if (tvLeadSource == null) {
                break missingId;
            }

            // The last lookup. Reaching the return below means every required id resolved, so the
            // constructor never receives a null view.
            id = R.id.tvfollowUpDate;
            TextView tvfollowUpDate = ViewBindings.findChildViewById(rootView, id);
            if (tvfollowUpDate == null) {
                break missingId;
            }

            // The root is cast only here, after all child checks. A root of another ViewGroup type
            // fails at this cast with ClassCastException even when every child was found.
            return new FragmentCreateLeadEditBinding((ConstraintLayout) rootView, branchNameView,
                    button16, button6, buttonUpdateLead, campaignNameView, connectorNameView,
                    editTextemailId, editTextfirstName, editTextlastName, editTextmiddleName,
                    editTextmobileNumber, editTextremark, leadSourceViewContainer,
                    leadStatusViewContainer, leadSubStatusViewContainer, optionContainer, scrollView2,
                    spinnerLeadSource, spinnerLeadStatus, spinnerLeadSubStatus, spinnerSalution,
                    textView10, textView11, textView12, textView13, textView133, textView1333,
                    textView14, textView54, textView544, textView5444, textView61, textView9,
                    textView99, textView999, textView9999, tvBranchName, tvCampaignName,
                    tvConnectorName, tvCreatedDate, tvLeadSource, tvfollowUpDate);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full name of
        // the form package:id/entry. For example, if editTextremark is missing after the eleven
        // lookups before it succeed, the message ends in ":id/editTextremark".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of inflate and bind never receive a
        // partly bound instance. getResourceName itself throws instead if id is not a known
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
