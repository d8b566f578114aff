package model

/** The questions of assets/json/quiz.json; answer is 1 to 4 for a to d. */
data class QuizData(val list: MutableList<Question>) {
    data class Question(
        val qType: Int,
        val question: String,
        val quiz: String,
        val a: String,
        val b: String,
        val c: String,
        val d: String,
        val answer: Int,
        val part: String,
        val explain: String
    )
}
