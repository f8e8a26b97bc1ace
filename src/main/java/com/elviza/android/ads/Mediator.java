/*
 * Base class for one ad network partner's mediation. It holds the partner, context, listeners,
 * request settings and per-request state, and it builds tracking urls from templates. An instance
 * is created with its Partner and Context, gets its auction id, templates, ad size and listeners
 * through package setters, and then loadAd dispatches to the subclass method chosen by the
 * partner's type string. Once setAdStatus and setResponseTime have been called, buildTrackingUrl
 * and buildNoFillTrackingUrl replace upper-case token names in the tracking template with partner
 * and result values. Subclasses must supply interstitial load and show, banner show, pushdown
 * show, clear, pause and resume; the native, preroll and rewarded hooks default to doing nothing.
 */
package com.elviza.android.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;

import java.net.URLEncoder;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * Super class for all mediations.  Subclass per ad network partner.
 * Interstitial and banner support required.
 * Native, rewarded and preroll override if required.
 */
public abstract class Mediator  {

    /**
     * Token names searched for in url templates; a template without a given token keeps its text
     * unchanged for that value.
     */
    static final String PARTNER_ID_KEY = "PARTNER_ID";
    static final String STATUS_KEY = "STATUS";
    static final String MEASURE_KEY = "MEASURE";
    static final String RESPONSE_TIME_KEY = "RESPONSE_TIME";
    static final String YIELD_KEY = "YIELD";

    /**
     * Further tokens used only in the reward tracking url.
     */
    private static final String USER_ID_KEY = "USER_ID";
    private static final String NAME_KEY = "NAME";
    private static final String AMOUNT_KEY = "AMOUNT";
    private static final String TIMESTAMP_KEY = "TIMESTAMP";
    private static final String DIGEST_KEY = "DIGEST";
    private static final String TAG = "Mediator";

    protected MediationBannerListener mBannerListener;
    public MediationInterstitialListener mInterstitialListener;
    protected MediationNativeAdListener nativeAdListener;
    protected MediationPrerollVideoListener mPrerollVideoListener;
    public MediationRewardVideoListener mMediationRewardVideoListener;

    /**
     * Partners with a non-zero order sort before those with order 0; among non-zero orders the
     * lower order sorts first. When orders are equal, the higher yield sorts first, then the
     * higher ad network id. Example: orders 2 and 1 put the order-1 partner first whatever the
     * yields; orders 0 and 3 put the order-3 partner first.
     */
    protected static final Comparator<Partner> partnerComparator = new Comparator<Partner>() {
        @Override
        public int compare(Partner leftPartner, Partner rightPartner) {

            if (leftPartner.getOrder() != rightPartner.getOrder()) {
                if (leftPartner.getOrder() == 0)
                    return 1;
                else if (rightPartner.getOrder() == 0)
                    return -1;
                return leftPartner.getOrder() < rightPartner.getOrder() ? -1 : 1;
            }

            // Yield and then ad network id break ties only when the orders are equal; yields 1.5
            // and 2.0 put the 2.0 partner first.
            if (leftPartner.getYield() > rightPartner.getYield()) {
                return -1;
            } else if (leftPartner.getYield() < rightPartner.getYield()) {
                return 1;
            } else if (leftPartner.getAdNetworkId() > rightPartner.getAdNetworkId()) {
                return -1;
            } else if (leftPartner.getAdNetworkId() < rightPartner.getAdNetworkId()) {
                return 1;
            }

            return 0;
        }
    };

    public long startTime;
    private boolean shown;
    private LVDOConstants.LVDOAdStatus adStatus;
    private String auctionId;
    private String notifyUrl;
    private String trackingTemplate;
    /**
     * Template for impression or click urls; only PARTNER_ID and MEASURE are filled in it.
     */
    private String impressionOrClickTrackingUrl;
    private String rewardTrackingUrl; // for REWARDED ads
    private String renderUrl;
    private String clickUrl;
    private String adId;
    private long responseTime;
    private boolean hasAd;
    private Object nativeAdObject;
    private MediaController mediaController;
    public Partner mPartner;
    public Context mContext;
    private int errorCode;
    private View adView;
    private boolean prefetch;
    /**
     * Created empty and only appended to through addRelatedPartner; getRelatedPartners hands out
     * this same list.
     */
    private LinkedList<Partner> relatedPartners = new LinkedList<>();
    protected AdRequest mLvdoAdRequest;

