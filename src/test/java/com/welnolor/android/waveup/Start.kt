package com.welnolor.android.waveup

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.welnolor.android.common.applist.AppListEmptyState
import com.welnolor.android.common.applist.AppListFilterKt.filteredListOf
import com.welnolor.android.common.cookies.FortuneCookiesActivity
import com.welnolor.android.common.html.HtmlTextActivity
import com.welnolor.android.waveup.model.App
import com.welnolor.android.waveup.model.AppDatabase
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts one job under Robolectric the way Android does, prints what it shows and saves its screen
 * under target/. Not a test: it asserts nothing, and the plain test run leaves it out. README:
 * mvn -q test -Dtest=Start -Djob=cookies|html|filter [-Dtitle=... -Dhtml=...]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun start() {
        when (System.getProperty("job")) {
            "cookies" -> cookies()
            "html" -> html()
            "filter" -> filter()
            else -> println("say -Djob=cookies, -Djob=html or -Djob=filter")
        }
    }

    /** Prints the screen's semantics (texts, descriptions) and its TextView, and saves target/[name].png. */
    private fun show(scenario: ActivityScenario<*>, name: String) {
        println(rule.onRoot().printToString())
        scenario.onActivity { println("TextView: " + findTextView(it.window.decorView)!!.text) }
        File("target/$name.png").outputStream().use { rule.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved target/$name.png")
    }

    private fun cookies() {
        show(ActivityScenario.launch<FortuneCookiesActivity>(Intent(context, FortuneCookiesActivity::class.java)), "cookies")
        rule.onNodeWithContentDescription(context.getString(R.string.fortune_cookie_button_description)).performClick()
        println(rule.onNode(isDialog()).printToString())
    }

    private fun html() {
        val intent = Intent(context, HtmlTextActivity::class.java)
            .putExtra("title", System.getProperty("title"))
            .putExtra("html", System.getProperty("html"))
        show(ActivityScenario.launch<HtmlTextActivity>(intent), "html")
    }

    /** The README's example of the database and the app list filter. */
    private fun filter() {
        val dao = AppDatabase.open(context).appsDao()
        background { // Room refuses blocking calls on the main thread
            dao.insert(App("org.mail", "Mail", false, false), App("org.maps", "Maps", false, false), App("android.clock", "Clock", true, false))
        }
        val query = MutableLiveData("")
        val showSystem = MutableLiveData(false)
        val count = MutableLiveData<Int>()
        val state = MutableLiveData<AppListEmptyState>()
        val apps = filteredListOf(dao.getAll(), query, showSystem, count, state) { app: App ->
            app.name.contains(query.value!!, ignoreCase = true) && (showSystem.value!! || !app.isSystem)
        }
        apps.await { it!!.rawCount == 3 } // observes it; Room delivers the list on the main looper
        println("${apps.value} ${state.value}")
        query.value = "ma"
        println("query 'ma': ${apps.value} ${state.value}")
        query.value = "x"
        println("query 'x': ${apps.value} ${state.value}")
        query.value = ""
        showSystem.value = true
        println("system apps shown: ${apps.value} ${state.value}")
    }
}
