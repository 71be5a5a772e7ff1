/*
 * Write channel that BleWriteWorker drives: prepareWrite once per request, then one write per
 * chunk, with or without an acknowledgement.
 */
package com.tuya.smart.sdk.config.ble;

import java.util.UUID;

public interface BleGattWriter {
    void prepareWrite();

    boolean writeData(UUID serviceUUID, UUID characteristicUUID, byte[] data);

    boolean writeDataWithAck(UUID serviceUUID, UUID characteristicUUID, byte[] data);

}