    //Mediations specific request.
    protected AdSize mAdSize;
    protected String mAdUnitID;
    protected int template;
    protected String mPlacement;

    /**
     * MediationPartnerFactoryUtil looks up exactly this (Partner, Context) signature by
     * reflection, so each subclass needs a constructor with these parameters.
     */
    public Mediator(Partner partner, Context context){
        this.mPartner = partner;
        this.mContext = context;
    }

    /**
     * Uses form encoding with UTF-8, so "gold coins" becomes "gold+coins". Null or empty input
     * gives an empty string, and an encoding failure returns the input unchanged.
     */
    private String urlEncode(String src){
        try{
            return (null == src || src.isEmpty()) ? "" : URLEncoder.encode(src, "UTF-8");
        }catch (Exception e)
        {
            return src;
        }
    }

    /**
     * Builds the reward ad complete URL. This method replaces certain tokens within the tracking url
     * and keeps the result as the new tracking url.
     *
     * @param secret              secret used for the digest
     * @param userId              user id
     * @param name                reward name
     * @param amount              reward amount
     * @param tranId              transaction id used for the digest
     * @param shouldEncryptDigest whether the DIGEST token is replaced
     * @return Tracking url with tokens of user id, reward name, and amount filled in.
     */
    String buildRewardAdTrackingUrl(String secret, String userId, String name, String amount, String tranId, boolean shouldEncryptDigest) {
        // Stays empty unless the digest is computed, so a failed hash puts an empty string in
        // place of DIGEST.
        String digest = "";
        if(TextUtils.isEmpty(rewardTrackingUrl)) {
            ChocolateLogger.w(TAG, "getRewardAdTrackingUrl failed. uuuuu. mRewardAdCompleteUrl is empty.");
            return "";
        }

        // Each replacement is written back into rewardTrackingUrl, so the tokens are used up: a
        // second call finds none and returns the url as filled by the first call.
        if (rewardTrackingUrl.contains(PARTNER_ID_KEY)) {
            rewardTrackingUrl = rewardTrackingUrl.replace(PARTNER_ID_KEY, mPartner.getPartnerId());
        }
        if (rewardTrackingUrl.contains(USER_ID_KEY)) {
            rewardTrackingUrl = rewardTrackingUrl.replace(USER_ID_KEY, urlEncode(userId));
        }
        if (rewardTrackingUrl.contains(NAME_KEY)) {
            rewardTrackingUrl = rewardTrackingUrl.replace(NAME_KEY, urlEncode(name));
        }
        if (rewardTrackingUrl.contains(AMOUNT_KEY)) {
            rewardTrackingUrl = rewardTrackingUrl.replace(AMOUNT_KEY, urlEncode(amount));
        }
        // Read once and used both for the TIMESTAMP token and inside the digest, so both carry the
        // same value.
        long currentTimeInMilliseconds = System.currentTimeMillis();
        if (rewardTrackingUrl.contains(TIMESTAMP_KEY)) {
            rewardTrackingUrl = rewardTrackingUrl.replace(TIMESTAMP_KEY, currentTimeInMilliseconds + "");
        }
        //  Only replace DIGEST tag if shouldEncryptDigest is enabled.
        if (rewardTrackingUrl.contains(DIGEST_KEY) && shouldEncryptDigest) {
            // When shouldEncryptDigest is false, the DIGEST token stays in the returned url as
            // literal text.
            StringBuilder digestLiteral = new StringBuilder();
            // Input is secret, transaction id, user id, amount, name and timestamp joined in that
            // order with no separators, then hashed twice as SHA-256 hex. Unlike the url tokens
            // these values are not url-encoded, and any change in the order changes the digest.
            digestLiteral.append(secret).append(tranId).append(userId).append(amount).append(name).append(currentTimeInMilliseconds);
            ChocolateLogger.i(TAG, "getRewardAdTrackingUrl uuuuu. computing digest");
            try {
                digest = LVDOAdUtil.sha256Hex(LVDOAdUtil.sha256Hex(digestLiteral.toString()));
            } catch (Exception e) {
                ChocolateLogger.e(TAG, "getSHA256 failed. uuuuu.", e);
            }
            rewardTrackingUrl = rewardTrackingUrl.replace(DIGEST_KEY, digest);
        }

        return rewardTrackingUrl;
    }

