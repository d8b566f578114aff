/*
 * Runs sentence-building practice over the grammar range passed in the intent. onCreate loads the
 * grammar and sentence lists from bundled JSON and keeps the sentences whose no lies in the range,
 * shuffled on request. Each sentence's English words are shuffled into cards; a tap moves a card
 * to picked, and delete moves the last pick back. current indexes sentences, and checked locks
 * editing until the next sentence.
 */
package com.sydatia.ergrammar

import android.os.Bundle
import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.WriteListAdapter
import app.ui.binding.ActivityWriteBinding
import base.BaseActivity
import com.google.gson.Gson
import com.sydatia.ergrammar.free.R
import model.Grammar
import model.WriteData
import util.JsonLoader

/** Sentence practice: the English words of a Korean sentence are tapped into order and checked. */
class WriteActivity : BaseActivity<ActivityWriteBinding>(ActivityWriteBinding::inflate), WriteListAdapter.WriteClickListener {

    private lateinit var sentences: List<WriteData.Sentence>
    private lateinit var grammars: List<Grammar.GrammarDTO>
    private val cards = mutableListOf<String>()
    private val picked = mutableListOf<String>()
    private var current = 0
    private var checked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val gson = Gson()
        grammars = gson.fromJson(JsonLoader.loadJson("json/grammar.json", this), Grammar::class.java).list
        val start = intent.getIntExtra(WriteSettingActivity.getStartPatternKey(), 1)
        // A missing end defaults to start, which selects a single entry. A start above end gives
        // an empty range, and the isEmpty check below then closes the screen.
        val end = intent.getIntExtra(WriteSettingActivity.getEndPatternKey(), start)
        sentences = gson.fromJson(JsonLoader.loadJson("json/write.json", this), WriteData::class.java).list
            .filter { it.no in start..end }
            .let { if (intent.getBooleanExtra(WriteSettingActivity.getRandomKey(), false)) it.shuffled() else it }
        val adapter = WriteListAdapter(cards)
        adapter.setClickListener(this)
        binding.rvWrite.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvWrite.adapter = adapter
        binding.btnDel.setOnClickListener {
            if (!checked && picked.isNotEmpty()) {
                // Undoes the latest pick: the word goes back to the end of cards, not to its old
                // position.
                cards.add(picked.removeAt(picked.size - 1))
                showPicked()
            }
        }
        binding.btnCheck.setOnClickListener { onCheck() }
        loadBannerAd(this, binding.adViewContainer, "WRITE_BANNER_AD_UNIT_ID")
        if (sentences.isEmpty()) {
            showToast(this, "해당 영문법에 예문이 없습니다!")
            finish()
        } else {
            showSentence()
        }
    }

    private fun showSentence() {
        val sentence = sentences[current]
        // Each sentence needs a grammar entry with the same no; otherwise first throws a
        // NoSuchElementException.
        val grammar = grammars.first { it.no == sentence.no }
        binding.tvIndexEn.text = grammar.index
        binding.tvIndexKr.text = grammar.title
        binding.tvPatternCount.text = "${current + 1}/${sentences.size}"
        binding.tvWriteKr.text = sentence.kr
        binding.icCorrect.visibility = View.GONE
        binding.tvSwipe.visibility = View.GONE
        checked = false
        picked.clear()
        cards.clear()
        cards.addAll(words(sentence.en).shuffled())
        showPicked()
    }

    private fun showPicked() {
        binding.tvWriteResult.text = picked.joinToString(" ")
        binding.rvWrite.adapter?.notifyDataSetChanged()
    }

    override fun onWriteClick(item: String, cardView: CardView, position: Int) {
        if (checked) return
        // position is used as an index into cards; that word leaves cards and is appended to
        // picked.
        picked.add(cards.removeAt(position))
        showPicked()
    }

    /** The first check judges the built sentence; the next tap moves on, or closes after the last. */
    private fun onCheck() {
        if (!checked) {
            checked = true
            val right = picked == words(sentences[current].en)
            binding.icCorrect.setImageResource(if (right) R.drawable.ic_correct else R.drawable.ic_false)
            binding.icCorrect.visibility = View.VISIBLE
            binding.tvSwipe.visibility = View.VISIBLE
        } else if (current < sentences.size - 1) {
            current++
            showSentence()
        } else {
            finish()
        }
    }

    /**
     * Trimming first keeps leading or trailing spaces from producing an empty word. For example, "
     * I  am " splits into [I, am].
     */
    private fun words(sentence: String) = sentence.trim().split(Regex("\\s+"))
}
