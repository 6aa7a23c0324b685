/*
 * Wraps AMap reverse geocoding: GeoSearch turns a latitude and longitude into a formatted address
 * and reports it asynchronously through DecodeAddressListener, together with the search's result
 * code.
 */
package com.telvolia.promotor.common;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

public class GeoUtils
{


    /**
     * Called once per reverse-geocode result. The address is empty whenever errorCode is not 1000,
     * so callers should check the code rather than the string.
     */
    public interface DecodeAddressListener {
        void onRegeocodeAddress(String address,int errorCode);
    }

    /**
     * 使用高德地图逆地理编码获取地址
     * @param context
     * @param lat
     * @param lon
     * @param listener
     */
    public static void GeoSearch(Context context, double lat, double lon, final DecodeAddressListener listener) {
       GeocodeSearch geocodeSearch = new GeocodeSearch(context);
       // The point is built latitude first. The query then searches within 500 metres of it, in
       // AMap's own coordinate system.
       LatLonPoint latLonPoint = new LatLonPoint(lat,lon);
        //设置范围和坐标系
       RegeocodeQuery query = new RegeocodeQuery(latLonPoint,500.0f, GeocodeSearch.AMAP);
        //执行异步
        geocodeSearch.getFromLocationAsyn(query);
        //异步回调结果
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener(){
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int errorCode) {
                //errorCode为1000表示没有异常 其他为异常
                if (errorCode == 1000) {
                    //获取地址
                    String address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                    listener.onRegeocodeAddress(address,errorCode);
                } else {
                    // A failure passes an empty address with the original code, so the listener is
                    // called in both branches for each result delivered.
                    listener.onRegeocodeAddress("",errorCode);
                }
            }

            // Forward geocoding results are ignored, because only a reverse query is issued here.
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
            }
        });
    }

}
