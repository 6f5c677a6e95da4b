/*
 * Holds one builder's contact and location details, with coordinates kept as strings; every field
 * is nullable and defaults to null, so an empty instance can be created and filled in later.
 */
package com.dortavo.rmmanagement.models

data class BuilderVisit(var builderId: String? = null, var address: String? = null,
                        var mobileNumber: String? = null, var builderName: String? = null,
                        var pincode: Long? = null, var latitude: String? = null,
                        var name:String? = null, var location: String? = null,
                         var id: String? = null, var longitude: String? = null
)
