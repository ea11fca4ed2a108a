package com.seltatix.apps.NomNomStock;

public final class R {
  public static final class drawable {
    public static final int selected_chip_tip = 0x7f08044d;

    public static final int selected_dot = 0x7f08044e;

    public static final int selector_off = 0x7f08044f;

    public static final int send_gift_card = 0x7f080450;

    public static final int shape_tick = 0x7f080451;

    public static final int sigin_ibop_icon = 0x7f080452;

    public static final int sign_in_circle_texture = 0x7f080453;

    public static final int social_facebook_white = 0x7f080455;

    public static final int social_google_white = 0x7f080456;

    public static final int solid_underline = 0x7f080457;

    public static final int splash_background = 0x7f08045d;

    public static final int square_checkmark = 0x7f08045e;

    public static final int square_nfc_tag = 0x7f08045f;

    public static final int stack_market_preview = 0x7f080460;

    public static final int stamp_01 = 0x7f080461;

    public static final int stamp_02 = 0x7f080462;

    public static final int stamp_1 = 0x7f080463;

    public static final int stamp_2 = 0x7f080464;

    public static final int stamp_3 = 0x7f080465;

    public static final int star = 0x7f080466;

    public static final int star_fill_image = 0x7f080467;

    public static final int star_unfill_image = 0x7f080468;

    public static final int store_call = 0x7f080469;

    public static final int store_direction = 0x7f08046a;

    public static final int store_directions = 0x7f08046b;

    public static final int store_order = 0x7f08046c;

    public static final int store_order_disabled = 0x7f08046d;

    public static final int store_payment = 0x7f08046e;

    public static final int store_payment_disabled = 0x7f08046f;

    public static final int store_search = 0x7f080470;

    public static final int store_uber = 0x7f080471;

    public static final int tab_selector = 0x7f080472;

    public static final int tansaction_bg = 0x7f080473;

    public static final int tape_1 = 0x7f080474;

    public static final int tape_2 = 0x7f080475;

    public static final int tape_3 = 0x7f080476;

    public static final int text_rectangle = 0x7f080478;

    public static final int texture = 0x7f08047e;

    public static final int thumb_selector = 0x7f08047f;

    public static final int thumb_selector_off = 0x7f080480;

    public static final int tick = 0x7f080481;

    public static final int tick_payment_card = 0x7f080482;

    public static final int tip_selector = 0x7f080483;

    public static final int toolbar_background = 0x7f080484;

    public static final int top_shadow = 0x7f08048b;

    public static final int track_selector = 0x7f08048c;

    public static final int tracker_back_button = 0x7f08048d;

    public static final int tracker_image = 0x7f08048e;

    public static final int tracker_status_bar = 0x7f08048f;

    public static final int tracker_status_bar_complete = 0x7f080490;

    public static final int tracker_status_bar_transition = 0x7f080491;

    public static final int tranfer_icon = 0x7f080492;

    public static final int transaction_bg = 0x7f080493;

    public static final int transaction_bg_medium = 0x7f080494;

    public static final int transaction_bg_small = 0x7f080495;

    public static final int transaction_empty_bg = 0x7f080496;

    public static final int transfer_default_avatar = 0x7f080497;

    public static final int transfer_failed_arrow = 0x7f080498;

    public static final int transfer_failure = 0x7f080499;

    public static final int transfer_success = 0x7f08049a;

    public static final int transfer_success_arrow = 0x7f08049b;

    public static final int trash = 0x7f08049c;

    public static final int twitter = 0x7f08049d;

    public static final int txt_bank_of_pancakes = 0x7f08049e;

    public static final int underline_bg_layer = 0x7f08049f;

    public static final int up_arrow = 0x7f0804a0;

    public static final int vertical_line = 0x7f0804a2;

    public static final int vertical_progress = 0x7f0804a3;

    public static final int vertical_progress_bar = 0x7f0804a4;

    public static final int vertical_progress_grey = 0x7f0804a5;

