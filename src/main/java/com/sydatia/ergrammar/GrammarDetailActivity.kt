/*
 * Shows one grammar lesson, passed in as a serialized GrammarDTO, by loading a bundled HTML asset
 * into a WebView, and lets the user toggle it as a favorite stored in a local Realm database.
 * onCreate does all wiring in order: custom action bar views, the lesson extra, WebView settings
 * and progress callbacks, banner ad, floating-button scroll behavior, then the Realm lookup that
 * sets the initial star state. The star click handler and the Realm instance share state through
 * icon visibility, which serves as the single record of whether the lesson is currently saved. The
 * floating button hands the lesson number to WriteActivity.
 */
package com.sydatia.ergrammar

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import base.BaseActivity
import com.sydatia.ergrammar.free.R
import com.sydatia.ergrammar.model.FavoriteGrammar
import model.Grammar.GrammarDTO
import app.ui.binding.GrammarDetailBinding
import io.realm.Realm
import io.realm.RealmConfiguration
import java.io.Serializable

class GrammarDetailActivity : BaseActivity<GrammarDetailBinding>(GrammarDetailBinding::inflate) {

    /**
     * Opened in onCreate after the views are wired, and used both for the initial favorite lookup
     * and inside the star click handler, so it must be assigned before any click can arrive.
     */
    private lateinit var realm: Realm

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    private fun <T : Serializable> Intent.getSerializableExtraCompat(name: String, clazz: Class<T>): T? {
        // On API 33 and later the typed overload checks the class itself; older releases only
        // offer the untyped call, so the result is cast unchecked and a wrong type would surface
        // at the caller's cast.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSerializableExtra(name, clazz)
        } else {
            getSerializableExtra(name) as T?
        }
    }

    @SuppressLint("MissingInflatedId")
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupScreen()

        // Make the custom action bar
        supportActionBar!!.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar!!.setCustomView(R.layout.favorite_action_bar)

        // Custom actionbar event handling
        val btnBack = findViewById<FrameLayout>(R.id.btn_acb_left)
        val titleText = findViewById<TextView>(R.id.acb_title)
        val btnFavorite = findViewById<FrameLayout>(R.id.btn_acb_right)
        val selectFavoriteImg = findViewById<ImageView>(R.id.select)
        val unSelectImg = findViewById<ImageView>(R.id.unSelect)

        btnBack.setOnClickListener(this::onBackClicked)

        // Get the Grammar object
        val intentGrammar =
            intent.getSerializableExtraCompat("KEY_INTENT_GRAMMAR", GrammarDTO::class.java) as GrammarDTO

        // Make the title
        titleText.text = intentGrammar.title

        // Webview setting
        binding.webView.settings.apply {
            // JavaScript is on for the lesson pages, and overview mode plus a wide viewport make
            // the page start zoomed out to fit the screen width, while pinch zoom works without
            // the on-screen zoom buttons.
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = true
            displayZoomControls = false
            setSupportZoom(true)
        }

        // Progress bar event handling
        binding.webView.webViewClient = object : WebViewClient() {
            // The progress bar is shown when each page starts and hidden when it finishes; between
            // those, the chrome client below feeds it the 0 to 100 load percentage.
            override fun onPageFinished(view: WebView, url: String) {
                binding.progressBar.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                binding.progressBar.visibility = View.VISIBLE
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                binding.progressBar.progress = newProgress
            }
        }

        // load the webview
        val url = "file:///android_asset/html/g_${String.format("%03d", intentGrammar.no)}.html"
        // The lesson number is zero-padded to three digits, so number 7 loads g_007.html and
        // number 123 loads g_123.html from the assets folder.
        binding.webView.loadUrl(url)

        // Show admob banner ad
        val unitId = "ca-app-pub-0000000000000000/0000000001"
        loadBannerAd(this, binding.adViewContainer, unitId)

        // WebView scroll event handling
        binding.webView.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (scrollY > oldScrollY && binding.fab.visibility == View.VISIBLE) binding.fab.hide()
            else if (scrollY < oldScrollY && binding.fab.visibility != View.VISIBLE) binding.fab.show()
        }

        // Realm setting
        val realmConfig = RealmConfiguration.Builder()
            .allowWritesOnUiThread(true)
            .deleteRealmIfMigrationNeeded()
            .build()
        // Writes are allowed on the UI thread because the star handler commits synchronously, and
        // a schema mismatch deletes the local database instead of migrating it, which also drops
        // saved favorites.
        realm = Realm.getInstance(realmConfig)

        // Get the list from the realm
        val favoriteList = realm.where(FavoriteGrammar::class.java)
            .equalTo("no", intentGrammar.no).findAll()

        // Display star icon
        if (favoriteList.size >= 1) {
            // Only the lesson number is matched here, so any stored row with that number marks the
            // lesson as saved; with no match the layout's default icons are kept.
            selectFavoriteImg.visibility = View.VISIBLE
            unSelectImg.visibility = View.GONE
        }

        // Favorite event handling
        btnFavorite.setOnClickListener {
            // The icons hold the toggle state: the unselected icon showing means add a row copying
            // the lesson's fields, otherwise delete the rows matching both number and index. Each
            // branch flips the icons afterwards so the next click takes the opposite branch.
            if (selectFavoriteImg.visibility == View.GONE && unSelectImg.visibility == View.VISIBLE) {
                // createObject must run inside an open write transaction, which is why the fields
                // are set between begin and commit.
                realm.beginTransaction()
                val grammar = realm.createObject(FavoriteGrammar::class.java)
                grammar.apply {
                    no = intentGrammar.no
                    index = intentGrammar.index
                    level = intentGrammar.level
                    chapter = intentGrammar.chapter
                    cNo = intentGrammar.cNo
                    title = intentGrammar.title
                }
                realm.commitTransaction()

                // Show selected star icon
                selectFavoriteImg.visibility = View.VISIBLE
                unSelectImg.visibility = View.GONE

                showToast(this, "즐겨찾기에 저장되었습니다!")
            } else {
                // Search the table
                val results = realm.where(FavoriteGrammar::class.java)
                    .equalTo("no", intentGrammar.no).and()
                    .equalTo("index", intentGrammar.index).findAll()

                // Delete the saved Grammar from the table
                realm.executeTransaction { results.deleteAllFromRealm() }

                // Show unselected star icon
                selectFavoriteImg.visibility = View.GONE
                unSelectImg.visibility = View.VISIBLE
                showToast(this, "즐겨찾기가 취소되었습니다!")
            }
        }

        // Write event handling
        binding.fab.setOnClickListener { onWriteClicked(intentGrammar) }
    }

    private fun onBackClicked(v: View) {
        finish()
    }

    private fun onWriteClicked(intentGrammar: GrammarDTO) {
        // WriteActivity로 intent로 no보내줘야함
        if (intentGrammar.no == 1) {
            showToast(this, "해당 영문법에 예문이 없습니다!")
        } else {
            // The same lesson number is sent as both start and end pattern bounds, with the random
            // flag set to false, so the writing screen gets a range covering this single lesson.
            val intent = Intent(this, WriteActivity::class.java)
            intent.apply {
                putExtra(WriteSettingActivity.getRandomKey(), false)
                putExtra(WriteSettingActivity.getStartPatternKey(), intentGrammar.no)
                putExtra(WriteSettingActivity.getEndPatternKey(), intentGrammar.no)
            }
            startActivity(intent)
        }
    }
}
