package com.syravel.welifeshop.datanew;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int ic_launcher = 2131099964;

        private drawable() {
        }
    }

    public static final class style {
        public static final int AppBaseTheme = 2131558404;
        public static final int AppTheme = 2131558405;

        private style() {
        }
    }

    public static final class string {
        public static final int app_name = 2131492899;

        private string() {
        }
    }
}
