/*
 * Launches HtmlTextActivity with "title" and "html" extras. The title is checked through Compose
 * semantics. The body is a TextView inside an AndroidView, which the semantics tree does not
 * expose, so shownText waits for idle and searches the window's view tree for it. The text is cast
 * to Spanned to check that the html became a link span and a bold span, not raw tags.
 */
package com.welnolor.android.common.html

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.URLSpan
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.welnolor.android.waveup.R
import com.welnolor.android.waveup.findTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HtmlTextActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun launch(intent: Intent) = ActivityScenario.launch<HtmlTextActivity>(intent)

    private fun shownText(scenario: ActivityScenario<HtmlTextActivity>): CharSequence {
        // waitForIdle lets composition and the AndroidView update set the text before it is read.
        // onActivity runs its lambda on the main thread, so the text leaves it through a local
        // var.
        rule.waitForIdle()
        var text: CharSequence = ""
        scenario.onActivity { text = findTextView(it.window.decorView)!!.text }
        return text
    }

    @Test
    fun showsTitleAndFormattedHtmlAndBackCloses() {
        val intent = Intent(context, HtmlTextActivity::class.java)
            .putExtra("title", "Privacy")
            .putExtra("html", "<p>Read <a href='https://example.org/faq'>the FAQ</a> <b>first</b>.</p>")
        val scenario = launch(intent)
        rule.onNodeWithText("Privacy").assertIsDisplayed()
        val text = shownText(scenario) as Spanned
        // trim drops the line breaks that the <p> block adds around the paragraph.
        assertEquals("Read the FAQ first.", text.toString().trim())
        // single() fails unless there is exactly one link span.
        val link = text.getSpans(0, text.length, URLSpan::class.java).single()
        assertEquals("https://example.org/faq", link.url)
        // The link span must cover only the anchor's words, not the whole sentence.
        assertEquals("the FAQ", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())
        // <b> should give exactly one StyleSpan, with BOLD style.
        assertEquals(Typeface.BOLD, text.getSpans(0, text.length, StyleSpan::class.java).single().style)

        rule.onNodeWithContentDescription(context.getString(R.string.back)).performClick()
        scenario.onActivity { assertTrue(it.isFinishing) }
    }

    @Test
    fun missingExtrasGiveAnEmptyPage() {
        val scenario = launch(Intent(context, HtmlTextActivity::class.java))
        // With no title extra there is no title text to find, so the back button shows that the
        // screen was composed.
        rule.onNodeWithContentDescription(context.getString(R.string.back)).assertIsDisplayed()
        // With no html extra the TextView is expected to hold an empty string.
        assertEquals("", shownText(scenario).toString())
    }
}
