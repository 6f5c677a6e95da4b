/*
 * Binds the views of R.layout.fragment_eligibility_calculator to typed, final fields, so callers
 * reach each view without their own lookups. A caller either inflates the layout through one of
 * the inflate overloads or passes an already inflated root to bind. Both routes end in bind, which
 * looks up every required id under the root in a fixed order. It then either builds the binding or
 * throws, naming the first id it could not find. The constructor is private, so bind is the only
 * way to get an instance, and the fields never change once it is built.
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
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dortavo.rmmanagement.R;

/**
 * The ViewBinding interface asks only for getRoot. Every other public member here is a bound view
 * exposed as a final field rather than through a getter.
 */
public final class FragmentEligibilityCalculatorBinding implements ViewBinding {
    /**
     * Holds the same object bind received, already cast to ConstraintLayout. It stays private and
     * is read through getRoot, so callers get the typed root without casting.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each cl field is a ConstraintLayout found under the root by the id of the same name. It is
     * non-null because bind refuses to construct the binding if any lookup returns null.
     */
    @NonNull
    public final ConstraintLayout clCoaplicantNetMothlyIncome;

    @NonNull
    public final ConstraintLayout clCoaplicantsEmi;

    @NonNull
    public final ConstraintLayout clExistingEmi;

    @NonNull
    public final ConstraintLayout clMembers;

    @NonNull
    public final ConstraintLayout clNetMonthlyIncome;

    @NonNull
    public final ConstraintLayout clTenure;

    /**
     * The card is typed as MaterialCardView, so card-specific calls such as stroke or corner
     * settings are available without a cast.
     */
    @NonNull
    public final MaterialCardView cvEligibilityCalculator;

    /**
     * The et fields are TextInputEditText views. Their content is an Editable that can be empty,
     * so any code reading a number from one must parse the text itself and handle the empty case.
     */
    @NonNull
    public final TextInputEditText etCoApplicantEMI;

    @NonNull
    public final TextInputEditText etCoApplicantIncome;

    @NonNull
    public final TextInputEditText etExistingEMI;

    @NonNull
    public final TextInputEditText etMonthlyIncome;

    @NonNull
    public final TextInputEditText etNoMember;

    @NonNull
    public final TextInputEditText etRateOfInterestData;

    @NonNull
    public final TextInputEditText etTenure;

    /**
     * The slider fields are Material Slider views. Their value is a float from getValue, kept by
     * the widget between its valueFrom and valueTo.
     */
    @NonNull
    public final Slider sliderCoApplicant;

    @NonNull
    public final Slider sliderCoApplicantEMI;

    @NonNull
    public final Slider sliderExistingEMI;

    @NonNull
    public final Slider sliderMember;

    @NonNull
    public final Slider sliderMonthlyInvestmentAmount;

    @NonNull
    public final Slider sliderRateOfInterest;

    @NonNull
    public final Slider sliderTenure;

    /**
     * The textView fields are bound purely by their numbered ids. Nothing in this class gives any
     * of them a role beyond holding that view.
     */
    @NonNull
    public final AppCompatTextView textView1;

    @NonNull
    public final AppCompatTextView textView10;

    @NonNull
    public final AppCompatTextView textView11;

    @NonNull
    public final AppCompatTextView textView12;

    @NonNull
    public final AppCompatTextView textView2;

    @NonNull
    public final AppCompatTextView textView3;

    @NonNull
    public final AppCompatTextView textView4;

    @NonNull
    public final AppCompatTextView textView5;

    @NonNull
    public final AppCompatTextView textView6;

    @NonNull
    public final AppCompatTextView textView7;

    @NonNull
    public final AppCompatTextView textView8;

    @NonNull
    public final AppCompatTextView textView9;

    @NonNull
    public final AppCompatTextView tv10Lakh;

    @NonNull
    public final AppCompatTextView tv1Lakh;

    /**
     * tv1Year and tv1year are two separate fields bound to R.id.tv1Year and R.id.tv1year. Java
     * names and resource ids are case-sensitive, so these are distinct views, and changing one
     * leaves the other untouched.
     */
    @NonNull
    public final AppCompatTextView tv1Year;

