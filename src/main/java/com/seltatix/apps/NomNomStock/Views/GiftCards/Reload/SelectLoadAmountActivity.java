/*
 * Lets the user build a whole-number amount, either from four preset buttons or from a digit
 * keypad. It then checks that amount against gift card limits taken from cached loyalty metadata
 * and runs a BrainTree checkout. When checkout yields a nonce, a background task either buys a new
 * card or reloads an existing one through StoreValueCardService, then hands a result intent back
 * to the caller. The launch bundle carries the operation and its card data, and it is reread
 * whenever they are needed. The text in binding.loadAmount is the one place the entered amount is
 * kept; replaceAmount, minAmount and maxAmount are the other shared state.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.Reload;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Managers.BrainTreeManager;
import com.seltatix.apps.NomNomStock.Model.LoyaltyProgram;
import com.seltatix.apps.NomNomStock.Model.StoreValueCard;
import com.seltatix.apps.NomNomStock.Model.StoreValueCardDesign;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Services.MetaDataService;
import com.seltatix.apps.NomNomStock.Network.Services.StoreValueCardService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.databinding.ActivitySelectLoadAmountBinding;

import logging.ErrorLogger;
import org.parceler.Parcels;

public class SelectLoadAmountActivity extends BaseActivity {

    /**
     * Request code that all three show overloads pass to startActivityForResult, so the launching
     * screen can match the result to this activity.
     */
    public final static int SelectLoadAmountRequestCode = 123;
    // This activity handles three types of operation.

    // Purchase a new card with a given name
    // Purchase a gift card pending transfer
    // Reload an existing gift card.
    private ActivitySelectLoadAmountBinding binding;

    /**
     * Set after a preset amount is chosen, so the next digit press starts a new number instead of
     * appending to the preset. A digit press or backspace clears it.
     */
    boolean replaceAmount = false;
    /**
     * Filled by loadGiftCardLimits during onCreate and read by validateAndCheckout and
     * enableSelectButton.
     */
    double minAmount, maxAmount;

    /**
     * Starts the Purchase operation under the given card name. The design is wrapped with Parceler
     * so it can travel in the bundle. Nothing happens when the activity is null or finishing.
     */
    public static void show(Activity activity, String name, StoreValueCardDesign storeValueCardDesign) {
        if (activity != null && !activity.isFinishing()) {
            Bundle bundle = new Bundle();
            bundle.putInt("cardOperation", BrainTreeManager.CardOperation.Purchase.val);
            bundle.putString("name", name);
            bundle.putParcelable("design", Parcels.wrap(storeValueCardDesign));
            TransitionManager.startActivityForResult(activity, SelectLoadAmountActivity.class, bundle, SelectLoadAmountRequestCode);
        }
    }

    /**
     * Starts the GiftCard operation. It uses the same "name" and "design" keys as the Purchase
     * overload, so purchaseNewCard can serve both operations, and the name is fixed text instead
     * of a user choice.
     */
    public static void show(Activity activity, StoreValueCardDesign storeValueCardDesign) {
        if (activity != null && !activity.isFinishing()) {
            Bundle bundle = new Bundle();
            bundle.putInt("cardOperation", BrainTreeManager.CardOperation.GiftCard.val);
            bundle.putString("name", "Gift Card (Pending Transfer)");
            bundle.putParcelable("design", Parcels.wrap(storeValueCardDesign));
            TransitionManager.startActivityForResult(activity, SelectLoadAmountActivity.class, bundle, SelectLoadAmountRequestCode);
        }
    }

    /**
     * Starts the Reload operation with only the existing card in the bundle, with no name or
     * design. A null card launches nothing.
     */
    public static void show(Activity activity, StoreValueCard storeValueCard) {
        if (activity != null && !activity.isFinishing() && storeValueCard != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("cardOperation", BrainTreeManager.CardOperation.Reload.val);
            bundle.putParcelable("storeValueCard", Parcels.wrap(storeValueCard));
            TransitionManager.startActivityForResult(activity, SelectLoadAmountActivity.class, bundle, SelectLoadAmountRequestCode);
        }
    }

    /**
     * Integer division drops the last digit: 125 becomes 12, and 5 becomes 0, so the field shows
     * "0" instead of going blank.
     */
    private void removeLastDigit() {
        replaceAmount = false;
        int curAmt = getEnteredAmount();
        curAmt = curAmt / 10;
        binding.loadAmount.setText("" + curAmt);
    }

    /**
     * Maps the int that a show overload stored under "cardOperation" back to the enum. It is read
     * fresh from the launch bundle each time instead of being cached.
     */
    private BrainTreeManager.CardOperation readCardOperation() {
        Bundle bundle = TransitionManager.getBundle(this);
        int opVal = bundle.getInt("cardOperation");
        return BrainTreeManager.CardOperation.from(opVal);
    }

    /**
     * Parses the preset button's own label, so the preset values live in the layout. Any fraction
     * is dropped by intValue before the value is written to the field.
     */
    private void selectConstantAmount(TextView view) {
        replaceAmount = true;
        String strAmount = view.getText().toString();
        Double numAmount = FormatterMap.getNumberFromString(strAmount);
        int intAmount = numAmount.intValue();
        binding.loadAmount.setText("" + intAmount);
    }

    /**
     * Every amount check reads back from the displayed text, and intValue truncates any fraction
     * to a whole number.
     */
    private int getEnteredAmount() {
        String curText = binding.loadAmount.getText().toString();
        Double curAmount = FormatterMap.getNumberFromString(curText);
        return curAmount.intValue();
    }

    private StoreValueCard getStoreValueCard() {
        Bundle bundle = TransitionManager.getBundle(this);
        Parcelable parcelable = bundle.getParcelable("storeValueCard");
        if (parcelable != null) {
            return Parcels.unwrap(parcelable);
        }
        return null;
    }

    private StoreValueCardDesign readDesign() {
        Bundle bundle = TransitionManager.getBundle(this);
        Parcelable parcelable = bundle.getParcelable("design");
        if (parcelable != null) {
            return Parcels.unwrap(parcelable);
        }
        return null;
    }

    /**
     * The loading dialog is always dismissed, but an alert appears only when an exception was
     * passed in.
     */
    private void showPurchaseError(Exception exception) {
        LoadingDialog.dismiss();
        if (exception != null) {
            NomNomUtils.showErrorAlert(this, exception);
        }
    }

    private void showReloadError(Exception exception) {
        LoadingDialog.dismiss();
        if (exception != null) {
            NomNomUtils.showErrorAlert(this, exception);
        }
    }

    /**
     * The done container, the done button and the fade view all route to the same validation. A
     * tap on the fade view, which covers the button while the amount is out of range, still gets a
     * response.
     */
    private void onDoneContainerClicked(View view) {
        validateAndCheckout();
    }

    private void onDoneButtonClicked(View view) {
        validateAndCheckout();
    }

    private void onFadeViewClicked(View view) {
        validateAndCheckout();
    }

    /**
     * Gives BrainTree the amount, the operation and the card (null for Purchase and GiftCard). In
     * the callback, a null nonce ends the flow with no further action. Otherwise the operation is
     * read again from the bundle to choose between reload and purchase.
     */
    private void startCheckout(final double amount) {
        StoreValueCard card = getStoreValueCard();
        BrainTreeManager.getInstance().checkout(this, new BrainTreeManager.BrainTreeCompletionCallback() {
            @Override
            public void onCompletionCallback(String nonce, String deviceData) {
                if (nonce != null) {
                    BrainTreeManager.CardOperation cardOperation = getCardOperationFrom(SelectLoadAmountActivity.this);
                    // The switch has no default branch, so an operation outside these three cases
                    // does nothing after checkout.
                    switch (cardOperation) {
                        case Reload:
                            startReload(SelectLoadAmountActivity.this, nonce, deviceData, amount);
                            break;
                        case Purchase:
                        case GiftCard:
                            startPurchase(SelectLoadAmountActivity.this, nonce, deviceData, amount);
                            break;
                    }
                }
            }
        }, amount, readCardOperation(), card);
    }

    /**
     * Defaults of 10 and 250 are set first. A metadata value of 0 keeps the default, so metadata
     * with min 0 and max 500 gives limits of 10 and 500. If fetching or reading the metadata
     * throws, the exception is logged and any limit not yet replaced keeps its default.
     */
    private void loadGiftCardLimits() {
        minAmount = 10;
        maxAmount = 250;
        try {
            // Reads cached data, and because this runs from onCreate, it runs on the main thread.
            LoyaltyProgram loyaltyProgram = MetaDataService.sharedInstance().fetchMetaData(DataOrigin.CachedData);
            minAmount = loyaltyProgram.getMinimumGiftCardAmount() == 0 ? minAmount : loyaltyProgram.getMinimumGiftCardAmount();
            maxAmount = loyaltyProgram.getMaximumGiftCardAmount() == 0 ? maxAmount : loyaltyProgram.getMaximumGiftCardAmount();
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Shows a wait dialog, then calls purchaseCard in the background with the design, the bundle's
     * "name" and the checkout nonce. If the call throws, the second block sends the exception to
     * onPurchaseError.
     */
    private void purchaseNewCard(String nonce, String deviceData, double amount) {
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                Bundle bundle = TransitionManager.getBundle(SelectLoadAmountActivity.this);
                final StoreValueCard card = StoreValueCardService.sharedInstance().purchaseCard(getDesignFrom(SelectLoadAmountActivity.this), deviceData, amount, bundle.getString("name"), nonce);
                // This UI-thread block is reached only if purchaseCard returned without throwing,
                // so its exception parameter goes unused. It dismisses the dialog, records
                // analytics when a user is logged in, and returns the new card and a message.
                AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception exception) {
                        LoadingDialog.dismiss();
                        User loggedInUser = UserService.sharedInstance().getLoggedInUser();
                        if (loggedInUser != null) {
                            Analytics.getInstance().trackPurchaseCard(NomNomUtils.encodedUserID(loggedInUser.getEmailAddress()), amount);
                        }
                        Intent intent = new Intent();
                        intent.putExtra("card", Parcels.wrap(card));
                        intent.putExtra("message", String.format(getString(R.string.giftCardNewLoaded), FormatterMap.getStringWithMinFractionDigits(amount, 2)));
                        setResult(RESULT_OK, intent);
                        // Calling onBackPressed after setResult finishes this screen so the
                        // RESULT_OK intent reaches the caller.
                        onBackPressed();
                    }
                });
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception exception) {
                onPurchaseError(SelectLoadAmountActivity.this, exception);
            }
        });
    }


    /**
     * The card is read on the main thread and captured as final so the background block can use
     * it. The reload sends the card, device data, amount and nonce to reloadCard.
     */
    private void reloadExistingCard(String nonce, String deviceData, double amount) {
        LoadingDialog.show(this, getString(R.string.giftCardReloadStatus));
        final StoreValueCard card = getStoreValueCard();
        if (card != null) {
            AsyncLoader.load(new AsyncLoader.SyncBlock() {
                @Override
                public void run() throws Exception {
                    StoreValueCardService.sharedInstance().reloadCard(card, deviceData, amount, nonce);
                    AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                        @Override
                        public void run(Exception exception) {
                            LoadingDialog.dismiss();
                            User loggedInUser = UserService.sharedInstance().getLoggedInUser();
                            if (loggedInUser != null) {
                                Analytics.getInstance().trackReloadCard(card.getCardId(), NomNomUtils.encodedUserID(loggedInUser.getEmailAddress()), amount);
                            }
                            // Unlike a purchase, a reload result carries only the message and no
                            // updated card object.
                            Intent intent = new Intent();
                            intent.putExtra("message", String.format(getString(R.string.giftCardNewLoaded), FormatterMap.getStringWithMinFractionDigits(amount, 2)));
                            setResult(RESULT_OK, intent);
                            onBackPressed();
                        }
                    });
                }
            }, new AsyncLoader.CompletionBlock() {
                @Override
                public void run(Exception exception) {
                    onReloadError(SelectLoadAmountActivity.this, exception);
                }
            });
        }
    }

    /**
     * Concatenates the pressed digit onto the current amount: 12 followed by 5 gives "125". When
     * the current amount is 0, or a preset was just chosen, the digit replaces it, so leading
     * zeros never build up. Any result longer than four characters is ignored, which caps keypad
     * entry at 9999.
     */
    private void appendDigit(TextView view) {
        Double appendNumber = FormatterMap.getNumberFromString(view.getText().toString());
        int curAmount = replaceAmount ? 0 : getEnteredAmount();
        String newText = "";
        if (curAmount == 0) {
            newText = "" + appendNumber.intValue();
        } else {
            newText = "" + curAmount + appendNumber.intValue();
        }
        if (newText.length() > 4) {
            return;
        }
        binding.loadAmount.setText(newText);
        replaceAmount = false;
    }

    /**
     * An amount below the minimum shows an alert and stops here. The maximum is checked against
     * balance plus amount only for a reload, when a stored card exists; Purchase and GiftCard skip
     * that check.
     */
    void validateAndCheckout() {
        double enteredAmount = getEnteredAmount();
        if (enteredAmount < minAmount) {
            NomNomAlertViewUtils.showAlert(this, String.format(getString(R.string.giftCardMinAmount), "" + minAmount));
            return;
        }
        StoreValueCard storeValueCard = getStoreValueCard();
        // With max 250, balance 200 and an entered amount of 100, the total of 300 exceeds the
        // limit. The alert offers 250 - 200 = 50, and accepting it starts checkout for 50 instead
        // of 100.
        if (storeValueCard != null && (storeValueCard.getBalance() + enteredAmount) > maxAmount) {
            double requestAmount = maxAmount - storeValueCard.getBalance();
            NomNomAlertViewUtils.showAlert(this, String.format(getString(R.string.giftCardMaxEx), FormatterMap.getStringWithMinFractionDigits(maxAmount, 2), FormatterMap.getStringWithMinFractionDigits(requestAmount, 2)), getString(R.string.giftCardLimitMessage), String.format(getString(R.string.giftCardLoad), FormatterMap.getStringWithMinFractionDigits(requestAmount, 2)), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startCheckout(requestAmount);
                }
            }, getString(R.string.giftCardSelectOther), null, false);
            return;
        }
        // Reached when the amount passes the minimum and either no card exists or the card's total
        // stays within the maximum.
        startCheckout(enteredAmount);
    }

    /**
     * Shows the fade view when the amount is outside [minAmount, maxAmount] and hides it
     * otherwise. With limits of 10 and 250, an amount of 9 shows it and 250 hides it. It runs only
     * after keypad taps, so until the first tap the layout decides the starting state.
     */
    public void enableSelectButton() {
        double enteredAmount = getEnteredAmount();
        boolean enabled = enteredAmount >= minAmount && enteredAmount <= maxAmount;
        binding.fadeView.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    /**
     * Passes every activity result on to BrainTreeManager so its checkout flow can receive results
     * from screens it launched on this activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        BrainTreeManager.getInstance().onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * These static helpers take the activity as an explicit argument, and the anonymous callbacks
     * above reach the private instance methods through them.
     */
    static BrainTreeManager.CardOperation getCardOperationFrom(SelectLoadAmountActivity activity) {
        return activity.readCardOperation();
    }

    static StoreValueCardDesign getDesignFrom(SelectLoadAmountActivity activity) {
        return activity.readDesign();
    }

    static void startReload(SelectLoadAmountActivity activity, String nonce, String deviceData, double amount) {
        activity.reloadExistingCard(nonce, deviceData, amount);
    }

    static void startPurchase(SelectLoadAmountActivity activity, String nonce, String deviceData, double amount) {
        activity.purchaseNewCard(nonce, deviceData, amount);
    }

    static void onPurchaseError(SelectLoadAmountActivity activity, Exception exception) {
        activity.showPurchaseError(exception);
    }

    static void onReloadError(SelectLoadAmountActivity activity, Exception exception) {
        activity.showReloadError(exception);
    }

    /**
     * The limits are loaded before any listener is attached, so the first keypad tap already
     * checks against real values.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectLoadAmountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getString(R.string.giftCardLoadTitle));
        loadGiftCardLimits();
        binding.doneBtnContainer.setOnClickListener(this::onDoneContainerClicked);
        binding.doneBtn.setOnClickListener(this::onDoneButtonClicked);
        binding.fadeView.setOnClickListener(this::onFadeViewClicked);
        // All preset, digit and backspace views share onViewClicked, which dispatches on the view
        // id.
        binding.constantAmount1.setOnClickListener(this::onViewClicked);
        binding.constantAmount2.setOnClickListener(this::onViewClicked);
        binding.constantAmount3.setOnClickListener(this::onViewClicked);
        binding.constantAmount4.setOnClickListener(this::onViewClicked);
        binding.one.setOnClickListener(this::onViewClicked);
        binding.two.setOnClickListener(this::onViewClicked);
        binding.three.setOnClickListener(this::onViewClicked);
        binding.four.setOnClickListener(this::onViewClicked);
        binding.five.setOnClickListener(this::onViewClicked);
        binding.six.setOnClickListener(this::onViewClicked);
        binding.seven.setOnClickListener(this::onViewClicked);
        binding.eight.setOnClickListener(this::onViewClicked);
        binding.nine.setOnClickListener(this::onViewClicked);
        binding.zero.setOnClickListener(this::onViewClicked);
        binding.backspace.setOnClickListener(this::onViewClicked);
    }

    /**
     * The clicked view is cast to TextView because preset amounts and digits are read from the
     * button labels. enableSelectButton runs after every tap, so the fade view always matches the
     * current amount.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.constantAmount1:
            case R.id.constantAmount2:
            case R.id.constantAmount3:
            case R.id.constantAmount4:
                selectConstantAmount((TextView) view);
                break;
            case R.id.one:
            case R.id.two:
            case R.id.three:
            case R.id.four:
            case R.id.five:
            case R.id.six:
            case R.id.seven:
            case R.id.eight:
            case R.id.nine:
            case R.id.zero:
                appendDigit((TextView) view);
                break;
            case R.id.backspace:
                removeLastDigit();
                break;
        }
        enableSelectButton();
    }
}
