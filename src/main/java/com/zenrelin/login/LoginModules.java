package com.zenrelin.login;

import o4.m_2;

import sb.a_2;

/**
 * Static holder, so the module is built once, at class initialization.
 */
public abstract class LoginModules {

    // Module built from the login module definition.
    public static final a_2 loginModule = m_2.v(LoginModuleKt$loginModule$1.c);
}
