/*
 * Data carrier that the area subscribers fill and pass to setChannelInfo.
 */
package com.syravel.welifeshop.presentation.channel;

import java.util.ArrayList;
import java.util.List;

public class ChannelBuildingInfo {
    /**
     * A plain record of strings copied one to one from an area entity.
     */
    public static class City {
        public String mId;
        public String mCode;
        public String mName;
        public String mPid;
        public String mLongCode;
        public String mLevel;
        public String mSort;
    }

    /**
     * Created empty in the constructor, so callers can add to it without a null check.
     */
    public List<City> mCities;

    public ChannelBuildingInfo() {
        this.mCities = new ArrayList<City>();
    }
}
