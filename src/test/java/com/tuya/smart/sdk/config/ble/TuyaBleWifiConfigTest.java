package com.tuya.smart.sdk.config.ble;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Looper;

import com.tuya.sdk.blelib.DevicePeer;
import com.tuya.smart.sdk.config.ble.api.TuyaBleConfigListener;
import com.tuya.smart.sdk.config.ble.api.bean.BLEScanBean;
import com.tuya.smart.sdk.config.ble.api.bean.ConfigParamsBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TuyaBleWifiConfigTest {

    /**
     * Scan finds the advertising device; config connects, pairs, sends the Wi-Fi and reports success.
     * A device out of range is reported failed, and one of another type is left alone.
     */
    @Test
    public void configuresTheWifiOfAScannedDevice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        AppContext.init(app);
        String authKey = "00112233445566778899aabbccddeeff";
        DevicePeer device = new DevicePeer("A4:C1:38:00:00:01", "tuya1a2b3c4d5e6f", "pk8chars", authKey);
        DevicePeer.place(device);

        List<BLEScanBean> found = new ArrayList<>();
        TuyaBleWifiConfig.INSTANCE.startScan(30000, found::add);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        for (BluetoothAdapter.LeScanCallback callback : shadowOf(adapter).getLeScanCallbacks()) {
            callback.onLeScan(adapter.getRemoteDevice("A4:C1:38:00:00:01"), -50, device.scanRecord());
        }
        TuyaBleWifiConfig.INSTANCE.stopScan();
        assertEquals(1, found.size());

        final String[] outcome = new String[1];
        TuyaBleConfigListener listener = new TuyaBleConfigListener() {
            @Override
            public void onSuccess(String deviceId) {
                outcome[0] = "success " + deviceId;
            }

            @Override
            public void onFail(String errorCode, String errorMessage, String deviceId) {
                outcome[0] = "fail " + errorCode + " " + errorMessage + " " + deviceId;
            }
        };
        ConfigParamsBuilder params = new ConfigParamsBuilder().ssid("home-net").password("pw123456")
                .token("AYtoken1").random("0f1e2d3c4b5a69788796a5b4c3d2e1f0").authKey(authKey);
        TuyaBleWifiConfig.INSTANCE.startConfig(params.scanBean(found.get(0)).build(), listener);
        awaitOutcome(outcome);
        assertEquals("success tuya1a2b3c4d5e6f", outcome[0]);
        assertEquals("home-net", device.getWifiSsid());

        // A device that is out of range when config starts is reported as failed, with its uuid.
        BLEScanBean other = new BLEScanBean("other", "A4:C1:38:00:00:02", -50, new byte[0]);
        other.devUuId = "tuyaother0000000";
        other.deviceType = ScanCategory.CATEGORY_ENCRYPTED_B;
        outcome[0] = null;
        TuyaBleWifiConfig.INSTANCE.startConfig(params.scanBean(other).build(), listener);
        awaitOutcome(outcome);
        assertEquals("fail 101 CONNECT_ERROR_STAT tuyaother0000000", outcome[0]);

        // A device of a type that has no controller is not configured, and the call returns.
        other.devUuId = "tuyaother0000001";
        other.deviceType = ScanCategory.CATEGORY_ENCRYPTED_A;
        TuyaBleWifiConfig.INSTANCE.startConfig(params.scanBean(other).build(), null);
    }

    /** Runs the main looper until the listener has answered (at most about 18 s). */
    private static void awaitOutcome(String[] outcome) throws InterruptedException {
        for (int i = 0; i < 300 && outcome[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }
}
