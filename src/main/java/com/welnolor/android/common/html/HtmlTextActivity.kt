package com.welnolor.android.common.html

import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.platform.LocalConfiguration

/**
 * Generic activity to show html text under a title.
 * The title and the html text have to be passed in the Intent extras "title" and "html".
 */
class HtmlTextActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to an empty title and an empty page instead of failing.
        val title = intent.getStringExtra("title") ?: ""
        val html = intent.getStringExtra("html") ?: ""
        // The light/dark choice is made inside composition from LocalConfiguration, so it is
        // re-evaluated whenever the configuration is read again.
        setContent {
            // Follow the system's light/dark mode.
            val isDark = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
            val colorScheme = if (isDark) darkColorScheme() else lightColorScheme()
            MaterialTheme(colorScheme = colorScheme) {
                // The back action closes this activity and returns to whatever started it.
                HtmlTextScreen(title = title, html = html, onBack = { finish() })
            }
        }
    }
}