    /**
     * Tests the partner type by substring in a fixed order and calls only the first match. A type
     * containing both "banner" and "interstitial" is handled as a banner, and a type matching none
     * does nothing. Banners go straight to showBannerAd; the other types go to their load method.
     */
    void loadAd() {

        if (this.mPartner.getType().contains("banner")) {
            showBannerAd();
        } else if (this.mPartner.getType().contains("interstitial")) {
            loadInterstitialAd();
        } else if (this.mPartner.getType().contains("preroll")) {
            loadPreRollAd() ;
        } else if (this.mPartner.getType().contains("rewardvideo")) {
            loadRewardedAd();
        } else if (this.mPartner.getType().contains("native")) {
            loadNativeAd();
        }
    }

    void setTemplate(int template) {
        this.template = template;
    }

    void setResponseTime(long time) {
        this.responseTime = time;
    }


    void setMediaController(MediaController mediaController) {
        this.mediaController = mediaController;
    }

    void setAdSize(AdSize adSize)
    {
        this.mAdSize = adSize;
    }


    void setAdStatus(LVDOConstants.LVDOAdStatus adStatus) {
        this.adStatus = adStatus;
    }

    void setBannerListener(MediationBannerListener listener) {
        this.mBannerListener = listener;
    }

    void setInterstitialListener(MediationInterstitialListener listener) {
        this.mInterstitialListener = listener;
    }

    void setNativeAdListener(MediationNativeAdListener listener) {
        this.nativeAdListener = listener;
    }

    void setPrerollVideoListener(MediationPrerollVideoListener listener) {
        this.mPrerollVideoListener = listener;
    }

    void setRewardVideoListener(MediationRewardVideoListener listener) {
        this.mMediationRewardVideoListener = listener;
    }

    void addRelatedPartner(Partner partner) {
        relatedPartners.add(partner);
    }

    void setAdRequest(Object adRequest)
    {
        // The cast is unchecked: a non-null value that is not an AdRequest throws
        // ClassCastException here.
        this.mLvdoAdRequest = (AdRequest) adRequest;
    }

    void setShown(boolean shown) {
        this.shown = shown;
    }

    /**
     * Requires trackingTemplate and adStatus to be set, or it throws on null. MEASURE takes the
     * stored status's measure value. Example: a template holding RESPONSE_TIME and YIELD, with a
     * response time of 1200, gets "1200" and the partner's yield, then "&pri=" plus the priority
     * and a version parameter are appended.
     */
    String buildNoFillTrackingUrl( ) {
        String url = trackingTemplate;
        if (url.contains(PARTNER_ID_KEY)) {
            url = url.replace(PARTNER_ID_KEY, mPartner.getPartnerId());
        }

        if (url.contains(STATUS_KEY)) {
            url = url.replace(STATUS_KEY, adStatus.getStatusValue());
        }

        if (url.contains(MEASURE_KEY)) {
            url = url.replace(MEASURE_KEY, adStatus.getMeasureValue());
        }

        if (url.contains(RESPONSE_TIME_KEY)) {
            url = url.replace(RESPONSE_TIME_KEY, responseTime + "");
        }

        if (url.contains(YIELD_KEY)) {
            url = url.replace(YIELD_KEY, mPartner.getYield() + "");
        }

        // Logs one tab-separated row: auction id, partner name, measure, response time, yield and
        // priority.
        ChocolateLogger.i("auc_res", getAuctionId() + "\t" + mPartner.getPartnerName() + "\t" + adStatus.getMeasureValue() + "\t" + responseTime + "\t" + mPartner.getYield() + "\t" + mPartner.getPriority());
        url+= "&pri="+ mPartner.getPriority() + "&v=4.4.0";
        return url;
    }

    String getAuctionId() {
        return auctionId;
    }

