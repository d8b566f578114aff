/*
 * Runs the main screen: it fills an index list from bundled JSON, and a navigation drawer holds
 * settings, store links, sharing and other screens. Tapping an index entry filters the loaded
 * grammar entries by the same cNo and hands them to GrammarListActivity. The drawer's daily-alarm
 * switch, its bell icon, the "IsReceiveDaily" preference and the notification permission on API
 * 33+ are kept in step through updateDailyAlarmUi, which onCreate, the switch listener and the
 * permission result all call. onResume rebuilds the drawer header from stored quiz statistics each
 * time, and back presses must come twice within two seconds to finish the activity.
 */
package com.sydatia.ergrammar

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson

import adapters.IndexListAdapter
import base.BaseActivity
import com.sydatia.ergrammar.free.R
import databinding.ActivityMainBinding
import launch.LaunchHandler
import model.Grammar
import model.IndexData
import prefs.PreferenceUtil
import util.JsonLoader
import util.StartupTask

import java.io.Serializable

class MainActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate), IndexListAdapter.IndexClickListener {

    lateinit var mDrawerToggle: ActionBarDrawerToggle
    lateinit var menu: Menu
    /**
     * menuItem and dailySwitch are assigned in onCreate before the first updateDailyAlarmUi call
     * reads them. onRequestPermissionsResult also reads them, so it relies on onCreate having run
     * first.
     */
    lateinit var menuItem: MenuItem
    var actionView: View? = null
    lateinit var dailySwitch: SwitchCompat
    /**
     * Starting at 0 means the first back press always takes the toast branch, because the current
     * time is far beyond 0 + 2000 ms.
     */
    private var lastBackPressTime: Long = 0
    /**
     * Created on the first back press and cancelled on the confirming second press.
     */
    private var toast: Toast? = null
    private val gson = Gson()
    private var indexList: List<IndexData.IndexItem> = arrayListOf()
    private var grammarList: List<Grammar.GrammarDTO> = arrayListOf()
    /**
     * Reassigned on every index tap, so it only ever holds the entries for the most recently
     * tapped item.
     */
    private var filteredGrammarList: MutableList<Grammar.GrammarDTO> = arrayListOf()
    /**
     * Links the request made in requestNotificationPermission to the check in
     * onRequestPermissionsResult; both must use the same value.
     */
    private val REQUEST_CODE = 108

