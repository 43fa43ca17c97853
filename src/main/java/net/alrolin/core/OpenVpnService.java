/*
 * Runs the VPN tunnel as an Android VpnService driven by intents. The Control companion builds
 * ACTION_START, ACTION_STOP and ACTION_RESET intents, and onStartCommand turns them into messages
 * for a ServiceHandler running on its own ServiceThread. After startManagement, each VPN state and
 * byte-count update is merged into serviceState and drawn by updateNotification, which keeps the
 * service in the foreground only while connecting or connected. A session timer, held in the
 * static sessionTimeout and sessionStartTime, starts on the first connected state and is posted as
 * a delayed handler message. stopVpn undoes startManagement under the same lock.
 */
package net.alrolin.core;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.VpnService;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.format.Formatter;

import androidx.core.content.ContextCompat;

import app.remote.ViewUtils;

import net.alrolin.log.VpnLog;
import net.alrolin.management.ManagementInterface;
import net.alrolin.network.NetworkCallback;
import net.alrolin.notification.NotificationHelper;
import net.alrolin.profile.OpenVpnProfile;
import net.alrolin.service.ServiceHandler;
import vpn.service.ServiceThread;
import vpn.service.StringRes;
import vpn.service.VpnNotificationData;
import net.alrolin.state.StateListener;
import net.alrolin.state.VpnState;
import net.alrolin.traffic.ByteCount;
import net.alrolin.traffic.ByteCountListener;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.RangesKt;
import kotlin.reflect.KProperty;

/**
 * The service running the OpenVPN tunnel. It keeps itself in the foreground while a connection is
 * being set up or is connected and resets the session after the configured session timeout.
 */
public final class OpenVpnService extends VpnService implements StateListener, ByteCountListener {

  public static final KProperty[] properties;
  public static final Control Companion;
  /**
   * Static and volatile because Control reads it with no service instance. It is in milliseconds,
   * and Long.MAX_VALUE means no timeout.
   */
  public static volatile long sessionTimeout;
  /**
   * Uptime in milliseconds when the current timer began, or Long.MIN_VALUE when no timer runs.
   * onStateChanged and getRemainingTimeout only test its sign.
   */
  public static volatile long sessionStartTime;
  public ServiceThread handlerThread;
  public ServiceHandler handler;
  /**
   * True between startManagement and stopVpn, and guarded by stateLock. Listeners and the network
   * callback are therefore registered and removed at most once each.
   */
  public boolean started;
  public final Lazy networkCallbackDelegate;
  public final NotificationHelper notificationHelper;
  public final Object stateLock;
  /**
   * Snapshot of what the notification shows. Each listener replaces it with a modified copy rather
   * than changing it in place.
   */
  public VpnNotificationData serviceState;

