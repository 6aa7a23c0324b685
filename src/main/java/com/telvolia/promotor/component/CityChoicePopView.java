/*
 * Bottom popup with three linked wheels for province, city and area, read from the officialCityDao
 * rows, where each row points to its parent through SuperID. Provinces are the children of ID 1.
 * Choosing a province loads its cities into the city wheel, and choosing a city loads its areas.
 * While a wheel is dragged, change events are ignored, and the reload runs once when scrolling
 * ends. When an area ID is given, its city and province are looked up first so updateCities can
 * preselect all three, and OK reports the joined names with the deepest chosen ID.
 */
package com.telvolia.promotor.component;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.telvolia.mcsappframework.utils.ScreenUtil;
import com.telvolia.mcsappframework.wheel.OnWheelChangedListener;
import com.telvolia.mcsappframework.wheel.OnWheelScrollListener;
import com.telvolia.mcsappframework.wheel.WheelView;
import com.telvolia.mcsappframework.wheel.adapters.ArrayWheelAdapter;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.OfficialCity;
import com.telvolia.promotor.room.AppDatabase;

import java.util.ArrayList;

public class CityChoicePopView extends PopupWindow implements View.OnClickListener {
    WheelView wv_province, wv_city, wv_area;
    private Boolean scrolling = false;
    private Context mcontext;
    private SelectedListener mListener;

    private ArrayList<OfficialCity> provincelist, citylist, arealist;
    private int curarea;
    private int curprovince;
    private int curcity;

