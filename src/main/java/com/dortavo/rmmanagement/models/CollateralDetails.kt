/*
 * Describes a collateral property: the linked property record, unit and building identifiers, area
 * and rate per square foot. It is built either empty or from a JSON record. asCopy duplicates it
 * field by field, copying the nested property through that property's own asCopy.
 */
package com.dortavo.rmmanagement.models

import org.json.JSONObject

class CollateralDetails {

  var property = SFProperty()
  var propertyUnitType = "NA"
  var propertyType = "NA"

  var buildingNumber = "NA"
  var buildingName = "NA"
  var unitNumber = "NA"

  var propertyAreaSqFt = 0.0
  var basicRatePerSqFt = 0.0

  constructor()

  /**
   * Each opt call passes the current default as its fallback, so a missing key keeps "NA" or 0.0.
   * The property is replaced only when Property__r is a JSON object.
   */
  constructor(json: JSONObject) {
    // Inside run, this is the nested JSON object, so the labelled receiver is needed to reach the
    // model.
    json.optJSONObject("Property__r")?.run {
      this@CollateralDetails.property = SFProperty(this)
    }
    propertyUnitType = json.optString("Property_Unit_Type__c", propertyUnitType)
    propertyType = json.optString("Property_Type__c", propertyType)
    propertyAreaSqFt = json.optDouble("Property_Area_Sq_Ft__c", propertyAreaSqFt)
    basicRatePerSqFt = json.optDouble("Basic_Rate_Per_Sq_Ft__c", basicRatePerSqFt)
    buildingNumber = json.optString("Block_Building_No__c", buildingNumber)
    buildingName = json.optString("Block_Bldg_Name__c", buildingName)
    unitNumber = json.optString("Unit_No__c", unitNumber)
  }

  /**
   * The nested property goes through its own asCopy instead of being assigned by reference.
   */
  fun asCopy(): CollateralDetails {
    val copy = CollateralDetails()
    copy.property = property.asCopy()
    copy.propertyUnitType = propertyUnitType
    copy.propertyType = propertyType
    copy.propertyAreaSqFt = propertyAreaSqFt
    copy.basicRatePerSqFt = basicRatePerSqFt
    copy.buildingNumber = buildingNumber
    copy.buildingName = buildingName
    copy.unitNumber = unitNumber
    return copy
  }
}