    @NonNull
    public final AppCompatTextView tv1year;

    @NonNull
    public final AppCompatTextView tv20Year;

    @NonNull
    public final AppCompatTextView tvCoaplicantEMIValueFrom;

    @NonNull
    public final AppCompatTextView tvCoaplicantValueFrom;

    @NonNull
    public final AppCompatTextView tvCoaplicants;

    /**
     * Typed as TextInputLayout, a container, not a text view. The same holds for
     * tvCoaplicantsEMIData, tvExistingEmiData, tvMembersData, tvMonthlyIncome,
     * tvRateofInterestData and tvTenureData. Typed text sits in the layout's child EditText,
     * reached through getEditText, not in the layout itself.
     */
    @NonNull
    public final TextInputLayout tvCoaplicantsData;

    @NonNull
    public final TextInputLayout tvCoaplicantsEMIData;

    @NonNull
    public final AppCompatTextView tvCoaplicantsEMIValueTo;

    @NonNull
    public final AppCompatTextView tvCoaplicantsEmi;

    @NonNull
    public final AppCompatTextView tvCoaplicantsValueTo;

    /**
     * tvDash and tvDash1 are bound to the ids tv_dash and tv_dash1. The field names are camel-case
     * forms of those ids, so search the layout XML for the underscore spellings.
     */
    @NonNull
    public final AppCompatTextView tvDash;

    @NonNull
    public final AppCompatTextView tvDash1;

    @NonNull
    public final AppCompatTextView tvEndOfRoi;

    @NonNull
    public final AppCompatTextView tvEstimatedEligibility;

    /**
     * Shown next to tvEstimatedEligibility as a separate text view. Any code that displays a
     * computed amount writes it here with setText, since this class stores nothing but the view.
     */
    @NonNull
    public final AppCompatTextView tvEstimatedEligibilityAmount;

    @NonNull
    public final AppCompatTextView tvExistingEMI;

    @NonNull
    public final TextInputLayout tvExistingEmiData;

    @NonNull
    public final AppCompatTextView tvMembers;

    @NonNull
    public final TextInputLayout tvMembersData;

    @NonNull
    public final TextInputLayout tvMonthlyIncome;

    @NonNull
    public final AppCompatTextView tvNetMonthlyIncome;

    @NonNull
    public final AppCompatTextView tvRateOfInterest;

    @NonNull
    public final TextInputLayout tvRateofInterestData;

    @NonNull
    public final AppCompatTextView tvStartOfRoi;

    @NonNull
    public final AppCompatTextView tvTenure;

    @NonNull
    public final TextInputLayout tvTenureData;

    @NonNull
    public final AppCompatTextView tvThirtyThousand;

    @NonNull
    public final AppCompatTextView tvZero;

