/*
 * Turns an incoming deep link into a call on the NavigationCallback router. handleUri strips the
 * query, fragment and percent parts and skips links that match the screen already shown.
 * redirectToPageByPath then matches the last path segment against fixed routes in a fixed order. A
 * link that matches none is looked up through PostcardApi, and the response chooses between the
 * category list and the postcard detail screen; if the call fails, a start screen opens.
 */
package com.ralnodor.whatsapp.stickers.util;

import static com.ralnodor.whatsapp.stickers.util.GlobalConst.APP;
import static com.ralnodor.whatsapp.stickers.util.GlobalConst.EMPTY_STRING;
import static com.ralnodor.whatsapp.stickers.util.GlobalConst.FIRST_POSITION;
import static com.ralnodor.whatsapp.stickers.util.GlobalConst.PATH_DELIMETER;
import static com.ralnodor.whatsapp.stickers.util.GlobalConst.POSTCARD_DEEPLINK_FIELD;
import static com.ralnodor.whatsapp.stickers.util.GlobalConst.RESTART;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.model.Category;
import app.model.Postcard;

import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment;
import com.ralnodor.whatsapp.stickers.common.ui.ScreenManager;
import com.ralnodor.whatsapp.stickers.screens.main.NavigationCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.ralnodor.whatsapp.stickers.net.PostcardApi;

