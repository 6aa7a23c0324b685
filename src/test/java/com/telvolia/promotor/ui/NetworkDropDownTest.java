/*
 * Opens the network settings screen directly, picks a listed server in its DropDownDialog, and
 * checks that the dialog closes and that the chooser and the address field show the choice. It
 * also checks that the "Remote" preference already holds the chosen base address. Unlike a custom
 * address in NetWorkSwitchTest, a listed server is saved at once, with no test run.
 */
package com.telvolia.promotor.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telvolia.mcsappframework.R;
import com.telvolia.mcsappframework.dialog.DropDownDialog;
import com.telvolia.mcsappframework.utils.SharePreferenceUtil;
import com.telvolia.promotor.AppTestBase;
import com.telvolia.promotor.ui.activity.NetWorkSwitchSetActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The server drop-down of the network settings screen. */
public class NetworkDropDownTest extends AppTestBase {

    @Test
    public void pickingAServerSelectsIt() {
        NetWorkSwitchSetActivity screen = start(NetWorkSwitchSetActivity.class, new Intent(app, NetWorkSwitchSetActivity.class));
        TextView chooser = (TextView) withText(screen.getWindow().getDecorView(), "请选择网络");
        // The stand-in's address is not one of the two known servers: "其他" is selected.
        assertEquals("其他", chooser.getText().toString());
        assertTrue(chooser.performClick());

        // showing() gives the open dialog of the given type, or null when none is showing, as
        // checked after the pick.
        DropDownDialog<?> dialog = showing(DropDownDialog.class);
        assertNotNull("no drop-down", dialog);
        assertEquals("请选择网络", ((TextView) dialog.findViewById(R.id.txtTitle)).getText().toString());
        // Three servers: no search bar.
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_Search).getVisibility());
        ListView list = dialog.findViewById(R.id.lst);
        assertEquals(3, list.getAdapter().getCount());
        // Each row is labelled with the item's Name.
        assertEquals("secondary.example", ((TextView) list.getAdapter().getView(1, null, list)).getText().toString());

        // The shadow's performItemClick returns true only if an item click listener handled row 1;
        // idling the main looper then runs the posted work that closes the dialog.
        assertTrue(shadowOf(list).performItemClick(1));
        ShadowLooper.idleMainLooper();
        assertNull(showing(DropDownDialog.class));
        assertEquals("secondary.example", chooser.getText().toString());
        // The field shows the base with "MCSWSIAPI.asmx" appended, while the preference keeps the
        // base alone.
        assertEquals("https://secondary.example/pbmif/MCSWSIAPI.asmx",
                ((TextView) screen.findViewById(com.telvolia.promotor.R.id.edt_netWorkStr)).getText().toString());
        assertEquals("https://secondary.example/pbmif/", SharePreferenceUtil.getInstance().getStringValue("Remote"));
    }
}