    public static final int wallet = 0x7f0804ad;

    public static final int wallet_bg_image = 0x7f0804ae;

    public static final int wallet_button = 0x7f0804af;

    public static final int wallet_card_blue = 0x7f0804b0;

    public static final int wallet_card_view = 0x7f0804b1;

    public static final int wallet_card_yellow = 0x7f0804b2;

    public static final int wallet_transaction_bg = 0x7f0804b3;

    public static final int white_button = 0x7f0804b5;

    public static final int white_circle_shape = 0x7f0804b6;

    public static final int xbox_bg = 0x7f0804b7;

    public static final int xbox_bg_image = 0x7f0804b8;

    private drawable() {
    }
  }

  public static final class font {
    public static final int caprasimo_regular = 0x7f090000;

    public static final int montserrat = 0x7f09000e;

    public static final int montserrat_black = 0x7f09000f;

    public static final int montserrat_bold = 0x7f090010;

    public static final int montserrat_medium = 0x7f090011;

    public static final int montserrat_regular = 0x7f090012;

    public static final int montserrat_tool_bar_normal = 0x7f090013;

    private font() {
    }
  }

  public static final class ViewId {
    public static final int BYODtoolbar = 0x7f0b0003;

    public static final int CardImageContainer = 0x7f0b0005;

    public static final int CardImageContainer_gpay = 0x7f0b0006;

    public static final int ConstraintLoyaltyEarnCell = 0x7f0b0009;

    public static final int ConstraintLoyaltyIbopCell = 0x7f0b000a;

    public static final int DeliveryProvider = 0x7f0b000c;

    public static final int DeliveryProviderText = 0x7f0b000d;

    public static final int Edit = 0x7f0b000f;

    public static final int LayoutContainer_new_cc = 0x7f0b0013;

    public static final int LayoutContainer_new_gpay = 0x7f0b0014;

    public static final int LinearLayout = 0x7f0b0015;

    public static final int LinearLayout01 = 0x7f0b0016;

    public static final int LoyaltyAccountCustomerNameText = 0x7f0b0017;

    public static final int LoyaltyAccountIhopLogo = 0x7f0b0018;

    public static final int LoyaltyAccountMainCell = 0x7f0b0019;

    public static final int LoyaltyAccountMainCellBackground = 0x7f0b001a;

    public static final int LoyaltyIbopIcon = 0x7f0b001b;

    public static final int OKTA_loginButton = 0x7f0b0020;

    public static final int SliderDots = 0x7f0b002a;

    public static final int SwitchSaveOnFile = 0x7f0b002b;

    public static final int Title = 0x7f0b002f;

    public static final int TruckSpaceField = 0x7f0b0030;

    public static final int XBOXcardView = 0x7f0b0033;

    public static final int XBOXcarouselImageView = 0x7f0b0034;

    public static final int XBOXrecyclerView = 0x7f0b0035;

    public static final int XBOXsliderDots = 0x7f0b0036;

    public static final int XBOXviewPager = 0x7f0b0037;

    public static final int about = 0x7f0b0038;

    public static final int aboutUsContainer = 0x7f0b0039;

    public static final int accountContainer = 0x7f0b0067;

    public static final int accountSettingsFragment = 0x7f0b0068;

    public static final int account_activity = 0x7f0b0069;

    public static final int actionBar = 0x7f0b006b;

    public static final int actionBarTitle = 0x7f0b006c;

    public static final int action_accountSettingsFragment_to_deleteAccount = 0x7f0b0070;

    public static final int action_dine_in_pay_to_reward_option = 0x7f0b007a;

    public static final int action_favoriteRecentFragment_to_menu_option = 0x7f0b007c;

    public static final int action_handoffChoiceFragment_to_handoffDateTimeFragment = 0x7f0b007d;

    public static final int action_handoffChoiceFragment_to_handoffPickupFragment = 0x7f0b007e;

    public static final int action_handoffChoiceFragment_to_orderDeliveryFragment = 0x7f0b007f;

