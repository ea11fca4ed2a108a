/*
 * Builds the gift card screen by inflating rows directly into the activity's cardsContainer
 * LinearLayout rather than through a RecyclerView adapter. The card list is split by name into a
 * manage group and a transfer group. notifyDataSetChanged rebuilds everything from scratch: the
 * manage section, a loyalty row, the transfer section and an add-more row, or a single no-card row
 * when the list is empty. Each card row gets a GiftCardViewHolder whose transfer flag decides
 * where a tap leads. The activity's layout must already hold cardsContainer when the adapter is
 * constructed.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.GiftCards;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.seltatix.apps.NomNomStock.Model.StoreValueCard;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.GiftCards.ManageCards.AddNewCardViewHolder;
import com.seltatix.apps.NomNomStock.Views.Store.ViewHolders.SectionViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class GiftCardsAdapter
{
    protected Activity activity;
    protected List cards;
    protected List transferCards;
    protected List manageCards;
    LinearLayout container;
    protected boolean isTransfer;

    public GiftCardsAdapter(Activity activity, List<StoreValueCard> cards)
    {
        this(activity, false, cards);
    }


    public GiftCardsAdapter(Activity activity, boolean isTransfer, List<StoreValueCard> cards)
    {
        this.activity = activity;
        this.cards = cards;

        splitCards();

        // The flag is set before notifyDataSetChanged because createCardHolder reads it for every
        // card row built there.
        this.isTransfer = isTransfer;
        container = (LinearLayout) activity.findViewById(R.id.cardsContainer);
        notifyDataSetChanged();
    }

    protected void addSection(List cards, String header)
    {
        // An empty group gets neither a header nor rows; otherwise a header is followed by one
        // inflated card row per card, in list order.
        if (cards.isEmpty()) return;

        SectionViewHolder sectionViewHolder;

        LayoutInflater inflater = LayoutInflater.from(activity);
        View sectionView = inflater.inflate(R.layout.row_store_section, container, false);
        sectionViewHolder = new SectionViewHolder(sectionView);
        sectionViewHolder.invalidate(header);
        container.addView(sectionView);

        Iterator it = cards.iterator();
        while (it.hasNext())
        {
            StoreValueCard card = (StoreValueCard) it.next();
            inflater = LayoutInflater.from(activity);
            View view = inflater.inflate(R.layout.gift_card_view, container, false);
            GiftCardViewHolder holder = createCardHolder(view);
            ((GiftCardViewHolder) holder).invalidate(card);
            container.addView(view);
        }
    }

    protected void addTransferSection()
    {
        addSection(transferCards, activity.getString(R.string.giftCardTransferHeader));
    }

    protected void addNewCardRow()
    {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.gift_card_view, container, false);
        GiftCardViewHolder holder = createCardHolder(view);
        // A null card makes this row show the loyalty card texts and image instead of a stored
        // card.
        holder.invalidate(null);
        container.addView(view);
    }

    protected void addAddMoreRow()
    {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.row_add_more_cards, container, false);
        AddNewCardViewHolder holder = new AddNewCardViewHolder(activity, view);
        container.addView(view);
    }

    protected void addNoCardRow()
    {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.row_no_gift_card, container, false);
        // The holder is not kept, because its constructor wires the buttons and tooltip, and the
        // listeners it registers keep it reachable.
        NoGiftCardViewHolder holder = new NoGiftCardViewHolder(activity, view);
        container.addView(view);
    }

    protected void addManageSection()
    {
        addSection(manageCards, activity.getString(R.string.giftCardManageHeader));
    }

    /**
     * A lighter rebuild than notifyDataSetChanged: only the manage section or the no-card row,
     * without splitting the list again.
     */
    protected void addSections()
    {
        container.removeAllViews();
        if (cards.isEmpty())
        {
            addNoCardRow();
        }
        else
        {
            addManageSection();
        }
    }

    protected GiftCardViewHolder createCardHolder(View view)
    {
        return new GiftCardViewHolder(activity, isTransfer, view);
    }

    // Cards whose name mentions "gift card" move to the transfer list, the rest stay in the manage list
    protected void splitCards()
    {
        transferCards = new ArrayList();
        manageCards = new ArrayList();
        // Removal happens on a copy, so the caller's cards list is never changed. Example: Rewards
        // and My GIFT CARD give manage [Rewards] and transfer [My GIFT CARD]; the match ignores
        // case through Locale.ROOT, and a card with a null name stays in manage.
        manageCards.addAll(cards);
        Iterator it = manageCards.iterator();
        while (it.hasNext())
        {
            StoreValueCard card = (StoreValueCard) it.next();

            String name = card.getCardName();
            if (name != null && name.toLowerCase(Locale.ROOT).contains("gift card"))
            {
                transferCards.add(card);
                it.remove();
            }
        }
    }

    public void notifyDataSetChanged()
    {
        // Clearing first lets repeated calls replace the rows instead of appending duplicates.
        // Splitting again picks up any changes made to the shared cards list since the last call.
        container.removeAllViews();
        splitCards();
        // The empty check covers the whole list, so when every card falls into one group the other
        // section is simply skipped.
        if (cards.isEmpty())
        {
            addNoCardRow();
        }
        else
        {
            addManageSection();

            addNewCardRow();
            addTransferSection();
            addAddMoreRow();
        }
    }
}
