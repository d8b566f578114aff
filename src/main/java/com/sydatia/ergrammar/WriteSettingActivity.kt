/*
 * Lets the user pick a first and last grammar number and a random order, then starts the practice
 * screen with them. Both pickers span the no values of the first and last loaded grammar entries
 * and start from saved preferences. On confirm, the values go into the intent and, if the save
 * option is on, into preferences under the same keys. WriteActivity reads those keys back through
 * the companion getters.
 */
package com.sydatia.ergrammar

import android.content.Intent
import android.os.Bundle
import app.ui.binding.ActivityWriteSettingBinding
import base.BaseActivity
import com.google.gson.Gson
import model.Grammar
import prefs.PreferenceUtil
import util.JsonLoader

/** Chooses the range of grammar entries and the order for sentence practice. */
class WriteSettingActivity : BaseActivity<ActivityWriteSettingBinding>(ActivityWriteSettingBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val grammars = Gson().fromJson(JsonLoader.loadJson("json/grammar.json", this), Grammar::class.java).list
        val pref = PreferenceUtil.getDefaultPreferences(this)
        // The list's first and last entries set the bounds, so it needs at least one entry;
        // first() throws on an empty list.
        binding.npStart.minValue = grammars.first().no
        binding.npStart.maxValue = grammars.last().no
        binding.npEnd.minValue = grammars.first().no
        binding.npEnd.maxValue = grammars.last().no
        binding.npStart.value = pref.getInt(START_PATTERN_KEY, grammars.first().no)
        binding.npEnd.value = pref.getInt(END_PATTERN_KEY, grammars.last().no)
        binding.rgRandom.check(if (pref.getBoolean(RANDOM_KEY, false)) binding.rbRandomOn.id else binding.rbRandomOff.id)
        showRange()
        binding.npStart.setOnValueChangedListener { _, _, _ -> showRange() }
        binding.npEnd.setOnValueChangedListener { _, _, _ -> showRange() }
        binding.layoutBottom.setOnClickListener {
            // The two pickers may be crossed, so they are ordered here. For example, start 12 and
            // end 5 become the range 5 to 12.
            val start = minOf(binding.npStart.value, binding.npEnd.value)
            val end = maxOf(binding.npStart.value, binding.npEnd.value)
            val random = binding.rbRandomOn.isChecked
            if (binding.rbSaveSettingOn.isChecked) {
                pref.edit().putInt(START_PATTERN_KEY, start).putInt(END_PATTERN_KEY, end).putBoolean(RANDOM_KEY, random).apply()
            }
            startActivity(Intent(this, WriteActivity::class.java)
                .putExtra(RANDOM_KEY, random)
                .putExtra(START_PATTERN_KEY, start)
                .putExtra(END_PATTERN_KEY, end))
        }
    }

    private fun showRange() {
        binding.tvGrammarRange.text = "${binding.npStart.value} ~ ${binding.npEnd.value}"
    }

    companion object {
        private const val RANDOM_KEY = "KEY_WRITE_RANDOM"
        private const val START_PATTERN_KEY = "KEY_WRITE_START_PATTERN"
        private const val END_PATTERN_KEY = "KEY_WRITE_END_PATTERN"

        /**
         * These getters expose the private keys so the sending and receiving sides of the intent
         * use the same strings.
         */
        @JvmStatic
        fun getRandomKey() = RANDOM_KEY

        @JvmStatic
        fun getStartPatternKey() = START_PATTERN_KEY

        @JvmStatic
        fun getEndPatternKey() = END_PATTERN_KEY
    }
}