    private fun requestNotificationPermission() { //  안드로이드 13 버전 이상 &&  안드로이드 13 버전 알림 미허용 상태일떄 알림 허용 팝업창 띄우기
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                applicationContext, Manifest.permission.POST_NOTIFICATIONS
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            // The answer arrives later in onRequestPermissionsResult. When the permission is
            // already granted, or below API 33, no request is made and no callback follows.
            requestPermissions(
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                REQUEST_CODE
            )
        }
    }

    /**
     * For fileName "index" this reads "json/index.json", parses it into IndexData and returns its
     * list. loadGrammarList does the same with Grammar for "grammar".
     */
    private fun loadIndexList(fileName: String): List<IndexData.IndexItem> {
        val loadJson = JsonLoader.loadJson("json/$fileName.json", this)
        val data = gson.fromJson(loadJson, IndexData::class.java)
        return data.list
    }

    private fun loadGrammarList(fileName: String): List<Grammar.GrammarDTO> {
        val loadJson = JsonLoader.loadJson("json/$fileName.json", this)
        val data = gson.fromJson(loadJson, Grammar::class.java)
        return data.list
    }

    private fun openJafeelTime() {
        val intent = Intent(this, JafeelTimeWebViewActivity::class.java)
        startActivity(intent)
    }

    private fun showRecommendAppDialog(packageName: String) {
        AlertDialog.Builder(this).setTitle(getString(R.string.menu_paid_alert_title))
            .setMessage("추천 앱을 설치하기 위해서는 구글 플레이로 이동해야 합니다.")
            .setPositiveButton("바로가기", DialogInterface.OnClickListener { dialog, which ->
                val uri = Uri.parse("market://details?id=$packageName")
                // A market: URI is opened by an installed store app. If none can handle it,
                // ActivityNotFoundException triggers the web store URL instead; that second start
                // is not guarded.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
                }
            }).setNegativeButton("다음에", DialogInterface.OnClickListener { dialog, which ->
                // Do Nothing
            }).create().show()
    }

    /**
     * Derives the switch state and bell icon from the stored preference, which defaults to true
     * when unset, and on API 33+ also from the live permission state.
     */
    private fun updateDailyAlarmUi() {
        val pref = PreferenceUtil.getDefaultPreferences(this)
        val isReceiveDaily = pref.getBoolean("IsReceiveDaily", true)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val granted = ContextCompat.checkSelfPermission(
                applicationContext, Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED

            // With the preference true but the permission denied, the switch shows off. Setting
            // isChecked fires the change listener, so that uncheck then writes false to
            // "IsReceiveDaily".
            dailySwitch.isChecked = granted && isReceiveDaily
        } else {
            dailySwitch.isChecked = isReceiveDaily
        }
        // The icon follows only the stored preference, not the permission.
        when(isReceiveDaily){
            true->{ menuItem.setIcon(R.drawable.ic_turn_on_bell)}
            else->{ menuItem.setIcon(R.drawable.ic_turn_off_bell)}
        }
    }

    private fun showNotificationSettingsDialog() {
        AlertDialog.Builder(this).setTitle("알림 설정 이동").setMessage("알림 설정을 허용하기 위해서는 애플리케이션 설정 정보로 이동해야 합니다.")
            .setPositiveButton("바로가기", DialogInterface.OnClickListener { dialog, which ->
                val intent =
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.parse("package:$packageName"))
                startActivity(intent)
            }).setNegativeButton("다음에", DialogInterface.OnClickListener { dialog, which ->
                // Do Nothing
            }).create().show()
    }

    private fun showExitToast() {
        toast = Toast.makeText(this, "\'뒤로\'버튼을 한번 더 누르시면 종료됩니다.", Toast.LENGTH_SHORT)
        toast!!.show()
    }

    private fun handleDoubleBackExit() {
        // Example: a press at t=10000 sets lastBackPressTime and shows the toast. A press at 11500
        // is ≤ 12000, so the activity finishes; a press at 12500 would restart the cycle instead.
        if (System.currentTimeMillis() > lastBackPressTime + 2000) {
            lastBackPressTime = System.currentTimeMillis()
            showExitToast()
        } else if (System.currentTimeMillis() <= lastBackPressTime + 2000) {
            finish()
            // toast is non-null here, because reaching this branch needs a lastBackPressTime that
            // the first branch set, and that branch also created the toast.
            toast!!.cancel()
        }
    }

    private fun checkFirstLaunch() { // 최초 실행 체크 로직
        // getPreferences uses a file private to this activity, separate from the PreferenceUtil
        // defaults used elsewhere.
        val pref = getPreferences(Context.MODE_PRIVATE)
        val flag = pref.getString("KEY_FIRST_LAUNCH", "Y")
        // A missing key reads as "Y", and any value other than "N" counts as a first launch. The
        // flag is written before the prompt, so the prompt appears only once, whatever the user
        // answers.
        if (!"N".equals(flag)) {
            pref.edit().putString("KEY_FIRST_LAUNCH", "N").apply()

            // 최초 실행 로직
            requestNotificationPermission()

        }
    }

    override fun onItemClick(item: IndexData.IndexItem) {
        filteredGrammarList.clear()
        // Example: tapping an item with cNo 3 keeps only grammar entries whose cNo is 3. With no
        // match, an empty list is still sent.
        filteredGrammarList = grammarList.filter { item.cNo == it.cNo } as MutableList<Grammar.GrammarDTO>

        val listIntent = Intent(this,GrammarListActivity::class.java)
        listIntent.putExtra("INTENT_KEY_GRAMMAR_LIST", filteredGrammarList as Serializable)
        startActivity(listIntent)

    }

    override fun onCreate(savedInstanceState: Bundle?) { super.onCreate(savedInstanceState)

        setupScreen()
        // Raising the navigation view above the drawer content lets it receive touches ahead of
        // the views underneath.
        binding.navigationView.bringToFront()
        // A null tint list lets the drawer icons show their own colours instead of a uniform tint.
        binding.navigationView.itemIconTintList = null
        mDrawerToggle = ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            R.string.app_name,
            R.string.app_name
        )
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mDrawerToggle.syncState()
        binding.drawerLayout.addDrawerListener(mDrawerToggle)

        // Both lists are loaded on the main thread before the adapter exists, so grammarList is
        // filled before any tap can reach onItemClick.
        indexList = loadIndexList("index")
        grammarList = loadGrammarList("grammar")

        binding.rvIndex.apply {
            layoutManager = LinearLayoutManager(this@MainActivity)
            val decoration = DividerItemDecoration(this@MainActivity, DividerItemDecoration.VERTICAL)
            addItemDecoration(decoration)
            val indexAdapter = IndexListAdapter(this@MainActivity, indexList)
            // Registering this activity as listener routes index taps back to onItemClick.
            indexAdapter.setItemClickListener(this@MainActivity)
            adapter = indexAdapter
        }

        menu = binding.navigationView.menu
        menuItem = menu.findItem(R.id.daliy_alarm)
        actionView = menuItem.actionView
        // Assumes the daily-alarm item's action view contains a dailyAlarmSwitch; a null action
        // view makes this cast throw.
        dailySwitch = actionView?.findViewById<View>(R.id.dailyAlarmSwitch) as SwitchCompat
        // Runs before the listener is attached, so setting the initial checked state here writes
        // no preference.
        updateDailyAlarmUi()
        dailySwitch.setOnCheckedChangeListener { it, isChecked ->
            when (isChecked) {
                true -> {
                    // The preference turns true at once. If the user then denies, the result
                    // callback unchecks the switch, and the else branch stores false.
                    requestNotificationPermission()
                    PreferenceUtil.getDefaultPreferences(this@MainActivity).edit().putBoolean("IsReceiveDaily", true).apply()
                    val alarmOn: MenuItem = binding.navigationView.menu.findItem(R.id.daliy_alarm)
                    alarmOn.setIcon(R.drawable.ic_turn_on_bell)

                }
                else -> {
                    // Only the user's own tap asks; an uncheck made by the permission result must
                    // not prompt again right after a denial.
                    if (it.isPressed) requestNotificationPermission()
                    PreferenceUtil.getDefaultPreferences(this@MainActivity).edit().putBoolean("IsReceiveDaily", false).apply()
                    // Rereads the just-stored false, so the switch stays unchecked and the bell
                    // switches off before the explicit icon change below.
                    updateDailyAlarmUi()
                    val alarmOff: MenuItem = binding.navigationView.menu.findItem(R.id.daliy_alarm)
                    alarmOff.setIcon(R.drawable.ic_turn_off_bell)
                }
            }
        }
        // Alarm
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {//알림
            // This code only makes the item visible on API 33+ and never hides it.
            menu.findItem(R.id.alarm_setting).isVisible = true
        }
        binding.navigationView.setNavigationItemSelectedListener { item ->
            when(item.itemId){
                R.id.paid -> {
                    AlertDialog.Builder(this)
                        .setTitle(getString(R.string.menu_paid_alert_title))
                        .setMessage(getString(R.string.menu_paid_alter_message))
                        .setPositiveButton("바로가기",DialogInterface.OnClickListener{ dialog, which ->
                            val uri = Uri.parse("market://details?id=com.example.ergrammar.paid")
                            try {
                                startActivity(Intent(Intent.ACTION_VIEW, uri))
                            } catch (e: ActivityNotFoundException) {
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.ergrammar.paid")))
                            }
                        })
                        .setNegativeButton("다음에", DialogInterface.OnClickListener { dialog, which -> }).create().show()
                }
                R.id.share -> {
                    // A null launch intent means the package is not installed, so the install
                    // prompt is shown instead of sharing.
                    if (packageManager.getLaunchIntentForPackage("com.kakao.talk") != null) {
                        val sendIntent = Intent()
                        sendIntent.action = Intent.ACTION_SEND
                        sendIntent.type = "text/plain"
                        sendIntent.setPackage("com.kakao.talk")
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, " \n")
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "이 정도는 알아야 할 영문법 - 문법편 ,\n\n\nhttps://play.google.com/store/apps/details?id=$packageName")
                        // The chooser wraps an intent already limited by setPackage to that one
                        // package.
                        startActivity(Intent.createChooser(sendIntent, "공유"))
                    } else {
                        val snsName = "com.kakao.talk"
                        AlertDialog.Builder(this)
                            .setMessage("카카오톡 설치가 필요합니다.")
                            .setPositiveButton("설치", DialogInterface.OnClickListener{ dialog, which ->
                                val uri = Uri.parse("market://details?id=$snsName")
                                try {
                                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                                } catch (e: ActivityNotFoundException) {
                                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$snsName")))
                                }
                            })
                            .create().show()
                    }
                }
                R.id.favorite -> {
                    val favoriteScreen = Intent(this,FavoriteActivity::class.java)
                    startActivity(favoriteScreen)
                }
                R.id.write ->{
                    val writeScreen = Intent(this,WriteSettingActivity::class.java)
                    startActivity(writeScreen)
                }
                R.id.time_setting->{
                    val timeScreen = Intent(this,AlarmTimeSettingActivity::class.java)
                    startActivity(timeScreen)
                }
                R.id.terms -> {
                    val termsScreen = Intent(this,TermsActivity::class.java)
                    startActivity(termsScreen)
                }
                R.id.rmd01 -> {
                    showRecommendAppDialog("com.example.erproverb.free")
                }
                R.id.rmd02 -> {
                    showRecommendAppDialog("com.example.ervoca.free")
                }
                R.id.jafeeltime -> {
                    openJafeelTime()
                }
                R.id.email -> {
                    // Send Email
                    val emailIntent = Intent(Intent.ACTION_SEND)
                    emailIntent.type = "plain/Text"
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "<'${getString(R.string.app_name)}' 오류 신고>")
                    emailIntent.putExtra(Intent.EXTRA_TEXT,
                        "앱 버전 (AppVersion):1.0.4\n기기명 (Device):${Build.MODEL}\n안드로이드 OS (Android OS):${Build.VERSION.RELEASE}\n내용 (Content):\n")
                    // This replaces the "plain/Text" type set above, so the intent goes out as
                    // "message/rfc822".
                    emailIntent.type = "message/rfc822"
                    startActivity(emailIntent)
                }
                R.id.alarm_setting -> {
                    showNotificationSettingsDialog()
                }
            }
            // Returning false leaves the tapped item unmarked as selected in the drawer.
            return@setNavigationItemSelectedListener false
        }
        StartupTask(this).run()

        LaunchHandler.handleLaunch(this)
        checkFirstLaunch()
        AlarmReceiver.retryDailyRegister(0)
        menu.findItem(R.id.paid).isVisible = true
        // ad
        val adView = binding.adViewContainer
        loadBannerAd(this, adView, "YOUR_BANNER_AD_UNIT_ID")
        loadInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID")

        // 뒤로가기 버튼
        onBackPressedDispatcher.addCallback(this, backCallback)
    }

    /**
     * Property initializers run when the activity is constructed, so backCallback exists when
     * onCreate registers it. Being enabled, it handles every back press for this activity.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleDoubleBackExit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toggle's result is ignored, and super is still called even when the toggle has
        // handled the home button.
        mDrawerToggle.onOptionsItemSelected(item)
        return super.onOptionsItemSelected(item)
    }

    /**
     * The public (View) signature is the shape an XML android:onClick handler needs.
     */
    fun onQuiz(view: View) {
        val quizIntent = Intent(this,QuizActivity::class.java)
        startActivity(quizIntent)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE) {
            // An empty grantResults array, as from a cancelled request, falls to the denial
            // branch. Both branches refresh the switch, which on denial stores false through the
            // listener.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                updateDailyAlarmUi()
                showToast(this, "알림 허용")

            } else {
                updateDailyAlarmUi()
                showToast(this, "알림 비허용 '애플리케이션 설정 > 알림 허용' 수정 후 사용할 수 있습니다.")

            }
        }

    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        // Removing the old header first stops each onResume from stacking another header on top of
        // the last.
        if (binding.navigationView.getHeaderView(0) != null) {
            binding.navigationView.removeHeaderView(
                binding.navigationView.getHeaderView(0))
        }

        val header = binding.navigationView.inflateHeaderView(R.layout.layout_navi_header)
        val imgLv = header.findViewById<ImageView>(R.id.img_lv)
        val tvLv = header.findViewById<TextView>(R.id.tv_lv)
        val tvBestScore = header.findViewById<TextView>(R.id.tv_best_score)
        val tvBestSetCorrect = header.findViewById<TextView>(R.id.tv_correct_series)
        tvBestScore.text = PreferenceUtil.getDefaultPreferences(this).getInt("KEY_BEST_SCORE", 0).toString()
        tvBestSetCorrect.text = PreferenceUtil.getDefaultPreferences(this).getInt("KEY_BEST_SERIES_CORRECT", 0).toString() + "회"
        val countCorrectAnswer : Int = PreferenceUtil.getDefaultPreferences(this).getInt("KEY_BEST_CORRECT", 0)
        // Example: 45 best-correct answers lands in 31..50, giving ic_lv_06 and "Lv 03". Any value
        // outside 0..120, a negative one included, reaches the else branch.
        when (countCorrectAnswer) {
            in 0..10 -> {
                imgLv.setImageResource(R.drawable.ic_lv_09)
                tvLv.text = "Lv 00"
            }
            in 11..20 -> {
                imgLv.setImageResource(R.drawable.ic_lv_08)
                tvLv.text = "Lv 01"
            }
            in 21..30 -> {
                imgLv.setImageResource(R.drawable.ic_lv_07)
                tvLv.text = "Lv 02"
            }
            in 31..50 -> {
                imgLv.setImageResource(R.drawable.ic_lv_06)
                tvLv.text = "Lv 03"
            }
            in 51..70 -> {
                imgLv.setImageResource(R.drawable.ic_lv_05)
                tvLv.text = "Lv 04"
            }
            in 71..90 -> {
                imgLv.setImageResource(R.drawable.ic_lv_04)
                tvLv.text = "Lv 05"
            }
            in 91..100 -> {
                imgLv.setImageResource(R.drawable.ic_lv_03)
                tvLv.text = "Lv 06"
            }
            in 101..120 -> {
                imgLv.setImageResource(R.drawable.ic_lv_02)
                tvLv.text = "Lv 07"
            }
            else -> {
                imgLv.setImageResource(R.drawable.ic_lv_01)
                tvLv.text = "Lv 영문법 졸업생"
            }
        }
    }

    companion object

}