    public static final int action_handoffDateTimeFragment_to_handoffPickupFragment = 0x7f0b0080;

    public static final int action_handoffPickupFragment_to_handoffDateTimeFragment = 0x7f0b0081;

    public static final int action_homePageFragmentNew_to_locations_option = 0x7f0b0082;

    public static final int action_homePageFragment_to_dine_in_pay = 0x7f0b0083;

    public static final int action_homePageFragment_to_menu_option = 0x7f0b0084;

    public static final int action_homePageFragment_to_moreFragment = 0x7f0b0085;

    public static final int action_homePageFragment_to_orderFragment = 0x7f0b0086;

    public static final int action_homePageFragment_to_reward_option = 0x7f0b0087;

    public static final int action_home_option_to_orderDeliveryActivity = 0x7f0b0088;

    public static final int action_locations_option_to_home_option = 0x7f0b008a;

    public static final int action_locations_option_to_menu_option = 0x7f0b008b;

    public static final int action_logInFragment_to_homePageFragment = 0x7f0b008c;

    public static final int action_logInFragment_to_signInFragment = 0x7f0b008d;

    public static final int action_menu_option_to_favoriteRecentFragment = 0x7f0b008f;

    public static final int action_menu_option_to_homePageFragment = 0x7f0b0090;

    public static final int action_menu_option_to_homePageFragmentNew = 0x7f0b0091;

    public static final int action_menu_option_to_new_home = 0x7f0b0092;

    public static final int action_moreFragment_to_accountSettingsFragment = 0x7f0b0097;

    public static final int action_moreFragment_to_favoriteRecentFragment = 0x7f0b0098;

    public static final int action_moreFragment_to_locations_option_from_more = 0x7f0b0099;

    public static final int action_moreFragment_without_login_to_locations_no_auth2 = 0x7f0b009a;

    public static final int action_orderChangeTypeFragment_to_handoffPickupFragment2 = 0x7f0b009b;

    public static final int action_orderChangeTypeFragment_to_orderChangeTypeFragment = 0x7f0b009c;

    public static final int action_orderChangeTypeFragment_to_orderDeliveryFragment2 = 0x7f0b009d;

    public static final int action_orderDeliveryActivity_to_searchDeliveryAddressActivityNew = 0x7f0b009e;

    public static final int action_orderDeliveryFragment2_to_searchDeliveryAddressFragment2 = 0x7f0b009f;

    public static final int action_orderDeliveryFragment_to_searchDeliveryAddressFragment = 0x7f0b00a0;

    public static final int action_orderFragment_to_storeHomeAlt = 0x7f0b00a1;

    public static final int action_orderTimingFragment2_to_orderDeliveryFragment2 = 0x7f0b00a2;

    public static final int action_orderTimingFragment_to_menuCategoryFragment = 0x7f0b00a3;

    public static final int action_orderTimingFragment_to_orderDeliveryFragment = 0x7f0b00a4;

    public static final int action_reward_option_to_menu_option = 0x7f0b00a5;

    public static final int action_reward_option_to_orderFragment = 0x7f0b00a6;

    public static final int action_reward_option_to_stack_market_reward_detail = 0x7f0b00a7;

    public static final int action_search = 0x7f0b00ab;

    public static final int action_searchDeliveryAddressFragment2_to_orderChangeTypeFragment = 0x7f0b00ac;

    public static final int action_searchDeliveryAddressFragment2_to_orderTimingFragment2 = 0x7f0b00ad;

    public static final int action_searchDeliveryAddressFragment_to_orderDeliveryFragment = 0x7f0b00ae;

    public static final int action_searchDeliveryAddressFragment_to_orderTimingFragment = 0x7f0b00af;

    public static final int action_signInFragment_to_homePageFragment = 0x7f0b00b0;

    public static final int actionsButton = 0x7f0b00b3;

    public static final int activity_main_tooltipRelativeLayout = 0x7f0b00b5;

