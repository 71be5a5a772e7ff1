/*
 * Turns raw advertisement bytes into a BLEScanBean, or null when the record fits no accepted
 * layout. parseScanRecord takes the manufacturer-specific (0xFF) AD structure, reads its first two
 * bytes as an ID and hands the data to one of four layout parsers. All of them except the plain
 * beacon one first require the 0x01a2 service UUID check. Each parser reads fixed fields in order
 * through a ByteBuffer, some decrypting a 16-byte block with CryptoUtils.md5Safe of the device ID
 * as key and IV. The parsers fill the bean already built from name, address, signal strength and
 * the raw record.
 */
package com.tuya.smart.sdk.config.ble;

import android.text.TextUtils;

import com.tuya.smart.sdk.config.ble.api.bean.BLEScanBean;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class ScanRecordParser {

    /**
     * The data starts with the two ID bytes parseScanRecord already matched, then 6 MAC bytes, 1
     * bind-state byte, and all remaining bytes as the device ID. The 18-byte minimum ensures a
     * device ID of at least 9 bytes. A bind state of 1 gives category 200 and any other value
     * gives 300, while the device type is always CATEGORY_UNBOUND.
     */
    private static BLEScanBean parseBeaconRecord(BLEScanBean bean, byte[] scanRecord) {
        if (scanRecord == null || scanRecord.length < 18) {
            return null;
        }
        byte[] versionData = new byte[2];
        byte[] macData = new byte[6];
        byte[] devUuIdData = new byte[scanRecord.length - 9];
        ByteBuffer buffer = ByteBuffer.wrap(scanRecord);
        buffer.get(versionData);
        buffer.get(macData);

        int bindState = buffer.get() & 0xff;
        int category = 300;
        if (bindState == 1) {
            category = 200;
        }
        buffer.get(devUuIdData);

        int version = HexUtils.bytesToShort(versionData);
        boolean isTuyaVersion = version == 0x5984;
        String mac = BytesUtil.bytesToHex(macData);
        String devUuId = BytesUtil.decodeUtf8(devUuIdData);
        if (mac != null) {
            mac = mac.replace(":", "").toLowerCase();

        }
        // Ids starting with "key" get the mac's byte order reversed.
        boolean isLargeInfoDevice = devUuId.startsWith("key");
        // Example: "a1b2c3d4e5f6" becomes "f6e5d4c3b2a1". A MAC that is not exactly 12 characters
        // is left unchanged.
        if (isLargeInfoDevice && !TextUtils.isEmpty(mac) && mac.length() == 12) {
            StringBuilder sb = new StringBuilder();
            List<char[]> list = new ArrayList<>(6);
            for (int i = 0; i < 12; i = i + 2) {
                list.add(new char[] { mac.charAt(i), mac.charAt(i + 1) });
            }
            for (int i = 5; i >= 0; i--) {
                sb.append(list.get(i));
            }
            mac = sb.toString();
        }
        bean.setBLEDevBeanInfo(isTuyaVersion, 1, devUuId,
                devUuIdData, mac, mac, false,
                isLargeInfoDevice, category, ScanCategory.CATEGORY_UNBOUND);
        return bean;
    }

    /**
     * Reads 2 leading bytes, an 8-byte device ID and a 16-byte payload, decoding the payload as
     * UTF-8 without decrypting it; bytes past 26 are ignored. The flag is the top bit of the first
     * byte, and (bs >> 7 & 0x1) is 1 for 0x80 to 0xFF even after sign extension. Category is
     * always 100, and the device type is BOUND or DEFAULT according to isBind.
     */
    private static BLEScanBean parseEncryptedRecord(BLEScanBean bean, byte[] scanRecord, boolean isBind) {
        if (scanRecord == null || scanRecord.length < 26) {
            return null;
        }
        int bs = scanRecord[0];
        boolean flag = (bs >> 7 & 0x1) == 1;
        byte[] vdata = new byte[2];
        byte[] devUuIdData = new byte[8];
        byte[] ddata = new byte[16];
        ByteBuffer buffer = ByteBuffer.wrap(scanRecord);
        buffer.get(vdata);
        buffer.get(devUuIdData);
        buffer.get(ddata);
        bean.setBLEDevBeanInfo(flag, 1,
                BytesUtil.decodeUtf8(devUuIdData), devUuIdData,
                BytesUtil.decodeUtf8(ddata), 100,
                isBind ? ScanCategory.CATEGORY_BOUND : ScanCategory.CATEGORY_DEFAULT);
        return bean;
    }

    /**
     * Needs 24 bytes: 2 ID bytes, a flag byte, a type byte, a broadcast-type byte, 2 bit-flag
     * bytes, one skipped byte and a 16-byte encrypted block. Only type 0x03 with broadcast type 0
     * or 3 is parsed. Type 3 turns the decrypted block into Base62 text instead of checked UTF-8.
     */
    private static BLEScanBean parseSecureRecord(BLEScanBean bean, byte[] scanRecord, byte[] manufacturerSpecificData) {
        if (manufacturerSpecificData.length < 24) {
            return null;
        }
        byte[] vdata = new byte[2];
        byte[] ageData = new byte[2];
        ByteBuffer buffer = ByteBuffer.wrap(manufacturerSpecificData);
        buffer.get(vdata);
        int bs = buffer.get();
        boolean isTuyaVersion = (bs >> 7 & 0x1) == 1;
        int type = buffer.get() & 0xff;
        switch (type) {
            case 0x03:
                int broadcastType = buffer.get() & 0xff;
                buffer.get(ageData);
                // skip one byte
                buffer.get();
                boolean key = false;
                if (broadcastType == 3 || broadcastType == 0) {
                    if (broadcastType == 3) {
                        key = true;
                    }
                    byte[] ddata = new byte[16];
                    buffer.get(ddata);
                    int age1 = ageData[1] & 0x01;
                    int mid1 = ageData[1] & 0x04;
                    int t = ageData[1] & 0x08;
                    int pause = ageData[1] & 0x10;
                    int volume = ageData[1] & 0x02;
                    int txpower = ageData[1] & 0x20;
                    String extraInfo = "";
                    // Bits of ageData[1]: 0x01 is age1, 0x02 volume, 0x04 mid1, 0x08 t, 0x10 pause
                    // and 0x20 txpower. Any of 0x02, 0x10 or 0x20 rejects the record.
                    if (txpower > 0 || pause > 0 || volume > 0) {
                        return null;
                    }
                    boolean action = t > 0;
                    int category;
                    int deviceType;
                    // With 0x01 set, category is 100 and the type is ENCRYPTED_A, or ENCRYPTED_C
                    // if 0x04 or 0x08 is also set. Without 0x01, one of 0x04 or 0x08 is required,
                    // and it gives category 200 with ENCRYPTED_B. Example: 0x09 gives ENCRYPTED_C
                    // with action true, 0x04 gives ENCRYPTED_B, and 0x00 is rejected.
                    if (age1 == 1) {
                        deviceType = mid1 <= 0 && t <= 0
                                ? ScanCategory.CATEGORY_ENCRYPTED_A : ScanCategory.CATEGORY_ENCRYPTED_C;
                        category = 100;
                    } else {
                        if (mid1 <= 0 && t <= 0) {
                            return null;
                        }
                        deviceType = ScanCategory.CATEGORY_ENCRYPTED_B;
                        category = 200;
                    }
                    // The device ID comes from the 0x16 service data of the full record, not from
                    // the manufacturer data. Its AD length byte (mdata.length + 1) must be 12 for
                    // an 8-byte ID or 20 for a 16-byte ID, following 2 version bytes and one flag
                    // byte.
                    byte[] mdata = findAdStructure(0x16, scanRecord);
                    if (mdata == null) {
                        return null;
                    }
                    int deviceIdLen = 0;
                    if ((mdata.length + 1) == 12) {
                        deviceIdLen = 8;
                    } else if ((mdata.length + 1) == 20) {
                        deviceIdLen = 16;
                    } else {
                        return null;
                    }

                    byte[] versionData = new byte[2];
                    byte[] devIdData = new byte[deviceIdLen];
                    ByteBuffer buffer1 = ByteBuffer.wrap(mdata);
                    buffer1.get(versionData);
                    int nSecFlag = buffer1.get() & 0xff;
                    buffer1.get(devIdData);

                    boolean isSecFlag;
                    if (nSecFlag == 0) {
                        isSecFlag = false;
                    } else if (nSecFlag == 1) {
                        isSecFlag = true;
                    } else {
                        return null;
                    }

                    // The derived value serves as both key and IV. Outside key mode, output that
                    // isn't printable ASCII rejects the record.
                    byte[] deviceKey = CryptoUtils.md5Safe(devIdData);

                    byte[] afterDecrypt = AesCipher.aesDecrypt(deviceKey, deviceKey, ddata);

                    if (!key && !BytesUtil.isPrintableAscii(afterDecrypt)) {
                        return null;
                    }

                    if (key) {
                        extraInfo = Base62Codec.encodeBase62(afterDecrypt);
                    } else {
                        extraInfo = BytesUtil.decodeUtf8(afterDecrypt);
                    }
                    bean.setBLEDevBeanInfo(isTuyaVersion, type, BytesUtil.decodeUtf8(devIdData),
                            devIdData, extraInfo, "", action, isSecFlag, category, deviceType);
                    return bean;
                } else {
                    return null;
                }
            default:
                return null;
        }
    }

    /**
     * Uses the 0x02 (incomplete) 16-bit service UUID list and falls back to 0x03 (complete) only
     * when 0x02 is absent. A 0x02 list that fails the 0x01a2 test is therefore not rescued by a
     * 0x03 list.
     */
    private static boolean isTuyaDevice(byte[] scanRecord) {
        byte[] id = findAdStructure(0x02, scanRecord);
        if (id == null) {
            id = findAdStructure(0x03, scanRecord);
        }
        boolean isTuyaUUID = id != null && BigIntegerUtils.bytesToInt(id) == 0x01a2;
        return isTuyaUUID;
    }

    public static BLEScanBean parseScanRecord(String name, String address, int rssi, byte[] scanRecord) {
        byte[] manufacturerSpecificData = findAdStructure(0xFF, scanRecord);
        if (manufacturerSpecificData == null || manufacturerSpecificData.length < 2) {
            return null;
        }
        // The ID is read little-endian, so data starting {0x02, 0x59} gives 0x5902, the first
        // encryptedA value.
        int mcID = ((manufacturerSpecificData[1] & 0xFF) << 8)
                | (manufacturerSpecificData[0] & 0xFF);
        boolean encryptedA = mcID == 0x5902 || mcID == 0x5982;
        boolean encryptedB = mcID == 0x6902 || mcID == 0x6982;
        boolean secure = mcID == 0x07D0;
        boolean beaconSecurity = mcID == 0x0259;
        boolean beacon = mcID == 0x5904 || mcID == 0x5984;
        BLEScanBean bleScanBean = new BLEScanBean(name, address, rssi, scanRecord);
        // Beacon-security data must be exactly 28 bytes and encrypted data at least 26, or null is
        // returned. The secure and beacon parsers check their own lengths, and only the beacon
        // layout skips the UUID check.
        if (beaconSecurity) {
            if (!isTuyaDevice(scanRecord)) {
                return null;
            } else if (manufacturerSpecificData.length == 28) {
                return parseDeviceRecord(bleScanBean, manufacturerSpecificData);
            }
        } else if (encryptedA) {
            if (!isTuyaDevice(scanRecord)) {
                return null;
            } else if (manufacturerSpecificData.length >= 26) {
                return parseEncryptedRecord(bleScanBean, manufacturerSpecificData, false);
            }

        } else if (encryptedB) {
            if (!isTuyaDevice(scanRecord)) {
                return null;
            } else if (manufacturerSpecificData.length >= 26) {
                return parseEncryptedRecord(bleScanBean, manufacturerSpecificData, true);
            }

        } else if (secure) {
            if (!isTuyaDevice(scanRecord)) {
                return null;
            }
            return parseSecureRecord(bleScanBean, scanRecord, manufacturerSpecificData);
        } else if (beacon) {
            return parseBeaconRecord(bleScanBean, manufacturerSpecificData);
        }
        return null;
    }

    /**
     * Walks AD structures, each a length byte, a type byte and length - 1 data bytes, and returns
     * a new array holding the first match's data. A zero length byte ends the walk, and running
     * off the end throws BufferUnderflowException, which is printed and gives null. Example:
     * searching {0x02,0x01,0x06,0x03,0xFF,0x02,0x59} for 0xFF skips the 0x01 entry and returns
     * {0x02,0x59}.
     */
    public static byte[] findAdStructure(int adType, byte[] scanRecord) {
        if (scanRecord == null) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.wrap(scanRecord);
        try {
            while (true) {
                int length = buffer.get() & 0xff;
                if (length <= 0) {
                    break;
                }
                int type = buffer.get() & 0xff;
                byte[] ads_data = new byte[length - 1];
                if (type == adType) {
                    buffer.get(ads_data);
                    return ads_data;
                } else {
                    buffer.get(ads_data);
                }
            }
        } catch (BufferUnderflowException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The caller passes exactly 28 bytes, which this layout fills: 2 ID bytes, a flag byte read by
     * its top bit, a type byte that must be 0x02, an 8-byte device ID and a 16-byte block
     * decrypted with md5Safe of the ID. Output that isn't printable ASCII gives null; otherwise
     * category is 100 and the device type is CATEGORY_BEACON.
     */
    private static BLEScanBean parseDeviceRecord(BLEScanBean bean, byte[] manufacturerSpecificData) {
        byte[] vdata = new byte[2];
        byte[] devUuIdData = new byte[8];
        byte[] ddata = new byte[16];
        ByteBuffer buffer = ByteBuffer.wrap(manufacturerSpecificData);
        buffer.get(vdata);
        int bs = buffer.get();
        boolean isTuyaVersion = (bs >> 7 & 0x1) == 1;
        int type = buffer.get() & 0xff;
        if (type != 0x02) {
            return null;
        }
        buffer.get(devUuIdData);
        buffer.get(ddata);
        byte[] deviceKey = CryptoUtils.md5Safe(devUuIdData);
        byte[] afterDecrypt = AesCipher.aesDecrypt(deviceKey, deviceKey, ddata);
        if (!BytesUtil.isPrintableAscii(afterDecrypt)) {
            return null;
        }
        bean.setBLEDevBeanInfo(isTuyaVersion, type, BytesUtil.decodeUtf8(devUuIdData),
                devUuIdData, BytesUtil.decodeUtf8(afterDecrypt),
                100, ScanCategory.CATEGORY_BEACON);
        return bean;
    }
}