    /**
     * Same substitution and suffix as buildNoFillTrackingUrl, except that MEASURE is filled with
     * the caller's bid caching status instead of the stored status's measure.
     */
    String buildTrackingUrl(String rpcBidCachingStatus) {
        String url = trackingTemplate;
        if (url.contains(PARTNER_ID_KEY)) {
            url = url.replace(PARTNER_ID_KEY, mPartner.getPartnerId());
        }

        if (url.contains(STATUS_KEY)) {
            url = url.replace(STATUS_KEY, adStatus.getStatusValue());
        }

        if (url.contains(MEASURE_KEY)) {
            url = url.replace(MEASURE_KEY, rpcBidCachingStatus);
        }

        if (url.contains(RESPONSE_TIME_KEY)) {
            url = url.replace(RESPONSE_TIME_KEY, responseTime + "");
        }

        if (url.contains(YIELD_KEY)) {
            url = url.replace(YIELD_KEY, mPartner.getYield() + "");
        }
        ChocolateLogger.i("auc_res", getAuctionId() + "\t" + mPartner.getPartnerName() + "\t" + rpcBidCachingStatus + "\t" + responseTime + "\t" + mPartner.getYield() + "\t" + mPartner.getPriority());
        url+= "&pri="+ mPartner.getPriority() + "&v=4.4.0";
        return url;
    }

    void setNativeAdObject(Object nativeAdObject) {
        this.nativeAdObject = nativeAdObject;
    }

    void setHasAd(boolean hasAd) {
        this.hasAd = hasAd;
    }

    String getNotifyUrl() {
        return notifyUrl;
    }

    /**
     * Fills only PARTNER_ID and MEASURE and adds no priority or version suffix;
     * impressionOrClickTrackingUrl must be set first.
     */
    String buildImpressionOrClickUrl(String rpcBidCachingStatus) {
        String url = impressionOrClickTrackingUrl;
        if (url.contains(PARTNER_ID_KEY)) {
            url = url.replace(PARTNER_ID_KEY, mPartner.getPartnerId());
        }

        if (url.contains(MEASURE_KEY)) {
            url = url.replace(MEASURE_KEY, rpcBidCachingStatus);
        }

        return url;
    }

    protected abstract void clear();

    void setAdUnitId(String adUnit) {
        this.mAdUnitID = adUnit;
    }

    boolean isShown() {
        return shown;
    }

    protected void destroyNative() {
        // no-op
    }

    void setAuctionId(String auctionId) {
        this.auctionId = auctionId;
    }

    LVDOConstants.LVDOAdStatus getAdStatus() {
        return adStatus;
    }

    void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    protected void fireMediatorImpressionEvent() {
        // no-op
    }

    MediaController getMediaController() {
        return mediaController;
    }

    void setTrackingTemplate(String trackingTemplate) {
        this.trackingTemplate = trackingTemplate;
    }

    public View getAdView() {
        return adView;
    }

    public int getErrorCode() {
        return errorCode;
    }

    protected Object getNativeAdObject() {
        return nativeAdObject;
    }

    public LinkedList<Partner> getRelatedPartners() {
        return relatedPartners;
    }

    /**
     * @deprecated replaced by {@link #getAdView()}
     */
    @Deprecated
    protected View getView() {
        return getAdView();
    }

    String getAdId()
    {
        return this.adId;
    }

    void setAdId(String adId)
    {
        this.adId = adId;
    }

    long getResponseTime() {
        return responseTime;
    }

    void setPlacement(String placement)
    {
        mPlacement = placement;
    }

    protected void init(Context context, List<Partner> partners) {
        // Init optional methods
    }

    /**
     * By default an ad counts as ready exactly when this mediator's status is WON.
     */
    protected boolean isAdReadyToShow() {
        return isWon();
    }

    /**
     * Default accepts only the 300 by 250 size; mAdSize must be set before this is called.
     */
    protected boolean isBannerSupported() {
        return mAdSize.getWidth() == 300 && mAdSize.getHeight() == 250;
    }

    /**
     * Defaults to false for every ad type.
     */
    protected boolean isConcurrentRequestAllowed(String adType) {
        return false;
    }

    protected boolean isGDPRReady() {
        return false;
    }

    protected boolean isPrefetch() {
        return prefetch;
    }

    protected boolean isSkipButtonOverlayEnabled() {
        return true;
    }

    protected boolean isTestModeEnabled() {
        return Chocolate.isTestModeEnabled();
    }

    protected abstract void loadInterstitialAd();

    protected void loadNativeAd() {
        // No Op
    }

    protected void loadPreRollAd() {
        // No Op
    }

    protected void loadRewardedAd() {
        // No Op
    }

    String getRewardTrackingUrl() {
        return rewardTrackingUrl;
    }

