/*
 * Tests the execution-info form and the result history against the backend's data for schedules
 * 9001 and 9004. openClient logs in, picks a schedule from the main screen's view model and starts
 * its detail screen, keeping it in the client field. openForm opens the form from that screen and
 * keeps the request intent, so a test can later hand the form's result back. row, touch and
 * takePhoto drive the form's list, wheel pickers and camera. call turns a backend callback into a
 * blocking wait, which results uses to read what the backend stored, and downloads let the photos
 * be compared byte for byte.
 */
package com.telvolia.promotor.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.activity.TakePhotoActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telvolia.mcsappframework.wheel.WheelView;
import com.telvolia.promotor.AppTestBase;
import com.telvolia.promotor.MCApplication;
import com.telvolia.promotor.R;
import com.telvolia.promotor.http.IWebServiceCallback;
import com.telvolia.promotor.model.InspectResult;
import com.telvolia.promotor.model.InspectResult_Detail;
import com.telvolia.promotor.model.InspectTaskSchedule;
import com.telvolia.promotor.repository.api.PBMServiceApi;
import com.telvolia.promotor.service.LocationService;
import com.telvolia.promotor.ui.activity.InspectResultHistoryActivity;
import com.telvolia.promotor.ui.activity.InspectResultSubmitActivity;
import com.telvolia.promotor.ui.activity.InspectTaskClientActivity;
import com.telvolia.promotor.ui.activity.MainTabActivity;
import com.telvolia.promotor.vm.InspectResultSubmitVM;
import com.telvolia.promotor.vm.InspectTaskClientVM;
import com.telvolia.promotor.vm.MainVM;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The execution-info form (template 301 of the stand-in's data holds every fill mode) and the result history. */
public class InspectResultTest extends AppTestBase {
    /**
     * Set by openClient; the tests use it after openForm to hand results back and to open the
     * history.
     */
    private InspectTaskClientActivity client;
    /**
     * The request that opened the form, kept so that receiveResult can match the form's result to
     * it.
     */
    private Intent formIntent;

    @After
    public void clearLocation() {
        // Clears the province, city and district properties as well as the coordinates after each
        // test, so a fix set by one test does not leak into the next.
        for (String key : new String[]{"latitude", "longitude", "province", "city", "district"})
            System.clearProperty("amap.location." + key);
    }

    @Test
    public void fillsEveryModeSubmitsAndUploadsThePhotos() throws Exception {
        // The device's location fix, which prefills the city row through the app's LocationService.
        System.setProperty("amap.location.latitude", "30.25");
        System.setProperty("amap.location.longitude", "120.15");
        System.setProperty("amap.location.province", "浙江省");
        System.setProperty("amap.location.city", "杭州市");
        System.setProperty("amap.location.district", "西湖区");
        // Any bindService call for LocationService receives the binder of a service that
        // Robolectric has created and started, so the form's city row gets a real connection.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LocationService.class),
                Robolectric.setupService(LocationService.class).onBind(null));
        InspectResultSubmitActivity form = openForm(9001);

        ((EditText) row(form, 0).findViewById(R.id.et_answer)).setText("120");
        ((EditText) row(form, 1).findViewById(R.id.et_answer)).setText("3.5");
        ((EditText) row(form, 2).findViewById(R.id.et_answer)).setText("13800001234");
        ((RadioGroup) row(form, 3).findViewById(R.id.rg_answer)).getChildAt(1).performClick();
        ViewGroup gifts = row(form, 4).findViewById(R.id.ll_answer);
        // The first and third options are picked; they are stored as "A" and "C", which are
        // compared as a set below because their order is not fixed.
        gifts.getChildAt(0).performClick();
        gifts.getChildAt(2).performClick();
        ((Switch) row(form, 5).findViewById(R.id.sw_answer)).setChecked(true);
        row(form, 6).findViewById(R.id.ll_answer).performClick();
        PopupWindow weather = shadowOf(app).getLatestPopupWindow();
        // The wheel opens on the middle option; a tap one row below the middle picks the next one.
        touch(weather.getContentView().findViewById(R.id.wv_choice), 1, 1);
        weather.getContentView().findViewById(R.id.bt_ok).performClick();
        row(form, 7).findViewById(R.id.ll_answer).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 5 is June and the stored value is 2030-06-15.
        date.updateDate(2030, 5, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both photos go to the same row 8, so the stored value joins the two GUIDs with "|" in
        // the order they were taken.
        String photo1 = takePhoto(form, 8), photo2 = takePhoto(form, 8);
        TextView city = row(form, 9).findViewById(R.id.tv_template_city);
        // The located place arrives asynchronously, so the picker is opened only after the row
        // shows it.
        waitFor("the located city", () -> city.getText().toString().equals("浙江省 杭州市 西湖区"));
        city.performClick();
        View cities = shadowOf(app).getLatestPopupWindow().getContentView();
        // Dragged up by one row, the provinces turn from the middle one to 广东省; its cities and districts follow.
        touch(cities.findViewById(R.id.wv_province), 0, -1);
        ((WheelView) cities.findViewById(R.id.wv_city)).setCurrentItem(1);
        ((WheelView) cities.findViewById(R.id.wv_area)).setCurrentItem(2);
        cities.findViewById(R.id.bt_ok).performClick();
        row(form, 10).findViewById(R.id.ll_answer).performClick();
        Dialog products = ShadowDialog.getLatestDialog();
        ViewGroup productList = products.findViewById(R.id.ll_products);
        // Only CheckBox children whose text is one of the two names are clicked; the other
        // children of the list are skipped.
        for (int i = 0; i < productList.getChildCount(); i++) {
            View v = productList.getChildAt(i);
            if (v instanceof CheckBox && Arrays.asList("绿茶", "薯片").contains(((CheckBox) v).getText().toString()))
                v.performClick();
        }
        products.findViewById(R.id.bt_save).performClick();
        // Right after saving, the row joins the names with newlines in the order shown, not in
        // click order.
        assertEquals("薯片\n绿茶\n", ((TextView) row(form, 10).findViewById(R.id.tv_answer)).getText().toString());
        // Bound again, the row shows the saved names; reopened, the picker shows that selection checked.
        ((RecyclerView) form.findViewById(R.id.rv_list)).getAdapter().notifyItemChanged(10);
        waitFor("row 10 bound again", () -> "薯片|绿茶|".equals(((TextView) row(form, 10).findViewById(R.id.tv_answer)).getText().toString()));
        row(form, 10).findViewById(R.id.ll_answer).performClick();
        ViewGroup reopened = ShadowDialog.getLatestDialog().findViewById(R.id.ll_products);
        List<String> checked = new ArrayList<>();
        for (int i = 0; i < reopened.getChildCount(); i++)
            if (reopened.getChildAt(i) instanceof CheckBox && ((CheckBox) reopened.getChildAt(i)).isChecked())
                checked.add(((CheckBox) reopened.getChildAt(i)).getText().toString());
        assertEquals(Arrays.asList("薯片", "绿茶"), checked);
        // Cancel closes the reopened picker without changing the selection.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_cancel).performClick();

        // Saved first while the device is offline, then again once it is back online.
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        // The current network info is kept so it can be restored once the offline save has been
        // checked.
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network, the app's save sees the device as offline and shows the network
        // message instead of submitting.
        shadowOf(network).setActiveNetworkInfo(null);
        click(form, R.id.bt_Save);
        waitFor("the offline message", () -> "当前网络不可用，请检查网络情况".equals(latestToast()));
        shadowOf(network).setActiveNetworkInfo(online);
        click(form, R.id.bt_Save);
        waitFor("the form to close", form::isFinishing);
        assertEquals("填写成功", latestToast());
        // The form finishes with result code 5, and the test passes that same code to the detail
        // screen.
        assertEquals(5, shadowOf(form).getResultCode());
        Intent back = shadowOf(form).getResultIntent();
        InspectResult returned = (InspectResult) back.getSerializableExtra("InspectResult");
        assertTrue(returned.getID() > 0);
        // The schedule detail shows the result handed back.
        shadowOf(client).receiveResult(formIntent, 5, back);
        // The detail screen's result list shows 12 entries, the same as the stored result's item
        // count checked below.
        assertEquals(12, ((RecyclerView) client.findViewById(R.id.rv_result)).getAdapter().getItemCount());

        InspectResult stored = null;
        // The stored copy is found by the ID the form returned, among the results fetched from the
        // backend.
        for (InspectResult r : results(9001))
            if (r.getID() == returned.getID()) stored = r;
        Map<Integer, String> values = new HashMap<>();
        for (InspectResult_Detail d : stored.getItems())
            values.put(d.getInspectItem(), d.getFillValue());
        assertEquals(12, stored.getItems().size());
        assertEquals("120", values.get(3101));
        assertEquals("3.5", values.get(3102));
        assertEquals("13800001234", values.get(3103));
        assertEquals("2", values.get(3104));
        // String.split takes a regex, so the pipe is escaped.
        assertEquals(new HashSet<>(Arrays.asList("A", "C")), new HashSet<>(Arrays.asList(values.get(3105).split("\\|"))));
        assertEquals("Y", values.get(3106));
        assertEquals("雨", values.get(3107));
        assertEquals("2030-06-15", values.get(3108));
        assertEquals(photo1 + "|" + photo2, values.get(3109));
        assertEquals("广东省 深圳市 南山区", values.get(3110));
        // The product row stores a pipe-terminated list of values, not the names shown in the row.
        assertEquals("4|2|", values.get(3111));
        // Both photos reached the stand-in, byte for byte.
        assertEquals(2, stored.getAtts().size());
        for (String guid : new String[]{photo1, photo2})
            assertArrayEquals(Files.readAllBytes(new File(photoPaths.get(guid)).toPath()), download(MCApplication.DownLoadUrl + guid));
    }

    @Test
    public void refusesAnEmptyMustFillItemAndValuesOutOfBounds() {
        // Checks, field by field, that values out of bounds are refused and that a save with a
        // must-fill item left empty stores nothing.
        InspectResultSubmitActivity form = openForm(9001);
        InspectResultSubmitVM vm = vm(form, InspectResultSubmitVM.class);
        EditText quantity = row(form, 0).findViewById(R.id.et_answer);
        quantity.setText("600");
        // The bound check runs as the text changes and puts its message on the field as an error.
        assertEquals("最大值为：500", quantity.getError().toString());
        EditText price = row(form, 1).findViewById(R.id.et_answer);
        price.setText("0.1");
        assertEquals("最小值为：0.5", price.getError().toString());
        EditText phone = row(form, 2).findViewById(R.id.et_answer);
        phone.setText("12345");
        assertEquals("最大值为：确保文本格式为：^1[0-9]{10}$", phone.getError().toString());
        // None of the three refused values reached the template's fill values; each is still "".
        for (int i = 0; i < 3; i++)
            assertEquals("", vm.getInspectTemplate().getValue().getItems().get(i).getFillValue());
        ((RadioGroup) row(form, 3).findViewById(R.id.rg_answer)).getChildAt(0).performClick();
        // The count taken before saving shows below that no result was added by the refused saves.
        int before = results(9001).size();

        click(form, R.id.bt_Save);
        assertEquals("请填写必填项！", latestToast());
        // A valid quantity still leaves the photos, which must be filled, empty.
        ((EditText) row(form, 0).findViewById(R.id.et_answer)).setText("120");
        // With a valid quantity the photo row is still empty, so the save is refused again.
        click(form, R.id.bt_Save);
        assertEquals("请填写必填项！", latestToast());
        assertFalse(form.isFinishing());
        // No submit ID means the view model never submitted.
        assertNull(vm.getSubmitID().getValue());
        assertEquals(before, results(9001).size());
    }

    @Test
    public void historyShowsTheStoredResultsWithTheirPhotos() throws Exception {
        // A result with a photo saved for today's second schedule (9004) through its form: the must-fill items only.
        // (The form's city row binds the app's LocationService.)
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LocationService.class),
                Robolectric.setupService(LocationService.class).onBind(null));
        // Schedule 9004 is today's second schedule, found in the main screen's list rather than as
        // the headline.
        InspectResultSubmitActivity form = openForm(9004);
        ((EditText) row(form, 0).findViewById(R.id.et_answer)).setText("120");
        ((RadioGroup) row(form, 3).findViewById(R.id.rg_answer)).getChildAt(0).performClick();
        String photo = takePhoto(form, 8);
        click(form, R.id.bt_Save);
        waitFor("the form to close", form::isFinishing);
        // The new result's ID is read from the form's result intent, so its row can be picked out
        // of the history.
        int id = ((InspectResult) shadowOf(form).getResultIntent().getSerializableExtra("InspectResult")).getID();

        click(client, R.id.tv_inspectResultHistory);
        InspectResultHistoryActivity history = next(client, InspectResultHistoryActivity.class);
        ListView list = history.findViewById(R.id.lv_List);
        waitFor("the stored results", () -> list.getChildCount() > 0);
        // The history lists exactly the results the backend holds for 9004.
        assertEquals(results(9004).size(), list.getAdapter().getCount());
        View mine = null;
        for (int i = 0; i < list.getChildCount(); i++)
            if (((InspectResult) list.getAdapter().getItem(i)).getID() == id) mine = list.getChildAt(i);
        assertEquals("填写人：张三", ((TextView) mine.findViewById(R.id.tv_Name)).getText().toString());
        RecyclerView items = mine.findViewById(R.id.rv_result);
        // The photo item (the ninth) is scrolled into view.
        items.scrollToPosition(8);
        waitFor("the photo item", () -> items.findViewHolderForAdapterPosition(8) != null);
        View shown = items.findViewHolderForAdapterPosition(8).itemView;
        assertEquals("陈列照片", ((TextView) shown.findViewById(R.id.tv_name)).getText().toString());
        RecyclerView photos = shown.findViewById(R.id.rv_photoList);
        assertTrue(photos.isShown());
        assertEquals(1, photos.getAdapter().getItemCount());
        // The photo is loaded from the download address plus its GUID.
        String url = MCApplication.DownLoadUrl + photo;
        // The image loader's memory-cache keys start with the image URL followed by "_", so a key
        // with this prefix shows that the photo was loaded from that address.
        waitFor("the photo", () -> ImageLoader.getInstance().getMemoryCache().keys().stream().anyMatch(k -> k.startsWith(url + "_")));
    }

    // ------------------------------------------------------------------ helpers

    private final Map<String, String> photoPaths = new HashMap<>();

    /** The schedule detail of one of the main screen's schedules: today's headline (9001) or one of the list. */
    private InspectTaskClientActivity openClient(int id) {
        // The headline comes from getInspectTaskSchedule and the rest from the list; the list
        // entry with the matching ID replaces the headline, and the assertion fails if neither
        // matches.
        MainTabActivity main = login("zhangsan", "123456");
        MainVM mainVm = vm(main, MainVM.class);
        waitFor("today's schedules", () -> mainVm.getInspectTaskSchedule().getValue() != null);
        InspectTaskSchedule schedule = mainVm.getInspectTaskSchedule().getValue();
        for (InspectTaskSchedule s : mainVm.getInspectTaskScheduleList().getValue())
            if (s.getID() == id) schedule = s;
        assertEquals(id, schedule.getID());
        client = start(InspectTaskClientActivity.class, new Intent(app, InspectTaskClientActivity.class).putExtra("InspectTaskSchedule", schedule));
        InspectTaskClientVM clientVm = vm(client, InspectTaskClientVM.class);
        // The detail screen is used only once its result list has loaded.
        waitFor("the schedule's results", () -> clientVm.getInspectResulList().getValue() != null);
        return client;
    }

    /** The form opened from the schedule detail, once its template is loaded. */
    private InspectResultSubmitActivity openForm(int schedule) {
        openClient(schedule);
        click(client, R.id.tv_inspectResult);
        // peek leaves the request in place for next() and still lets the intent be kept for
        // receiveResult.
        formIntent = shadowOf(client).peekNextStartedActivityForResult().intent;
        InspectResultSubmitActivity form = next(client, InspectResultSubmitActivity.class);
        // The save button becomes visible once the template has loaded, so its visibility marks
        // the form as ready.
        waitFor("the template", () -> form.findViewById(R.id.bt_Save).getVisibility() == View.VISIBLE);
        return form;
    }

    private static <T extends ViewModel> T vm(ViewModelStoreOwner owner, Class<T> type) {
        // get returns the instance already in the owner's store for that class, so the test reads
        // the same view model the screen uses, provided the screen uses the default key.
        return new ViewModelProvider(owner, new ViewModelProvider.NewInstanceFactory()).get(type);
    }

    /** The form's row at a position, scrolled into view. */
    private static View row(Activity form, int position) {
        RecyclerView list = form.findViewById(R.id.rv_list);
        // Only bound rows have view holders, so the list is scrolled and the test waits for the
        // holder before taking its view.
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger on the wheel (five rows shown): down at a row from the middle, moved to another, held still, lifted. */
    private static void touch(WheelView wheel, int fromRow, int toRow) {
        // Until the popup is laid out the wheel's height is 0 and every y below would be 0.
        ShadowLooper.idleMainLooper(); // lays the popup out
        // Rows are a fifth of the wheel's height and are counted from its middle; for a 500 px
        // wheel, a row is 100, the middle is 250 and fromRow 1 gives y1 = 350.
        float row = wheel.getHeight() / 5f, y1 = wheel.getHeight() / 2f + fromRow * row, y2 = wheel.getHeight() / 2f + toRow * row;
        long t = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y1, 0));
        // When both rows are the same, only the down and up events are sent, which makes a tap.
        if (y2 != y1) {
            for (int i = 1; i <= 10; i++)
                wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, MotionEvent.ACTION_MOVE, x, y1 + (y2 - y1) * i / 10, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_MOVE, x, y2, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, x, y2, 0));
        // One second of main-looper time lets the wheel finish settling on its item.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Takes a photo through the row's camera button; returns the GUID the row gained. */
    private String takePhoto(Activity form, int position) {
        InspectResultSubmitVM vm = vm((InspectResultSubmitActivity) form, InspectResultSubmitVM.class);
        // The row's current fill name is kept so the wait below can detect the new GUID being
        // appended.
        String before = vm.getInspectTemplate().getValue().getItems().get(position).getFillName();
        row(form, position).findViewById(R.id.ibt_takephoto).performClick();
        waitFor("the camera", () -> shadowOf(form).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        // The row's camera button must use request code 1 for the form to accept the result.
        assertEquals(1, camera.requestCode);
        // The camera activity is run with the very intent the form sent, so its result carries the
        // path that it wrote.
        TakePhotoActivity shot = Robolectric.buildActivity(TakePhotoActivity.class, camera.intent).setup().get();
        shadowOf(form).receiveResult(camera.intent, shadowOf(shot).getResultCode(), shadowOf(shot).getResultIntent());
        waitFor("the photo in the row", () -> !vm.getInspectTemplate().getValue().getItems().get(position).getFillName().equals(before));
        String[] guids = vm.getInspectTemplate().getValue().getItems().get(position).getFillName().split("\\|");
        // The newest GUID is the last one in the pipe-joined list.
        String guid = guids[guids.length - 1];
        // Each GUID is mapped to the local file path the camera returned under "result", for the
        // byte comparison later.
        photoPaths.put(guid, shadowOf(shot).getResultIntent().getStringExtra("result"));
        return guid;
    }

    /**
     * Holds the result in a wrapper so that a null result still counts as a reply in the wait.
     */
    private static final class Reply<T> {
        T result;
    }

    /** Makes one of the app's backend calls and waits for its success. */
    private static <T> Reply<T> call(Consumer<IWebServiceCallback<T>> request) {
        AtomicReference<Reply<T>> done = new AtomicReference<>();
        AtomicReference<String> failed = new AtomicReference<>();
        request.accept(new IWebServiceCallback<T>() {
            @Override
            public void onSucceed(int sequence, T result, String message, int state) {
                Reply<T> r = new Reply<>();
                r.result = result;
                done.set(r);
            }

            @Override
            public void onFailure(int sequence, int code, String message) {
                // The failure's code and message are kept so that the assertNull below fails
                // showing them.
                failed.set(code + " " + message);
            }
        });
        waitFor("the reply", () -> done.get() != null || failed.get() != null);
        assertNull(failed.get());
        return done.get();
    }

    /** The results the stand-in holds for a schedule (template 301). */
    private static List<InspectResult> results(int schedule) {
        // The explicit type argument gives the lambda's callback its list type; the query asks for
        // template 301.
        return InspectResultTest.<List<InspectResult>>call(cb -> PBMServiceApi.getInstance().InspectResultGetByInspectSchedule(1007, schedule, 301, cb)).result;
    }

    /**
     * Reads the whole body at the address, so the test can compare it byte for byte with the local
     * file.
     */
    private static byte[] download(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
