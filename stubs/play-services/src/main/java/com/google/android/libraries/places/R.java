/*
 * Stand-in for the Places SDK's resource class com.google.android.libraries.places.R: the one
 * colour that the app takes from it, defined in the app's own resources.
 */
package com.google.android.libraries.places;

public final class R {

    private R() {
    }

    public static final class color {
        public static final int quantum_purple200 = com.dortavo.rmmanagement.R.color.quantum_purple200;

        private color() {
        }
    }
}
