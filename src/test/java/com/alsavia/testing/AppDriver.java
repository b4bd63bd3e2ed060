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
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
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
import org.robolectric.shadows.ShadowWebView;

/**
 * Drives the app as a person would, under Robolectric (the host): starts the replacement web service from
 * stubs/, points the app's own host setting at it, launches the manifest's launcher activity, and takes typed
 * steps. Holds no app logic. Used by the start command (Start) and the job tests.
 */
public class AppDriver {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final java.util.Set<ActivityController<? extends Activity>> stopped = new java.util.HashSet<>();

    private static stubserver.StubServer server;

    /** Starts the replacement web service afresh from its seed and points ApplicationConfig's hosts (the client's and the agent's), the config server and the school service (system properties) at it. */
    public static synchronized String startServer() throws java.io.IOException {
        if (server != null) server.stop();
        server = stubserver.StubServer.start(0, "stubs/seed.json");
        String url = server.url();
        System.setProperty("garvanor.prodBaseHost", url);
        System.setProperty("garvanor.preProdBaseHost", url);
        System.setProperty("mlsTouch.prodBaseHost", url);
        System.setProperty("mlsTouch.preProdBaseHost", url);
        // The outside services that the stand-in also plays: Firebase Remote Config's server, the school service, Facebook and
        // the LoginRadius sign-in service.
        System.setProperty("firebase.remoteConfigHost", url);
        System.setProperty("facebook.host", url);
        System.setProperty("loginradius.host", url);
        System.setProperty("prospect.schoolServiceApi", url + "/schools/");
        return url;
    }

    /** Starts the web service and the app, and signs in with a contact's access code, past the tour of a first sign-in and the service's web messages. */
    public static AppDriver signInWithAccessCode(String code) throws java.io.IOException {
        startServer();
        AppDriver app = new AppDriver();
        app.launch();
        app.type("login_public_code_field", code);
        app.click("login_public_validate");
        app.pastTourAndNews();
        return app;
    }

