/*
 * Pairs each Salesforce object API name (value, with custom objects ending in __c) with a readable
 * displayName.
 */
package com.dortavo.rmmanagement.networking

enum class SalesforceObjectType(val value: String, val displayName: String) {
    LEAD("Lead", "Lead"),
    CAMPAIGN_MEMBER("CampaignMember", "CampaignMember"),
    CONTACT("Contact", "Contact"),
    USER("User", "User"),
    BRANCH("Branch__c", "Branch"),
    GLOBAL_VALUE_SET("GlobalValueSet", "Global Value"),
    ACCOUNT("Account", "Account"),
    OPPORTUNITY("Opportunity", "Opportunity"),
    CONNECTOR("Connector__c", "Connector"),
    COLLECTION("Collection__c", "Collection"),
    ATTACHMENT("Attachment", "Attachment"),
    CONTENT_VERSION("ContentVersion", "ContentVersion"),
    DOC("ContentDocument", "ContentDocument"),
    DOC_LINK("ContentDocumentLink", "ContentDocumentLink"),
    /**
     * FILE uses the lowercase value "file", unlike the capitalised API names around it.
     */
    FILE("file", "File"),
    TASK("Task", "Task"),
    CASH_RECEIPT("Cash_Receipt__c", "Cash Receipt"),
    PROPERTY("Property__c", "Property"),
    /**
     * BRANCH_VISIT shares the displayName "Branch" with BRANCH but has a different value, so
     * displayName alone does not identify a constant.
     */
    BRANCH_VISIT("Branch", "Branch"),
    BUILDER("Builder", "Builder");

}
