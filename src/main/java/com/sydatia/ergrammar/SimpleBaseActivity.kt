package com.sydatia.ergrammar

import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

/** An AppCompatActivity with the app's short message. */
open class SimpleBaseActivity : AppCompatActivity() {
    fun showToast(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
