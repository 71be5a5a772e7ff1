// Stand-in for the R class of the Tuya SDK's component module (com.tuya.iotapp.componet), to which
// com.tuya.sdk.components.R points. In a Gradle build its app_name is merged into the app's own.
package com.tuya.iotapp.componet;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = com.synelin.R.string.app_name;

        private string() {
        }
    }
}
