/*
 * Lists the grammar entries of one chapter, passed in as a serialized list, in a RecyclerView with
 * native ads mixed in between them. onCreate reads the list, inserts empty placeholder entries at
 * fixed intervals, hands the list and the shared native-ad list to the adapter, then starts
 * loading ads and the banner. Each loaded native ad is appended to nativeAds, and the adapter is
 * refreshed once the loader has no request still in flight, whether the last request succeeded or
 * failed. The loaded ads are destroyed with the activity.
 */
package com.sydatia.ergrammar

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.GrammarListAdapter
import base.BaseActivity
import com.sydatia.ergrammar.free.R
import model.Grammar.GrammarDTO
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import app.ui.binding.GrammarListBinding
import java.io.Serializable

class GrammarListActivity : BaseActivity<GrammarListBinding>(GrammarListBinding::inflate) {
    lateinit var adLoader: AdLoader
    /**
     * This same list instance is given to the adapter in setupList and filled later by
     * addNativeAd.
     */
    private var nativeAds: MutableList<NativeAd> = mutableListOf()
    private val adCount = 2
    /**
     * Position inside each group of adGroupSize rows where a placeholder is placed; with adCount 2
     * that is the third row of every three.
     */
    private val adSlotIndex = adCount

    // Insert base item at an interval of adSlotIndex
    private val adGroupSize = adCount + 1

    lateinit var mAdapter : GrammarListAdapter

    @SuppressLint("MissingInflatedId")
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupScreen()

        // Set a custom action bar
        supportActionBar!!.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar!!.setCustomView(R.layout.custom_abs)

        // Set custom action bar title and set onClickListener
        val titleTextView = findViewById<TextView>(R.id.abs_title)
        val backButton = findViewById<FrameLayout>(R.id.layout_left)
        backButton.setOnClickListener(this::onBackClicked)

        // Get the intent
        val intentList : MutableList<GrammarDTO> =
            intent.getSerializableExtraCompat("INTENT_KEY_GRAMMAR_LIST", ArrayList::class.java)
                    as MutableList<GrammarDTO>
        // The chapter title is taken from the first entry, so the extra is expected to hold at
        // least one item.
        titleTextView.text = intentList[0].chapter

        // insert base item
        val insertedGrammarList = insertPlaceholders(intentList)

        // setup the list
        setupList(insertedGrammarList, nativeAds)

        // load ad
        loadAds()

        // Show banner ad
        val unitId = "ca-app-pub-0000000000000000/0000000002"
        loadBannerAd(this, binding.adViewContainer, unitId)
    }

    private fun onBackClicked(v: View) {
        finish()
    }

    private fun setupList(
        grammars: MutableList<GrammarDTO>,
        nativeAds: MutableList<NativeAd>
    ) {
        // Insert the grammar and native ads into the recyclerView
        mAdapter = GrammarListAdapter(this, grammars, nativeAds, adGroupSize)

        // Set up the RecyclerView
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@GrammarListActivity)
            adapter = mAdapter
        }
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    private fun <T : Serializable> Intent.getSerializableExtraCompat(name: String, clazz: Class<T>): T? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSerializableExtra(name, clazz)
        } else {
            getSerializableExtra(name) as T?
        }
    }

    private fun insertPlaceholders(list: MutableList<GrammarDTO>): MutableList<GrammarDTO> {
        // Worked case: 5 entries give 5 / 2 = 2 placeholders and 7 rows; indices 2 and 5 satisfy
        // index % 3 == 2, producing entry, entry, placeholder, entry, entry, placeholder, entry.
        val adItemCount = list.size / adSlotIndex
        val totalItemCount = list.size + adItemCount
        for (index in 0 until totalItemCount) {
            // Inserting shifts later entries right, which is why the loop runs over the final row
            // count and tests each index against the group pattern.
            if (index % adGroupSize == adSlotIndex) {
                list.add(
                    index, GrammarDTO(
                        no = 0,
                        level = "",
                        chapter = "",
                        title = "",
                        cNo = 0,
                        index = ""
                    )
                )
            }
        }
        return list
    }

    private fun addNativeAd(it: NativeAd) {
        nativeAds.add(it)
        // The refresh waits until the loader has finished every requested ad, so several arrivals
        // cause one redraw.
        if (!adLoader.isLoading) {
            reloadAds()
        }
    }

    fun reloadAds() {
        mAdapter.notifyDataSetChanged()
    }

    private fun loadAds() {
        initAds()
        adLoader = AdLoader.Builder(this, "ca-app-pub-0000000000000000/0000000003")
            .forNativeAd { ad -> addNativeAd(ad) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    // A failure still triggers the refresh once loading is over, so ads that did
                    // arrive get shown.
                    if (!adLoader.isLoading) {
                        reloadAds()
                    }
                }
            })
            .build()

        // Requests adCount native ads, matching one ad per group of entries for the first groups.
        adLoader.loadAds(AdRequest.Builder().build(), adCount)
    }

    override fun onDestroy() {
        // Loaded native ads hold their views and resources until they are destroyed.
        nativeAds.forEach { it.destroy() }
        // Each native ad is destroyed before the activity itself is torn down.
        super.onDestroy()
    }
}
