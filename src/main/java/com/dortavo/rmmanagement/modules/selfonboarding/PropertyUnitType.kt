/*
 * A fixed list of property unit kinds, each with a display label.
 */
package com.dortavo.rmmanagement.modules.selfonboarding

enum class PropertyUnitType(var value: String){
    Flat("Flat"),
    HOUSE("House"),
    PLOT("Plot"),
    ROW_HOUSE("Row House"),
    SHOP("Shop"),
    VILLA("Villa")
}
