package com.syravel.welifeshop.domainnew;

 public final class R {

public static final class string{

    public static final int app_name=0x7f0c0023;

}

	public static final class drawable{

    	public static final int ic_launcher=0x7f06013c;
    }

	public static final class style {
        public static final int AppBaseTheme = 0x7f0d0004;

        public static final int AppTheme = 0x7f0d0005;

    }
	


private R(){}

}
