/*
 * Holds the settings of one mediation response: auction id, tracking urls and endpoints,
 * server-to-server and ad-enabled flags, coppa and secret strings, a cap limit with its interval
 * and pace, banner refresh seconds and the partner list. Values come in through setters and go out
 * through getters. Apart from clamping the cap limit, each setter stores its value as given, and
 * toString reads the fields back for logging.
 */
package com.elviza.android.ads;

import java.util.ArrayList;
import java.util.List;

class MediationResponse {

    /**
     * Interval over which capLimit applies.
     */
    enum CapInterval {hour, day};
    private String auctionId;
    private String trackingUrl;
    private String tracker;
    private String trackerEndPoint;
    private boolean s2sEnabled;
    private String rewardAdCompleteUrl; // rewarded video complete tracking url
    private String coppa;
    private String secret;

    /**
     * 0 until set; never above 43000 once set through setCapLimit.
     */
    private int capLimit;
    private CapInterval capInterval; // hour or day
    /**
     * Stored and returned unchanged; no range is enforced here.
     */
    private int pace;

    private int bannerAdRefreshSeconds;

    /**
     * Starts as an empty list, so getPartners returns a non-null list until setPartners replaces
     * it; setPartners stores the reference it is given, which may be null.
     */
    private List<Partner> partners = new ArrayList<>();
    /**
     * Defaults to true, so a response that never calls setAdEnabled counts as enabled.
     */
    private boolean adEnabled = true;

    String getAuctionId()
    {
        return auctionId;
    }

    void setCapLimit(int limit) {
        // cap limit is held at no more than 43000
        this.capLimit = (limit > 43000 ? 43000 : limit);
    }

    void setCapInterval(CapInterval interval) {
        this.capInterval = interval;
    }

    void setAuctionId(String auctionId) {
        this.auctionId = auctionId;
    }

    /**
     * Keeps the caller's list itself rather than a copy of it, so later changes to that list show
     * up through getPartners.
     */
    void setPartners(List<Partner> partners)
    {
        this.partners = partners;
    }

    void setAdEnabled(boolean adEnabled) {
        this.adEnabled = adEnabled;
    }

    CapInterval getCapInterval() {
        return capInterval;
    }

    void setPace(int pace) {
        this.pace = pace;
    }

    void setCoppa(String coppa) {
        this.coppa = coppa;
    }

    void setS2SEnabled(boolean s2sEnabled) {
        this.s2sEnabled = s2sEnabled;
    }

    int getCapLimit() {
        return capLimit;
    }

    void setRewardAdCompleteUrl(String rewardAdCompleteUrl) {
        this.rewardAdCompleteUrl = rewardAdCompleteUrl;
    }

    String getCoppa() {
        return coppa;
    }

    void setTracker(String tracker) {
        this.tracker = tracker;
    }

    int getPace() {
        return pace;
    }

    void setTrackerEndPoint(String trackerEndPoint) {
        this.trackerEndPoint = trackerEndPoint;
    }

    List<Partner> getPartners() {
        return partners;
    }

    void setTrackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }

    String getRewardAdCompleteUrl() {
        return rewardAdCompleteUrl;
    }

    public int getBannerAdRefreshSeconds() {
        return bannerAdRefreshSeconds;
    }

    public String getSecret() {
        return secret;
    }

    String getTracker() {
        return tracker;
    }

    String getTrackerEndPoint() {
        return trackerEndPoint;
    }

    String getTrackingUrl() {
        return trackingUrl;
    }

    boolean isAdEnabled() {
        return adEnabled;
    }

    boolean isS2SEnabled() {
        return s2sEnabled;
    }

    public void setBannerAdRefreshSeconds(int bannerAdRefreshSeconds) {
        this.bannerAdRefreshSeconds = bannerAdRefreshSeconds;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    /**
     * Covers the scalar fields for logging; the partner list and banner refresh seconds are left
     * out.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("auctionId: ").append(auctionId);
        stringBuilder.append(" trkUrl: ").append(trackingUrl);
        stringBuilder.append(" tracker: ").append(tracker);
        stringBuilder.append(" trackerEndPoint: ").append(trackerEndPoint);
        stringBuilder.append(" isS2SEnabled: ").append(s2sEnabled);
        stringBuilder.append(" rewardAdCompleteUrl: ").append(rewardAdCompleteUrl);
        stringBuilder.append(" coppa: ").append(coppa);
        stringBuilder.append(" secret: ").append(secret);
        stringBuilder.append(" capLimit: ").append(capLimit);
        stringBuilder.append(" capInterval: ").append(capInterval);
        stringBuilder.append(" pace: ").append(pace);
        stringBuilder.append(" ad_enabled: ").append(adEnabled);
        return stringBuilder.toString();
    }
}