    public CityChoicePopView(Context context, int curarea, SelectedListener listener) {
        mcontext = context;
        mListener = listener;
        this.curarea = curarea;
        // A curarea above 0 walks up two parent links, area to city and city to province, to fill
        // curcity and curprovince before the wheels are built.
        if (curarea > 0) {
            OfficialCity area = AppDatabase.getInstance().officialCityDao().find(curarea);
            OfficialCity city = AppDatabase.getInstance().officialCityDao().find(area.getSuperID());
            curprovince = city.getSuperID();
            curcity = city.getID();
        }

        // Must follow the lookup above, since updateCities reads curprovince, curcity and curarea.
        initViews(context);
        setWidth(ScreenUtil.getScreenWidth());
        setHeight(ScreenUtil.dip2px(240));
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setAnimationStyle(R.style.AnimBottom);
    }


    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_citychoice_popview, null);
        setContentView(view);

        view.findViewById(R.id.bt_ok).setOnClickListener(this);
        wv_province = view.findViewById(R.id.wv_province);
        wv_city = view.findViewById(R.id.wv_city);
        wv_area = view.findViewById(R.id.wv_area);
        wv_province.setVisibleItems(5);
        // All three wheels wrap; the province wheel stops wrapping below when there is exactly one
        // province.
        wv_province.setCyclic(true);
        wv_city.setVisibleItems(5);
        wv_city.setCyclic(true);
        wv_area.setVisibleItems(5);
        wv_area.setCyclic(true);


        // Provinces are the rows whose SuperID is 1.
        provincelist = (ArrayList<OfficialCity>) AppDatabase.getInstance().officialCityDao().findBySuperID(1);
        if (provincelist.size() == 1) wv_province.setCyclic(false);
        // Only the province and city wheels get listeners, since a change on the area wheel
        // reloads nothing.
        wv_province.addChangingListener(changelistener);
        wv_city.addChangingListener(changelistener);
        wv_province.addScrollingListener(scrolllistener);
        wv_city.addScrollingListener(scrolllistener);
        updateCities(wv_province, provincelist);
        // With a single province its cities are loaded here directly; areas are filled only by the
        // listeners when the city wheel changes.
        if (provincelist.size() == 1) {
            citylist = (ArrayList<OfficialCity>) AppDatabase.getInstance().officialCityDao().findBySuperID(provincelist.get(0).getID());
            updateCities(wv_city, citylist);
        }
    }

    private OnWheelChangedListener changelistener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // Skipped during a drag so the database is not queried for each passing row;
            // onScrollingFinished reloads from the final item.
            if (scrolling) {
                return;
            }
            switch (wheel.getId()) {
                case R.id.wv_province:
                    int provinceindex = newValue;
                    // newValue is the province index, and that province's child rows become the
                    // city wheel's entries and selection.
                    citylist = (ArrayList<OfficialCity>) AppDatabase.getInstance().officialCityDao().findBySuperID(provincelist.get(provinceindex).getID());
                    updateCities(wv_city, citylist);
                    break;
                case R.id.wv_city:
                    int cityindex = newValue;
                    // The same for a city: its child rows become the area wheel's entries.
                    arealist = (ArrayList<OfficialCity>) AppDatabase.getInstance().officialCityDao().findBySuperID(citylist.get(cityindex).getID());
                    updateCities(wv_area, arealist);
                    break;
                default:
                    break;
            }
        }
    };

    private OnWheelScrollListener scrolllistener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
            scrolling = true;
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // Cleared before the reload so later change events are handled again.
            scrolling = false;
            switch (wheel.getId()) {
                case R.id.wv_province:
                    // Reads the current item rather than an event value, because the changes made
                    // during the drag were skipped.
                    int provinceindex = wv_province.getCurrentItem();
                    citylist = (ArrayList<OfficialCity>) AppDatabase.getInstance().officialCityDao().findBySuperID(provincelist.get(provinceindex).getID());
                    updateCities(wv_city, citylist);
                    break;
                case R.id.wv_city:
                    int cityindex = wv_city.getCurrentItem();
                    arealist = (ArrayList<OfficialCity>) AppDatabase.getInstance().officialCityDao().findBySuperID(citylist.get(cityindex).getID());
                    updateCities(wv_area, arealist);
                    break;
                default:
                    break;
            }
        }
    };

    private void updateCities(WheelView wheel, ArrayList<OfficialCity> datas) {
        // Each call installs a new adapter that shows the Name of each row.
        ArrayWheelAdapter adapter = new ArrayWheelAdapter<OfficialCity>(mcontext, datas, "Name");
        adapter.setTextSize(16);
        wheel.setViewAdapter(adapter);
        // The default is the middle row: 7 rows give 3, and an empty list gives 0.
        int index = datas.size() / 2;
        int id = 0;
        // With curarea set, the ID to preselect depends on which wheel this is; otherwise id stays
        // 0, and only a row with ID 0 would move the selection.
        if (curarea != 0) {
            switch (wheel.getId()) {
                case R.id.wv_province:
                    id = curprovince;
                    break;
                case R.id.wv_city:
                    id = curcity;
                    break;
                case R.id.wv_area:
                    id = curarea;
                    break;
            }
        }
        // The first row with a matching ID wins: city IDs 10, 11 and 12 with curcity 12 select
        // index 2.
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getID() == id) {
                index = i;
                break;
            }
        }
        wheel.setCurrentItem(datas.size() == 1 ? 0 : index);
    }


    @Override
    public void onClick(View view) {
        // Every click closes the popup; only OK reports a value.
        dismiss();
        if (view.getId() == R.id.bt_ok) {
            // No area list exists until the city wheel has changed, so OK then reports nothing.
            if (arealist == null) return;
            // The name starts as province and city joined by a space, and the city's ID is the
            // default result.
            String name = provincelist.get(wv_province.getCurrentItem()).getName()
                    + " " + citylist.get(wv_city.getCurrentItem()).getName();
            int id = citylist.get(wv_city.getCurrentItem()).getID();
            // When the city has areas, the area's name is appended and its ID replaces the city's,
            // giving "P C A" with the area's ID.
            if (arealist != null && arealist.size() > 0) {
                name += " " + arealist.get(wv_area.getCurrentItem()).getName();
                id = arealist.get(wv_area.getCurrentItem()).getID();
            }
            mListener.setValue(name, id);
        }
    }


    /**
     * Receives the space-joined name and the ID of the deepest selected level.
     */
    public interface SelectedListener {
        void setValue(String name, int id);
    }

}
