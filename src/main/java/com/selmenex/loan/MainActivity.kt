/*
 * Hosts three tab pages in a pager that cannot be swiped, switched by a radio group, and runs
 * startup work: a permission check, then location, push and analytics SDK setup and an app version
 * request. onCreate calls initViews to build the pager and fragments, then initData to create the
 * update helper, check permissions and pass any launch URI to UrlScheme. checkPermissions either
 * calls initApp directly or shows an explanation dialog that requests permissions.
 * onRequestPermissionsResult then saves a timestamp and calls initApp. The version response
 * arrives in onSuccessResultHttpData, and rd_last keeps the selected button in step with the page
 * actually shown.
 */
package com.selmenex.loan

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.imassbank.loan.R
import com.selmenex.config.SDKConfig
import com.selmenex.loan.homepage.HomePageFmZW
import com.selmenex.loan.login.LoginMainAc
import com.selmenex.loan.mineaccount.MineAccountFm
import com.selmenex.loan.model.adapter.MyFragmentPagerAdapter
import com.selmenex.loan.repay.RepayListFm
import com.selmenex.loancommon.base.BaseAc
import com.selmenex.loancommon.base.BaseApp
import com.selmenex.loancommon.h5hybrid.UrlScheme
import com.selmenex.model.bean.AppVersion
import com.selmenex.specter.utils.StoreUtils
import com.selmenex.store.Store
import com.selmenex.utils.DateUtil
import com.selmenex.utils.LogManager
import com.selmenex.utils.baidusdk.BaiduLocation
import com.selmenex.utils.update.UpdateUtil
import com.selmenex.widgets.dialog.CommonDialog

import kotlinx.android.synthetic.main.ac_home.*

import java.util.TreeMap

/**
 * 首页，底部三个 Tab 切换首页、还款、我的账户
 **/
@Route(path = "/loan/MainActivity")
class MainActivity : BaseAc(), RadioGroup.OnCheckedChangeListener {
    private val TAG = "MainActivity"

    /**
     * Last tab actually shown. It is set only after the pager moves, so a refused switch to the
     * repay tab leaves it on the previous tab, and onResume re-checks it.
     */
    private lateinit var rd_last: RadioButton

    /**
     * Passed to getData20 in initApp and matched in onSuccessResultHttpData to recognise the
     * version-check response.
     */
    private val versionRequestCode = 300
    /**
     * Passed to requestPermissions and checked in onRequestPermissionsResult before the timestamp
     * is saved and initApp runs.
     */
    private val permissionRequestCode = 22

    private lateinit var fragmentsList: ArrayList<Fragment>
    private lateinit var mineAccountFm: MineAccountFm
    private lateinit var repayListFm: RepayListFm

