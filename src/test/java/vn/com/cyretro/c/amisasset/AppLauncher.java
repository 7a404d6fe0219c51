package vn.com.cyretro.c.amisasset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would, with Robolectric as the host (run only on demand, see README):
 * mvn -q test -Dtest=AppLauncher -Dbackend.port=8443 -Dapp.steps="wait 2000;type edtEnvironment 127.0.0.1:8443;..."
 * Steps: "wait MS", "click ID", "type ID TEXT". Prints the screen after each step; saves target/app.png.
 * The backend stand-in (stubs/backend) runs on 127.0.0.1 for the app to log in to.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void run() throws Exception {
        System.out.println("backend stand-in: environment " + AppHost.environment());
        AppHost host = AppHost.start();
        for (String step : System.getProperty("app.steps", "wait 2000").split(";")) {
            String[] w = step.trim().split(" ", 3);
            if (w[0].isEmpty()) continue;
            System.out.println("> " + step.trim());
            switch (w[0]) {
                case "wait":
                    long end = System.currentTimeMillis() + Long.parseLong(w[1]);
                    while (System.currentTimeMillis() < end) {
                        host.settle();
                        Thread.sleep(20);
                    }
                    break;
                case "click": host.click(w[1]); break;
                case "type": host.type(w[1], w.length > 2 ? w[2] : ""); break;
                default: throw new IllegalArgumentException("unknown step: " + step);
            }
            System.out.print(host.screen());
        }
        System.out.println("screenshot: " + host.screenshot("target/app.png").getAbsolutePath());
    }
}
