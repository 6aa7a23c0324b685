/*
 * Shows one client's position on an AMap map view, taken from the InspectTaskSchedule passed in
 * the launching intent. init stores that schedule in ClientLocationVM. onCreate then sets up the
 * map and places a marker built from a small inflated view that shows the client name. The
 * remaining lifecycle methods forward to the MapView, which needs each of these calls to manage
 * its own state.
 */
package com.telvolia.promotor.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.telvolia.mcsappframework.utils.Tools;
import com.telvolia.promotor.R;
import com.telvolia.promotor.databinding.ActivityClientLocationBinding;
import com.telvolia.promotor.model.InspectTaskSchedule;
import com.telvolia.promotor.ui.common.BaseActivity;
import com.telvolia.promotor.vm.ClientLocationVM;

public class ClientLocationActivity extends BaseActivity {

    private ActivityClientLocationBinding binding;
    private ClientLocationVM vm;

    @Override
    protected void setDataBindingContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_client_location);
        vm = new ViewModelProvider(this,
                new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(ClientLocationVM.class);
        binding.setLifecycleOwner(this);
    }

    @Override
    protected void init() {
        vm.setInspectTask_schedule((InspectTaskSchedule) getIntent().getSerializableExtra("InspectTaskSchedule"));
        binding.navigation.txtTitle.setText("场地地图");
        binding.navigation.navBack.setOnClickListener(view -> close());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.map.onCreate(savedInstanceState);
        // binding and vm are used right after super.onCreate, so both must be set during it, and
        // init must already have stored the schedule that the marker reads.
        vm.initMap(binding.map.getMap());

        //marker
        View view = View.inflate(this, R.layout.view_marker, null);
        TextView textView =  view.findViewById(R.id.tv_name);
        textView.setText(vm.getInspectTaskSchedule().getClientName());
        // The view is turned into a bitmap so the client name appears as the marker icon; anchor
        // 0.5, 0.5 centres that icon on the client's latitude and longitude.
        Bitmap bitmap = Tools.convertViewToBitmap(view);
        LatLng latLng = new LatLng(vm.getInspectTaskSchedule().getLatitude(), vm.getInspectTaskSchedule().getLongitude());
        binding.map.getMap().addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                .position(latLng)
                .title(vm.getInspectTaskSchedule().getClientAddr())
                .draggable(true)
                .snippet("")
                .zIndex(1.0f)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .visible(true));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //必须要写
        binding.map.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (binding.map != null) {
            //必须要写
            binding.map.onResume();
        }
    }

    @Override
    protected void onPause() {
        // The map is paused before super.onPause and destroyed before super.onDestroy, the reverse
        // of onResume, where it follows super.
        if (binding.map != null) {
            //必须要写
            binding.map.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (binding.map != null) {
            //必须要写
            binding.map.onDestroy();
        }
        super.onDestroy();
    }

}
