/*
 * Shared constants used across the app: display texts, camelCase key names, request codes, integer
 * view types and a few fixed lists. Most are compile-time const values, which are copied into
 * callers. The error message, the lists and the permission array are ordinary top-level
 * properties. They are set up together the first time any one of them is accessed.
 */
package com.dortavo.rmmanagement.utilities

import android.Manifest

const val REQUEST_IMAGE = 100

const val PERMISSION_REQUEST_CODE = 102

/**
 * Picked once, when these properties are first set up, from connectivity at that moment. It is a
 * var, so code elsewhere can reassign it.
 */
var DEFAULT_ERROR_MESSAGE = if (DeviceUtils.isInternetAvailable()) {
    "Something went wrong. Please try again!"
} else {
    "No internet! Please check your internet connectivity and try again."
}

const val NONE = "None"

const val CANCEL = "Cancel"

const val YES = "Yes"

const val NO = "No"

const val ATTENTION = "Attention"

/**
 * SUCCESS is lowercase while VOILA is capitalised. FAILURE and OOPS hold identical text.
 */
const val SUCCESS = "success"

const val SITE_PHOTO_SOURCE = "RM Pro"

const val M_POS = "mPos"

const val FAILURE = "Failure"

const val COLLECTION = "Collection"

const val COLLECTION_DETAILS = "CollectionDetails"

const val TODAY = "Today"

const val YESTERDAY = "Yesterday"

const val LAST_7_DAYS = "Last 7 days"

const val FROM_DATE = "fromDate"

const val END_DATE = "endDate"

const val M = "M"

const val CUSTOM = "Custom"

const val VOILA = "Success"

const val OOPS = "Failure"

const val HI_THERE = "Hi There!"

const val UH_OH = "Uh Oh!"

const val HOME_LOAN = "Home Loan"

const val CONTINUE = "Continue"

const val RETRY = "Retry"

const val DONE = "Done"

const val SELECT = "Select"

/**
 * OK and OKAY are separate texts, "Ok" and "Okay".
 */
const val OK = "Ok"

const val OKAY = "Okay"

const val CHECKOUT = "checkout"

const val INR = "INR"

/**
 * The digit zero as a string, not an Int.
 */
const val ZERO  = "0"

const val OBJECT_ID  = "objectId"

const val OBJECT_NAME = "objectName"

const val OBJECT_TYPE = "objectType"

const val RESPONSE = "response"

const val MESSAGE = "message"

const val RECEIPT_NUMBER = "receiptNumber"

const val NOTIFICATION_KEY = "notificationKey"

const val RM_NOTIFICATION = "rmNotification"

const val X_SELL_PRODUCT_ID = "xSellProductId"

const val CONNECTOR_APP = "Connector App"

const val ENTER_MANUALLY = "Enter manually"

const val NO_ATTACHMENT = "No attachment found"

const val LOOK_UP = "Lookup"

const val SELECTED_ITEM = "selectedItem"

const val USER = "USER"

const val REGION = "REGION"

const val ZONE = "ZONE"

const val CLUSTER = "CLUSTER"

const val BRANCH = "BRANCH"

const val ALL = "All"

/**
 * BUILDER and BUILDER_CAPS differ only in case, and string equality is case-sensitive.
 */
const val BUILDER = "Builder"

const val BUILDER_CAPS = "BUILDER"

const val CONNECTOR = "Connector"

const val RESET = "RESET"

const val NA = "NA"

const val SELECTED_FILTER_CHIP_KEY = "selectedFilterChipKey"

const val SELECTED_ENTITY_ITEMS = "selectedEntityItems"

const val RM_PROFILE = "rmProfile"

const val SELECTED_OBJECT = "selectedObject"

const val STATUS = "status"

const val USER_EMAIL_ID = "userEmailId"

const val USER_ID = "userId"

const val USER_SF_ID = "userSfId"

const val USER_NAME = "userName"

const val PAYMENT_UPDATE_TYPE = "paymentUpdateType"

const val NO_PENDING_RECEIPTS = "No pending receipts"

const val KYC_AUTH_TOKEN = "kycAuthToken"

const val CALL_SENT_SUCCESS = "Call send successfully"

/**
 * View-type ids run from 0 to 6. Each value is distinct, so a check on the type can only match one
 * of them.
 */
const val TYPE_HEADER = 0

const val TYPE_ITEM = 1

const val TYPE_EMPTY = 2

const val TYPE_ERROR = 3

const val TYPE_LOADING = 4

const val TYPE_PADDING = 5

const val TYPE_BOTTOM_ITEM = 6

const val PENDING = "PENDING"

const val COMPLETED = "COMPLETED"

const val IDS_TYPE = "idsType"

const val SELECTED_IDS = "selectedIds"

const val SOURCE = "source"

const val PASSWORD = "password"

/**
 * Request codes: these three lookups sit next to ADD_CALENDAR_EVENT_REQUEST at 2642. Every request
 * code in this file is distinct and fits in 16 bits.
 */
const val SF_OBJECT_LOOKUP_REQUEST = 2643

const val SF_BRANCH_LOOKUP_REQUEST = 2644

const val SF_USER_LOOKUP_REQUEST = 2645

