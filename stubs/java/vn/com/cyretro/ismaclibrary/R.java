/*
 * Stand-in for the resource class of the vendor library "iSMAC" (vn.com.cyretro.ismaclibrary),
 * which no package registry serves. As in an app built with a library, the library's resources are
 * the app's (src/main/res: layout/notification*.xml, layout/total_notification.xml, ids, bool isTab,
 * drawable ic_gcm), and these fields carry the app's ids for them.
 */
package vn.com.cyretro.ismaclibrary;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int notification = vn.com.cyretro.c.amisasset.R.layout.notification;
        public static final int notification_detail = vn.com.cyretro.c.amisasset.R.layout.notification_detail;
        public static final int total_notification = vn.com.cyretro.c.amisasset.R.layout.total_notification;
    }

    public static final class id {
        public static final int lnBack = vn.com.cyretro.c.amisasset.R.id.lnBack;
        public static final int pull_to_refresh_listview = vn.com.cyretro.c.amisasset.R.id.pull_to_refresh_listview;
        public static final int txtEmpty = vn.com.cyretro.c.amisasset.R.id.txtEmpty;
        public static final int txtNoNetWork = vn.com.cyretro.c.amisasset.R.id.txtNoNetWork;
        public static final int txtTotal = vn.com.cyretro.c.amisasset.R.id.txtTotal;
        public static final int wvContentDetail = vn.com.cyretro.c.amisasset.R.id.wvContentDetail;
    }

    public static final class drawable {
        public static final int ic_gcm = vn.com.cyretro.c.amisasset.R.drawable.ic_gcm;
    }

    public static final class bool {
        public static final int isTab = vn.com.cyretro.c.amisasset.R.bool.isTab;
    }
}
