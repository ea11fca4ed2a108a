/*
 * Drives the pay card carousel on the check-in screen: a horizontal, page-snapping list whose
 * first page is the loyalty card and whose later pages are the user's stored-value gift cards,
 * with a balance, name, timestamp, indicator dots and two buttons underneath. When scrolling
 * stops, the first visible position becomes the selection, and showCard refreshes every label from
 * it. The first time a non-empty list is shown, the selected card is flipped to its back after a
 * delay. invalidate rebuilds dots, scroll position and adapter from the fragment's card list.
 * Quick load charges a fixed amount through Braintree checkout and then reloads the card in the
 * background.
 */
package com.seltatix.apps.NomNomStock.Views.CheckIn;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Managers.BrainTreeManager;
import com.seltatix.apps.NomNomStock.Model.LoyaltyProgram;
import com.seltatix.apps.NomNomStock.Model.StoreValueCard;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Services.MetaDataService;
import com.seltatix.apps.NomNomStock.Network.Services.StoreValueCardService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;
import com.seltatix.apps.NomNomStock.Utils.HorizontalSpaceItemDecoration;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomUIUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.CheckIn.Scan.ScanReceiptActivity;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.Views.GiftCards.ManageCards.ManageCardsActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;

import logging.ErrorLogger;

import java.util.Date;
import java.util.List;

import rx.Subscription;