const val IS_ADDRESS_POP_UP_VIEWED = "isAddressPopUpViewed"

const val SESSION_PASSCODE = "sessionPasscode"

const val SOURCE_PASSCODE = "sourcePasscode"

const val OS_VERSION = "osVersion"

const val DEVICE_MODEL = "deviceModel"

const val DEVICE_TYPE = "deviceType"

const val FCM_REGISTRATION_ID = "fcmRegistrationId"

const val DEVICE_ID = "deviceId"

const val PRODUCTION = "production"

const val DEBUG = "debug"

const val APP_VERSION = "appVersion"

const val TYPE_ANDROID = "android"

const val SHOULD_ANIMATE = "shouldAnimate"

const val ERROR = "error"

const val SELECTED_CUSTOMER = "selectedCustomer"

const val COUNTRY_CODE = "countryCode"

const val MOBILE_NUMBER = "mobileNumber"

const val TYPE = "TYPE"

/**
 * STATUS_CODE and STATUS_CODE2 spell the same key two ways, camelCase and hyphenated.
 */
const val STATUS_CODE = "statusCode"

const val STATUS_CODE2 = "status-code"

const val SELECTED_DOCUMENT = "selectedDocument"

const val SHOULD_REFRESH_VISIT_LIST = "shouldRefreshVisitList"

const val SHOULD_REFRESH_VISIT_DASHBOARD = "shouldRefreshVisitBoard"

const val IS_LOGGED_IN = "isLoggedIn"

const val ROLE = "Role"

const val RM_PRO = "RM_PRO"

const val IMAGE_URL = "imageUrl"

const val IMAGE_PLACEHOLDER = "imagePlaceholder"

const val INITIAL_ACTION = "initialAction"

const val SELECTED_BANK = "selectedBank"

const val CRM_ACCOUNT_NUMBER = "crmAccountNumber"

const val SF_OBJECT = "SF_OBJECT"

const val RM_RANK = "rmRank"

const val USER_META_DATA = "userMetaData"

const val LOAN_ACCOUNT_NUMBER = "loanAccountNumber"

const val PRIMARY_COUNTRY_CODE = "primaryCountryCode"

const val PRIMARY_MOBILE_NUMBER = "primaryMobileNumber"

const val TYPE_CASH = "cash"

const val TYPE_REMOTE_PAYMENT = "remotePayment"

const val IS_NOTIFICATION_PRESENT = "isNotificationPresent"

const val NOTIFICATION_SOURCE = "notification"

const val USER_SOURCE_ID = "userSourceId"

const val USER_PICTURE_URL = "pictureURL"

const val ADVANCE_TASK_FILTER_REQUEST_CODE = 658

const val TASK_DETAILS_REQUEST_CODE = 657

const val VIEW_MORE_TASK_REQUEST_CODE = 659

const val CREATE_CONNECTOR_REQUEST_CODE = 650

const val BANK_SEARCH_REQUEST_CODE = 1703

const val CUSTOMER_SEARCH_REQUEST_CODE = 1701

const val ADD_CALENDAR_EVENT_REQUEST = 2642

const val CREATE_TASK_REQUEST_CODE = 649

const val LEADERBOARD_FILER_REQUEST_CODE = 1201

const val AUTHENTICATION_REQUEST_CODE = 165

const val AUTHORIZATION = "Authorization"

const val LEADS = "Leads"

const val PROPERTY = "Property"

const val LEAD = "Lead"
const val COUNTRY_NAME = "countryName"

const val PIN_CODE = "pinCode"

const val CLOSE = "Close"

const val DASHBOARD_FRAGMENT = "VisitDashboardFragment"

const val OTHERS = "Others"

//LEADER BOARD
const val LEADER_BOARD_WEIGHTAGE = "leaderBoardWeightage"
const val LEADER_BOARD_FILTER = "leaderBoardFilter"

//MANAGE CLOSED
const val LOAN_TYPE_CLOSED = "Closed - Obligations met"
const val SYSTEM_APPROVED = "8 - System Approved (Gradatim)"

const val ADDRESS = "address"

const val ADDRESS_VALUE = "addressValue"

const val ROLE_KEY = "roleKey"

const val LAI_BRANCH = "laiBranch"

const val INITIAL_SCREEN = "initialScreen"

const val ADDRESS_TYPE = "addressType"

const val MALE = "Male"
const val FEMALE = "Female"

const val VISIT_DATE_SELECTION_TYPE = "visitDateSelectionType"

const val APPLICANT_TYPE = "applicantType"

const val FILTERS = "Filters"

const val VISIT_TYPE = "visitType"

/**
 * Mutable shared lists, so edits by one caller change what the others see.
 */
val maritalStatusData = arrayListOf("Married", "Unmarried")

val educationLevelData = arrayListOf("Master degree", "Bachelor degree", "Senior school", "Junior school")

const val VERIFY_MANUALLY = "Verify manually"

/**
 * Holds both the read and the write external storage permissions despite the name.
 */
val PERMISSIONS_READ_STORAGE = arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)

const val UPDATE = "Update"

const val NOT_SET = "Not set"

const val NOT_TASK_ERROR_MESSAGE =
    "You don't have any tasks yet! Use 'Create Task' button to add a new task."
