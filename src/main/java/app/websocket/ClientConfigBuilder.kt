package app.websocket

import Vm.F_2
import Vm.v_2
import Vm.x_2

class ClientConfigBuilder : ak.f_2() {
    val requestConfig: x_2? = null
    val responseConfig: F_2.a_2? = null
    val maxRetries = 10
    /**
     * The defaults run first, then every addConfig block in the order it was added.
     */
    var configBlock: x_2.a_2.() -> Unit = {
        h(false)
        i(false)
        R(true)
    }
        /**
         * Changed only through addConfig, so earlier blocks are never dropped.
         */
        private set

    fun addRequestInterceptor(interceptor: v_2) {
        addConfig {
            a(interceptor)
        }
    }

    fun addResponseInterceptor(interceptor: v_2) {
        addConfig {
            b(interceptor)
        }
    }

    // Chains the new block after the existing configuration
    fun addConfig(block: x_2.a_2.() -> Unit) {
        // Captured before reassigning, because reading configBlock inside the new lambda would
        // make it call itself endlessly.
        val previousConfigBlock = configBlock
        configBlock = {
            previousConfigBlock()
            block()
        }
    }
}