    public static final int activity_transfer_gift_card = 0x7f0b00b6;

    public static final int addCard = 0x7f0b00b8;

    public static final int addCardText = 0x7f0b00b9;

    public static final int addCardText_gpay = 0x7f0b00ba;

    public static final int addCreditCard = 0x7f0b00bb;

    public static final int addExistingCard = 0x7f0b00bc;

    public static final int addFavorite = 0x7f0b00bd;

    public static final int addGCardText = 0x7f0b00be;

    public static final int addGiftCard = 0x7f0b00bf;

    public static final int addImage = 0x7f0b00c0;

    public static final int addImageContainer = 0x7f0b00c1;

    public static final int addImageView = 0x7f0b00c2;

    public static final int addMoreToOrderButton = 0x7f0b00c3;

    public static final int addNewCard = 0x7f0b00c4;

    public static final int addOrUpdateProductButton = 0x7f0b00c5;

    public static final int addProductText = 0x7f0b00c6;

    public static final int addQuantity = 0x7f0b00c7;

    public static final int add_card_titile = 0x7f0b00c8;

    public static final int add_coupon_card_titile = 0x7f0b00c9;

    public static final int add_gift_card_titile = 0x7f0b00ca;

    public static final int add_loyalt_reward = 0x7f0b00cb;

    public static final int addr1 = 0x7f0b00ce;

    public static final int addr2 = 0x7f0b00cf;

    public static final int addrDescription = 0x7f0b00d0;

    public static final int address = 0x7f0b00d1;

    public static final int address1 = 0x7f0b00d2;

    public static final int address2 = 0x7f0b00d3;

    public static final int addressButton = 0x7f0b00d4;

    public static final int addressLayout = 0x7f0b00d5;

    public static final int addressLine1 = 0x7f0b00d6;

    public static final int addressLine2 = 0x7f0b00d7;

    public static final int addressLocation = 0x7f0b00d8;

    public static final int addressText = 0x7f0b00d9;

    public static final int addressTextLayout = 0x7f0b00da;

    public static final int address_error_sub_title = 0x7f0b00db;

    public static final int address_error_title = 0x7f0b00dc;

    public static final int address_list_view = 0x7f0b00de;

    public static final int alphanumeric = 0x7f0b00e8;

    public static final int amenitiesContainer = 0x7f0b00ec;

    public static final int amenitiesText = 0x7f0b00ed;

    public static final int amenityDescription = 0x7f0b00ee;

    public static final int amenityIcon = 0x7f0b00ef;

    public static final int amount = 0x7f0b00f0;

    public static final int amountAdded = 0x7f0b00f1;

    public static final int ampersand = 0x7f0b00f2;

    public static final int answer = 0x7f0b00ff;

    public static final int answerOption = 0x7f0b0100;

    public static final int answerOptionsContainer = 0x7f0b0101;

    public static final int appCompatImageView = 0x7f0b0104;

    public static final int appKillView = 0x7f0b0105;

    public static final int appLogo = 0x7f0b0106;

    public static final int appLogoContainer = 0x7f0b0107;

    public static final int appTitle = 0x7f0b0108;

    public static final int app_bar_layout = 0x7f0b0109;

    public static final int appbThirdPartyCostList = 0x7f0b010a;

    public static final int appb_text_substitutions = 0x7f0b010b;

    public static final int applyButton = 0x7f0b010c;

    public static final int applyCouponLayout = 0x7f0b010d;

    public static final int apply_coupon = 0x7f0b010e;

    public static final int arrow = 0x7f0b0110;

    public static final int arrowForward = 0x7f0b0111;

    public static final int arrowSign = 0x7f0b0112;

    public static final int backBtn = 0x7f0b012f;

    public static final int backButtonSignUp = 0x7f0b0130;

    public static final int backCardView = 0x7f0b0131;

    public static final int back_btn = 0x7f0b0132;

    public static final int background = 0x7f0b0134;

    public static final int backgroundBorder = 0x7f0b0135;

