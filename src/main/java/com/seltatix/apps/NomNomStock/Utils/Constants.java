/*
 * Holds app-wide constants: durations in milliseconds and seconds, and numeric limits for phone
 * numbers, passwords, card load amounts and store lists. It also holds string keys, menu and
 * category names, and enums with fixed choices for the check-in tab, reward view, store views and
 * menu layout. None of it has behaviour; other classes read these values.
 */
package com.seltatix.apps.NomNomStock.Utils;

public class Constants {

    public static final String API_KEY_PART_1 = "YOUR_API_KEY_PART_1";
    public static final String API_KEY_PART_2 = "YOUR_API_KEY_PART_2";
    public static final String API_KEY_PART_3 = "YOUR_API_KEY_PART_3";
    public static final String SITE = "ihop";

    public static final String HERO_IMAGE = "/-/media/ihop/mobile-app/hero/heroimage.png";

    /**
     * Durations in milliseconds held as int; 30 minutes is 1000 * 60 * 30 = 1,800,000, and the
     * largest, 45 minutes at 2,700,000, fits easily in an int.
     */
    public static final int ThirtyMinInMillis       = 1000  * 60 * 30;
    public static final int fortyfiveInMillis       = 1000  * 60 * 45;
    public static final int FortytwoInMillis       = 1000  * 60 * 42;
    /**
     * Seven minutes plus thirty seconds: 420,000 + 30,000 = 450,000 ms.
     */
    public static final int sevenDotfiveInMillis       = 1000 * 60 * 7 +( 1000 * 30);
    public static final int TwentyMinInMillis       = 1000  * 60 * 20;
    public static final int FifteenMinInMillis      = 1000  * 60 * 15;
    /**
     * A count of minutes, not milliseconds, unlike the values above.
     */
    public static final int OrderAheadMinutes          = 15;
    /**
     * 60 * 60 * 24 = 86,400 seconds.
     */
    public static final int SecondsInDay            = 60 * 60 * 24;
    public static final int StoreSearchRetryAttempts = 3;
    public static final int PhoneNumberLength = 10;
    public static final int MinPasswordLength = 8;
    public static final int MaxPasswordLength = 20;
    public static final String BRSessionCreated = "BRSessionCreated";
    public static final String BrBadgeUpdate = "BrBadgeUpdate";

    public static final String IsSelectingStoreKey  = "IsSelectingStoreKey";

    /**
     * Bounds and step for card load amounts; stepping from 10 to 250 by 5 gives 49 possible
     * values.
     */
    public static final int minValueForCardLoadAmount = 10,
            maxValueForCardLoadAmount = 250,
            intervalValueForCardLoadAmount = 5;
    public static final int QuickLoadAmount = 25;

    public static final int gridMenuLayoutColumns = 3;

    public static final String MILKSHAKES_CATEGORY_NAME = "Milkshakes";

    public static final int MaxNearByStores = 250;

    public static final int gridSubMenuLayoutColumns = 2;

    public static final String BEVERAGE_CATEGORY_NAME = "Beverages";

    public static final String BAG_CROSS_SELL_DESCRIPTION_NAME = "Bag Cross-sell";

    public static final String CHECKOUT_CROSS_SELL_DESCRIPTION_NAME = "Checkout Cross-sell";

    public static final String TOGO_CATEGORY_NAME = "Togo";

    public static final String TOGO_CONDIMENTS_MENU_NAME = "Condiments";

    public static final String TOGO_CONDIMENTS_CATEGORY_NAME = "Togo";

    public static final String TOGO_NO_CONDIMENTS_MENU_NAME = "No Condiments";

    public static final String TOGO_BAG_FEE_MENU_NAME = "Bag Fee";

    public static final String TOGO_NO_BAG_FEE_MENU_NAME = "No Bag Fee";

    public static final String TOGO_SILVERWARE_MENU_NAME = "Silverware";

    public static final String TOGO_NO_SILVERWARE_MENU_NAME = "No Silverware";

    public enum LoyaltySplashFlowType {
        PROGRAM_DETAILS,
        INITIAL_BOARDING
    }

    public static final String SFMC_MESSAGE_ID = "message_id";

    public static final String LOGIN_WITH_OKTA = "loginWithOKTA";

    public static final String KEY_IS_FULL_ADDRESS_VERIFICATION = "key_is_full_address_verification";

    public enum CheckInTabType {
        Pay,
        Earn
    };

    public enum RedeemableRewardViewType {
        Carousel,
        Shop,
        None
    };

    public enum StoreUIViewType {
        NomNom,
        Alternative
    };

    public static final StoreUIViewType storeListViewType = StoreUIViewType.Alternative;
    /**
     * Copies storeListViewType, so both are Alternative and stay equal if the list type changes.
     */
    public static final StoreUIViewType storeDetailViewType = Constants.storeListViewType;

    public enum MenuLayoutType {
        List,
        Grid
    };

    /**
     * Fixed choices for the check-in tab, reward view and menu layout that other classes read.
     */
    public static final CheckInTabType checkInTabType = CheckInTabType.Pay;
    public static final RedeemableRewardViewType redeemableRewardType = RedeemableRewardViewType.Carousel;
    public static final MenuLayoutType menuLayoutType = MenuLayoutType.Grid;

    public static final String PrefCheckInTabClicked = "PrefCheckInTabClicked";
    public static final String PrefCreateCardClicked = "PrefCreateCardClicked";
    public static final String PrefUserCodeClicked   = "PrefUserCodeClicked";
    public static final String PrefPayCardCodeClicked   = "PrefPayCardCodeClicked";
    public static final String PrefRewardCodeClicked = "PrefRewardCodeClicked";
    public static final String PrefShowFeedback     = "PrefShowFeedback";
    public static final String PrefOrderActive = "PrefOrderActive";
    public static final String PrefScanClicked = "PrefScanClicked";
    public static final String PrefHasSeenFeedback = "PrefHasSeenFeedback";

    public enum StoreType {
        Favorite,
        Recent,
        NearBy,
        Search,
        Transaction

    };
    public static final String MARKETING_POPUP_SHOWN = "marketing_popup_shown";

    /**
     * 60 * 60 * 24 * 7 = 604,800, computed in int and widened to long; unlike the other values it
     * is not final.
     */
    public static long SevenDaysInSeconds = 60 * 60 * 24 * 7;
}
