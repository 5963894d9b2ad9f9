// Stand-in for the Baidu geo-search SDK's ReverseGeoCodeResult (the stand-in GeoCoder does no reverse look-ups).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
}
