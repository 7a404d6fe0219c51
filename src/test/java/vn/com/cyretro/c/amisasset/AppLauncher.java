package vn.com.cyretro.c.amisasset;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.Arrays;
import java.util.Iterator;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import vn.com.cyretro.c.amisasset.push.FcmListenerService;

/**
 * Starts the app as Android would, with Robolectric as the host (run only on demand, see README):
 * mvn -q test -Dtest=AppLauncher -Dbackend.port=8443 -Dapp.steps="wait 2000;type edtEnvironment 127.0.0.1:8443;..."
 * Steps: "wait MS", "click ID", "type ID TEXT", "tap TEXT", "back", "open CLASS", "scan CODE", "push TITLE|TEXT|URL",
 * "notification TITLE"; with -Dapp.steps=- they are read one
 * a line from standard input. Prints the screen and the toasts shown after each step; saves target/app.png.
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
        String given = System.getProperty("app.steps", "wait 2000");
        Iterator<String> steps = given.equals("-")
                ? new BufferedReader(new InputStreamReader(standardInput())).lines().iterator()
                : Arrays.asList(given.split(";")).iterator();
        while (steps.hasNext()) {
            String step = steps.next();
            String[] w = step.trim().split(" ", 3);
            if (w[0].isEmpty()) continue;
            System.out.println("> " + step.trim());
            try {
                switch (w[0]) {
                    case "wait":
                        long end = System.currentTimeMillis() + Long.parseLong(w[1]);
                        while (System.currentTimeMillis() < end) {
                            host.settle();
                            Thread.sleep(20);
                            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // the app's clock runs too
                            host.frame().recycle();
                        }
                        break;
                    case "click": host.click(w[1]); break;
                    case "type": host.type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "tap": host.tap(step.trim().substring(4).trim()); break;
                    case "back": host.back(); break;
                    case "open": host.open(w[1]); break;
                    case "scan": host.scan(w[1]); break;
                    case "push": push(host, step.trim().substring(4).trim()); break;
                    case "notification": notification(host, step.trim().substring(12).trim()); break;
                    default: throw new IllegalArgumentException("unknown step: " + step);
                }
            } catch (IllegalArgumentException e) {
                if (!given.equals("-")) throw e;
                System.out.println(e.getMessage()); // typed by hand: tell and go on
                continue;
            }
            System.out.print(host.screen());
            System.out.print(host.toasts());
        }
        System.out.println("screenshot: " + host.screenshot("target/app.png").getAbsolutePath());
    }

    /**
     * "push TITLE|TEXT|URL": the data message the push server (Firebase, not reachable here) would hand to the app's
     * messaging service; URL is the notification's detail page (the backend stand-in serves
     * https://localhost:PORT/APIS/NotificationAPI/api/notification/detail?id=N for the seeded ones).
     */
    static void push(AppHost host, String message) {
        String[] part = message.split("\\|", 3);
        Bundle data = new Bundle();
        data.putString("Title", part[0]);
        data.putString("SubContent", part.length > 1 ? part[1] : "");
        data.putString("DetailUri", part.length > 2 ? part[2] : "");
        data.putString("IsForceRead", "false");
        Robolectric.setupService(FcmListenerService.class).onMessageReceived(new RemoteMessage(data));
        host.settle();
        NotificationManager manager = (NotificationManager) host.current.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : Shadows.shadowOf(manager).getAllNotifications()) {
            System.out.println("notification \"" + n.extras.getCharSequence(Notification.EXTRA_TITLE) + "\" \"" + n.extras.getCharSequence(Notification.EXTRA_TEXT) + "\"");
        }
    }

    /** "notification TITLE": taps the posted notification of that title in the shade (its content intent is sent). */
    static void notification(AppHost host, String title) throws PendingIntent.CanceledException {
        NotificationManager manager = (NotificationManager) host.current.getSystemService(Context.NOTIFICATION_SERVICE);
        for (StatusBarNotification posted : manager.getActiveNotifications()) {
            Notification n = posted.getNotification();
            if (title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                n.contentIntent.send();
                if ((n.flags & Notification.FLAG_AUTO_CANCEL) != 0) manager.cancel(posted.getTag(), posted.getId());
                host.settle();
                return;
            }
        }
        throw new IllegalArgumentException("no notification \"" + title + "\" is posted");
    }

    /**
     * The standard input of the mvn command. Surefire's forked test JVM gets surefire's commands on its own standard
     * input, so it is read from the Maven JVM that forked this one (the nearest java process above it); in-process,
     * System.in.
     */
    private static InputStream standardInput() throws IOException {
        ProcessHandle p = ProcessHandle.current().parent().orElse(null);
        while (p != null && !p.info().command().orElse("").endsWith("/java")) p = p.parent().orElse(null);
        return p == null ? System.in : new FileInputStream("/proc/" + p.pid() + "/fd/0");
    }
}
