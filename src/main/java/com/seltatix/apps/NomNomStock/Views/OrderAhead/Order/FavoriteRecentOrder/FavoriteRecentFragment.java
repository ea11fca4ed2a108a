/*
 * Hosts a tabbed pager of favorite and recent orders, picks the starting tab from its arguments,
 * and starts a background refresh of both order lists from the order service. The view is built
 * once: onCreateView reuses contentView on later calls, so the pager setup, the data load and the
 * close-button listener run a single time per fragment instance. Tab selections are announced
 * through broadcasts named "favorites" and "recent". getInstance stores the starting tab under
 * "position", and setupViewPager reads it.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.FavoriteRecentOrder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import androidx.navigation.Navigation;

import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Network.Services.OrderService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Views.Dashboard.BaseDashboardFragment;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.databinding.FragmentFavoriteRecentBinding;

public class FavoriteRecentFragment extends BaseDashboardFragment {

    FavoriteRecentAdapter pagerAdapter;
    private FragmentFavoriteRecentBinding binding;

    /**
     * Completion handler for loadData. It always closes the loading dialog and shows an alert only
     * when an error is passed, so a null error means the load succeeded.
     */
    private void showLoadError(Exception error) {
        LoadingDialog.dismiss();
        if (error != null)
            NomNomUtils.showErrorAlert(getActivity(), error);

    }

    private void loadData() {
        LoadingDialog.show(getActivity(), getString(R.string.loading));
        // Both service calls run in one background block on original data, recents first; if the
        // recents call throws, the favorites call does not run.
        AsyncLoader.load(() -> {
                    OrderService.sharedInstance().recentOrders(DataOrigin.OriginalData);
                    OrderService.sharedInstance().favoriteOrders(DataOrigin.OriginalData);
                },
                this::showLoadError);
    }


    private void setupViewPager() {
        // The child fragment manager makes this fragment, not the activity, the owner of the
        // pages.
        pagerAdapter = new FavoriteRecentAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        // A limit of 2 keeps both pages alive while either is shown, so switching tabs does not
        // rebuild them.
        binding.viewPager.setOffscreenPageLimit(2);
        // Tab labels come from the adapter's getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        Bundle bundle = getArguments();
        // Opens on the page given by a position argument when present. Otherwise opens on recents
        // unless the arguments hold isItFromMore set to true, in which case it stays on favorites.
        if (bundle != null && bundle.containsKey("position")) {
            binding.viewPager.setCurrentItem(bundle.getInt("position"), true);
        } else if (bundle == null || bundle.getBoolean("isItFromMore", false) != true) {
            binding.viewPager.setCurrentItem(1, true);

        }

        // The listener is added after the starting page is chosen, so that first selection is not
        // broadcast by it.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    NomNomNotificationManager.sendBroadcast(getContext(), "favorites");
                } else if (position == 1) {
                    NomNomNotificationManager.sendBroadcast(getContext(), "recent");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public String getTitle() {
        return "";
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Because contentView persists, coming back to this fragment reuses the same view and
        // binding and does not reload the data.
        if (contentView == null) {
            binding = FragmentFavoriteRecentBinding.inflate(inflater, container, false);
            contentView = binding.getRoot();

            setupViewPager();
            loadData();
            binding.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Closing pops the navigation back stack found from the button's view.
                    Navigation.findNavController(v).popBackStack();
                }
            });

        }
        return contentView;
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    /**
     * position selects the starting tab: 0 for favorites, 1 for recents.
     */
    public static FavoriteRecentFragment getInstance(int position) {
        FavoriteRecentFragment favoriteRecentFragment = new FavoriteRecentFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        favoriteRecentFragment.setArguments(args);
        return favoriteRecentFragment;
    }

}