    private  lateinit var updataUtl: UpdateUtil

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ac_home)
        initViews()
        initData()
        hideTitleBar()
    }

    private fun initData() {
        // Must be assigned before checkPermissions, because that call can reach initApp straight
        // away, and the version result it requests is shown through updataUtl.
        updataUtl = UpdateUtil(this)
        // true asks for phone state, location and storage; false would ask only for storage.
        checkPermissions(true)
        //有scheme传入时交给UrlScheme处理
        val data = intent.data
        data?.apply {
            // A URI in the launch intent is routed by UrlScheme; onNewIntent does the same for
            // later intents.
            UrlScheme.getInstance().handleUri(this@MainActivity, data)
        }

    }


    /**
     * 初始化应用
     */
    private fun initApp() {
        LogManager.debug(TAG, "initApp  初始化SDK")
        //百度地图,定位
        try {
            // Failures here are caught and printed so the SDK setup and version check below still
            // run.
            BaiduLocation.getInstance(this).startLocation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //初始化应用SDK
        SDKConfig.initJPush()
        SDKConfig.initFMAgent()
        val params7 = TreeMap<String, String>()
        params7["os"] = "Android"
        // The parsed AppVersion comes back through onSuccessResultHttpData under
        // versionRequestCode.
        getData20("检测版本更新", params7, versionRequestCode, false)
    }
    /**
     * 检查权限
     *
     * @param isInitApp 为 true 时申请电话、定位和存储权限，否则只申请存储权限
     */
    private fun checkPermissions(isInitApp: Boolean) {
        //判断上次申请权限时间,近期已申请则不再申请权限
        if (DateUtil.isRecent(StoreUtils.getString2(this, "home_perm_apply_tick"))) {
            // The timestamp saved in onRequestPermissionsResult suppresses the dialog while
            // DateUtil.isRecent accepts it.
            initApp()
            return
        }
        var permissions: Array<out String>? = null
        if (isInitApp) {
            permissions = arrayOf<String>(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            permissions = arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        val permlist = ArrayList<String>()
        for (permission in permissions) {
            //判断相应权限是否已授予
            if (ContextCompat.checkSelfPermission(this,
                    permission) != PackageManager.PERMISSION_GRANTED) {
                permlist.add(permission)
            }
        }
        LogManager.debug(TAG, "checkPermAndInitApp  permlist.size()：" + permlist.size)
        // Everything already granted, so initialise without showing any dialog.
        if (permlist.size == 0) {
            initApp()
        } else {
            val size = permlist.size
            permissions = permlist.toTypedArray()
            // Storage alone is never requested. For example, if phone and location are granted but
            // storage is not, permlist has size 1, and initApp runs without a dialog.
            if (size == 1 && Manifest.permission.WRITE_EXTERNAL_STORAGE == permissions[0]) {
                initApp()
                return
            }
            //弹窗说明后再申请权限
            val args = permissions
            val dialog = CommonDialog(this)
            dialog.setTitleText("星河申请获取以下权限")
            dialog.getContentLayout().addView(
                    layoutInflater.inflate(
                            R.layout.item_permission_home_page_dialog,
                            null))
            dialog.setConfirmButton("知道了", object : View.OnClickListener {
                override fun onClick(view: View) {
                    // initApp is not called here; it runs from onRequestPermissionsResult once the
                    // system prompt returns.
                    ActivityCompat.requestPermissions(this@MainActivity,
                            args,
                            permissionRequestCode)
                    LogManager.debug(TAG, "checkPermAndInitApp  requestPermissions")
                }
            })
            dialog.show()
        }
    }
    private fun initViews() {
        container_rg.setOnCheckedChangeListener(this)
        // Checking rd1 fires onCheckedChanged before fragmentsList is assigned, so that call
        // returns early; setCurrentItem(0) below shows the home page instead.
        rd1.isChecked = true
        rd_last = rd1

        mineAccountFm = MineAccountFm()
        repayListFm = RepayListFm()
        fragmentsList = ArrayList()
        fragmentsList.add(HomePageFmZW())
        fragmentsList.add(repayListFm)
        fragmentsList.add(mineAccountFm)
        vPager.setAdapter(MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentsList))
        vPager.setCurrentItem(0)
        // Pages change only through the radio buttons, never by swiping.
        vPager.setScrollable(false)
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        LogManager.debug(TAG, "onCheckedChanged   checkedId:" + checkedId)
        // Ignores the change fired from initViews before the fragments exist.
        if (!::fragmentsList.isInitialized) return
        when (checkedId) {
            R.id.rd1 -> {
                vPager.setCurrentItem(0)
                rd_last = rd1
            }
            R.id.rd2 -> {//判断是否登录，未登录进入登录界面
                // A logged-out user is sent to login without moving the pager or rd_last, so rd2
                // looks checked while the previous page stays visible until onResume.
                if (!Store.isLoggedIn()) {
                    LoginMainAc.start(this)
                    return
                }
                vPager.setCurrentItem(1)
                rd_last = rd2
            }
            R.id.rd3 -> {
                vPager.setCurrentItem(2)
                rd_last = rd3
            }
        }
    }


    override fun onResume() {
        super.onResume()
        LogManager.debug(TAG, "onResume")
        // If the checked button differs from rd_last, re-checking rd_last fires onCheckedChanged
        // again and realigns the group with the page.
        if (rd_last != null && container_rg != null && rd_last!!.id != container_rg.checkedRadioButtonId) {
            LogManager.debug(TAG,
                    "onResume   rd_last:" + rd_last!!.id + "  getCheckedRadioButtonId:" + container_rg.checkedRadioButtonId)
            rd_last!!.isChecked = true
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogManager.log("requestCode===$requestCode" + "resultCode===$resultCode" + "data===$data")

        // Only request code 10012 is forwarded to the update helper.
        if (requestCode == 10012) {
            if (updataUtl != null) {
                updataUtl.handleActivityResult(this,requestCode,resultCode, data)
            }
        }
    }
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) {
            return
        }

        val data = intent.data
        data?.apply {
            UrlScheme.getInstance().handleUri(this@MainActivity, this)
        }

        // Later getIntent calls will see this intent.
        setIntent(intent)
        // Accepts names or "0"/"1"; the account tab has only its name, and a missing or unknown
        // value leaves the tab unchanged. Selecting rd2 goes through the same login check.
        when (intent.getStringExtra("tab")) {
            "homepage", "0" -> rd1.isChecked = true
            "repay", "1" -> rd2.isChecked = true
            "account" -> rd3.isChecked = true
        }
    }


    override fun onBackPressed() {
        // Back calls BaseApp.exitApp instead of the default finish.
        BaseApp.getInstance().exitApp()
    }

    override fun onSuccessResultHttpData(requestCode: Int, resultData: Any?) {
        super.onSuccessResultHttpData(requestCode, resultData)
        if (resultData == null) return
        when (requestCode) {
            versionRequestCode -> {//应用版本检测
                // Cast assumes the versionRequestCode response is an AppVersion.
                var versionBean = resultData as AppVersion
                updataUtl.showUpdateDialog(this,versionBean)
            }
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super<BaseAc>.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LogManager.debug(TAG, "onRequestPermissionsResult  requestCode:" + requestCode)
        //保存申请时间,近期不再申请权限
        if (permissions.isNotEmpty() && grantResults.isNotEmpty() && requestCode == permissionRequestCode) {
            StoreUtils.putString2(this,
                    "home_perm_apply_tick",
                    System.currentTimeMillis().toString())
            initApp()
        }
    }

}
