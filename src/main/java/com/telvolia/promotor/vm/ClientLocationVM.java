/*
 * Drives a map screen that shows the user's current location next to a client's scheduled
 * location. initMap raises the shared loading flag, keeps the map and hands it to MapsImpl with
 * this object as the location listener. The first location callback clears the flag and moves the
 * camera so that both points are visible; every later callback is ignored.
 */
package com.telvolia.promotor.vm;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.telvolia.promotor.common.MapsImpl;
import com.telvolia.promotor.model.InspectTaskSchedule;

public class ClientLocationVM extends MyAndroidViewModel implements MapsImpl.LonLatListener {
    private InspectTaskSchedule inspectTaskSchedule;
    private AMap aMap;
    /**
     * The application context is stored, so this object does not keep a reference to an activity.
     */
    private Context context;
    /**
     * Set to false after the first callback, so the camera is framed only once.
     */
    private boolean isFirst = true;

    public ClientLocationVM(@NonNull Application application) {
        super(application);
        this.context = application.getApplicationContext();
    }

    public void setInspectTask_schedule(InspectTaskSchedule inspectTask_schedule) {
        this.inspectTaskSchedule = inspectTask_schedule;
    }

    public InspectTaskSchedule getInspectTaskSchedule() {
        return inspectTaskSchedule;
    }

    public void initMap(final AMap aMap) {
        // The loading flag stays true until the first location callback clears it.
        getShowDialog().setValue(true);
        this.aMap = aMap;
        MapsImpl.getInstance().initMap(aMap, context, this);
    }

    /**
     * 定位回调：首次定位时调整地图视野，同时显示当前位置与客户位置
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        if (isFirst) {
            getShowDialog().setValue(false);
            // If the map or location is null, the camera is not moved, but isFirst is still
            // cleared below, so no later callback frames the map.
            if (aMap != null && location != null) {
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(new LatLng(location.getLatitude(), location.getLongitude()));
                // Expects setInspectTask_schedule to have been called with a schedule before the
                // first non-null location arrives.
                builder.include(new LatLng(inspectTaskSchedule.getLatitude(), inspectTaskSchedule.getLongitude()));
                LatLngBounds bounds = builder.build();
                // This bounds move replaces the centering done just above. The 240 is padding in
                // pixels around the box that holds both points.
                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 240));
            }
            isFirst = false;
        }
    }

}
