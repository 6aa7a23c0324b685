/*
 * Runs the clock-in and clock-out flow against the test backend with a faked location.
 * openTodaysSchedule logs in, registers the face, opens today's schedule detail and waits for its
 * attendance. openClockScreen then starts the clock screen and waits for a location fix, after
 * which photos and the check verdict are fed in as activity results. closed waits for the screen
 * to finish and passes its result back to the detail. The fields main and toClock carry state
 * between these helpers, so closed must follow openClockScreen for the same screen. The tests
 * cover a full in-and-out cycle, each refusal message with nothing sent, and a failed photo upload
 * that keeps the pictures pending.
 */
package com.telvolia.promotor.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.google.android.activity.TakePhotoActivity;
import com.lanleria.promotionchecksdk.activity.CheckActivity;
import com.telvolia.mcsappframework.entity.Attachment;
import com.telvolia.promotor.R;
import com.telvolia.promotor.databinding.ActivityMainTabBinding;
import com.telvolia.promotor.model.Attendance;
import com.telvolia.promotor.model.InspectAttendance;
import com.telvolia.promotor.model.InspectResult;
import com.telvolia.promotor.model.InspectTaskSchedule;
import com.telvolia.promotor.model.Picture;
import com.telvolia.promotor.room.AppDatabase;
import com.telvolia.promotor.repository.InspectResultSubmitManager;
import com.telvolia.promotor.ui.activity.InspectAttendanceADDActivity;
import com.telvolia.promotor.ui.activity.InspectTaskClientActivity;
import com.telvolia.promotor.ui.activity.MainTabActivity;
import com.telvolia.promotor.vm.InspectAttendanceADDVM;
import com.telvolia.promotor.vm.InspectTaskClientVM;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import static com.telvolia.promotor.ui.Views.field;
import static com.telvolia.promotor.ui.Views.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Clock in and out from the schedule detail (InspectTaskClientActivity → InspectAttendanceADDActivity). */
public class AttendanceTest extends ClockTestBase {

