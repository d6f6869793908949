// Stand-in for the Zendesk Support SDK's ProviderStore (see zendesk/core/Zendesk): the upload and
// request providers share what was uploaded, kept in memory as the service would keep it.
package zendesk.support

import zendesk.core.Zendesk

class ProviderStore internal constructor(zendesk: Zendesk) {
    private val uploadProvider = UploadProvider(zendesk)
    private val requestProvider = RequestProvider(zendesk, uploadProvider)

    fun uploadProvider(): UploadProvider = uploadProvider

    fun requestProvider(): RequestProvider = requestProvider
}
