package com.tuya.iotapp.device.api

import com.tuya.iotapp.device.bean.DeviceBean
import com.tuya.iotapp.device.bean.DeviceListBean
import com.tuya.iotapp.device.bean.DeviceSpecificationBean
import com.tuya.iotapp.device.bean.DeviceStandardCommandBean
import com.tuya.iotapp.device.bean.DeviceStatusBean
import com.tuya.iotapp.device.bean.DevicesStatusBean
import com.tuya.iotapp.device.bean.SubDeviceBean
import com.tuya.iotapp.network.response.ResultListener

/**
 * 设备相关接口方法
 */
interface IDevice {
    /**
     * 修改设备名称
     * @param deviceId 设备id
     * @param name 需要更新的设备名
     * @param listener 回调,成功回调为布尔值
     */
    fun modifyDeviceName(deviceId: String, name: String, listener : ResultListener<Boolean>)

    /**
     * 移除设备
     * @param deviceId 设备id
     * @param listener 回调,成功回调为布尔值
     */
    fun removeDevice(deviceId: String, listener : ResultListener<Boolean>)

    /**
     * 查询设备当前状态
     * @param deviceId 设备id
     * @param listener 回调,成功回调为设备状态列表
     */
    fun queryDeviceStatus(deviceId: String, listener : ResultListener<MutableList<DeviceStatusBean>>)

    /**
     * 查询多个设备状态
     * @param deviceIds 要查询的设备列表
     * @param listener 回调,成功回调为多个设备的状态列表
     */
    fun queryDevicesStatus(deviceIds: Array<String>, listener : ResultListener<MutableList<DevicesStatusBean>>)

    /**
     * 查询多个设备信息
     * @param deviceIds 要查询的设备列表
     * @param listener 回调,成功回调为设备信息列表
     */
    fun queryDevicesInfo(deviceIds: Array<String>, listener : ResultListener<DeviceListBean>)

    /**
     * 查询设备信息
     * @param deviceId 设备id
     * @param listener 回调,成功回调为设备信息
     */
    fun queryDeviceInfo(deviceId: String,  listener : ResultListener<DeviceBean>)

    /**
     * 查询设备规范
     * @param deviceId 设备id
     * @param listener 回调,成功回调为设备规范对象
     */
    fun queryDeviceSpecification(deviceId: String,  listener : ResultListener<DeviceSpecificationBean>)

    /**
     * 查询设备支持的命令集合
     * @param deviceId 设备id
     * @param listener 回调,成功回调为命令集合
     */
    fun queryCommandSetWithDeviceId(deviceId: String,listener : ResultListener<DeviceStandardCommandBean>)

    /**
     * 根据产品类型category查询命令集合
     * @param category 产品类别,用于获取命令集合
     * @param listener 回调,成功回调为命令集合
     */
    fun queryCommandSetWithCategory(category : String, listener : ResultListener<DeviceStandardCommandBean>)

    /**
     * 重置设备
     * @param deviceId 设备id
     * @param listener 回调,成功回调为布尔值
     */
    fun resetDevice(deviceId: String, listener : ResultListener<Boolean>)

    /**
     * 发送批量命令
     * @param deviceId 设备id
     * @param commands 命令
     * @param listener 回调,成功回调为布尔值
     */
    fun sendCommands(deviceId : String, commands: MutableList<DeviceStatusBean>, listener: ResultListener<Boolean>)

    /**
     * 查询子设备
     * @param deviceId 设备id
     * @param listener 回调,成功回调为子设备列表
     */
    fun querySubDevices(deviceId: String, listener: ResultListener<MutableList<SubDeviceBean>>)

    /**
     * 批量移除设备
     * @param deviceIds 设备id列表
     * @param listener 回调,成功回调为布尔值
     */
    fun removeDevices(deviceIds: Array<String>, listener: ResultListener<Boolean>)
}
