/*
 * Decodes a device-information payload with a ByteBuffer in strict byte order, and fills more
 * fields as the firmware version goes higher. The first 46 bytes are read for every device:
 * version pairs, flags, address, a two-byte token and a 32-byte id. A firmware value of 20 stops
 * there with success. Values below 30 fail, and from 30 up further blocks are read, with extra
 * fields at 31 and at 33. Any read past the end throws inside the try, so success stays unset
 * while fields already read keep their values.
 */
package com.tuya.smart.sdk.config.ble;

import android.text.TextUtils;

import java.nio.ByteBuffer;

public class DeviceInfoResponse extends BaseResponse {
    public String protocolVersion;
    public String firmwareVersion;
    /**
     * Six raw bytes in wire order, kept without formatting.
     */
    public byte[] address;
    /**
     * UTF-8 text of the 32 id bytes, replaced by their hex form from firmware 33 up.
     */
    public String uuid;
    public String productId;
    public String softwareVersion;
    public String hardwareVersion;
    /**
     * Set only on the firmware 33 and later path.
     */
    public boolean hasExtendedInfo = false;


    /**
     * Formats the first two bytes as unsigned numbers joined by a dot, for example {1, 2} gives
     * "1.2" and {0xFF, 0} gives "255.0". Input shorter than 2 bytes gives "".
     */
    private String formatVersionPair(byte[] data) {
        if (data.length < 2) {
            return "";
        }
        String p1 = String.valueOf(data[0] & 0xff);
        String p2 = String.valueOf(data[1] & 0xff);
        return p1 + "." + p2;
    }

    /**
     * Same as formatVersionPair for three bytes, for example {1, 0, 7} gives "1.0.7".
     */
    private String formatVersionTriple(byte[] data) {
        if (data.length < 3) {
            return "";
        }
        String p1 = String.valueOf(data[0] & 0xff);
        String p2 = String.valueOf(data[1] & 0xff);
        String p3 = String.valueOf(data[2] & 0xff);
        return p1 + "." + p2 + "." + p3;
    }

    @Override
    public void parse(byte[] data) {
        // Only 12 bytes are required here, although the fixed part alone reads 46. A payload of 12
        // to 45 bytes therefore fails through the caught underflow instead of this check.
        if (data == null || data.length < 12) {
            success = false;
            return;
        }


        try {
            byte[] protocolVersionArray = new byte[2];
            byte[] firmwareVersionArray = new byte[2];
            boolean explainSignalChars = false;
            boolean explainLifelessData = false;
            byte[] address = new byte[6];
            byte[] bindToken = new byte[2];
            byte[] device_id = new byte[32];


            ByteBuffer byteBuffer = ByteBuffer.wrap(data);
            byteBuffer.get(protocolVersionArray);
            byteBuffer.get(firmwareVersionArray);
            byte flags = byteBuffer.get();
            // Bit 0x04 decides below whether the protocol version becomes a three-part value.
            explainSignalChars = (flags & 0x04) > 0;
            explainLifelessData = (flags & 0x01) > 0;
            // skipped byte
            byteBuffer.get();
            byteBuffer.get(address);
            byteBuffer.get(bindToken);
            byteBuffer.get(device_id);
            this.protocolVersion = formatVersionPair(protocolVersionArray);
            this.firmwareVersion = formatVersionPair(firmwareVersionArray);
            this.address = address;
            formatVersionPair(bindToken);
            this.uuid = HexUtils.utf8BytesToString(device_id);

            // Combines the two firmware bytes as major times ten plus minor. For example bytes 3
            // and 1 give 31, and bytes 2 and 0 give 20, which returns early with only the base
            // fields set.
            int majorVersion = (firmwareVersionArray[0] & 0xff) * 10 + (firmwareVersionArray[1] & 0xff);
            if (majorVersion == 20) {
                this.success = true;
                return;
            } else if (majorVersion < 30) {
                this.success = false;
                return;
            }

            // From firmware 30 up these blocks add 31 bytes, covering offsets 46 to 76.
            byte[] explainHardwareVersion = new byte[3];
            byte[] softwareVersion = new byte[3];
            byte[] developTem = new byte[2];
            byte[] productId = new byte[22];

            byteBuffer.get(explainHardwareVersion);
            byteBuffer.get(softwareVersion);
            byteBuffer.get(developTem);
            // skipped byte
            byteBuffer.get();
            byteBuffer.get(productId);

            byte flags1 = developTem[1];
            boolean hp = (flags1 & 0x20) > 0;
            boolean zigbee = (flags1 & 0x10) > 0;
            boolean explain = (flags1 & 0x02) > 0;
            // The device is rejected when any of bits 0x20, 0x10 or 0x02 is set in the second of
            // these two bytes.
            if (hp || zigbee || explain) {
                success = false;
                return;
            }

            if (explainSignalChars) {
                this.protocolVersion = formatVersionTriple(explainHardwareVersion);
            }
            if (explainLifelessData) {
                formatVersionTriple(softwareVersion);
            }
            // Finds the first zero byte, for example "abc" followed by a zero gives length 3.
            int productIdLength = 0;
            for (; productIdLength < 22; productIdLength++) {
                if ((productId[productIdLength] & 0xff) == 0) {
                    break;
                }
            }
            // without a zero terminator nothing is taken
            if (productIdLength >= 22) {
                productIdLength = 0;
            }
            // A length of 0 gives an empty copy, so the check below turns it into an empty product
            // id.
            productId = ByteUtils.copyBytes(productId, 0, productIdLength);
            boolean productIdValid = productId != null
                    && productId.length != 0
                    && BytesUtil.isPrintableAscii(productId);

            if (productIdValid) {
                this.productId = HexUtils.utf8BytesToString(productId);
            } else {
                this.productId = "";
            }

            // Reads six more bytes, two triples, and shows an all-zero version as empty text.
            if (majorVersion >= 31) {
                byte[] hardwareVersionArray = new byte[3];
                byte[] firmwareArray = new byte[3];

                byteBuffer.get(hardwareVersionArray);
                byteBuffer.get(firmwareArray);

                this.hardwareVersion = formatVersionTriple(hardwareVersionArray);
                this.softwareVersion = formatVersionTriple(firmwareArray);
                if (TextUtils.equals(this.hardwareVersion, "0.0.0")) {
                    this.hardwareVersion = "";
                }
                if (TextUtils.equals(this.softwareVersion, "0.0.0")) {
                    this.softwareVersion = "";
                }
            }

            if (majorVersion >= 33) {
                this.uuid = BytesUtil.bytesToHex(device_id);
                hasExtendedInfo = true;
                // Consumes one trailing byte if present, and the value is discarded.
                if (byteBuffer.remaining() > 0) {
                    byteBuffer.get();
                }
            }

            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
