/*
 * Tests the single-schedule screen, InspectTaskClientActivity, with each test on its own server
 * through OwnStandInTest, so data written by other tests does not appear. The helpers log in to
 * reach the home list, start the schedule screen and wait for its view model's three values. Other
 * helpers pop the next started activity and check its class. Clicks are judged by the intents they
 * start. Results from the clock-in and result screens are fed back with receiveResult to check
 * that the buttons and lists update. The shadow queues of started activities are consumed in
 * order, so each click's intent is popped before the next click.
 */
package com.telvolia.promotor.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telvolia.mcsappframework.dialog.DropDownDialog;
import com.telvolia.mcsappframework.utils.DateUtil;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.InspectAttendance;
import com.telvolia.promotor.model.InspectResult;
import com.telvolia.promotor.model.InspectTask;
import com.telvolia.promotor.model.InspectTaskSchedule;
import com.telvolia.promotor.ui.activity.ClientLocationActivity;
import com.telvolia.promotor.ui.activity.InspectAttendanceADDActivity;
import com.telvolia.promotor.ui.activity.InspectResultHistoryActivity;
import com.telvolia.promotor.ui.activity.InspectResultSubmitActivity;
import com.telvolia.promotor.ui.activity.InspectTaskClientActivity;
import com.telvolia.promotor.ui.activity.MainTabActivity;
import com.telvolia.promotor.vm.InspectTaskClientVM;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static com.telvolia.promotor.ui.Views.field;
import static com.telvolia.promotor.ui.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ScheduleDetailTest extends OwnStandInTest {
    /**
     * Computed once, when the class loads; it is used both in expected texts and in the times
     * written into the test objects.
     */
    private static final String TODAY = DateUtil.getCurDateStr(DateUtil.FORMAT_YMD);

    /** The home screen after login, guide closed and schedules loaded. */
    private MainTabActivity home() {
        MainTabActivity main = login("zhangsan", "123456");
        main.onBackPressed(); // closes the first-run guide
        RecyclerView rv = main.findViewById(R.id.rv_Schedule);
        // The adapter is set once the schedules arrive, so a non-null adapter marks the end of
        // loading.
        waitFor("the schedules", () -> rv.getAdapter() != null);
        return main;
    }

    /** Opens the schedule and waits until its task, results and attendance have loaded. */
    private static InspectTaskClientActivity open(Intent intent) {
        InspectTaskClientActivity client = start(InspectTaskClientActivity.class, intent);
        // The view model is read from the activity's "vm" field so that the wait can watch its
        // data directly.
        InspectTaskClientVM vm = (InspectTaskClientVM) field(client, "vm");
        // All three values must be non-null, so the assertions run only after the task, the
        // results and the attendance have all loaded.
        waitFor("the schedule's data", () -> vm.getInspectTask().getValue() != null
                && vm.getInspectResulList().getValue() != null && vm.getInspectAttendanceList().getValue() != null);
        return client;
    }

    private static ShadowActivity.IntentForResult startedForResult(InspectTaskClientActivity from, Class<?> type) {
        // Pops the next activity started for a result and fails if there is none or if it targets
        // another class; it returns the entry so that the caller can check the request code and
        // extras.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("nothing opened", started);
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    private static Intent started(InspectTaskClientActivity from, Class<?> type) {
        // Same check for activities started without a result.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void todaysScheduleShowsItsTaskClocksInLinksOnAndTakesResultsBack() {
        MainTabActivity main = home();
        ((View) main.findViewById(R.id.tv_name).getParent()).performClick();
        InspectTaskClientActivity client = open(shadowOf(main).getNextStartedActivity());
        View root = client.getWindow().getDecorView();

        assertNotNull(withText(root, "活动名称：夏季饮品门店促销"));
        assertNotNull(withText(root, "排班时间： " + TODAY + "  09:00 ~ 18:00"));
        // Today, not clocked in yet: the button offers clocking in; no results yet.
        assertEquals("打卡", text(client, R.id.tv_attendanceADD));
        assertEquals(View.VISIBLE, client.findViewById(R.id.tv_attendanceADD).getVisibility());
        assertEquals(View.GONE, client.findViewById(R.id.tv_refresh).getVisibility());
        assertEquals(0, ((RecyclerView) client.findViewById(R.id.rv_result)).getAdapter().getItemCount());

        client.findViewById(R.id.tv_attendanceADD).performClick();
        // Clocking in is opened for a result with request code 1 and carries schedule 9001 with
        // venue 2001 selected.
        ShadowActivity.IntentForResult clockIn = startedForResult(client, InspectAttendanceADDActivity.class);
        assertEquals(1, clockIn.requestCode);
        InspectTaskSchedule sent = (InspectTaskSchedule) clockIn.intent.getSerializableExtra("InspectTaskSchedule");
        assertEquals(9001, sent.getID());
        assertEquals(2001, sent.getSelectClient().getClient());

        ((ViewGroup) client.findViewById(R.id.rl)).getChildAt(1).performClick();
        assertEquals(9001, ((InspectTaskSchedule) started(client, ClientLocationActivity.class).getSerializableExtra("InspectTaskSchedule")).getID());

        client.findViewById(R.id.tv_inspectResult).performClick();
        // The result form also uses request code 1, and on a first entry no InspectTaskResult
        // extra is passed.
        ShadowActivity.IntentForResult form = startedForResult(client, InspectResultSubmitActivity.class);
        assertEquals(1, form.requestCode);
        assertEquals(501, ((InspectTask) form.intent.getSerializableExtra("InspectTask")).getID());
        assertEquals(9001, ((InspectTaskSchedule) form.intent.getSerializableExtra("InspectTaskSchedule")).getID());
        assertNull(form.intent.getSerializableExtra("InspectTaskResult"));

        client.findViewById(R.id.tv_inspectResultHistory).performClick();
        // History is a plain start and carries both the task (501) and the schedule (9001).
        Intent history = started(client, InspectResultHistoryActivity.class);
        assertEquals(501, ((InspectTask) history.getSerializableExtra("InspectTask")).getID());
        assertEquals(9001, ((InspectTaskSchedule) history.getSerializableExtra("InspectTaskSchedule")).getID());

        // The clock-in screen hands back the saved clock-in: the shift is open, so the button offers clocking out.
        InspectAttendance ia = new Gson().fromJson("{AttendanceState:1,AttendanceStateName:'正常打卡',attendance:{ID:42,BeginTime:'"
                + TODAY + " 08:58:00',InspectSchedule:9001,Client:2001,Classify:1,InspectScheduleOnTime:'" + TODAY
                + "T09:00:00',InspectScheduleOffTime:'" + TODAY + "T18:00:00'}}", InspectAttendance.class);
        // Both screens were opened with request code 1, so the two results fed back here differ
        // only in their result codes, 3 and 5, and in their extras.
        shadowOf(client).receiveResult(clockIn.intent, 3, new Intent().putExtra("ID", 42).putExtra("inspectAttendance", ia));
        waitFor("the clock-in", () -> ((RecyclerView) client.findViewById(R.id.rv_attendance)).getChildCount() == 1);
        assertEquals("下班", text(client, R.id.tv_attendanceADD));
        assertEquals(View.VISIBLE, client.findViewById(R.id.tv_refresh).getVisibility());
        View row = ((RecyclerView) client.findViewById(R.id.rv_attendance)).getChildAt(0);
        // The row shows the date of BeginTime (TODAY) and the state name taken from
        // AttendanceStateName.
        assertEquals(TODAY, text(row, R.id.tv_date));
        assertEquals("正常打卡", text(row, R.id.tv_state));

        // The result form hands back the submitted result: its items are shown.
        InspectResult ir = new Gson().fromJson("{ID:77,InspectSchedule:9001,Items:[{InspectItemName:'当日销量',FillValue:'120',FillMode:8}]}", InspectResult.class);
        shadowOf(client).receiveResult(form.intent, 5, new Intent().putExtra("InspectResult", ir));
        RecyclerView results = client.findViewById(R.id.rv_result);
        waitFor("the result", () -> results.getChildCount() == 1);
        // The result row shows the item's InspectItemName and FillValue.
        assertEquals("当日销量", text(results.getChildAt(0), R.id.tv_name));
        assertEquals("120", text(results.getChildAt(0), R.id.tv_value));
        assertEquals(View.VISIBLE, client.findViewById(R.id.vline).getVisibility());
    }

    @Test
    public void aMiniScheduleListsItsVenuesAndClocksInOnlyOnItsDayAtTheChosenOne() {
        MainTabActivity main = home();
        RecyclerView rv = main.findViewById(R.id.rv_Schedule);
        // getChildAt gives the third child currently laid out in the list, which here is the row
        // for schedule 9003.
        rv.getChildAt(2).findViewById(R.id.rl).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        InspectTaskSchedule mini = (InspectTaskSchedule) intent.getSerializableExtra("InspectTaskSchedule");
        assertEquals(9003, mini.getID());

        // In two days: the two venues are listed instead of one, and neither clocking nor results are offered yet.
        InspectTaskClientActivity later = open(intent);
        // For this schedule the single venue row rl is hidden, and rv_client lists both venues.
        assertEquals(View.GONE, later.findViewById(R.id.rl).getVisibility());
        RecyclerView venues = later.findViewById(R.id.rv_client);
        assertEquals(View.VISIBLE, venues.getVisibility());
        assertEquals(2, venues.getAdapter().getItemCount());
        assertEquals(View.GONE, later.findViewById(R.id.tv_attendanceADD).getVisibility());
        assertEquals(View.GONE, later.findViewById(R.id.rl_inspectResult).getVisibility());

        // On its day the clock button asks for the venue first and sends the chosen one along.
        mini.setOnTime(TODAY + "T10:00:00");
        mini.setOffTime(TODAY + "T16:00:00");
        InspectTaskClientActivity today = open(new Intent(app, InspectTaskClientActivity.class).putExtra("InspectTaskSchedule", mini));
        assertEquals(View.VISIBLE, today.findViewById(R.id.tv_attendanceADD).getVisibility());
        while (shadowOf(today).getNextStartedActivityForResult() != null) ; // forgets the screens opened so far
        today.findViewById(R.id.tv_attendanceADD).performClick();
        // The latest dialog is the venue chooser that the click just showed.
        DropDownDialog<?> chooser = (DropDownDialog<?>) ShadowDialog.getLatestDialog();
        ListView choices = chooser.findViewById(com.telvolia.mcsappframework.R.id.lst);
        assertEquals(2, choices.getAdapter().getCount());
        // Until a venue is chosen, nothing is started for a result.
        assertNull(shadowOf(today).getNextStartedActivityForResult());
        // Position 1 is the second venue, and its client, 2004, is what the clock-in screen
        // receives.
        choices.performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult clockIn = startedForResult(today, InspectAttendanceADDActivity.class);
        assertEquals(1, clockIn.requestCode);
        assertEquals(2004, ((InspectTaskSchedule) clockIn.intent.getSerializableExtra("InspectTaskSchedule")).getSelectClient().getClient());
    }
}
