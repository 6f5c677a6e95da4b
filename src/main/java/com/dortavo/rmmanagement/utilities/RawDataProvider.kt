/*
 * Supplies fixed in-memory data: a hard-coded table of electricity distribution companies grouped
 * by Indian state, a helper that turns that table into one display string per entry, and a builder
 * for a fully populated SODocument of a given DocumentType. getElectricityServiceProvideList
 * builds a fresh list on each call, and getServiceProviderList takes that list and returns its
 * labels in the same order. No state is shared between the functions, so they can be called in any
 * order.
 */
package com.dortavo.rmmanagement.utilities

import com.dortavo.rmmanagement.models.SODocument
import com.dortavo.rmmanagement.models.SODocumentUserInfo
import com.dortavo.rmmanagement.models.UserAddress
import com.dortavo.rmmanagement.modules.selfonboarding.DocumentType

/**
 * Maps each entry to its serviceProvider string, keeping input order and length, so position i in
 * the returned labels matches position i in esp. An empty input gives an empty list. When fed the
 * table from getElectricityServiceProvideList, index 0 is the "Select" entry.
 */
fun getServiceProviderList(esp: ArrayList<ElectricityServiceProvider>): ArrayList<String> {
    val items = ArrayList<String>()
    esp.forEach {
        items.add(it.serviceProvider)
    }
    return items
}

/**
 * Builds a new list on every call, so changes made by one caller do not reach another. Entries
 * stay in the fixed order below, not sorted by state or name, so any lookup by position depends on
 * this exact order.
 */
