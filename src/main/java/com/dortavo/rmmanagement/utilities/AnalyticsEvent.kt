/*
 * Lists named analytics events, each paired with the exact string that AnalyticsHelper.logEvent
 * passes to firebaseLogger. The constant name is only the Kotlin handle and the value is what gets
 * recorded, so renaming a constant changes nothing logged while editing a value changes the
 * recorded name. Values follow no single casing rule, mixing camelCase, prefixes such as opp_, LB_
 * and visit_, and capitalised words, so search by the value string when tracing an event.
 */
package com.dortavo.rmmanagement.utilities

/**
 * No two entries share a value, so each recorded name maps back to one constant; a new entry
 * should keep that.
 */
enum class AnalyticsEvent(val value: String) {
    LOGGED_IN("loggedIn"),
    OPEN_AZ_ON_BOARDING("openAtoZonBoarding"),
    OPEN_CREATE_LEAD("openCreateLead"),
    OPEN_CUSTOMER_RECEIPT("openCustomerReceipt"),
    OPEN_MY_OPPORTUNITIES("openMyOpportunities"),
    OPEN_MY_LEADS("openMyLeads"),
    /**
     * OPEN_PAYMENTS and OPEN_MY_PAYMENTS log the singular openPayment and openMyPayment, not
     * plurals matching their constant names.
     */
    OPEN_PAYMENTS("openPayment"),
    OPEN_MY_PAYMENTS("openMyPayment"),
    OPEN_MY_CONNECTOR("openMyConnectors"),
    OPEN_MY_COLLECTIONS("openMyCollections"),
    LOGGED_OUT("loggedOut"),
    LEAD_CREATED("leadCreated"),
    LEAD_CONVERTED("leadConverted"),
    OPEN_LEAD_DETAIL("openLeadDetail"),
    CALL_FROM_VISIT_DETAIL("callFromVisitDetail"),
    CALL_FROM_LEAD_DETAIL("callFromLeadDetail"),
    EMAIL_FROM_LEAD_DETAIL("emailFromLeadDetail"),
    MESSAGE_FROM_LEAD_DETAIL("messageFromLeadDetail"),
    LEAD_DETAIL_UPDATED("leadDetailUpdated"),
    EDIT_LEAD_DETAIL("editLeadDetail"),
    CAMPAIGN_ADDED("campaignAdded"),
    OPEN_PAYMENT_DETAILS("openPaymentDetail"),
    OPEN_PENDING_RECEIPT_DETAILS("openPendingReceiptDetail"),
    CALL_FROM_CONTACT_DETAIL("callFromContactDetail"),
    CALL_FROM_CONNECTOR_DETAIL("callFromConnectorDetail"),

    // Opportunities
    CALL_FROM_OPPORTUNITY_DETAIL("opp_callMobile"),
    /**
     * This group's values carry the opp_ prefix even where the constant name does not, as with
     * CALL_FROM_OPPORTUNITY_DETAIL above, logged as opp_callMobile.
     */
    VIEW_OPPORTUNITY_DETAIL("opp_viewOpportunityDetails"),
    OPPORTUNITY_VIEW_BASIC_DETAIL("opp_viewBasicDetail"),
    OPPORTUNITY_VIEW_LOAN_DETAIL("opp_viewLoanDetail"),
    OPPORTUNITY_VIEW_PROPERTY_DETAIL("opp_viewPropertyDetail"),
    OPPORTUNITY_EDIT_LOAN_DETAIL("opp_editLoanDetail"),
    OPPORTUNITY_LOAN_DETAIL_UPDATED("opp_loanDetailUpdated"),
    OPPORTUNITY_EDIT_PROPERTY_DETAIL("opp_editPropertyDetail"),
    OPPORTUNITY_PROPERTY_DETAIL_UPDATED("opp_propertyDetailUpdated"),
    OPPORTUNITY_VIEW_PRIMARY_APP_DETAILS("opp_viewPrimaryApplicantDetails"),
    OPPORTUNITY_VIEW_CO_APPLICANTS("opp_viewCoApplicant"),
    OPPORTUNITY_VIEW_ADDITIONAL_DETAILS("opp_viewAdditionalDetails"),
    OPPORTUNITY_EDIT_ADDITIONAL_DETAILS("opp_editAdditionalDetails"),
    OPPORTUNITY_ADDITIONAL_DETAILS_UPDATED("opp_additionalDetailsUpdated"),
    OPPORTUNITY_EDIT_BASIC_DETAILS("opp_editBasicDetails"),
    OPPORTUNITY_BASIC_DETAILS_UPDATED("opp_basicDetailsUpdated"),
    OPPORTUNITY_CREATE_NEW_TASK("opp_createNewTask"),
    OPPORTUNITY_VIEW_TASK_DETAILS("opp_viewTaskDetails"),
    OPPORTUNITY_DOWNLOAD_AND_VIEW_DOCS("opp_downloadAndViewDocsNAttach"),
    OPPORTUNITY_ADD_DOCS_N_ATTACHMENT("opp_addDocsNAttach"),
    /**
     * These sit in the opportunity group but their values drop opp_, and the OB_ ones use their
     * own prefix, so a filter on opp_ misses them.
     */
    PERFIOS_REQUESTED("perfiosRequested"),
    CIBIL_PULL_ATTEMPTED("CIBILPullAttempted"),
    ITR_OCR_COMPLETED("itrOcrCompleted"),
    ITR_MANUALLY_VERIFIED("itrManuallyVerified"),
    OB_CO_APPLICANT_ADDED("OB_coApplicantAdded"),
    OB_FINAL_DESTINATION("OB_finalDestination"),
    OB_MORE_CLICKED("OB_optionMoreClicked"),

