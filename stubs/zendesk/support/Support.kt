// Stand-in for the Zendesk Support SDK's Support (see zendesk/core/Zendesk): its providers are
// handed out once it is initialised with an initialised Zendesk.
package zendesk.support

import zendesk.core.Zendesk

enum class Support {
    INSTANCE;

    private var zendesk: Zendesk? = null
    private val providerStore by lazy { ProviderStore(zendesk!!) }

    fun init(zendesk: Zendesk) {
        this.zendesk = zendesk.takeIf { it.isInitialized }
    }

    fun isInitialized(): Boolean = zendesk != null

    fun provider(): ProviderStore? = if (isInitialized()) providerStore else null
}
