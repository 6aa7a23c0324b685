/*
 * Follows one path from login through task queries. It checks the default date window, then a
 * narrowed search, then one task's detail, its schedules grouped by client, and the screens that a
 * schedule row and the map icon open. login, clickText, next, waitFor and withText come from
 * OwnStandInTest. The local helpers compute dates relative to today and confirm which activity was
 * started. Expected dates are written as day offsets, so the assertions hold whatever day the test
 * runs.
 */
package com.telvolia.promotor.ui;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvolia.mcsappframework.utils.DateUtil;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.InspectTask;
import com.telvolia.promotor.model.InspectTaskSchedule;
import com.telvolia.promotor.ui.activity.ClientLocationActivity;
import com.telvolia.promotor.ui.activity.InspectTaskClientActivity;
import com.telvolia.promotor.ui.activity.InspectTaskDetailActivity;
import com.telvolia.promotor.ui.activity.InspectTaskListActivity;
import com.telvolia.promotor.ui.activity.MainTabActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.telvolia.promotor.ui.Views.pickDate;
import static com.telvolia.promotor.ui.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class TaskQueryTest extends OwnStandInTest {
    /**
     * Returns today shifted by offset days in FORMAT_YMD; for example, day(-7) is the date one
     * week back and day(15) is fifteen days ahead.
     */
    private static String day(int offset) {
        return DateUtil.getMultipleDay(DateUtil.getCurDateStr(DateUtil.FORMAT_YMD), offset, DateUtil.FORMAT_YMD);
    }

    private static Intent started(android.app.Activity from, Class<?> type) {
        // getNextStartedActivity takes the intent off the shadow's queue, so successive calls
        // check successive starts in order, and a second call for the same start finds nothing.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A finger tap on the middle of the view. */
    private static void tap(android.app.Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Centre of the view in window coordinates: getLocationInWindow fills at with the view's
        // left and top edges, and half the width and height are added to them.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Dispatching through the activity routes the touch down the view hierarchy like a real
        // finger, which performClick on the row would bypass. The up event comes 50 ms after the
        // down, with the same down time.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Views post their click handling on ACTION_UP, so the looper must run before the tap's
        // effects can be seen.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void listsTheTasksOfTheChosenDatesAndOpensTheirDetailAndSchedules() {
        MainTabActivity main = login("zhangsan", "123456");
        main.onBackPressed(); // closes the first-run guide
        clickText(main, "活动查询");
        InspectTaskListActivity list = next(main, InspectTaskListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_task);

        // A week back to a week ahead: the three running tasks with a schedule of zhangsan's.
        assertEquals(day(-7), text(list, R.id.tv_beginTime));
        assertEquals(day(7), text(list, R.id.tv_endTime));
        // The adapter appears only once the first load answers, so the test waits for it before
        // counting rows.
        waitFor("the tasks", () -> rv.getAdapter() != null);
        assertEquals(3, rv.getAdapter().getItemCount());
        // Child 1 is the second row on screen; its time line joins the task's start and end days
        // with " ~ ".
        assertEquals("新品便利店巡展", text(rv.getChildAt(1), R.id.tv_name));
        assertEquals("活动时间：" + day(-2) + " ~ " + day(10), text(rv.getChildAt(1), R.id.tv_time));

        // From day+11 on only the summer promotion runs.
        pickDate(list, R.id.tv_beginTime, day(11));
        // The begin date is moved to day+11 while the end is still day+7, and only then is the end
        // moved; the search runs once both are set.
        pickDate(list, R.id.tv_endTime, day(15));
        waitFor("the dates", () -> text(list, R.id.tv_endTime).equals(day(15)));
        clickText(list, "查询");
        // The adapter from the first load is already non-null, so only the change in count shows
        // that the search has answered.
        waitFor("the search", () -> rv.getAdapter().getItemCount() == 1);
        assertEquals("夏季饮品门店促销", text(rv.getChildAt(0), R.id.tv_name));

        // The click goes to ll_task inside the row, the view that must open the detail screen.
        rv.getChildAt(0).findViewById(R.id.ll_task).performClick();
        InspectTaskDetailActivity detail = next(list, InspectTaskDetailActivity.class);
        // Searching from the decor view covers every text in the window, so the detail fields are
        // matched by their full labelled text without knowing their ids.
        View root = detail.getWindow().getDecorView();
        assertNotNull(withText(root, "活动形式：常规促销"));
        assertNotNull(withText(root, "活动开始时间：" + day(-10)));
        assertNotNull(withText(root, "关联活动SKU：清爽柠檬茶500ml"));

        // Schedules of task 501, one group a client: 百安 (9005 yesterday, 9002 tomorrow) and 惠民 (9001 today).
        clickText(detail, "排班信息");
        ListView groups = detail.findViewById(R.id.lv_list);
        assertEquals(View.VISIBLE, groups.getVisibility());
        // Two group rows being laid out, and not just an adapter being set, shows that both
        // clients' schedules have loaded.
        waitFor("the schedules", () -> groups.getAdapter() != null && groups.getChildCount() == 2);
        View group = groups.getChildAt(0);
        assertEquals("百安超市中山路店", text(group, R.id.tv_client));
        ListView children = group.findViewById(R.id.chlid_list);
        // Groups start collapsed; clicking rl must expand that group's nested list to its two
        // schedules.
        assertEquals(View.GONE, children.getVisibility());
        group.findViewById(R.id.rl).performClick();
        waitFor("the expanded group", () -> children.getVisibility() == View.VISIBLE && children.getChildCount() == 2);
        View yesterday = children.getChildAt(0);
        assertEquals(day(-1), text(yesterday, R.id.tv_Date));
        assertEquals("正常打卡", text(yesterday, R.id.tv_state));
        ViewGroup timeline = yesterday.findViewById(R.id.lv_TimeLine);
        assertEquals("打卡时间：", text(timeline.getChildAt(1), R.id.tv_Title));
        assertEquals("08:52 ～ 17:05", text(timeline.getChildAt(1), R.id.tv_Content));
        // The second child is tomorrow's schedule, whose timeline shows "未打卡" on both sides of the
        // times.
        assertEquals("未打卡 ～ 未打卡", text(((ViewGroup) children.getChildAt(1).findViewById(R.id.lv_TimeLine)).getChildAt(1), R.id.tv_Content));

        // A tap on a child row opens its schedule with the task; the map icon opens the venue map.
        tap(detail, children.getChildAt(0));
        // The schedule and the task travel as Serializable extras keyed by their class names: 9005
        // is the first child (yesterday's schedule), and 501 is the task whose detail is open.
        Intent intent = started(detail, InspectTaskClientActivity.class);
        assertEquals(9005, ((InspectTaskSchedule) intent.getSerializableExtra("InspectTaskSchedule")).getID());
        assertEquals(501, ((InspectTask) intent.getSerializableExtra("InspectTask")).getID());
        // iv_map sits on the group row, so the map opens with the group's client name carried in a
        // schedule extra.
        group.findViewById(R.id.iv_map).performClick();
        intent = started(detail, ClientLocationActivity.class);
        assertEquals("百安超市中山路店", ((InspectTaskSchedule) intent.getSerializableExtra("InspectTaskSchedule")).getClientName());
    }
}
