/*
 * Singleton that runs BLE configuration of devices. startConfig registers a result listener under
 * the device's devUuId and turns the scan bean into a ScanTarget. The target starts at once,
 * unless four password-holding devices are already connected or completed; then the surplus is
 * disconnected first, scanning pauses, and the target starts 1500 later. Controllers are cached by
 * device id and reused while their status code matches the target's. Each controller reports
 * through the shared configListener, which removes the device's listener list and passes the
 * outcome to every listener in it, so one registration hears at most one result.
 */
package com.tuya.smart.sdk.config.ble;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tuya.smart.sdk.config.ble.api.TuyaBleConfigListener;
import com.tuya.smart.sdk.config.ble.api.bean.BLEScanBean;
import com.tuya.smart.sdk.config.ble.api.bean.ConfigParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public enum ConnectManager {
    INSTANCE;
    private static final String TAG = "tyble_ConnectManager";
    /**
     * Bound to the main looper, so a delayed startTask posted here runs on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Clears the pending targets and stops the scan; removing its own callbacks first drops any
     * further queued runs of this task.
     */
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            Log.logInfo(TAG, "taskEffectiveTimeout: ");
            handler.removeCallbacks(timeoutTask);
            tasks.clear();
            BindScanner.getInstance().stopScan();
        }
    };

    private List<ScanTarget> tasks = Collections.synchronizedList(new ArrayList<ScanTarget>());

    /**
     * Keyed by task.deviceId, which submitTask fills from the scan bean's devUuId, so stopConfig
     * and the listener map use the same key.
     */
    private Map<String, ConfigDevice> controllers = new ConcurrentHashMap<>();

    /**
     * Listener lists per devUuId; a whole list is removed when its device reports success,
     * disconnect or error.
     */
    private Map<String, List<TuyaBleConfigListener>> listeners = new ConcurrentHashMap<String, List<TuyaBleConfigListener>>();

    private ConfigListener configListener = new ConfigListener() {
        @Override
        public void onSuccess(String s) {
            // The scanner cache is updated before the list is removed, and removing it means a
            // later callback for the same id finds no listeners.
            BindScanner.getInstance().updateCacheAfterBind(s);
            List<TuyaBleConfigListener> tuyaBleConfigListeners = listeners.remove(s);
            if (tuyaBleConfigListeners != null && tuyaBleConfigListeners.size() > 0) {
                for (TuyaBleConfigListener bleConfigListener : tuyaBleConfigListeners) {
                    bleConfigListener.onSuccess(s);
                }
            }
        }

        @Override
        public void onDisconnect(String uuid, String mac, String devId, boolean hasEnterSchedule) {
            Log.logInfo(TAG, "mConfigListener onDisConnect devId " + uuid + " isOtaOver:" + hasEnterSchedule);
            // The key here is the uuid argument, as listeners are registered under it.
            List<TuyaBleConfigListener> tuyaBleConfigListeners = listeners.remove(uuid);
            if (tuyaBleConfigListeners != null && tuyaBleConfigListeners.size() > 0) {
                for (TuyaBleConfigListener bleConfigListener : tuyaBleConfigListeners) {
                    // Every listener receives failure 208, with the code and text taken from
                    // ConfigErrorMessages.
                    bleConfigListener.onFail(ConfigErrorMessages.toErrorCode(208), ConfigErrorMessages.describe(208), uuid);
                }
            }

        }

        @Override
        public void onError(String mac, String uuid, String devId, boolean hasEnterSchedule, String code, String errorMsg) {
            //清理数据
            Log.logInfo(TAG, "onError() called with: devId = [" + mac + "], uuid = [" + uuid + "], devName = [" + devId + "], errorCode = [" + code + "], errorMsg = [" + errorMsg + "]");
            // The controller's own code and message are passed through unchanged.
            List<TuyaBleConfigListener> tuyaBleConfigListeners = listeners.remove(uuid);
            if (tuyaBleConfigListeners != null && tuyaBleConfigListeners.size() > 0) {
                for (TuyaBleConfigListener bleConfigListener : tuyaBleConfigListeners) {
                    bleConfigListener.onFail(code, errorMsg, uuid);
                }
            }
        }
    };

    private ConfigDevice getController(String s) {
        return controllers.get(s);
    }

    /**
     * Keeps at most three controllers and cancels the rest. Connected but unfinished controllers
     * come first, then completed ones, each group sorted by getTimeout in descending order.
     * Example: connected 9 and 5, completed 8 and 1 gives the order 9, 5, 8, 1, so only the
     * completed controller with 1 is cancelled. Controllers that are neither connected nor
     * completed are left alone.
     */
    private synchronized void disconnectExcess() {
        List<ConfigDevice> white = new ArrayList<>();
        List<ConfigDevice> connectedControllers = new ArrayList<>();
        for (ConfigDevice controller : controllers.values()) {
            if (controller.isCompleted()) {
                white.add(controller);
            } else if (controller.isConnected()) {
                connectedControllers.add(controller);
            }
        }
        //根据超时时间降序，前三个不动。后面的可以断了
        Collections.sort(connectedControllers, new Comparator<ConfigDevice>() {
            @Override
            public int compare(ConfigDevice o1, ConfigDevice o2) {
                // A larger getTimeout sorts first.
                return (int) (o2.getTimeout() - o1.getTimeout());
            }
        });
        Collections.sort(white, new Comparator<ConfigDevice>() {
            @Override
            public int compare(ConfigDevice o1, ConfigDevice o2) {
                return (int) (o2.getTimeout() - o1.getTimeout());
            }
        });
        //默认排除已完成 断开比较早的
        connectedControllers.addAll(white);
        List<ConfigDevice> temps = null;
        // With fewer than four candidates, nothing is cancelled; subList(3, size) is a view over
        // the sorted list.
        if (connectedControllers.size() >= 4) {
            temps = connectedControllers.subList(3, connectedControllers.size());
        }
        if (temps != null) {
            for (ConfigDevice controller : temps) {
                Log.logWarn(TAG, "disconnectLeastActiveDevice: controller.tag  = " + controller.getSsid());
                controller.cancel();
            }
        }
    }

    /**
     * The bean fields land in differently named ScanTarget fields. rssi carries deviceType, which
     * startTask uses to pick and match a controller, and mac carries productId.
     */
    private void submitTask(BLEScanBean bleScanBean, ConfigParams configParams) {
        //生成任务
        final ScanTarget task = new ScanTarget();
        task.deviceId = bleScanBean.devUuId;
        task.mac = bleScanBean.productId;
        task.rssi = bleScanBean.deviceType;
        task.address = bleScanBean.address;
        task.deviceName = bleScanBean.deviceName;
        task.isDirectly = false;
        task.params = configParams;
        //判断是否已经达到最大连接数
        if (isReachConnectLimit2()) {
            disconnectExcess();
            BindScanner.getInstance().stopWithoutClearingCache();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startTask(task);
                }
            }, 1500);
        } else {
            startTask(task);
        }
    }

    /**
     * Counts controllers that have a non-empty password and are connected or completed; four or
     * more means the limit is reached.
     */
    private synchronized boolean isReachConnectLimit2() {
        int count = 0;
        for (ConfigDevice controller : controllers.values()) {
            if (!TextUtils.isEmpty(controller.getPassword()) && (controller.isConnected() || controller.isCompleted())) {
                count++;
            }
        }
        Log.logDebug(TAG, "isReachConnectLimit() called count = " + count);
        return count >= 4;
    }

    /**
     * The listener is registered before the task is submitted, so any result the task produces
     * finds it. A null listener is skipped but the task still runs. configParams.scanBean must be
     * non-null.
     */
    public void startConfig(ConfigParams configParams, TuyaBleConfigListener tuyaBleConfigListener) {
        BLEScanBean bleScanBean = configParams.scanBean;
        String devUuId = bleScanBean.devUuId;
        if (tuyaBleConfigListener != null) {
            addListener(devUuId, tuyaBleConfigListener);
        }
        submitTask(bleScanBean, configParams);
    }

    private synchronized void startTask(ScanTarget task) {
        Log.logDebug(TAG, "startTask() called with: task = [" + task + "]");
        ConfigDevice controller = getController(task.deviceId);
        // A cached controller is reused only if its status code equals the target's device type;
        // otherwise it is dropped and replaced.
        if (controller != null && (controller.getStatusCode() != task.rssi)) {
            controllers.remove(task.deviceId);
            controller = null;
        }
        if (controller == null) {
            controller = ConfigHandlerFactory.create(task.rssi);
            // The factory has a controller for one device type only; any other is not configured.
            if (controller == null) return;
            controller.setCallback(configListener);
            controllers.put(task.deviceId, controller);
        } else {
            //已经连接 不动
            if (controller.isConnected()) {
                return;
            }
        }
        controller.startConfig(task.isDirectly, task.level == ConfigMode.FORCE, task.address, task.rssi, task.uuid, task.productId, task.deviceId, task.mac
                , task.deviceName, task.params);
        controller.stop();
    }

    public void stopConfig(String uuid) {
        Log.logDebug(TAG, "stopConfig: uuid" + uuid);
        // An empty or unknown uuid is ignored. The controller is released but stays in
        // controllers, and its listeners stay registered.
        if (TextUtils.isEmpty(uuid)) return;
        ConfigDevice controller = getController(uuid);
        if (controller == null) return;
        controller.release();
    }

    private void addListener(String uuid, TuyaBleConfigListener tuyaBleConfigListener) {
        List<TuyaBleConfigListener> tuyaBleConfigListeners = listeners.get(uuid);
        if (tuyaBleConfigListeners == null) {
            tuyaBleConfigListeners = new ArrayList<TuyaBleConfigListener>();
        }
        // The same listener (by equals) is stored once per uuid; put also runs for an existing
        // list.
        if (!tuyaBleConfigListeners.contains(tuyaBleConfigListener))
            tuyaBleConfigListeners.add(tuyaBleConfigListener);
        listeners.put(uuid, tuyaBleConfigListeners);
    }


}
