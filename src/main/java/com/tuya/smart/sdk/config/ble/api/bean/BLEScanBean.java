/*
 * Mutable record of one scanned device. The constructor stores the advertisement data, and
 * setBLEDevBeanInfo adds the details decoded from it. Identity is the address alone: equals and
 * hashCode use only it, so set operations merge two beans with the same address even when their
 * other fields differ.
 */
package com.tuya.smart.sdk.config.ble.api.bean;

import android.text.TextUtils;

public class BLEScanBean {
    /**
     * Possible values of deviceType, passed in through setBLEDevBeanInfo.
     */
    public static final int TYPE_SINGLE_BLE = 100;
    public static final int TYPE_WIFI = 200;
    public static final int TYPE_ZIGBEE = 300;

    public String address;
    public String deviceName;
    public int deviceType;
    public int category;
    public int rssi;
    public int protocolVersion;
    public boolean isBind = false;
    public boolean support5G = false;
    public boolean isProductKey = false;

    public String productId;
    public byte[] productIdRaw;
    public String devUuId;
    public String mac;
    public byte[] scanRecord;

    @Override
    public String toString() {
        // The byte arrays productIdRaw and scanRecord are not included in the text.
        return "BLEScanDevBean{" +
                "address='" + address + '\'' +
                ", deviceName='" + deviceName + '\'' +

                ", deviceType=" + deviceType +
                ", category=" + category +
                ", rssi=" + rssi +
                ", protocolVersion=" + protocolVersion +
                ", isBind=" + isBind +
                ", support5G=" + support5G +
                ", isProductKey=" + isProductKey +
                ", productId='" + productId + '\'' +
                ", devUuId='" + devUuId + '\'' +
                ", mac='" + mac + '\'' +
                '}';
    }

    public void setBLEDevBeanInfo(boolean isBind, int protocolVersion, String productId,
                                  byte[] productIdRaw, String devUuId,
                                  String mac, boolean support5G
            , boolean isProductKey, int category, int deviceType) {
        this.isBind = isBind;
        this.protocolVersion = protocolVersion;
        this.productId = productId;
        this.productIdRaw = productIdRaw;
        this.devUuId = devUuId;
        this.mac = mac;
        this.support5G = support5G;
        this.isProductKey = isProductKey;
        this.category = category;
        this.deviceType = deviceType;
    }


    /**
     * Shorter form for callers without a MAC: mac becomes "", and support5G and isProductKey
     * become false.
     */
    public void setBLEDevBeanInfo(boolean isBind, int protocolVersion, String productId,
                                  byte[] productIdRaw, String devUuId,
                                  int category, int deviceType) {
        setBLEDevBeanInfo(isBind, protocolVersion, productId, productIdRaw, devUuId, "", false, false, category, deviceType);

    }

    public BLEScanBean(String deviceName, String address, int rssi, byte[] scanRecord) {
        this.deviceName = deviceName;
        this.address = address;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    /**
     * Copies every instance field from the other bean. The two arrays are shared by reference, not
     * duplicated, so changing one bean's array contents changes the other's.
     */
    public void copyObj(BLEScanBean bean) {
        this.isBind = bean.isBind;
        this.protocolVersion = bean.protocolVersion;
        this.productId = bean.productId;
        this.deviceName = bean.deviceName;
        this.productIdRaw = bean.productIdRaw;
        this.devUuId = bean.devUuId;
        this.mac = bean.mac;
        this.address = bean.address;
        this.rssi = bean.rssi;
        this.support5G = bean.support5G;
        this.isProductKey = bean.isProductKey;
        this.scanRecord = bean.scanRecord;
        this.category = bean.category;
        this.deviceType = bean.deviceType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class is compared, so a subclass instance never equals a BLEScanBean.
        if (obj != null && BLEScanBean.class == obj.getClass()) {
            return this.isAddressEquals((BLEScanBean) obj);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Address must be non-null before the bean is hashed, because it is dereferenced here.
        // equals, through TextUtils.equals, does accept null addresses.
        return address.hashCode();
    }

    public boolean isAddressEquals(BLEScanBean scanBean) {
        return TextUtils.equals(address, scanBean.address);
    }

    /**
     * Compares device UUIDs, with null equal to null. This is separate from equals, which compares
     * only addresses.
     */
    public boolean isDevUUIDEquals(BLEScanBean scanBean) {
        return TextUtils.equals(devUuId, scanBean.devUuId);
    }
}