    /**
     * Private, so only bind can call it, and only after every lookup has returned a non-null view.
     * The parameters are positional and many share a type. Swapping two AppCompatTextView
     * arguments would still compile but would silently bind the wrong view to a field, so the
     * order must match the field list exactly.
     */
    private FragmentEligibilityCalculatorBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull ConstraintLayout clCoaplicantNetMothlyIncome,
                                                 @NonNull ConstraintLayout clCoaplicantsEmi,
                                                 @NonNull ConstraintLayout clExistingEmi,
                                                 @NonNull ConstraintLayout clMembers,
                                                 @NonNull ConstraintLayout clNetMonthlyIncome,
                                                 @NonNull ConstraintLayout clTenure,
                                                 @NonNull MaterialCardView cvEligibilityCalculator,
                                                 @NonNull TextInputEditText etCoApplicantEMI,
                                                 @NonNull TextInputEditText etCoApplicantIncome,
                                                 @NonNull TextInputEditText etExistingEMI,
                                                 @NonNull TextInputEditText etMonthlyIncome,
                                                 @NonNull TextInputEditText etNoMember,
                                                 @NonNull TextInputEditText etRateOfInterestData,
                                                 @NonNull TextInputEditText etTenure,
                                                 @NonNull Slider sliderCoApplicant,
                                                 @NonNull Slider sliderCoApplicantEMI,
                                                 @NonNull Slider sliderExistingEMI,
                                                 @NonNull Slider sliderMember,
                                                 @NonNull Slider sliderMonthlyInvestmentAmount,
                                                 @NonNull Slider sliderRateOfInterest,
                                                 @NonNull Slider sliderTenure,
                                                 @NonNull AppCompatTextView textView1,
                                                 @NonNull AppCompatTextView textView10,
                                                 @NonNull AppCompatTextView textView11,
                                                 @NonNull AppCompatTextView textView12,
                                                 @NonNull AppCompatTextView textView2,
                                                 @NonNull AppCompatTextView textView3,
                                                 @NonNull AppCompatTextView textView4,
                                                 @NonNull AppCompatTextView textView5,
                                                 @NonNull AppCompatTextView textView6,
                                                 @NonNull AppCompatTextView textView7,
                                                 @NonNull AppCompatTextView textView8,
                                                 @NonNull AppCompatTextView textView9,
                                                 @NonNull AppCompatTextView tv10Lakh,
                                                 @NonNull AppCompatTextView tv1Lakh,
                                                 @NonNull AppCompatTextView tv1Year,
                                                 @NonNull AppCompatTextView tv1year,
                                                 @NonNull AppCompatTextView tv20Year,
                                                 @NonNull AppCompatTextView tvCoaplicantEMIValueFrom,
                                                 @NonNull AppCompatTextView tvCoaplicantValueFrom,
                                                 @NonNull AppCompatTextView tvCoaplicants,
                                                 @NonNull TextInputLayout tvCoaplicantsData,
                                                 @NonNull TextInputLayout tvCoaplicantsEMIData,
                                                 @NonNull AppCompatTextView tvCoaplicantsEMIValueTo,
                                                 @NonNull AppCompatTextView tvCoaplicantsEmi,
                                                 @NonNull AppCompatTextView tvCoaplicantsValueTo,
                                                 @NonNull AppCompatTextView tvDash,
                                                 @NonNull AppCompatTextView tvDash1,
                                                 @NonNull AppCompatTextView tvEndOfRoi,
                                                 @NonNull AppCompatTextView tvEstimatedEligibility,
                                                 @NonNull AppCompatTextView tvEstimatedEligibilityAmount,
                                                 @NonNull AppCompatTextView tvExistingEMI,
                                                 @NonNull TextInputLayout tvExistingEmiData,
                                                 @NonNull AppCompatTextView tvMembers,
                                                 @NonNull TextInputLayout tvMembersData,
                                                 @NonNull TextInputLayout tvMonthlyIncome,
                                                 @NonNull AppCompatTextView tvNetMonthlyIncome,
                                                 @NonNull AppCompatTextView tvRateOfInterest,
                                                 @NonNull TextInputLayout tvRateofInterestData,
                                                 @NonNull AppCompatTextView tvStartOfRoi,
                                                 @NonNull AppCompatTextView tvTenure,
                                                 @NonNull TextInputLayout tvTenureData,
                                                 @NonNull AppCompatTextView tvThirtyThousand,
                                                 @NonNull AppCompatTextView tvZero) {
        // Each argument is stored once in its field. No view is copied or wrapped, so the fields
        // refer to the very views in the inflated hierarchy.
        this.rootView = rootView;
        this.clCoaplicantNetMothlyIncome = clCoaplicantNetMothlyIncome;
        this.clCoaplicantsEmi = clCoaplicantsEmi;
        this.clExistingEmi = clExistingEmi;
        this.clMembers = clMembers;
        this.clNetMonthlyIncome = clNetMonthlyIncome;
        this.clTenure = clTenure;
        this.cvEligibilityCalculator = cvEligibilityCalculator;
        this.etCoApplicantEMI = etCoApplicantEMI;
        this.etCoApplicantIncome = etCoApplicantIncome;
        this.etExistingEMI = etExistingEMI;
        this.etMonthlyIncome = etMonthlyIncome;
        this.etNoMember = etNoMember;
        this.etRateOfInterestData = etRateOfInterestData;
        this.etTenure = etTenure;
        this.sliderCoApplicant = sliderCoApplicant;
        this.sliderCoApplicantEMI = sliderCoApplicantEMI;
        this.sliderExistingEMI = sliderExistingEMI;
        this.sliderMember = sliderMember;
        this.sliderMonthlyInvestmentAmount = sliderMonthlyInvestmentAmount;
        this.sliderRateOfInterest = sliderRateOfInterest;
        this.sliderTenure = sliderTenure;
        this.textView1 = textView1;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.tv10Lakh = tv10Lakh;
        this.tv1Lakh = tv1Lakh;
        // These two assignments keep the case-distinct pair apart. Mixing them up would not fail
        // at compile time, because both are AppCompatTextView.
        this.tv1Year = tv1Year;
        this.tv1year = tv1year;
        this.tv20Year = tv20Year;
        this.tvCoaplicantEMIValueFrom = tvCoaplicantEMIValueFrom;
        this.tvCoaplicantValueFrom = tvCoaplicantValueFrom;
        this.tvCoaplicants = tvCoaplicants;
        this.tvCoaplicantsData = tvCoaplicantsData;
        this.tvCoaplicantsEMIData = tvCoaplicantsEMIData;
        this.tvCoaplicantsEMIValueTo = tvCoaplicantsEMIValueTo;
        this.tvCoaplicantsEmi = tvCoaplicantsEmi;
        this.tvCoaplicantsValueTo = tvCoaplicantsValueTo;
        this.tvDash = tvDash;
        this.tvDash1 = tvDash1;
        this.tvEndOfRoi = tvEndOfRoi;
        this.tvEstimatedEligibility = tvEstimatedEligibility;
        this.tvEstimatedEligibilityAmount = tvEstimatedEligibilityAmount;
        this.tvExistingEMI = tvExistingEMI;
        this.tvExistingEmiData = tvExistingEmiData;
        this.tvMembers = tvMembers;
        this.tvMembersData = tvMembersData;
        this.tvMonthlyIncome = tvMonthlyIncome;
        this.tvNetMonthlyIncome = tvNetMonthlyIncome;
        this.tvRateOfInterest = tvRateOfInterest;
        this.tvRateofInterestData = tvRateofInterestData;
        this.tvStartOfRoi = tvStartOfRoi;
        this.tvTenure = tvTenure;
        this.tvTenureData = tvTenureData;
        this.tvThirtyThousand = tvThirtyThousand;
        this.tvZero = tvZero;
    }

    /**
     * Returns the root bind received, typed as ConstraintLayout rather than plain View. It is the
     * view to attach to whatever hosts this layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Every call returns the same instance, because rootView is final.
        return rootView;
    }

    /**
     * Convenience overload for inflating with no parent. Because the parent is null,
     * LayoutInflater has no parent to build LayoutParams from, so layout_width, layout_height and
     * similar attributes on the root element are not applied.
     */
    @NonNull
    public static FragmentEligibilityCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false. This keeps the null parent away
        // from the addView branch in the three-argument overload.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because the method calls
     * parent.addView directly. When attachToParent is false, parent may be null or non-null. A
     * non-null parent then only supplies LayoutParams for the root and does not receive the view.
     */
    @NonNull
    public static FragmentEligibilityCalculatorBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed to LayoutInflater. With true, inflate would return the parent
        // instead of the layout root, and bind would then search and cast the wrong view. Passing
        // parent still lets the inflater build LayoutParams for the root from that parent's type.
        View root = inflater.inflate(R.layout.fragment_eligibility_calculator, parent, false);
        // Attaching is done by hand after inflation so that root stays the layout root. The view
        // still ends up in the parent when the caller asked for that.
        if (attachToParent) {
            // Uses the LayoutParams the inflater already attached to root from parent. With a null
            // parent this line throws NullPointerException before bind runs.
            parent.addView(root);
        }
        // Delegates to bind, so a root inflated here faces the same missing-view checks as one
        // supplied from outside.
        return bind(root);
    }

    /**
     * Accepts an already inflated root, for example one created by a framework. Preconditions:
     * every required id must be present under rootView, and rootView itself must be a
     * ConstraintLayout. A missing id ends in the NullPointerException below. A root of another
     * type fails with ClassCastException at the constructor call.
     */
    @NonNull
    public static FragmentEligibilityCalculatorBinding bind(@NonNull View rootView) {
        // Leaving the block means the view with the current id is missing.
        int id;
        // id is declared before the labeled block so it is still in scope after a break. The label
        // missingId and the later String missingId do not clash, because Java keeps labels and
        // variables in separate namespaces.
        missingId: {
            // The lookups run in case-sensitive string order of the field names. If several views
            // are missing, the one reported is the earliest in this sequence. For example, with
            // both tvDash and tvZero absent, the exception names tv_dash, because tvDash is
            // checked first.
            id = R.id.clCoaplicantNetMothlyIncome;
            // ViewBindings.findChildViewById returns null when no view under rootView carries the
            // id. Its generic return type is inferred from the declared local, here
            // ConstraintLayout. A view with the right id but a different class would fail with
            // ClassCastException at this assignment, not through the null check.
            ConstraintLayout clCoaplicantNetMothlyIncome = ViewBindings.findChildViewById(rootView, id);
            if (clCoaplicantNetMothlyIncome == null) {
                break missingId;
            }

            id = R.id.clCoaplicantsEmi;
            ConstraintLayout clCoaplicantsEmi = ViewBindings.findChildViewById(rootView, id);
            if (clCoaplicantsEmi == null) {
                break missingId;
            }

            id = R.id.clExistingEmi;
            ConstraintLayout clExistingEmi = ViewBindings.findChildViewById(rootView, id);
            if (clExistingEmi == null) {
                break missingId;
            }

            id = R.id.clMembers;
            ConstraintLayout clMembers = ViewBindings.findChildViewById(rootView, id);
            if (clMembers == null) {
                break missingId;
            }

            id = R.id.clNetMonthlyIncome;
            ConstraintLayout clNetMonthlyIncome = ViewBindings.findChildViewById(rootView, id);
            if (clNetMonthlyIncome == null) {
                break missingId;
            }

            id = R.id.clTenure;
            ConstraintLayout clTenure = ViewBindings.findChildViewById(rootView, id);
            if (clTenure == null) {
                break missingId;
            }

            // Same pattern with MaterialCardView as the inferred target type. The declared type of
            // each local must match what the layout actually declares for that id.
            id = R.id.cvEligibilityCalculator;
            MaterialCardView cvEligibilityCalculator = ViewBindings.findChildViewById(rootView, id);
            if (cvEligibilityCalculator == null) {
                break missingId;
            }

            // The et lookups follow the same order as their fields. etCoApplicantEMI comes before
            // etCoApplicantIncome because 'E' sorts before 'I'.
            id = R.id.etCoApplicantEMI;
            TextInputEditText etCoApplicantEMI = ViewBindings.findChildViewById(rootView, id);
            if (etCoApplicantEMI == null) {
                break missingId;
            }

            id = R.id.etCoApplicantIncome;
            TextInputEditText etCoApplicantIncome = ViewBindings.findChildViewById(rootView, id);
            if (etCoApplicantIncome == null) {
                break missingId;
            }

            id = R.id.etExistingEMI;
            TextInputEditText etExistingEMI = ViewBindings.findChildViewById(rootView, id);
            if (etExistingEMI == null) {
                break missingId;
            }

            id = R.id.etMonthlyIncome;
            TextInputEditText etMonthlyIncome = ViewBindings.findChildViewById(rootView, id);
            if (etMonthlyIncome == null) {
                break missingId;
            }

            id = R.id.etNoMember;
            TextInputEditText etNoMember = ViewBindings.findChildViewById(rootView, id);
            if (etNoMember == null) {
                break missingId;
            }

            id = R.id.etRateOfInterestData;
            TextInputEditText etRateOfInterestData = ViewBindings.findChildViewById(rootView, id);
            if (etRateOfInterestData == null) {
                break missingId;
            }

            id = R.id.etTenure;
            TextInputEditText etTenure = ViewBindings.findChildViewById(rootView, id);
            if (etTenure == null) {
                break missingId;
            }

            // sliderCoApplicant is checked before sliderCoApplicantEMI because it is a prefix of
            // that name, and a shorter prefix sorts first.
            id = R.id.sliderCoApplicant;
            Slider sliderCoApplicant = ViewBindings.findChildViewById(rootView, id);
            if (sliderCoApplicant == null) {
                break missingId;
            }

            id = R.id.sliderCoApplicantEMI;
            Slider sliderCoApplicantEMI = ViewBindings.findChildViewById(rootView, id);
            if (sliderCoApplicantEMI == null) {
                break missingId;
            }

            id = R.id.sliderExistingEMI;
            Slider sliderExistingEMI = ViewBindings.findChildViewById(rootView, id);
            if (sliderExistingEMI == null) {
                break missingId;
            }

            id = R.id.sliderMember;
            Slider sliderMember = ViewBindings.findChildViewById(rootView, id);
            if (sliderMember == null) {
                break missingId;
            }

            id = R.id.sliderMonthlyInvestmentAmount;
            Slider sliderMonthlyInvestmentAmount = ViewBindings.findChildViewById(rootView, id);
            if (sliderMonthlyInvestmentAmount == null) {
                break missingId;
            }

            id = R.id.sliderRateOfInterest;
            Slider sliderRateOfInterest = ViewBindings.findChildViewById(rootView, id);
            if (sliderRateOfInterest == null) {
                break missingId;
            }

            id = R.id.sliderTenure;
            Slider sliderTenure = ViewBindings.findChildViewById(rootView, id);
            if (sliderTenure == null) {
                break missingId;
            }

            // The numbered views follow string order, not numeric order: textView1, textView10,
            // textView11, textView12, textView2 and so on. If textView2 and textView10 are both
            // missing, textView10 is the one reported.
            id = R.id.textView1;
            AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.textView10;
            AppCompatTextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.textView11;
            AppCompatTextView textView11 = ViewBindings.findChildViewById(rootView, id);
            if (textView11 == null) {
                break missingId;
            }

            id = R.id.textView12;
            AppCompatTextView textView12 = ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            id = R.id.textView2;
            AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView3;
            AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView4;
            AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.textView5;
            AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.textView6;
            AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.textView7;
            AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.textView8;
            AppCompatTextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = R.id.textView9;
            AppCompatTextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            // tv10Lakh is looked up before tv1Lakh because the character '0' sorts before 'L'.
            // This is again string order of the names, not numeric order.
            id = R.id.tv10Lakh;
            AppCompatTextView tv10Lakh = ViewBindings.findChildViewById(rootView, id);
            if (tv10Lakh == null) {
                break missingId;
            }

            id = R.id.tv1Lakh;
            AppCompatTextView tv1Lakh = ViewBindings.findChildViewById(rootView, id);
            if (tv1Lakh == null) {
                break missingId;
            }

            // tv1Year is checked before tv1year because uppercase 'Y' sorts before lowercase 'y'.
            // Each check tests its own id, so one of the pair can be reported missing even when
            // the other is present.
            id = R.id.tv1Year;
            AppCompatTextView tv1Year = ViewBindings.findChildViewById(rootView, id);
            if (tv1Year == null) {
                break missingId;
            }

            id = R.id.tv1year;
            AppCompatTextView tv1year = ViewBindings.findChildViewById(rootView, id);
            if (tv1year == null) {
                break missingId;
            }

            id = R.id.tv20Year;
            AppCompatTextView tv20Year = ViewBindings.findChildViewById(rootView, id);
            if (tv20Year == null) {
                break missingId;
            }

            id = R.id.tvCoaplicantEMIValueFrom;
            AppCompatTextView tvCoaplicantEMIValueFrom = ViewBindings.findChildViewById(rootView, id);
            if (tvCoaplicantEMIValueFrom == null) {
                break missingId;
            }

            id = R.id.tvCoaplicantValueFrom;
            AppCompatTextView tvCoaplicantValueFrom = ViewBindings.findChildViewById(rootView, id);
            if (tvCoaplicantValueFrom == null) {
                break missingId;
            }

            id = R.id.tvCoaplicants;
            AppCompatTextView tvCoaplicants = ViewBindings.findChildViewById(rootView, id);
            if (tvCoaplicants == null) {
                break missingId;
            }

            // The TextInputLayout lookups use the same null check. Only the container is verified
            // here. Whether it holds an EditText child is not checked by bind.
            id = R.id.tvCoaplicantsData;
            TextInputLayout tvCoaplicantsData = ViewBindings.findChildViewById(rootView, id);
            if (tvCoaplicantsData == null) {
                break missingId;
            }

            id = R.id.tvCoaplicantsEMIData;
            TextInputLayout tvCoaplicantsEMIData = ViewBindings.findChildViewById(rootView, id);
            if (tvCoaplicantsEMIData == null) {
                break missingId;
            }

            id = R.id.tvCoaplicantsEMIValueTo;
            AppCompatTextView tvCoaplicantsEMIValueTo = ViewBindings.findChildViewById(rootView, id);
            if (tvCoaplicantsEMIValueTo == null) {
                break missingId;
            }

            id = R.id.tvCoaplicantsEmi;
            AppCompatTextView tvCoaplicantsEmi = ViewBindings.findChildViewById(rootView, id);
            if (tvCoaplicantsEmi == null) {
                break missingId;
            }

            id = R.id.tvCoaplicantsValueTo;
            AppCompatTextView tvCoaplicantsValueTo = ViewBindings.findChildViewById(rootView, id);
            if (tvCoaplicantsValueTo == null) {
                break missingId;
            }

            // The resource id is tv_dash while the local and field are tvDash. A missing view
            // therefore shows up in the exception under the underscore name, not the field name.
            id = R.id.tv_dash;
            AppCompatTextView tvDash = ViewBindings.findChildViewById(rootView, id);
            if (tvDash == null) {
                break missingId;
            }

            id = R.id.tv_dash1;
            AppCompatTextView tvDash1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDash1 == null) {
                break missingId;
            }

            id = R.id.tvEndOfRoi;
            AppCompatTextView tvEndOfRoi = ViewBindings.findChildViewById(rootView, id);
            if (tvEndOfRoi == null) {
                break missingId;
            }

            id = R.id.tvEstimatedEligibility;
            AppCompatTextView tvEstimatedEligibility = ViewBindings.findChildViewById(rootView, id);
            if (tvEstimatedEligibility == null) {
                break missingId;
            }

            id = R.id.tvEstimatedEligibilityAmount;
            AppCompatTextView tvEstimatedEligibilityAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvEstimatedEligibilityAmount == null) {
                break missingId;
            }

            id = R.id.tvExistingEMI;
            AppCompatTextView tvExistingEMI = ViewBindings.findChildViewById(rootView, id);
            if (tvExistingEMI == null) {
                break missingId;
            }

            id = R.id.tvExistingEmiData;
            TextInputLayout tvExistingEmiData = ViewBindings.findChildViewById(rootView, id);
            if (tvExistingEmiData == null) {
                break missingId;
            }

            id = R.id.tvMembers;
            AppCompatTextView tvMembers = ViewBindings.findChildViewById(rootView, id);
            if (tvMembers == null) {
                break missingId;
            }

            id = R.id.tvMembersData;
            TextInputLayout tvMembersData = ViewBindings.findChildViewById(rootView, id);
            if (tvMembersData == null) {
                break missingId;
            }

            id = R.id.tvMonthlyIncome;
            TextInputLayout tvMonthlyIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthlyIncome == null) {
                break missingId;
            }

            id = R.id.tvNetMonthlyIncome;
            AppCompatTextView tvNetMonthlyIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvNetMonthlyIncome == null) {
                break missingId;
            }

            id = R.id.tvRateOfInterest;
            AppCompatTextView tvRateOfInterest = ViewBindings.findChildViewById(rootView, id);
            if (tvRateOfInterest == null) {
                break missingId;
            }

            // tvRateofInterestData follows tvRateOfInterest because uppercase 'O' sorts before
            // lowercase 'o' at the point where the two names first differ.
            id = R.id.tvRateofInterestData;
            TextInputLayout tvRateofInterestData = ViewBindings.findChildViewById(rootView, id);
            if (tvRateofInterestData == null) {
                break missingId;
            }

            id = R.id.tvStartOfRoi;
            AppCompatTextView tvStartOfRoi = ViewBindings.findChildViewById(rootView, id);
            if (tvStartOfRoi == null) {
                break missingId;
            }

            id = R.id.tvTenure;
            AppCompatTextView tvTenure = ViewBindings.findChildViewById(rootView, id);
            if (tvTenure == null) {
                break missingId;
            }

            id = R.id.tvTenureData;
            TextInputLayout tvTenureData = ViewBindings.findChildViewById(rootView, id);
            if (tvTenureData == null) {
                break missingId;
            }

            id = R.id.tvThirtyThousand;
            AppCompatTextView tvThirtyThousand = ViewBindings.findChildViewById(rootView, id);
            if (tvThirtyThousand == null) {
                break missingId;
            }

            // This is the final lookup. Reaching the return below means every local above is
            // non-null, which is what the constructor's @NonNull parameters rely on.
            id = R.id.tvZero;
            AppCompatTextView tvZero = ViewBindings.findChildViewById(rootView, id);
            if (tvZero == null) {
                break missingId;
            }

            // The cast to ConstraintLayout is the only type check on the root itself. The
            // arguments must follow the constructor's parameter order one for one, because a
            // reordering among same-typed views would compile and bind fields to the wrong views.
            return new FragmentEligibilityCalculatorBinding((ConstraintLayout) rootView,
                    clCoaplicantNetMothlyIncome, clCoaplicantsEmi, clExistingEmi, clMembers,
                    clNetMonthlyIncome, clTenure, cvEligibilityCalculator, etCoApplicantEMI,
                    etCoApplicantIncome, etExistingEMI, etMonthlyIncome, etNoMember,
                    etRateOfInterestData, etTenure, sliderCoApplicant, sliderCoApplicantEMI,
                    sliderExistingEMI, sliderMember, sliderMonthlyInvestmentAmount, sliderRateOfInterest,
                    sliderTenure, textView1, textView10, textView11, textView12, textView2, textView3,
                    textView4, textView5, textView6, textView7, textView8, textView9, tv10Lakh, tv1Lakh,
                    tv1Year, tv1year, tv20Year, tvCoaplicantEMIValueFrom, tvCoaplicantValueFrom,
                    tvCoaplicants, tvCoaplicantsData, tvCoaplicantsEMIData, tvCoaplicantsEMIValueTo,
                    tvCoaplicantsEmi, tvCoaplicantsValueTo, tvDash, tvDash1, tvEndOfRoi,
                    tvEstimatedEligibility, tvEstimatedEligibilityAmount, tvExistingEMI, tvExistingEmiData,
                    tvMembers, tvMembersData, tvMonthlyIncome, tvNetMonthlyIncome, tvRateOfInterest,
                    tvRateofInterestData, tvStartOfRoi, tvTenure, tvTenureData, tvThirtyThousand, tvZero);
        }
        // Reached only by breaking out of the block, so id is the first view that was not found.
        // getResourceName gives the full "package:type/entry" form, for example
        // "com.dortavo.rmmanagement:id/tvZero" when tvZero is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown so that binding a layout that does not match this class
        // fails at once, at bind time. Without it, the failure would come later, when some code
        // first touched a null field. Only the first missing id appears in the message, so after
        // adding that view, a second run may report the next one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
