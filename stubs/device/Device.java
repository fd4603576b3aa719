package device;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's part, not the app's: a phone played by Robolectric. It starts the app through its
 * launcher activity and carries out the actions given on the command line, one after another,
 * printing after each the foreground activity, the visible texts and view id names; at the end it
 * writes a PNG of the screen. Actions (see README): put:HOSTFILE=PATH, tap:ID, type:ID=TEXT, row:ID=N,
 * menu:ID, back, wait:MS, overlay, grant, deny, result:ok|cancel, png:FILE.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = {ShadowMediaProjection.class, ShadowMediaProjection.ShadowManager.class,
        ShadowCameraDevice.class, ShadowScreenFrames.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Device {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final java.util.Map<String, ServiceController<? extends Service>> services = new java.util.HashMap<>();
    private int startId;
    private String png = "target/screen.png";

    public static void main(String[] args) {
        System.setProperty("device.actions", String.join("\n", args));
        Result result = new JUnitCore().run(Device.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("FAILED: " + failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        String[] actions = System.getProperty("device.actions", "").split("\n");
        // The phone's shared storage: Movies, Pictures ... inside the external storage folder.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory("").toPath());
        for (String action : actions) {
            if (action.startsWith("put:")) {
                put(action.substring(4));
            }
        }
        // The phone's sensors: an accelerometer (shake to stop).
        android.hardware.SensorManager sensors = (android.hardware.SensorManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER));
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        start(launcher);
        report("start");
        for (String action : actions) {
            if (!action.isEmpty() && !action.startsWith("put:")) {
                act(action);
                report(action);
            }
        }
        screenshot(new File(png));
    }

    private void put(String spec) throws Exception {
        String[] parts = spec.split("=", 2);
        File target = new File(Environment.getExternalStorageDirectory(), parts[1]);
        target.getParentFile().mkdirs();
        Files.copy(new File(parts[0]).toPath(), target.toPath());
        if (target.getName().endsWith(".mp4")) {
            // The phone's media retriever: the video's length from its movie header.
            try (com.coremedia.iso.IsoFile video = new com.coremedia.iso.IsoFile(target.getPath())) {
                com.coremedia.iso.boxes.MovieHeaderBox header = video.getMovieBox().getMovieHeaderBox();
                org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(target.getPath(),
                        android.media.MediaMetadataRetriever.METADATA_KEY_DURATION,
                        String.valueOf(header.getDuration() * 1000 / header.getTimescale()));
            }
        }
    }

    private void act(String action) {
        String verb = action.contains(":") ? action.substring(0, action.indexOf(':')) : action;
        String arg = action.contains(":") ? action.substring(action.indexOf(':') + 1) : "";
        Activity activity = top();
        switch (verb) {
            case "tap":
                find(arg).performClick();
                break;
            case "type":
                ((EditText) find(arg.split("=", 2)[0])).setText(arg.split("=", 2)[1]);
                break;
            case "row": {
                RecyclerView list = (RecyclerView) find(arg.split("=", 2)[0]);
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
                list.layout(0, 0, 1080, 1920);
                list.findViewHolderForAdapterPosition(Integer.parseInt(arg.split("=", 2)[1])).itemView.performClick();
                break;
            }
            case "menu": {
                int id = id(arg);
                BottomNavigationView nav = findNavigation(activity.getWindow().getDecorView());
                if (nav != null && nav.getMenu().findItem(id) != null) {
                    nav.setSelectedItemId(id);
                } else {
                    MenuItem item = new org.robolectric.fakes.RoboMenuItem(id);
                    activity.onOptionsItemSelected(item);
                }
                break;
            }
            case "back":
                activity.onBackPressed();
                break;
            case "wait":
                // Background work (coroutines on IO threads) runs on real threads: give it a moment too.
                for (long left = Long.parseLong(arg); left > 0; left -= 500) {
                    sleep(100);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(500, left)));
                }
                break;
            case "overlay":
                // The user allows drawing over other apps in the system settings.
                org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
                break;
            case "grant":
            case "deny": {
                ShadowActivity shadow = shadowOf(activity);
                ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
                if (request == null) {
                    System.out.println("   no permission request to answer");
                    break;
                }
                if (verb.equals("grant")) {
                    shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                }
                int[] results = new int[request.requestedPermissions.length];
                java.util.Arrays.fill(results, verb.equals("grant") ? 0 : -1);
                // The system's permission dialog covers the screen: it pauses, then resumes with the answer.
                stack.peek().pause();
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                stack.peek().resume();
                break;
            }
            case "result": {
                ShadowActivity shadow = shadowOf(activity);
                ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
                stack.peek().pause();
                shadow.receiveResult(started.intent, arg.equals("ok") ? Activity.RESULT_OK : Activity.RESULT_CANCELED,
                        new Intent());
                stack.peek().resume();
                break;
            }
            case "png":
                png = arg;
                break;
            default:
                throw new IllegalArgumentException("unknown action " + action);
        }
        settle();
    }

    /** Runs what is due and follows the activities and services the app starts, stops or finishes. */
    private void settle() {
        // Work the app hands to background threads (coroutines on IO) comes back to the main thread.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowApplication phone = shadowOf((Application) RuntimeEnvironment.getApplication());
        Intent next;
        while ((next = phone.getNextStartedService()) != null) {
            runService(next);
        }
        while ((next = phone.getNextStoppedService()) != null) {
            ServiceController<? extends Service> running = services.remove(next.getComponent().getClassName());
            if (running != null) {
                running.destroy();
            }
        }
        while ((next = phone.getNextStartedActivity()) != null) {
            start(next);
        }
        while (stack.size() > 1 && top().isFinishing()) {
            stack.pop().pause().stop().destroy();
            stack.peek().restart().resume();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void runService(Intent intent) {
        try {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> controller = services.get(name);
            if (controller == null) {
                controller = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
                services.put(name, controller);
            }
            controller.withIntent(intent).startCommand(0, ++startId);
        } catch (ClassNotFoundException | NullPointerException e) {
            System.out.println("   service not started (outside the app): " + intent);
        } catch (RuntimeException e) {
            System.out.println("   service failed: " + e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void start(Intent intent) {
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException | NullPointerException e) {
            System.out.println("   not started (outside the app): " + intent);
            return;
        }
        if (!stack.isEmpty()) {
            if (top().isFinishing()) {
                stack.pop().pause().stop().destroy();
            } else {
                stack.peek().pause().stop();
            }
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
        // An activity that finishes in onCreate (the launcher hands on at once) is never shown.
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible();
        }
        stack.push(controller);
        settle();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private Activity top() {
        return stack.peek().get();
    }

    private View find(String idName) {
        View view = top().getWindow().getDecorView().findViewById(id(idName));
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName + " on " + top().getClass().getSimpleName());
        }
        return view;
    }

    private int id(String name) {
        Application app = RuntimeEnvironment.getApplication();
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    private BottomNavigationView findNavigation(View view) {
        if (view instanceof BottomNavigationView) {
            return (BottomNavigationView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                BottomNavigationView found = findNavigation(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void report(String action) {
        List<String> texts = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        collect(top().getWindow().getDecorView(), texts, ids);
        System.out.println("== " + action + " -> " + top().getClass().getName());
        System.out.println("   texts: " + texts);
        System.out.println("   ids:   " + ids);
    }

    private void collect(View view, List<String> texts, List<String> ids) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() > 0) {
            try {
                ids.add(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // a view id with no resource name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, ids);
            }
        }
    }

    private void screenshot(File file) throws Exception {
        View root = top().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to " + file);
    }
}
