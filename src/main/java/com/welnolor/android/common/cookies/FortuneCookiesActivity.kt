/*
 * Shows a tappable fortune cookie image, and each tap opens a dialog with the next cookie text. On
 * first use a shuffled order of FORTUNE_COOKIES indices is stored as a comma-separated string in
 * the default shared preferences, and later visits reuse it. Taps step through the first
 * "pref_unlocked_cookies" positions of that order and wrap back to the start. The activity only
 * wraps the screen in a MaterialTheme and finishes when the back button in the htmlTextTopBar is
 * pressed.
 */
package com.welnolor.android.common.cookies

import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Html
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.welnolor.android.common.html.htmlTextTopBar
import com.welnolor.android.waveup.R
import java.security.SecureRandom
import java.util.Collections

/**
 * Shows the fortune cookies screen. Jetpack Compose version — no XML layout.
 */
class FortuneCookiesActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back callback finishes this activity, so the top bar's arrow acts like system back.
        setContent {
            MaterialTheme {
                FortuneCookiesScreen(onBackClick = { finish() })
            }
        }
    }
}

/**
 * The order and the unlocked count are read once when the composable enters composition, because
 * remember keeps them until it leaves. A preference change made while the screen is shown is not
 * picked up until it is composed again.
 */
@Composable
fun FortuneCookiesScreen(onBackClick: () -> Unit) {
    val context = LocalContext.current
    // This opens the same file that PreferenceManager's default shared preferences use, by asking
    // for that file's name.
    val preferences = remember { context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE) }
    val cookieOrder = remember {
        // Only initialize in pref "pref_random_cookie_indices_id" if there is no value yet
        if (preferences.getString("pref_random_cookie_indices_id", null) == null) {
            // This builds the identity permutation 0..size-1. With the eight texts shown that is
            // [0, 1, ..., 7].
            val range = (0..FORTUNE_COOKIES.size - 1).toMutableList()

            // The shuffle uses SecureRandom as its random source, so each install gets its own
            // order, for example [3, 0, 7, 5, 1, 6, 2, 4].
            val randomNumberGenerator = SecureRandom()
            Collections.shuffle(range, randomNumberGenerator)

            // string of comma separated ints
            val cookieIndices = range.joinToString(",")

            // apply() writes to disk in the background but updates the in-memory value at once, so
            // the read just below already sees the new string.
            preferences.edit().putString("pref_random_cookie_indices_id", cookieIndices).apply()
        }

        // The stored string is split back into ints. The "" default is not reached when the key
        // was written just above.
        preferences.getString("pref_random_cookie_indices_id", "")!!.split(",").map { it.toInt() }
    }
    // The unlocked count defaults to 5 when the preference is absent.
    val unlockedCookieCount = remember { preferences.getInt("pref_unlocked_cookies", 5) }
    // cookieNumber is the position in the shuffled order. It starts at -1 so the first tap's
    // increment lands on position 0.
    var cookieNumber by remember { mutableIntStateOf(-1) }
    var dialogText: String? by remember { mutableStateOf(null) }
    Scaffold(
        topBar = { htmlTextTopBar(onBackClick) },
        content = {
            Column(
                modifier = Modifier
                    .padding(paddingValues = it)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The factory gives the TextView a LinkMovementMethod so the anchors in the HTML
                // set by update respond to taps.
                AndroidView(
                    factory = {
                        val linkTextView = TextView(it)
                        linkTextView.movementMethod = LinkMovementMethod.getInstance()
                        linkTextView
                    },
                    update = {
                        val iconPhoneResource = "<a href='https://iconduck.com/svgs/18516/phone-free'>Phone icon by example-artist</a> / <a href='https://creativecommons.org/publicdomain/mark/1.0/'>Public Domain</a>"
                        val contentVulnerabilitiesResource = "<a href='https://iconduck.com/svgs/18853/content-vulnerabilities-free'>Content vulnerabilities icon by example-artist</a> / <a href='https://creativecommons.org/publicdomain/mark/1.0/'>Public Domain</a>"

                        it.text = Html.fromHtml(iconPhoneResource + "<br>" + contentVulnerabilitiesResource, Html.FROM_HTML_MODE_COMPACT)
                    },
                )

                Image(
                    painter = painterResource(id = R.drawable.ic_fortune_cookie),
                    contentDescription = stringResource(R.string.fortune_cookie_button_description),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Every tap advances the position by one. With 5 unlocked, taps give
                            // positions 0, 1, 2, 3, 4, then 5 fails the check and becomes 0 again.
                            cookieNumber = cookieNumber + 1

                            // If cookieCount is less than 0 or equal to or greater than the number of current cookie count
                            if ((cookieNumber < 0) || (cookieNumber >= unlockedCookieCount)) {
                                cookieNumber = 0
                            }

                            // The position picks an entry of the shuffled order, and that entry is
                            // the index of the text. With order [3, 0, ...], position 0 shows
                            // FORTUNE_COOKIES[3].
                            dialogText = FORTUNE_COOKIES[cookieOrder[cookieNumber]]
                        },
                )
            }
        },
    )

    // The dialog shows while dialogText is non-null. Both dismissing it and the OK button set it
    // back to null.
    if (dialogText != null) {
        AlertDialog(
            onDismissRequest = {
                dialogText = null
            },
            confirmButton = {
                TextButton(onClick = { dialogText = null }) {
                    // This uses the platform's own "OK" string resource.
                    Text(text = stringResource(android.R.string.ok))
                }
            },
            text = { Text(text = dialogText ?: "") },
        )
    }
}

/**
 * The cookie texts. The stored shuffled order holds one index per entry, and the first
 * "pref_unlocked_cookies" positions of that order (5 by default) are shown.
 */
val FORTUNE_COOKIES = listOf(
    "A small step today saves a long walk tomorrow.",
    "The answer you seek is in the question you skip.",
    "Patience turns a hard road into a short one.",
    "Good news travels by the slowest mail.",
    "You will find what you lost where you last looked twice.",
    "A quiet mind hears the best ideas.",
    "Today is a fine day to finish something.",
    "Kindness given comes back in another shape.",
)
