// Stand-in for the Tuya IoT App SDK's device module (com.tuya.iotapp:device, not served on Maven
// Central): each IDevice call is one request through the SDK's own request layer to the
// configured host.
package com.tuya.iotapp.device.business

import com.tuya.iotapp.common.utils.StringUtils
import com.tuya.iotapp.device.api.IDevice
import com.tuya.iotapp.device.bean.DeviceBean
import com.tuya.iotapp.device.bean.DeviceListBean
import com.tuya.iotapp.device.bean.DeviceSpecificationBean
import com.tuya.iotapp.device.bean.DeviceStandardCommandBean
import com.tuya.iotapp.device.bean.DeviceStatusBean
import com.tuya.iotapp.device.bean.DevicesStatusBean
import com.tuya.iotapp.device.bean.SubDeviceBean
import com.tuya.iotapp.network.request.TYRequest
import com.tuya.iotapp.network.request.TYRequestImpl
import com.tuya.iotapp.network.response.ResultListener

class DeviceBusiness : IDevice {
    private fun request(method: String, path: String, body: Any? = null, params: Map<String, String>? = null) =
        TYRequestImpl(TYRequest(method, "/v1.0/iot-03$path", body, params))

    /** The request layer answers lists as List; IDevice's callers take MutableList. */
    private fun <T> mutable(listener: ResultListener<MutableList<T>>) = object : ResultListener<List<T>> {
        override fun onSuccess(bizResult: List<T>?) = listener.onSuccess(bizResult?.toMutableList())
        override fun onFailure(errorCode: String?, errorMsg: String?) = listener.onFailure(errorCode, errorMsg)
    }

    private fun ids(deviceIds: Array<String>) = mapOf("device_ids" to StringUtils.join(deviceIds, ","))

    override fun modifyDeviceName(deviceId: String, name: String, listener: ResultListener<Boolean>) =
        request("PUT", "/devices/$deviceId", mapOf("name" to name)).asyncRequest(Boolean::class.javaObjectType, listener)

    override fun removeDevice(deviceId: String, listener: ResultListener<Boolean>) =
        request("DELETE", "/devices/$deviceId").asyncRequest(Boolean::class.javaObjectType, listener)

    override fun queryDeviceStatus(deviceId: String, listener: ResultListener<MutableList<DeviceStatusBean>>) =
        request("GET", "/devices/$deviceId/status").asyncRequestList(DeviceStatusBean::class.java, mutable(listener))

    override fun queryDevicesStatus(deviceIds: Array<String>, listener: ResultListener<MutableList<DevicesStatusBean>>) =
        request("GET", "/devices/status", params = ids(deviceIds)).asyncRequestList(DevicesStatusBean::class.java, mutable(listener))

    override fun queryDevicesInfo(deviceIds: Array<String>, listener: ResultListener<DeviceListBean>) =
        request("GET", "/devices", params = ids(deviceIds)).asyncRequest(DeviceListBean::class.java, listener)

    override fun queryDeviceInfo(deviceId: String, listener: ResultListener<DeviceBean>) =
        request("GET", "/devices/$deviceId").asyncRequest(DeviceBean::class.java, listener)

    override fun queryDeviceSpecification(deviceId: String, listener: ResultListener<DeviceSpecificationBean>) =
        request("GET", "/devices/$deviceId/specification").asyncRequest(DeviceSpecificationBean::class.java, listener)

    override fun queryCommandSetWithDeviceId(deviceId: String, listener: ResultListener<DeviceStandardCommandBean>) =
        request("GET", "/devices/$deviceId/functions").asyncRequest(DeviceStandardCommandBean::class.java, listener)

    override fun queryCommandSetWithCategory(category: String, listener: ResultListener<DeviceStandardCommandBean>) =
        request("GET", "/categories/$category/functions").asyncRequest(DeviceStandardCommandBean::class.java, listener)

    override fun resetDevice(deviceId: String, listener: ResultListener<Boolean>) =
        request("POST", "/devices/$deviceId/actions/reset").asyncRequest(Boolean::class.javaObjectType, listener)

    override fun sendCommands(deviceId: String, commands: MutableList<DeviceStatusBean>, listener: ResultListener<Boolean>) =
        request("POST", "/devices/$deviceId/commands", mapOf("commands" to commands)).asyncRequest(Boolean::class.javaObjectType, listener)

    override fun querySubDevices(deviceId: String, listener: ResultListener<MutableList<SubDeviceBean>>) =
        request("GET", "/devices/$deviceId/sub-devices").asyncRequestList(SubDeviceBean::class.java, mutable(listener))

    override fun removeDevices(deviceIds: Array<String>, listener: ResultListener<Boolean>) =
        request("DELETE", "/devices", params = ids(deviceIds)).asyncRequest(Boolean::class.javaObjectType, listener)
}
