package model

/** The practice sentences of assets/json/write.json, each under its grammar entry's no. */
data class WriteData(val list: List<Sentence>) {
    data class Sentence(val no: Int, val kr: String, val en: String)
}
