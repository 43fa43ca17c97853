/*
 * Sets up crash reporting and Firebase when the application starts, loads default Remote Config
 * values, and starts the asynchronous Remote Config setup chain. It then compares the native
 * library's ABI with the device's ABIs. onCreate converts each default value to a string, writes
 * the defaults to the defaults cache, and chains four continuations in order: init with the
 * settings, cache sync, fetch, and completion. onCreate returns before the chain finishes.
 */
package app.startup;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.beta.Beta;
import com.crashlytics.android.core.CrashlyticsCore;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.lifetimevpn.secure.R;
import com.ellevan.secure.lib.abi.AbiLib;
import io.fabric.sdk.android.Fabric;

import app.base.OpenVpnApplication;
import app.remote.ViewUtils;
import app.strings.StringDecoder;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.jetbrains.anko.AnkoLogger;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseVpnApplication extends OpenVpnApplication implements AnkoLogger
{
    @Override
    public void attachBaseContext(final Context context) {
        super.attachBaseContext(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Crashlytics is set up before anything else, so the ABI mismatch logged at the end of
        // this method has a reporter.
        Fabric.with(this.getApplicationContext(), new Crashlytics(new Answers(), new Beta(), new CrashlyticsCore(1.0f, null, false)));
        FirebaseApp.initializeApp(this.getApplicationContext());
        final FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // TimeUnit turns 2 hours into 7200 seconds, the minimum interval between fetches.
        settingsBuilder.setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(2L));
        final FirebaseRemoteConfigSettings settings = settingsBuilder.build();
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Three defaults, each keyed by a decoded string: one decoded string value, the Long 1800,
        // and the about_summary resource text.
        final Map defaults = MapsKt.mapOf(new Pair[] { new Pair<>(StringDecoder.decodeMethod(179), StringDecoder.decodeMethod(180)), new Pair<>(StringDecoder.decodeMethod(181), 1800L), new Pair<>(StringDecoder.decodeMethod(182), this.getString(R.string.about_summary)) });
        final Map stringDefaults = new HashMap();
        // The defaults are stored as a string map, so every value is converted first; for example,
        // the Long 1800 becomes "1800".
        for (final Map.Entry entry : (Set<Map.Entry>) defaults.entrySet()) {
            final Object value = entry.getValue();
            final boolean isBytes = value instanceof byte[];
            final String key = (String) entry.getKey();
            if (isBytes) {
                // Byte arrays are decoded with the platform default charset; calling toString on
                // them would give only the array's identity text.
                stringDefaults.put(key, new String((byte[])value));
            }
            else {
                stringDefaults.put(key, value.toString());
            }
        }
        Task defaultsTask;
        try {
            final ConfigContainer.Builder containerBuilder = ConfigContainer.newBuilder();
            containerBuilder.builderConfigsJson = new JSONObject(stringDefaults);
            final ConfigContainer container = containerBuilder.build();
            // defaultsTask completes once the container is written to the defaults cache and the
            // follow-up success step has run.
            defaultsTask = remoteConfig.defaultConfigsCache.put(container).onSuccessTask(g.g.e.p.a.a);
        }
        catch (JSONException ex) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", ex);
            // If the defaults fail, the chain still starts from an already completed task, so the
            // later setup steps run without defaults.
            defaultsTask = Tasks.forResult((Object) null);
        }
        // continueWithTask runs after the previous task completes, whether it succeeded or failed,
        // so a failed step does not stop the steps after it.
        defaultsTask.continueWithTask(new ConfigInitContinuation(remoteConfig, settings)).continueWithTask(new ConfigSyncContinuation(remoteConfig)).continueWithTask(new ConfigFetchContinuation(remoteConfig)).continueWith(new ConfigCompletionContinuation<>(this, remoteConfig));
        p.a.c.c.d.a(false);
        final String abiVersion = AbiLib.getAbiVersion();
        final String[] supportedAbis = Build.SUPPORTED_ABIS;
        // An empty SUPPORTED_ABIS array throws here, before index 0 is read.
        if (supportedAbis.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        // Report when the native library's ABI differs from the device's primary ABI.
        if (!Intrinsics.areEqual(supportedAbis[0], abiVersion)) {
            final String[] allAbis = Build.SUPPORTED_ABIS;
            // The whole device ABI list, not just the first entry, goes into the logged message
            // after the library ABI and a slash.
            final String joinedAbis = ViewUtils.joinToString(allAbis, null, null, null, 0, null, null, 63);
            Crashlytics.logException(new Throwable(StringDecoder.decodeMethod(176) + abiVersion + '/' + joinedAbis));
        }
    }

}
