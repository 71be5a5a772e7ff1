// Stand-in for the Tuya IoT App SDK's asset module (com.tuya.iotapp:asset, not served on Maven
// Central): the asset query goes through the SDK's own request layer to the configured host.
package com.tuya.iotapp.asset.api

import com.tuya.iotapp.asset.bean.AssetsBean
import com.tuya.iotapp.network.request.TYRequest
import com.tuya.iotapp.network.request.TYRequestImpl
import com.tuya.iotapp.network.response.ResultListener

class TYAssetManager {
    class AssetBusiness {
        fun queryAssets(parentAssetId: String, pageNo: Int, pageSize: Int, listener: ResultListener<AssetsBean>) {
            val params = mapOf(
                "parent_asset_id" to parentAssetId,
                "page_no" to pageNo.toString(), "page_size" to pageSize.toString()
            )
            TYRequestImpl(TYRequest("GET", "/v1.0/iot-03/users/assets", null, params))
                .asyncRequest(AssetsBean::class.java, listener)
        }
    }

    companion object {
        private val business by lazy { AssetBusiness() }

        @JvmStatic
        fun getAssetBusiness() = business
    }
}