    /** Types text into the toolbar's search view and waits for the list's search, which starts 750 ms after the last change. */
    public void search(String text) {
        androidx.appcompat.widget.SearchView search = (androidx.appcompat.widget.SearchView) find("searchView");
        search.setIconified(false);
        search.setQuery(text, true);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(750));
        settle();
    }

    /** Closes the tour of a new install and the service's news, including what opens over the screen a moment later. */
    public void pastTourAndNews() {
        do {
            while (current() instanceof com.alsavia.ui.message.WebMessageActivity || current() instanceof com.alsavia.ui.viewtour.ViewTourActivity) {
                Activity page = current();
                back();
                // A news page before the last moves on with its Next button; the last one closes with back.
                if (page instanceof com.alsavia.ui.message.WebMessageActivity && current() == page && !page.isFinishing()) clickText("Next");
            }
            settle();
        } while (current() instanceof com.alsavia.ui.message.WebMessageActivity || current() instanceof com.alsavia.ui.viewtour.ViewTourActivity);
    }

    private static final List<Object> RETIRED = new java.util.ArrayList<>();

    /** After a test: the Application started Koin, which may start once per process; stops it and the web service. */
    public static synchronized void stop() {
        org.koin.core.context.GlobalContextExtKt.stopKoin();
        // The database closes with its test. Its helper is kept: a device never drops it, and its finalizer closes
        // whichever helper is current, which would be the next test's.
        if (com.alsavia.database.DatabaseHelper.getInstance() != null) {
            com.alsavia.database.DatabaseHelper.getInstance().close();
            RETIRED.add(com.alsavia.database.DatabaseHelper.getInstance());
        }
        // A device gives each run a new process; the host runs every test in one, where the app's singletons (each
        // made once, on the first Application's context) and its current activity would outlive their test.
        String[] statics = {"com.alsavia.ui.common.ApplicationLifecycleHandler#mCurrentActivity",
                "com.alsavia.ui.common.SettingsHelper#mInstance", "com.alsavia.firebase.analytics.AnalyticsHelper#mInstance",
                "com.quanelor.remotedatasource.getrequests.NetworkRequestHelper#mInstance", "com.alsavia.database.DatabaseHelper#instance",
                "com.alsavia.ui.common.CacheHelper#mInstance", "com.alsavia.ui.common.controller.badge.BadgeController#mInstance",
                "com.alsavia.ui.search.results.map.scools.SchoolsViewModel#persistedAreVisible"}; // the schools layer, on for the process
        for (String name : statics) {
            try {
                java.lang.reflect.Field f = Class.forName(name.split("#")[0]).getDeclaredField(name.split("#")[1]);
                f.setAccessible(true);
                f.set(null, f.getType() == boolean.class ? (Object) false : null);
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
        // A device grants the manifest's network permission at install; the host grants none (Facebook's sign-in checks it).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
        // A phone has telephony; the host's package manager reports no system feature (the SMS share checks it).
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_TELEPHONY, true);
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
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent), below = stack.peek();
            // Started for a result, the activity knows its caller, as on a device (Facebook's sign-in screen asks).
            org.robolectric.shadows.ShadowActivity.IntentForResult asked = below == null ? null : shadowOf(below.get()).peekNextStartedActivityForResult();
            if (asked != null && asked.intent == intent && asked.requestCode >= 0) shadowOf(c.get()).setCallingActivity(below.get().getComponentName());
            if (below != null) below.pause();
            stack.push(c);
            c.setup();
            // Covered by the new one, the activity below stops, as on a device.
            if (below != null && !c.get().isFinishing() && stopped.add(below)) below.stop();
            settle();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper, its clock moving on, until the background work (network, coroutines) has answered; follows
     * started activities. Busy while the app's Volley requests are unanswered or a thread of its own runs.
     */
    public void settle() {
        long quietSince = System.currentTimeMillis(), end = quietSince + 15000;
        while (System.currentTimeMillis() < end) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Activity top = current();
            if (top != null && finishPageLoads(top.getWindow().getDecorView())) busy = true;
            if (volleyInFlight() > 0 || appThreadRunning()) busy = true;
            Intent next = top == null ? null : shadowOf(top).getNextStartedActivity();
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) { start(next); return; }
            if (next != null) outside = next;
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                Activity done = stack.pop().pause().stop().destroy().get();
                if (!stack.isEmpty()) {
                    // An activity started for a result hands it to the one below, as the system does.
                    try { shadowOf(stack.peek().get()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent()); } catch (RuntimeException notForResult) { }
                    // Uncovered, a stopped activity restarts (onRestart, onStart) before it resumes.
                    if (stopped.remove(stack.peek())) stack.peek().restart();
                    stack.peek().resume();
                }
                busy = true;
            }
            if (busy) quietSince = System.currentTimeMillis();
            else if (System.currentTimeMillis() - quietSince > 700) return;
            try { Thread.sleep(20); } catch (InterruptedException e) { return; }
        }
    }

    private final java.util.Set<Thread> earlierThreads = new java.util.HashSet<>(Thread.getAllStackTraces().keySet());

    /**
     * A thread of the app's own (the login's splash thread, which starts the main screen), or the Remote Config
     * stand-in's fetch, whose values the login waits for, is still running; or a coroutine or OkHttp worker is at work
     * (the app's Retrofit calls), not parked.
     */
    private boolean appThreadRunning() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            boolean ours = t.getClass().getName().startsWith("com.alsavia.") || t.getName().equals("remote-config-fetch") || t.getName().equals("loginradius-call");
            boolean io = (t.getName().startsWith("DefaultDispatcher-worker") || t.getName().startsWith("OkHttp "))
                    && t.getState() == Thread.State.RUNNABLE;
            if (t.isAlive() && (io || ours && !earlierThreads.contains(t) && !waitsForTheLogin(t))) return true;
        }
        return false;
    }

    /** The login's splash thread, while no login has asked for the main screen: it waits for the person, not for work. */
    private static boolean waitsForTheLogin(Thread t) {
        if (!t.getClass().getName().equals("com.alsavia.ui.login.ProspectsLogin$SplashThread")) return false;
        try {
            java.lang.reflect.Field outer = t.getClass().getDeclaredField("this$0");
            outer.setAccessible(true);
            Object login = outer.get(t);
            java.lang.reflect.Field go = outer.getType().getDeclaredField("mGoToMainMenu");
            java.lang.reflect.Field retry = outer.getType().getDeclaredField("mRetryBeginLogin");
            go.setAccessible(true);
            retry.setAccessible(true);
            return !go.getBoolean(login) && !retry.getBoolean(login);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The requests that the app's Volley queue has taken and not yet answered on the main thread (the queue's own
     * set, which it empties as each answer is delivered: requests queued before a look are counted too).
     */
    private static int volleyInFlight() {
        com.quanelor.remotedatasource.getrequests.NetworkRequestHelper helper = com.quanelor.remotedatasource.getrequests.NetworkRequestHelper.getInstance();
        if (helper == null) return 0;
        try {
            java.lang.reflect.Field field = helper.getClass().getDeclaredField("mRequestQueue");
            field.setAccessible(true);
            com.android.volley.RequestQueue queue = (com.android.volley.RequestQueue) field.get(helper);
            if (queue == null) return 0;
            java.lang.reflect.Field current = com.android.volley.RequestQueue.class.getDeclaredField("mCurrentRequests");
            current.setAccessible(true);
            java.util.Set<?> requests = (java.util.Set<?>) current.get(queue);
            synchronized (requests) { return requests.size(); }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private final java.util.Map<WebView, List<Object>> pages = new java.util.WeakHashMap<>();

    /** The host's WebView loads nothing: a page that the app gives it counts as loaded, and its client hears so, as on a device. */
    private boolean finishPageLoads(View v) {
        boolean any = false;
        if (v instanceof WebView) {
            ShadowWebView web = shadowOf((WebView) v);
            String url = web.getLastLoadedUrl();
            List<Object> before = pages.get(v);
            if (url == null || url.startsWith("javascript:")) url = before == null ? null : (String) before.get(1); // a script, not a page
            List<Object> page = java.util.Arrays.asList(web.getLastLoadDataWithBaseURL(), url);
            if (!page.equals(before) && (page.get(0) != null || url != null)) {
                pages.put((WebView) v, page);
                if (web.getWebViewClient() != null) {
                    web.getWebViewClient().onPageStarted((WebView) v, url, null);
                    web.getWebViewClient().onPageFinished((WebView) v, url);
                }
                any = true;
            }
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) any |= finishPageLoads(((ViewGroup) v).getChildAt(i));
        return any;
    }

    /** The latest intent that another app would take (a browser, mail, the store), which the host does not open. */
    public Intent outside;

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

    public void click(String idName) { View v = find(idName); newStep(); v.performClick(); settle(); }

    public void type(String idName, String text) { EditText v = (EditText) find(idName); newStep(); v.setText(text); settle(); }

    /** Turns a NumberPicker (the board list) to the entry that shows the text, or to the value given as a number; its listener hears so. */
    public void pick(String idName, String entry) {
        NumberPicker p = (NumberPicker) find(idName);
        int i = p.getDisplayedValues() == null ? -1 : java.util.Arrays.asList(p.getDisplayedValues()).indexOf(entry), old = p.getValue();
        newStep();
        p.setValue(i >= 0 ? p.getMinValue() + i : Integer.parseInt(entry));
        NumberPicker.OnValueChangeListener l = ((org.robolectric.shadows.ShadowNumberPicker) org.robolectric.shadow.api.Shadow.extract(p)).getOnValueChangeListener();
        if (l != null && p.getValue() != old) l.onValueChange(p, old, p.getValue());
        settle();
    }

    private int toastsBefore;

    /** A step begins: the screen then shows the toasts that it brings, each in turn as on a device. */
    private void newStep() { toastsBefore = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size(); }

    /** Clicks the first visible view that shows the text (a list row, a tab, a menu entry), else the open dialog's, else a web page's button. */
    public void clickText(String text) {
        // A showing popup window (the map's layers) is over the screen: its entries first.
        View v = popup() != null ? findText(popup().getContentView(), text) : null;
        if (v == null) v = findText(current().getWindow().getDecorView(), text);
        Dialog d = ShadowDialog.getLatestDialog();
        if (v == null && d != null && d.isShowing()) v = findText(d.getWindow().getDecorView(), text);
        if (v == null && clickWebButton(current().getWindow().getDecorView(), text)) return;
        if (v == null) throw new IllegalArgumentException("no view shows " + text);
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof android.widget.AdapterView)) v = (View) v.getParent();
        if (!v.isClickable() && v.getParent() instanceof android.widget.AdapterView) {
            // A row of a ListView: the list tells its item click listener.
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            newStep();
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else { newStep(); v.performClick(); }
        settle();
    }

    /**
     * The host's WebView runs no script: a button of the page that shows the text and calls the app's JavaScript
     * interface ({@code onclick="Name.Method()"}) is tapped by making that call, as the page would.
     */
    private boolean clickWebButton(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof WebView && shadowOf((WebView) v).getLastLoadDataWithBaseURL() != null) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("onclick=\"(\\w+)\\.(\\w+)\\(\\)\"[^>]*>" + java.util.regex.Pattern.quote(text) + "<")
                    .matcher(shadowOf((WebView) v).getLastLoadDataWithBaseURL().data);
            Object js = m.find() ? shadowOf((WebView) v).getJavascriptInterface(m.group(1)) : null;
            if (js == null) return false;
            try {
                java.lang.reflect.Method call = js.getClass().getMethod(m.group(2));
                call.setAccessible(true);
                newStep();
                call.invoke(js);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            settle();
            return true;
        }
        String url = v instanceof WebView ? shadowOf((WebView) v).getLastLoadedUrl() : null;
        if (url != null && url.startsWith("http://127.0.0.1:")) {
            // A page of the web service stand-in whose form (posting to the page's own address) has a button with the
            // text: its fields are posted as the page would, and the page that the answer leads to loads in the WebView.
            java.util.regex.Matcher form = java.util.regex.Pattern.compile("(?s)<form method=\"post\">((?:(?!</form>).)*)<button>"
                    + java.util.regex.Pattern.quote(text) + "</button>").matcher(page(url));
            if (!form.find()) return false;
            StringBuilder fields = new StringBuilder();
            java.util.regex.Matcher input = java.util.regex.Pattern.compile("<input name=\"([^\"]*)\" value=\"([^\"]*)\"").matcher(form.group(1));
            while (input.find()) fields.append(fields.length() == 0 ? "" : "&").append(input.group(1)).append('=')
                    .append(java.net.URLEncoder.encode(input.group(2), java.nio.charset.StandardCharsets.UTF_8));
            newStep();
            ((WebView) v).loadUrl(post(url, fields.toString()));
            settle();
            return true;
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (clickWebButton(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** Moves the map that the screen shows to the place at the zoom level, as a person's drag and pinch do. */
    public void moveMap(double latitude, double longitude, float zoom) {
        com.google.android.gms.maps.GoogleMap map = googleMap(mapView(current().getWindow().getDecorView()));
        newStep();
        // A person looks at the map a moment before moving it (the map hears its camera 1 s after it opens), and the
        // search's pins land (each after a random delay of up to 1 s, then a bounce) before they look again: on the app's clock.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new com.google.android.gms.maps.model.LatLng(latitude, longitude), zoom));
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2000));
        settle();
    }

    /** Taps the map that the screen shows where it shows the place (a pin there, e.g. a listing's at its seed location), as a finger does. */
    public void tap(double latitude, double longitude) {
        View map = mapView(current().getWindow().getDecorView());
        android.graphics.Point p = googleMap(map).getProjection().toScreenLocation(new com.google.android.gms.maps.model.LatLng(latitude, longitude));
        // A new pin lands first (shown after a random delay of up to 1 s, then it bounces, on the app's clock): wait for it, as a person does.
        for (int i = 0; i < 40 && org.robolectric.util.ReflectionHelpers.callInstanceMethod(map, "markerAt",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, p.x), org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, p.y)) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        newStep();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            long now = android.os.SystemClock.uptimeMillis();
            android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action, p.x, p.y, 0);
            map.dispatchTouchEvent(event);
            event.recycle();
        }
        settle();
    }

    private com.google.android.gms.maps.GoogleMap googleMap(View mapView) {
        if (mapView == null) throw new IllegalArgumentException("no map on " + current().getClass().getSimpleName());
        return org.robolectric.util.ReflectionHelpers.getField(mapView, "map");
    }

    private static View mapView(View v) {
        if (v instanceof com.google.android.gms.maps.MapView && v.isShown()) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View m = mapView(((ViewGroup) v).getChildAt(i));
            if (m != null) return m;
        }
        return null;
    }

    /** Drags a finger across the view (the photos' pager) to the left or to the right, as a swipe does. */
    public void swipe(String idName, String direction) {
        View v = find(idName);
        float y = v.getHeight() / 2f, from = "left".equals(direction) ? v.getWidth() * 0.9f : v.getWidth() * 0.1f, to = v.getWidth() - from;
        long down = android.os.SystemClock.uptimeMillis();
        newStep();
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 10 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            android.view.MotionEvent event = android.view.MotionEvent.obtain(down, down + i * 20, action, from + (to - from) * i / 10, y, 0);
            v.dispatchTouchEvent(event);
            event.recycle();
        }
        settle();
    }

    /** Clicks the entry of the open dialog that shows the text. */
    public void clickTextInDialog(String text) {
        View v = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (v == null) throw new IllegalArgumentException("no dialog entry shows " + text);
        while (!v.isClickable()) v = (View) v.getParent();
        newStep();
        v.performClick();
        settle();
    }

    /** The popup window that shows, if one does. */
    private static android.widget.PopupWindow popup() {
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    /** The first visible view under v that shows the text. */
    public static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = findText(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** The system recreates the top activity, as on a rotation: its state saved, a new one made from it. */
    public void recreate() { stack.peek().recreate(); settle(); }

    /**
     * Presses back. Where it closes the activity, a device calls the activity's own finish(); the host's Activity
     * only marks it finished, so an activity that does its work in finish() is given that call here.
     */
    public void back() {
        // A focusable popup window (the map's layers) takes the back key first, as on a device.
        if (popup() != null && popup().isFocusable()) {
            newStep();
            popup().dismiss();
            settle();
            return;
        }
        Activity a = current();
        boolean wasFinishing = a.isFinishing();
        newStep();
        a.onBackPressed();
        if (!wasFinishing && a.isFinishing() && overridesFinish(a.getClass())) {
            shadowOf(a).resetIsFinishing();
            a.finish();
        }
        settle();
    }

    private static boolean overridesFinish(Class<?> c) {
        for (; c != null && c != Activity.class; c = c.getSuperclass()) {
            if (c.getName().startsWith("com.alsavia.")) {
                try {
                    c.getDeclaredMethod("finish");
                    return true;
                } catch (NoSuchMethodException e) {
                    // not this class
                }
            }
        }
        return false;
    }

    /** What the screen shows: the visible views' text, by id, then a dialog, a popup window and the latest toast. */
    public String screen() {
        StringBuilder sb = new StringBuilder("== " + current().getClass().getSimpleName() + "\n");
        dump(current().getWindow().getDecorView(), sb);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && d.getWindow() != null) { sb.append("-- dialog\n"); dump(d.getWindow().getDecorView(), sb); }
        if (popup() != null) { sb.append("-- popup\n"); dump(popup().getContentView(), sb); }
        if (outside != null) sb.append("-- outside: ").append(outside.getAction()).append(" ").append(outside.getData() != null ? outside.getData() : "").append("\n");
        // The text handed to a message or mail app, as that app would show it.
        for (String extra : new String[] {"sms_body", Intent.EXTRA_SUBJECT}) {
            if (outside != null && outside.getStringExtra(extra) != null) sb.append("   ").append(extra).append(": ").append(outside.getStringExtra(extra)).append("\n");
        }
        // What the receiver of a Cast session shows: the media that the session's client loaded last.
        com.google.android.gms.cast.framework.CastSession cast = com.google.android.gms.cast.framework.CastContext
                .getSharedInstance(RuntimeEnvironment.getApplication()).getSessionManager().getCurrentCastSession();
        com.google.android.gms.cast.MediaInfo media = cast == null ? null : cast.getRemoteMediaClient().getMediaInfo();
        if (media != null) sb.append("-- cast: ").append(media.getMetadata().getString(com.google.android.gms.cast.MediaMetadata.KEY_TITLE)).append(" ").append(media.getContentId()).append("\n");
        List<android.widget.Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // The toasts of the latest step, at least the latest one.
        for (android.widget.Toast t : toasts.subList(Math.max(0, Math.min(toastsBefore, toasts.size() - 1)), toasts.size())) {
            String text = org.robolectric.util.ReflectionHelpers.getField(org.robolectric.shadow.api.Shadow.extract(t), "text");
            if (text != null) sb.append("-- toast: ").append(text).append("\n");
            else if (t.getView() != null) { sb.append("-- toast\n"); dump(t.getView(), sb); }
        }
        for (Notification n : notifications()) {
            sb.append("-- notification: ").append(n.extras.getCharSequence(Notification.EXTRA_TITLE)).append(": ")
              .append(n.extras.getCharSequence(Notification.EXTRA_TEXT)).append("\n");
        }
        return sb.toString();
    }

    private static void dump(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof WebView && shadowOf((WebView) v).getLastLoadDataWithBaseURL() != null) {
            sb.append(name(v)).append(": ").append(text(shadowOf((WebView) v).getLastLoadDataWithBaseURL().data)).append("\n");
        } else if (v instanceof WebView && shadowOf((WebView) v).getLastLoadedUrl() != null && shadowOf((WebView) v).getLastLoadedUrl().startsWith("http://127.0.0.1:")) {
            // A page of the web service stand-in: shown as a device would load it.
            sb.append(name(v)).append(": ").append(text(page(shadowOf((WebView) v).getLastLoadedUrl()))).append("\n");
        }
        if (v instanceof NumberPicker && ((NumberPicker) v).getDisplayedValues() != null) {
            NumberPicker p = (NumberPicker) v; // the host's picker shows its value's number, not its entry: its entries, the chosen one in []
            sb.append(name(v)).append(":");
            for (int i = 0; i < p.getDisplayedValues().length; i++) sb.append(i == p.getValue() - p.getMinValue() ? " [" + p.getDisplayedValues()[i] + "]" : " " + p.getDisplayedValues()[i]).append(i < p.getDisplayedValues().length - 1 ? " |" : "");
            sb.append("\n");
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (s != null && s.length() > 0) sb.append(name(v)).append(": ").append(s).append("\n");
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), sb);
    }

    /** A web page's text as it shows: no tags, no scripts. */
    private static String text(String html) {
        return html.replaceAll("(?s)<script.*?</script>", " ").replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
    }

    /** The page at a URL, as the web service stand-in (or any server) answers it, or the error. */
    public static String page(String url) {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            return e.toString();
        }
    }

    /** Posts a form's fields to a URL as a browser does, following the answer's redirect; the address of the page it leads to. */
    private static String post(String url, String fields) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(fields.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            c.getResponseCode();
            c.disconnect();
            return c.getURL().toString();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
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
            newStep();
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
        newStep();
        start(shadowOf(all.get(all.size() - 1).contentIntent).getSavedIntent());
    }

    /**
     * Opens a link as a browser hands it on (VIEW, BROWSABLE) to the activity whose intent filter takes it. A link given
     * as a path is on the web service's host, as the service's own links are.
     */
    public void open(String url) {
        if (url.startsWith("/")) url = server.url() + url;
        Intent view = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        android.content.pm.ResolveInfo to = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(view, android.content.pm.PackageManager.MATCH_DEFAULT_ONLY);
        if (to == null) throw new IllegalArgumentException("no activity opens " + url);
        System.out.println("-- " + url + " opens " + to.activityInfo.name);
        newStep();
        start(view.setClassName(to.activityInfo.packageName, to.activityInfo.name));
    }

    /** One typed step: show | click ID | type ID TEXT | pick ID ENTRY | text TEXT | back | push KEY=VALUE... | notification | open URL | map LAT,LNG ZOOM | tap LAT,LNG | swipe ID left|right. */
    public void step(String line) {
        String[] p = line.trim().split("\\s+", 3);
        switch (p[0]) {
            case "show": break;
            case "click": click(p[1]); break;
            case "type": type(p[1], p.length > 2 ? p[2] : ""); break;
            case "pick": pick(p[1], p.length > 2 ? p[2] : ""); break;
            case "text": clickText(line.trim().substring(5).trim()); break;
            case "back": back(); break;
            case "push": push(line.trim().substring(4)); break;
            case "notification": tapNotification(); break;
            case "open": open(p[1]); break;
            case "map": moveMap(Double.parseDouble(p[1].split(",")[0]), Double.parseDouble(p[1].split(",")[1]), Float.parseFloat(p[2])); break;
            case "swipe": swipe(p[1], p.length > 2 ? p[2] : "left"); break;
            case "tap": tap(Double.parseDouble(p[1].split(",")[0]), Double.parseDouble(p[1].split(",")[1])); break;
            default: throw new IllegalArgumentException("steps: show | click ID | type ID TEXT | pick ID ENTRY | text TEXT | back | push KEY=VALUE... | notification | open URL | map LAT,LNG ZOOM | tap LAT,LNG | swipe ID left|right");
        }
    }
}
