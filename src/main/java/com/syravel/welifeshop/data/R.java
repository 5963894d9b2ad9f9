package com.syravel.welifeshop.data;

public final class R {

    private R() {}

    public static final class drawable {
        private drawable() {}

        public static final int ic_launcher = 2131099964;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131492899;
    }

    public static final class style {
        private style() {}

        public static final int AppBaseTheme = 2131558404;
        public static final int AppTheme = 2131558405;
    }
}
