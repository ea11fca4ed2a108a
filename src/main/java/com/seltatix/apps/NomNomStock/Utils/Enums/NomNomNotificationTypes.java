/*
 * Lists notification event kinds, each holding a string in val that equals its constant name
 * except for one entry. There is no parser, so code that maps strings back to constants must
 * compare against val. The kinds cover authentication, data refreshes, the basket lifecycle,
 * cross-sell selection, swipe gestures and screen switches.
 */
package com.seltatix.apps.NomNomStock.Utils.Enums;

public enum NomNomNotificationTypes {
    UserAuthenticated ("UserAuthenticated"),
    PunchhAuthenticated ("PunchhAuthenticated"),
    StoresUpdated ("StoresUpdated"),
    CardsUpdated ("CardsUpdated"),
    CardInfoAdded ("CardInfoAdded"),
    NewsItemsUpdated ("NewsItemsUpdated"),
    RewardsUpdated  ("RewardsUpdated"),
    AccountStatusUpdated ("AccountStatusUpdated"),
    OrdersUpdated ("OrdersUpdated"),
    BasketCreated ("BasketCreated"),
    BasketDeleted ("BasketDeleted"),
    BasketUpdated ("BasketUpdated"),
    BasketStoreChanged ("BasketStoreChanged"),
    BasketSubmitted ("BasketSubmitted"),
    MetaDataUpdated ("MetaDataUpdated"),
    AuthFailure ("AuthFailure"),
    DataDownloaded ("DataDownloaded"),
    AccountHistoryUpdated ("AccountHistoryUpdated"),
    LoyaltyRedemptionUpdated ("LoyaltyRedemptionUpdated"),
    BasketClosed ("BasketClosed"),
    RichMessagesUpdated ("RichMessagesUpdated"),
    StoreCardInvitesUpdated ("StoreCardInvitesUpdated"),
    PendingGiftCardStopped  ("PendingGiftCardStopped"),
    BirthdayClubMembersUpdated ("BirthdayClubMembersUpdated"),
    UserOffersUpdated ("UserOffersUpdated"),
    UserUnAuthenticatedDownloadStopped ("UserUnAuthenticatedDownloadStopped"),
    MenuDownloaded ("MenuDownloaded"),
    CheckChanged ("CheckChanged"),
    CrossSellProductUpdated("CrossSellProductUpdated"),
    CheckBoxClicked("CheckBoxClicked"),
    CrossSellItemsAdded("CrossSellItemsAdded"),
    DisableCrossSells("DisableCrossSells"),
    ClearCrossSellSelectedList("ClearCrossSellSelectedList"),
    ModifiersUpdated("ModifiersUpdated"),
    ShouldDisplayPayFromTableAlert("ShouldDisplayPayFromTableAlert"),
    SwitchToMenuCategory("SwitchToMenuCategory"),
    SwipeUpDetected("SwipeUpDetected"),
    SwipeDownDetected("SwipeDownDetected"),
    RewardAddedToWallet("RewardAddedToWallet"),
    ReturnToAccount("ReturnToAccount"),
    EarnRewardFromMenu("EarnRewardFromMenu"),
    SwitchToFavoriteCategory("SwitchToFavoriteCategory"),
    UpdateDeliveryAddress("UpdateDeliveryAddress"),
    SwitchToMenuFromLoyalty("SwitchToMenuFromLoyalty"),
    SwitchToLogOut("SwitchToLogOut"),
    /**
     * This is the single mismatch: the constant SwitchToAuth0ExceptionForceLogOut holds
     * "Auth0ExceptionForceLogout", so matching by name() and matching by val give different
     * strings for this entry.
     */
    SwitchToAuth0ExceptionForceLogOut("Auth0ExceptionForceLogout"),
    SwitchToLogIn("SwitchToLogIn"),
    SwitchToDashBoard("SwitchToDashBoard"),
    SwitchToDashBoardFromSuccessActivity("SwitchToDashBoardFromSuccessActivity"),
    SwitchToRecentOrderCategory("SwitchToRecentOrderCategory"),
    SwitchToDashBoardFromSettings("SwitchToDashBoardFromSettings");



    /**
     * Holds the string form. The field is not final, and each enum constant is one shared
     * instance, so an assignment here is seen by every user.
     */
    public String val;
    NomNomNotificationTypes(String val)
    {
        this.val=val;
    }

}
