package com.welnolor.android.common.cookies

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme

/**
 * Shows the fortune cookies screen. Jetpack Compose version — no XML layout.
 */
class FortuneCookiesActivity : ComponentActivity() {
    /**
     * The screen's back action closes this activity instead of navigating within Compose.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Uses the default colour scheme, so this screen does not follow the system dark mode.
            MaterialTheme {
                FortuneCookiesScreen(onBack = { finish() })
            }
        }
    }
}
