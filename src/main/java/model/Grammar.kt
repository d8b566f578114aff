/*
 * Deserialised grammar entries; each entry is Serializable, so a list of them can ride in an
 * Intent extra.
 */
package model

import java.io.Serializable

/** The entries of assets/json/grammar.json. */
data class Grammar(val list: List<GrammarDTO>) {
    data class GrammarDTO(
        val no: Int,
        val index: String,
        val level: String,
        val chapter: String,
        val cNo: Int,
        val title: String
    ) : Serializable
}
