/*
 * Constraint layout holding a password field and a reveal button, inflated from its own layout.
 * Init reads the hint, IME options and forward-focus target from XML attributes. It then wires
 * text changes and editor actions out to the optional listeners object and makes the button toggle
 * between hidden and visible password input. The isPasswordVisible field carries the toggle state
 * between clicks.
 */
package com.zenrelin.ui.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.core.view.updatePaddingRelative
import androidx.core.widget.doAfterTextChanged
import com.zenrelin.china.R
import com.zenrelin.ui.databinding.PasswordFieldLayoutBinding
import textutil.toPlainString

/**
 * A password field with a button to reveal the entered password.
 */
class PasswordFieldLayout constructor(
    context: Context, attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    private val viewBinding: PasswordFieldLayoutBinding by lazy { PasswordFieldLayoutBinding.bind(this) }

    var listeners: PasswordFieldListener? = null

    private var isPasswordVisible = false

    val editText: EditText
        get() = viewBinding.passwordEditText

    var text: String
        get() = toPlainString(viewBinding.passwordEditText.text)
        set(value) {
            viewBinding.passwordEditText.setText(value)
        }

    init {
        View.inflate(context, R.layout.password_field_layout, this)

        val ta = context.obtainStyledAttributes(attrs, R.styleable.PasswordFieldLayout)

        viewBinding.passwordEditText.apply {
            // Without an android:hint attribute, the hint falls back to the enter_password string.
            hint = ta.getText(R.styleable.PasswordFieldLayout_android_hint) ?: context.getText(R.string.enter_password)
            imeOptions = ta.getInt(R.styleable.PasswordFieldLayout_android_imeOptions, DEFAULT_FLAGS)

            // -1 marks the attribute as absent and leaves the default forward focus untouched.
            val keyboardNavigationIdRef = ta.getInt(R.styleable.PasswordFieldLayout_android_nextFocusForward, -1)
            if (keyboardNavigationIdRef != -1) setNextFocusForwardId(keyboardNavigationIdRef)
        }
        ta.recycle()

        viewBinding.apply {
            passwordEditText.apply {
                doAfterTextChanged {
                    listeners?.onPasswordChanged(this@PasswordFieldLayout, toPlainString(it))
                }

                // Returns the listener's result, or false when no listener is set, so the action
                // is reported as not handled.
                setOnEditorActionListener { _, actionId, event ->
                    listeners?.onEditorAction(this@PasswordFieldLayout, actionId) ?: false
                }
            }

            // Each click flips isPasswordVisible and picks the input type from its previous value.
            passwordRevealButton.setOnClickListener {
                passwordEditText.let { passwordEditText ->
                    val isPasswordVisible = isPasswordVisible

                    this@PasswordFieldLayout.isPasswordVisible = !isPasswordVisible
                    // On the first click the local copy is false, so the field becomes true and
                    // the input switches to a visible password; the next click reverses this.
                    passwordEditText.inputType = if (isPasswordVisible) {
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    } else {
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    }

                    // Keeps the caret at the end of the text and focus in the field after the
                    // input type switch.
                    passwordEditText.setSelection(passwordEditText.length())
                    passwordEditText.requestFocus()
                }
            }

            // Keep the entered text clear of the reveal button
            passwordRevealButton.doOnLayout {
                // End padding is the button's width plus a quarter margin, applied once the button
                // has been laid out and has a width.
                passwordEditText.updatePaddingRelative(
                    end = passwordRevealButton.width + resources.getDimensionPixelSize(R.dimen.default_margin_0_25x)
                )
            }
        }
    }

    private companion object {
        /**
         * Used when no android:imeOptions attribute is set, so the keyboard shows a Done action.
         */
        const val DEFAULT_FLAGS = EditorInfo.IME_ACTION_DONE
    }
}