fun getElectricityServiceProvideList(): ArrayList<ElectricityServiceProvider> {
    val esp = ArrayList<ElectricityServiceProvider>()
    // The first entry holds "Select" in all three fields, so whichever field a caller reads, index
    // 0 gives the same prompt value rather than a real provider.
    esp.add(ElectricityServiceProvider("Select", "Select", "Select"))
    esp.add(ElectricityServiceProvider("Andhra Pradesh", "Southern Power Distribution Company of Andhra Pradesh Limited", "APSPDCL"))
    esp.add(ElectricityServiceProvider("Andhra Pradesh", "Eastern Power Distribution Company of Andhra Pradesh Limited", "APEPDCL"))
    esp.add(ElectricityServiceProvider("Chandigarh", "Chandigarh Electricity Department", "CH_ELEC"))
    esp.add(ElectricityServiceProvider("Chhattisgarh", "Chhattisgarh State Power Distribution Company Limited", "CSPDCL"))
    esp.add(ElectricityServiceProvider("Daman & Diu", "Daman and Diu Electricity Department", "DAMAN_DIU"))
    esp.add(ElectricityServiceProvider("Delhi", "Tata Power Delhi Distribution", "TATA_DL"))
    esp.add(ElectricityServiceProvider("Delhi", "BSES Yamuna Power Ltd / BSES Rajdhani Power Ltd", "BSES_DL"))
    esp.add(ElectricityServiceProvider("Goa", "Goa Electricity- for Tisvadi, Ponda & Verna", "GOA_ELEC"))
    esp.add(ElectricityServiceProvider("Goa", "Goa Electricity- for others", "UPAY_GOA"))
    esp.add(ElectricityServiceProvider("Gujarat", "Uttar Gujarat VIJ Company Ltd.", "UGVCL"))
    esp.add(ElectricityServiceProvider("Gujarat", "Pashchim Gujarat VIJ Company Ltd.", "PGVCL"))
    esp.add(ElectricityServiceProvider("Gujarat", "Madhya Gujarat VIJ Company Limited", "MGVCL"))
    esp.add(ElectricityServiceProvider("Gujarat", "Dakshin Gujarat VIJ Company Limited", "DGVCL"))
    esp.add(ElectricityServiceProvider("Haryana", "Dakshin Haryana Bijli Vitran Nigam", "DHBVN"))
    esp.add(ElectricityServiceProvider("Haryana", "Uttar Haryana Bijli Vitran Nigam", "UHBVN"))
    esp.add(ElectricityServiceProvider("Himachal Pradesh", "Himachal Pradesh State Electricity Board Ltd", "HPSEB"))
    esp.add(ElectricityServiceProvider("Karnataka", "Mangalore Electricity Supply Company Limited", "MESCOM"))
    esp.add(ElectricityServiceProvider("Karnataka", "Bangalore Electricity Supply Company Ltd", "BESCOM"))
    esp.add(ElectricityServiceProvider("Karnataka", "Chamundeshwari Electricity Supply Company Limited Mysore", "CESCOM"))
    esp.add(ElectricityServiceProvider("Karnataka", "Gulbarga Electricity Supply Company Limited", "GESCOM"))
    esp.add(ElectricityServiceProvider("Karnataka", "Hubli Electricity Supply Company Limited", "HESCOM"))
    esp.add(ElectricityServiceProvider("Madhya Pradesh", "Madhya Pradesh Paschim Kshetra Vidyut Vitran Company Limited", "MPWZ"))
    esp.add(ElectricityServiceProvider("Madhya Pradesh", "Madhya Pradesh Madhya Kshetra Vidyut Vitran Company Limited", "MPCZ"))
    esp.add(ElectricityServiceProvider("Madhya Pradesh", "Madhya Pradesh Poorv Kshetra Vidyut Vitran Company Limited", "MPEZ"))
    esp.add(ElectricityServiceProvider("Maharashtra", "TATA-Power - Mumbai", "TATA_MUMBAI"))
    esp.add(ElectricityServiceProvider("Maharashtra", "MAHAVITARAN-Maharashtra State Electricity Distribution Co. Ltd (MSEDCL)", "MAHAVITRAN"))
    esp.add(ElectricityServiceProvider("Orissa", "Supply Company of Orissa Limited (North, South & West)", "ORISSA"))
    esp.add(ElectricityServiceProvider("Punjab", "Punjab State Power Corporation Limited", "PSPCL"))
    esp.add(ElectricityServiceProvider("Rajasthan", "Jaipur Vidhyut Vitran Nigam Ltd", "JAIPUR"))
    esp.add(ElectricityServiceProvider("Rajasthan", "Ajmer Vidhyut Vitran Nigam Ltd", "AJMER"))
    esp.add(ElectricityServiceProvider("Rajasthan", "Jodhpur Vidhyut Vitran Nigam Ltd", "JODHPUR"))
    esp.add(ElectricityServiceProvider("Uttar Pradesh", "Kanpur Electricity Supply Company", "KESCO"))
    esp.add(ElectricityServiceProvider("Uttar Pradesh", "UP Vidyut Vitran Nigam Limited (All Zones)", "UPPCL"))
    esp.add(ElectricityServiceProvider("Gujarat", "Torrent Power Limited - Ahmedabad", "TORRENT_AHD"))
    esp.add(ElectricityServiceProvider("Gujarat", "Torrent Power Limited - Surat", "TORRENT_SURAT"))
    esp.add(ElectricityServiceProvider("Gujarat", "Torrent Power Limited - Agra", "TORRENT_AGRA"))
    esp.add(ElectricityServiceProvider("Gujarat", "Torrent Power Limited - Bhiwandi", "TORRENT_BHIWANDI"))
    esp.add(ElectricityServiceProvider("Gujarat", "Torrent Power Limited - Dahej", "TORRENT_DAHEJ"))
    esp.add(ElectricityServiceProvider("Bihar", "North Bihar Power Distribution Company Limited", "NBPDCL"))
    esp.add(ElectricityServiceProvider("Bihar", "South Bihar Power Distribution Company Limited", "SBPDCL"))
    esp.add(ElectricityServiceProvider("Telangana", "The Southern Power Distribution Company of Telangana Limited", "TSSPCL"))
    esp.add(ElectricityServiceProvider("Assam", "Assam Power Distribution Company Limited", "APDCL"))
    esp.add(ElectricityServiceProvider("Tamil Nadu", "Tamil Nadu Generation and Distribution Corporation Limited - Chennai_North", "CHENNAI_NORTH"))
    esp.add(ElectricityServiceProvider("Tamil Nadu", "Tamil Nadu Generation and Distribution Corporation Limited - Villupuram", "VILLUPURAM"))
    esp.add(ElectricityServiceProvider("Tamil Nadu", "Tamil Nadu Generation and Distribution Corporation Limited - Coimbatore", "COIMBATORE"))
    esp.add(ElectricityServiceProvider("Tamil Nadu", "Tamil Nadu Generation and Distribution Corporation Limited - Erode", "ERODE"))
    esp.add(ElectricityServiceProvider("Tamil Nadu", "Tamil Nadu Generation and Distribution Corporation Limited - Madurai", "MADURAI"))
    esp.add(ElectricityServiceProvider("Tamil Nadu", "Tamil Nadu Generation and Distribution Corporation Limited - Trichy", "TRICHY"))
    esp.add(ElectricityServiceProvider("Tamil Nadu", "Tamil Nadu Generation and Distribution Corporation Limited - Tirunelvel", "TIRUNELVEL"))
    esp.add(ElectricityServiceProvider("Tamil Nadu", "Tamil Nadu Generation and Distribution Corporation Limited - Vellore", "VELLORE"))
    esp.add(ElectricityServiceProvider("Tamil Nadu", "Tamil Nadu Generation and Distribution Corporation Limited - Chennai_South", "CHENNAI_SOUTH"))
    return esp
}

