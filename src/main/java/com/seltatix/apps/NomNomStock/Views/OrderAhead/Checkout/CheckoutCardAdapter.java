/*
 * Lists payment choices on the checkout screen in a sectioned RecyclerView: saved gift cards,
 * saved credit cards, a pay-at-restaurant row and an add-payment row, each in a fixed section
 * whose index equals its CardSection value. The flags set by the constructors or setParams decide
 * how many rows each section gets. getRowViewType maps each index path back to a CardSection
 * value, which createRowViewHolder then uses as the view type. Row taps, edit and delete taps and
 * long presses go out through CheckoutCardAdapterCallback with the row index and section value,
 * while the add-payment row opens AddPaymentActivity for a result itself. Only setIsActionMode
 * refreshes the list; after setParams or setPayInStoreSelected the caller must trigger a rebind
 * for the change to show.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.CreditCard;
import com.seltatix.apps.NomNomStock.Model.StoreValueCard;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.NomNomUIUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;
import com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView.IndexPath;
import com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView.SectionRecyclerViewAdapter;
import com.seltatix.apps.NomNomStock.Views.Store.ViewHolders.SectionViewHolder;

import java.util.List;

public class CheckoutCardAdapter extends SectionRecyclerViewAdapter {

    Activity activity;
    private final List<CreditCard> creditCards;
    private final List<StoreValueCard> giftCards;
    private final CheckoutCardAdapterCallback callback;
    /**
     * The four-argument constructor leaves these false, so every section has zero rows until
     * setParams turns some on.
     */
    boolean creditCardAllowed;
    boolean giftCardAllowed;
    boolean payInStoreAllowed;
    boolean payInStoreSelected = false;
    /**
     * Amount shown on the pay-at-restaurant row; stays 0.0 until setPayInStoreSelected supplies
     * the total.
     */
    double payInStoreAmount;
    boolean payInStoreDisabled;
    /**
     * When true, the list shows gift cards and drops credit cards and pay at restaurant; setParams
     * never changes it.
     */
    boolean cardsOnly;
    boolean fullAddressVerification = false;
    boolean showSavedCards = false;
    /**
     * Passed to each card holder on bind and hides the header's edit link while true.
     */
    private boolean actionMode = false;

    /**
     * Leaves cardsOnly false, so even after setParams the gift-card section stays empty; only the
     * long constructor can show gift cards.
     */
    public CheckoutCardAdapter(Activity activity, CheckoutCardAdapterCallback callback,
                               List<CreditCard> creditCards, List<StoreValueCard> giftCards) {
        this.activity = activity;
        this.creditCards = creditCards;
        this.giftCards = giftCards;
        this.callback = callback;
    }

    public CheckoutCardAdapter(Activity activity, CheckoutCardAdapterCallback callback,
                               List<CreditCard> creditCards, List<StoreValueCard> giftCards,
                               boolean isCreditCardAllowed, boolean isGiftCardAllowed,
                               boolean payInStoreAllowed, boolean payInStoreSelected,
                               boolean payInStoreDisabled, boolean cardsOnly, boolean showSavedCards) {
        this.activity = activity;
        this.creditCards = creditCards;
        this.giftCards = giftCards;
        this.callback = callback;
        this.creditCardAllowed = isCreditCardAllowed;
        this.giftCardAllowed = isGiftCardAllowed;
        this.payInStoreAllowed = payInStoreAllowed;
        this.payInStoreSelected = payInStoreSelected;
        this.payInStoreDisabled = payInStoreDisabled;
        this.cardsOnly = cardsOnly;
        this.showSavedCards = showSavedCards;

    }

    public void setIsActionMode(boolean isActionMode) {
        this.actionMode = isActionMode;
        this.notifyDataSetChanged();
    }

    /**
     * Does not touch cardsOnly, payInStoreDisabled or payInStoreSelected, and does not notify the
     * list, so the new flags apply only on the next bind.
     */
    public void setParams(boolean isCreditCardAllowed, boolean isGiftCardAllowed,
                          boolean payInStoreAllowed, boolean fullAddressVerification, boolean showSavedCards) {
        this.payInStoreAllowed = payInStoreAllowed;
        this.creditCardAllowed = isCreditCardAllowed;
        this.giftCardAllowed = isGiftCardAllowed;
        this.fullAddressVerification = fullAddressVerification;
        this.showSavedCards = showSavedCards;
    }

    /**
     * The selection and amount reach the pay-at-restaurant row at its next bind; nothing here
     * refreshes it.
     */
    public void setPayInStoreSelected(boolean payInStoreSelected, double totalAmount) {
        this.payInStoreSelected = payInStoreSelected;
        this.payInStoreAmount = totalAmount;
    }


    //CallBack
    public interface CheckoutCardAdapterCallback {
        void onRecyclerClick(View v, int position, int section);

        void onRecyclerEditClick(View view, int position, int section);

        void onRecyclerDeleteClick(View v, int position, int section);

        void onRecyclerLongClick(View view, int position, int section);
    }


    /**
     * Each value serves as both a section index (0 to 3) and a view type; 4 and 5 are view types
     * only, for the first section's header and for index paths that match no card.
     */
    enum CardSection {

        PayInStore(2),
        CreditCard(1),
        GiftCard(0),
        AddPaymentOption(3),
        CustomSectionHeaderItemView(4),
        NoCardAvailable(5);

        public int val;

        CardSection(int val) {
            this.val = val;
        }
    }

    //Implementation
    @Override
    protected int getNumberOfSections() {
        // Sections 0 to 3, one per CardSection from GiftCard to AddPaymentOption.
        return 4;
    }

    @Override
    protected String getSectionTitle(int section) {
        return section == 0 ? activity.getString(R.string.checkoutPaymentCardHeader) : "";
    }

    @Override
    protected int getSectionHeaderViewType(int sectionIndex) {
        // Only the gift-card section gets a header, which carries the checkout payment title; the
        // rest draw none.
        if (sectionIndex == 0) {
            return CardSection.CustomSectionHeaderItemView.val;
        } else {
            return SectionRecyclerViewAdapter.SRVNoSectionHeaderViewType;
        }
    }


    @Override
    protected int getNumberOfRows(int sectionIndex) {
        // Gift cards and the credit and pay-at-restaurant sections exclude each other through
        // cardsOnly. Example: giftCardAllowed and cardsOnly true, creditCardAllowed false and
        // three gift cards give 3, 0, 0 and 1 rows for sections 0 to 3. Saved credit cards also
        // show when showSavedCards is true, even if creditCardAllowed is false.
        if (sectionIndex == CardSection.GiftCard.val && giftCardAllowed && cardsOnly)
            return giftCards.size();
        else if (sectionIndex == CardSection.CreditCard.val && (creditCardAllowed || showSavedCards) && !cardsOnly)
            return creditCards.size();
        else if (sectionIndex == CardSection.PayInStore.val && payInStoreAllowed && !payInStoreDisabled && !cardsOnly)
            return 1;
        else if (sectionIndex == CardSection.AddPaymentOption.val && (giftCardAllowed || creditCardAllowed))
            return 1;
        else {
            return 0;
        }
    }


    @Override
    protected RecyclerView.ViewHolder createRowViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);

        // The view type equals the CardSection value chosen by getRowViewType.
        if (viewType == CardSection.PayInStore.val) {
            View v = inflater.inflate(R.layout.row_pay_at_restaurant, parent, false);

            RecyclerView.ViewHolder viewHolder = new PayInRestaurantViewHolder(activity, v, activity.getString(R.string.payAtRestaurantText));
            if (payInStoreAllowed && !payInStoreDisabled) {
                return viewHolder;
            } else {
                // When pay at restaurant is not offered the row still gets a holder, so it is
                // collapsed to one pixel high and hidden.
                viewHolder.itemView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                viewHolder.itemView.setVisibility(View.GONE);
                return viewHolder;
            }

        } else if (viewType == CardSection.CreditCard.val) {
            View v = inflater.inflate(R.layout.credit_card_view, parent, false);
            return new CheckoutCreditCardViewHolder(v);
        } else if (viewType == CardSection.GiftCard.val) {
            View v = inflater.inflate(R.layout.gift_card_view, parent, false);
            return new CheckoutGiftCardViewHolder(activity, v);
        } else if (viewType == CardSection.NoCardAvailable.val) {
            return null;
        } else {
            // AddPaymentOption rows and any other type, such as header type 4, get the plain
            // section row layout with 8dp left padding.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_section, parent, false);
            view.setPadding(NomNomUIUtils.dpToPx(8), NomNomUIUtils.dpToPx(0), 0, NomNomUIUtils.dpToPx(0));
            return new SectionViewHolder(view);
        }
    }

    /**
     * Wires one row's tap, its edit link, its delete area and its long press to the callback, each
     * reporting the row index and the given section value. Edit and delete are only wired when the
     * inflated layout contains those views.
     */
    private void bindRowClicks(RecyclerView.ViewHolder holder, final IndexPath indexPath, final int section) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onRecyclerClick(v, indexPath.rowIndex, section);
            }
        });

        NomNomTextView editText = holder.itemView.findViewById(R.id.edit);
        if (editText != null) {
            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onRecyclerEditClick(v, indexPath.rowIndex, section);
                }
            });
        }

        LinearLayout deleteButton = holder.itemView.findViewById(R.id.remove_lay);
        if (deleteButton != null) {
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onRecyclerDeleteClick(v, indexPath.rowIndex, section);
                }
            });
        }

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                callback.onRecyclerLongClick(v, indexPath.rowIndex, section);
                // Returning true consumes the long press, so a plain click is not also fired.
                return true;
            }
        });
    }

    @Override
    protected void onBindRowViewHolder(RecyclerView.ViewHolder holder, final IndexPath indexPath) {
        // The size check keeps get off an empty list; rowIndex stays in range because
        // getRowViewType only picks a card type when rowIndex is below that list's size.
        if (holder instanceof CheckoutCreditCardViewHolder && creditCards.size() > 0) {
            final CreditCard creditCard = creditCards.get(indexPath.rowIndex);
            ((CheckoutCreditCardViewHolder) holder).invalidate(creditCard, creditCard.getAmount(), actionMode);
            bindRowClicks(holder, indexPath, CardSection.CreditCard.val);
        } else if (holder instanceof CheckoutGiftCardViewHolder && giftCards.size() > 0) {
            final StoreValueCard storeValueCard = giftCards.get(indexPath.rowIndex);
            ((CheckoutGiftCardViewHolder) holder).invalidate(storeValueCard, storeValueCard.getAmount(), actionMode);
            bindRowClicks(holder, indexPath, CardSection.GiftCard.val);
        } else if (holder instanceof AddPaymentViewHolder
                || getRowViewType(indexPath) == CardSection.AddPaymentOption.val) {
            // Add-payment rows are built as SectionViewHolder, so they match here through their
            // row type. The listener reads the flags when tapped, not when bound, so later
            // setParams values go into the bundle.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isCreditCardAllowed", creditCardAllowed);
                    bundle.putBoolean("isGiftCardAllowed", giftCardAllowed);
                    bundle.putBoolean("key_is_full_address_verification", fullAddressVerification);

                    // The result comes back to the activity under
                    // CheckoutActivity.RequestCodeAddPaymentMethod.
                    TransitionManager.startActivityForResult(activity, AddPaymentActivity.class, bundle, CheckoutActivity.RequestCodeAddPaymentMethod);

                }
            });

        } else if (holder instanceof PayInRestaurantViewHolder) {
            // Pay at restaurant uses the shared click wiring, reported with section 2, and then
            // shows the current selection and amount.
            bindRowClicks(holder, indexPath, CardSection.PayInStore.val);
            ((PayInRestaurantViewHolder) holder).invalidate(payInStoreSelected, payInStoreAmount);
        }
    }

    @Override
    protected int getRowViewType(IndexPath indexPath) {

        // Any row of section 2 maps to PayInStore, whatever its row index; card rows past the end
        // of their list, and sections outside 0 to 3, fall through to NoCardAvailable.
        if (indexPath.sectionIndex == CardSection.PayInStore.val) {
            return CardSection.PayInStore.val;
        } else if (indexPath.sectionIndex == CardSection.GiftCard.val && indexPath.rowIndex < giftCards.size()) {
            return CardSection.GiftCard.val;
        } else if (indexPath.sectionIndex == CardSection.CreditCard.val && indexPath.rowIndex < creditCards.size()) {
            return CardSection.CreditCard.val;
        } else if (indexPath.sectionIndex == CardSection.AddPaymentOption.val) {
            return CardSection.AddPaymentOption.val;
        } else {
            return CardSection.NoCardAvailable.val;
        }
    }

    @Override
    protected void onBindCustomSectionHeader(RecyclerView.ViewHolder holder, final int sectionIndex) {

        if (holder instanceof SectionViewHolder) {
            ((SectionViewHolder) holder).invalidate(getSectionTitle(sectionIndex));

            TextView editText = holder.itemView.findViewById(R.id.editText);
            // The edit link is hidden in action mode and otherwise shown only for a card section
            // holding at least one card.
            if (actionMode) {
                editText.setVisibility(View.GONE);
            } else if (sectionIndex == CardSection.GiftCard.val && giftCards.size() > 0) {
                editText.setVisibility(View.VISIBLE);
            } else if (sectionIndex == CardSection.CreditCard.val && creditCards.size() > 0) {
                editText.setVisibility(View.VISIBLE);
            } else {
                editText.setVisibility(View.GONE);
            }

            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Puts the section index in the position slot and header value 4 in the
                    // section slot, which sets it apart from row edits that report sections 0 to
                    // 2.
                    callback.onRecyclerEditClick(v, sectionIndex, CardSection.CustomSectionHeaderItemView.val);
                }
            });
        }
    }
}