  static {
    KProperty[] kProperties = new KProperty[1];
    PropertyReference1Impl networkCallbackProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OpenVpnService.class), "networkCallback",
        "getNetworkCallback()Lnet/alrolin/network/OpenVpnNetworkCallback;");
    Reflection.property1(networkCallbackProperty);
    kProperties[0] = networkCallbackProperty;
    properties = kProperties;
    Companion = new Control(null);
    sessionTimeout = Long.MAX_VALUE;
    sessionStartTime = Long.MIN_VALUE;
  }

  @Override public void onByteCount(ByteCount byteCount) {
    if (byteCount == null) {
      Intrinsics.checkNotNullParameter(null, "byteCount");
      throw null;
    }
    VpnNotificationData vpnNotificationData =
        VpnNotificationData.copy(serviceState, null, byteCount, null, null, 13);
    serviceState = vpnNotificationData;
    // updateNotification throws when called off the main thread, so byte counts must be delivered
    // on the main thread.
    updateNotification(vpnNotificationData);
  }

  /**
   * Marks the session start and schedules the session reset after [sessionTimeout].
   */
  public final void scheduleTimeout() {
    // Each call restarts the session from now. For example, a reset at uptime 50000 with a 60000
    // timeout fires at 110000, regardless of time already used.
    sessionStartTime = SystemClock.uptimeMillis();
    ServiceHandler handler = this.handler;
    if (handler != null) {
      long timeout = sessionTimeout;
      // Removing the pending message 2 first keeps at most one timer queued. With a timeout of
      // Long.MAX_VALUE, the old timer is cancelled and no new one is posted.
      handler.removeMessages(2);
      if (timeout < Long.MAX_VALUE) {
        handler.sendMessageDelayed(handler.obtainMessage(2, -1, 0), timeout);
      }
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    VpnLog.debug("OVS: onDestroy");
    // Listeners and the network callback are released before the handler shuts down and its thread
    // quits. Both references are nulled, so later intents find no handler and send nothing.
    stopVpn();
    ServiceHandler serviceHandler = handler;
    if (serviceHandler != null) {
      ServiceHandler.shutdown(serviceHandler, 0, 1);
    }
    handler = null;
    ServiceThread serviceThread = handlerThread;
    if (serviceThread != null) {
      serviceThread.quitSafely();
    }
    handlerThread = null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    ServiceHandler serviceHandler;
    if (intent != null) {
      // Read for every intent, including stop, before the action is checked. A missing extra gives
      // Long.MAX_VALUE, which disables the timer the next time scheduleTimeout runs.
      sessionTimeout = intent.getLongExtra("net.alrolin.core.SESSION_TIMEOUT", Long.MAX_VALUE);
      String action = intent.getAction();
      if (action != null) {
        // The hash code picks a branch and equals confirms it, so an action whose hash collides
        // but whose text differs is ignored. Unknown or null actions do nothing.
        int hashCode = action.hashCode();
        if (hashCode != 60321279) {
          if (hashCode != 61674770) {
            if (hashCode == 1989938 && action.equals("net.alrolin.core.ACTION_STOP")) {
              serviceHandler = handler;
              if (serviceHandler != null) {
                ServiceHandler.shutdown(serviceHandler, 0, 1);
              }
            }
          } else if (action.equals("net.alrolin.core.ACTION_START")) {
            VpnLog.info("Preparing configuration...");
            // The state is published before the profile is read, so listeners see CUSTOM_PREPARING
            // even when a missing profile extra throws below.
            VpnState.Companion.setState(VpnState.CUSTOM_PREPARING);
            onStateChanged(VpnState.CUSTOM_PREPARING);
            Parcelable parcelableExtra = intent.getParcelableExtra("net.alrolin.core.PROFILE");
            if (parcelableExtra != null) {
              OpenVpnProfile openVpnProfile = (OpenVpnProfile) parcelableExtra;
              VpnNotificationData vpnNotificationData =
                  VpnNotificationData.copy(serviceState, null, null, openVpnProfile.getTitle(),
                  openVpnProfile.getContentIntent(), 3);
              serviceState = vpnNotificationData;
              serviceHandler = handler;
              if (serviceHandler != null) {
                // Clearing the queue drops any earlier start request and any pending timer
                // message, so only the newest profile is handled. The startId travels in arg1,
                // with the profile as the message object.
                serviceHandler.removeCallbacksAndMessages(null);
                Message message = serviceHandler.obtainMessage(1, startId, 0, openVpnProfile);
                serviceHandler.sendMessage(message);
              }
            } else {
              throw new IllegalArgumentException("Required value was null.");
            }
          }
        } else if (action.equals("net.alrolin.core.ACTION_RESET")) {
          // Uses the sessionTimeout just read from this same intent.
          scheduleTimeout();
        }
      }
    }
    // If the system kills the service, it is not restarted with a null intent.
    return START_NOT_STICKY;
  }

  /**
   * Registers the state and byte count listeners and starts the network callback.
   */
  public final void startManagement(ManagementInterface management) {
    if (management == null) {
      Intrinsics.checkNotNullParameter(null, "management");
      throw null;
    } else {
      // The lock makes the started check and the registrations a single step relative to stopVpn.
      // A concurrent stop therefore sees either nothing registered or everything registered.
      synchronized (stateLock) {
        if (!started) {
          started = true;
          VpnLog.debug("OVS: onStart");
          VpnState.Companion.addListener(this);
          ByteCount.Companion.addListener(this);
          Lazy networkCallbackLazy = networkCallbackDelegate;
          ((NetworkCallback) networkCallbackLazy.getValue()).register(management);
        }
      }
    }
  }

  /**
   * Updates the notification for the current state, or leaves the foreground when the VPN is
   * neither connecting nor connected. Must be called on the main thread.
   */
  public final void updateNotification(VpnNotificationData data) {
    boolean active;
    Thread thread = Thread.currentThread();
    Looper mainLooper = Looper.getMainLooper();
    Intrinsics.checkNotNullExpressionValue(mainLooper, "Looper.getMainLooper()");
    if (Intrinsics.areEqual(thread, mainLooper.getThread())) {
      VpnState vpnState = VpnState.Companion.getState();
      if (!vpnState.isConnected() && !vpnState.isConnecting()) {
        active = false;
      } else {
        active = true;
      }
      if (!active) {
        stopForeground(true);
        return;
      }
      String text;
      // While connected, the text shows traffic totals, with received and sent amounts formatted
      // as short sizes. If no byte count has reached serviceState yet, this branch throws.
      if (vpnState.isConnected()) {
        ByteCount byteCount = data.byteCount;
        if (byteCount != null) {
          String received = Formatter.formatShortFileSize(this, byteCount.getRx());
          String sent = Formatter.formatShortFileSize(this, byteCount.getTx());
          Object[] counts = {received, sent};
          text = getString(StringRes.openvpn_notification_traffic_text, counts);
          Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.stri\u2026ion_traffic_text, rx, tx)");
        } else {
          Intrinsics.checkNotNullParameter(null, "byteCount");
          throw null;
        }
      } else {
        int stateText;
        // Maps each state to its label. A VpnState value without a branch here reaches
        // NoWhenBranchMatchedException.
        switch (vpnState) {
          case CONNECTING:
            stateText = StringRes.openvpn_state_connecting;
            break;
          case WAIT:
            stateText = StringRes.openvpn_state_wait;
            break;
          case AUTH:
            stateText = StringRes.openvpn_state_auth;
            break;
          case GET_CONFIG:
            stateText = StringRes.openvpn_state_get_config;
            break;
          case ASSIGN_IP:
            stateText = StringRes.openvpn_state_assign_ip;
            break;
          case ADD_ROUTES:
            stateText = StringRes.openvpn_state_add_routes;
            break;
          case CONNECTED:
            stateText = StringRes.openvpn_state_connected;
            break;
          case RECONNECTING:
            stateText = StringRes.openvpn_state_reconnecting;
            break;
          case EXITING:
            stateText = StringRes.openvpn_state_exiting;
            break;
          case RESOLVE:
            stateText = StringRes.openvpn_state_resolve;
            break;
          case TCP_CONNECT:
            stateText = StringRes.openvpn_state_tcp_connect;
            break;
          case CUSTOM_AUTH_FAILED:
            stateText = StringRes.openvpn_custom_state_auth_failed;
            break;
          case CUSTOM_PREPARING:
            stateText = StringRes.openvpn_custom_state_preparing;
            break;
          case CUSTOM_DISCONNECTED:
            stateText = StringRes.openvpn_custom_state_disconnected;
            break;
          default:
            throw new NoWhenBranchMatchedException();
        }
        text = getString(stateText);
        Intrinsics.checkNotNullExpressionValue(text, "context.getString(when (\u2026state_disconnected\n    })");
      }
      try {
        // Notification id 1 is reused, so each call replaces the previous notification. A failure
        // while building or posting it is logged and does not reach the listener that triggered
        // the update.
        startForeground(1, notificationHelper.build(data.contentTitle, text, data.contentIntent));
      } catch (Throwable error) {
        VpnLog.error(error, null, 2);
      }
    } else {
      throw new IllegalThreadStateException();
    }
  }

  @Override public void onStateChanged(VpnState state) {
    boolean startTimer;
    if (state != null) {
      VpnNotificationData vpnNotificationData =
          VpnNotificationData.copy(this.serviceState, state, null, null, null, 14);
      this.serviceState = vpnNotificationData;
      updateNotification(this.serviceState);
      // The timer starts only when none is running, so later connected states, such as after a
      // reconnect, keep the original start time. stopVpn resets the start time so the next session
      // begins a fresh timer.
      if (OpenVpnService.sessionStartTime < 0L && state.isConnected()) {
        startTimer = true;
      } else {
        startTimer = false;
      }
      if (startTimer) {
        scheduleTimeout();
      }
    } else {
      Intrinsics.checkNotNullParameter(null, "state");
      throw null;
    }
  }

  /**
   * Reverses startManagement; setting started back to false lets a later startManagement register
   * everything again. The network callback is unregistered through its own fields, and its
   * management and network references are cleared.
   */
  public final void stopVpn() {
    synchronized (stateLock) {
      if (this.started) {
        this.started = false;
        VpnLog.debug("OVS: onStop");
        VpnState.Companion.removeListener(this);
        ByteCount.Companion.removeListener(this);
        OpenVpnService.sessionStartTime = Long.MIN_VALUE;
        Lazy networkCallbackLazy = this.networkCallbackDelegate;
        NetworkCallback networkCallback = (NetworkCallback) networkCallbackLazy.getValue();
        if (networkCallback.registered) {
          networkCallback.registered = false;
          Lazy connectivityManagerLazy = networkCallback.connectivityManagerDelegate;
          ConnectivityManager connectivityManager =
              (ConnectivityManager) connectivityManagerLazy.getValue();
          if (connectivityManager != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
          }
          networkCallback.management = null;
          networkCallback.network = null;
        }
        stopForeground(true);
      }
    }
  }

  public OpenVpnService() {
    /**
     * Creates the network callback on first use.
     */
    final class NetworkCallbackInitializer extends Lambda implements Function0 {
      @Override public Object invoke() {
        Context applicationContext = OpenVpnService.this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        return new NetworkCallback(applicationContext);
      }

      public NetworkCallbackInitializer() {
        super(0);
      }
    }
    // Deferred until first use, because getApplicationContext needs the service to be attached to
    // its context, which happens after construction.
    networkCallbackDelegate = ViewUtils.lazy(new NetworkCallbackInitializer());
    notificationHelper = new NotificationHelper(this);
    stateLock = new Object();
    serviceState = new VpnNotificationData(null, null, null, null, 15);
  }

  @Override public void onCreate() {
    super.onCreate();
    // Creation fails with IllegalArgumentException when the system returns no NotificationManager.
    // The returned value is not kept.
    Object service = ContextCompat.getSystemService(this, NotificationManager.class);
    if (service == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    // The handler runs on this dedicated thread, so messages sent from onStartCommand are
    // processed off the main thread. onDestroy quits this thread.
    ServiceThread serviceThread = new ServiceThread();
    serviceThread.start();
    Looper looper = serviceThread.getLooper();
    Intrinsics.checkNotNullExpressionValue(looper, "it.looper");
    handler = new ServiceHandler(this, looper);
    handlerThread = serviceThread;
  }

  @Override public void onRevoke() {
    super.onRevoke();
    VpnLog.warn("VPN permission revoked");
  }

  /**
   * Stops the VPN; the short form that the activity calls.
   */
  public static void stop(Context context) {
    Companion.stopVpn(context);
  }

  public static final class Control {

    public Control(DefaultConstructorMarker marker) {
    }

    /**
     * Returns Long.MAX_VALUE when no timer runs or no timeout is set, and never returns less than
     * zero. For example, a timeout of 60000 started at 1000 gives 30000 at uptime 31000 and 0 at
     * uptime 70000, where the raw value is -9000.
     */
    public final long getRemainingTimeout() {
      long sessionStartTime = OpenVpnService.sessionStartTime;
      long remaining = Long.MAX_VALUE;
      if (sessionStartTime >= 0L && OpenVpnService.sessionTimeout != Long.MAX_VALUE) {
        long startTime = OpenVpnService.sessionStartTime;
        remaining =
            RangesKt.coerceAtLeast(OpenVpnService.sessionTimeout + startTime - SystemClock.uptimeMillis(), 0L);
      }
      return remaining;
    }

    /**
     * Uses startService, not startForegroundService. The new timeout replaces the old one, and the
     * timer restarts from the moment onStartCommand handles the intent.
     */
    public final void resetTimeout(Context context, long sessionTimeout) {
      if (context == null) {
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
      }
      Intent intent = new Intent(context, OpenVpnService.class);
      intent.setAction("net.alrolin.core.ACTION_RESET");
      intent.putExtra("net.alrolin.core.SESSION_TIMEOUT", sessionTimeout);
      context.startService(intent);
    }

    /**
     * Starts the service with the given profile.
     *
     * @param context The [Context] used to start the service.
     * @param profile The [net.alrolin.profile.OpenVpnProfile] to connect with.
     * @param sessionTimeout The delay in milliseconds after which the session is reset. Pass
     *                       Long.MAX_VALUE to disable the timeout.
     */
    public final void startVpn(Context context, OpenVpnProfile profile, long sessionTimeout) {
      if (context == null) {
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
      } else if (profile != null) {
        Intent intent = new Intent(context, OpenVpnService.class);
        intent.setAction("net.alrolin.core.ACTION_START");
        intent.putExtra("net.alrolin.core.PROFILE", profile);
        intent.putExtra("net.alrolin.core.SESSION_TIMEOUT", sessionTimeout);
        // The system expects a service started this way to call startForeground soon.
        // updateNotification is where this service makes that call.
        ContextCompat.startForegroundService(context, intent);
      } else {
        Intrinsics.checkNotNullParameter(null, "profile");
        throw null;
      }
    }

    /**
     * The stop request is delivered as an intent. onStartCommand reads the absent timeout extra as
     * Long.MAX_VALUE and asks the handler to shut down.
     */
    public final void stopVpn(Context context) {
      if (context == null) {
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
      } else {
        Intent intent = new Intent(context, OpenVpnService.class);
        intent.setAction("net.alrolin.core.ACTION_STOP");
        context.startService(intent);
      }
    }
  }

}