    public static final int backgroundImage = 0x7f0b0136;

    public static final int background_guideline = 0x7f0b0137;

    public static final int backspace = 0x7f0b0138;

    public static final int badge = 0x7f0b0139;

    public static final int bagCount = 0x7f0b013a;

    public static final int bagFeeAmount = 0x7f0b013b;

    public static final int bagFeeContainer = 0x7f0b013c;

    public static final int bagFeeLabel = 0x7f0b013d;

    public static final int bagFeeNote = 0x7f0b013e;

    public static final int bagIcon = 0x7f0b013f;

    public static final int bagNav = 0x7f0b0140;

    public static final int bagView = 0x7f0b0141;

    public static final int bag_nav_graph = 0x7f0b0142;

    public static final int bagsCell = 0x7f0b0143;

    public static final int bagsCheckImage = 0x7f0b0144;

    public static final int bagsDescription = 0x7f0b0145;

    public static final int bagsHeader = 0x7f0b0146;

    public static final int barcode_scanner = 0x7f0b0147;

    public static final int barrier = 0x7f0b0148;

    public static final int basketFAB = 0x7f0b014a;

    public static final int basketFABContainer = 0x7f0b014b;

    public static final int basketFABText = 0x7f0b014c;

    public static final int bckImage = 0x7f0b014d;

    public static final int bgImage = 0x7f0b0152;

    public static final int birthdayIcon = 0x7f0b0153;

    public static final int birthdayIconText = 0x7f0b0154;

    public static final int birthdayTextInputLayout = 0x7f0b0155;

    public static final int blank_constraint = 0x7f0b0157;

    public static final int border = 0x7f0b015b;

    public static final int bottomGuideline = 0x7f0b015d;

    public static final int bottom_carousel = 0x7f0b015f;

    public static final int bottomlayout = 0x7f0b0167;

    public static final int bottomsheet = 0x7f0b0168;

    public static final int bottomsheet_order = 0x7f0b0169;

    public static final int breakdownCloseButton = 0x7f0b016e;

    public static final int breakdownHeader = 0x7f0b016f;

    public static final int breakdownList = 0x7f0b0170;

    public static final int breakdownSlider = 0x7f0b0171;

    public static final int btnAllow = 0x7f0b01a2;

    public static final int btnClose = 0x7f0b01a3;

    public static final int btnContainer = 0x7f0b01a4;

    public static final int btnDeny = 0x7f0b01a5;

    public static final int btnLayout = 0x7f0b01a6;

    public static final int btnProceed = 0x7f0b01a7;

    public static final int btn_add_bag = 0x7f0b01a8;

    public static final int btn_add_reward = 0x7f0b01a9;

    public static final int btn_back = 0x7f0b01aa;

    public static final int btn_close = 0x7f0b01ab;

    public static final int btn_continue_to_wallet = 0x7f0b01ac;

    public static final int btn_cta = 0x7f0b01ad;

    public static final int btn_customize = 0x7f0b01ae;

    public static final int btn_done = 0x7f0b01af;

    public static final int btn_favorite_order = 0x7f0b01b0;

    public static final int btn_get_reward = 0x7f0b01b1;

    public static final int btn_rate = 0x7f0b01b2;

    public static final int btn_save = 0x7f0b01b3;

    public static final int btn_see_account = 0x7f0b01b4;

    public static final int btn_start_order = 0x7f0b01b5;

    public static final int btn_submit = 0x7f0b01b6;

    public static final int building = 0x7f0b01b7;

    public static final int butGiftCardLayout = 0x7f0b01b8;

    public static final int button = 0x7f0b01b9;

    public static final int buttonContainer = 0x7f0b01ba;

    public static final int buttonLayout = 0x7f0b01bb;

    public static final int buttonRelativeLayout = 0x7f0b01bd;

    public static final int button_reorder = 0x7f0b01be;

    public static final int buttonlayout = 0x7f0b01bf;

    public static final int buyGiftHeader = 0x7f0b01c1;

