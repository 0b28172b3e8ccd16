/*
 * Implements a two-hand touch timer. Touch listeners and timer callbacks are built with this
 * activity, and updateTimerState turns handsOnPad, handsTouching, readyToStart, timerRunning,
 * timerFinished and the view model's running flag into a state machine: both hands down starts a
 * 10 ms CountdownTimerTask, lifting both once readyToStart is true starts a 10 ms SwitchTimerTask,
 * and both hands down again stops it and shows the elapsed time. resetTimer cancels the Timer and
 * returns every flag and view to idle. saveRecord appends the result to the shared record list,
 * stores the whole list as JSON in MMKV and opens HistoryActivity.
 */
package com.belvoro.mfjx.ui.activities

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.util.Log
import android.view.View
import app.ads.overlay.AdShowHandler
import app.ads2.AdController
import app.ads2.AdType
import app.listeners.ActivityStateProvider
import app.listeners.HandsTouchListener
import app.listeners.LiveDataObserverAdapter
import app.listeners.TimerCallback
import app.listeners.TimerClickListener
import com.belvoro.mfjx.R
import com.belvoro.mfjx.beans.CubeRecordBean
import com.belvoro.mfjx.databinding.ActivityTimerBinding
import com.belvoro.mfjx.viewmodel.TimerViewModel
import com.google.gson.Gson
import com.alledex.base.common.BaseActivity
import com.tencent.mmkv.MMKV
import core.AppInitializer
import records.CubeRecordRepository
import datasource.ColorDataSource
import storage.GsonHolder
import tasks.CountdownTimerTask
import tasks.SwitchTimerTask
import java.util.Timer

class TimerActivity : BaseActivity() {

    /**
     * Created in initData; it owns the java.util.Timer plus the running, elapsed, count and state
     * values that resetTimer clears.
     */
    var timerViewModel: TimerViewModel? = null

    lateinit var viewBinding: ActivityTimerBinding

    /**
     * The two inputs updateTimerState branches on: both true, both false, or one of each; the left
     * image follows handsOnPad and the right follows handsTouching.
     */
    var handsOnPad: Boolean = false  // 双手是否在板上
    var handsTouching: Boolean = false  // 双手是否触碰
    var readyToStart: Boolean = false   // 是否可以开始计时
    var timerRunning: Boolean = false   // 计时是否在运行中
    var timerFinished: Boolean = false  // 计时是否已完成

    companion object {
        const val NO_VALUE = 0
    }

    override fun initData() {
        timerViewModel = TimerViewModel()

        // 设置计时字体
        val font1 =
            Typeface.createFromAsset(this@TimerActivity.assets, "LCDMU-16.ttf")
        viewBinding.elapsedText.typeface = font1

        // 设置结果时间字体
        val font2 =
            Typeface.createFromAsset(this@TimerActivity.assets, "LCDMU-16.ttf")
        viewBinding.timeText.typeface = font2

        // 设置进度条最大值
        viewBinding.progressBar.max = 150

        // 重置为空闲状态
        resetTimer()

        //开始加载插屏广告
        val fallback = ColorDataSource(9)
        Log.e("dev", "开始加载插屏广告")
        AdController.loadAd(this, 33, AdType.interstitial)
            .observeForever(LiveDataObserverAdapter(1, AdShowHandler(null, this, fallback, 0)))
    }

    override fun initListener() {
        // 左手触屏
        viewBinding.leftHand.setOnTouchListener(HandsTouchListener(this, 0))
        // 右手触屏
        viewBinding.rightHand.setOnTouchListener(HandsTouchListener(this, 1))
        // 重置按钮
        viewBinding.resetButton.setOnClickListener(TimerClickListener(this, 0))
        // 保存记录按钮
        viewBinding.saveButton.setOnClickListener(TimerClickListener(this, 1))
        // 返回按钮
        viewBinding.backButton.setOnClickListener(TimerClickListener(this, 2))
        // 历史记录按钮
        viewBinding.historyButton.setOnClickListener(TimerClickListener(this, 3))
    }

