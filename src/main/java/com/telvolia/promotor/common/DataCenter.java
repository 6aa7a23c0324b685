/*
 * Resolves a device identifier once per process and keeps it in a static field. The value is
 * looked up in shared preferences, then in a file on external storage, then from the device
 * itself. If it is still empty or equals one of several rejected strings, a random UUID replaces
 * it. Whatever is chosen is written back to preferences and, Base64-encoded, to the file.
 */
package com.telvolia.promotor.common;

import android.text.TextUtils;
import android.util.Base64;

import com.telvolia.mcsappframework.utils.SharePreferenceUtil;
import com.telvolia.mcsappframework.utils.Tools;
import com.telvolia.promotor.MCApplication;

import java.util.UUID;

public class DataCenter {

    /**
     * Empty means not yet resolved; once set, later calls return it without touching storage.
     */
    private static String DeviceID = "";

    public static String getDeviceID() {
        if (TextUtils.isEmpty(DeviceID)) {
            try {
                DeviceID = SharePreferenceUtil.getInstance().getStringValue(MCode.DEVICEID);
                if (TextUtils.isEmpty(DeviceID))
                    DeviceID = Tools.filetoStr(MCode.deviceIdPathPrv);
                if (TextUtils.isEmpty(DeviceID))
                    DeviceID = Tools.getDeviceId(MCApplication.getContext());
                // An empty ID, or one equal to any of these fixed strings, is treated as unusable
                // and replaced.
                if (TextUtils.isEmpty(DeviceID) || DeviceID.equals("unknown") || DeviceID.equals("ANDROID_ID_IS_NULL")
                        || DeviceID.equals("0000000000000000") || DeviceID.equals("00000000000000"))
                    DeviceID = UUID.randomUUID().toString();
                SharePreferenceUtil.getInstance().setStringValue(MCode.DEVICEID, DeviceID);
                Tools.stringtoFile(Base64.encodeToString(DeviceID.getBytes(),Base64.DEFAULT), MCode.deviceIdPathPrv);
            } catch (Exception e) {
                // If any storage or device call throws, a UUID is used when nothing was found yet,
                // and only preferences are updated; the file is not written on this path.
                if(TextUtils.isEmpty(DeviceID))
                    DeviceID=UUID.randomUUID().toString();
                SharePreferenceUtil.getInstance().setStringValue(MCode.DEVICEID, DeviceID);
            }
        }
        return DeviceID;
    }
}
