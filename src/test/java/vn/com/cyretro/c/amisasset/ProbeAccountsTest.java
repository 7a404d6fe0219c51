package vn.com.cyretro.c.amisasset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import android.content.ContentValues;
import android.net.Uri;
import vn.com.cyretro.c.amisasset.screen.login.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class ProbeAccountsTest {
    @Test public void a() throws Exception { run(); }
    @Test public void b() throws Exception { run(); }
    @Test public void c() throws Exception { run(); }
    @Test public void d() throws Exception { run(); }
    @Test public void e() throws Exception { run(); }
    @Test public void f() throws Exception { run(); }
    @Test public void g() throws Exception { run(); }
    @Test public void h() throws Exception { run(); }

    void run() throws Exception {
        Robolectric.setupContentProvider(vn.com.cyretro.amisdebt.SharedProvider.class, "com.misa.amis.platform.SharedProvider");
        ContentValues v = new ContentValues();
        v.put("LoginAccount", android.util.Base64.encodeToString("{\"name\":\"x\",\"userName\":\"x\",\"password\":\"y\",\"domain\":\"d\"}".getBytes(), 2));
        RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse("content://com.misa.amis.platform.SharedProvider/cte"), v);
        System.out.println("PROVIDER own: " + RuntimeEnvironment.getApplication().getContentResolver().acquireContentProviderClient(vn.com.cyretro.c.amisasset.utilities.SharedProvider.CONTENT_URI));
        AppHost host = AppHost.start();
        host.waitFor(LoginActivity.class, 5000);
        long end = System.currentTimeMillis() + 2000;
        boolean shown = false;
        while (System.currentTimeMillis() < end && !(shown = host.screen().contains("rvAccount"))) { host.settle(); Thread.sleep(20); }
        System.out.println("PROBE shown=" + shown);
    }
}
