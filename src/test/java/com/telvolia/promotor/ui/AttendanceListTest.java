/*
 * Opens the attendance records screen from the main screen and checks the date range, the rows and
 * the row click. The default range runs from seven days ago to today and shows one record from
 * yesterday. Moving the end date to two days ago and searching empties the list. Widening it back
 * and searching restores the row, and clicking that row starts the schedule screen with the
 * schedule and a flag marking where it came from.
 */
package com.telvolia.promotor.ui;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.telvolia.mcsappframework.utils.DateUtil;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.InspectTaskSchedule;
import com.telvolia.promotor.ui.activity.AttendanceListActivity;
import com.telvolia.promotor.ui.activity.InspectTaskClientActivity;
import com.telvolia.promotor.ui.activity.MainTabActivity;
import com.telvolia.promotor.vm.AttendanceListVM;

import org.junit.Test;

import static com.telvolia.promotor.ui.Views.field;
import static com.telvolia.promotor.ui.Views.pickDate;
import static com.telvolia.promotor.ui.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AttendanceListTest extends OwnStandInTest {
    /**
     * Returns a date in year-month-day format, offset days from today; for example day(-7) is a
     * week ago and day(0) is today.
     */
    private static String day(int offset) {
        return DateUtil.getMultipleDay(DateUtil.getCurDateStr(DateUtil.FORMAT_YMD), offset, DateUtil.FORMAT_YMD);
    }

    @Test
    public void listsTheAttendanceOfTheChosenDatesAndOpensItsSchedule() {
        MainTabActivity main = login("zhangsan", "123456");
        main.onBackPressed(); // closes the first-run guide
        clickText(main, "考勤记录");
        AttendanceListActivity list = next(main, AttendanceListActivity.class);
        // Reads the private vm field by reflection, so searches can be awaited on its LiveData.
        AttendanceListVM vm = (AttendanceListVM) field(list, "vm");
        RecyclerView rv = list.findViewById(R.id.rv_attendance);

        // The last seven days hold yesterday's clock-in of schedule 9005.
        assertEquals(day(-7), text(list, R.id.tv_beginTime));
        assertEquals(day(0), text(list, R.id.tv_endTime));
        // The adapter is set only once the records arrive.
        waitFor("the records", () -> rv.getAdapter() != null);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals(day(-1), text(rv.getChildAt(0), R.id.tv_date));
        assertEquals("推广员  张三", text(rv.getChildAt(0), R.id.tv_name));
        assertEquals("正常打卡", text(rv.getChildAt(0), R.id.tv_state));
        assertEquals("百安超市中山路店", text(rv.getChildAt(0), R.id.tv_client));
        assertEquals("打卡时间：08:52 ~ 17:05", text(rv.getChildAt(0), R.id.tv_signinTime));

        // A range that ends before yesterday holds none.
        pickDate(list, R.id.tv_endTime, day(-2));
        waitFor("the end date", () -> text(list, R.id.tv_endTime).equals(day(-2)));
        clickText(list, "查询");
        // The search is done when the view model's list is empty; the adapter is checked after
        // that.
        waitFor("the search", () -> vm.getInspectAttendanceList().getValue().isEmpty());
        assertEquals(0, rv.getAdapter().getItemCount());

        // Back to a range with yesterday; its row opens the schedule, marked as opened from the records.
        pickDate(list, R.id.tv_endTime, day(0));
        waitFor("the end date", () -> text(list, R.id.tv_endTime).equals(day(0)));
        clickText(list, "查询");
        waitFor("the records", () -> rv.getAdapter().getItemCount() == 1);
        rv.getChildAt(0).performClick();
        waitFor("the schedule", () -> shadowOf(list).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the intent off the queue.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(InspectTaskClientActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("AttendanceList", false));
        InspectTaskSchedule schedule = (InspectTaskSchedule) intent.getSerializableExtra("InspectTaskSchedule");
        assertEquals(9005, schedule.getID());
        // The schedule carries its attendance record, with ID 1.
        assertEquals(1, schedule.getInspectAttendance().getAttendance().getID());
    }
}