    public static final int buyGiftText = 0x7f0b01c2;

    public static final int buyNewCardBtn = 0x7f0b01c3;

    public static final int buySuccessHeader = 0x7f0b01c4;

    public static final int byodDineInButton = 0x7f0b01c8;

    public static final int byod_check_total = 0x7f0b01c9;

    public static final int byod_discountAmount = 0x7f0b01ca;

    public static final int byod_discountLabel = 0x7f0b01cb;

    public static final int byod_picker_month = 0x7f0b01cc;

    public static final int byod_picker_year = 0x7f0b01cd;

    public static final int byod_subTotalAmount = 0x7f0b01ce;

    public static final int byod_subTotalLabel = 0x7f0b01cf;

    public static final int byod_taxAmount = 0x7f0b01d0;

    public static final int byod_taxLabel = 0x7f0b01d1;

    public static final int byod_tipAmount = 0x7f0b01d2;

    public static final int byod_tipLabel = 0x7f0b01d3;

    public static final int byod_toolbar = 0x7f0b01d4;

    public static final int byod_totalAmount = 0x7f0b01d5;

    public static final int byod_totalLabel = 0x7f0b01d6;

    public static final int caDeliverySurchargeAmount = 0x7f0b01d7;

    public static final int caDeliverySurchargeContainer = 0x7f0b01d8;

    public static final int caDeliverySurchargeNote = 0x7f0b01d9;

    public static final int caDeliverySurchargeText = 0x7f0b01da;

    public static final int callBtnContainer = 0x7f0b01dc;

    public static final int callButton = 0x7f0b01dd;

    public static final int callButtonContainer = 0x7f0b01de;

    public static final int callContainer = 0x7f0b01df;

    public static final int callIcon = 0x7f0b01e0;

    public static final int callRestaurantBtn = 0x7f0b01e2;

    public static final int callTag = 0x7f0b01e3;

    public static final int calorie = 0x7f0b01e4;

    public static final int cancel = 0x7f0b01e5;

    public static final int cancelBtn = 0x7f0b01e6;

    public static final int cancelButton = 0x7f0b01e7;

    public static final int cancel_btn = 0x7f0b01e9;

    public static final int carColor = 0x7f0b01eb;

    public static final int carType = 0x7f0b01ec;

    public static final int card = 0x7f0b01ed;

    public static final int cardAmount = 0x7f0b01ee;

    public static final int cardBalance = 0x7f0b01ef;

    public static final int cardBalanceUpdatedAt = 0x7f0b01f0;

    public static final int cardDetailContainer = 0x7f0b01f1;

    public static final int cardGuts = 0x7f0b01f2;

    public static final int cardImage = 0x7f0b01f3;

    public static final int cardImageContainer = 0x7f0b01f4;

    public static final int cardImageContainerRoot = 0x7f0b01f5;

    public static final int cardInputWidget = 0x7f0b01f6;

    public static final int cardName = 0x7f0b01f7;

    public static final int cardNumber = 0x7f0b01f8;

    public static final int cardPay = 0x7f0b01f9;

    public static final int cardPin = 0x7f0b01fa;

    public static final int cardRecycler = 0x7f0b01fb;

    public static final int cardReloaded = 0x7f0b01fc;

    public static final int card_info_cardView = 0x7f0b01fd;

    public static final int card_info_lay = 0x7f0b01fe;

    public static final int card_name_info = 0x7f0b01ff;

    public static final int card_view = 0x7f0b0201;

    public static final int cardsContainer = 0x7f0b0202;

    public static final int cardsLayout = 0x7f0b0203;

    public static final int caretImage = 0x7f0b0204;

    public static final int carsideButton = 0x7f0b0206;

    public static final int categoryDescription = 0x7f0b0207;

    public static final int categoryName = 0x7f0b0208;

    public static final int cc_check = 0x7f0b0209;

    public static final int cc_progress = 0x7f0b020a;

    public static final int cc_webview = 0x7f0b020b;

