/*
 * Drives FortuneCookiesActivity with ActivityScenario and finds its Compose nodes through an empty
 * compose rule. The test reads the cookie order from the default shared preferences, where it is
 * stored as comma-separated indices into FORTUNE_COOKIES. A tap is expected to show the cookie at
 * the next position of that order. The second test presets the order and an unlocked count of 2,
 * then expects the third tap to wrap back to the first position.
 */
package com.welnolor.android.common.cookies

import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.welnolor.android.waveup.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FortuneCookiesActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Opens the same file as the default preferences by using getDefaultSharedPreferencesName, so
     * the test reads what the activity stores there.
     */
    private val preferences = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)

    private fun launch() = ActivityScenario.launch<FortuneCookiesActivity>(Intent(context, FortuneCookiesActivity::class.java))

    /** Taps the cookie, checks the dialog shows [text], and closes it with OK. */
    private fun tapShows(text: String) {
        // The cookie button is found by its content description, since it has no text of its own.
        rule.onNodeWithContentDescription(context.getString(R.string.fortune_cookie_button_description)).performClick()
        rule.onNodeWithText(text).assertIsDisplayed()
        rule.onNodeWithText(context.getString(android.R.string.ok)).performClick()
        // Checks that OK really closed the dialog, so the next tap starts again from the main
        // screen.
        rule.onNodeWithText(text).assertDoesNotExist()
    }

    @Test
    fun tapShowsFirstCookieOfStoredOrderAndBackCloses() {
        val scenario = launch()
        rule.onNodeWithText(context.getString(R.string.title_activity_fortune_cookies)).assertIsDisplayed()
        // The !! fails the test if launching stored no order. Sorting the order and comparing it
        // with every index checks that each cookie appears exactly once.
        val order = preferences.getString("pref_random_cookie_indices_id", null)!!.split(",").map { it.toInt() }
        assertEquals(FORTUNE_COOKIES.indices.toList(), order.sorted())
        tapShows(FORTUNE_COOKIES[order[0]])

        rule.onNodeWithContentDescription(context.getString(R.string.back)).performClick()
        // The top bar's back button should finish the activity. isFinishing is read on the main
        // thread through onActivity.
        scenario.onActivity { assertTrue(it.isFinishing) }
    }

    @Test
    fun storedOrderIsReusedAndTapsWrapAfterUnlockedCount() {
        // commit writes synchronously, so both values are in place before launch. With 2 unlocked,
        // only positions 0 and 1 of "3,1,0,2,4" are used: the taps give 3, then 1, then 3 again.
        preferences.edit().putString("pref_random_cookie_indices_id", "3,1,0,2,4").putInt("pref_unlocked_cookies", 2).commit()
        launch()
        tapShows(FORTUNE_COOKIES[3])
        tapShows(FORTUNE_COOKIES[1])
        tapShows(FORTUNE_COOKIES[3])
        // The preset order must survive the taps unchanged, not be reshuffled.
        assertEquals("3,1,0,2,4", preferences.getString("pref_random_cookie_indices_id", null))
    }
}
