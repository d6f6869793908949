/*
 * Callbacks for password text changes and editor actions from PasswordFieldLayout.
 */
package com.zenrelin.ui.view;

public interface PasswordFieldListener {
    void onPasswordChanged(PasswordFieldLayout passwordFieldLayout, String str);

    boolean onEditorAction(PasswordFieldLayout passwordFieldLayout, int i);
}