    // Payment
    PAYMENT_RECEIPT_CREATED("paymentReceiptCreated"),
    /**
     * Success and failure of each receipt kind are separate events; the failure value swaps
     * Created for CreationFailed, so pendingReceiptCreated becomes pendingReceiptCreationFailed.
     */
    PAYMENT_RECEIPT_FAILED("paymentReceiptCreationFailed"),
    PENDING_RECEIPT_CREATED("pendingReceiptCreated"),
    PENDING_RECEIPT_FAILED("pendingReceiptCreationFailed"),

    //Leaderboard
    LB_SEE_INFO("LB_seeInfo"),
    LB_OPEN_FILTER("LB_openFilter"),
    LB_FILTER_APPLIED("LB_filterApplied"),
    LB_REFRESH("LB_refresh"),
    LB_SEE_LEADER_DETAIL("LB_seeLeaderDetail"),
    LB_SHOW_ALL_LEADER("LB_showAllLeaders"),

    // Profile
    PROFILE_SEE_INFO("Profile_seeInfo"),
    PROFILE_OPEN_FILTER("Profile_openFilter"),
    PROFILE_FILTER_APPLIED("Profile_filterApplied"),
    PROFILE_REFRESH("Profile_refresh"),
    PROFILE_IMAGE_UPDATED("Profile_imageUpdated"),
    PROFILE_SEE_DP("Profile_seeDP"),

    // Task
    TASK_CREATED("TaskCreated"),
    TASK_COMPLETED("TaskCompleted"),
    TASK_ATTACHMENT_ADDED("Task_attachmentAdded"),

    // Connector
    CONNECTOR_CREATED("ConnectorCreated"),

    // Collection
    OPEN_COLLECTION_DETAIL("openCollectionDetail"),
    /**
     * Group comments are layout only; OPEN_CONNECTOR_DETAIL sits under Collection yet logs
     * openConnectorDetail like any other entry.
     */
    OPEN_CONNECTOR_DETAIL("openConnectorDetail"),

    // Common
    CUSTOM_NOTIFICATION_READ("CustomNotificationRead"),
    /**
     * These values start with a capital letter or use the SitePhotograph_ prefix, unlike most
     * camelCase names around them.
     */
    OPEN_MY_PROPERTY_LIST("OpenMyPropertyList"),
    OPEN_MY_PROPERTY_DETAILS("OpenMyPropertyDetails"),
    ADD_SITE_PHOTO_BUTTON_CLICK("SitePhotograph_addNew"),
    SITE_PHOTOGRAPH_SUCCESSFULLY_UPLOADED("SitePhotograph_uploaded"),
    SITE_PHOTOGRAPH_VIEW("SitePhotograph_view"),

    // Visit
    BOTTOM_TAB_VISIT("bottom_tab_Visit"),
    VISIT_DASHBOARD("visit_dashboard"),
    VISIT_OPEN_ADVANCE_FILTER("visit_openAdvanceFilter"),
    VISIT_CREATE("visit_create"),
    VISIT_TYPE("visit_type"),
    VISIT_INFORMATION_CONTINUE("visit_informationContinue"),
    VISIT_GET_ROUTE("visit_create_getRoute"),
    VISIT_SEARCH_ORIGIN("visit_create_searchOrigin"),
    /**
     * Callers must spell the mixed-case constant name exactly, while its logged value is all
     * lowercase.
     */
    VISIT_TAPPED_RElATED_ADDRESS("visit_tapped_related_address"),
    VISIT_OPEN_ADDRESS_SEARCH("visit_open_address_search"),
    VISIT_SEARCH_DESTINATION("visit_create_searchDestination"),
    VISIT_GET_ROUTE_CONTINUE("visit_create_getRouteContinue"),
    VISIT_DETAIL_INITIATE_CALL("visit_detail_initiateCall"),
    VISIT_DETAIL_LOGIN_CONTINUE("visit_detail_loginContinue"),
    VISIT_DETAIL_CANCEL("visit_detail_cancel"),
    VISIT_DETAIL_MORE_INFO("visit_detail_moreInfo"),
    VISIT_PENDING_ADD_ONSITE_ATTACHMENT("visit_pending_addOnsiteAttachment"),
    VISIT_PENDING_SUBMIT("visit_pending_submit"),
    /**
     * Unlike its neighbours this value does not begin with visit_, so a prefix filter on visit_
     * leaves it out, as it does bottom_tab_Visit.
     */
    UPDATE_VISIT_OFFLINE("update_visit_offline"),
    VISIT_CREATED("visit_created"),
    VISIT_COMPLETED("visit_completed"),
    VISIT_FILTER_APPLIED("visit_advanceFilterApplied"),

    // My calls
    OPEN_MY_CALLS("openMyCalls"),
    OPEN_CALL_DETAILS("openCallDetail"),
    CALL_LOG_REMARK_ADDED("callLogRemarkAdded"),
    /**
     * Entries from here are grouped under My calls but cover collection, loan and general remarks
     * too; only the value counts.
     */
    OPEN_VISIT_FROM_COLLECTION("openVisitFromCollection"),
    ADD_REMARK_FROM_COLLECTION("addRemarkFromCollection"),
    ACCEPT_PAYMENT_FROM_COLLECTION("acceptPaymentFromCollection"),
    ADD_REMARK_FROM_LOAN("addRemarkFromLoan"),
    REMARK_ADDED("remarkAdded"),

    UPDATE_APP_CLICK("appUpdateClick"),
    OPEN_BRANCH_DETAILS("openBranchDetails"),
    CUSTOMER_RECEIPT_GENERATED("customerReceiptGenerated")

    /**
     * The semicolon ends the entry list; any member or companion object must come after it.
     */
    ;
}
