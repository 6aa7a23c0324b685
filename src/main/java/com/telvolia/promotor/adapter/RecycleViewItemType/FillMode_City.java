/*
 * Renders a city question (fill mode 11): a numbered label and a text cell showing the stored
 * answer. Clicking the cell opens a city picker, and the picked city is written to that row's
 * item. When a row binds with an empty answer, the delegate binds LocationService. The first
 * location result fills the first such row with province, city and district, and the service is
 * then unbound. After that result, this delegate instance starts no further lookups.
 */
package com.telvolia.promotor.adapter.RecycleViewItemType;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ItemViewDelegate;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.promotor.R;
import com.telvolia.promotor.component.CityChoicePopView;
import com.telvolia.promotor.model.InspectTemplate_Item;
import com.telvolia.promotor.service.LocationService;

import java.util.List;

/**
 * 陈列检查提交信息 检查项类型：类型11 所在城市
 */
public class FillMode_City implements ItemViewDelegate<InspectTemplate_Item>, View.OnClickListener {

    /**
     * One delegate serves every city row. textView and position hold the row bound last; onClick
     * writes to the clicked row and the location callback to the row that started the lookup.
     */
    private Context context;
    private TextView textView;
    private List<InspectTemplate_Item> items;
    private LocationService locationService;
    /**
     * Stays true until a location result has been stored; after that, bindLocationServices returns
     * immediately.
     */
    private boolean isFirst = true;
    private Intent intent;
    private int position;//最近一次绑定的条目位置
    /**
     * Captured once, from the first row bound with an empty answer, and never reset.
     */
    private TextView locationTextView;//发起定位的条目
    private int locationPosition;

    public FillMode_City(Context context, List<InspectTemplate_Item> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.fill_mode_city;
    }

    @Override
    public boolean isForViewType(InspectTemplate_Item item, int position) {
        return item.getItem().getFillMode() == 11;
    }

    @Override
    public void convert(final ViewHolder holder, final InspectTemplate_Item item, int position) {
        this.position = position;
        textView = holder.getView(R.id.tv_template_city);
        // The row position is kept on the view under this id so onClick and the location callback
        // can tell which row the view shows now.
        textView.setTag(R.id.tv_template_city, position);
        holder.setText(R.id.tv_question, Html.fromHtml(new StringBuilder().append(String.valueOf(position + 1)).append(". ")
                .append(item.getItem().getName())
                .append(!TextUtils.isEmpty(item.getItem().getUnit()) ? "(" + item.getItem().getUnit() + ")" : "")
                .append(item.getIsMustFill() == 1 ? " <font  color=\"#FF0000\">*</font>" : "")
                .append(!TextUtils.isEmpty(item.getItem().getSubTitle()) ? "<br/> <font color=\"#8D8D8D\" ><small>" + item.getItem().getSubTitle() + "</small></font>" : "")
                .toString()));
        // An empty answer starts a location lookup to prefill it. A saved answer is shown instead.
        if(TextUtils.isEmpty(item.getFillName())){
            bindLocationServices();
        }else{
            textView.setText(item.getFillName());
        }




        textView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_template_city:
                // The picked city is stored as both FillName and FillValue of the clicked row.
                final TextView clickedView = (TextView) view;
                // The tag set in convert is read at click time, since the position field holds
                // only the last bind.
                final int clickedPosition = (Integer) view.getTag(R.id.tv_template_city);
                // The popup is anchored at textView, the last bound cell, rather than at the
                // clicked view.
                new CityChoicePopView(context, 0, new CityChoicePopView.SelectedListener() {
                    @Override
                    public void setValue(String data, int type) {
                        clickedView.setText(data);
                        items.get(clickedPosition).setFillName(data.toString());
                        items.get(clickedPosition).setFillValue(data.toString());
                    }

                }).showAtLocation(textView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 1);
                break;
        }
    }

    private ServiceConnection conn = new ServiceConnection() {


        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            // The binder is cast to LocationService.LocalBinder, so the bound service must return
            // that type.
            locationService = ((LocationService.LocalBinder) service).getService();
            if (null != locationService) {
                locationService.getLocation(new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation aMapLocation) {
                        if (isFirst) {
                            // The text is set only if the captured view still carries
                            // locationPosition as its tag, so a view recycled to another row is
                            // left alone. The item at locationPosition is updated in every case.
                            if (Integer.valueOf(locationPosition).equals(locationTextView.getTag(R.id.tv_template_city))) {
                                locationTextView.setText(aMapLocation.getProvince() + " " + aMapLocation.getCity() + " " + aMapLocation.getDistrict());
                            }
                            // The stored answer is province, city and district separated by single
                            // spaces.
                            items.get(locationPosition).setFillName(aMapLocation.getProvince() + " " + aMapLocation.getCity() + " " + aMapLocation.getDistrict());
                            items.get(locationPosition).setFillValue(aMapLocation.getProvince() + " " + aMapLocation.getCity() + " " + aMapLocation.getDistrict());
                            isFirst = false;
                            // This closes the connection opened in bindLocationServices, and
                            // isFirst being false keeps later callbacks from writing again.
                            if (locationService != null) {
                                context.unbindService(conn);
                                locationService = null;
                            }
                        }
                    }
                });
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            locationService = null;
        }
    };

    private void bindLocationServices() {
        if (!isFirst) {
            return;
        }
        // Only the first row to request a lookup is targeted; calls made before a result arrives
        // bind again but keep the same target row.
        if (locationTextView == null) {
            locationTextView = textView;
            locationPosition = position;
        }
        intent = new Intent(context, LocationService.class);
        // BIND_AUTO_CREATE starts the service if it is not running, and the lookup continues in
        // onServiceConnected.
        context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

}
