package com.taltator.addapptr.internal

import android.app.Activity
import android.text.format.DateUtils
import android.util.Log
import com.taltator.addapptr.PlacementSize
import com.taltator.addapptr.internal.ad.Ad
import com.taltator.addapptr.internal.config.PlacementConfig
import com.taltator.addapptr.internal.module.Logger
import com.taltator.addapptr.internal.module.SharedPreferencesHelper
import java.util.Calendar
import java.util.Date
import org.json.JSONArray
import org.json.JSONException

/**
 * Base class for placements that support impression capping.
 *
 * Impression capping limits the allowed impression and ad space counts per session,
 * per hour, per day and by the minimum time between impressions.
 */
abstract class ImpressionCappingPlacement(
    name: String,
    size: PlacementSize,
    useSingleAdLoader: Boolean,
    useCaching: Boolean
) : Placement(name, size, useSingleAdLoader, useCaching) {

    /**
     * Represents all types of frequency capping that is supported.
     */
    enum class FrequencyCapType {
        /**
         * The order of checks in checkTypeOfFrequencyCapReached decides which type is reported
         * when several caps are hit at once: SESSION, then HOURLY, DAILY and
         * TIME_BETWEEN_IMPRESSIONS.
         */
        NONE, SESSION, HOURLY, DAILY, TIME_BETWEEN_IMPRESSIONS
    }

    /**
     * Number of impressions that the placement has during current session,
     * used for impression capping per session
     */
    private var impressionsDuringSession = 0

    /**
     * Maximum impressions per session- loaded from config
     */
    private var maxImpressionsPerSession = 0

    /**
     * Maximum impressions per day- loaded from config
     */
    private var maxImpressionsPerDay = 0

    /**
     * Maximum impressions per hour- loaded from config
     */
    private var maxImpressionsPerHour = 0

    /**
     * Minimum time between impressions (in seconds)- loaded from config
     */
    private var minTimeBetweenImpressions = 0

    /**
     * Number of ad spaces that the placement has during current session,
     * used for ad space capping per session
     */
    private var adspacesDuringSession = 0

    /**
     * Null until the first pause. A resume without an earlier pause never resets the session
     * counters.
     */
    private var timeWhenPaused: Date? = null

    /**
     * List of timestamps of all displays, used for impression capping per hour and day
     */
    private val displays = mutableListOf<Long>()

    /**
     * List of timestamps of all ad spaces, used for ad space capping per hour and day
     */
    private val adspaces = mutableListOf<Long>()

    init {
        // Stored timestamps are keyed by prefix plus realName, so each placement keeps its own
        // history across restarts.
        initListFromSharedPreferences(this.displays, SHARED_PREFERENCES_PREFIX_DISPLAYS)
        initListFromSharedPreferences(this.adspaces, SHARED_PREFERENCES_PREFIX_ADSPACES)
    }

    /**
     * Checks which frequency cap, if any, is reached for the given session count and
     * list of timestamps.
     *
     * @param count - number of events during current session
     * @param list - timestamps of the events
     * @return the reached frequency cap type, or FrequencyCapType.NONE if none is reached
     */
    private fun checkTypeOfFrequencyCapReached(count: Int, list: List<Long>): FrequencyCapType {
        // max impressions per session limit
        if (maxImpressionsPerSession != 0 && count >= maxImpressionsPerSession) {
            // Session counts only reset in onResume after a pause longer than one hour, so
            // calculateTimeTillReloadAfterFrequencyCap cannot give a wait for this type.
            return FrequencyCapType.SESSION
        }

        // max impressions per hour limit
        if (maxImpressionsPerHour != 0 &&
            countTimestampsYoungerThan(ONE_HOUR, list) >= maxImpressionsPerHour
        ) {
            return FrequencyCapType.HOURLY
        }

        // max impressions per day limit
        if (maxImpressionsPerDay != 0 &&
            countTimestampsFromToday(list) >= maxImpressionsPerDay
        ) {
            return FrequencyCapType.DAILY
        }

        // time between impressions limit
        return if (minTimeBetweenImpressions != 0 && countTimestampsYoungerThan(
                minTimeBetweenImpressions * 1000,
                list
            ) > 0
        ) {
            FrequencyCapType.TIME_BETWEEN_IMPRESSIONS
        } else FrequencyCapType.NONE
    }

    /**
     * Counts number of timestamps from the list `list` that are from today
     */
    private fun countTimestampsFromToday(list: List<Long>): Int {
        var n = 0
        // Walking from the end and stopping at the first timestamp not from today is only correct
        // while the list stays in ascending order.
        for (i in list.indices.reversed()) {
            val timestamp = list[i]
            if (DateUtils.isToday(timestamp)) {
                n++
            } else {
                return n
            }
        }
        return n
    }

    /**
     * Counts number of timestamps from the list `list` that are not older than
     * `milliseconds` ago.
     */
    private fun countTimestampsYoungerThan(milliseconds: Int, list: List<Long>): Int {
        var n = 0
        // The bound is inclusive, so an event exactly `milliseconds` old still counts.
        val threshold = Date().time - milliseconds
        // Note: iterating backwards, because we know that we always add new, youngest
        // impressions at the end of the list.
        for (i in list.indices.reversed()) {
            val timestamp = list[i]
            if (timestamp >= threshold) {
                n++
            } else {
                return n
            }
        }
        return n
    }

    private fun initListFromSharedPreferences(
        impressionList: MutableList<Long>,
        sharedPrefsKey: String
    ) {
        var jsonArray: JSONArray? = null
        val fullSharedPrefsKey = sharedPrefsKey + realName
        val storedValue: String? =
            SharedPreferencesHelper.read(fullSharedPrefsKey, null)

        if (storedValue != null) {
            try {
                jsonArray = JSONArray(storedValue)
            } catch (e: JSONException) {
                // Unparseable stored data is logged and dropped, so the list starts empty and
                // earlier caps no longer apply.
                if (Logger.isLoggable(Log.ERROR)) {
                    Logger.e(this, "Error reading JSON array: ${e.message}")
                }
            }
        }
        // Copy only impressions younger than 24 hours
        if (jsonArray != null) {
            val threshold = Date().time - ONE_DAY
            for (i in 0 until jsonArray.length()) {
                if (!jsonArray.isNull(i)) {
                    val timestamp = jsonArray.optLong(i)
                    // Only entries newer than ONE_DAY are restored.
                    if (timestamp > threshold) {
                        impressionList.add(timestamp)
                    }
                }
            }
        }
    }

    /**
     * Checks if any adspace frequency cap has been reached.
     * @return true if the cap has been reached, otherwise false
     */
    private val isAdspaceFrequencyCapReached: Boolean
        get() = checkTypeOfFrequencyCapReached(adspacesDuringSession, adspaces) != FrequencyCapType.NONE

    /**
     * Perform all actions connected with showing new ad space other than displaying the ad.
     * See [reportAdSpace]
     */
    private fun onNewAdspace() {
        val now = Date()
        adspaces.add(now.time)
    }

    /**
     * Should be called whenever new ad space is shown for the placement. Takes care of
     * increasing ad space count for current session.
     */
    private fun onNewAdspaceDuringSession() {
        // increase counter of ad spaces in current session
        adspacesDuringSession++
    }

    /**
     * Should be called whenever new ad is displayed for the placement. Takes care of
     * logging the timestamp of new display.
     */
    private fun onNewDisplay() {
        val now = Date()
        displays.add(now.time)
    }

    /**
     * Should be called whenever new ad is displayed for the placement. Takes care of
     * increasing impression count for current session.
     */
    private fun onNewImpressionDuringSession() {
        impressionsDuringSession++
    }

    /**
     * Updates all info related to impression capping according to given [PlacementConfig]
     */
    override fun applyPlacementConfig(placementConfig: PlacementConfig?) {
        super.applyPlacementConfig(placementConfig)
        // A null config sets every limit to 0, and 0 turns that cap off.
        if (placementConfig != null) {
            maxImpressionsPerSession = placementConfig.maxImpressionsPerSession
            maxImpressionsPerDay = placementConfig.maxImpressionsPerDay
            maxImpressionsPerHour = placementConfig.maxImpressionsPerHour
            minTimeBetweenImpressions = placementConfig.minTimeBetweenImpressions
        } else {
            maxImpressionsPerSession = 0
            maxImpressionsPerDay = 0
            maxImpressionsPerHour = 0
            minTimeBetweenImpressions = 0
        }
    }

    /**
     * Calculates (in milliseconds) how long should the placement wait from now to start reloading
     * immediately after reaching a frequency cap. It takes `type` into account
     * and assumes that it is one of the reached caps.
     *
     * @param type - frequency cap FrequencyCapType
     * @return milliseconds to wait
     */
    fun calculateTimeTillReloadAfterFrequencyCap(type: FrequencyCapType): Long {
        val now = Date()
        var timeToWait: Long = 0
        var earliestRelevantDisplayTimestamp: Long = 0
        when (type) {
            FrequencyCapType.TIME_BETWEEN_IMPRESSIONS -> earliestRelevantDisplayTimestamp =
                now.time - minTimeBetweenImpressions * 1000
            FrequencyCapType.SESSION, FrequencyCapType.NONE -> {
                if (Logger.isLoggable(Log.ERROR)) {
                    Logger.e(
                        this,
                        "Cannot calculate time for reload after reaching frequency cap, unhandled cap type: $type"
                    )
                }
                return 0
            }
            FrequencyCapType.DAILY -> {
                // Waits until the next local midnight, when DateUtils.isToday stops counting
                // yesterday's entries. For example, at 23:00 the wait is about 1 hour plus 500 ms.
                val cal: Calendar = Calendar.getInstance()
                cal.time = now
                cal.add(Calendar.DAY_OF_YEAR, 1) // tomorrow
                cal.set(Calendar.HOUR_OF_DAY, 0)
                cal.set(Calendar.MINUTE, 0)
                cal.set(Calendar.SECOND, 0)
                val tomorrowMillis = cal.time.time
                return tomorrowMillis - now.time + RELOAD_DELAY_EXTRA_MARGIN
            }
            FrequencyCapType.HOURLY -> earliestRelevantDisplayTimestamp = now.time - ONE_HOUR
        }

        // Note: iterating backwards, because we always add new displays at the end of the list.
        // The result is based on the oldest display that is still within the relevant time window.
        for (i in displays.indices.reversed()) {
            val display = displays[i]
            if (display < earliestRelevantDisplayTimestamp) {
                break
            } else {
                // For HOURLY, a display 20 minutes old gives 40 minutes plus 500 ms.
                timeToWait = display - earliestRelevantDisplayTimestamp + RELOAD_DELAY_EXTRA_MARGIN
            }
        }
        return timeToWait
    }

    /**
     * @return Returns impression frequency cap that has been reached, or FrequencyCapType.NONE
     * if none of the caps have been reached
     */
    val typeOfImpressionCapReached: FrequencyCapType
        get() = checkTypeOfFrequencyCapReached(impressionsDuringSession, displays)

    /**
     * Method that allows placement to react to displaying advertisement.
     *
     * @param ad - shown ad
     */
    override fun handleAdShown(ad: Ad) {
        super.handleAdShown(ad)
        // Both the session counter and the timestamp list are updated, because session caps and
        // time-based caps are checked separately.
        onNewImpressionDuringSession()
        onNewDisplay()
    }

    /**
     * Checks if impression capping thresholds have been reached.
     *
     * @return true if impressions frequency cap is reached, otherwise false
     */
    val isImpressionFrequencyCapReached: Boolean
        get() = typeOfImpressionCapReached != FrequencyCapType.NONE

    override fun reportAdSpace(): Boolean {
        // When capped, nothing is recorded and the superclass is not asked to report the ad space.
        return if (isAdspaceFrequencyCapReached) {
            if (Logger.isLoggable(Log.VERBOSE)) {
                Logger.v(this, "Adspace will not be reported- cap reached")
            }
            false
        } else {
            onNewAdspaceDuringSession()
            onNewAdspace()
            super.reportAdSpace()
        }
    }

    override fun onPause() {
        super.onPause()
        timeWhenPaused = Date()
        // The lists are saved on every pause so that hourly and daily caps still hold after the
        // process restarts.
        val jsonDisplaysArray = JSONArray(displays)
        val jsonAdspacesArray = JSONArray(adspaces)
        SharedPreferencesHelper.write(
            SHARED_PREFERENCES_PREFIX_DISPLAYS + realName,
            jsonDisplaysArray.toString()
        )
        SharedPreferencesHelper.write(
            SHARED_PREFERENCES_PREFIX_ADSPACES + realName,
            jsonAdspacesArray.toString()
        )
    }

    override fun onResume(activity: Activity) {
        super.onResume(activity)
        val now = Date()
        if (timeWhenPaused != null) {
            // Only a pause longer than one hour starts a new session. Shorter pauses keep both
            // session counters.
            if (now.time - timeWhenPaused!!.time > ONE_HOUR) {
                impressionsDuringSession = 0
                adspacesDuringSession = 0
            }
        }
    }

    companion object {
        /**
         * ONE_DAY is 86,400,000 ms and ONE_HOUR is 3,600,000 ms.
         */
        private const val ONE_DAY = 24 * 60 * 60 * 1000 // 24 hrs * 60 min * 60 sec * 1000 ms
        private const val ONE_HOUR = 60 * 60 * 1000 // 60 min * 60 sec * 1000 ms
        private const val SHARED_PREFERENCES_PREFIX_DISPLAYS = "aatkit_placement_"
        private const val SHARED_PREFERENCES_PREFIX_ADSPACES = "aatkit_adspaces_placement_"

        /**
         * Additional margin time for placement reload after impression cap.
         */
        private const val RELOAD_DELAY_EXTRA_MARGIN = 500
    }
}
