package com.zenrelin.common.local.source.delegate;

import reactive.ReactiveSingle;

import callback.ScrollCompletionCallback;

/**
 * Both reads take the same string and callback; only the returned flow differs.
 */
public interface LocalSourceDelegate {
    ReactiveSingle getStringFlow(String str, ScrollCompletionCallback scrollCompletionCallback);

    ReactiveSingle getStringStateFlow(String str, ScrollCompletionCallback scrollCompletionCallback);
}
