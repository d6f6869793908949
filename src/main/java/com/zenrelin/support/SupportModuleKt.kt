/*
 * Declares three dependency definitions for the support screen: an attachment item provider, an
 * attachment adapter built from that provider, and the support message view model. Each is a
 * BeanDefinition of Kind.Factory under the root scope qualifier, with no secondary types. Each
 * definition is passed, together with this block, to the same call right after it is built.
 */
package com.zenrelin.support

import adapter.MessageAttachmentAdapter
import androidx.activity.e_2
import com.google.android.gms.internal.measurement.a1_2
import com.zenrelin.support.adapter.itemprovider.MessageAttachmentItemProvider
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import scope.RootScope

val supportModule = a1_2.G0 {
    val rootQualifier = RootScope.qualifier

    val attachmentProviderDefinition = BeanDefinition(
        rootQualifier,
        MessageAttachmentItemProvider::class,
        null,
        { MessageAttachmentItemProvider() },
        Kind.Factory,
        emptyList()
    )
    e_2.p(
        attachmentProviderDefinition,
        this,
        a1_2.u0(attachmentProviderDefinition.primaryType, null, rootQualifier),
        false
    )

    // The adapter's lambda resolves MessageAttachmentItemProvider by class when an adapter is
    // created, so with factory kind each adapter receives its own new provider.
    val attachmentAdapterDefinition = BeanDefinition(
        rootQualifier,
        MessageAttachmentAdapter::class,
        null,
        { MessageAttachmentAdapter(get(MessageAttachmentItemProvider::class)) },
        Kind.Factory,
        emptyList()
    )
    e_2.p(
        attachmentAdapterDefinition,
        this,
        a1_2.u0(attachmentAdapterDefinition.primaryType, null, rootQualifier),
        false
    )

    val viewModelDefinition = BeanDefinition(
        rootQualifier,
        SupportMessageViewModel::class,
        null,
        {
            // The two schedulers are chosen only by their string qualifiers, so swapping the names
            // would put I/O work on the computation scheduler. The other three arguments are
            // resolved by type alone.
            SupportMessageViewModel(
                savedStateHandle = get(),
                computationScheduler = get(a1_2.L0("SCHEDULER_COMPUTATION")),
                ioScheduler = get(a1_2.L0("SCHEDULER_WORK")),
                supportRepository = get(),
                nonEmptyOrBlankTextValidator = get()
            )
        },
        Kind.Factory,
        emptyList()
    )
    e_2.p(
        viewModelDefinition,
        this,
        a1_2.u0(viewModelDefinition.primaryType, null, rootQualifier),
        false
    )
}
