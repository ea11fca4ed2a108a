package com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.seltatix.apps.NomNomStock.Network.Services.Punch.PunchhRewardService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.NomNomStock.Views.AccountScreenTest;
import com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty.StackMarket.LoyaltyStackMarketFragment;
import com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty.StackMarket.RewardDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The loyalty tab of the dashboard for a new member, against the local loyalty servers. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyLandingTest extends AccountScreenTest {

    /**
     * A new member holds the 100 sign-up points; the stack market lists both rewards, the first
     * (150 points) locked, and a locked reward's sheet offers earning points instead of a trade,
     * which closes the sheet and spends nothing.
     */
    @Test
    public void theTabShowsTheBalanceAndLocksRewardsItCannotCover() throws Exception {
        String token = signUp("lee@example.com", "Secret!123").getPunchhAuthToken();
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("LOYALTY_INTRO_CAROUSEL_KEY", false).commit();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        waitFor(() -> dashboard.findViewById(R.id.material_bottom_navigation) != null);
        ((BottomNavigationView) dashboard.findViewById(R.id.material_bottom_navigation)).setSelectedItemId(R.id.reward_option);
        waitFor(() -> dashboard.findViewById(R.id.tv_pan_coins_balance) != null
                && "100".contentEquals(((TextView) dashboard.findViewById(R.id.tv_pan_coins_balance)).getText()));

        ((ViewPager) dashboard.findViewById(R.id.viewpager)).setCurrentItem(1);
        Fragment landing = find(dashboard.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments(),
                LoyaltyMainLandingFragment.class);
        LoyaltyStackMarketFragment market = find(landing.getChildFragmentManager().getFragments(), LoyaltyStackMarketFragment.class);
        RecyclerView list = market.requireView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        View first = list.getChildAt(0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_locked).getVisibility());

        first.performClick();
        waitFor(() -> find(landing.getChildFragmentManager().getFragments(), RewardDetailFragment.class) != null);
        View sheet = find(landing.getChildFragmentManager().getFragments(), RewardDetailFragment.class).requireView();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.iv_reward_locked).getVisibility());
        assertEquals(String.format(dashboard.getString(R.string.txt_earn_pancoins), dashboard.getString(R.string.trademark_unicode)),
                ((TextView) sheet.findViewById(R.id.txt_reward_btn)).getText().toString());
        sheet.findViewById(R.id.ll_reward).performClick();
        waitFor(() -> find(landing.getChildFragmentManager().getFragments(), RewardDetailFragment.class) == null);
        assertEquals(100, PunchhRewardService.getAccountBalance(token).getAccountBalanceDetail().redeemablePoints);
    }

    private static <T> T find(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }
}
