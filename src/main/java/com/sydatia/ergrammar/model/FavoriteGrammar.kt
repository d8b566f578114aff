package com.sydatia.ergrammar.model

import io.realm.RealmObject

/** A grammar entry saved as a favourite. */
open class FavoriteGrammar : RealmObject() {
    var no: Int? = null
    var index: String? = null
    var level: String? = null
    var chapter: String? = null
    var cNo: Int? = null
    var title: String? = null
}
