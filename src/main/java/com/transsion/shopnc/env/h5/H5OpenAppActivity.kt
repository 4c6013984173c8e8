/*
 * Handles incoming view deep links each time the activity resumes. It copies their query
 * parameters into the shared IntentState and AppConfig values, then starts a target screen and
 * finishes itself. A link either carries a wakeUpAppJson payload or plain id, h5pageId and country
 * parameters. When the app's activity list holds a single entry, it starts SplashActivity and
 * leaves the stored state in place. Otherwise it acts on that state here and clears the fields it
 * uses.
 */
package com.transsion.shopnc.env.h5

import android.content.Intent
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.egatee.store.R
import com.transsion.shopnc.home.HomeSecondActivity
import com.transsion.shopnc.activity.SplashActivity
import com.transsion.shopnc.env.EnvConfig
import com.transsion.shopnc.env.ShopApplicationLike
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.utils.ToastUtils
import config.ApiConfig
import config.AppConfig
import navigation.Navigator
import org.json.JSONArray
import org.json.JSONObject
import state.IntentState
import app.util2.LoginNavigator

/**
 * Shows no UI of its own, because onResume always ends by calling finish.
 */
class H5OpenAppActivity : FragmentActivity(){

    override fun onResume() {

        // Any other intent skips all routing, and the activity simply finishes.
        if (intent != null && Intent.ACTION_VIEW.equals(intent.action)) {
            // 解析URL中的参数并传递给指定的Activity
            var token = SpUtils.getString2("USERKEY")

            // have Deeplink or universal links
           val data =  intent.data
            // When this payload is present it takes precedence, and the id, h5pageId and country
            // parameters are never read.
            val wakeUpAppJson = data?.getQueryParameter("wakeUpAppJson")
            if (!wakeUpAppJson.isNullOrEmpty()) {
                var list = ShopApplicationLike.instance.activities
                Log.i("TAG", "onResume: ${list.size}")
                // Stored before branching so a start through SplashActivity can still see it. It
                // is cleared only after a url or data launch succeeds, so a country mismatch or an
                // exception leaves it set.
                IntentState.wakeUpAppJson = wakeUpAppJson
                if (list.size == 1) {
                    val intent = Intent(this, SplashActivity::class.java)
                    startActivity(intent)
                } else {
                    val data = wakeUpAppJson
                    if (data.isNotEmpty()) {
                        try {
                           val jsonObj = JSONObject(data)
                            // getString throws when countryCode is missing, which leads to the
                            // home-tab fallback in the catch.
                            val countryCode = jsonObj.getString("countryCode")
                            if (countryCode == AppConfig.countryCode) {
                                // A url key wins over a data key. With neither key, nothing is
                                // launched and the payload stays stored.
                                if (jsonObj.has("url")) {
                                    val url = jsonObj.getString("url")
                                    H5BrowseActivity.startWithUrl(this,url)
                                    IntentState.wakeUpAppJson = ""
                                } else {
                                    if (jsonObj.has("data")) {
                                        // optString returns an empty string when packageStr is
                                        // absent. Class.forName then throws for an empty or
                                        // unknown name, and the catch opens home tab 0.
                                        val packageStr = jsonObj.optString("packageStr")
                                        val intent = Intent(this, Class.forName(packageStr))
                                        val dataArray = jsonObj.getJSONArray("data")
                                        // Every element becomes a String extra. For example, data
                                        // [{"key":"goodsId","value":"12"}] adds the extra goodsId
                                        // = "12".
                                        for (i in 0 until dataArray.length()) {
                                            val subObj = dataArray.getJSONObject(i)
                                            val key = subObj.optString("key")
                                            val value = subObj.optString("value")
                                            intent.putExtra(key, value)
                                        }
                                        startActivity(intent)
                                        IntentState.wakeUpAppJson = ""
                                    }
                                }
                            } else {
                                // A payload for another country only shows a toast and opens no
                                // screen.
                                ToastUtils.show(getString(R.string.current_country_dont_support_activity))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()

                            // Any JSON or class-loading failure falls back to the first home tab.
                            LoginNavigator.openHomeTab(0, this)
                        }

                    }
                }



            } else {
                // have Deeplink or universal links
                if (data != null) {
                    // Precedence is id, then h5pageId, then country settings. Only one of these
                    // groups is read per link.
                    val id = data.getQueryParameter("id")
                    val h5id = data.getQueryParameter("h5pageId")
                    if (!id.isNullOrEmpty()) {
                        // These IntentState values outlive this activity and are read below, or
                        // later by whatever consumes them after SplashActivity.
                        IntentState.action = id
                        IntentState.smId =
                            data.getQueryParameter("smId") ?: ""
                        IntentState.cid = data.getQueryParameter("cid") ?: ""
                    } else if (!h5id.isNullOrEmpty()) {
                        IntentState.h5PageId = h5id
                        // pay attention App h5 only use h5pageId and countryId;
                        IntentState.countryId = data.getQueryParameter("countryId") ?: ""

                    }else {
                        // set cid in appconfig so  api execute set cid
                        val countryId = data.getQueryParameter("countryId")
                        // Each country field is overwritten only by a non-empty value, so a
                        // missing parameter keeps the current setting.
                        if (!countryId.isNullOrEmpty()) {
                            AppConfig.countryId = countryId
                        }
                        val countryCode = data.getQueryParameter("countryCode")
                        if (!countryCode.isNullOrEmpty()) {
                            AppConfig.countryCode = countryCode
                        }
                        val flagImage = data.getQueryParameter("flagImage")
                        if (!flagImage.isNullOrEmpty()) {
                            AppConfig.flagImage = flagImage
                        }
                        val telCode = data.getQueryParameter("telCode")
                        if (!telCode.isNullOrEmpty()) {
                            AppConfig.telCode = telCode
                        }
                        try {
                            // For example, telLength "9" sets phoneLength to 9. A value like
                            // "nine" throws NumberFormatException, which is caught, and
                            // phoneLength stays unchanged.
                            if (!data.getQueryParameter("telLength").isNullOrEmpty()) {
                                EnvConfig.phoneLength =
                                    data.getQueryParameter("telLength").toString().toInt()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }


                // Routing here runs for every link in this branch, even one that only set country
                // values, and it also sees state left by earlier links.
                if (ShopApplicationLike.instance.activities.size > 1) {
                    if (IntentState.action.isNotEmpty()) {
                        // purchased is cleared and opened without any cid check.
                        if (IntentState.action == "purchased") {
                            IntentState.action = ""
                            H5BrowseActivity.startFromContext(this, ApiConfig.purchasedUrl())
                        }
                        if (IntentState.cid.isNotEmpty()) {
                            if (AppConfig.countryId == IntentState.cid) { // in same country
                                // Unlike purchased and purchaseIncentive, this action and
                                // stockCoverage are not cleared after opening.
                                if (IntentState.action == "productPromotion") {
                                    if (!token.isNullOrEmpty()) {
                                        // The loading flag is raised only when a user key is
                                        // stored.
                                        IntentState.showLoading.value = true
                                    }
                                    H5BrowseActivity.startFromContext(
                                        this,
                                        ApiConfig.productPromotionUrl(IntentState.smId, IntentState.cid)
                                    )
                                }
                                if (IntentState.action == "stockCoverage") {
                                    if (!token.isNullOrEmpty()) {
                                        IntentState.showLoading.value = true
                                    }
                                    H5BrowseActivity.startFromContext(
                                        this,
                                        ApiConfig.stockCoverageUrl(IntentState.smId, IntentState.cid)
                                    )
                                }
                                if (IntentState.action == "purchaseIncentive") {
                                    IntentState.action = ""
                                    Navigator.openPurchaseIncentive(this)
                                }
                            } else {
                                // With a cid for another country, the stored state is handed to
                                // SplashActivity unchanged.
                                val intent = Intent(this, SplashActivity::class.java)
                                startActivity(intent)
                            }
                        } else {
                            val intent = Intent(this, SplashActivity::class.java)
                            startActivity(intent)
                        }
                    } else {
                        // An h5pageId link leaves action empty, so it reaches here too:
                        // SplashActivity starts, and then the h5 page check below still runs.
                        val intent = Intent(this, SplashActivity::class.java)
                        startActivity(intent)
                    }


                    // an h5 page link is only opened in the country it was made for
                    if (IntentState.countryId.isNotEmpty() ) {
                        // For example, if the link's countryId is "5" and AppConfig.countryId is
                        // "5", HomeSecondActivity opens that page. If the current country is "7",
                        // only a toast shows. Both paths clear h5PageId and countryId.
                        if (AppConfig.countryId == IntentState.countryId) {
                            val h5PageId = IntentState.h5PageId
                            IntentState.h5PageId = ""
                            HomeSecondActivity.start(this, h5PageId)
                        } else {
                            IntentState.h5PageId = ""
                            ToastUtils.show(getString(R.string.current_country_dont_support_activity))
                        }
                        IntentState.countryId = ""
                    }

                } else {
                    // With one tracked activity, SplashActivity starts and all state set above is
                    // kept for it.
                    val intent = Intent(this, SplashActivity::class.java)
                    startActivity(intent)
                }
            }
        }

        // finish comes after super.onResume, so the activity closes once it has dispatched its
        // target.
        super.onResume()
        finish()
    }

}