/**
 * Builds a complete SODocument of the requested type with fixed personal and address details.
 * isVerified defaults to true and sets both isSet and isVerified, so passing false gives a
 * document that is neither set nor verified.
 */
fun getDummyDocument(dType: DocumentType, isVerified: Boolean = true): SODocument {
    // A new UserAddress is created on each call, and it is attached to the user info only for
    // types other than PAN_CARD.
    val address = UserAddress().apply {
        this.city = "Mumbai"
        this.street = "12 Sample Lane, Example Nagar"
        this.state = "Maharashtra"
        this.postalCode = "400000"
        this.country = "India"
    }

    // The personal fields are the same for every document type; only the address attachment below
    // depends on dType.
    val userInfo = SODocumentUserInfo().apply {
        this.name = "Test Person"
        this.lastName = "Person"
        this.pictureUrl = "NA"
        this.dob = "01-01-1990"
        this.doi = "01-01-2010"
        this.fileNumber = "fsdjfidsjlifkhjdslhjf"
        this.gender = "Male"
        // PAN_CARD documents get no address, so userInfo.address keeps its SODocumentUserInfo
        // default for that type. Every other type gets the address, including types that have no
        // id branch below.
        if (dType != DocumentType.PAN_CARD) {
            this.address = address
        }
    }

    return SODocument().apply {
        // Sets a type-specific id for the five listed types; any other DocumentType leaves id at
        // whatever value SODocument starts with.
        when (dType) {
            DocumentType.PAN_CARD -> {
                this.id = "AAAPZ0000Z"
            }
            DocumentType.AADHAR_CARD -> {
                this.id = "000000000000"
            }
            DocumentType.PASSPORT -> {
                this.id = "A0000000"
            }
            DocumentType.VOTER_ID -> {
                this.id = "ABC0000000"
            }
            DocumentType.DRIVER_LICENSE -> {
                this.id = "MH0000000000000"
            }
            else -> {
            }
        }
        // type and name come from the enum's key and value, so the document always matches dType
        // even when no id was set.
        this.type = dType.key
        this.name = dType.value
        this.isSet = isVerified
        this.isVerified = isVerified
        // Attaches the user info built above, so PAN documents end up without an address and all
        // other types carry the Mumbai address.
        this.userInfo = userInfo
    }
}
