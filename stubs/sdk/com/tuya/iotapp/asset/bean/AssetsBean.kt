// Stand-in for the Tuya IoT App SDK's asset page (com.tuya.iotapp:asset, not served on Maven
// Central): one page of the user's assets (places that devices are registered under).
package com.tuya.iotapp.asset.bean

data class AssetsBean(
    var hasNext: Boolean = false,
    var pageNo: Int = 0,
    var pageSize: Int = 0,
    var list: List<AssetBean> = ArrayList()
)

data class AssetBean(var assetId: String = "", var assetName: String = "")