    override fun createView(): View {
        viewBinding = ActivityTimerBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    /**
     * 更新计时器状态
     * 根据当前双手触碰状态(handsOnPad, handsTouching)和准备开始状态(readyToStart),
     * 调整计时器的UI显示和计时逻辑。
     * 如果当前状态已结束(timerFinished为true),则无操作直接返回。
     */
    fun updateTimerState() {
        // 如果计时器已结束，则直接返回不执行任何操作
        if (timerFinished) return

        // Trace: first both-hands-down with running false goes to the countdown branch; after a
        // release starts the solve timer, running is true, so the next both-hands-down takes the
        // stop branch.
        if (handsOnPad && handsTouching) {
            // 双手均在板上且触碰
            if (timerViewModel?.running == true) {
                // 处于停止状态
                // 更新状态为已完成
                timerFinished = true

                // 切换面板显示
                viewBinding.idlePanel.visibility = View.GONE
                viewBinding.timerPanel.visibility = View.VISIBLE

                // 停止计时
                timerViewModel?.timer?.cancel()
                timerViewModel?.running = false

                // 设置初始状态
                readyToStart = false

                // 格式化显示用时
                viewBinding.timeText.text = AppInitializer.formatTime(timerViewModel?.elapsed ?: NO_VALUE.toLong())
            } else {
                // 处于启动状态
                // 双手准备开始计时或保持姿势
                if (readyToStart) {
                    // 双手保持后准备开始计时
                    viewBinding.hintText.text = "松开双手开始计时"
                    viewBinding.rightHand.setImageResource(R.mipmap.right_hands_start)
                    viewBinding.leftHand.setImageBitmap(loadFlippedBitmap(R.mipmap.right_hands_start))
                } else {
                    // 提示用户保持双手放在板上
                    viewBinding.hintText.text = "保持..."
                    viewBinding.rightHand.setImageResource(R.mipmap.right_hands_pressed)
                    viewBinding.leftHand.setImageBitmap(loadFlippedBitmap(R.mipmap.right_hands_pressed))

                    // 开始倒计时
                    if (!timerRunning) {
                        timerViewModel?.apply {
                            timer = Timer()
                            // schedule runs at a fixed delay with the first run immediately; the
                            // task receives the view model, a state provider and two callbacks,
                            // all tied to this activity.
                            timer?.schedule(
                                CountdownTimerTask(
                                    this,
                                    ActivityStateProvider(this@TimerActivity, 1),
                                    TimerCallback(this@TimerActivity, 1),
                                    TimerCallback(this@TimerActivity, 0),
                                ),
                                0, 10  // 每10ms触发一次
                            )

                            timerRunning = true
                        }
                    }
                }
            }
        } else if (!handsOnPad && !handsTouching) {
            // 双手均不在板上且不触碰
            viewBinding.rightHand.setImageResource(R.mipmap.right_hands_normal)
            viewBinding.leftHand.setImageBitmap(loadFlippedBitmap(R.mipmap.right_hands_normal))
            // readyToStart stays true once the timer starts, and running is set below. Together
            // they route the next both-hands-down event into the stop branch, and a hand lifted
            // again while the timer runs starts no second one.
            if (readyToStart && timerViewModel?.running != true) {
                // 准备开始计时
                timerViewModel?.apply {
                    // 开始计时器
                    timer = Timer()
                    // The SwitchTimerTask ticks every 10 ms at a fixed rate, starting immediately, so
                    // late ticks catch up and the count of ticks matches the time that passed.
                    timer?.scheduleAtFixedRate(
                        SwitchTimerTask(
                            NO_VALUE, this,
                            TimerCallback(this@TimerActivity, 2)
                        ), 0, 10  // 每10ms触发一次
                    )

                    running = true
                }

                viewBinding.hintText.text = "双手放回停止计时"
            }
        } else {
            // 双手部分放置
            if (!readyToStart) {
                viewBinding.rightHand.setImageResource(
                    if (handsTouching) R.mipmap.right_hands_pressed
                    else R.mipmap.right_hands_normal
                )
                viewBinding.leftHand.setImageBitmap(
                    loadFlippedBitmap(
                        if (handsOnPad) R.mipmap.right_hands_pressed
                        else R.mipmap.right_hands_normal
                    )
                )
                viewBinding.hintText.text = "将双手放在平板上"
            }
        }
    }

    /**
     * 加载并翻转Bitmap图片。
     * 根据给定的资源ID加载Bitmap图片，并通过Matrix对图片进行水平翻转操作。
     *
     * @param resId 资源ID，指定加载的图片资源
     * @return 返回翻转后的Bitmap对象
     */
    fun loadFlippedBitmap(resId: Int): Bitmap {
        // The left hand has no artwork of its own; each call decodes the right-hand resource again
        // and mirrors it.
        val originalBitmap = BitmapFactory.decodeResource(resources, resId)

        // 创建一个 Matrix 并设置翻转属性
        val matrix = android.graphics.Matrix().apply {
            // Scaling x by -1 mirrors left to right; createBitmap returns a new bitmap of the same
            // width and height, filtered because the last argument is true.
            preScale(-1f, 1f) // -1 表示水平翻转
        }

        // 使用 Matrix 创建新的翻转 Bitmap
        return Bitmap.createBitmap(
            originalBitmap,
            0,
            0,
            originalBitmap.width,
            originalBitmap.height,
            matrix,
            true
        )
    }

    /**
     * 重置计时器状态和UI界面
     * 该函数将计时器的状态变量重置为初始值，并将界面恢复为初始状态
     */
    fun resetTimer() {
        // 重置状态
        handsOnPad = false
        handsTouching = false
        readyToStart = false
        timerRunning = false
        timerFinished = false

        // The running Timer is cancelled before elapsed is zeroed, so no tick can write a stale
        // value after the reset.
        timerViewModel?.run {
            // 停止计时器并清理资源
            timer?.cancel()
            running = false
            // state and count are zeroed with elapsed so the next countdown starts from a clean
            // view model.
            state = 0

            // 重置计时时间和按住进度
            elapsed = 0L
            count = 0
        }

        // 切换面板显示
        viewBinding.idlePanel.visibility = View.VISIBLE
        viewBinding.timerPanel.visibility = View.GONE

        viewBinding.leftHand.setImageBitmap(loadFlippedBitmap(R.mipmap.right_hands_normal))
        viewBinding.rightHand.setImageResource(R.mipmap.right_hands_normal)
        viewBinding.hintText.text = "将双手放在平板上"
        viewBinding.elapsedText.text = AppInitializer.formatTime(0L)
        // Zeroing the progress bar after the panels are switched makes the idle panel show no hold
        // progress.
        viewBinding.progressBar.progress = 0
    }

    override fun onDestroy() {
        // The countdown and the solve timer tick on their own thread; leaving the screen stops them.
        timerViewModel?.timer?.cancel()
        super.onDestroy()
    }

    /**
     * 保存记录
     * @param state 记录状态，表示保存操作的状态值
     * 该函数主要用于保存一条计时记录，包括状态、时间戳和时间信息
     */
    fun saveRecord(state: Int) {
        // state is stored unchanged with the current elapsed time, or 0 when there is no view
        // model.
        val record = CubeRecordBean()
        // 设置记录的状态
        record.state = state
        // 设置记录的经过时间
        record.time = timerViewModel?.elapsed ?:0
        // 设置记录的创建时间为当前时间戳
        record.setCreateTime(System.currentTimeMillis())

        // 获取所有记录
        val records = CubeRecordRepository.records

        // 添加当前记录到记录列表
        records.add(record)

        // 保存更新后的记录列表
        val gsonHolder = GsonHolder.getInstance()
        // The shared GsonHolder gets a Gson on first use, and later saves reuse it.
        if (gsonHolder.gson == null) {
            gsonHolder.gson = Gson()
        }
        // If serialization yields null, an empty string is written under the key instead.
        val json = gsonHolder.gson?.toJson(records) ?: ""
        MMKV.defaultMMKV().putString("key_cube_record_list", json)

        // 跳转到HistoryActivity并结束当前Activity
        startActivity(Intent(this, HistoryActivity::class.java))
        // Finishing after starting HistoryActivity keeps this screen, and its stopped timer, off
        // the back stack.
        finish()
    }
}