public class CheckInPayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    BaseActivity activity;
    /**
     * Holds the fragment's storeValueCardList reference, which is also handed to the adapter, so
     * the fragment, this holder and the adapter all read one list.
     */
    List cards;
    /**
     * Becomes true only after a flip actually ran; while it is false, every showCard call on a
     * non-empty list schedules another flip.
     */
    boolean cardFlipped;
    CheckInHomeFragment homeFragment;
    RecyclerView cardsRecyclerView;
    LinearLayoutManager cardLayoutManager;
    CheckInCardsAdapter cardsAdapter;

    TextView cardBalanceView;
    TextView cardNameView;
    TextView updatedAtView;
    LinearLayout indicatorContainer;
    Button loadAndManageButton;
    Button quickLoadButton;
    TextView addNewCardView;
    /**
     * The pending delayed flip, kept so that a newer flip request can cancel it first.
     */
    Subscription loadSubscription;
    /**
     * Adapter position of the selected page; -1 means nothing has been picked yet, which is what
     * lets invalidate apply the fragment's preferred card.
     */
    int selectedPosition = -1;

    public CheckInPayViewHolder(BaseActivity activity, View view, CheckInHomeFragment homeFragment) {
        super(view);
        this.activity = activity;
        this.homeFragment = homeFragment;
        cardBalanceView = view.findViewById(R.id.cardBalance);
        cardNameView = view.findViewById(R.id.cardName);
        updatedAtView = view.findViewById(R.id.updatedAt);
        indicatorContainer = view.findViewById(R.id.indicatorContainer);
        loadAndManageButton = view.findViewById(R.id.loadAndManage);
        quickLoadButton = view.findViewById(R.id.quickLoad);
        addNewCardView = view.findViewById(R.id.addNewCard);

        loadAndManageButton.setOnClickListener(this);
        quickLoadButton.setOnClickListener(this);

        cards = homeFragment.storeValueCardList;
        cardFlipped = false;
        setupRecyclerView(view);
    }

    /**
     * Cancels any pending flip and forces every currently bound card back to its front, then flips
     * the card at position once the loader's completion runs. If that holder is not bound by then,
     * nothing flips and cardFlipped stays false, so the next showCard tries again.
     */
    private void scheduleFlip(final int position) {
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
            loadSubscription = null;
        }
        int count = cardsAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            CheckInCardViewHolder vh = (CheckInCardViewHolder) cardsRecyclerView.findViewHolderForAdapterPosition(i);
            if (vh != null) {
                vh.forcefullyShowFrontView();
            }
        }

        // Flip the card at the given position after a short delay
        loadSubscription = AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception error) {
                // The holder is looked up when the completion runs, not when the flip is
                // scheduled, because views can be recycled or rebound in between.
                CheckInCardViewHolder viewHolder = (CheckInCardViewHolder) cardsRecyclerView.findViewHolderForAdapterPosition(position);
                if (viewHolder != null) {
                    viewHolder.flipCard(true);
                    cardFlipped = true;
                }
            }
        }, 1);
    }

    // Position 0 is the loyalty card; gift cards start at position 1
    private StoreValueCard getCardAt(int position) {
        // Example with two gift cards: positions 1 and 2 map to list indexes 0 and 1, while
        // position 0, position 3 and the initial -1 all return null.
        int cardPosition = position - 1;

        if (cardPosition >= 0) {
            if (cards.isEmpty() || cardPosition >= cards.size()) {
                return null;
            }
            return (StoreValueCard) cards.get(cardPosition);
        }
        return null;
    }

    /**
     * False for the loyalty page and for out-of-range positions, so callers use it to tell a
     * selected gift card apart from everything else.
     */
    private boolean hasCard(int position) {
        StoreValueCard card = getCardAt(position);
        return (card != null);
    }

    private void openManageCards() {
        TransitionManager.startActivity(activity, ManageCardsActivity.class);
    }

    private void quickLoadCard() {
        // Returns quietly when no gift card is selected; onClick sends that case to receipt
        // scanning instead.
        final StoreValueCard card = getCardAt(selectedPosition);
        if (card == null) {
            return;
        }

        // Fallback cap, used when the cached metadata reports 0 or cannot be read; a failed read
        // is only logged.
        double maximumGiftCardAmount = 250;
        try {
            LoyaltyProgram program = MetaDataService.sharedInstance().fetchMetaData(DataOrigin.CachedData);
            if (program.getMaximumGiftCardAmount() != 0) {
                maximumGiftCardAmount = program.getMaximumGiftCardAmount();
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        double loadAmount = 25;
        // Example with the 250 cap: a balance of 225 plus 25 reaches exactly 250 and is allowed,
        // while a balance of 230 would reach 255 and shows the too-much alert instead of starting
        // checkout.
        if (card.getBalance() + loadAmount > maximumGiftCardAmount) {
            NomNomAlertViewUtils.showAlert(activity, String.format(activity.getString(R.string.giftCardMax), FormatterMap.getStringWithMinFractionDigits(maximumGiftCardAmount, 2)), activity.getString(R.string.giftCardTooMuch), null, false);
            return;
        }

        // Checkout is started for the same 25 amount as a Reload of this card; its callback
        // supplies the nonce and device data that the reload request sends.
        BrainTreeManager.getInstance().checkout(activity, new BrainTreeManager.BrainTreeCompletionCallback() {
            @Override
            public void onCompletionCallback(final String nonce, final String deviceData) {
                LoadingDialog.show(activity, activity.getString(R.string.pleaseWait));
                // The network reload runs off the UI thread while the loading dialog is shown.
                AsyncLoader.load(new AsyncLoader.SyncBlock() {
                    @Override
                    public void run() throws Exception {
                        StoreValueCardService.sharedInstance().reloadCard(card, deviceData, 25, nonce);
                        // Posted only if reloadCard returned without throwing; it tracks
                        // analytics, confirms the loaded amount, and runs selectCard on the
                        // current selection to refresh the labels.
                        AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                            @Override
                            public void run(Exception error) {
                                User user = UserService.sharedInstance().getLoggedInUser();
                                if(user != null) {
                                    Analytics.getInstance().trackQuickLoad(card.getCardId(), NomNomUtils.encodedUserID(user.getEmailAddress()), 25);
                                }

                                // The activity can finish while the request is in flight, so no
                                // alert or refresh is attempted on a finishing activity.
                                if (activity != null && !activity.isFinishing()) {
                                    NomNomAlertViewUtils.showAlert(activity, String.format(activity.getString(R.string.giftCardSuccessLoad), FormatterMap.getStringWithMinFractionDigits(25, 2)));
                                    selectCard(CheckInPayViewHolder.this, selectedPosition);
                                }
                            }
                        });
                    }
                }, new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception error) {
                        // Dismisses the loading dialog and, when the background block threw, shows
                        // that error instead of a success alert.
                        LoadingDialog.dismiss();
                        if (activity != null && !activity.isFinishing()) {
                            if (error != null) {
                                NomNomUtils.showErrorAlert(activity, error);
                            }
                        }
                    }
                });
            }
        }, 25, BrainTreeManager.CardOperation.Reload, card);
    }

    /**
     * Static entry point so the anonymous scroll and reload callbacks can refresh this holder
     * through CheckInPayViewHolder.this.
     */
    static void selectCard(CheckInPayViewHolder vh, int selectedPosition) {
        vh.showCard(selectedPosition);
    }

    /**
     * Dots and the one-time flip are handled for every position, then visibility is set, and only
     * then do the labels split between gift-card details and the loyalty empty state.
     */
    private void showCard(int position) {
        updateIndicators(position);

        if (!cardFlipped && !cards.isEmpty()) {
            scheduleFlip(position);
        }

        updateCardVisibility(position);

        StoreValueCard selectedCard = getCardAt(position);
        if (selectedCard == null) {
            showEmptyState();
            return;
        }
        quickLoadButton.setText(R.string.giftCardQuickLoad);

        double balance = selectedCard.getBalance();
        cardBalanceView.setText("$" + FormatterMap.getStringWithMinFractionDigits(balance, 2));

        String nickName = selectedCard.getCardName();
        // A blank nickname is replaced on the card model itself, so nameAndLastThreeDigits and
        // later displays see the default name.
        if (nickName == null || nickName.isEmpty()) {
            selectedCard.setCardName(activity.getString(R.string.giftCardDefault));
        }
        cardNameView.setText(selectedCard.nameAndLastThreeDigits());

        Date updatedAt = selectedCard.getUpdatedAt();

        // Stays empty when the card has no update time, which clears any timestamp left from the
        // previously shown card.
        String message = "";
        if (updatedAt != null) {
            message = String.format(activity.getString(R.string.giftCardUpdatedAt), FormatterMap.getFormattedDate(updatedAt, FormatterMap.FormattingType.DateTime));
        }
        updatedAtView.setText(message);
    }

    /**
     * Dot index equals adapter position because dot 0 stands for the loyalty page; a position of
     * -1 leaves every dot unselected.
     */
    private void updateIndicators(int position) {
        int count = indicatorContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = indicatorContainer.getChildAt(i);
            child.setSelected(i == position);
        }
    }

    /**
     * Covers three states: no gift cards at all shows the add-card prompt and hides the name and
     * dots; cards exist but the loyalty page or an out-of-range position is selected, which keeps
     * the dots but hides the name; a gift card is selected, which shows its name and uses the
     * other grey for the timestamp.
     */
    private void updateCardVisibility(int position) {
        if (cards.isEmpty()) {
            addNewCardView.setVisibility(View.VISIBLE);
            cardNameView.setVisibility(View.GONE);
            indicatorContainer.setVisibility(View.GONE);
            updatedAtView.setTextColor(ContextCompat.getColor(activity, R.color.colorGrey2));
        } else if (!hasCard(position)) {
            addNewCardView.setVisibility(View.GONE);
            cardNameView.setVisibility(View.GONE);
            updatedAtView.setTextColor(ContextCompat.getColor(activity, R.color.colorGrey2));
            indicatorContainer.setVisibility(View.VISIBLE);
        } else {
            addNewCardView.setVisibility(View.GONE);
            cardNameView.setVisibility(View.VISIBLE);
            updatedAtView.setTextColor(ContextCompat.getColor(activity, R.color.colorGrey3));
            indicatorContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One dot per gift card plus one for the loyalty page, so three cards need four dots. The
     * container is cleared and re-inflated only when that count has changed, so an unchanged list
     * keeps its existing dots.
     */
    private void rebuildIndicators() {
        int count = indicatorContainer.getChildCount();
        if (count != (homeFragment.storeValueCardList.size() + 1)) {

            indicatorContainer.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(activity);
            count = homeFragment.storeValueCardList.size() + 1;
            for (int i = 0; i < count; i++) {
                View indicatorView = inflater.inflate(R.layout.row_indicator_selector, indicatorContainer, false);
                indicatorView.setSelected(false);
                indicatorContainer.addView(indicatorView);
            }
        }
    }

    /**
     * Shown for the loyalty page: the balance label shows the loyalty card title and the quick
     * load button is relabeled for receipt scanning, which matches what onClick does on that page.
     */
    private void showEmptyState() {
        cardBalanceView.setText(R.string.loyalty_card);

        String message = activity.getString(R.string.checkInUseCard);
        updatedAtView.setText(message);
        quickLoadButton.setText(R.string.checkInEarnScanReceipt);
    }

    private void setupRecyclerView(View view) {
        cardsAdapter = new CheckInCardsAdapter(activity, cards);
        cardsRecyclerView = view.findViewById(R.id.recyclerView);
        cardLayoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        cardsRecyclerView.setLayoutManager(cardLayoutManager);
        cardsRecyclerView.setAdapter(cardsAdapter);
        cardsRecyclerView.addItemDecoration(
                new HorizontalSpaceItemDecoration(NomNomUIUtils.dpToPx(15), NomNomUIUtils.dpToPx(15)));

        // Snaps each fling to a single card, so findFirstVisibleItemPosition below gives the page
        // the user landed on.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(cardsRecyclerView);

        cardsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Reacts only once scrolling has fully stopped, so pages passed during a fling are
                // not selected.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    selectedPosition = layoutManager.findFirstVisibleItemPosition();
                    selectCard(CheckInPayViewHolder.this, selectedPosition);
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    public void invalidate() {
        rebuildIndicators();
        if (!cards.isEmpty()) {
            // On the first call with cards, the preferred card becomes the selection: at list
            // index 1 it maps to position 2. A preferred card that is not in the list gives
            // indexOf -1, which becomes position 0; hasCard then rejects it, so nothing is
            // scrolled or shown.
            if (selectedPosition == -1 && homeFragment.preferredCard != null) {
                selectedPosition = cards.indexOf(homeFragment.preferredCard) + 1;
            }
            if (hasCard(selectedPosition)) {
                // The 15 dp offset matches the item decoration's spacing, so the card lines up
                // where a snap would leave it.
                cardLayoutManager.scrollToPositionWithOffset(selectedPosition, NomNomUIUtils.dpToPx(15));
                showCard(selectedPosition);
            }
        } else {
            // With no gift cards, the loyalty page is shown directly.
            showCard(0);
        }
        // The adapter reads the same cards list, so it is told to rebind every page after any
        // change.
        cardsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.quickLoad) {
            // The same button has two roles: on the loyalty page, or with nothing selected, it
            // opens receipt scanning; on a gift card it starts a quick load.
            if (!hasCard(selectedPosition)) {
                TransitionManager.startActivity(activity, ScanReceiptActivity.class);
            } else {
                quickLoadCard();
            }
        } else if (id == R.id.loadAndManage) {
            openManageCards();
        }
    }
}
