// Stand-in for Firebase's com.google.firebase.remoteconfig.FirebaseRemoteConfig. The Firebase console is a
// key=value file named by the system property "remoteconfig.file" (java.util.Properties syntax): fetchAndActivate()
// reads and activates it, and fails when the property is not set or the file can't be read, leaving the defaults.
// setDefaultsAsync(xml) reads the app's <defaultsMap> XML. The getters read the active value, then the default,
// then 0 / false / "". One instance per application, as the SDK keeps one per Firebase app.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.app.Application;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.function.Function;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    /** The system property naming the key=value file that stands in for the console. */
    public static final String CONFIG_FILE_PROPERTY = "remoteconfig.file";

    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig instance;

    private final Application app;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;
    private long fetchedAtMillis;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig(Application app) {
        this.app = app;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        Application current = ActivityThread.currentApplication();
        if (instance == null || instance.app != current) instance = new FirebaseRemoteConfig(current);
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> read = new HashMap<>();
        // Parsed on the calling thread, so the task is already done when returned; the SDK sets
        // defaults in the background.
        try (XmlResourceParser parser = app.getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        read.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(read);
        }
        return Tasks.forResult(null);
    }

    /** Fetches (at most once per minimum fetch interval) and activates; true when the active values changed. */
    public synchronized Task<Boolean> fetchAndActivate() {
        long now = System.currentTimeMillis();
        if (fetched == null || now - fetchedAtMillis >= settings.getMinimumFetchIntervalInSeconds() * 1000) {
            String file = System.getProperty(CONFIG_FILE_PROPERTY);
            if (file == null) {
                return Tasks.forException(new IOException("no config source: system property "
                        + CONFIG_FILE_PROPERTY + " is not set"));
            }
            Properties properties = new Properties();
            // The file is read on the calling thread under the lock and the task returns complete;
            // the SDK fetches in the background.
            try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
                properties.load(reader);
            } catch (IOException e) {
                return Tasks.forException(e);
            }
            fetched = new HashMap<>();
            for (String key : properties.stringPropertyNames()) fetched.put(key, properties.getProperty(key));
            fetchedAtMillis = now;
        }
        boolean changed = !fetched.equals(active);
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(changed);
    }

    /** The first of the active and the default value that reads as a T, else the fallback. */
    private synchronized <T> T get(String key, Function<String, T> read, T fallback) {
        for (Map<String, String> source : Arrays.asList(active, defaults)) {
            String value = source.get(key);
            T t = value == null ? null : read.apply(value);
            if (t != null) return t;
        }
        return fallback;
    }

    public String getString(String key) {
        return get(key, value -> value, "");
    }

    public long getLong(String key) {
        return get(key, value -> {
            try {
                return Long.valueOf(value.trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }, 0L);
    }

    public boolean getBoolean(String key) {
        return get(key, value -> {
            if (TRUE.matcher(value).matches()) return Boolean.TRUE;
            if (FALSE.matcher(value).matches()) return Boolean.FALSE;
            return null;
        }, false);
    }
}
