/*
 * Forwards id and password to connectWifi, reading the cipher type from the ref at each call, so
 * later changes to it take effect.
 */
package app.listeners

import com.mireren.wifianalyzer.MainActivity
import com.mireren.wifianalyzer.utils.WifiAutoConnectManager
import kotlin.jvm.internal.Ref

class WifiConnectHandler(private val mainActivity: MainActivity, private val cipherTypeRef: Ref.ObjectRef<WifiAutoConnectManager.WifiCipherType>):
    (String, String) -> Unit {
    override fun invoke(id: String, password: String) {
        mainActivity.connectWifi(id, password, cipherTypeRef.element)
    }
}
