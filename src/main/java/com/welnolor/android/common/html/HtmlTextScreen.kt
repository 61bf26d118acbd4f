package com.welnolor.android.common.html

import android.app.Activity
import android.widget.TextView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.welnolor.android.waveup.R

/**
 * Html viewer with a Material 3 [TopAppBar] showing [title] and a back button.
 * The html text is drawn in the theme's onSurface colour, which flips between light and dark.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HtmlTextScreen(title: String, html: String, onBack: () -> Unit) {
    // The theme colour can only be read in composition; it is converted to a plain ARGB int
    // because TextView takes platform colours, not Compose colours.
    val onSurfaceArgb = MaterialTheme.colorScheme.onSurface.toArgb()
    // Scaffold padding goes before verticalScroll, so the text scrolls only below the top bar. The
    // inner 16dp padding scrolls with the text. update parses the html again each time it runs.
    Scaffold(
        topBar = { htmlTextTopBar(onBack, title) },
    ) { padding ->
        AndroidView(
            factory = { ctx -> TextView(ctx) },
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            update = { textView ->
                textView.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
                textView.setTextColor(onSurfaceArgb)
            },
        )
    }
}

/**
 * Material 3 [TopAppBar] showing [title] and a back button that calls [onBack]. The title defaults
 * to the hosting activity's title, its manifest label.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun htmlTextTopBar(onBack: () -> Unit, title: String = (LocalContext.current as Activity).title.toString()) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = onBack) {
                // AutoMirrored flips the arrow in right-to-left layouts. The description
                // is read out by accessibility services.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
            }
        },
    )
}
