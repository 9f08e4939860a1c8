/*
 * Empty placeholder class with no fields or methods.
 */
package com.daldarix.app.live.ui.activity;

public class LiveVoiceInputPwdActivity {
}