    void setRewardTrackingUrl(String rewardTrackingUrl) {
        this.rewardTrackingUrl = rewardTrackingUrl;
    }

    String getRenderUrl() {
        return renderUrl;
    }

    void setRenderUrl(String renderUrl) {
        this.renderUrl = renderUrl;
    }

    String getClickUrl() {
        return clickUrl;
    }

    void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    boolean isHasAd() {
        return hasAd;
    }

    protected int minSDKIntVersion() {
        return 17;
    }

    boolean isWon() {
        // A null status counts as not won.
        return (this.adStatus != null) && this.adStatus == LVDOConstants.LVDOAdStatus.WON;
    }

    protected void nativePrefetch(Context context, List<Partner> partners) {
        //No-Op
    }

    /**
     * Package entry point that forwards to the subclass pause, as resumeAd does for resume.
     */
    void pauseAd() {
        pause();
    }

    protected abstract void pause();

    protected View renderNativeAdView() {
        // No Op
        return null;
    }

    protected abstract void resume();

    void resumeAd() {
        resume();
    }

    /**
     * @deprecated replaced by {@link #setAdView(View)}
     */
    @Deprecated
    public void saveView(View adView) {
        setAdView(adView);
    }

    /**
     * Picks the measure from responseTime in milliseconds, compared strictly. Prefetch requests
     * report AD_NOT_AVAILABLE_AFTER_AUCTION above 35000 and RESPONSE_EMPTY otherwise, and
     * foreground requests use 6000 as the limit. Example: 8000 reports RESPONSE_EMPTY when
     * prefetching but AD_NOT_AVAILABLE_AFTER_AUCTION in the foreground. The prefetch flag read is
     * this instance's, not the passed mediator's.
     */
    public void sendNoFillTracker(Context c, Mediator mediator, Partner partner, int responseTime) {
        //On prefetch, the client base prefetch limit is 35 seconds.
        if (this.prefetch) {
            if (responseTime > 35000) {
                TrackingHelper.trackPartner(c, mediator, partner, responseTime, LVDOConstants.LVDOAdStatus.AD_NOT_AVAILABLE_AFTER_AUCTION.getMeasureValue());
            } else {
                TrackingHelper.trackPartner(c, mediator, partner, responseTime, LVDOConstants.LVDOAdStatus.RESPONSE_EMPTY.getMeasureValue());
            }
        } else if (responseTime > 6000) { // Foreground case.
            TrackingHelper.trackPartner(c, mediator, partner, responseTime, LVDOConstants.LVDOAdStatus.AD_NOT_AVAILABLE_AFTER_AUCTION.getMeasureValue());
        } else {
            TrackingHelper.trackPartner(c, mediator, partner, responseTime, LVDOConstants.LVDOAdStatus.RESPONSE_EMPTY.getMeasureValue());
        }
    }

    public void setAdView(View adView) {
        this.adView = adView;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setImpressionOrClickTrackingUrl(String impressionOrClickTrackingUrl) {
        this.impressionOrClickTrackingUrl = impressionOrClickTrackingUrl;
    }

    protected void setPrefetch(boolean prefetch) {
        this.prefetch = prefetch;
    }

    protected abstract void showBannerAd();

    protected abstract void showInterstitialAd();

    protected void showPreRollAd(ViewGroup parent) {
        // No Op
    }

    protected abstract void showPushdownAd();

    protected void showRewardedAd() {
        // No Op
    }

    /**
     * Partner name, priority, yield and type come through MediatorUtils, not from mPartner
     * directly.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Mediator(").append(MediatorUtils.getPartnerName(this)).append(")");
        stringBuilder.append(" ");
        stringBuilder.append(" Priority: ").append(MediatorUtils.getPriority(this));
        stringBuilder.append(" ");
        stringBuilder.append(" Yield: ").append(MediatorUtils.getYield(this));
        stringBuilder.append(" ");
        stringBuilder.append(" Type: ").append(MediatorUtils.getType(this));
        stringBuilder.append(" ");
        stringBuilder.append(" Response Time: ").append(getResponseTime());
        stringBuilder.append("  hasAd ->").append(hasAd);
        stringBuilder.append("  isWinner -> ").append(isWon());
        stringBuilder.append("  AuctionId: ").append(auctionId);
        stringBuilder.append("  Status: ").append(adStatus);
        return stringBuilder.toString();
    }
}
