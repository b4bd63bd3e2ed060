package com.alsavia.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import org.robolectric.RuntimeEnvironment;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the app as a person would, under Robolectric (the host): starts the replacement web service from
 * stubs/, points the app's own host setting at it, launches the manifest's launcher activity, and takes typed
 * steps. Holds no app logic. Used by the start command (Start) and the job tests.
 */
public class AppDriver {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    private static stubserver.StubServer server;
    private static final List<Object> RETIRED = new java.util.ArrayList<>();

    /** Starts the replacement web service afresh from its seed and points ApplicationConfig's hosts (system properties) at it. */
    public static synchronized String startServer() throws java.io.IOException {
        if (server != null) server.stop();
        server = stubserver.StubServer.start(0, "stubs/seed.json");
        String url = server.url();
        System.setProperty("garvanor.prodBaseHost", url);
        System.setProperty("garvanor.preProdBaseHost", url);
        return url;
    }

    /** After a test: the Application started Koin, which may start once per process; stops it and the web service. */
    public static synchronized void stop() {
        org.koin.core.context.GlobalContextExtKt.stopKoin();
        // A device gives each run a new process; the host runs every test in one, where the app's singletons (each
        // made once, on the first Application's context) and its current activity would outlive their test.
        String[] statics = {"com.alsavia.ui.common.ApplicationLifecycleHandler#mCurrentActivity",
                "com.alsavia.ui.common.SettingsHelper#mInstance", "com.alsavia.firebase.analytics.AnalyticsHelper#mInstance",
                "com.quanelor.remotedatasource.getrequests.NetworkRequestHelper#mInstance", "com.alsavia.database.DatabaseHelper#instance",
                "com.alsavia.ui.common.CacheHelper#mInstance", "com.alsavia.ui.common.controller.badge.BadgeController#mInstance"};
        for (String name : statics) {
            try {
                java.lang.reflect.Field f = Class.forName(name.split("#")[0]).getDeclaredField(name.split("#")[1]);
                f.setAccessible(true);
                // The database helper's finalizer closes whichever helper is current: a device never collects it (its
                // process ends with it), so the host keeps each test's helper from the collector.
                if (name.startsWith("com.alsavia.database") && f.get(null) != null) RETIRED.add(f.get(null));
                f.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        if (server != null) server.stop();
        server = null;
    }

    /** Launches the activity that the manifest names as launcher. */
    public Activity launch() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // A device has an Android id; the host's settings start without one.
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // On a device each activity has its own context, tied to a display (MainActivity reads the display's height).
        System.setProperty("robolectric.createActivityContexts", "true");
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    public Activity current() { return stack.isEmpty() ? null : stack.peek().get(); }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            if (!stack.isEmpty()) stack.peek().pause();
            stack.push(c);
            c.setup();
            settle();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper, its clock moving on, until the background work (network, coroutines) has answered; follows
     * started activities. Quiet for 1.5 s counts as settled: the login's splash thread holds the main screen back for
     * its minimum display time (1 s, real time) before it starts it.
     */
    public void settle() {
        long quietSince = System.currentTimeMillis(), end = quietSince + 15000;
        while (System.currentTimeMillis() < end) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Activity top = current();
            Intent next = top == null ? null : shadowOf(top).getNextStartedActivity();
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) { start(next); return; }
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                Activity done = stack.pop().pause().stop().destroy().get();
                if (!stack.isEmpty()) {
                    // An activity started for a result hands it to the one below, as the system does.
                    try { shadowOf(stack.peek().get()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent()); } catch (RuntimeException notForResult) { }
                    stack.peek().resume();
                }
                busy = true;
            }
            if (busy) quietSince = System.currentTimeMillis();
            else if (System.currentTimeMillis() - quietSince > 1500) return;
            try { Thread.sleep(20); } catch (InterruptedException e) { return; }
        }
    }

    public View find(String idName) {
        Activity a = current();
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        if (id == 0) id = a.getResources().getIdentifier(idName, "id", "android"); // a dialog's button1, message
        Dialog d = ShadowDialog.getLatestDialog();
        View v = d != null && d.isShowing() ? d.findViewById(id) : null;
        if (v == null) v = a.findViewById(id);
        if (v == null) throw new IllegalArgumentException("no view " + idName + " on " + a.getClass().getSimpleName());
        return v;
    }

    public void click(String idName) { find(idName).performClick(); settle(); }

    public void type(String idName, String text) { ((EditText) find(idName)).setText(text); settle(); }

    /** Clicks the first visible view that shows the text (a list row, a tab, a menu entry). */
    public void clickText(String text) {
        View v = findText(current().getWindow().getDecorView(), text);
        if (v == null) throw new IllegalArgumentException("no view shows " + text);
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof android.widget.AdapterView)) v = (View) v.getParent();
        if (!v.isClickable() && v.getParent() instanceof android.widget.AdapterView) {
            // A row of a ListView: the list tells its item click listener.
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else v.performClick();
        settle();
    }

    private static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = findText(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    public void back() { current().onBackPressed(); settle(); }

    /** What the screen shows: the visible views' text, by id, then a dialog and the latest toast. */
    public String screen() {
        StringBuilder sb = new StringBuilder("== " + current().getClass().getSimpleName() + "\n");
        dump(current().getWindow().getDecorView(), sb);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && d.getWindow() != null) { sb.append("-- dialog\n"); dump(d.getWindow().getDecorView(), sb); }
        if (ShadowToast.getTextOfLatestToast() != null) sb.append("-- toast: ").append(ShadowToast.getTextOfLatestToast()).append("\n");
        else if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null) { sb.append("-- toast\n"); dump(ShadowToast.getLatestToast().getView(), sb); }
        for (Notification n : notifications()) {
            sb.append("-- notification: ").append(n.extras.getCharSequence(Notification.EXTRA_TITLE)).append(": ")
              .append(n.extras.getCharSequence(Notification.EXTRA_TEXT)).append("\n");
        }
        return sb.toString();
    }

    private static void dump(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (s != null && s.length() > 0) sb.append(name(v)).append(": ").append(s).append("\n");
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), sb);
    }

    private static String name(View v) {
        try {
            return v.getId() == View.NO_ID ? "-" : v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return "-";
        }
    }

    /**
     * Hands the app's messaging service (the manifest's MESSAGING_EVENT service) a push message, as Firebase
     * Cloud Messaging would: data given as key=value pairs, e.g. {@code action=NEW_LEADS notification={"title":"T"}}.
     */
    @SuppressWarnings("unchecked")
    public void push(String pairs) {
        Context app = RuntimeEnvironment.getApplication();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        try {
            String name = app.getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo.name;
            Service service = Robolectric.buildService((Class<? extends Service>) Class.forName(name), event).create().get();
            RemoteMessage.Builder message = new RemoteMessage.Builder(app.getPackageName() + "@fcm.googleapis.com");
            for (String pair : pairs.trim().split("\\s+(?=\\w+=)")) {
                int eq = pair.indexOf('=');
                message.addData(pair.substring(0, eq), pair.substring(eq + 1));
            }
            ((FirebaseMessagingService) service).onMessageReceived(message.build());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        settle();
    }

    /** The notifications the app shows, newest last. */
    public List<Notification> notifications() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications();
    }

    /** Taps the newest notification: starts what its content intent starts. */
    public void tapNotification() {
        List<Notification> all = notifications();
        if (all.isEmpty()) throw new IllegalStateException("no notification");
        start(shadowOf(all.get(all.size() - 1).contentIntent).getSavedIntent());
    }

    /** One typed step: show | click ID | type ID TEXT | text TEXT | back | push KEY=VALUE... | notification. */
    public void step(String line) {
        String[] p = line.trim().split("\\s+", 3);
        switch (p[0]) {
            case "show": break;
            case "click": click(p[1]); break;
            case "type": type(p[1], p.length > 2 ? p[2] : ""); break;
            case "text": clickText(line.trim().substring(5).trim()); break;
            case "back": back(); break;
            case "push": push(line.trim().substring(4)); break;
            case "notification": tapNotification(); break;
            default: throw new IllegalArgumentException("steps: show | click ID | type ID TEXT | text TEXT | back | push KEY=VALUE... | notification");
        }
    }
}