import com.ralnodor.whatsapp.stickers.net.response.PostcardResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeepLinkHandler {
    public static final String CARDS_PATH_SEGMENT = "cards";
    public static final String STICKERS_PATH = "stickers";
    public static final String RULES_PATH_SEGMENT = "rules";
    public static final String STICKERS_DETAIL_PATH = "stickers/pack";
    public static final String PRAZDNIKI_PATH_SEGMENT = "prazdniki";
    public static final String NAME_PATH_SEGMENT_BD = "den-rozhdeniya";
    public static final String BD_PATH = "den-rozhdeniya";
    public static final String NAME_PATH_SEGMENT = "imena";
    public static final String BD_NAME_PATH = "imena";
    public static final String BD_NAME_PATH_SEGMENT = BD_PATH + "/" + BD_NAME_PATH;
    public static final String ANNIVERSARY_PATH_SEGMENT = "yubiley";
    public static final String LANGUAGE_PATH = "language";
    public static final String SETTINGS_PATH = "settings";
    /**
     * The index plus MONTH_OFFSET gives the month id, so "january" maps to 1 and "december" to 12.
     */
    private static final String[] MONTHS =
            new String[]{"january", "february", "march", "april", "may", "june", "july", "august", "september", "october", "november", "december"};
    private static final int MONTH_OFFSET = 1;
    private final NavigationCallback router;
    private final PostcardApi api;
    private final ScreenManager screenManager;

    public DeepLinkHandler(NavigationCallback router, PostcardApi api, ScreenManager screenManager) {
        this.router = router;
        this.api = api;
        this.screenManager = screenManager;
    }

    /**
     * False for a null path, an empty path or a lone "/".
     */
    private boolean containsPath(String path) {
        return path != null && !PATH_DELIMETER.equalsIgnoreCase(path) && !path.isEmpty();
    }

    /**
     * Uri has '?', '#', '%' syntax which are reserved or system symbols.
     * They (and their content) are deleted from the uri.
     *
     * @return filtered uri, or "/cards" when no path segments are left
     */
    private Uri filterUri(String uri) {
        // Each symbol in turn cuts the string at its first occurrence, so "/cards/x?a=1#top"
        // becomes "/cards/x" at "?" and stays that way for "#" and "%".
        List<String> reservedSymbols = Arrays.asList("?", "#", "%");

        String filteredUri = uri;
        if (StringUtil.isNotNullOrEmpty(filteredUri)) {
            for (String symbol : reservedSymbols) {
                int index = filteredUri.indexOf(symbol);
                if (index != -1) {
                    filteredUri = filteredUri.substring(0, index);
                }
            }
        }

        Uri resultUri = Uri.parse(filteredUri);

        // A link with no path segments, such as a bare host, is routed as "/cards", which
        // isHomePath treats as home.
        if (resultUri.getPathSegments().isEmpty()) {
            resultUri = Uri.parse(PATH_DELIMETER + CARDS_PATH_SEGMENT);
        }
        return resultUri;
    }

    private boolean isAnniversaryPath(String path) {
        return ANNIVERSARY_PATH_SEGMENT.equalsIgnoreCase(path);
    }

    private boolean isNamesPath(String path) {
        return BD_NAME_PATH_SEGMENT.equalsIgnoreCase(path)
                || NAME_PATH_SEGMENT.equalsIgnoreCase(path);
    }

    private boolean isHomePath(String path) {
        return APP.equalsIgnoreCase(path)
                || CARDS_PATH_SEGMENT.equalsIgnoreCase(path);
    }

    private boolean isRulesPath(String path) {
        return RULES_PATH_SEGMENT.equalsIgnoreCase(path);
    }

    private boolean isStickerPacksPath(String path) {
        return STICKERS_PATH.equalsIgnoreCase(path);
    }

    private boolean isStickerPackDetailPath(String path) {
        // Matches any text that contains STICKERS_PATH, so it is only checked after the exact
        // isStickerPacksPath test.
        return path != null && path.contains(STICKERS_PATH);
    }

    private void navigateToScreenByLinkType(Uri uri) {
        // The lookup key is the path without its leading slash, as built by getLink.
        api.getPostcardInfo(getLink(uri)).enqueue(new Callback<PostcardResponse>() {
            @Override
            public void onResponse(Call<PostcardResponse> call,
                                   Response<PostcardResponse> response) {
                PostcardResponse result = response.body();

                // An unsuccessful response, an empty body or missing data still opens the detail
                // screen for that link instead of dropping it.
                if(!response.isSuccessful() || result == null || result.getData() == null) {
                    router.goToDetail(new ArrayList<>(), new Postcard(getLink(uri)),
                            "openAnimationPageFromDeepLink", POSTCARD_DEEPLINK_FIELD, null, null, null);
                } else {
                    DeepLinkType deepLinkType = result.getData().getType();
                    if (DeepLinkType.CATEGORY == deepLinkType) {
                        router.goToCategoryPostcardList(new Category(EMPTY_STRING, getLink(uri)));
                    } else {
                        router.goToDetail(new ArrayList<>(), new Postcard(getLink(uri)),
                                "openAnimationPageFromDeepLink", POSTCARD_DEEPLINK_FIELD, null, null, null);
                    }
                }
            }

            @Override
            public void onFailure(Call<PostcardResponse> call, Throwable t) {
                // When the call fails outright, the result of RC.allowAction for the
                // "animations_on_first_page" key picks the animations screen; otherwise the
                // sticker list opens.
                if (RC.allowAction("animations_on_first_page")) {
                    router.goToAnimations();
                } else {
                    router.goToStickers();
                }
            }
        });
    }

    private String getLink(Uri uri) {
        String link = uri.getPath();
        // Drops the first character, the leading "/", so "/cards/x" gives "cards/x". The path must
        // be non-null and non-empty.
        return link.substring(1);
    }

    private void redirectToPageByPath(Uri uri) {
        String path = uri.getLastPathSegment();

        // A last segment equal to RESTART ends handling with no navigation. Unlike the other
        // routes, this comparison is case-sensitive.
        if(path != null && path.equals(RESTART)) {
            return;
        }

        // Routes are tried from top to bottom and the first match wins, so the broad
        // sticker-detail test and the API lookup come last.
        if (isHomePath(path)) {
            router.goToAnimations();
        } else if (isHolidaysPath(uri)) {
            // The month id comes from the last segment: 0 for the holidays segment itself, and 1
            // to 12 for a month name.
            router.goToHolidays(getMonthId(uri.getLastPathSegment()));
        } else if (isAnniversaryPath(path)) {
            router.goToAnniversaryCategories();
        } else if (isNamesPath(path)) {
            router.goToNamesCategories(new Category(EMPTY_STRING, getLink(uri)));
        } else if (isRulesPath(path)) {
            router.goToRules("user");
        } else if (isStickerPacksPath(path)) {
            router.goToStickers();
        } else if (isStickerPackDetailPath(uri.toString())) {
            // For "/stickers/abc", the last segment "abc" is passed on.
            router.goToStickerDetail(path);
        } else {
            navigateToScreenByLinkType(uri);
        }
    }

    private boolean isHolidaysPath(Uri uri) {
        return PRAZDNIKI_PATH_SEGMENT.equalsIgnoreCase(uri.getLastPathSegment())
                || isHolidayByMonth(uri);
    }

    private boolean isHolidayByMonth(Uri uri) {
        String path = uri.getPath();
        for (String month : MONTHS) {
            // The month must follow the holidays segment directly, as in ".../prazdniki/march"; a
            // month name anywhere else does not match.
            if (path.endsWith(PRAZDNIKI_PATH_SEGMENT + "/" + month)) {
                return true;
            }
        }
        return false;
    }

    private int getMonthId(String month) {
        // Trace: "march" is index 2, plus 1 gives 3. An unknown word gives -1, plus 1 gives 0, the
        // same as FIRST_POSITION.
        return PRAZDNIKI_PATH_SEGMENT.equals(month) ? FIRST_POSITION
                : Arrays.asList(MONTHS).indexOf(month) + MONTH_OFFSET;
    }

    private boolean isPathAlreadyHandled(String path) {
        Fragment currentFragment = screenManager.getOokLastVisibleFragment();
        // Compares the link path, ignoring case, with "/" plus the full slug of the last visible
        // fragment. A fragment that does not extend BaseFragment never counts as already handled.
        return currentFragment instanceof BaseFragment
                && path.equalsIgnoreCase(PATH_DELIMETER + ((BaseFragment) currentFragment).getFullSlug());
    }

    public void handleUri(Uri deepLinkUri) {

        Uri uri = filterUri(deepLinkUri.toString());
        String path = uri.getPath();
        if (containsPath(path)) {
            // Names links are routed again even when already shown; any other repeated link is
            // ignored.
            if (!isPathAlreadyHandled(path) || isNamesPath(uri.getLastPathSegment())) {
                redirectToPageByPath(uri);
            }
        } else {
            // A path that containsPath rejects opens the animations screen.
            router.goToAnimations();
        }
    }
}
