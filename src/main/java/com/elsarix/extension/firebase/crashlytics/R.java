package com.elsarix.extension.firebase.crashlytics;

public final class R {
    private R() {}
    public static final class string {
        private string() {}
        public static final int com_crashlytics_android_build_id = 2131623998;
        public static final int crashlytics_extensionid = 2131624047;
    }
}
