// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served by the
// registry here): an in-memory config of the default FirebaseApp. The defaults come from the XML
// resource the app passes (<defaultsMap><entry><key/><value/></entry>...). fetch() asks the config
// server for its values, in the background: the server's address is the system property
// firebase.remoteConfigHost (the start and the tests point it at the web service stand-in), which
// answers GET {host}/remoteconfig with {"entries": {key: value as text}}. activate() makes the
// fetched values the ones read; a key the server does not hold reads its default. Without the
// property, or when the fetch fails, the fetch task fails and the values read stay as they were
// (the defaults at first), as with the real one. Only the members the app calls.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();
    /** The values of the last successful fetch, until they are activated. */
    private Map<String, String> fetched;
    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /** The config of the default FirebaseApp, which must be initialized, as with the real one. */
    public static synchronized @NonNull FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    public @NonNull Task<Void> setConfigSettingsAsync(@NonNull FirebaseRemoteConfigSettings settings) {
        synchronized (this) {
            // The settings are kept but nothing reads them here: every fetch() goes to the server,
            // whereas the real config answers a fetch from its cache until the minimum fetch
            // interval since the last fetch has passed.
            this.settings = settings;
        }
        return Tasks.forResult(null);
    }

    /** Replaces the defaults with the entries of the given XML resource. */
    public @NonNull Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> parsed = new HashMap<>();
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "entry".equals(parser.getName())) {
                    key = null;
                    value = null;
                } else if (event == XmlPullParser.START_TAG && "key".equals(parser.getName())) {
                    key = parser.nextText();
                } else if (event == XmlPullParser.START_TAG && "value".equals(parser.getName())) {
                    value = parser.nextText();
                } else if (event == XmlPullParser.END_TAG && "entry".equals(parser.getName()) && key != null) {
                    parsed.put(key, value == null ? "" : value);
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(parsed);
        }
        return Tasks.forResult(null);
    }

    /** Fetches the server's values in the background; they are read once activated. */
    public @NonNull Task<Void> fetch() {
        TaskCompletionSource<Void> result = new TaskCompletionSource<>();
        String host = System.getProperty("firebase.remoteConfigHost");
        if (host == null || host.isEmpty()) {
            result.setException(new IOException("no config server: firebase.remoteConfigHost is not set"));
            return result.getTask();
        }
        Thread fetcher = new Thread(() -> {
            try {
                Map<String, String> values = download(host + "/remoteconfig");
                synchronized (this) {
                    fetched = values;
                }
                result.setResult(null);
            } catch (IOException | RuntimeException e) {
                result.setException(e instanceof IOException ? e : new IOException(e));
            }
        }, "remote-config-fetch");
        fetcher.start();
        return result.getTask();
    }

    private static Map<String, String> download(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("config server answered " + connection.getResponseCode());
            }
            String body;
            try (InputStream in = connection.getInputStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Map<String, String> values = new HashMap<>();
            JsonObject entries = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("entries");
            if (entries != null) {
                for (Map.Entry<String, JsonElement> entry : entries.entrySet()) {
                    values.put(entry.getKey(), entry.getValue().getAsString());
                }
            }
            return values;
        } finally {
            connection.disconnect();
        }
    }

    /** Makes the last fetched values the ones read; true when there were fetched values to activate. */
    public @NonNull Task<Boolean> activate() {
        synchronized (this) {
            if (fetched == null) {
                return Tasks.forResult(false);
            }
            active.clear();
            active.putAll(fetched);
            fetched = null;
        }
        return Tasks.forResult(true);
    }

    /** Fetches, then activates what was fetched; fails as the fetch does. */
    public @NonNull Task<Boolean> fetchAndActivate() {
        return fetch().onSuccessTask(ignored -> activate());
    }

    /** The activated value as text, else the default, or "" when the key has neither. */
    public synchronized @NonNull String getString(@NonNull String key) {
        String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return value == null ? "" : value;
    }

    /** True for 1, true, t, yes, y and on (any case); false for anything else or no value. */
    public boolean getBoolean(@NonNull String key) {
        switch (getString(key).trim().toLowerCase(Locale.ROOT)) {
            case "1":
            case "true":
            case "t":
            case "yes":
            case "y":
            case "on":
                return true;
            default:
                return false;
        }
    }
}
