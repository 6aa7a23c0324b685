/*
 * Checks the main screen shown after logging in as a seeded user. The first test stores an unsent
 * picture in the app's Room database before logging in, then checks the headline schedule card,
 * the schedule list, the ad carousel, the face status, the first-run guide, the start of the
 * upload service, and that a row and the card each open the schedule detail. The second test
 * installs a package with the app's own name and an older label in Robolectric's package manager,
 * then expects the uninstall prompt and a delete intent for that package. opened() consumes one
 * started activity per call, so consecutive calls match consecutive clicks.
 */
package com.telvolia.promotor.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telvolia.mcsappframework.dialog.CustomMessageDialog;
import com.telvolia.mcsappframework.rollpager.CommonAdapter;
import com.telvolia.mcsappframework.rollpager.RollPagerView;
import com.telvolia.mcsappframework.utils.DateUtil;
import com.telvolia.mcsappframework.utils.SharePreferenceUtil;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.InspectTaskSchedule;
import com.telvolia.promotor.model.Picture;
import com.telvolia.promotor.room.AppDatabase;
import com.telvolia.promotor.service.UpLoadServices;
import com.telvolia.promotor.ui.activity.InspectTaskClientActivity;
import com.telvolia.promotor.ui.activity.MainTabActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.telvolia.promotor.ui.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends OwnStandInTest {
    /**
     * The date is built with the app's own DateUtil format, so it matches the date text on the
     * headline card.
     */
    private static final String TODAY = DateUtil.getCurDateStr(DateUtil.FORMAT_YMD);

    /** The schedule list (rv_Schedule) once the first load has filled it. */
    private static RecyclerView schedules(MainTabActivity main) {
        RecyclerView rv = main.findViewById(R.id.rv_Schedule);
        // The adapter is set only once the first load has filled the list, so waiting on it keeps
        // the assertions from reading an empty list.
        waitFor("the schedules", () -> rv.getAdapter() != null);
        return rv;
    }

    @Test
    public void homeShowsTodaysHeadlineTheNextSchedulesAdsFaceStatusAndGuide() {
        // A picture still to upload (attached to a saved attendance; its last try failed) makes the home screen start the upload.
        Picture waiting = new Picture();
        waiting.setGuid("pending-1");
        waiting.setRelateID(7);
        waiting.setRelateType(115);
        waiting.setFilePath("/nowhere/pending-1.jpg");
        waiting.setIsUpload(9);
        // The picture is stored before login so it is already in the database when the home screen
        // starts.
        AppDatabase.getInstance().pictureDao().insert(waiting);

        MainTabActivity main = login("zhangsan", "123456");
        RecyclerView rv = schedules(main);

        // Today's first schedule (9001, 09:00) is the headline; 9004 (today 13:00), 9002 (+1) and 9003 (+2) follow.
        assertEquals("惠民超市人民路店 (夏季饮品门店促销)", text(main, R.id.tv_name));
        // The card is the parent of the headline's name view; its fifth child holds the date and
        // time range, so this depends on the layout's child order.
        ViewGroup card = (ViewGroup) main.findViewById(R.id.tv_name).getParent();
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(TODAY + " 09:00~18:00", ((TextView) card.getChildAt(4)).getText().toString());
        // The headline is not repeated in the list: of the four schedules, three become rows, with
        // 9004 first.
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("惠民超市人民路店 (门店复陈检查)", text(rv.getChildAt(0), R.id.tv_name));
        assertEquals("百安超市中山路店 (夏季饮品门店促销)", text(rv.getChildAt(1), R.id.tv_name));
        assertEquals("邻家便利淮海店 (新品便利店巡展)", text(rv.getChildAt(2), R.id.tv_name));

        // The carousel shows the two stored ads.
        RollPagerView rpv = main.findViewById(R.id.rpv);
        // The carousel's pager is the RollPagerView's first child; getRealCount is read from its
        // CommonAdapter to count the stored ads.
        assertEquals(2, ((CommonAdapter) ((ViewPager) rpv.getChildAt(0)).getAdapter()).getRealCount());

        // No face captured yet: the status says so and the first-run guide shows, once.
        assertEquals("未采集", text(main, R.id.tv_CjTxt));
        assertEquals("去采集", text(main, R.id.tv_CjTxtGo));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_Guide_1).getVisibility());
        // The guide counter stored under this key, spelled as the app spells it, reads 2 after
        // this first home screen.
        assertEquals(2, SharePreferenceUtil.getInstance().getIntValue("isFristTagNum", 0));

        // The pending picture started the upload service through the local UpLoadInfo broadcast.
        waitFor("the upload service", () -> shadowOf(app).peekNextStartedService() != null);
        assertEquals(UpLoadServices.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Closing the guide, a schedule row and the headline card open the schedule's detail.
        main.onBackPressed();
        // Row 1 is schedule 9002 because the list starts with 9004.
        rv.getChildAt(1).findViewById(R.id.rl).performClick();
        assertEquals(9002, opened(main).getID());
        card.performClick();
        assertEquals(9001, opened(main).getID());
    }

    @Test
    public void theOldAppIsOfferedForUninstall() {
        PackageInfo old = new PackageInfo();
        old.packageName = "com.telvolia.promotor";
        old.applicationInfo = new ApplicationInfo();
        old.applicationInfo.packageName = old.packageName;
        old.applicationInfo.nonLocalizedLabel = "行销（临促）";
        // With the package registered in Robolectric's package manager, the app's check at startup
        // finds it.
        shadowOf(app.getPackageManager()).installPackage(old);

        MainTabActivity main = login("zhangsan", "123456");
        // Every dialog shown so far is scanned, and the last CustomMessageDialog that is still
        // showing is kept.
        CustomMessageDialog prompt = null;
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof CustomMessageDialog && d.isShowing())
                prompt = (CustomMessageDialog) d;
        assertNotNull("no uninstall prompt", prompt);
        assertEquals("当前检测到该应用的旧版本：行销（临促），现已不使用，请卸载？",
                ((TextView) prompt.findViewById(com.telvolia.mcsappframework.R.id.tv_message)).getText().toString());
        prompt.findViewById(com.telvolia.mcsappframework.R.id.tv_ok).performClick();
        // The prompt's OK button starts the delete intent from the main screen, so it is read from
        // the main screen's shadow.
        Intent uninstall = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.telvolia.promotor", uninstall.getDataString());
    }

    private InspectTaskSchedule opened(MainTabActivity main) {
        // The intent is consumed, so each call checks only the activity started by the click just
        // before it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull("nothing opened", intent);
        assertEquals(InspectTaskClientActivity.class.getName(), intent.getComponent().getClassName());
        return (InspectTaskSchedule) intent.getSerializableExtra("InspectTaskSchedule");
    }
}
