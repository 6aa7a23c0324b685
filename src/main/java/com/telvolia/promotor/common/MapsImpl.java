/*
 * A process-wide helper that configures an AMap view, feeds it device location and renders marker
 * info windows. initMap must run first: it stores the context and LonLatListener and registers
 * this object as the map's location source. The map then calls activate to start a high-accuracy
 * AMapLocationClient and deactivate to tear it down. Each fix from that client goes through
 * onLocationChanged to the caller's listener and, if it succeeded, to the map's blue dot. Map and
 * marker clicks track the one marker whose info window is open, and getInfoWindow reuses a single
 * inflated view for it.
 */
package com.telvolia.promotor.common;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.telvolia.mcsappframework.utils.MessageTools;
import com.telvolia.promotor.R;

public class MapsImpl implements AMap.InfoWindowAdapter, AMapLocationListener, LocationSource
{
    /**
     * Created lazily in getInstance. All state below is shared by every caller, so a second
     * initMap replaces the map, context and listener set by the first.
     */
    private static MapsImpl INSTANCE;

    public static MapsImpl getInstance()
    {
        if (INSTANCE == null)
        {
            synchronized (MapsImpl.class)
            {
                if (INSTANCE == null)
                    INSTANCE = new MapsImpl();
            }
        }
        return INSTANCE;
    }

    private Context context;
    private AMap aMap;//地图对象
    private MyLocationStyle myLocationStyle;//定位蓝点覆盖物的樣式
    private Marker curShowWindowMarker;//当前显示InfoWindow的Marker,用于控制同一时间只显示一个InfoWindow


     private AMapLocationClient mlocationClient; //高德地图定位
     private OnLocationChangedListener mListener; //高德地图定位
     private AMapLocationClientOption mLocationOption; //高德地图定位


    /**
     * The context given here is later used to create the location client and to inflate the info
     * window, so it must be set before the map activates location.
     */
    public void initMap(AMap aMap, Context context, LonLatListener listener)
    {
        this.aMap = aMap;
        this.context = context;
        this.listener = listener;
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(6);//设置定位蓝点的Style
        myLocationStyle.strokeColor(Color.TRANSPARENT);//设置连续定位模式下精度圈边框颜色，分别对应透明色，传0
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);    //设置圆形的填充颜色
        myLocationStyle.interval(1000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。

        this.aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        UiSettings uiSettings = this.aMap.getUiSettings();//获取地图UI设置
        uiSettings.setMyLocationButtonEnabled(true);//设置显示定位按钮 是否显示定位按钮
        // Registering this object makes the map drive the activate and deactivate methods below.
        this.aMap.setLocationSource(this);
        this.aMap.setMyLocationEnabled(true);//设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false


        this.aMap.moveCamera(CameraUpdateFactory.zoomTo(15));  //设置缩放级别

        //点击地图隐藏InfoWindow
        this.aMap.setOnMapClickListener(latLng -> {
            // Clicking empty map closes the open window but keeps the reference, so a later marker
            // click simply hides it again.
            if (null != curShowWindowMarker)
                curShowWindowMarker.hideInfoWindow();
        });

        //点击Marker显示InfoWindow
        this.aMap.setOnMarkerClickListener(marker -> {
            if (null != curShowWindowMarker)
                curShowWindowMarker.hideInfoWindow();
            curShowWindowMarker = marker;
            // Returning false leaves the map's default marker-click handling in place; this
            // listener only records which marker's window is current.
            return false;
        });
    }

    private LonLatListener listener;
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The caller's listener gets every update, failed or not, and may also receive null.
        if (listener != null) {
            listener.onLocationChanged(aMapLocation);
        }
        // This only runs once the map has activated location. Error code 0 moves the blue dot; any
        // other code shows a toast with the code and message instead.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
            } else {
                MessageTools.showLongToast("定位失败," + aMapLocation.getErrorCode() + ": "
                        + aMapLocation.getErrorInfo());
            }
        }
    }


    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        this.mListener = onLocationChangedListener;
        // The client is created only once per activation cycle. A repeated activate just swaps the
        // map's callback and leaves the running client alone.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(context);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation(); // 启动定位
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // Clearing the field lets the next activate build and start a fresh client after this one
        // has been destroyed.
        mlocationClient = null;
    }



    /**
     * Implemented by the screen that calls initMap, so it can see raw location updates.
     */
    public interface LonLatListener {
        void onLocationChanged(AMapLocation aMapLocation);
    }


    @Override
    public View getInfoWindow(Marker marker)
    {
        // One view is inflated on first use and reused for every marker; the click handlers hide
        // the previous window before another marker's window is shown.
        if (infoWindow == null)
            infoWindow = LayoutInflater.from(context).inflate(R.layout.custom_info_window, null);

        render(marker, infoWindow);
        return infoWindow;
    }

    View infoWindow = null;

    /**
     * 自定义InfoWindow样式
     *
     * @param marker
     * @param view
     */
    public void render(Marker marker, View view)
    {
        //如果想修改自定义Infow中内容，请通过view找到它并修改
        view.findViewById(R.id.title).setVisibility(View.VISIBLE);
        // Because the view is reused, each field is first reset to VISIBLE; otherwise a field
        // hidden for an earlier marker with no title would stay hidden. An empty title or snippet
        // hides its field.
        if (marker.getTitle().length() > 0)
            ((TextView) view.findViewById(R.id.title)).setText(marker.getTitle());
        else
            view.findViewById(R.id.title).setVisibility(View.GONE);

        view.findViewById(R.id.snippet).setVisibility(View.VISIBLE);
        if (marker.getSnippet().length() > 0)
            ((TextView) view.findViewById(R.id.snippet)).setText(marker.getSnippet());
        else
            view.findViewById(R.id.snippet).setVisibility(View.GONE);
    }

    /**
     * getInfoWindow always returns a view, so the whole window is drawn from it and no separate
     * contents view is supplied.
     */
    @Override
    public View getInfoContents(Marker marker)
    {
        return null;
    }
}
