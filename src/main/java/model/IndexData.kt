package model

/** The chapters of assets/json/index.json. */
data class IndexData(val list: List<IndexItem>) {
    data class IndexItem(val cNo: Int, val lv: Int, val chapter: String)
}
