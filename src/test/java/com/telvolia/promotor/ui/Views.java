/*
 * Static helpers for this package's screen tests. They read a TextView's text by id from an
 * activity or any view subtree, pick a date through the DatePickerDialog a field opens, and read a
 * private field by reflection.
 */
package com.telvolia.promotor.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;

/** View look-ups shared by the screen tests of this package. */
final class Views {
    private Views() {
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the date field and sets the date ("yyyy-MM-dd") in the picker it opens. */
    static void pickDate(Activity activity, int id, String date) {
        assertTrue(activity.findViewById(id).performClick());
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The "yyyy-MM-dd" text is split and 1 is taken off the month, because DatePicker months
        // run from 0 to 11; for example, month 03 becomes 2.
        String[] ymd = date.split("-");
        picker.updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
        // Pressing the positive button fires the dialog's date-set callback, which the screen
        // handles to update its field.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        try {
            // Only fields declared on the object's runtime class are found, not ones inherited
            // from a superclass.
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            // A missing field or a failed access becomes an AssertionError, so the test fails at
            // this call.
            throw new AssertionError(e);
        }
    }
}