    public static final int cell_loyalty_zero_state = 0x7f0b020c;

    public static final int change = 0x7f0b0219;

    public static final int changePasswordBottomBarrier = 0x7f0b021a;

    public static final int changePasswordButton = 0x7f0b021b;

    public static final int check = 0x7f0b021e;

    public static final int checkBox = 0x7f0b021f;

    public static final int checkEmail = 0x7f0b0220;

    public static final int checkNumber = 0x7f0b0221;

    public static final int checkOffers = 0x7f0b0222;

    public static final int checkPolicy = 0x7f0b0223;

    public static final int checkView = 0x7f0b0224;

    public static final int checkboxAndRadioButtonContainer = 0x7f0b0226;

    public static final int checkinTitle = 0x7f0b0228;

    public static final int checking_availability = 0x7f0b0229;

    public static final int checkoutActivity = 0x7f0b022a;

    public static final int checkoutButton = 0x7f0b022b;

    public static final int checkoutLinearLayout = 0x7f0b022c;

    public static final int checkoutSuccessRoot = 0x7f0b022d;

    public static final int checkoutTipView = 0x7f0b022e;

    public static final int checkoutToolbar = 0x7f0b022f;

    public static final int checkout_row_total = 0x7f0b0230;

    public static final int checkout_store_view = 0x7f0b0231;

    public static final int checkout_time_selector_view = 0x7f0b0232;

    public static final int chevronDown = 0x7f0b0233;

    public static final int chooseRecyclerView = 0x7f0b0234;

    public static final int chooseStore = 0x7f0b0235;

    public static final int chooseText = 0x7f0b0236;

    public static final int choseDelivery = 0x7f0b0237;

    public static final int circlePageIndicator = 0x7f0b0239;

    public static final int city = 0x7f0b023b;

    public static final int cl_ada_rating_bar = 0x7f0b023c;

    public static final int cl_dialog_claimed = 0x7f0b023d;

    public static final int cl_digital_receipt = 0x7f0b023e;

    public static final int cl_in_app_login_layout = 0x7f0b023f;

    public static final int cl_inbox = 0x7f0b0240;

    public static final int cl_main = 0x7f0b0241;

    public static final int cl_main_view = 0x7f0b0242;

    public static final int cl_rating_bar = 0x7f0b0243;

    public static final int cl_text_copy = 0x7f0b0244;

    public static final int cl_toolbar = 0x7f0b0245;

    public static final int cl_transparent_view = 0x7f0b0246;

    public static final int cl_your_side = 0x7f0b0247;

    public static final int closeBtn = 0x7f0b0250;

    public static final int closeButton = 0x7f0b0251;

    public static final int closeIcon = 0x7f0b0252;

    public static final int closedNow = 0x7f0b0254;

    public static final int collapsing_toolbar_layout = 0x7f0b025d;

    public static final int color = 0x7f0b025e;

    public static final int colorName = 0x7f0b025f;

    public static final int color_palette = 0x7f0b0260;

    public static final int combo_calorie = 0x7f0b0263;

    public static final int combo_cost = 0x7f0b0264;

    public static final int combo_multi_calorie = 0x7f0b0265;

    public static final int combo_multi_cost = 0x7f0b0266;

    public static final int completedText = 0x7f0b0267;

    public static final int con_checkOffers = 0x7f0b026a;

    public static final int con_coupon = 0x7f0b026b;

    public static final int con_gratutity = 0x7f0b026c;

    public static final int con_main = 0x7f0b026d;

    public static final int con_payment = 0x7f0b026e;

    public static final int con_search = 0x7f0b026f;

    public static final int con_totals = 0x7f0b0270;

    public static final int condimentDescription = 0x7f0b0271;

    public static final int condimentsCell = 0x7f0b0272;

    public static final int condimentsCheck = 0x7f0b0273;

    public static final int condimentsHeader = 0x7f0b0274;

    public static final int confirmPassword = 0x7f0b0275;
  }
}
