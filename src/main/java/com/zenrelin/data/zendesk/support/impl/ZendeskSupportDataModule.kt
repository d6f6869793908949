/*
 * Registers with Koin the Zendesk support repository and its collaborators; the repository is a
 * single whose scheduler is resolved by the "SCHEDULER_WORK" qualifier, so another module must
 * bind a Scheduler under that name.
 */
package com.zenrelin.data.zendesk.support.impl

import org.koin.core.qualifier.named
import org.koin.dsl.module
import com.zenrelin.data.zendesk.support.impl.ZendeskSupportRepository as SupportRepository
import app.data.attachment.UploadResponseMapper as ZendeskSupportMapper
import app.data.attachment.AttachmentDataMapper as ZendeskSupportSource
import zendesk.core.Zendesk

val zendeskSupportDataModule = module {

    single<ZendeskSupportSource> { ZendeskSupportSource() }
    single<ZendeskSupportMapper> { ZendeskSupportMapper(get()) }
    // Declared as a factory, yet every resolution returns the same Zendesk.INSTANCE.
    factory<Zendesk> { Zendesk.INSTANCE }
    single<SupportRepository> {
        ZendeskSupportRepositoryImpl(
            context = get(),
            zendesk = get(),
            mapper = get(),
            ioScheduler = get(named("SCHEDULER_WORK")),
            analytics = get()
        )
    }
}
