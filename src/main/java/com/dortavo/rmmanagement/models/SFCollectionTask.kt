/*
 * Holds a collection task's payment details. They can be filled from a task-list JSON object,
 * turned into a new JSON object, or sent through a parcel. The parcel writer and creator must keep
 * the same field order.
 */
package com.dortavo.rmmanagement.models

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONException
import org.json.JSONObject

class SFCollectionTask(
    var ptpDate:String = "NA",
    var pdcDeposited:Boolean = false,
    var pdcNumber:String = "NA",
    var collectedAmount:Double = 0.0):Parcelable {

    /**
     * Overwrites all four fields, so a key missing from this JSON resets that field to its
     * default, not its previous value.
     */
    fun initForTaskList(json: JSONObject){
        ptpDate = json.optString("PTP_Date__c","NA")
        pdcDeposited = json.optBoolean("PDC_Deposited__c",false)
        pdcNumber = json.optString("PDC_Number__c","NA")
        collectedAmount = json.optDouble("Collected_Amount__c",0.0)
    }

    @Throws(JSONException::class)
    fun toJson():JSONObject{
        var ret = JSONObject()
        ret.put("ptpDate",ptpDate)
        ret.put("pdcDeposited",pdcDeposited)
        ret.put("pdcNumber",pdcNumber)
        ret.put("collectedAmount",collectedAmount)
        return ret
    }



    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ptpDate)
        // The Boolean goes in as an int, 1 or 0, and createFromParcel turns any nonzero value back
        // into true.
        parcel.writeInt(if(pdcDeposited) 1 else 0)
        parcel.writeString(pdcNumber)
        parcel.writeDouble(collectedAmount)
    }



    companion object CREATOR : Parcelable.Creator<SFCollectionTask> {
        override fun createFromParcel(parcel: Parcel): SFCollectionTask {
            // Arguments follow the write order: string, int, string, double.
            return SFCollectionTask(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readDouble())
        }

        override fun newArray(size: Int): Array<SFCollectionTask?> {
            return arrayOfNulls(size)
        }
    }

}
