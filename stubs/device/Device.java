package device;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Size;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AbsSeekBar;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RemoteViews;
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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's part, not the app's: a phone played by Robolectric, and the person's hands. It starts the
 * app through its launcher activity and carries out the actions given on the command line, one after
 * another, printing after each the foreground activity and every window on screen (topmost first: overlays,
 * popups, dialogs, the activity) with its texts, view id names and switch states, an open popup menu, a
 * toast shown since the last action and the posted notifications; at the end it writes a PNG of the screen.
 * Actions (see README): put:HOSTFILE=PATH, tap:ID|TEXT, type:ID=TEXT, row:[ID]=N, menu:ID|TITLE,
 * drag:ID[@X%,Y%]=DX,DY, seek:ID=VALUE, back, home, reopen, wait:MS, overlay, online, shake, notify:TITLE|ID,
 * push:TITLE=BODY, grant, deny, result:ok|cancel, log:TAG, png:FILE.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xxhdpi", shadows = {ShadowMediaProjection.class,
        ShadowMediaProjection.ShadowManager.class, ShadowCameraDevice.class, ShadowScreenFrames.class,
        PhoneMedia.Retriever.class, PhoneMedia.Player.class, PhoneMedia.Recorder.class, Device.Task.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Device {
    /** The activities shown, the one in front first, then those seen through translucent ones. */
    static final List<Activity> shownActivities = new ArrayList<>();
    private static Activity affinityFinished;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Map<ActivityController<? extends Activity>, ShadowActivity.IntentForResult> callers = new HashMap<>();
    private ActivityController<? extends Activity> resumed;
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int startId;
    /** The home screen is in front, the app's activities are stopped. */
    private boolean home;
    private int toastsSeen;
    private ShadowActivity.PermissionsRequest answered;
    private String png = "target/screen.png";
    private final Application app = RuntimeEnvironment.getApplication();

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
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(org.robolectric.shadows.ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // The phone's cameras: a back camera "0" and a front camera "1", each with its preview sizes.
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", camera(CameraCharacteristics.LENS_FACING_BACK, new Size(1920, 1080), new Size(1280, 720)));
        shadowOf(cameras).addCamera("1", camera(CameraCharacteristics.LENS_FACING_FRONT, new Size(1280, 720), new Size(640, 480)));
        // The phone creates the app's content providers (androidx startup's initializers) as the process starts.
        for (android.content.pm.ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PROVIDERS | android.content.pm.PackageManager.GET_META_DATA).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class))
                    .create(provider);
        }
        // A first `online`: the phone is on a network before the app is opened.
        int first = actions[0].equals("online") ? 1 : 0;
        if (first == 1) {
            online();
        }
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(launcher);
        settle();
        report("start");
        for (String action : java.util.Arrays.asList(actions).subList(first, actions.length)) {
            if (!action.isEmpty() && !action.startsWith("put:")) {
                act(action);
                report(action);
            }
        }
        screenshot(new File(png));
    }

    private static CameraCharacteristics camera(int facing, Size... sizes) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        StreamConfigurationMapBuilder map = StreamConfigurationMapBuilder.newBuilder();
        for (Size size : sizes) {
            map.addOutputSize(size);
        }
        shadowOf(characteristics).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map.build());
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing);
        return characteristics;
    }

    private void put(String spec) throws Exception {
        String[] parts = spec.split("=", 2);
        File target = new File(Environment.getExternalStorageDirectory(), parts[1]);
        target.getParentFile().mkdirs();
        Files.copy(new File(parts[0]).toPath(), target.toPath());
    }

    private void act(String action) throws Exception {
        String verb = action.contains(":") ? action.substring(0, action.indexOf(':')) : action;
        String arg = action.contains(":") ? action.substring(action.indexOf(':') + 1) : "";
        String name = arg.split("=", 2)[0];
        String value = arg.contains("=") ? arg.split("=", 2)[1] : "";
        switch (verb) {
            case "tap":
                if (!pickFromPopup(arg)) {
                    View view = find(arg);
                    tap(view);
                }
                break;
            case "type": {
                View field = find(name);
                if (!(field instanceof EditText)) {
                    throw new IllegalArgumentException(name + " is no text field");
                }
                field.requestFocus();
                // the keyboard: select what is there, type over it
                InputConnection keyboard = field.onCreateInputConnection(new EditorInfo());
                keyboard.beginBatchEdit();
                keyboard.setSelection(0, ((EditText) field).length());
                keyboard.commitText(value, 1);
                keyboard.endBatchEdit();
                break;
            }
            case "row":
                row(name, Integer.parseInt(value));
                break;
            case "menu":
                menu(arg);
                break;
            case "drag": {
                String[] at = name.split("@", 2);
                View view = find(at[0]);
                float[] from = at.length > 1 ? numbers(at[1]) : new float[]{50, 50};
                float[] by = numbers(value);
                float x = view.getWidth() * from[0] / 100f;
                float y = view.getHeight() * from[1] / 100f;
                touch(view, x, y, x + by[0], y + by[1], 10);
                break;
            }
            case "seek":
                seek(name, Integer.parseInt(value));
                break;
            case "back":
                back();
                break;
            case "wait":
                pass(Long.parseLong(arg));
                break;
            case "home":
                // The home button: the launcher comes to the front, every activity of the app stops; its
                // services and their overlays go on.
                stopResumed();
                home = true;
                break;
            case "reopen":
                // The app picked from the recents screen (a second to open it and pick): the task's top
                // activity starts again.
                if (!home) {
                    throw new IllegalStateException("the app is in front already");
                }
                pass(1000);
                if (home && !stack.isEmpty()) {
                    home = false;
                    resumeTop();
                }
                break;
            case "overlay":
                // The user allows drawing over other apps in the system settings.
                org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
                break;
            case "online":
                online();
                break;
            case "shake":
                shake();
                break;
            case "notify":
                notification(arg);
                break;
            case "push":
                push(name, value);
                break;
            case "grant":
            case "deny":
                answerPermissions(verb.equals("grant"));
                break;
            case "result": {
                ShadowActivity.IntentForResult started = shadowOf(top()).getNextStartedActivityForResult();
                if (started == null) {
                    throw new IllegalStateException("no activity was started for a result");
                }
                resumed.pause();
                shadowOf(top()).receiveResult(started.intent,
                        arg.equals("ok") ? Activity.RESULT_OK : Activity.RESULT_CANCELED, new Intent());
                resumed.resume();
                break;
            }
            case "log":
                // The phone's log, as `adb logcat -s TAG` shows it.
                for (ShadowLog.LogItem line : ShadowLog.getLogsForTag(arg)) {
                    System.out.println("   log " + arg + ": " + line.msg);
                }
                break;
            case "png":
                png = arg;
                break;
            default:
                throw new IllegalArgumentException("unknown action " + action);
        }
        settle();
    }

    /** The phone joins a network that reaches the internet. */
    private void online() {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    private static float[] numbers(String pair) {
        String[] parts = pair.split(",");
        return new float[]{Float.parseFloat(parts[0]), Float.parseFloat(parts[1])};
    }

    // ---- the person's hands -------------------------------------------------------------------------------

    /** A finger's tap on the middle of the view. */
    private void tap(View view) {
        touch(view, view.getWidth() / 2f, view.getHeight() / 2f, view.getWidth() / 2f, view.getHeight() / 2f, 0);
    }

    /**
     * A finger on the view: down at (fromX, fromY) in the view, where that point is drawn whatever the view's
     * transforms (a mirrored arrow), moved in steps by (toX - fromX, toY - fromY) on the screen, up. The events
     * go to the view's window, with raw coordinates on the screen, as the touch screen gives them.
     */
    private void touch(View view, float fromX, float fromY, float toX, float toY, int steps) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        frame();
        View root = view.getRootView();
        int[] window = place(root);
        float[] at = {fromX, fromY};
        for (View v = view; v != root; v = (View) v.getParent()) {
            v.getMatrix().mapPoints(at);
            at[0] += v.getLeft() - ((View) v.getParent()).getScrollX();
            at[1] += v.getTop() - ((View) v.getParent()).getScrollY();
        }
        long down = SystemClock.uptimeMillis();
        dispatch(root, down, MotionEvent.ACTION_DOWN, window, at[0], at[1]);
        for (int i = 1; i <= steps; i++) {
            frame();
            dispatch(root, down, MotionEvent.ACTION_MOVE, window,
                    at[0] + (toX - fromX) * i / steps, at[1] + (toY - fromY) * i / steps);
        }
        dispatch(root, down, MotionEvent.ACTION_UP, window, at[0] + toX - fromX, at[1] + toY - fromY);
        // The finger lifts: the pressed state ends and a list's item click runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void dispatch(View root, long down, int action, int[] window, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, window[0] + x, window[1] + y, 0);
        event.offsetLocation(-window[0], -window[1]);
        root.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Moves a seek bar's thumb with a finger to the place of value. */
    private void seek(String name, int value) {
        View view = find(name);
        if (!(view instanceof AbsSeekBar)) {
            throw new IllegalArgumentException(name + " is no seek bar");
        }
        AbsSeekBar bar = (AbsSeekBar) view;
        if (value < bar.getMin() || value > bar.getMax()) {
            throw new IllegalArgumentException(name + " goes from " + bar.getMin() + " to " + bar.getMax());
        }
        float track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float range = Math.max(1, bar.getMax() - bar.getMin());
        float from = bar.getPaddingLeft() + track * (bar.getProgress() - bar.getMin()) / range;
        float to = bar.getPaddingLeft() + track * (value - bar.getMin()) / range;
        touch(bar, from, bar.getHeight() / 2f, to, bar.getHeight() / 2f, 5);
    }

    /** Taps row n of a list (RecyclerView or AdapterView); with no id, the topmost list on screen. */
    private void row(String name, int n) {
        View list = name.isEmpty() ? first(v -> v instanceof RecyclerView || v instanceof AdapterView, "list")
                : find(name);
        View row;
        if (list instanceof RecyclerView) {
            RecyclerView recycler = (RecyclerView) list;
            int count = recycler.getAdapter() == null ? 0 : recycler.getAdapter().getItemCount();
            checkRow(name, n, count);
            recycler.scrollToPosition(n);
            frame();
            RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(n);
            row = holder == null ? null : holder.itemView;
        } else if (list instanceof AdapterView) {
            AdapterView<?> adapterView = (AdapterView<?>) list;
            checkRow(name, n, adapterView.getCount());
            adapterView.setSelection(n);
            frame();
            row = adapterView.getChildAt(n - adapterView.getFirstVisiblePosition());
        } else {
            throw new IllegalArgumentException(name + " is no list");
        }
        if (row == null || !row.isShown()) {
            throw new IllegalStateException("row " + n + " of " + name + " is not shown");
        }
        tap(row);
    }

    private static void checkRow(String name, int n, int count) {
        if (n < 0 || n >= count) {
            throw new IllegalArgumentException("no row " + n + " in " + name + ": it has " + count + " rows");
        }
    }

    /** A popup menu's item by its title; else a bottom-navigation or options-menu item by its id. */
    private void menu(String arg) {
        if (pickFromPopup(arg)) {
            return;
        }
        int id = id(arg);
        if (id == 0) {
            throw new IllegalArgumentException("no menu item " + arg);
        }
        BottomNavigationView nav = (BottomNavigationView) first(v -> v instanceof BottomNavigationView, "bottom navigation");
        if (nav.getMenu().findItem(id) != null) {
            nav.setSelectedItemId(id);
        } else {
            top().onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(id));
        }
    }

    private static PopupMenu popup() {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        return popup != null && shadowOf(popup).isShowing() ? popup : null;
    }

    private static boolean pickFromPopup(String title) {
        PopupMenu popup = popup();
        if (popup == null) {
            return false;
        }
        Menu menu = popup.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible() && title.contentEquals(item.getTitle())) {
                PopupMenu.OnMenuItemClickListener listener = shadowOf(popup).getOnMenuItemClickListener();
                if (item.isEnabled() && listener != null) {
                    listener.onMenuItemClick(item);
                }
                popup.dismiss();
                return true;
            }
        }
        return false;
    }

    /** Back goes to the topmost window that takes it: a popup menu, a dialog, else the activity. */
    private void back() {
        if (home) {
            return; // the home screen takes it, the app does not
        }
        PopupMenu popup = popup();
        if (popup != null) {
            popup.dismiss();
            return;
        }
        List<View> windows = windows();
        List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        Collections.reverse(dialogs);
        for (Dialog dialog : dialogs) {
            if (dialog.isShowing() && dialog.getWindow() != null && windows.contains(dialog.getWindow().getDecorView())) {
                dialog.onBackPressed();
                return;
            }
        }
        top().onBackPressed();
    }

    private void answerPermissions(boolean grant) {
        ShadowActivity shadow = shadowOf(top());
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        if (request == null || request == answered) {
            throw new IllegalStateException("no permission request to answer");
        }
        if (grant) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, grant ? 0 : -1);
        // The system's permission dialog covers the screen: it pauses, then resumes with the answer.
        resumed.pause();
        top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        answered = request;
        resumed.resume();
    }

    // ---- the phone's parts -------------------------------------------------------------------------------

    /** The phone shaken in the hand: the accelerometer at rest, then swung hard one way and the other. */
    private void shake() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        float[][] readings = {{0f, 0f, 9.8f}, {18f, 15f, 20f}, {-16f, -14f, -2f}, {19f, 16f, 21f}, {0f, 0f, 9.8f}};
        for (float[] reading : readings) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, reading)
                    .setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        }
    }

    /** Taps a posted notification's action by its title, the notification by its title, or a view of its own layout by id. */
    private void notification(String arg) throws PendingIntent.CanceledException {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification posted : shadowOf(manager).getAllNotifications()) {
            for (Notification.Action action : posted.actions == null ? new Notification.Action[0] : posted.actions) {
                if (arg.contentEquals(action.title)) {
                    action.actionIntent.send();
                    return;
                }
            }
            if (arg.equals(String.valueOf(posted.extras.getCharSequence(Notification.EXTRA_TITLE)))
                    && posted.contentIntent != null) {
                posted.contentIntent.send();
                return;
            }
            View layout = layout(posted);
            View view = layout == null || id(arg) == 0 ? null : layout.findViewById(id(arg));
            if (view != null) {
                view.performClick();
                return;
            }
        }
        throw new IllegalArgumentException("no notification action, title or view " + arg);
    }

    /** A notification's own layout as the shade shows it; a tap on a view sends the view's pending intent. */
    private View layout(Notification posted) {
        RemoteViews views = posted.bigContentView != null ? posted.bigContentView : posted.contentView;
        if (views == null) {
            return null;
        }
        return views.apply(app, null, (view, pending, response) -> {
            try {
                pending.send();
            } catch (PendingIntent.CanceledException e) {
                System.out.println("   the notification's intent was cancelled");
            }
            return true;
        });
    }

    /** A push message from the messaging server, handed to the app's messaging service as the phone does. */
    private void push(String title, String body) {
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        ResolveInfo service = app.getPackageManager().resolveService(message, 0);
        if (service == null) {
            throw new IllegalStateException("the app has no messaging service");
        }
        message.setClassName(service.serviceInfo.packageName, service.serviceInfo.name)
                .putExtra("gcm.notification.title", title).putExtra("gcm.notification.body", body);
        app.startService(message);
    }

    /** Gives each TextureView that is shown its surface, as the phone's renderer does when it is drawn. */
    private void surfaces() {
        for (View root : windows()) {
            List<View> found = new ArrayList<>();
            collect(root, v -> v instanceof TextureView, found);
            for (View view : found) {
                TextureView texture = (TextureView) view;
                if (texture.isShown() && texture.getSurfaceTexture() == null && texture.getSurfaceTextureListener() != null) {
                    SurfaceTexture surface = new SurfaceTexture(0);
                    texture.setSurfaceTexture(surface);
                    texture.getSurfaceTextureListener().onSurfaceTextureAvailable(surface,
                            Math.max(1, texture.getWidth()), Math.max(1, texture.getHeight()));
                }
            }
        }
    }

    // ---- activities and services ---------------------------------------------------------------------------

    /** Runs what is due and follows the activities and services the app starts, stops or finishes. */
    private void settle() {
        for (int round = 0; round < 5; round++) {
            // Work the app hands to background threads (coroutines on IO) comes back to the main thread.
            for (int i = 0; i < 3; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                sleep(100);
            }
            // A tenth of a second of the phone's time: a few frames, pressed states, delayed clicks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (!follow()) {
                break;
            }
        }
        showActivities();
    }

    /**
     * Lets the phone's time pass evenly: what falls due runs in order, and the activities and services that
     * the app starts or stops on the way are followed at once.
     */
    private void pass(long millis) {
        org.robolectric.shadows.ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + millis;
        long nextPause = SystemClock.uptimeMillis();
        while (SystemClock.uptimeMillis() < end) {
            long now = SystemClock.uptimeMillis();
            if (now >= nextPause) {
                // Background work (coroutines on IO threads) runs on real threads: give it a moment too.
                sleep(100);
                nextPause = now + 500;
            }
            main.idle();
            follow();
            long due = main.getNextScheduledTaskTime().toMillis();
            long step = Math.min(end, nextPause) - now;
            if (due > now) {
                step = Math.min(step, due - now);
            }
            main.idleFor(Duration.ofMillis(Math.max(1, step)));
        }
        follow();
        showActivities();
    }

    /** Follows the activities and services the app started, stopped or finished; true if any changed. */
    private boolean follow() {
        boolean changed = false;
        org.robolectric.shadows.ShadowApplication phone = shadowOf(app);
        Intent next;
        while ((next = phone.getNextStoppedService()) != null) {
            ServiceController<? extends Service> running = services.remove(next.getComponent().getClassName());
            if (running != null) {
                running.destroy();
                changed = true;
            }
        }
        // The system ends a started service that stopped itself.
        for (Iterator<ServiceController<? extends Service>> it = services.values().iterator(); it.hasNext(); ) {
            ServiceController<? extends Service> running = it.next();
            if (shadowOf(running.get()).isStoppedBySelf()) {
                it.remove();
                running.destroy();
                changed = true;
            }
        }
        while ((next = phone.getNextStartedService()) != null) {
            runService(next);
            changed = true;
        }
        while ((next = phone.getNextStartedActivity()) != null) {
            start(next);
            changed = true;
        }
        changed |= closeFinished();
        // The phone's activity manager lists the services that run.
        List<android.app.ActivityManager.RunningServiceInfo> running = new ArrayList<>();
        for (ServiceController<? extends Service> service : services.values()) {
            android.app.ActivityManager.RunningServiceInfo info = new android.app.ActivityManager.RunningServiceInfo();
            info.service = new android.content.ComponentName(app, service.get().getClass());
            info.started = true;
            running.add(info);
        }
        shadowOf(app.getSystemService(android.app.ActivityManager.class)).setServices(running);
        surfaces();
        return changed;
    }

    private void showActivities() {
        shownActivities.clear();
        if (home) {
            return;
        }
        for (ActivityController<? extends Activity> c : stack) {
            shownActivities.add(c.get());
            TypedArray theme = c.get().getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
            boolean translucent = theme.getBoolean(0, false);
            theme.recycle();
            if (!translucent) {
                break;
            }
        }
    }

    /** One frame of the display: what is due runs, windows lay out and draw. */
    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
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
        // The task's flags: a new task clears the old one, clear-top finishes what stands above an instance.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            stack.forEach(c -> c.get().finish());
        } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                && stack.stream().anyMatch(c -> c.get().getClass() == type)) {
            for (ActivityController<? extends Activity> c : stack) {
                c.get().finish();
                if (c.get().getClass() == type) {
                    break;
                }
            }
        }
        ShadowActivity.IntentForResult forResult = null;
        if (!stack.isEmpty()) {
            ShadowActivity.IntentForResult waiting = shadowOf(top()).peekNextStartedActivityForResult();
            if (waiting != null && waiting.intent.filterEquals(intent)) {
                forResult = shadowOf(top()).getNextStartedActivityForResult();
            }
            stopResumed();
        }
        // An activity started from the background comes to the front over the home screen.
        home = false;
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
        if (forResult != null) {
            callers.put(controller, forResult);
        }
        stack.push(controller);
        // An activity that finishes in onCreate (the launcher hands on at once) is never shown.
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible().windowFocusChanged(true);
            resumed = controller;
        }
        closeFinished();
        showActivities();
    }

    /** The activity in front goes to the background: paused, then stopped. */
    private void stopResumed() {
        if (resumed != null) {
            resumed.pause().stop();
            resumed = null;
        }
    }

    /** The top activity of the task comes back to the front. */
    private void resumeTop() {
        stack.peek().restart().resume().windowFocusChanged(true);
        resumed = stack.peek();
    }

    /** Destroys finished activities (finishAffinity takes those below too); the new top comes back. */
    private boolean closeFinished() {
        if (affinityFinished != null) {
            boolean below = false;
            for (ActivityController<? extends Activity> c : stack) {
                below |= c.get() == affinityFinished;
                if (below) {
                    c.get().finish();
                }
            }
            affinityFinished = null;
        }
        boolean changed = false;
        List<ActivityController<? extends Activity>> finished = new ArrayList<>();
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get().isFinishing()) {
                finished.add(c);
            }
        }
        for (ActivityController<? extends Activity> c : finished) {
            stack.remove(c);
            if (c == resumed) {
                stopResumed();
            }
            c.destroy();
            ShadowActivity.IntentForResult forResult = callers.remove(c);
            if (forResult != null && !stack.isEmpty()) {
                shadowOf(top()).receiveResult(forResult.intent, shadowOf(c.get()).getResultCode(),
                        shadowOf(c.get()).getResultIntent());
            }
            changed = true;
        }
        if (resumed == null && !home && !stack.isEmpty() && changed) {
            resumeTop();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return changed;
    }

    /** Activity.finishAffinity as on a phone: the activities below in the task finish too. */
    @Implements(Activity.class)
    public static class Task extends ShadowActivity {
        @RealObject
        private Activity self;

        @Override
        @Implementation
        protected void finishAffinity() {
            super.finishAffinity();
            affinityFinished = self;
        }
    }

    // ---- the screen --------------------------------------------------------------------------------------

    private Activity top() {
        if (stack.isEmpty()) {
            throw new IllegalStateException("the app is closed");
        }
        return stack.peek().get();
    }

    /**
     * The windows on screen, topmost first: system windows (overlays, toasts), then for each activity shown
     * (the foreground one, and those below while the ones above are translucent) its popups, dialogs and
     * own window; among windows of one layer the last added is on top.
     */
    static List<View> windows() {
        List<View> all = new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews());
        Collections.reverse(all);
        all.removeIf(root -> root.getVisibility() != View.VISIBLE || !root.isAttachedToWindow());
        List<View> shown = new ArrayList<>();
        for (View root : all) {
            if (layer(root) == 3) {
                shown.add(root);
            }
        }
        for (Activity activity : shownActivities) {
            List<View> own = new ArrayList<>();
            for (View root : all) {
                if (layer(root) < 3 && (root == activity.getWindow().getDecorView() || activityOf(root.getContext()) == activity)) {
                    own.add(root);
                }
            }
            own.sort((x, y) -> layer(y) - layer(x));
            shown.addAll(own);
        }
        return shown;
    }

    private static int layer(View root) {
        int type = ((WindowManager.LayoutParams) root.getLayoutParams()).type;
        return type >= WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW ? 3
                : type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW ? 2
                : type > WindowManager.LayoutParams.TYPE_BASE_APPLICATION ? 1 : 0;
    }

    /** Where the window manager puts a window: its gravity and x, y offsets on the display. */
    static int[] place(View root) {
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
        android.util.DisplayMetrics display = root.getResources().getDisplayMetrics();
        Rect frame = new Rect();
        android.view.Gravity.apply(params.gravity, root.getWidth(), root.getHeight(),
                new Rect(0, 0, display.widthPixels, display.heightPixels), params.x, params.y, frame);
        return new int[]{frame.left, frame.top};
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The shown view with that id name (the app's or Android's), or else showing that text, topmost window first. */
    private View find(String name) {
        int id = id(name);
        List<View> found = new ArrayList<>();
        for (View root : windows()) {
            collect(root, id != 0 ? v -> v.getId() == id : v -> name.equals(text(v)), found);
        }
        for (View view : found) {
            if (view.isShown()) {
                return view;
            }
        }
        if (!found.isEmpty()) {
            throw new IllegalStateException(name + " is not shown");
        }
        throw new IllegalArgumentException("no view " + name + " on screen");
    }

    private View first(Predicate<View> kind, String what) {
        List<View> found = new ArrayList<>();
        for (View root : windows()) {
            collect(root, v -> kind.test(v) && v.isShown(), found);
        }
        if (found.isEmpty()) {
            throw new IllegalStateException("no " + what + " on screen");
        }
        return found.get(0);
    }

    private static void collect(View view, Predicate<View> wanted, List<View> found) {
        if (wanted.test(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wanted, found);
            }
        }
    }

    private static String text(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        return view.getContentDescription() == null ? null : view.getContentDescription().toString();
    }

    private int id(String name) {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        return id != 0 ? id : app.getResources().getIdentifier(name, "id", "android");
    }

    private void report(String action) {
        System.out.println("== " + action + " -> " + (stack.isEmpty() ? "(the app is closed)"
                : home ? "(the home screen)" : top().getClass().getName()));
        for (View root : windows()) {
            List<String> texts = new ArrayList<>();
            List<String> ids = new ArrayList<>();
            describe(root, texts, ids);
            int[] at = place(root);
            System.out.println("   " + kind(root) + " (" + root.getWidth() + "x" + root.getHeight() + " at " + at[0] + ","
                    + at[1] + "): texts " + texts);
            System.out.println("      ids " + ids);
        }
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification posted : shadowOf(manager).getAllNotifications()) {
            List<String> texts = new ArrayList<>();
            List<String> ids = new ArrayList<>();
            texts.add(String.valueOf(posted.extras.getCharSequence(Notification.EXTRA_TITLE)));
            texts.add(String.valueOf(posted.extras.getCharSequence(Notification.EXTRA_TEXT)));
            for (Notification.Action a : posted.actions == null ? new Notification.Action[0] : posted.actions) {
                texts.add("[" + a.title + "]");
            }
            View layout = layout(posted);
            if (layout != null) {
                describe(layout, texts, ids);
            }
            System.out.println("   notification: " + texts + (ids.isEmpty() ? "" : " ids " + ids));
        }
    }

    private static String kind(View root) {
        int type = ((WindowManager.LayoutParams) root.getLayoutParams()).type;
        Context context = root.getContext();
        for (Activity activity : shownActivities) {
            context = root == activity.getWindow().getDecorView() ? activity : context;
        }
        while (context instanceof ContextWrapper && !(context instanceof Activity || context instanceof Service)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        String owner = context instanceof Activity || context instanceof Service ? context.getClass().getSimpleName() : "the app";
        if (type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
            return "activity " + owner;
        }
        if (type < WindowManager.LayoutParams.FIRST_SUB_WINDOW) {
            return "dialog on " + owner;
        }
        return type < WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW ? "popup on " + owner : "overlay of " + owner;
    }

    private static void describe(View view, List<String> texts, List<String> ids) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() > 0) {
            try {
                String name = view.getResources().getResourceEntryName(view.getId());
                ids.add(view instanceof CompoundButton ? name + (((CompoundButton) view).isChecked() ? "=on" : "=off") : name);
            } catch (RuntimeException ignored) {
                // a view id with no resource name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof TextView && ((TextView) view).getError() != null) {
            texts.add("(error: " + ((TextView) view).getError() + ")");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), texts, ids);
            }
        }
    }

    /** The screen as shown: every window drawn at its place, bottom first. */
    static Bitmap screen(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        List<View> windows = windows();
        Collections.reverse(windows);
        for (View root : windows) {
            int[] at = place(root);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }

    private void screenshot(File file) throws Exception {
        android.util.DisplayMetrics display = app.getResources().getDisplayMetrics();
        Bitmap bitmap = screen(display.widthPixels, display.heightPixels);
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to " + file);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
