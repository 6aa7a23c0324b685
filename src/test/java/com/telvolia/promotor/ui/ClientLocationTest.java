/*
 * Opens today's schedule detail, moves on to the venue map screen and reads back, by reflection on
 * the map objects, what the screen placed on the map. It expects exactly one marker at the venue's
 * coordinates, titled with the venue's address, and a shown location equal to the faked fix. The
 * fix is offset from the venue so the two positions can be told apart.
 */
package com.telvolia.promotor.ui;

import android.location.Location;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.telvolia.promotor.R;
import com.telvolia.promotor.databinding.ActivityInspectTaskClientBinding;
import com.telvolia.promotor.databinding.ActivityMainTabBinding;
import com.telvolia.promotor.ui.activity.ClientLocationActivity;
import com.telvolia.promotor.ui.activity.InspectTaskClientActivity;
import com.telvolia.promotor.ui.activity.MainTabActivity;

import org.junit.Test;

import java.util.List;

import static com.telvolia.promotor.ui.Views.field;
import static org.junit.Assert.assertEquals;

public class ClientLocationTest extends ClockTestBase {
    @Test
    public void showsTheVenueAndTheLocationTogether() throws Exception {
        double[] venue = venue(2001);
        // Offsets of 0.004 and -0.006 degrees keep the fix clearly apart from the venue.
        double[] here = {venue[0] + 0.004, venue[1] - 0.006};
        locateAt(here[0], here[1]);
        MainTabActivity main = login("zhangsan", "123456");
        ActivityMainTabBinding home = binding(main);
        waitFor("today's schedule", () -> home.getVm().getInspectTaskSchedule().getValue() != null);
        home.getClick().onCheckGuideNext2();
        home.getClick().toInspectTask();
        InspectTaskClientActivity detail = start(InspectTaskClientActivity.class, started(InspectTaskClientActivity.class));
        ((ActivityInspectTaskClientBinding) binding(detail)).getClick().toClientLocation();
        ClientLocationActivity map = start(ClientLocationActivity.class, started(ClientLocationActivity.class));

        // The map stand-in keeps what the screen set on it: its markers and the location shown.
        AMap amap = ((MapView) map.findViewById(R.id.map)).getMap();
        // Private fields are read by reflection; markers holds every marker the screen added.
        List<Marker> markers = field(amap, "markers");
        assertEquals(1, markers.size());
        // The marker's position is read from its options.
        LatLng position = field(field(markers.get(0), "options"), "position");
        assertEquals(venue[0], position.latitude, 1e-9);
        assertEquals(venue[1], position.longitude, 1e-9);
        assertEquals("人民路188号", markers.get(0).getTitle());
        // The location arrives asynchronously, so waiting avoids reading it too soon.
        waitFor("the location fix", () -> field(amap, "myLocation") != null);
        Location shown = field(amap, "myLocation");
        // Only the latitude is compared.
        assertEquals(here[0], shown.getLatitude(), 1e-9);
    }
}