    @Test
    public void clocksInAndOutOnceTheResultIsIn() throws Exception {
        // venue gives the place as latitude then longitude; an offset of 0.0005 degrees of
        // longitude keeps the fix close enough to clock in.
        double[] venue = venue(2001);
        locateAt(venue[0], venue[1] + 0.0005);
        InspectTaskClientActivity detail = openTodaysSchedule("lisi", "654321");
        InspectTaskClientVM detailVm = field(detail, "vm");
        // Read before the clock-in so the count can be shown to grow by exactly one.
        List<InspectAttendance> before = reloadAttendance(detail);
        InspectAttendanceADDActivity add = openClockScreen(detail);
        assertEquals("签到", text(add, R.id.tv_add));
        takeScenePhoto(add);
        click(add, R.id.tek);
        runCheck(add);
        click(add, R.id.tv_add);
        int id = closed(detail, add);
        // After clocking in, the detail's button switches to the clock-out label.
        assertEquals("下班", text(detail, R.id.tv_attendanceADD));

        // The backend's list for the schedule now holds the clock-in, with the check's photo and the scene photo.
        List<InspectAttendance> after = reloadAttendance(detail);
        assertEquals(before.size() + 1, after.size());
        // The new clock-in is the first entry of the reloaded list.
        Attendance clockIn = after.get(0).getAttendance();
        assertEquals(id, clockIn.getID());
        // An end time on 1900-01-01 marks an attendance that is not yet clocked out.
        assertTrue(clockIn.getEndTime().contains("1900-01-01"));
        // There are two attachments, the check's photo and one scene photo, each uploaded with a
        // URI and a non-zero size.
        assertEquals(2, clockIn.getAtts().size());
        for (Attachment att : clockIn.getAtts()) {
            assertNotNull(att.getAttName(), att.getAttUri());
            assertTrue(att.getFileSize() > 0);
        }

        // Clocking out needs the promoter's execution result first.
        click(detail, R.id.tv_attendanceADD);
        assertEquals("需填写[执行信息]后才可以下班！", dialogMessage());
        // peekNextStartedActivity leaves the queue untouched; null shows the clock screen was not
        // started.
        assertNull(shadowOf(app).peekNextStartedActivity());
        submitResult(detailVm.getInspectTaskSchedule().getValue());
        // Kept by reference, so the wait below ends only when the refresh stores a new list
        // object.
        List<InspectResult> noResult = detailVm.getInspectResulList().getValue();
        click(detail, R.id.tv_refresh);
        waitFor("the result", () -> detailVm.getInspectResulList().getValue() != noResult);

        add = openClockScreen(detail);
        assertEquals("下班签退", text(add, R.id.tv_add));
        InspectAttendanceADDVM vm = field(add, "vm");
        takeScenePhoto(add);
        click(add, R.id.tek);
        runCheck(add);
        click(add, R.id.tv_add);
        // 18 minus the current hour is above 1 only before 17:00. For example, at 16:30 it is 2
        // and the dialog shows; at 17:10 it is 1 and the screen submits directly.
        if (18 - Calendar.getInstance().get(Calendar.HOUR_OF_DAY) > 1) {
            // Before 17:00 the app asks whether to leave before the off time (18:00).
            assertEquals("未到下班时间，请确认是否下班？", dialogMessage());
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        }
        // Clocking out updates the same attendance rather than adding a new one.
        assertEquals(id, closed(detail, add));
        // With the shift done, the detail hides the clock button.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_attendanceADD).getVisibility());

        Attendance stored = reloadAttendance(detail).get(0).getAttendance();
        assertEquals(id, stored.getID());
        assertFalse(stored.getEndTime().contains("1900-01-01"));
        // The stored clock-out longitude is the one faked above, to within 1e-9.
        assertEquals(venue[1] + 0.0005, stored.getEndWorkLongitude(), 1e-9);
        String aiPhoto = vm.getAiPic().getGuid();
        // The check photo taken for this clock-out is among the stored attachments, with a URI.
        assertTrue(stored.getAtts().stream().anyMatch(a -> a.getGUID().equals(aiPhoto) && a.getAttUri() != null));

        // Back on the main screen, refreshed, today's schedule opens with its shift done: nothing more to clock.
        ActivityMainTabBinding home = binding(main);
        InspectTaskSchedule loaded = home.getVm().getInspectTaskSchedule().getValue();
        home.getClick().onRefresh();
        // Waits for the refresh to replace the schedule object, compared by identity.
        waitFor("today's schedule again", () -> home.getVm().getInspectTaskSchedule().getValue() != loaded);
        home.getClick().toInspectTask();
        InspectTaskClientActivity again = start(InspectTaskClientActivity.class, started(InspectTaskClientActivity.class));
        assertEquals(View.GONE, again.findViewById(R.id.tv_attendanceADD).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_refresh).getVisibility());
    }

    @Test
    public void refusesWithItsOwnMessagesAndSendsNothing() throws Exception {
        double[] venue = venue(2001);
        // 0.01 degrees of latitude is about 1.1 km, which the distance label below must exceed.
        locateAt(venue[0] + 0.01, venue[1]);
        InspectTaskClientActivity detail = openTodaysSchedule("zhangsan", "123456");
        List<InspectAttendance> before = reloadAttendance(detail);

        // More than 500 m from the venue.
        InspectAttendanceADDActivity far = openClockScreen(detail);
        String distance = text(far, R.id.tv_distance);
        // The label must read as a number of metres, and that number must be over 1000.
        assertTrue(distance, distance.matches("偏移值：\\d+(\\.\\d+)?米") && Float.parseFloat(distance.replaceAll("[^0-9.]", "")) > 1000);
        click(far, R.id.tv_add);
        assertEquals("进店打卡偏移距离大于500米，不允许打卡，请检查!", dialogMessage());
        // The check cannot be started either while too far away.
        click(far, R.id.tek);
        assertNull(shadowOf(app).peekNextStartedActivity());

        // 0.0005 degrees of latitude, about 55 m, is within range.
        locateAt(venue[0] + 0.0005, venue[1]);
        InspectAttendanceADDActivity add = openClockScreen(detail);
        // Each submit below fails on the next missing or failing item, and the test then supplies
        // it before trying again.
        click(add, R.id.tv_add);
        assertEquals("请拍摄考勤照片！", latestToast());
        checkResult(add, "{\"pass\":true,\"face\":true,\"hold_sku\":true,\"background\":true,\"uniform_logo\":true,\"is_recap\":0}");
        click(add, R.id.tv_add);
        assertEquals("请最少拍摄一张场景照片！", latestToast());
        takeScenePhoto(add);
        checkResult(add, "{\"pass\":false,\"face\":false,\"hold_sku\":true,\"background\":true,\"uniform_logo\":true,\"is_recap\":0}");
        click(add, R.id.tv_add);
        assertEquals("四个检查项必须全部通过！", dialogMessage());
        // Only a recapture (1) is refused as one; 0 is a normal photo (the clock-in test passes with it).
        checkResult(add, "{\"pass\":true,\"face\":true,\"hold_sku\":true,\"background\":true,\"uniform_logo\":true,\"is_recap\":1}");
        click(add, R.id.tv_add);
        assertEquals("考勤照片为翻拍！", dialogMessage());

        // Neither screen closed after any refusal, and the backend's count is unchanged.
        assertFalse(far.isFinishing() || add.isFinishing());
        assertEquals(before.size(), reloadAttendance(detail).size());
    }

    @Test
    public void keepsThePhotosForLaterWhenAnUploadFails() throws Exception {
        double[] venue = venue(2001);
        locateAt(venue[0] + 0.0005, venue[1]);
        MainTabActivity main = login("zhangsan", "123456");
        registerFace(main);
        ActivityMainTabBinding home = binding(main);
        waitFor("today's schedules", () -> home.rvSchedule.getAdapter() != null);
        home.getClick().onCheckGuideNext2();
        // Today's second schedule (9004, a re-display task) is the list's first row.
        home.rvSchedule.getChildAt(0).findViewById(R.id.rl).performClick();
        Intent toDetail = started(InspectTaskClientActivity.class);
        // The intent carries the schedule itself, serialised.
        assertEquals(9004, ((InspectTaskSchedule) toDetail.getSerializableExtra("InspectTaskSchedule")).getID());
        InspectTaskClientActivity detail = start(InspectTaskClientActivity.class, toDetail);
        InspectTaskClientVM detailVm = field(detail, "vm");
        waitFor("the schedule's attendance", () -> detailVm.getInspectAttendanceList().getValue() != null);

        InspectAttendanceADDActivity add = openClockScreen(detail);
        InspectAttendanceADDVM vm = field(add, "vm");
        takeScenePhoto(add);
        click(add, R.id.tek);
        runCheck(add);
        // The check's photo is gone by the time it is uploaded: the backend refuses it, and after the retries the
        // photos are kept for the background upload while the clock-in stands.
        assertTrue(new File(vm.getAiPic().getFilePath()).delete());
        String aiPhoto = vm.getAiPic().getGuid();
        String scenePhoto = vm.getAttendancePicList().getValue().get(0).getGuid();
        click(add, R.id.tv_add);
        // The clock-in still succeeds and returns an ID.
        int id = closed(detail, add);
        assertEquals("打卡成功,图片离线上传中。", latestToast());
        // Both photos are left as pending pictures tied to the new attendance ID, for the
        // background upload to send later.
        List<Picture> pending = AppDatabase.getInstance().pictureDao().findUpLoadPicture();
        assertEquals(2, pending.size());
        for (Picture picture : pending) {
            assertEquals(id, picture.getRelateID());
            assertTrue(picture.getGuid().equals(aiPhoto) || picture.getGuid().equals(scenePhoto));
        }
    }

    /**
     * Set by openTodaysSchedule and read later in the first test; a test that logs in some other
     * way leaves it unset.
     */
    private MainTabActivity main;

    /**
     * Returns the detail only after its attendance list has loaded, so later reloads start from a
     * loaded state.
     */
    private InspectTaskClientActivity openTodaysSchedule(String user, String password) {
        main = login(user, password);
        registerFace(main);
        ActivityMainTabBinding home = binding(main);
        waitFor("today's schedule", () -> home.getVm().getInspectTaskSchedule().getValue() != null);
        home.getClick().onCheckGuideNext2();
        home.getClick().toInspectTask();
        InspectTaskClientActivity detail = start(InspectTaskClientActivity.class, started(InspectTaskClientActivity.class));
        InspectTaskClientVM vm = field(detail, "vm");
        waitFor("the schedule's attendance", () -> vm.getInspectAttendanceList().getValue() != null);
        return detail;
    }

    /** The schedule's attendance as the backend has it now, through the detail's refresh. */
    private static List<InspectAttendance> reloadAttendance(InspectTaskClientActivity detail) {
        // Clearing the LiveData first lets the wait tell the fresh list apart from the one already
        // held.
        InspectTaskClientVM vm = field(detail, "vm");
        vm.getInspectAttendanceList().setValue(null);
        click(detail, R.id.tv_refresh);
        waitFor("the attendance list", () -> vm.getInspectAttendanceList().getValue() != null);
        return vm.getInspectAttendanceList().getValue();
    }

    /**
     * Holds the intent of the last clock screen opened; closed needs it to return that screen's
     * result to the detail.
     */
    private Intent toClock;

    private InspectAttendanceADDActivity openClockScreen(InspectTaskClientActivity detail) {
        click(detail, R.id.tv_attendanceADD);
        toClock = started(InspectAttendanceADDActivity.class);
        InspectAttendanceADDActivity add = start(InspectAttendanceADDActivity.class, toClock);
        InspectAttendanceADDVM vm = field(add, "vm");
        // Waiting for the fix means the distance and submit checks have a location to use.
        waitFor("the location", () -> vm.getLocation().getValue() != null);
        return add;
    }

    /** Waits for the submitted clock screen to close, hands its result to the detail and returns the attendance's ID. */
    private int closed(InspectTaskClientActivity detail, InspectAttendanceADDActivity add) {
        waitFor("the clock screen to close", add::isFinishing);
        // A result code of 3 with an ID extra above 0 marks a submitted attendance.
        assertEquals(3, shadowOf(add).getResultCode());
        int id = shadowOf(add).getResultIntent().getIntExtra("ID", 0);
        assertTrue(id > 0);
        // Passes the screen's result back to the detail through the intent that started it.
        returnResult(detail, toClock, add);
        return id;
    }

    private static void takeScenePhoto(InspectAttendanceADDActivity add) {
        click(add, R.id.ibt_takephoto);
        Intent toCamera = started(TakePhotoActivity.class);
        // Returns the camera screen's result to the clock screen through the intent that started
        // it.
        returnResult(add, toCamera, start(TakePhotoActivity.class, toCamera));
    }

    /** Starts the check and hands the screen the given verdict, as the SDK's check returns it. */
    private static void checkResult(InspectAttendanceADDActivity add, String json) throws Exception {
        click(add, R.id.tek);
        Intent toCheck = started(CheckActivity.class);
        // A real temporary file is created so the photo path in the verdict exists.
        File photo = File.createTempFile("check", ".jpg");
        // Delivers RESULT_SUCCESS with the verdict JSON and the photo path as the check activity's
        // result.
        shadowOf(add).receiveResult(toCheck, CheckActivity.RESULT_SUCCESS,
                new Intent().putExtra("result", json).putExtra("photo_path", photo.getPath()));
    }

    private static void submitResult(InspectTaskSchedule schedule) {
        InspectResult result = new InspectResult();
        result.setInspectSchedule(schedule.getID());
        result.setInspectTask(schedule.getTask());
        // Template 301 is used as given; the schedule supplies the task, client and promoter.
        result.setInspectTemplate(301);
        result.setClient(schedule.getClient());
        result.setPromotor(schedule.getPromotor());
        MutableLiveData<Integer> id = new MutableLiveData<>();
        // Submits through the app's manager directly rather than through a screen. The first
        // LiveData is not read here; the second receives the stored ID.
        InspectResultSubmitManager.getInstance().InspectResultSubmit(new MutableLiveData<>(), result, id);
        waitFor("the result to be stored", () -> id.getValue() != null);
    }

    private static String dialogMessage() {
        // getLatestDialog still returns a dismissed dialog, so dismissing it below and checking
        // isShowing makes the next call fail if no new dialog appeared.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        assertTrue(dialog.isShowing());
        String message = ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString();
        dialog.dismiss();
        return message;
    }
}
